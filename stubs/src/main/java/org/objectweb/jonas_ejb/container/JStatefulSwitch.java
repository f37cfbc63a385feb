// Stand-in for the EJB server's stateful session object switch, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.transaction.Transaction;

/**
 * One stateful session object, bound to the instance its home created.
 */
public class JStatefulSwitch extends JSessionSwitch {

    public JStatefulSwitch(JSessionFactory bf) {
        super(bf);
    }

    public synchronized void bindICtx(Transaction tx, JStatefulContext ctx) {
        ictx = ctx;
    }
}
