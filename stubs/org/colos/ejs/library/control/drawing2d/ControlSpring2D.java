/* Stand-in for the EJS library's ControlSpring2D: an ElementSpring. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

public class ControlSpring2D extends ControlElement2D {
  private final ElementSpring spring = new ElementSpring();

  public Object getObject() { return spring; }

  protected void setValue(String property, Object value) {
    if ("radius".equals(property)) spring.radius = toDouble(value);
    else if ("loops".equals(property)) spring.loops = (int) toDouble(value);
    else super.setValue(property, value);
  }
}
