/*
 * Connects a model's thirty-nine public fields to view variables of the same names and draws a
 * two-dimensional picture from them: gray rectangles, a closed polygon, a vertical spring, a
 * draggable shape on y, arrows sized by vy and ay, and a strip with play/pause, reset and a
 * slider. The constructor links model and view, resets the model, builds every element on the
 * Swing event thread, turns simulation updates on and adds one listener per variable. While
 * running, propagateValues copies model fields into the view and read(String) copies one changed
 * view variable back into the model. Per-variable flags set by blockVariable stop the model from
 * overwriting a value the view is holding.
 */
package users.br.ahmed.Magneticlevitation_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementSpring;

/**
 * Every view variable here is backed by a public model field of the same name, and the name
 * appears as a string in read(String), propagateValues, blockVariable and the listener list, with
 * a matching flag. Renaming or adding a variable means changing all of these together.
 */
class MagneticlevitationView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
// --------------------------
// Variables
// --------------------------

  private MagneticlevitationSimulation _simulation = null;
  /**
   * The simulation's model, cast in the constructor. Its public fields are read and written
   * directly by name, and it is given a back-reference to this view.
   */
  private Magneticlevitation _model = null;

  /**
   * Handles to the objects behind the elements of the same names, taken with getObject() and a
   * cast in createControl. They are null until createControl has run, and stay null if that call
   * failed on the event thread, because the constructor only prints such errors.
   */
  public java.awt.Component drawingFrame;
  public org.opensourcephysics.drawing2d.DrawingPanel2D  drawingPanel;
  public org.opensourcephysics.drawing2d.ElementShape  shape2D;
  public org.opensourcephysics.drawing2d.ElementPolygon  polygon;
  public org.opensourcephysics.drawing2d.ElementShape  shape2D2;
  public org.opensourcephysics.drawing2d.ElementShape  shape;
  public org.opensourcephysics.drawing2d.ElementShape  shape2;
  public org.opensourcephysics.drawing2d.ElementSpring  spring;
  public org.opensourcephysics.drawing2d.ElementShape  shape3;
  public org.opensourcephysics.drawing2d.ElementArrow  arrow2;
  public org.opensourcephysics.drawing2d.ElementArrow  arrow;
  public javax.swing.JPanel  buttonsPanel;
  public javax.swing.JButton  playPauseButton;
  public javax.swing.JButton  resetButton;
  public org.colos.ejs.library.control.swing.JSliderDouble  slider;
  /**
   * One flag per view variable, all starting true. blockVariable clears a flag, and read(String)
   * and reset() set it again. propagateValues pushes a model value to the view only while its flag
   * is true, so a blocked variable keeps what the view holds instead of being overwritten.
   */
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, 
      __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true, 
      __dt_canBeChanged__ = true, __size_canBeChanged__ = true, __size2_canBeChanged__ = true, 
      __npt_canBeChanged__ = true, __pi_canBeChanged__ = true, __stroke_canBeChanged__ = true, 
      __g_canBeChanged__ = true, __n_canBeChanged__ = true, __x1_canBeChanged__ = true, 
      __x2_canBeChanged__ = true, __x3_canBeChanged__ = true, __x4_canBeChanged__ = true, 
      __y1_canBeChanged__ = true, __y2_canBeChanged__ = true, __y3_canBeChanged__ = true, 
      __y4_canBeChanged__ = true, __px_canBeChanged__ = true, __py_canBeChanged__ = true, 
      __ya_canBeChanged__ = true, __yb_canBeChanged__ = true, __y_canBeChanged__ = true, 
      __vy_canBeChanged__ = true, __m_canBeChanged__ = true, __y0_canBeChanged__ = true, 
      __kfv_canBeChanged__ = true, __kfl_canBeChanged__ = true, __kd_canBeChanged__ = true, 
      __f_canBeChanged__ = true, __i0_canBeChanged__ = true, __i_canBeChanged__ = true, 
      __k_canBeChanged__ = true, __ay_canBeChanged__ = true, __ki_canBeChanged__ = true;
  

