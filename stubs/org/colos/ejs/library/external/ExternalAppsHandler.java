/* Stand-in for the EJS library's ExternalAppsHandler: the model's links to outside programs, of which it has none. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /**
   * Resets the initial conditions of the linked programs: there are none.
   */
  public void resetIC() { }
}
