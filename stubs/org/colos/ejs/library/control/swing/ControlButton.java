/* Stand-in for the EJS library's ControlButton: a button that runs its "action". */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> runAction(getActionProperty()));
  }

  /**
   * The property whose action a click runs.
   */
  protected String getActionProperty() { return "action"; }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    if ("image".equals(property)) button.setIcon(ResourceLoader.getIcon(value.toString()));
    else super.setValue(property, value);
  }
}
