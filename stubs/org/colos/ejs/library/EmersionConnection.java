/* Stand-in for the EJS library's EmersionConnection: no eMersion server can be reached, so it keeps the URL and says so. */
package org.colos.ejs.library;

public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
    System.out.println("eMersion server "+url+": not connected (stand-in)");
  }
}
