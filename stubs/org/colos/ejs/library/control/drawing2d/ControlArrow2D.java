/* Stand-in for the EJS library's ControlArrow2D: an ElementArrow. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D {
  private final ElementArrow arrow = new ElementArrow();

  public Object getObject() { return arrow; }
}
