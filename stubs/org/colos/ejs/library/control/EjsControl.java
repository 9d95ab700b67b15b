/* Stand-in for the EJS library's EjsControl: holds the view's elements and the model's variables, keeps the
   elements bound to them up to date and runs the elements' actions. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static int defaultScreen = 0;

  private final Simulation simulation;
  // The window of this name is not shown on its own: the caller takes its content.
  final String name;
  private boolean updateSimulation = true;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  final Map<String,Object> variables = new HashMap<String,Object>();
  final Map<String,List<String>> listeners = new HashMap<String,List<String>>();

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    this.name = name;
  }

  public abstract void propagateValues();
  public abstract void read(String variable);
  public abstract void blockVariable(String variable);

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /**
   * The Swing component of that element: for a window, its content.
   */
  public JComponent getComponent(String name) { return getElement(name).getComponent(); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  /**
   * Runs the action each time the user changes the variable.
   */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
  }

  // The elements take their values as they are built and reset, so there is nothing to prepare.
  public void initialize() { }

  public void reset() { }

  /**
   * Takes the model's values, refreshes every property bound to them, then repaints.
   */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.update();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  /**
   * With true, a user's action updates the whole simulation, not just the view.
   */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  // This view offers no menu of its elements.
  public void addElementsMenuEntries() { }

  /**
   * Copies the value the user edited into the model.
   */
  public void apply(String variable) { read(variable); }

  public void updateAfterModelAction() {
    if (updateSimulation) simulation.update();
    else update();
  }

  /**
   * The value of a property: a model method's result for "%target.method()%", a variable's value
   * for a variable's name, else the constant without its quotes.
   */
  Object resolve(String value) {
    if (value.length()>1 && value.startsWith("%") && value.endsWith("%")) return invoke(value.substring(1, value.length()-1));
    if (variables.containsKey(value)) return variables.get(value);
    return value.replace("\"", "");
  }

  boolean isBound(String value) { return value.startsWith("%") || variables.containsKey(value); }

  /**
   * Runs a call such as "_model._method()" on a target, or "apply(\"y\")" on this control.
   */
  Object invoke(String action) {
    int open = action.indexOf('(');
    String call = action.substring(0, open).trim();
    String argument = action.substring(open+1, action.lastIndexOf(')')).replace("\"", "").trim();
    int dot = call.lastIndexOf('.');
    Object target = (dot<0) ? this : targets.get(call.substring(0, dot));
    String method = call.substring(dot+1);
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument);
    } catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
  }

  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
