/* Stand-in for OSP's ToolForData: keeps the data tool that a model chooses; no data tool is shown. */
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
