/* Stand-in for the EJS library's TranslatorUtil: no translations are loaded. */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
