/*
 * Finds the formal parameter home interfaces through JNDI and builds identifier strings. getHome()
 * and getLocalHome() look their home up once and keep it in a static field, while
 * getHome(Hashtable) does a fresh lookup on every call with the caller's environment. All three go
 * through lookupHome. generateGUID joins four 8-digit hex fields taken from the clock, the host
 * address, the object's identity hash and a random number.
 */
package org.objectweb.cow.WorkflowModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class WfFormalParameterUtil
{
   /**
    * Set by the first successful call to getHome() and returned from then on. It stays null if the
    * lookup throws, so the next call tries again.
    */
   private static WfFormalParameterHome cachedRemoteHome = null;
   private static WfFormalParameterLocalHome cachedLocalHome = null;
   
   
   /**
    * Returns the object bound at jndiName, narrowed only when narrowTo extends java.rmi.Remote. A
    * local home type extends EJBLocalHome, which is not Remote, so it comes back unnarrowed.
    */
   private static Object lookupHome( Hashtable environment, String jndiName, Class narrowTo)
      throws NamingException
   {
      InitialContext initialContext = new InitialContext( environment);
      try
      {
         Object objRef = initialContext.lookup( jndiName);
         // Only narrow if necessary
         Class remoteClass = remoteClassCache;
                                         
         if (remoteClass == null)
         {
            try
            {
               remoteClass = Class.forName( "java.rmi.Remote");
            }
            catch (ClassNotFoundException e)
            {
               throw new NoClassDefFoundError( e.getMessage());
            }
               remoteClassCache = remoteClass;
         }
      if (!remoteClass.isAssignableFrom( narrowTo))
         return objRef;
      else
         return PortableRemoteObject.narrow( objRef, narrowTo);
      }
      finally
      {
         initialContext.close();
      }
   }
   
   
   public static WfFormalParameterHome getHome() throws NamingException
   {
      if (cachedRemoteHome == null)
      {
         Class homeClass = homeClassCache;
         if (homeClass == null)
         {
            try
         {
               homeClass = Class.forName( "org.objectweb.cow.WorkflowModel.WfFormalParameterHome");
            }
            catch (ClassNotFoundException e)
         {
               throw new NoClassDefFoundError( e.getMessage());
         }
               homeClassCache = homeClass;
         }
      
         // A null environment makes InitialContext use the default JNDI settings.
         cachedRemoteHome = (WfFormalParameterHome) lookupHome( null, "wfFormalParameterHome", homeClass);
      }
   
      return cachedRemoteHome;
   }
   
   
   /**
    * Create a home object for the WfFormalParameter bean.  Use the <code>Hashtable</code>
    * that is passed in to create a context for the JNDI naming lookup of the
    * home object.
    *
    * @param environment the environment used to create the naming context 
    * 	     necessary to find the Home of the bean
    * @return WfFormalParameterHome - home for this bean
    * @exception NamingException - thrown if something goes wrong :-)
    *
    */
   public static WfFormalParameterHome getHome(Hashtable environment) throws NamingException
   {
      // Unlike getHome(), this method stores no result, so every call does a new lookup with the
      // given environment.
      Class homeClass = homeClassCache;
      if (homeClass == null)
      {
         try
      {
            homeClass = Class.forName( "org.objectweb.cow.WorkflowModel.WfFormalParameterHome");
      }
         catch (ClassNotFoundException e)
      {
            throw new NoClassDefFoundError( e.getMessage());
      }
            homeClassCache = homeClass;
      }
   
      return (WfFormalParameterHome) lookupHome( environment, "wfFormalParameterHome", homeClass);
      
   }
   
   
   public static WfFormalParameterLocalHome getLocalHome() throws NamingException
   {
      if (cachedLocalHome == null)
      {
         Class localHomeClass = localHomeClassCache;
         if (localHomeClass == null)
         {
            try
         {
               localHomeClass = Class.forName( "org.objectweb.cow.WorkflowModel.WfFormalParameterLocalHome");
         }
            catch (ClassNotFoundException e)
         {
               throw new NoClassDefFoundError( e.getMessage());
         }
               localHomeClassCache = localHomeClass;
         }
      
         // Because local homes are not narrowed, the cast applies to the object exactly as it is
         // bound under JNDI_NAME.
         cachedLocalHome = (WfFormalParameterLocalHome) lookupHome( null, WfFormalParameterLocalHome.JNDI_NAME, localHomeClass);

      }
   
      return cachedLocalHome;
   }
   
   
   /**
    * The hex form of the host address. It is computed on the first call to generateGUID and reused
    * after that, and it stays null while the address lookup fails.
    */
   private static String hexServerIP = null;
   private static final SecureRandom seeder = new SecureRandom();
   static Class remoteClassCache;
   static Class homeClassCache;
   static Class localHomeClassCache;

/**
 * Generate a GUID
 */
public static final String generateGUID( Object o)
	{
		InetAddress localInetAddress = null;
		StringBuffer tmpBuffer = new StringBuffer( 16);
      if (hexServerIP == null)
		{
		 	try
			{
				localInetAddress = InetAddress.getLocalHost();
			}
  			catch (UnknownHostException uhe)
			{
				System.err.println( "WfFormalParameterUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
				uhe.printStackTrace();
				// Returns null without caching anything, so callers must handle a null GUID, and
				// the next call retries the address lookup.
				return null;
			}
		 	byte[] serverIP = localInetAddress.getAddress();
         // For example, the address bytes 192, 168, 0, 1 become the int 0xC0A80001 and then the
         // string "c0a80001".
         hexServerIP = hexFormat( getInt( serverIP), 8);
		}
		String hashcode = hexFormat( System.identityHashCode( o), 8);
		tmpBuffer.append(hexServerIP);
		tmpBuffer.append( hashcode);

		/**
		 * Render the GUID from the time, the IP address, the hashcode of the object and a random number
		 */
		long timeNow = System.currentTimeMillis();
		// Keeps only the low 32 bits of the millisecond clock, so this field repeats about every
		// 49.7 days.
		int timeLow = (int)timeNow & 0xFFFFFFFF;
		int node = seeder.nextInt();

		StringBuffer guid = new StringBuffer( 32);
		guid.append( hexFormat( timeLow, 8));
		guid.append( tmpBuffer.toString());
		guid.append( hexFormat( node, 8));

		// Every field is exactly 8 hex digits, so the result is always 32 characters: time,
		// address, identity hash and random value, in that order.
		return guid.toString(); 
	}
		

	/**
	 * Convert a 4 entries byte array to a 32 bits integer
	 */
private static int getInt( byte[] bytes)
	{
		int result = 0;
		// i walks 24, 16, 8, 0 while j walks 0 to 3, so bytes[0] lands in the top byte. Only the
		// first four bytes are read, and an array shorter than four throws
		// ArrayIndexOutOfBoundsException.
		for (int i=24, j=0; i>=0; i-=8, j++)
		{
			// Masking with 0xFF stops a negative byte such as -64 (0xC0) from sign-extending into
			// the higher bits.
			int value = (bytes[j] & 0xFF);
			result += value << i;
		}
		return result;
	}
		
		
	/**
	 * Returns a capture of the _integer in hex format
	 */
private static String hexFormat( int _integer, int len)
	{
   String hexString = Integer.toHexString( _integer);
   // Puts the zeros from padHex in front. For example, 0x1a2b with len 8 gives "0000" + "1a2b",
   // while a negative int already has 8 digits and gets no padding.
   return padHex( hexString, len) + hexString;
	}
		
		
	/**
	 * left pads the String
	 */
private static String padHex( String hexString, int len)
	{
		StringBuffer tmpBuffer = new StringBuffer();
   if (hexString.length() < len)
   {
      // Adds len minus the length in zeros. A string already at or over len gets no zeros and is
      // never cut.
      for (int i=0; i<len - hexString.length(); i++)
      {
         tmpBuffer.append( '0');
      }
   }
		return tmpBuffer.toString();
	}
}
//EOF WfFormalParameterUtil.java
