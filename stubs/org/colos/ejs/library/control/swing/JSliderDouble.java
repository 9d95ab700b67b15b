/* Stand-in for the EJS library's JSliderDouble: a slider over a range of doubles, in 1000 ticks. */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private double minimum = 0, maximum = 1, value = 0;

  public JSliderDouble() { super(0, 1000, 0); }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round(1000*(value-minimum)/(maximum-minimum)));
  }

  public double getDoubleValue() { return minimum + (maximum-minimum)*getValue()/1000; }
}
