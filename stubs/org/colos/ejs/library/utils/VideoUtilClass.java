/* Stand-in for the EJS library's VideoUtilClass: video capture is not offered. */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
