package users.br.ahmed.Magneticlevitation_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Field initializers below run in declaration order and mirror _resetModel(), so any value read by
 * a later initializer, including the ones calF reads, must be declared above it.
 */
@SuppressWarnings("unused")
public class Magneticlevitation extends Model {

  public MagneticlevitationSimulation _simulation = null;
  public MagneticlevitationView _view = null;
  public Magneticlevitation _model = this;

// Constructor

   public Magneticlevitation() {
    this(null,null,null,null,null,false);
  }
      
  public Magneticlevitation(String[] args) {
    this(null,null,null,null,args,true);
  }
      
  /**
   * Builds the simulation, which also assigns _model._simulation and _model._view and runs an
   * initial reset(), before the arguments are processed.
   */
  public Magneticlevitation(String _simName, Frame _frame, URL _url, LauncherApplet _applet, String[] args, boolean autoplay) {
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if ((nf instanceof DecimalFormat)) { 
      ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new MagneticlevitationSimulation(this,_simName,_frame,_url,autoplay);
    _view = (MagneticlevitationView) _simulation.getView();
    _simulation.processArguments(args);                                      // Process the arguments given in args
  }
  
// Information for running the program

  /**
   *
   * @return String
   */
  public static String _getEjsModel() {
  return "/users/br/ahmed/Magneticlevitation.xml";
  }
  
  /**
   *
   * @return String
   */
  public static String _getModelDirectory() {
  return "users/br/ahmed/";
  }
  
  /**
   *
   * @return Dimension
   */
  public static Dimension _getEjsAppletDimension() {
   return new java.awt.Dimension(432,472);
  }
  
  public static Set<String> _getEjsResources() {
    Set<String> allResources = new HashSet<String>();
  allResources.add("/_data/reset.gif");
  allResources.add("/_data/pause.gif");
  allResources.add("/_data/play.gif");
	
    return allResources;
  }
  
  
  /**
   * Sets common initialization parameters from the arguments.
   *
   * @param args String[]
   * @return boolean
   */
  public static boolean _common_initialization(String[] args) { 
    String lookAndFeelName = null;
    boolean decorateFrames = true;
    if (args!=null) {
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          // The flag consumes the following argument as its value, so it must not be the last
          // element of args.
          lookAndFeelName = args[++i];
        } else if (args[i].equals("-_decorateWindows")) {
          decorateFrames = true;
        } else if (args[i].equals("-_doNotDecorateWindows")) {
          decorateFrames = false;
        }
      }
    }
    if (lookAndFeelName!=null) { 
      OSPRuntime.setLookAndFeel(decorateFrames, lookAndFeelName);
    }
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean under_ejs = false;
    try {
      if (System.getProperty("osp_ejs")!=null) { 
        under_ejs = true;
        Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
      }
    } catch(Exception exc) { under_ejs = false; }
    try {
      // A missing or non-numeric "screen" property makes parseInt throw, and the default screen is
      // then kept.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception exc) { }
    
    if (!under_ejs) {
      Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
    }
    
    return true;  
  }
  
  /**
   * Entry point for running the simulation standalone.
   *
   * @param args String[]
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) { 
        return;
      }
      System.exit(-1);
    }
    new Magneticlevitation(args);
  }
  
  /**
   * Gets the the top component of the view only.
   *
   * @param args String[]
   * @param frame JFrame
   * @return JComponent
   */
  public static JComponent getModelPane(String[] args, JFrame frame){
    if (!_common_initialization(args)) {
      return null;
    }
    // The name "drawingFrame" is the same view element id fetched on the next line.
    Magneticlevitation model = new Magneticlevitation("drawingFrame",frame,null,null,args,true);
    return (JComponent)model._getView().getComponent("drawingFrame");
  }
  
// ODE Launched Methods

  public View _getView() {
    return _view;
  }

  public Simulation _getSimulation() {
    return _simulation;
  }

