/* Stand-in for the EJS library's ControlPolygon2D: an ElementPolygon. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlPolygon2D extends ControlElement2D {
  private final ElementPolygon polygon = new ElementPolygon();

  public Object getObject() { return polygon; }

  protected void setValue(String property, Object value) {
    if ("xData".equals(property)) polygon.xData = (double[]) value;
    else if ("yData".equals(property)) polygon.yData = (double[]) value;
    else if ("closed".equals(property)) polygon.closed = toBoolean(value);
    else super.setValue(property, value);
  }
}
