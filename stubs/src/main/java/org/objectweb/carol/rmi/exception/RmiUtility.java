// Stand-in for the EJB server's RMI glue (exception helper), written from what the project's classes call.
package org.objectweb.carol.rmi.exception;

import java.rmi.RemoteException;

/**
 * Over JRMP a RemoteException needs no translation: this returns and the caller throws it as is.
 */
public class RmiUtility {
    public static void rethrowRmiException(RemoteException e) {
    }
}
