// Stand-in for the EJB server's persistence layer (binder), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;

/**
 * The naming context of one persistent class: it names that class's objects from their primary
 * keys and ties the bindings (org.objectweb.jorm.api.PBindingCtrl) to names, moving their status
 * as org.objectweb.jorm.api.PStateGraph describes.
 */
public interface PBinder extends PNamingContext {

    PName export(Object conn, Object binding) throws PException;

    void unexport(Object conn, PName pn, Object binding) throws PException;

    void bind(PName pn, Object binding) throws PException;

    void unbind(Object binding) throws PException;

    PClassMapping getBinderClassMapping();
}