// --------------------------
// Initializing
// --------------------------

  public MagneticlevitationView(MagneticlevitationSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The simulation's model must be a Magneticlevitation, or this cast throws ClassCastException
    // and no view is built.
    _model = (Magneticlevitation) _simulation.getModel();
    // Back-reference so the model can reach this view.
    _model._view = this;

    // Registers the simulation and model under the names used inside action strings, such as
    // _model._onExit() on the frame and the _model._method_for_... calls given to elements.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before initialize() and the first update(), so those steps see the
    // model's starting values.
    _model._resetModel();

    initialize();
    setUpdateSimulation(false); // By default, the view does not request the simulation to update its inner values
    try {
      // Uses the jnlp.codebase system property as the user codebase. When the property is absent,
      // new URL(null) throws MalformedURLException, which the empty catch swallows, and the
      // codebase is left unset.
      this.setUserCodebase ( new java.net.URL(System.getProperty("jnlp.codebase")) );
    } catch (Exception exc) { }
    
    // Runs before any element exists. A second update() follows once createControl has built the
    // elements.
    update(); // first update

    // The elements are Swing components, so createControl runs on the event dispatch thread:
    // directly if already there, otherwise through invokeAndWait, which blocks this thread until
    // it finishes. If it throws or the wait is interrupted, the stack trace is printed and
    // construction goes on with the element fields possibly still null.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
        try {
      javax.swing.SwingUtilities.invokeAndWait( new Runnable() {
        public void run() { createControl(); }
      } );
        } catch (java.lang.reflect.InvocationTargetException ivte) {
      ivte.printStackTrace();
        } catch (InterruptedException ie) {
      ie.printStackTrace();
        }
    }
    // Menu entries, the second update and switching simulation updates back on all come after the
    // elements exist. Simulation updates were off only for this setup.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);


