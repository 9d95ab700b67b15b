/* Stand-in for the EJS library's LauncherApplet: a Swing applet that shows a model's main window. */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.OSPRuntime;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  static {
    OSPRuntime.appletMode = true;
  }

  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /**
   * The frame the applet sits in, or null.
   */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return (window instanceof Frame) ? (Frame) window : null;
  }

  /**
   * Moves the content of the model's window of that name into the applet and hides the window.
   */
  public void captureWindow(Model model, String name) {
    View view = model._getView();
    ((Component) view.getElement(name).getObject()).setVisible(false);
    getContentPane().add(view.getComponent(name), BorderLayout.CENTER);
    validate();
  }
}
