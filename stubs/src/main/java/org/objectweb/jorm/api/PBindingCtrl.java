// Stand-in for the EJB server's persistence layer (binding control), written from what the project's classes call.
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/**
 * What the binder sets on a binding.
 */
public interface PBindingCtrl extends PBinding {

    void setPName(PName pn);

    void setStatus(byte status);
}
