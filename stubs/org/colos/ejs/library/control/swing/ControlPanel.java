/* Stand-in for the EJS library's ControlPanel: a panel of the view. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout("HBOX".equals(value) ? new BoxLayout(panel, BoxLayout.X_AXIS) : new BorderLayout());
    // LOWERED_ETCHED is the one border type of the view.
    else if ("borderType".equals(property)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    else super.setValue(property, value);
  }
}
