// Stand-in for the EJB server's persistence layer (class mapping set-up), written from what the project's classes call.
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

/**
 * What the mapper sets on a class mapping before its init.
 */
public interface PClassMappingCtrl {

    void setPBinder(PBinder binder) throws PException;

    void setClassPNameCoder(PNameCoder pnc) throws PException;

    void configureRefFields(PClassMapping.ReferenceConfigurator rc) throws PException;
}
