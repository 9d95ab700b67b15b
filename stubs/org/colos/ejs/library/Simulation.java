/* Stand-in for the EJS library's Simulation: runs the model's steps and keeps its view up to date. */
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected TranslatorUtil translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  protected EmersionConnection eMersion = null;

  private Model model = null;
  private View view = null;
  private int stepsPerDisplay = 1;
  // Each tick of the timer, on the Swing thread, runs stepsPerDisplay model steps, then one update.
  private final Timer timer = new Timer(50, event -> {
    for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
    update();
  });

  // No library folder, EJS editor or code base is used here.
  public static void setPathToLibrary(String path) { }

  /**
   * Gets the library's own texts, such as those of the solver's error dialog.
   */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "The ODE solver failed. Ignore further errors and go on?";
    if ("Error".equals(key)) return "Error";
    return key;
  }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  /**
   * Sets the view, then its translatable texts.
   */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  protected void setViewLocale() { }

  public void setFPS(int fps) { timer.setDelay(1000/fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) {
    if (autoplay) play();
  }

  /**
   * No argument changes the simulation itself.
   */
  public void processArguments(String[] args) { }

  /**
   * No translation is loaded, so the default text is kept.
   */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /**
   * Gives the model's applet to an eMersion connection, or null when there is none.
   */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    update();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }
}
