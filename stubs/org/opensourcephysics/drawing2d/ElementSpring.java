/* Stand-in for OSP's ElementSpring: a coil of the given radius and loops from (x, y) over (sizeX, sizeY). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementSpring extends Element {
  public double radius = 0.1;
  public int loops = 8;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double length = Math.hypot(sizeX, sizeY);
    if (length==0) return;
    // Unit vector across the axis, for the coil's sideways swing.
    double acrossX = -sizeY/length, acrossY = sizeX/length;
    int points = 16*loops;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(x), panel.yToPix(y));
    for (int i=1; i<=points; i++) {
      double along = (double) i/points, swing = radius*Math.sin(2*Math.PI*loops*along);
      path.lineTo(panel.xToPix(x + along*sizeX + swing*acrossX), panel.yToPix(y + along*sizeY + swing*acrossY));
    }
    paint(g, path, false);
  }
}