  /**
   * Gets the preferred number of iterations per display step.
   *
   * @return int
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }


  /**
   * Resets the model.
   */
  public void _resetModel() {
  // Steps run in order because each value is derived from ones set above it. With range = 0.04:
  // xmin = -0.02, xmax = 0.02, size ≈ 0.002667 and size2 ≈ 0.001333.
  _isEnabled_initialization1 = true;
  _isEnabled_evolution1 = true;
    range = 0.04;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    t = 0;
    dt = 0.001;
    size = range/15;
    size2 = size/2;
    npt = 500;
    pi = Math.PI;
    stroke = 2;
    g = 10;
    n = 8;
    // Gives x1 = -0.016, x2 ≈ -0.01333, x3 = 0.01, x4 = 0.016, y1 = 0.016, y2 ≈ 0.01333, y3 ≈
    // -0.01333 and y4 = -0.016.
    x1 = 0.8*xmin;
    x2 = x1 + size;
    x3 = xmax/2;
    x4 = 0.8*xmax;
    y1 = 0.8*ymax;
    y2 = y1 - size;
    y3 = -y2;
    y4 = -y1;
    // px and py must keep the same length because they pair up as vertex coordinates.
    px = new double[] {x4,x2,x2,x3,x3,x1,x1,x4};
    py = new double[] {y3,y3,y2,y2,y1,y1,y4,y4};
    // ya = y2 - 3.5*size = 0.004 and yb = y3 + 1.5*size ≈ -0.00933 are the upper and lower limits
    // where calF adds a stiff spring and extra damping.
    ya = y2 - 3*size - size2;
    yb = y3 + size + size2;
    y = 0;
    vy = 0;
    m = 0.00837;
    // y0 = y2 - 2*size = 0.008 is the singular point of the magnetic term. It sits above ya, so
    // the spring at ya acts before the force blows up.
    y0 = y2 - 2*size;
    kfv = 0.02;
    kfl = 34;
    kd = 33000;
    f = 0;
    i0 = 0.33;
    i = i0;
    // k is chosen so the magnetic term equals the weight m*g at y = 0 with i = i0, giving k ≈
    // 4.92e-5. The rest state then has ay = 0.
    k = m*g*(y-y0)*(y-y0)/(i*i);
    // This runs before ki is reassigned below. With y = 0 the cosine in calF is 1 whatever ki
    // holds, so ay does not depend on it.
    ay = calF(y,vy)/m-g;
    // ki = 2π/0.008 ≈ 785.4, so the current i0*cos(ki*y) repeats every 3*size = 0.008 in y.
    ki = 2*pi/(3*size);       // wavelength of the magnetic field = 3 coil size
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  
  /**
  * Initializes all the solvers.
  */
  @SuppressWarnings("all")
  public void _initializeSolvers() {
    for (EJSODE ode : _privateOdesList.values()) {
    if (ode!=null) ode.initializeSolver();
    }
  }
  
  /**
   * Initializes the activated initialization pages.
   */
  public void _initializeModel() {
  // The init page runs first so its values (such as vy) are the ones the solvers pull in when they
  // initialize.
  if (_isEnabled_initialization1) _initialization1();
    _initializeSolvers();
  }
  
    /**
  * Resets the solvers.
  */
  public void _resetSolvers() {
  _ODEi_evolution1.resetSolver();
  _external.resetIC();
  }
  
  
  /**
   * Executes a step.
   */
  public void _stepModel() {
  if (_isEnabled_evolution1) _ODEi_evolution1.step();
  }
  
 
  /**
   * Updates the model.
   */
   @SuppressWarnings("all")
  public void _updateModel() {
   
  }
  

  /**
   * Called when the Model is removed from use.
   */
  public void _freeMemory() { 
  px = null; py = null;
  _ODEi_evolution1 = null;
  System.gc();
  }
  /* **************** ODE *********************** */
  /** 
  * Called by the programmed solvers to get by name the EJSODE objects declared as public.
  */
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  public EJSODE _getODE(String name) {
    // An unknown name yields null rather than an exception.
    try { return _privateOdesList.get(name); }
    catch (Exception exc) { return null; }
  }
  
  /**
  * Gets  by name the solver (a ODEInterpolatorEventSolver) of an ODE object.
  */
  public ODEInterpolatorEventSolver _getEventSolver(String name) {
    // An unknown name makes get() return null; the resulting exception is caught and null is
    // returned.
    try { return _privateOdesList.get(name).getEventSolver(); }
    catch (Exception exc) { return null; }
  }
  
  /**
  * Sets the solver class by name for a PRIVATE ODE. 
  */
  public void _setSolverClass(String name, Class<?> solverClass) {
    try { _privateOdesList.get(name).setSolverClass(solverClass); }
    catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
  }
    
  /**
   * Initialization for the External Apps
   * @return String
   */  
  public String _externalInitCommand(String command) {
    return null;
  }
  
  /**
   * Sets the External values. Does nothing in this model.
   * @param valuesOnly boolean
   * @param external ExternalApp    
   */
  public void _externalSetValues(boolean valuesOnly, ExternalApp external) {
  }
  
  /**
   * Gets the External values. Does nothing in this model.
   * @param commandOnly boolean
   * @param external ExternalApp
   */
  public void _externalGetValues(boolean commandOnly, ExternalApp external) { 
  }
  


  private ExternalAppsHandler _external = new ExternalAppsHandler(this); 
  // Translatable Variables
  public double range = 0.04;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = 0.001;
  public double size = range/15;
  public double size2 = size/2;
  public int npt = 500;
  public double pi = Math.PI;
  public double stroke = 2;
  public double g = 10;
  public int n = 8;
  public double x1 = 0.8*xmin;
  public double x2 = x1 + size;
  public double x3 = xmax/2;
  public double x4 = 0.8*xmax;
  public double y1 = 0.8*ymax;
  public double y2 = y1 - size;
  public double y3 = -y2;
  public double y4 = -y1;
  public double[] px;
  public double[] py;
  public double ya = y2 - 3*size - size2;
  public double yb = y3 + size + size2;
  public double y = 0;
  public double vy = 0;
  public double m = 0.00837;
  public double y0 = y2 - 2*size;
  public double kfv = 0.02;
  public double kfl = 34;
  public double kd = 33000;
  public double f = 0;
  public double i0 = 0.33;
  public double i = i0;
  public double k = m*g*(y-y0)*(y-y0)/(i*i);
  /**
   * calF runs during construction, while ki (declared below) is still 0. With y = 0 the cosine is
   * 1, so the result is the same either way.
   */
  public double ay = calF(y,vy)/m-g;
  public double ki = 2*pi/(3*size);       // wavelength of the magnetic field = 3 coil size
  
  // The variables defining each activation page in the Model.
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  // ODE objects used by the Model
  private _ODE_evolution1 _ODEi_evolution1; 
  


   static {
     ToolForData.setTool(new ToolForDataFull());
   }
     

  /**
   * Sets the activation of all the pages with the given name.
   *
   * @param _pageName String
   * @param _enable boolean
   */
  public void _setPageEnabled(String _pageName, boolean _enable) {
    boolean found_page = false;
    if ("Init Page".equals(_pageName)) { 
      found_page = true;
      _isEnabled_initialization1 = _enable;
    }  
    if ("Evol Page".equals(_pageName)) { 
      found_page = true;
      _isEnabled_evolution1 = _enable;
      // Re-enabling or disabling evolution forces a solver reinitialize so it restarts from the
      // current state.
      _resetSolvers();    
    }  
    if (!found_page) {
      System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);      
    }
  }
  

