/* Stand-in for OSP's OSPRuntime: the runtime flags and the choice of a Swing look and feel. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /**
   * Sets the installed look and feel of that name (or class name); an unknown name is reported and
   * the current one kept.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
          JFrame.setDefaultLookAndFeelDecorated(decorate);
          JDialog.setDefaultLookAndFeelDecorated(decorate);
        } catch (Exception exc) { exc.printStackTrace(); }
        return;
      }
    }
    System.err.println("Look and feel not found: "+name);
  }

  /**
   * No launcher runs this program.
   */
  public static boolean isLauncherMode() { return false; }
}
