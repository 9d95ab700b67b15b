/* Stand-in for the EJS library's ControlFrame: a window of the view. */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    // With "exit" true, closing runs "onExit", then ends the program unless it runs as an applet.
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (!toBoolean(getProperty("exit"))) return;
        invoke("onExit");
        if (!OSPRuntime.appletMode) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  public JComponent getComponent() { return (JComponent) frame.getContentPane(); }

  protected void setValue(String property, Object value) {
    if ("title".equals(property)) frame.setTitle(value.toString());
    else if ("size".equals(property)) {
      int[] size = toPair(value);
      frame.setSize(size[0], size[1]);
    }
    else if ("location".equals(property)) {
      // The location is taken on the default screen; an unknown screen number keeps the first.
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      Rectangle bounds = screens[(screen>=0 && screen<screens.length) ? screen : 0].getDefaultConfiguration().getBounds();
      int[] location = toPair(value);
      frame.setLocation(bounds.x+location[0], bounds.y+location[1]);
    }
    // A window whose content was taken, by the control's caller or an applet, is not shown on its own.
    else if ("visible".equals(property)) {
      frame.setVisible(toBoolean(value) && !isTakenByCaller() && SwingUtilities.getWindowAncestor(frame.getContentPane())==frame);
    }
    else if ("background".equals(property)) frame.getContentPane().setBackground(toColor(value));
  }
}
