/* Stand-in for OSP's RK4: the classic fourth-order Runge-Kutta method. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate1, rate2, rate3, rate4, estimate;

  public RK4(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int n = ode.getState().length;
    rate1 = new double[n];
    rate2 = new double[n];
    rate3 = new double[n];
    rate4 = new double[n];
    estimate = new double[n];
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public ODE getODE() { return ode; }

  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate1);
    for (int i=0; i<state.length; i++) estimate[i] = state[i] + stepSize*rate1[i]/2;
    ode.getRate(estimate, rate2);
    for (int i=0; i<state.length; i++) estimate[i] = state[i] + stepSize*rate2[i]/2;
    ode.getRate(estimate, rate3);
    for (int i=0; i<state.length; i++) estimate[i] = state[i] + stepSize*rate3[i];
    ode.getRate(estimate, rate4);
    boolean finite = true;
    for (int i=0; i<state.length; i++) {
      state[i] += stepSize*(rate1[i] + 2*rate2[i] + 2*rate3[i] + rate4[i])/6;
      finite &= Double.isFinite(state[i]);
    }
    return finite ? stepSize : Double.NaN;
  }
}