  /**
   * Assignations for page Init Page from the experiment file
   *
   */
  public void _initialization1() {
    // Starts the magnet with a small upward velocity of size ≈ 0.00267 instead of at rest, so the
    // motion begins away from equilibrium.
    vy = size;
    t = 0;
    // Recomputes k from the current y and i so the magnetic term balances the weight at the
    // current position.
    k = m*g*(y-y0)*(y-y0)/(i*i);
    ay = calF(y,vy)/m-g;
 
  }
  


  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private  boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
	__solverClass = RK4.class;
      __instantiateSolver();
	_privateOdesList.put("Evol Page",this);	
    }

    /** 
     * Publishes its event solver 
     */
    
 public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    /**
     * Sets the class to be used as solver.
     *
     * @param solverClass Class
     */
    public void setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
    }

    /**
     * Instantiate the solver.
     */
    private void __instantiateSolver() {
      // State layout is [y, vy, t]. __pushState, __privateStep and getRate all rely on this order
      // and on length 3.
      __state = new double[3];
      __pushState();
      try {
        Class<?>[] args = new Class<?>[] {ODE.class};
        Object[] params = new Object[] {this};
        // The solver class must have a constructor taking a single ODE. If it doesn't, the error
        // is printed and __solver keeps its previous value (null on the first call).
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(args).newInstance(params);
      } catch (Exception e) { 
        e.printStackTrace(); 
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      // Defers initializeSolver() to the next step so dt is read at that time.
      __mustInitialize = true;
    }

    /**
     * Sets if this ODE is enabled.
     *
     * @param _active boolean
     */
    public void setEnabled (boolean _active) {
      __isEnabled = _active;
    }

    /**
     * Gets the independent variable from the solver.
     *
     * @return double
     */
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); } 

    /**
     * Gets the internal step from the solver.
     *
     * @return double
     */
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }


    /**
     * Initializes the solver.
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(Magneticlevitation.this.dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.001,0.001);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    /**
     * Pushes the state variables to the solver.
     */
    private void __pushState() {
    	int k = 0;
	// Any exact change to y, vy or t made outside the solver (dragging, slider, init page) flags a
	// reinitialize, so the solver never continues from stale internal data.
	if (__state[k]!=Magneticlevitation.this.y) {__mustReinitialize = true; }
    	__state[k++] = Magneticlevitation.this.y;
	if (__state[k]!=Magneticlevitation.this.vy) {__mustReinitialize = true; }
    	__state[k++] = Magneticlevitation.this.vy;
	if (__state[k]!=Magneticlevitation.this.t) {__mustReinitialize = true; }
    	__state[k++] = Magneticlevitation.this.t;
    }

    /**
     * Resets the solver.
     */
    public void resetSolver() {
      __mustReinitialize = true;
    }

    /**
     * Processes an error from the solver.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println (__eventSolver.getErrorMessage());
	Component component = _view.getComponent(_simulation.getMainWindow());
      int selected = JOptionPane.showConfirmDialog(component,
                                            MagneticlevitationSimulation.getEjsString("ODEError.Continue"),
                                            MagneticlevitationSimulation.getEjsString("Error"),
                                            JOptionPane.YES_NO_CANCEL_OPTION);
        if (selected==JOptionPane.YES_OPTION) {
        __ignoreErrors = true;
      } else if (selected==JOptionPane.CANCEL_OPTION) {
        _pause();
      }
	  }
    
    /** 
	 * Advances the system a step calling the odeStep method of this model and checking the events. 
	 */
    public double step () { return __privateStep (false); }

    /** 
	 * Advances the system a step using the solver.odeMaxStep method and checking for events. 
	 */
    public double solverStep () { return __privateStep (true); } 

    /** 
	 * Private method handling the two steps workings.
	 */
    private double __privateStep (boolean isStep) {
      if (!__isEnabled) return 0;
      if (__mustInitialize)  {
          initializeSolver();
      }
      // Step size and tolerances are re-applied on every step so changes to dt take effect without
      // reinitializing.
      __eventSolver.setStepSize(Magneticlevitation.this.dt);
      __eventSolver.setInternalStepSize(Magneticlevitation.this.dt);
	__eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.001,0.001);
      // State must be pushed before the reinitialize check, because pushing is what detects
      // external edits.
      __pushState();
      if (__mustReinitialize)  {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      // true selects maxStep(), false a regular step().
      double stepSize = (isStep) ? __eventSolver.maxStep() : __eventSolver.step();
      int k = 0;
    	// The solver advances __state in place; copy it back to the model in the same [y, vy, t]
    	// order.
    	Magneticlevitation.this.y = __state[k++];
    	Magneticlevitation.this.vy = __state[k++];
    	Magneticlevitation.this.t = __state[k++];
      // A NaN step size is the solver's failure signal.
      if (Double.isNaN(stepSize)) { __errorAction(); }
      return stepSize;
    }

    /** 
	 * EJS calls this method to get the state.
	 */
    public double[] getState() { return __state; }

    /** 
	 * Gets the rate 
	 */
    public void getRate(double[] state,double[]rate) {
   	rate[rate.length-1] = 0;
   	int j=0;
	double y = state[j++];
	double vy = state[j++];
  	double t = state[j++];

   	j=0;
	rate[j++] = vy;
	// Writes ay, and through calF also i and f, on every rate evaluation. RK4 evaluates
	// intermediate stages, so after a step these hold the last evaluation's values, not
	// necessarily those at the stored y.
	rate[j++] = ay = calF(y,vy)/m-g;
   	rate[j++] = 1;              // advance time
      }

  } // End of class _ODE_evolution1
