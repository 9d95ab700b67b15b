/* Stand-in for the EJS library's 2D control elements: the properties all of them share. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {
  protected void setValue(String property, Object value) {
    Element element = (Element) getObject();
    if ("x".equals(property)) element.x = toDouble(value);
    else if ("y".equals(property)) element.y = toDouble(value);
    else if ("sizeX".equals(property)) element.sizeX = toDouble(value);
    else if ("sizeY".equals(property)) element.sizeY = toDouble(value);
    else if ("visible".equals(property)) element.visible = toBoolean(value);
    else if ("lineColor".equals(property)) element.lineColor = toColor(value);
    else if ("fillColor".equals(property)) element.fillColor = toColor(value);
    else if ("lineWidth".equals(property)) element.lineWidth = (float) toDouble(value);
  }
}
