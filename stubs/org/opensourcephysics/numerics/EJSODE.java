/* Stand-in for OSP's EJSODE: an ODE of an EJS model, with its own event solver. */
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  public void initializeSolver();
  public ODEInterpolatorEventSolver getEventSolver();
  public void setSolverClass(Class<?> solverClass);
}
