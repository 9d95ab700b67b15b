/* Stand-in for OSP's ODE: a system of ordinary differential equations whose last state variable is the independent one. */
package org.opensourcephysics.numerics;

public interface ODE {
  public double[] getState();
  public void getRate(double[] state, double[] rate);
}
