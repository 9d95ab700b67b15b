/* Stand-in for the EJS library's ControlShape2D: an ElementShape that, with "enabledPosition", the user drags. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape = new ElementShape();

  public Object getObject() { return shape; }

  protected void setValue(String property, Object value) {
    if ("style".equals(property)) shape.style = value.toString();
    else if ("elementposition".equals(property)) shape.elementposition = value.toString();
    else if ("enabledPosition".equals(property)) shape.enabledPosition = toBoolean(value);
    else super.setValue(property, value);
  }

  public boolean isDraggableAt(DrawingPanel2D panel, int px, int py) {
    return shape.visible && shape.enabledPosition && shape.getShape(panel).contains(px, py);
  }

  public void press() { runAction("pressAction"); }

  /**
   * Moves the shape to (x, y): each coordinate bound to a variable writes it.
   */
  public void drag(double x, double y) {
    variableChanged("x", x);
    variableChanged("y", y);
    runAction("dragAction");
  }

  public void release() { runAction("releaseAction"); }
}
