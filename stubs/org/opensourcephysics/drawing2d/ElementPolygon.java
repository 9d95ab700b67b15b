/* Stand-in for OSP's ElementPolygon: the line through the points (xData[i], yData[i]), closed and filled if asked. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon extends Element {
  public double[] xData = new double[0], yData = new double[0];
  public boolean closed = false;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Path2D.Double path = new Path2D.Double();
    for (int i=0; i<Math.min(xData.length, yData.length); i++) {
      if (i==0) path.moveTo(panel.xToPix(xData[i]), panel.yToPix(yData[i]));
      else path.lineTo(panel.xToPix(xData[i]), panel.yToPix(yData[i]));
    }
    if (closed) path.closePath();
    paint(g, path, closed);
  }
}
