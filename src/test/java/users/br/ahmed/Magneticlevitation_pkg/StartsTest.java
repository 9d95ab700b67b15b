/*
 * Covers three other ways in: AppletHost starts the applet and the test finds it among the open
 * frames, getModelPane gives a launcher the drawing and the controls, and command-line options set
 * the look and feel and the window decoration.
 */
package users.br.ahmed.Magneticlevitation_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import host.AppletHost;

/**
 * The starts besides main: the applet, the model pane for a launcher and the look-and-feel option.
 */
class StartsTest {
  @Test
  void appletRunsTheModelInItsHostAndStopPausesIt() throws Exception {
    // AppletHost's main runs init and start and shows a frame; the loop keeps the JFrame whose
    // first content component is the applet.
    AppletHost.main(new String[] {MagneticlevitationApplet.class.getName()});
    MagneticlevitationApplet applet = null;
    for (Frame frame : Frame.getFrames()) {
      if (frame instanceof JFrame && ((JFrame) frame).getContentPane().getComponentCount()>0
          && ((JFrame) frame).getContentPane().getComponent(0) instanceof MagneticlevitationApplet) {
        applet = (MagneticlevitationApplet) ((JFrame) frame).getContentPane().getComponent(0);
      }
    }
    Magneticlevitation model = (Magneticlevitation) applet._model;
    // The drawing panel now lives inside the applet, while the model's own drawing frame stays
    // hidden.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    assertFalse(model._view.drawingFrame.isVisible());
    model._play();
    applet.stop();
    assertTrue(model._isPaused());
    SwingUtilities.getWindowAncestor(applet).dispose();
  }

  @Test
  void modelPaneHoldsTheDrawingAndTheControlsWithoutShowingItsWindow() throws Exception {
    JFrame frame = new JFrame();
    // With null arguments, the pane's window is built but not shown.
    JComponent pane = Magneticlevitation.getModelPane(null, frame);
    Window window = SwingUtilities.getWindowAncestor(pane);
    assertFalse(window.isVisible());
    assertTrue(pane.getComponent(0) instanceof DrawingPanel2D);
    // The pane holds the drawing panel first and then a row of controls: the play/pause button
    // first and the slider third.
    JComponent buttons = (JComponent) pane.getComponent(1);
    frame.add(pane);
    SwingUtilities.invokeAndWait(((javax.swing.JButton) buttons.getComponent(0))::doClick);
    // The first click starts the simulation, which disables the slider, and the second click
    // pauses it again before the windows are disposed.
    assertFalse(((JSliderDouble) buttons.getComponent(2)).isEnabled());
    SwingUtilities.invokeAndWait(((javax.swing.JButton) buttons.getComponent(0))::doClick);
    window.dispose();
    frame.dispose();
  }

  @Test
  void lookAndFeelOptionSetsAnInstalledOneAndKeepsItForAnUnknownName() throws Exception {
    Magneticlevitation._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // "-_doNotDecorateWindows" leaves JFrame's default decoration turned off.
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    Magneticlevitation._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
    // An unknown look-and-feel name leaves the one already set in place.
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // Puts Metal back so that later tests in the same JVM don't run under Nimbus.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
  }
}
