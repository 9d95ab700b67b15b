/* Stand-in for the EJS library's ControlTwoStateButton: while its variable is true it shows "imageOn" and a
   click runs "actionOn"; else "imageOff" and "actionOff". */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlButton {
  private Icon imageOn = null, imageOff = null;
  private boolean state = true;

  protected String getActionProperty() { return state ? "actionOn" : "actionOff"; }

  protected void setValue(String property, Object value) {
    if ("variable".equals(property)) state = toBoolean(value);
    else if ("imageOn".equals(property)) imageOn = ResourceLoader.getIcon(value.toString());
    else if ("imageOff".equals(property)) imageOff = ResourceLoader.getIcon(value.toString());
    else {
      super.setValue(property, value);
      return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
