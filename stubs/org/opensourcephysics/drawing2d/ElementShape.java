/* Stand-in for OSP's ElementShape: a rectangle or an ellipse of size (sizeX, sizeY) placed at (x, y). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public String style = null;
  // NORTH puts (x, y) at the middle of the top side, SOUTH at the middle of the bottom, else at the centre.
  public String elementposition = null;
  public boolean enabledPosition = false;

  public Shape getShape(DrawingPanel2D panel) {
    double top = "NORTH".equals(elementposition) ? y : "SOUTH".equals(elementposition) ? y+sizeY : y+sizeY/2;
    double px = panel.xToPix(x-sizeX/2), py = panel.yToPix(top);
    double width = panel.xToPix(x+sizeX/2)-px, height = panel.yToPix(top-sizeY)-py;
    if ("RECTANGLE".equals(style)) return new Rectangle2D.Double(px, py, width, height);
    return new Ellipse2D.Double(px, py, width, height);
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) { paint(g, getShape(panel), true); }
}
