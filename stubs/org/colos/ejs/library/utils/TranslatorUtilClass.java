/* Stand-in for the EJS library's TranslatorUtilClass: the translator outside applets; no translations are loaded. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
