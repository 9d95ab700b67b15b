/* Stand-in for OSP's ElementArrow: an arrow from (x, y) over (sizeX, sizeY). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends Element {
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x1 = panel.xToPix(x), y1 = panel.yToPix(y), x2 = panel.xToPix(x+sizeX), y2 = panel.yToPix(y+sizeY);
    double length = Math.hypot(x2-x1, y2-y1);
    if (length==0) return;
    paint(g, new Line2D.Double(x1, y1, x2, y2), false);
    // A head of at most 8 pixels, back from the tip along the arrow.
    double head = Math.min(8, length), ux = (x2-x1)/length, uy = (y2-y1)/length;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x2, y2);
    tip.lineTo(x2 - head*ux - head*uy/2, y2 - head*uy + head*ux/2);
    tip.lineTo(x2 - head*ux + head*uy/2, y2 - head*uy - head*ux/2);
    tip.closePath();
    paint(g, tip, true);
  }
}
