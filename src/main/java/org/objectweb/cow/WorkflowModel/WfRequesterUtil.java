package org.objectweb.cow.WorkflowModel;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class provides utility methods to access WfRequester enterpise beans.
 *
 */
public class    WfRequesterUtil
{
    //Cache home to reduce JNDI queries
    private static WfRequesterLocalHome cachedLocalHome = null;

public static WfRequesterLocalHome getLocalHome() throws NamingException
{
    // cache home object to avoid useless JNDI queries
    if (cachedLocalHome == null)
    {
        InitialContext initialContext = new InitialContext();
        try
        {
            // Only a successful lookup is cached. A failure leaves the cache null, and the next
            // call tries again.
            cachedLocalHome = (WfRequesterLocalHome) initialContext.lookup(WfRequesterLocalHome.JNDI_NAME);    // JONAS jndi names
        }
        finally
        {
            // The context is closed even when the lookup fails. The home cached from it is still
            // returned afterwards.
            initialContext.close();
        }
    }

    return cachedLocalHome;
}
}
