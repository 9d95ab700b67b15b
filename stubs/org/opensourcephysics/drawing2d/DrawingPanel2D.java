/* Stand-in for OSP's DrawingPanel2D: a panel that draws its elements in world coordinates, y up. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public final List<Element> elements = new ArrayList<Element>();

  public double xToPix(double x) { return (x-xmin)/(xmax-xmin)*getWidth(); }

  public double yToPix(double y) { return (ymax-y)/(ymax-ymin)*getHeight(); }

  public double pixToX(int px) { return xmin + px*(xmax-xmin)/getWidth(); }

  public double pixToY(int py) { return ymax - py*(ymax-ymin)/getHeight(); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(this, g2);
    }
  }
}
