/* Stand-in for the EJS library's ControlElement: one element of a view, whose properties are constants or
   follow the model. */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control = null;
  String name = null;
  private final Map<String,String> properties = new LinkedHashMap<String,String>();

  /**
   * The Swing component or the drawing element that this element shows.
   */
  public abstract Object getObject();

  /**
   * Sets a property, given as in the view; a "parent" property puts the element in that container.
   */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    else setValue(property, control.resolve(value));
    return this;
  }

  public String getProperty(String property) { return properties.get(property); }

  /**
   * Applies the value of a property to the object; unknown properties, such as actions, are skipped.
   */
  protected void setValue(String property, Object value) {
    Component component = (Component) getObject();
    if ("background".equals(property)) component.setBackground(toColor(value));
    else if ("size".equals(property)) {
      int[] size = toPair(value);
      component.setPreferredSize(new Dimension(size[0], size[1]));
      component.setMaximumSize(component.getPreferredSize());
    }
    else if ("enabled".equals(property)) component.setEnabled(toBoolean(value));
    else if ("visible".equals(property)) component.setVisible(toBoolean(value));
  }

  void update() {
    for (Map.Entry<String,String> entry : properties.entrySet()) {
      if (control.isBound(entry.getValue())) setValue(entry.getKey(), control.resolve(entry.getValue()));
    }
  }

  public JComponent getComponent() { return (JComponent) getObject(); }

  /**
   * Adds the child's component at its "position" (such as "center" or "south").
   */
  protected void addChild(ControlElement child) {
    String position = child.getProperty("position");
    getComponent().add(child.getComponent(), (position==null) ? null : position.substring(0, 1).toUpperCase()+position.substring(1));
    getComponent().revalidate();
  }

  /**
   * Whether the control's caller takes this window's content.
   */
  protected boolean isTakenByCaller() { return name.equals(control.name); }

  /**
   * The user changed the property: the variable bound to it is blocked, written and its listeners run.
   */
  protected void variableChanged(String property, Object value) {
    String variable = properties.get(property);
    if (variable==null || !control.variables.containsKey(variable)) return;
    control.blockVariable(variable);
    control.variables.put(variable, value);
    for (String action : control.listeners.getOrDefault(variable, List.of())) control.invoke(action);
  }

  /**
   * Runs the action of that property, if any.
   */
  protected Object invoke(String property) {
    String action = properties.get(property);
    return (action==null) ? null : control.invoke(action);
  }

  /**
   * Runs the action of that property, if any, then the element's second action.
   */
  protected void runAction(String property) {
    if (properties.get(property)==null) return;
    invoke(property);
    invoke("_ejs_SecondAction_");
  }

  protected static double toDouble(Object value) {
    return (value instanceof Number) ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) { return Boolean.TRUE.equals(value) || "true".equals(value); }

  /**
   * A colour given as "r,g,b" or by name, such as BLACK or DARKGRAY.
   */
  protected static Color toColor(Object value) {
    String[] rgb = value.toString().split(",");
    if (rgb.length==3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    try { return (Color) Color.class.getField(value.toString().toUpperCase().replace("DARKGRAY", "DARK_GRAY")).get(null); }
    catch (Exception exc) { return null; }
  }

  /**
   * A size or location given as "a,b".
   */
  protected static int[] toPair(Object value) {
    String[] pair = value.toString().split(",");
    return new int[] {Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim())};
  }
}
