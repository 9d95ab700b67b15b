/*
 * Uses the built view as a user does: it clicks buttons, moves the slider and sends a press, drag
 * and release to the drawing panel, then checks the model's variables and the drawing elements.
 * Clicks and slider moves go through SwingUtilities.invokeAndWait, so the action has run before
 * any assertion reads the model. Each test takes the view from a fresh model built with no
 * arguments, and close pauses the model and disposes the frame.
 */
package users.br.ahmed.Magneticlevitation_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The controls of the view that the program builds, used as a user does.
 */
class MagneticlevitationViewTest {
  private Magneticlevitation model;
  private MagneticlevitationView view;

  @BeforeEach
  void start() {
    model = new Magneticlevitation(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    model._pause();
    ((Window) view.drawingFrame).dispose();
  }

  @Test
  void playPauseButtonPlaysWhilePausedAndPausesWhilePlaying() throws Exception {
    // While paused the button shows play.gif; one click starts the simulation and swaps in
    // pause.gif, and a second click pauses it.
    assertTrue(view.playPauseButton.getIcon().toString().endsWith("_data/play.gif"));
    SwingUtilities.invokeAndWait(view.playPauseButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertTrue(view.playPauseButton.getIcon().toString().endsWith("_data/pause.gif"));
    SwingUtilities.invokeAndWait(view.playPauseButton::doClick);
    assertTrue(model._isPaused());
  }

  @Test
  void resetButtonBringsBackTheStart() throws Exception {
    for (int i=0; i<10; i++) model._stepModel();
    SwingUtilities.invokeAndWait(view.resetButton::doClick);
    assertEquals(0, model.y);
    assertEquals(0, model.t);
  }

  @Test
  void sliderWritesYAtRestWhilePausedAndIsDisabledWhilePlaying() throws Exception {
    SwingUtilities.invokeAndWait(() -> view.slider.setValue(100));
    // A slider value of 100 puts y a tenth of the way from yb toward ya and sets vy to 0, so the
    // mass is placed at rest.
    assertEquals(model.yb + 0.1*(model.ya-model.yb), model.y, 1e-12);
    assertEquals(0, model.vy);
    assertEquals(100, view.slider.getValue());
    SwingUtilities.invokeAndWait(view.playPauseButton::doClick);
    // Once the simulation is playing, the slider is disabled so the user can't move y.
    assertFalse(view.slider.isEnabled());
  }

  @Test
  void draggingTheMagnetMovesItAtRest() throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    // Holds the pixels worked out inside the lambda: x = 0, the magnet's current y, and the drop
    // point y = -0.005.
    int[] at = new int[3];
    SwingUtilities.invokeAndWait(() -> {
      at[0] = (int) panel.xToPix(0);
      at[1] = (int) panel.yToPix(model.y);
      at[2] = (int) panel.yToPix(-0.005);
      // Sends the events straight to the panel on the Swing thread: a press on the magnet, a drag
      // to the drop point, then a release there.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, at[0], at[1], 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, at[0], at[2], 0, false));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, at[0], at[2], 1, false, MouseEvent.BUTTON1));
    });
    // The pixel is rounded, so y is compared with pixToY of that pixel, not with -0.005.
    assertEquals(panel.pixToY(at[2]), model.y, 1e-12);
    assertEquals(0, model.vy);
    // At rest after the drop, ay is the force from calF divided by m, minus g.
    assertEquals(model.calF(model.y, 0)/model.m - model.g, model.ay, 1e-9);
    assertEquals(model.y, view.shape3.y);
  }

  @Test
  void propertiesFollowTheirVariablesAndModelMethodsAndKeepTheirConstants() {
    model.y = 0.002;
    model.size = 0.004;
    // The fields are set directly, so only this update copies them into the drawing elements.
    model._simulation.update();
    assertEquals(0.002, view.shape3.y);
    assertEquals(0.004, view.shape2D.sizeX);
    assertEquals(3*0.004, view.shape2D.sizeY);
    // Width follows size and height is three times size, while the fill colour, the number of
    // loops and arrow2's visibility are constants.
    assertEquals(Color.GRAY, view.shape2D.fillColor);
    assertEquals(6, view.spring.loops);
    assertFalse(view.arrow2.visible);
  }
}
