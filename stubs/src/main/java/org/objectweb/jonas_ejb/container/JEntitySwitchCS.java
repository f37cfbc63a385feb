// Stand-in for the EJB server's entity identity switch (the kind the generated bindings extend), written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

/**
 * The switch the generated jorm.rdb.*Binding classes extend; it behaves as JEntitySwitch.
 */
public class JEntitySwitchCS extends JEntitySwitch {
}
