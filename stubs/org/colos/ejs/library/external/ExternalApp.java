/* Stand-in for the EJS library's ExternalApp: a link to an outside program. None is linked in this model. */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
