// Stand-in for the EJB server's invocation record, written from what the project's classes call.
package org.objectweb.jonas_ejb.lib;

/**
 * What a generated home or object passes to checkSecurity: the bean and the call's arguments.
 */
public class EJBInvocation {
    public String methodPermissionSignature;
    public Object[] arguments;
    public Object bean;
}
