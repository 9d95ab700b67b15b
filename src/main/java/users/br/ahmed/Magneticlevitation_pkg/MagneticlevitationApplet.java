/*
 * Applet entry point that adds resource search paths, builds a Magneticlevitation model with this
 * applet and its code base, keeps the model's simulation and view, and forwards reset, initialize
 * and stop to the model.
 */
package users.br.ahmed.Magneticlevitation_pkg;

public class MagneticlevitationApplet extends org.colos.ejs.library.LauncherApplet {
  
  static {
    // The translator tool loads only when not in applet mode; the export tool never loads.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = !org.opensourcephysics.display.OSPRuntime.appletMode;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }
  
  /**
   * Initialization method.
   */
  public void init() {
   super.init();
   org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
   org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/br/ahmed/");
   org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/br/ahmed/");
    // With a parent frame, the model receives the "drawingFrame" name and that frame; otherwise
    // both are null.
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new users.br.ahmed.Magneticlevitation_pkg.Magneticlevitation("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new users.br.ahmed.Magneticlevitation_pkg.Magneticlevitation(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Opens an eMersion connection only when the applet has an "eMersionURL" parameter.
    _simulation.initEmersion();
  }
  
  
  
  /**
   * Calls the reset method of the model class
   */
  public void _reset() {
    _model._reset();
  }

  /**
   * Calls the initialize method of the model class
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Exits the model when the applet stops.
   */
  public void stop() {
    _model._onExit();
  }
  
}
