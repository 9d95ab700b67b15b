/*
 * Builds the model as main does, with no arguments, and checks its start state, one RK4 step and a
 * hundred of them, play, pause and reset, the evolution page's on/off switch, the solver's error
 * dialog and the stiff-spring part of calF. Each test gets a fresh model in start, and close
 * pauses it and disposes its drawing frame so that no stepping or window carries over into the
 * next test.
 */
package users.br.ahmed.Magneticlevitation_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.time.Duration;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The model's jobs, through the model as main builds it.
 */
class MagneticlevitationTest {
  private Magneticlevitation model;

  @BeforeEach
  void start() { model = new Magneticlevitation(new String[0]); }

  @AfterEach
  void close() {
    // Pausing before the dispose stops the simulation from stepping a model whose frame is gone.
    model._pause();
    ((Window) model._view.drawingFrame).dispose();
  }

  @Test
  void startsFromRestPositionAndStepsWithRK4() {
    assertEquals(0, model.y);
    assertEquals(0, model.t);
    // At rest vy starts equal to size, and the reset test checks this same trio of values again.
    assertEquals(model.size, model.vy);
    model._stepModel();
    // One step moves t by 0.001, so the step is one millisecond; each tolerance sits below the
    // last digit shown in its expected value.
    assertEquals(2.66459e-06, model.y, 1e-11);
    assertEquals(0.00266362, model.vy, 1e-8);
    assertEquals(0.001, model.t, 1e-15);
    // Ninety-nine more steps make 100 in all, so t is 0.1; by then vy is negative and the body is
    // moving back.
    for (int i=1; i<100; i++) model._stepModel();
    assertEquals(5.64428e-04, model.y, 1e-9);
    assertEquals(-6.82451e-03, model.vy, 1e-8);
  }

  @Test
  void playAdvancesTimeUntilPausedAndResetStartsAgain() throws Exception {
    model._play();
    Thread.sleep(400);
    model._pause();
    // A step already queued on the Swing thread runs here, so t is read only after the last step,
    // and the 200 ms wait then shows that it stays put.
    SwingUtilities.invokeAndWait(() -> { });
    double t = model.t;
    assertTrue(t>0);
    Thread.sleep(200);
    assertEquals(t, model.t);
    model._reset();
    assertEquals(0, model.y);
    assertEquals(0, model.t);
    assertEquals(model.size, model.vy);
  }

  @Test
  void disabledEvolutionPageStopsTheMotion() {
    // With "Evol Page" off, a step leaves t at 0; once it is on again, one step adds 0.001.
    model._setPageEnabled("Evol Page", false);
    model._stepModel();
    assertEquals(0, model.t);
    model._setPageEnabled("Evol Page", true);
    model._stepModel();
    assertEquals(0.001, model.t, 1e-15);
  }

  @Test
  void aFailedStepAsksWhetherToGoOnAndYesIgnoresLaterFailures() throws Exception {
    // With y at y0, the (y-y0)² in the magnetic term is zero, so the step fails.
    model.y = model.y0;
    // The step runs on a thread of its own because the error dialog blocks it until someone
    // answers.
    Thread stepper = new Thread(model::_stepModel);
    stepper.start();
    JDialog dialog = null;
    // Polls every 50 ms for up to 5 s until a JDialog is showing.
    for (int i=0; i<100 && dialog==null; i++) {
      Thread.sleep(50);
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) dialog = (JDialog) window;
      }
    }
    assertEquals(MagneticlevitationSimulation.getEjsString("Error"), dialog.getTitle());
    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
    assertEquals(MagneticlevitationSimulation.getEjsString("ODEError.Continue"), pane.getMessage());
    // Answering yes closes the dialog and lets the blocked step return.
    pane.setValue(JOptionPane.YES_OPTION);
    stepper.join(5000);
    assertTrue(Double.isNaN(model.y));
    // A second failing step must return within 5 s without a new dialog, because the yes answer
    // said to ignore later failures.
    assertTimeoutPreemptively(Duration.ofSeconds(5), model::_stepModel);
  }

  @Test
  void calFAddsTheStiffSpringOnlyAboveYaAndBelowYb() {
    double vy = 0.01;
    assertEquals(0, spring(0, vy), 1e-12);
    assertEquals(-model.kfl*vy - model.kd*0.001, spring(model.ya+0.001, vy), 1e-9);
    // With vy = 0.01 the spring adds -kfl·0.01 in both cases, and kd times the 0.001 depth:
    // pushing down just above ya and pushing up just below yb.
    assertEquals(-model.kfl*vy + model.kd*0.001, spring(model.yb-0.001, vy), 1e-9);
  }

  /** What calF adds to the drag and the magnetic force at y. */
  private double spring(double y, double vy) {
    double f = model.calF(y, vy);
    // Subtracts the drag -kfv·vy and the magnetic term i²k/(y-y0)² from calF, which leaves only
    // the stiff-spring part.
    return f - (-model.kfv*vy + model.i*model.i*model.k/((y-model.y0)*(y-model.y0)));
  }
}
