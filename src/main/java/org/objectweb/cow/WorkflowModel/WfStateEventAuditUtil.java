/*
 * Locates the WfStateEventAudit home interfaces through JNDI and generates the string ids that
 * WfStateEventAuditBean uses as primary keys. lookupHome opens an InitialContext, looks up a name,
 * narrows the result only for RMI remote types and closes the context in a finally block. The
 * no-argument getters cache their first result in static fields; the Hashtable overload looks up
 * each time. generateGUID builds four 8-digit hex fields from the clock, the host address, the
 * object's identity hash and a SecureRandom int. Class objects are loaded lazily by name and kept
 * in package-level statics.
 */
package org.objectweb.cow.WorkflowModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

/**
 * Utility class for WfStateEventAuditHome
**/

public class WfStateEventAuditUtil {

    /**
     * Filled on the first successful getHome() call; a thrown lookup leaves it null for a retry.
     */
    private static WfStateEventAuditHome cachedRemoteHome = null;
    /**
     * Filled on the first successful getLocalHome() call.
     */
    private static WfStateEventAuditLocalHome cachedLocalHome = null;

    /**
     * Narrowing depends only on narrowTo, never on the object found, so the caller's Class
     * argument decides the path.
     */
    private static Object lookupHome(
        java.util.Hashtable environment, 
        String jndiName, 
        Class narrowTo )
        throws javax.naming.NamingException
    {
        javax.naming.InitialContext initialContext = 
                             new javax.naming.InitialContext( environment );
        try {
            Object objRef = initialContext.lookup( jndiName );
            // Lazily loads java.rmi.Remote once; later lookups reuse the static.
            Class c = rmiRemoteClass;
            if (c == null) {
              try {
                c = Class.forName("java.rmi.Remote");
              }
              catch (ClassNotFoundException e) {
                // A missing class becomes an Error, so these methods declare only NamingException.
                throw new NoClassDefFoundError(e.getMessage());
              }

              rmiRemoteClass = c;
            }

            // only remote interfaces need narrowing
            if ( c.isAssignableFrom( narrowTo ) ) {
                // PortableRemoteObject.narrow throws ClassCastException if objRef cannot be cast
                // to narrowTo.
                return javax.rmi.PortableRemoteObject.narrow( objRef, 
                                                             narrowTo );
            } else {
                return objRef;
            }
        } finally {
            // Runs on both the return and the exception paths.
            initialContext.close();
        }
    }

    /**
     * Uses the default JNDI environment, because a null Hashtable makes InitialContext read system
     * properties and resource files.
     */
    public static WfStateEventAuditHome getHome() 
        throws javax.naming.NamingException
    {
        if ( cachedRemoteHome == null ) {
            Class c = homeClass;
            if (c == null) {
              try {
                c = Class.forName("org.objectweb.cow.WorkflowModel.WfStateEventAuditHome");
              }
              catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }

              homeClass = c;
            }

            cachedRemoteHome = (WfStateEventAuditHome) lookupHome( null, "wfStateEventAuditHome", c );
        }

        return cachedRemoteHome;
    }

    /**
     * Each call builds a fresh context from the given environment and the result is not cached.
     */
    public static WfStateEventAuditHome getHome(java.util.Hashtable environment)
        throws javax.naming.NamingException
    {
        Class c = homeClass;
        if (c == null) {
          try {
            c = Class.forName("org.objectweb.cow.WorkflowModel.WfStateEventAuditHome");
          }
          catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }

          homeClass = c;
        }

        return (WfStateEventAuditHome) lookupHome(environment, 
                                           "wfStateEventAuditHome",
                                           c);

    }

    /**
     * Looks up "wfStateEventAuditHome_L", the JNDI_NAME declared in WfStateEventAuditLocalHome.
     */
    public static WfStateEventAuditLocalHome getLocalHome() 
        throws javax.naming.NamingException
    {
        if ( cachedLocalHome == null ) {
            Class c = localHomeClass;
            if (c == null) {
              try {
                c = Class.forName("org.objectweb.cow.WorkflowModel.WfStateEventAuditLocalHome");
              }
              catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }

              localHomeClass = c;
            }

            cachedLocalHome = (WfStateEventAuditLocalHome) lookupHome( null, "wfStateEventAuditHome_L", c );
        }

        return cachedLocalHome;
    }


    /* * * * *
     * 
     * GUID generation algorithm
     * 
     * * * * */
     
    private static String hexServerIP = null;
    /**
     * Shared across calls; nextInt gives the final 8 hex digits.
     */
    private static final SecureRandom seeder = new SecureRandom();
    static Class rmiRemoteClass;
    static Class homeClass;
    static Class localHomeClass;
    
    /**
     * Returns 32 hex digits: time, host address, identity hash of o and a random int, 8 each. For
     * example, an address with the bytes 1,2,3,4 contributes "01020304". It returns null only when
     * the local host cannot be resolved.
     */
    public static final String generateGUID(Object o) {
      
      StringBuffer tmpBuffer = new StringBuffer(16);
      
      // Until the address is found once, every call tries again, and a failing call returns null
      // without caching.
      if (hexServerIP == null) {  
        InetAddress localInetAddress = null;
        try {
          localInetAddress = InetAddress.getLocalHost();
        } catch (UnknownHostException uhe) {
          System.err.println(
            "WfStateEventAuditUtil: Could not get the local IP address "+
            "using InetAddress.getLocalHost()!");
          uhe.printStackTrace();
          return null;
        }
     
        byte [] serverIP = localInetAddress.getAddress();
        // Only the first four address bytes are used, read big-endian by getInt.
        hexServerIP = hexFormat(getInt(serverIP), 8);
      }
        
      // Identity hash, so objects created in the same millisecond usually differ here.
      String hashcode =  hexFormat(System.identityHashCode(o), 8);
      
      tmpBuffer.append(hexServerIP);
      tmpBuffer.append(hashcode);
      
      long timeNow     = System.currentTimeMillis();
      // Keeps the low 32 bits of the millisecond clock, so this field wraps about every 49.7 days.
      int  timeLow     = (int) timeNow & 0xFFFFFFFF;    
      int  node        = seeder.nextInt();

      StringBuffer guid = new StringBuffer(32);
      // Order matters for the layout: time first, then address and hash, then the random part.
      guid.append (hexFormat (timeLow,     8));
      guid.append (tmpBuffer.toString());
      guid.append (hexFormat (node, 8));

      return guid.toString();
    }

    /**
     * Packs bytes[0..3] big-endian. Masking with 0xFF keeps a byte like 0xFF at 255 instead of -1.
     * A top byte of 128 or more gives a negative int, which still prints as 8 digits.
     */
    private static int getInt(byte [] bytes) {
    
      int i = 0;
      int j = 24;	
      int index=0;
 
      while (j >= 0) {	
        int bi = bytes[index] & 0xFF;	
        i+=bi << j;	
        j-=8;	
        index++;	
      }
      return i;	
    }
    /**
     * Zero-pads the hex form to j digits, e.g. (10, 8) gives "0000000a". A negative int already
     * has 8 digits and gets no padding.
     */
    private static String hexFormat(int i, int j)
    {
      String s = Integer.toHexString(i);
      return padHex(s, j) + s;
    }
    
    /**
     * Builds only the zero prefix; the caller appends s itself.
     */
    private static String padHex(String s, int i)
    {
    
      StringBuffer tmpBuffer = new StringBuffer();
      
      if (s.length() < i)
      {
        for (int j = 0; j < i - s.length(); j++)
        {
          tmpBuffer.append('0');
        }
      }
      return tmpBuffer.toString();
    }

}
