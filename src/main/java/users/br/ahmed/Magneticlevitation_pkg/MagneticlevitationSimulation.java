package users.br.ahmed.Magneticlevitation_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;

/**
 * This class represents the Simulation part of the model created with EJS. 
 * It acts as the interface between the model and the view.
 *
 */
class MagneticlevitationSimulation extends Simulation {
  
   // --------------------------
  // Constructor
  // --------------------------

  public MagneticlevitationSimulation (final Magneticlevitation _model, String _simName, Frame _frame, URL _codebase, boolean _autoplay) {

    // Instantiate either a TranslatorUtil or a TranslatorUtilClass depending if
    // we are using applets or not (respectively)
    if (org.opensourcephysics.display.OSPRuntime.appletMode) translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
    else translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
	// The translator depends on applet mode, while the video utility is created the same way in
	// both modes.
	videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();

    // Find out the mode in which this simulation is running
    try {
      // Only the exact string "true" counts. A missing property or a SecurityException leaves it
      // false.
      super.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    }
    catch(Exception exc) { super.setUnderEjs(false); }

    // Store the value of the codebase
    super.setCodebase(_codebase);
    
    // Register the model 
    super.setModel(_model);
    // The model's back-references are set here, before the view is built and reset() runs, so both
    // can reach them.
    _model._simulation = this;
    
	// Instantiate the view and pass to it the simulation and the name of the window (if any)
	super.setView( _model._view = new MagneticlevitationView(this,_simName,_frame));
	// In applet mode the main window, "drawingFrame", is captured by the applet.
	if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"drawingFrame"); } // Capture the main window

    // Set the preferred frequency of iterations per second and iterations per refresh inherited from the model
    super.setFPS(20);
    // One model step per displayed frame, at 20 frames per second.
    super.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

    // Both branches leave autoplay off and call reset(); only the order of the two calls differs.
    if (_autoplay) {  setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); }

 }
  
  
  /**
  * Gets the list of windows that may be affected by this model. 
  * @return The list of IDs (String) of the windows
  */
  public List<String> getWindowsList() { 
    List<String> windows = new ArrayList<String>();
	windows.add("drawingFrame");
    return windows;
  }
  
  /**
  * Gets the main window. 
  * @return The ID of the main window
  */
  public String getMainWindow() { return "drawingFrame"; }
  

  /** 
   * Sets the translatable properties of the view elements. 
   */
  protected void setViewLocale() {
    getView().getElement("drawingFrame")
      .setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("size",translateString("View.drawingFrame.size","\"432,449\""));
    getView().getElement("drawingPanel");
    getView().getElement("shape2D");
    getView().getElement("polygon");
    getView().getElement("shape2D2");
    getView().getElement("shape");
    getView().getElement("shape2");
    getView().getElement("spring");
    getView().getElement("shape3");
    getView().getElement("arrow2");
    getView().getElement("arrow");
    getView().getElement("buttonsPanel");
    getView().getElement("playPauseButton")
      .setProperty("size",translateString("View.playPauseButton.size","\"80,35\""))
      .setProperty("imageOn",translateString("View.playPauseButton.imageOn","\"_data/play.gif\""))
      .setProperty("imageOff",translateString("View.playPauseButton.imageOff","\"_data/pause.gif\""));
    getView().getElement("resetButton")
      .setProperty("image",translateString("View.resetButton.image","\"_data/reset.gif\""))
      .setProperty("size",translateString("View.resetButton.size","\"80,35\""));
    getView().getElement("slider");
    // Local view properties are set first, then the superclass applies its own locale handling.
    super.setViewLocale();
  }


  /**
  * Sets the Model to initialize ejsApp for emersion.
  */   
  public LauncherApplet initEmersion() {
    LauncherApplet applet = super.initEmersion();
    // Without a hosting applet or an "eMersionURL" parameter, no eMersion connection is made.
    if (applet==null || applet.getParameter("eMersionURL")==null) return applet;

    eMersion = new org.colos.ejs.library.EmersionConnection(applet,this);
    return applet;      
  }


} // End of MagneticlevitationSimulation class
