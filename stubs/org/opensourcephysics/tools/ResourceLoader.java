/* Stand-in for OSP's ResourceLoader: finds the images named by the view through its search paths. */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  // The root of the class path is searched first, then each path in the order added.
  private static final List<String> searchPaths = new ArrayList<String>(List.of(""));

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /**
   * Gets the image of that name from the class path or, for a path that is a URL, from there; null
   * when none is found.
   */
  public static ImageIcon getIcon(String name) {
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path+name) : ResourceLoader.class.getResource("/"+(path+name).replaceFirst("^/", ""));
        ImageIcon icon = (url==null) ? null : new ImageIcon(url);
        if (icon!=null && icon.getIconWidth()>0) return icon;
      } catch (Exception exc) { }
    }
    return null;
  }
}
