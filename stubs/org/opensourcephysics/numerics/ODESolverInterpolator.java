/* Stand-in for OSP's ODESolverInterpolator: a solver that advances the state of its ODE in place. */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  public void initialize(double stepSize);
  public void setStepSize(double stepSize);
  public double getInternalStepSize();
  public ODE getODE();

  /**
   * Advances the state by one step; returns the step size, or NaN when the state is no longer finite.
   */
  public double step();
}
