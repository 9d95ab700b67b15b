/* Stand-in for the EJS library's ControlSlider: a slider bound to a variable between "minimum" and "maximum";
   a user's move writes the variable, then runs "dragaction". */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  // True while the slider follows the model, so that only the user's moves count as changes.
  private boolean following = false;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (following) return;
      variableChanged("variable", slider.getDoubleValue());
      runAction("dragaction");
    });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object value) {
    following = true;
    if ("variable".equals(property)) slider.setDoubleValue(toDouble(value));
    else if ("minimum".equals(property)) slider.setDoubleMinimum(toDouble(value));
    else if ("maximum".equals(property)) slider.setDoubleMaximum(toDouble(value));
    else super.setValue(property, value);
    following = false;
  }
}
