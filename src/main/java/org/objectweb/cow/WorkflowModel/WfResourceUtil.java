/*
 * Finds the WfResource home interfaces through JNDI and builds 32-character hex identifiers.
 * lookupHome opens an InitialContext and looks up a name. It narrows the result through
 * PortableRemoteObject only when the requested class is an RMI remote type, and it closes the
 * context on every path. getHome() and getLocalHome() use the default environment and keep their
 * first successful result in static fields, while getHome(Hashtable) looks up again on every call.
 * generateGUID joins four 8-digit hex fields: clock time, host address, the object's identity hash
 * and a random int, and it keeps the address field after its first success.
 */
package org.objectweb.cow.WorkflowModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

/**
 * Utility class for WfResourceHome
**/

public class WfResourceUtil {

    /**
     * Set by the first successful getHome() and returned on every later call; getHome(Hashtable)
     * neither reads nor writes it.
     */
    private static WfResourceHome cachedRemoteHome = null;
    private static WfResourceLocalHome cachedLocalHome = null;

    /**
     * A NamingException from building the context or from the lookup reaches the caller; the
     * finally block still closes the context.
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
            // java.rmi.Remote is resolved once and then kept in a static field for later lookups.
            Class c = rmiRemoteClass;
            if (c == null) {
              try {
                c = Class.forName("java.rmi.Remote");
              }
              catch (ClassNotFoundException e) {
                // Turns the checked exception into an Error, so callers need not declare
                // ClassNotFoundException.
                throw new NoClassDefFoundError(e.getMessage());
              }

              rmiRemoteClass = c;
            }

            // only remote interfaces need narrowing
            if ( c.isAssignableFrom( narrowTo ) ) {
                // narrow throws ClassCastException when the looked-up object cannot be converted
                // to narrowTo.
                return javax.rmi.PortableRemoteObject.narrow( objRef, 
                                                             narrowTo );
            } else {
                return objRef;
            }
        } finally {
            initialContext.close();
        }
    }

    /**
     * A null environment makes InitialContext use its default settings from system properties and
     * resource files.
     */
    public static WfResourceHome getHome() 
        throws javax.naming.NamingException
    {
        if ( cachedRemoteHome == null ) {
            Class c = homeClass;
            if (c == null) {
              try {
                c = Class.forName("org.objectweb.cow.WorkflowModel.WfResourceHome");
              }
              catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }

              homeClass = c;
            }

            // The cache is written only after the lookup returns, so a failed lookup throws and
            // the next call tries again.
            cachedRemoteHome = (WfResourceHome) lookupHome( null, "wfResourceHome", c );
        }

        return cachedRemoteHome;
    }

    /**
     * Never cached, because each call may pass a different environment; it shares only the
     * resolved Class object.
     */
    public static WfResourceHome getHome(java.util.Hashtable environment)
        throws javax.naming.NamingException
    {
        Class c = homeClass;
        if (c == null) {
          try {
            c = Class.forName("org.objectweb.cow.WorkflowModel.WfResourceHome");
          }
          catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }

          homeClass = c;
        }

        return (WfResourceHome) lookupHome(environment, 
                                           "wfResourceHome",
                                           c);

    }

    public static WfResourceLocalHome getLocalHome() 
        throws javax.naming.NamingException
    {
        if ( cachedLocalHome == null ) {
            Class c = localHomeClass;
            if (c == null) {
              try {
                c = Class.forName("org.objectweb.cow.WorkflowModel.WfResourceLocalHome");
              }
              catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
              }

              localHomeClass = c;
            }

            // The result is narrowed only if the resolved class is assignable to java.rmi.Remote;
            // otherwise it is returned as found.
            cachedLocalHome = (WfResourceLocalHome) lookupHome( null, "wfResourceHome_L", c );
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
     * One shared generator supplies the last 8 hex digits of every identifier.
     */
    private static final SecureRandom seeder = new SecureRandom();
    static Class rmiRemoteClass;
    static Class homeClass;
    static Class localHomeClass;
    
    /**
     * Layout is time(8) + address(8) + identity hash(8) + random(8), so the result has exactly 32
     * hex digits, because each int prints as at most 8.
     */
    public static final String generateGUID(Object o) {
      
      StringBuffer tmpBuffer = new StringBuffer(16);

      // The address field is cached only after it succeeds; on failure the method returns null and
      // the next call retries.
      if (hexServerIP == null) {  
        InetAddress localInetAddress = null;
        try {
          localInetAddress = InetAddress.getLocalHost();
        } catch (UnknownHostException uhe) {
          System.err.println(
            "WfResourceUtil: Could not get the local IP address "+
            "using InetAddress.getLocalHost()!");
          uhe.printStackTrace();
          return null;
        }

        byte [] serverIP = localInetAddress.getAddress();
        // getInt reads only the first four bytes of the address.
        hexServerIP = hexFormat(getInt(serverIP), 8);
      }
      String hashcode =  hexFormat(System.identityHashCode(o), 8);
      
      tmpBuffer.append(hexServerIP);
      tmpBuffer.append(hashcode);
      
      long timeNow     = System.currentTimeMillis();
      // The cast keeps the low 32 bits of the millisecond clock, so this field repeats about every
      // 49.7 days (2^32 ms).
      int  timeLow     = (int) timeNow & 0xFFFFFFFF;    
      // Negative values still print as 8 digits, because toHexString uses two's complement, e.g.
      // -1 gives "ffffffff".
      int  node        = seeder.nextInt();

      StringBuffer guid = new StringBuffer(32);
      guid.append (hexFormat (timeLow,     8));
      guid.append (tmpBuffer.toString());
      guid.append (hexFormat (node, 8));

      return guid.toString();
    }

    /**
     * Combines bytes[0..3] big-endian. The & 0xFF stops sign extension, so byte 0xC0 counts as
     * 192, not -64. For {1,2,3,4} this gives 0x01020304. Fewer than four bytes throws
     * ArrayIndexOutOfBoundsException.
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
     * Left-pads with zeros to at least j digits, e.g. (255, 8) gives "000000ff"; longer strings
     * are never cut.
     */
    private static String hexFormat(int i, int j)
    {
      String s = Integer.toHexString(i);
      return padHex(s, j) + s;
    }
    
    /**
     * Returns only the zeros to prepend, or an empty string when s already has i or more
     * characters.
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
