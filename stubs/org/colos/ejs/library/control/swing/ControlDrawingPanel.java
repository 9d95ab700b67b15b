/* Stand-in for the EJS library's ControlDrawingPanel: a DrawingPanel2D whose draggable shapes follow the mouse. */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.MouseInputAdapter;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlShape2D> shapes = new ArrayList<ControlShape2D>();
  private ControlShape2D dragged = null;

  public ControlDrawingPanel() {
    MouseInputAdapter mouse = new MouseInputAdapter() {
      public void mousePressed(MouseEvent event) {
        for (ControlShape2D shape : shapes) {
          if (shape.isDraggableAt(panel, event.getX(), event.getY())) dragged = shape;
        }
        if (dragged!=null) dragged.press();
      }

      public void mouseDragged(MouseEvent event) {
        if (dragged!=null) dragged.drag(panel.pixToX(event.getX()), panel.pixToY(event.getY()));
      }

      public void mouseReleased(MouseEvent event) {
        if (dragged!=null) dragged.release();
        dragged = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) {
    panel.elements.add((Element) child.getObject());
    if (child instanceof ControlShape2D) shapes.add((ControlShape2D) child);
  }

  // The view keeps autoscale off, so the world bounds are the ones given.
  protected void setValue(String property, Object value) {
    if ("minimumX".equals(property)) panel.xmin = toDouble(value);
    else if ("maximumX".equals(property)) panel.xmax = toDouble(value);
    else if ("minimumY".equals(property)) panel.ymin = toDouble(value);
    else if ("maximumY".equals(property)) panel.ymax = toDouble(value);
    else super.setValue(property, value);
  }
}
