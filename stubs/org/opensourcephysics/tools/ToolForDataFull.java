/* Stand-in for OSP's ToolForDataFull: the full data tool, not offered. */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
