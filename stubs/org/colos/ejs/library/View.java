/* Stand-in for the EJS library's View: what the simulation and the model ask of a view. */
package org.colos.ejs.library;

import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  public ControlElement getElement(String name);
  public JComponent getComponent(String name);
  public void update();
  public void reset();
  public void initialize();
  public void read();
  public void read(String variable);
  public void propagateValues();
  public void blockVariable(String variable);
}
