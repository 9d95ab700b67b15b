/* Stand-in for OSP's ODEInterpolatorEventSolver: advances an ODE by its step size in internal steps of its solver. */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private double internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    solver.initialize(stepSize);
  }

  /**
   * Starts again from the state, changed from outside.
   */
  public void reinitialize() { solver.initialize(internalStepSize); }

  /**
   * Advances the state by the step size; returns it, or NaN when a step fails.
   */
  public double step() {
    double done = 0;
    for (int i=0; i<maximumInternalSteps && done<stepSize; i++) {
      double taken = internalStep(Math.min(internalStepSize, stepSize-done));
      if (Double.isNaN(taken)) return taken;
      done += taken;
    }
    return done;
  }

  /**
   * Advances the state by one internal step.
   */
  public double maxStep() { return internalStep(internalStepSize); }

  private double internalStep(double size) {
    solver.setStepSize(size);
    double taken = solver.step();
    if (Double.isNaN(taken)) errorMessage = "The state is no longer finite at t = "+getIndependentVariableValue();
    return taken;
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double size) { internalStepSize = size; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  // The fixed-step solvers here take no tolerances, interpolation or first-step estimate, and raise no exceptions.
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { }

  public void setBestInterpolation(boolean best) { }

  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length-1];
  }

  public ODESolverInterpolator getSolver() { return solver; }

  public String getErrorMessage() { return errorMessage; }
}
