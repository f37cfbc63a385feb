/*
 * Implements the shared operations of a workflow execution object on top of abstract get/set pairs
 * supplied by a subclass or the EJB container. State categories are kept as ints and turned into
 * the OMG enum types with from_int on each read. The history operations follow one pattern: create
 * an event audit iterator from wfEAIHome with a query, read from it, then remove it. Any create,
 * read or remove failure is rethrown as a plain BaseException. Nothing in this class assigns query
 * or wfEAIHome, so both must be set before any history call.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.HistoryNotAvailable;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfEventAuditIterator;
import org.omg.WorkflowModel.how_closedType;
import org.omg.WorkflowModel.while_openType;
import org.omg.WorkflowModel.why_not_runningType;
import org.omg.WorkflowModel.workflow_stateType;

/**
 * A generic implementation class of WfExecutionObject interface used so
 * as to share implementation between several Cow EJB Bean.
 */


public abstract class WfExecutionObjectImpl
{
    /**
     * Query passed to the iterator home by how_many_history, get_sequence_history and
     * is_member_of_history.
     */
    protected String query;

    // EJBs references
    protected WfEventAuditIteratorHome wfEAIHome;

    protected NameValue[] result = null ;
    protected NameValue[] process_context = null ;



    // WfExecutionObject


    public workflow_stateType workflow_state()
        throws BaseException
    {
        // The stored int must be a value from_int accepts; the same holds for the three reads
        // below.
        return workflow_stateType.from_int(getWorkflow_state()) ;
    }

    public while_openType while_open()
        throws BaseException
    {
        return while_openType.from_int(getWhile_open()) ;
    }

    public why_not_runningType why_not_running()
        throws BaseException
    {
        return why_not_runningType.from_int(getWhy_not_running()) ;
    }

    public how_closedType how_closed()
        throws BaseException
    {
        return how_closedType.from_int(getHow_closed()) ;
    }



    public String state() throws BaseException {
        return getState();
    }

    public String name() throws BaseException {
        return getName();
    }

    public void set_name(String new_value) throws BaseException {
        setName(new_value);
    }


    public String key() throws BaseException {
        return getKey();
    }

    public String description() throws BaseException {
        return getDescription();
    }

    public void set_description(String new_value) throws BaseException {
        setDescription(new_value);
    }

    public short priority() throws BaseException {
        return getPriority();
    }

   /**
    * Only 1 to 5 are stored. A value of 0, 6 or a negative number throws InvalidPriority and
    * leaves the priority unchanged.
    */
   public void set_priority
    (short new_value)
    throws BaseException,
    InvalidPriority,
    UpdateNotAllowed
    {
	if( (new_value > 0 ) && ( new_value < 6 ) )
	    setPriority(new_value);
        else
            throw new InvalidPriority();
    }





   /**
    * Counts the records the query field selects, using an iterator that is removed before the
    * count is checked. A zero count therefore still releases the bean, then throws
    * HistoryNotAvailable.
    */
   public long how_many_history()
    throws BaseException,
    HistoryNotAvailable
    {

        WfEventAuditIterator wfEAI = null ;
        long how_many = 0 ;

        try {
            wfEAI = wfEAIHome.create(query) ;
        } catch (CreateException ce) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException re) {
            throw new BaseException() ;
        }

        try {
            how_many = wfEAI.how_many() ;
        } catch (BaseException baseException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

        try {
            wfEAI.remove() ;
        } catch (javax.ejb.RemoveException removeException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

        if (how_many == 0) {
            throw new HistoryNotAvailable();
        }
	return how_many;
    }

    // This method have to create iterator on
    // derivated class of Iterator Beans
    public WfEventAuditIterator get_iterator_history
    (String query, NameValue[] names_in_query)
    throws BaseException,
    HistoryNotAvailable
    {
        // Uses the query argument rather than the query field. The iterator is returned without
        // being removed, unlike in the other history methods.
        WfEventAuditIterator wfEAI = null ;

        try {
            wfEAI = wfEAIHome.create(query) ;
        } catch (CreateException ce) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException re) {
            throw new BaseException() ;
        }
	return wfEAI;
    }

    /**
     * Reads the first max_number records from a new iterator, then removes it. Whatever the
     * iterator throws when fewer records exist comes back as BaseException.
     */
    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history
    (long max_number)
    throws BaseException,
    HistoryNotAvailable
    {
        WfEventAuditIterator wfEAI = null ;

        try {
            wfEAI = wfEAIHome.create(query) ;
        } catch (CreateException ce) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException re) {
            throw new BaseException() ;
        }

        org.omg.WorkflowModel.WfEventAudit[] wfEventAuditSequence = null ;

        try {
            wfEventAuditSequence = wfEAI.get_next_n_sequence(max_number);
        } catch (BaseException baseException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

        try {
            wfEAI.remove() ;
        } catch (javax.ejb.RemoveException removeException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

	return wfEventAuditSequence;
    }

    /**
     * Asks the iterator for its count, fetches that many records in one call, then removes the
     * iterator before searching. The match uses equals between each audit record and the given
     * object and stops at the first hit. With a count of zero the loop never runs and the answer
     * is false.
     */
    public boolean is_member_of_history
    (org.omg.WorkflowModel.WfExecutionObject _wfExecutionObject)
    throws BaseException
    {
        WfEventAuditIterator wfEAI = null ;
        int how_many = 0;

        try {
            wfEAI = wfEAIHome.create(query) ;
        } catch (CreateException ce) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException re) {
            throw new BaseException() ;
        }

        try {
            how_many = (int)wfEAI.how_many();
        } catch (BaseException baseException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

        org.omg.WorkflowModel.WfEventAudit[] wfEventAuditSequence = null ;

        try {
            wfEventAuditSequence = wfEAI.get_next_n_sequence(how_many);
        } catch (BaseException baseException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

        try {
            wfEAI.remove() ;
        } catch (javax.ejb.RemoveException removeException) {
            throw new BaseException() ;
        } catch (java.rmi.RemoteException remoteException) {
            throw new BaseException() ;
        }

        boolean is_member_of_history = false ;
        for (int i=0; i < how_many; i++) {
            if ( wfEventAuditSequence[i].equals(_wfExecutionObject) ) {
                is_member_of_history = true;
                break;
            }
        }

	return is_member_of_history;
    }

    /**
     * Builds a UtcT whose time is the stored last state time and whose inaccuracy and time zone
     * fields are zero.
     */
    public UtcT last_state_time()throws BaseException {
        return new UtcT(getLast_state_time() , 0, (short) 0, (short) 0);
    }

    /**
     * The concrete methods above read and write the object's state only through these accessors.
     */
    public abstract int getWorkflow_state();
    public abstract void setWorkflow_state(int workflowState);
    public abstract int getWhile_open() ;
    public abstract void setWhile_open(int whileOpen);
    public abstract int getWhy_not_running();
    public abstract void setWhy_not_running(int ivalue);
    public abstract int getHow_closed();
    public abstract void setHow_closed(int ivalue);
    public abstract String getState();
    public abstract void setState(String newState);
    public abstract String getName();
    public abstract void setName(String name);
    public abstract String getKey();
    public abstract void setKey(String key);
    public abstract String getDescription();
    public abstract void setDescription(String description);
    public abstract short getPriority();
    public abstract void setPriority(short priority);
    public abstract long getLast_state_time();
    public abstract void setLast_state_time(long l);

}
