/* Stand-in for OSP's 2D elements: the position, size and style that all of them share. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class Element {
  public double x = 0, y = 0, sizeX = 1, sizeY = 1;
  public boolean visible = true;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public float lineWidth = 1;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /**
   * Fills the shape, if asked, and outlines it.
   */
  protected void paint(Graphics2D g, Shape shape, boolean fill) {
    if (fill) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(shape);
  }
}