/******************** Input/Output Methods **************************/

//calculate the force on the coil

public double calF(double y, double vy) {
  // Assigns the fields i and f as a side effect. Callers that later read them see the values from
  // the most recent call.
  i = i0*Math.cos(ki*y);
  // Viscous drag plus an inverse-square magnetic term. At y = 0, vy = 0 this equals m*g ≈ 0.0837
  // N.
  f = -kfv*vy + i*i*k /((y-y0)*(y-y0));
  // Outside [yb, ya] a stiff spring and stronger damping push back. At y = 0.005 (1 mm past ya)
  // the spring alone gives -33000*0.001 = -33 N.
  if (y > ya) {
    f += -kfl*vy - kd*(y-ya);
    }
    else if (y < yb) {
      f += -kfl*vy - kd*(y-yb);
    }

  return f;
  }

// custom methods called from fields

  /**
   *
   * @return double
   */
  public double _method_for_shape2D_sizeY(){
   return 3*size;
  }

  /**
   *
   * @return double
   */
  public double _method_for_shape2D2_y(){
   // With the default sizes: y2 - 3*size ≈ 0.00533.
   return y2 - 3*size;
  }

  /**
   *
   * @return double
   */
  public double _method_for_shape2D2_sizeY(){
   return size2/2;
  }

  /**
   *
   * @return double
   */
  public double _method_for_shape_sizeX(){
   return 2*size;
  }

  /**
   *
   * @return double
   */
  public double _method_for_shape2_y(){
   return y3 + size;
  }

  /**
   *
   * @return double
   */
  public double _method_for_shape2_sizeY(){
   return size2/3;
  }

  /**
   *
   * @return double
   */
  public double _method_for_spring_sizeY(){
   return -3*size;
  }

  /**
   *
   * @return double
   */
  public double _method_for_spring_radius(){
   return  size2*1.2;
  }

  /**
   *
   * @return double
   */
  public double _method_for_shape3_x(){
   return  0;
  }

  /**
   *
   * Sets the variable vy to 0 before dragging the object
   */
  public void _method_for_shape3_pressAction(){
   // Zeroing vy on press, drag and release means the changed y alone flags a solver reinitialize,
   // and the magnet restarts from rest where it is dropped.
   vy = 0;
  }

  /**
   *
   * Resets vy and updates ay while the object is dragged
   */
  public void _method_for_shape3_dragAction(){
    vy = 0;
    
    // Keeps the displayed acceleration current while the simulation may be paused.
    ay = calF(y,vy)/m-g;          // update the force calculation
  }

  /**
   *
   * Sets the variable vy to 0 so that the object stays at the new position
   */
  public void _method_for_shape3_releaseAction(){
   vy = 0;
  }

  /**
   *
   */
  public void _method_for_playPauseButton_actionOn(){
    _play();
  }

  /**
   *
   */
  public void _method_for_playPauseButton_actionOff(){
    _pause();
  }

  /**
   *
   */
  public void _method_for_resetButton_action(){
    _reset();
  }

  /**
   *
   */
  public boolean _method_for_slider_enabled(){
    // The slider is usable only while paused, so its edits never race a running step.
    return _isPaused();
  }

  /**
   *
   */
  public void _method_for_slider_dragaction(){
   vy = 0;
   
  }




} // end of Magneticlevitation class
