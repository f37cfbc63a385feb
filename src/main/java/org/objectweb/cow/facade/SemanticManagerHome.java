/*
 * Home interface that creates SemanticManager EJB objects. Clients reach it through JNDI_NAME or,
 * inside a component, through COMP_NAME.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *   Semantic Manager Enterprise Bean
 *   Home interface
 *
 */
public interface SemanticManagerHome extends EJBHome
{
    public final static String COMP_NAME = "java:comp/env/ejb/SemanticManager";
    public final static String JNDI_NAME = "semanticManagerHome";

    public SemanticManager create()throws CreateException, RemoteException;
}
