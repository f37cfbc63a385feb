package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 * Audit event of a data change: the values before and after.
 */
public interface WfDataEventAudit extends WfEventAudit
{
    /**
     * Read old_data against new_data to see what changed.
     */
    public NameValue[] old_data()
        throws BaseException, RemoteException;

    public NameValue[] new_data()
        throws BaseException, RemoteException;
}