// --------------------------
// Listeners
// --------------------------

    addListener("range", "apply(\"range\")");
    // Like the range listener just before it, each listener ties one variable name to the action
    // string apply("name"), in the same order as the flags. They are registered last, after
    // simulation updates are on again.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("npt", "apply(\"npt\")");
    addListener("pi", "apply(\"pi\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("g", "apply(\"g\")");
    addListener("n", "apply(\"n\")");
    addListener("x1", "apply(\"x1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("x4", "apply(\"x4\")");
    addListener("y1", "apply(\"y1\")");
    addListener("y2", "apply(\"y2\")");
    addListener("y3", "apply(\"y3\")");
    addListener("y4", "apply(\"y4\")");
    addListener("px", "apply(\"px\")");
    addListener("py", "apply(\"py\")");
    addListener("ya", "apply(\"ya\")");
    addListener("yb", "apply(\"yb\")");
    addListener("y", "apply(\"y\")");
    addListener("vy", "apply(\"vy\")");
    addListener("m", "apply(\"m\")");
    addListener("y0", "apply(\"y0\")");
    addListener("kfv", "apply(\"kfv\")");
    addListener("kfl", "apply(\"kfl\")");
    addListener("kd", "apply(\"kd\")");
    addListener("f", "apply(\"f\")");
    addListener("i0", "apply(\"i0\")");
    addListener("i", "apply(\"i\")");
    addListener("k", "apply(\"k\")");
    addListener("ay", "apply(\"ay\")");
    addListener("ki", "apply(\"ki\")");
  }

  /**
   * Does nothing. Values come back from the view one variable at a time through read(String).
   */
  public void read() { }

  /**
   * Copies the view value named _name into the model field of the same name and clears that
   * variable's block. Each branch tests a distinct name, so at most one runs, and an unknown name
   * changes nothing. Scalars use getDouble, except npt and n, which use getInt.
   */
  public void read(String _name) {
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("npt".equals(_name)) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("pi".equals(_name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("g".equals(_name)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if ("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
    if ("x3".equals(_name)) {
      _model.x3 = getDouble("x3");
      __x3_canBeChanged__ = true;
    }
    if ("x4".equals(_name)) {
      _model.x4 = getDouble("x4");
      __x4_canBeChanged__ = true;
    }
    if ("y1".equals(_name)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if ("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if ("y3".equals(_name)) {
      _model.y3 = getDouble("y3");
      __y3_canBeChanged__ = true;
    }
    if ("y4".equals(_name)) {
      _model.y4 = getDouble("y4");
      __y4_canBeChanged__ = true;
    }
    if ("px".equals(_name)) {
      // px is not replaced. The view array's elements are copied into the model's existing array,
      // so anything holding _model.px sees the change. Only the shorter length is copied: with a
      // view array of 6 and a model array of 4, indices 0 to 3 are copied and 4 and 5 are dropped;
      // with a view array of 3, model element 3 keeps its old value.
      double[] oldArray = _model.px;
      // getObject() must return a double[], or this cast throws ClassCastException.
      double[] newArray = (double[]) getValue("px").getObject();
      int size = newArray.length;
      if (size>oldArray.length) size = oldArray.length;
      for (int i=0; i<size; i++) {
        oldArray[i] = newArray[i];
      }
      __px_canBeChanged__ = true;
    }
    if ("py".equals(_name)) {
      // Same truncating element copy as px, into the model's existing py array.
      double[] oldArray = _model.py;
      double[] newArray = (double[]) getValue("py").getObject();
      int size = newArray.length;
      if (size>oldArray.length) size = oldArray.length;
      for (int i=0; i<size; i++) {
        oldArray[i] = newArray[i];
      }
      __py_canBeChanged__ = true;
    }
    if ("ya".equals(_name)) {
      _model.ya = getDouble("ya");
      __ya_canBeChanged__ = true;
    }
    if ("yb".equals(_name)) {
      _model.yb = getDouble("yb");
      __yb_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vy".equals(_name)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if ("kfv".equals(_name)) {
      _model.kfv = getDouble("kfv");
      __kfv_canBeChanged__ = true;
    }
    if ("kfl".equals(_name)) {
      _model.kfl = getDouble("kfl");
      __kfl_canBeChanged__ = true;
    }
    if ("kd".equals(_name)) {
      _model.kd = getDouble("kd");
      __kd_canBeChanged__ = true;
    }
    if ("f".equals(_name)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if ("i0".equals(_name)) {
      _model.i0 = getDouble("i0");
      __i0_canBeChanged__ = true;
    }
    if ("i".equals(_name)) {
      _model.i = getDouble("i");
      __i_canBeChanged__ = true;
    }
    if ("k".equals(_name)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("ay".equals(_name)) {
      _model.ay = getDouble("ay");
      __ay_canBeChanged__ = true;
    }
    if ("ki".equals(_name)) {
      _model.ki = getDouble("ki");
      __ki_canBeChanged__ = true;
    }
  }

  /**
   * Sends the simulation's playing and paused state first, then each model field whose flag is
   * still true, skipping blocked ones. _isPaused is the variable the play/pause button is bound
   * to.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__range_canBeChanged__) setValue("range", _model.range);
    if (__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin", _model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax", _model.ymax);
    if (__t_canBeChanged__) setValue("t", _model.t);
    if (__dt_canBeChanged__) setValue("dt", _model.dt);
    if (__size_canBeChanged__) setValue("size", _model.size);
    if (__size2_canBeChanged__) setValue("size2", _model.size2);
    if (__npt_canBeChanged__) setValue("npt", _model.npt);
    if (__pi_canBeChanged__) setValue("pi", _model.pi);
    if (__stroke_canBeChanged__) setValue("stroke", _model.stroke);
    if (__g_canBeChanged__) setValue("g", _model.g);
    if (__n_canBeChanged__) setValue("n", _model.n);
    if (__x1_canBeChanged__) setValue("x1", _model.x1);
    if (__x2_canBeChanged__) setValue("x2", _model.x2);
    if (__x3_canBeChanged__) setValue("x3", _model.x3);
    if (__x4_canBeChanged__) setValue("x4", _model.x4);
    if (__y1_canBeChanged__) setValue("y1", _model.y1);
    if (__y2_canBeChanged__) setValue("y2", _model.y2);
    if (__y3_canBeChanged__) setValue("y3", _model.y3);
    if (__y4_canBeChanged__) setValue("y4", _model.y4);
    if (__px_canBeChanged__) {
      // Passes the model's px array reference to setValue, the same array read(String) fills in
      // place.
      setValue("px", _model.px);
    }
    if (__py_canBeChanged__) {
      setValue("py", _model.py);
    }
    if (__ya_canBeChanged__) setValue("ya", _model.ya);
    if (__yb_canBeChanged__) setValue("yb", _model.yb);
    if (__y_canBeChanged__) setValue("y", _model.y);
    if (__vy_canBeChanged__) setValue("vy", _model.vy);
    if (__m_canBeChanged__) setValue("m", _model.m);
    if (__y0_canBeChanged__) setValue("y0", _model.y0);
    if (__kfv_canBeChanged__) setValue("kfv", _model.kfv);
    if (__kfl_canBeChanged__) setValue("kfl", _model.kfl);
    if (__kd_canBeChanged__) setValue("kd", _model.kd);
    if (__f_canBeChanged__) setValue("f", _model.f);
    if (__i0_canBeChanged__) setValue("i0", _model.i0);
    if (__i_canBeChanged__) setValue("i", _model.i);
    if (__k_canBeChanged__) setValue("k", _model.k);
    if (__ay_canBeChanged__) setValue("ay", _model.ay);
    if (__ki_canBeChanged__) setValue("ki", _model.ki);
  }

  /**
   * Blocks a variable so propagateValues stops sending its model value. A later read(String) for
   * the same name, or reset(), lifts the block. Unknown names are ignored, and blocking twice has
   * the same effect as once.
   */
  public void blockVariable(String _name) {
    if ("range".equals(_name)) __range_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("size2".equals(_name)) __size2_canBeChanged__ = false;
    if ("npt".equals(_name)) __npt_canBeChanged__ = false;
    if ("pi".equals(_name)) __pi_canBeChanged__ = false;
    if ("stroke".equals(_name)) __stroke_canBeChanged__ = false;
    if ("g".equals(_name)) __g_canBeChanged__ = false;
    if ("n".equals(_name)) __n_canBeChanged__ = false;
    if ("x1".equals(_name)) __x1_canBeChanged__ = false;
    if ("x2".equals(_name)) __x2_canBeChanged__ = false;
    if ("x3".equals(_name)) __x3_canBeChanged__ = false;
    if ("x4".equals(_name)) __x4_canBeChanged__ = false;
    if ("y1".equals(_name)) __y1_canBeChanged__ = false;
    if ("y2".equals(_name)) __y2_canBeChanged__ = false;
    if ("y3".equals(_name)) __y3_canBeChanged__ = false;
    if ("y4".equals(_name)) __y4_canBeChanged__ = false;
    if ("px".equals(_name)) __px_canBeChanged__ = false;
    if ("py".equals(_name)) __py_canBeChanged__ = false;
    if ("ya".equals(_name)) __ya_canBeChanged__ = false;
    if ("yb".equals(_name)) __yb_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("vy".equals(_name)) __vy_canBeChanged__ = false;
    if ("m".equals(_name)) __m_canBeChanged__ = false;
    if ("y0".equals(_name)) __y0_canBeChanged__ = false;
    if ("kfv".equals(_name)) __kfv_canBeChanged__ = false;
    if ("kfl".equals(_name)) __kfl_canBeChanged__ = false;
    if ("kd".equals(_name)) __kd_canBeChanged__ = false;
    if ("f".equals(_name)) __f_canBeChanged__ = false;
    if ("i0".equals(_name)) __i0_canBeChanged__ = false;
    if ("i".equals(_name)) __i_canBeChanged__ = false;
    if ("k".equals(_name)) __k_canBeChanged__ = false;
    if ("ay".equals(_name)) __ay_canBeChanged__ = false;
    if ("ki".equals(_name)) __ki_canBeChanged__ = false;
  }

  /**
   * Adds the elements with each parent before the elements that name it: a hidden frame, the
   * drawing frame, its panel and shapes, then the button strip and its controls. Property values
   * are strings. Numbers and colors are literal, a bare name such as xmin or y2 names a view
   * variable, and %...% wraps a model method call. Runs on the event dispatch thread, as the
   * constructor arranges.
   */
  private void createControl() {

// --------------------------
// Elements
// --------------------------

    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_");

    // Hidden 100 by 100 frame named _TOP_SECRET_. It is never made visible and nothing names it as
    // a parent here.
    getElement("_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");

    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "drawingFrame");

    drawingFrame= (Component) getElement("drawingFrame").getObject();
    // Closing this frame exits and calls the model's _onExit(). Title and size go through
    // translateString, whose second argument is the default text. Every element in this method
    // also gets updateAfterModelAction() as its second action.
    getElement("drawingFrame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "68,100")
      .setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"432,449\""));

    addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "drawingPanel");

    drawingPanel= (DrawingPanel2D) getElement("drawingPanel").getObject();
    // Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax and changes
    // only when those variables do.
    getElement("drawingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "drawingFrame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("background", "200,220,208");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "shape2D");

    shape2D= (ElementShape) getElement("shape2D").getObject();
    // Gray rectangle at x 0, anchored by its NORTH point at y2. Its width is size and its height
    // comes from a model method.
    getElement("shape2D")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "0")
      .setProperty("y", "y2")
      .setProperty("sizeX", "size")
      .setProperty("sizeY", "%_model._method_for_shape2D_sizeY()%")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "NORTH")
      .setProperty("fillColor", "GRAY");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlPolygon2D(), "polygon");

    polygon= (ElementPolygon) getElement("polygon").getObject();
    // Closed polygon whose vertices come from the px and py arrays, the same arrays read(String)
    // updates in place.
    getElement("polygon")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("xData", "px")
      .setProperty("yData", "py")
      .setProperty("closed", "true")
      .setProperty("lineColor", "128,0,255")
      .setProperty("fillColor", "DARKGRAY");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "shape2D2");

    shape2D2= (ElementShape) getElement("shape2D2").getObject();
    // Second north-anchored rectangle at x 0 with width size2. Both its y and its height come from
    // model methods.
    getElement("shape2D2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "0")
      .setProperty("y", "%_model._method_for_shape2D2_y()%")
      .setProperty("sizeX", "size2")
      .setProperty("sizeY", "%_model._method_for_shape2D2_sizeY()%")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "NORTH")
      .setProperty("fillColor", "GRAY");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "shape");

    shape= (ElementShape) getElement("shape").getObject();
    // South-anchored rectangle at y3 with height size and width from a model method. No x is set
    // here.
    getElement("shape")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("y", "y3")
      .setProperty("sizeX", "%_model._method_for_shape_sizeX()%")
      .setProperty("sizeY", "size")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "SOUTH")
      .setProperty("fillColor", "GRAY");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "shape2");

    shape2= (ElementShape) getElement("shape2").getObject();
    // South-anchored rectangle of width size, with y and height from model methods. Like shape, it
    // has no x set here.
    getElement("shape2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("y", "%_model._method_for_shape2_y()%")
      .setProperty("sizeX", "size")
      .setProperty("sizeY", "%_model._method_for_shape2_sizeY()%")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "SOUTH")
      .setProperty("fillColor", "GRAY");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlSpring2D(), "spring");

    spring= (ElementSpring) getElement("spring").getObject();
    // Spring placed at y2 with zero horizontal extent, so it runs vertically. Its length and
    // radius come from model methods, and its line width comes from stroke.
    getElement("spring")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("y", "y2")
      .setProperty("sizeX", "0")
      .setProperty("sizeY", "%_model._method_for_spring_sizeY()%")
      .setProperty("radius", "%_model._method_for_spring_radius()%")
      .setProperty("loops", "6")
      .setProperty("lineColor", "64,64,0")
      .setProperty("lineWidth", "stroke");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "shape3");

    shape3= (ElementShape) getElement("shape3").getObject();
    // The draggable body. y is bound to the y variable, and enabledPosition lets the user move it,
    // with the model's press, drag and release methods called around the drag. Its x comes from a
    // model method, and it is a square of side size2.
    getElement("shape3")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "%_model._method_for_shape3_x()%")
      .setProperty("y", "y")
      .setProperty("sizeX", "size2")
      .setProperty("sizeY", "size2")
      .setProperty("enabledPosition", "true")
      .setProperty("pressAction", "_model._method_for_shape3_pressAction()")
      .setProperty("dragAction", "_model._method_for_shape3_dragAction()")
      .setProperty("releaseAction", "_model._method_for_shape3_releaseAction()")
      .setProperty("lineColor", "BLACK")
      .setProperty("fillColor", "192,255,0");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "arrow2");

    arrow2= (ElementArrow) getElement("arrow2").getObject();
    // Arrow at x size, starting from y with vertical length ay. It is hidden, and reset() hides it
    // again.
    getElement("arrow2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "size")
      .setProperty("y", "y")
      .setProperty("sizeX", "0")
      .setProperty("sizeY", "ay")
      .setProperty("visible", "false")
      .setProperty("lineColor", "CYAN")
      .setProperty("fillColor", "CYAN");

    addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "arrow");

    arrow= (ElementArrow) getElement("arrow").getObject();
    // Vertical arrow at x 0, starting from y with length vy, so it points up or down with the sign
    // of vy.
    getElement("arrow")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("x", "0")
      .setProperty("y", "y")
      .setProperty("sizeX", "0")
      .setProperty("sizeY", "vy")
      .setProperty("lineColor", "192,128,0")
      .setProperty("fillColor", "192,128,0");

    addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonsPanel");

    buttonsPanel= (JPanel) getElement("buttonsPanel").getObject();
    // Black horizontal strip at the south of the drawing frame. It holds the play/pause button,
    // the reset button and the slider, in that order.
    getElement("buttonsPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "drawingFrame")
      .setProperty("layout", "HBOX")
      .setProperty("borderType", "LOWERED_ETCHED")
      .setProperty("background", "BLACK");

    addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "playPauseButton");

    playPauseButton= (JButton) getElement("playPauseButton").getObject();
    // Two-state button bound to _isPaused, which propagateValues sets from the simulation. imageOn
    // shows play and imageOff shows pause, and each state runs its own model method.
    getElement("playPauseButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("variable", "_isPaused")
      .setProperty("size", _simulation.translateString("View.playPauseButton.size", "\"80,35\""))
      .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "\"_data/play.gif\""))
      .setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "\"_data/pause.gif\""))
      .setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()");

    addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton");

    resetButton= (JButton) getElement("resetButton").getObject();
    // Pressing it runs the model's reset method.
    getElement("resetButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("image", _simulation.translateString("View.resetButton.image", "\"_data/reset.gif\""))
      .setProperty("action", "_model._method_for_resetButton_action()")
      .setProperty("size", _simulation.translateString("View.resetButton.size", "\"80,35\""));

    addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "slider");

    slider= (JSliderDouble) getElement("slider").getObject();
    // Slider bound to y over the range yb to ya, so it shares y with the draggable shape3. Whether
    // it is enabled, and what dragging does, come from model methods.
    getElement("slider")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "buttonsPanel")
      .setProperty("variable", "y")
      .setProperty("minimum", "yb")
      .setProperty("maximum", "ya")
      .setProperty("enabled", "%_model._method_for_slider_enabled()%")
      .setProperty("dragaction", "_model._method_for_slider_dragaction()")
      .setProperty("background", "DARKGRAY");
  }

  /**
   * Restores the constant properties set in createControl. Properties bound to variables or model
   * methods are not repeated here. Then every block flag is cleared, and the superclass reset runs
   * last.
   */
  public void reset() {

    getElement("drawingFrame")
      .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
      .setProperty("visible", "true");

    getElement("drawingPanel")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("background", "200,220,208");

    getElement("shape2D")
      .setProperty("x", "0")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "NORTH")
      .setProperty("fillColor", "GRAY");

    getElement("polygon")
      .setProperty("closed", "true")
      .setProperty("lineColor", "128,0,255")
      .setProperty("fillColor", "DARKGRAY");

    getElement("shape2D2")
      .setProperty("x", "0")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "NORTH")
      .setProperty("fillColor", "GRAY");

    getElement("shape")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "SOUTH")
      .setProperty("fillColor", "GRAY");

    getElement("shape2")
      .setProperty("style", "RECTANGLE")
      .setProperty("elementposition", "SOUTH")
      .setProperty("fillColor", "GRAY");

    getElement("spring")
      .setProperty("sizeX", "0")
      .setProperty("loops", "6")
      .setProperty("lineColor", "64,64,0");

    getElement("shape3")
      .setProperty("enabledPosition", "true")
      .setProperty("lineColor", "BLACK")
      .setProperty("fillColor", "192,255,0");

    getElement("arrow2")
      .setProperty("sizeX", "0")
      .setProperty("visible", "false")
      .setProperty("lineColor", "CYAN")
      .setProperty("fillColor", "CYAN");

    getElement("arrow")
      .setProperty("x", "0")
      .setProperty("sizeX", "0")
      .setProperty("lineColor", "192,128,0")
      .setProperty("fillColor", "192,128,0");

    getElement("buttonsPanel")
      .setProperty("borderType", "LOWERED_ETCHED")
      .setProperty("background", "BLACK");

    getElement("playPauseButton")
      .setProperty("size", _simulation.translateString("View.playPauseButton.size", "\"80,35\""))
      .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "\"_data/play.gif\""))
      .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "\"_data/pause.gif\""));

    getElement("resetButton")
      .setProperty("image", _simulation.translateString("View.resetButton.image", "\"_data/reset.gif\""))
      .setProperty("size", _simulation.translateString("View.resetButton.size", "\"80,35\""));

    getElement("slider")
      .setProperty("background", "DARKGRAY");
    // All thirty-nine flags go back to true before super.reset(), so the next propagateValues
    // sends every model value again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __x4_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __y4_canBeChanged__ = true;
    __px_canBeChanged__ = true;
    __py_canBeChanged__ = true;
    __ya_canBeChanged__ = true;
    __yb_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __kfv_canBeChanged__ = true;
    __kfl_canBeChanged__ = true;
    __kd_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __i0_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __ay_canBeChanged__ = true;
    __ki_canBeChanged__ = true;
    super.reset();
  }



}
