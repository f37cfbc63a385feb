/*
 * Serves a two-way cursor over workflow event audit records found through EJB homes. ejbCreate
 * must run first: it looks up the six audit homes through JNDI, splits the query into a target
 * kind and an id, and loads the matching records into list with listIterator at zero. For one
 * record kind the list holds the single record with that key. For a process, activity or task it
 * gathers records of every kind whose source is the id, sorted by time stamp. The get methods then
 * move listIterator forward or back over that fixed list, and ejbActivate redoes the lookups after
 * passivation.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.objectweb.cow.WfBase.BaseIterator;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;

/**
 * Stateful session iterator over event audit records. The query string picks the kind of audit and
 * the id to match, or a process, activity or work item whose records of all kinds are listed. The
 * query, target, idTarget, list and listIterator fields come from BaseIterator.
 */
public class WfEventAuditIteratorBean
    extends BaseIterator
    implements SessionBean
{
    /**
     * Homes for the six audit kinds, filled by getBeanReferences and read by getList; the work
     * item one is a local home, the others remote.
     */
    private WfAssignmentEventAuditHome wfAEAHome = null;
    private WfCreateActivityEventAuditHome wCAEAHome = null;
    private WfCreateProcessEventAuditHome wfCPEAHome = null;
    private WfCreateWorkItemEventAuditLocalHome wfCWIEALocalHome = null;
    private WfDataEventAuditHome wfDEAHome = null;
    private WfStateEventAuditHome wfSEAHome = null;
   
    private SessionContext ctx;
    private Logger logger = null;
    private static final boolean DEBUG_ON = true;
    
    // used for PortableRemoteObject.narrow
    static Class assignmentHomeClass;
    /**
     * Each class is loaded once with Class.forName and then shared by every instance of the bean,
     * since these fields are static.
     */
    static Class createActivityHomeClass;
    static Class createProcessHomeClass;
    static Class dataHomeClass;
    static Class stateHomeClass;



    /**
     * The order matters: the homes must be found before getList calls their finders, and
     * getTargetAndId must set target and idTarget before getList reads them. A naming failure or a
     * BaseException from either step becomes a CreateException with no message.
     */
    public void ejbCreate(String query) throws CreateException
    {
        LoggerFactory loggerFactory= new MonologLoggerFactory();
	logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfEventAuditIteratorBean");
	if (logger.isLoggable(BasicLevel.DEBUG)) 
            logger.log(BasicLevel.DEBUG,"ejbCreate");
        
        this.query = query ;
        try {
            getBeanReferences();
        } catch (NamingException e) {
            logger.log(BasicLevel.ERROR,"ejbCreate : NamingException");
            throw new CreateException();
        }

        try {
            getTargetAndId(query) ;
            getList() ;
        } catch (BaseException ex) {
            throw new CreateException();
        }
    }

   /**
    * Returns the record at listIterator, then moves the cursor one step forward. At the end of the
    * list (listIterator equal to its size) it throws BaseException and the cursor stays put. With
    * three records, three calls return indexes 0, 1 and 2, and a fourth throws.
    */
   public org.omg.WorkflowModel.WfEventAudit get_next_object () throws BaseException
    {
        org.omg.WorkflowModel.WfEventAudit next_object = null ;

        if (listIterator == list.size())
            throw new BaseException() ;
        next_object = (org.omg.WorkflowModel.WfEventAudit)list.get(listIterator++) ;
        return next_object ;
    }

   /**
    * Moves the cursor back first and then returns that record, so right after get_next_object it
    * returns the same record again. At index 0 it throws BaseException.
    */
   public org.omg.WorkflowModel.WfEventAudit get_previous_object () throws BaseException
    {
        org.omg.WorkflowModel.WfEventAudit previous_object= null ;

        if (listIterator == 0)
            throw new BaseException() ;
        previous_object = (org.omg.WorkflowModel.WfEventAudit)list.get(--listIterator) ;
        return previous_object ;
    }

   /**
    * Checks up front that max_number records remain, so a short list throws before the cursor
    * moves rather than partway through. With 5 records and the cursor at 2, asking for 3 gives
    * indexes 2, 3 and 4, while asking for 4 throws.
    */
   public org.omg.WorkflowModel.WfEventAudit[] get_next_n_sequence
    (long max_number)
    throws BaseException
    {
        org.omg.WorkflowModel.WfEventAudit[] wfEventAuditSequence = ( org.omg.WorkflowModel.WfEventAudit[] ) null ;

        if ((int)max_number > list.size() - listIterator)
            throw new BaseException() ;
        wfEventAuditSequence = new org.omg.WorkflowModel.WfEventAudit[(int)max_number] ;
        for (int i=0; i<(int)max_number; i++)
            wfEventAuditSequence[i] = get_next_object() ;
        return wfEventAuditSequence ;
    }

   /**
    * Fills the array from its last slot back, so records come out in list order even though the
    * cursor walks backwards. With the cursor at 4, asking for 2 reads index 3 into slot 1, then
    * index 2 into slot 0, and leaves the cursor at 2.
    */
   public org.omg.WorkflowModel.WfEventAudit[] get_previous_n_sequence
    (long max_number)
    throws BaseException
    {
        org.omg.WorkflowModel.WfEventAudit[] wfEventAuditSequence = ( org.omg.WorkflowModel.WfEventAudit[] ) null ;

        if ((int)max_number > listIterator)
            throw new BaseException() ;
        wfEventAuditSequence = new org.omg.WorkflowModel.WfEventAudit[(int)max_number] ;
        for (int i=(int)max_number-1; i>=0; i--)
            wfEventAuditSequence[i] = get_previous_object() ;
        return wfEventAuditSequence ;
    }

    /**
     * Each remote home is passed through PortableRemoteObject.narrow with its interface class,
     * which RMI-IIOP needs before the cast. The work item home is a local home, so a plain cast is
     * enough. A missing JNDI name throws NamingException out of this method, and a missing
     * interface class becomes NoClassDefFoundError.
     */
    private void getBeanReferences()  throws NamingException {
        Context context = new InitialContext() ;
        Object assignmentRef = context.lookup("wfAssignmentEventAuditHome");
        // Uses the cached class if an earlier call loaded it, else loads it by name and caches it;
        // the other remote homes below repeat this pattern.
        Class cls1 = assignmentHomeClass;
        if (cls1 == null)
        {
            try
            {
                cls1 = Class.forName("org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditHome");
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
            assignmentHomeClass = cls1;
        }
        wfAEAHome = (WfAssignmentEventAuditHome)PortableRemoteObject.narrow(assignmentRef, cls1);

        Object createActivityRef = context.lookup("wfCreateActivityEventAuditHome");
        Class cls2 = createActivityHomeClass;
        if (cls2 == null)
        {
            try
            {
                cls2 = Class.forName("org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditHome");
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
            createActivityHomeClass = cls2;
        }
        wCAEAHome = (WfCreateActivityEventAuditHome)PortableRemoteObject.narrow(createActivityRef, cls2);

        Object createProcessRef = context.lookup("wfCreateProcessEventAuditHome");
        Class cls3 = createProcessHomeClass;
        if (cls3 == null)
        {
            try
            {
                cls3 = Class.forName("org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditHome");
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
            createProcessHomeClass = cls3;
        }
        wfCPEAHome = (WfCreateProcessEventAuditHome)PortableRemoteObject.narrow(createProcessRef, cls3);
       
        Object createWorkItemRef = context.lookup("wfCreateWorkItemEventAuditHome_L");       
        wfCWIEALocalHome = (WfCreateWorkItemEventAuditLocalHome)createWorkItemRef;

        Object dataRef = context.lookup("wfDataEventAuditHome");
        Class cls4 = dataHomeClass;
        if (cls4 == null)
        {
            try
            {
                cls4 = Class.forName("org.objectweb.cow.WorkflowModel.WfDataEventAuditHome");
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
            dataHomeClass = cls4;
        }
        wfDEAHome = (WfDataEventAuditHome)PortableRemoteObject.narrow(dataRef, cls4);

        Object stateRef = context.lookup("wfStateEventAuditHome");
        Class cls5 = stateHomeClass;
        if (cls5 == null)
        {
            try
            {
                cls5 = Class.forName("org.objectweb.cow.WorkflowModel.WfStateEventAuditHome");
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
            stateHomeClass = cls5;
        }
        wfSEAHome = (WfStateEventAuditHome)PortableRemoteObject.narrow(stateRef, cls5);
    }

    /**
     * The prefix checks run in turn with no else, so if several matched, the last one would win;
     * process, activity and task queries all map to the one target "source". If no prefix matches,
     * target is left as it was. The id is whatever follows the last '=', trimmed: "WfProcess = p1"
     * gives target "source" and idTarget "p1". With no '=', lastIndexOf gives -1 and the whole
     * query becomes the id.
     */
    protected void getTargetAndId(String query) throws BaseException
    {
	if (query.startsWith("WfAssignmentEventAudit")) 
            target = "WfAssignmentEventAudit";
	if (query.startsWith("WfCreateActivityEventAudit")) 
            target = "WfCreateActivityEventAudit";
	if (query.startsWith("WfCreateProcessEventAudit")) 
            target = "WfCreateProcessEventAudit";
	if (query.startsWith("WfCreateWorkItemEventAudit")) 
            target = "WfCreateWorkItemEventAudit";
	if (query.startsWith("WfDataEventAudit")) 
            target = "WfDataEventAudit";
	if (query.startsWith("WfStateEventAudit")) 
            target = "WfStateEventAudit";
	if (query.startsWith("WfProcess") || query.startsWith("WfActivity") || query.startsWith("WfTask"))
            target = "source";
                
        int idx = query.lastIndexOf('=') ;
        idTarget = query.substring(idx+1) ;
        idTarget = idTarget.trim() ;
    }

    /**
     * Builds a fresh list for the target set by getTargetAndId and resets the cursor to the start.
     * For a source, finder results are added kind by kind, assignment first and state last, then
     * reordered by byTime. A RemoteException becomes BaseException before list is replaced, so the
     * old list and cursor stay.
     */
    protected void getList() throws BaseException
    {
        Collection c = new Vector();

        // The id is the key of one audit record of the target kind; an unknown key gives an
        // empty list.
        try {
	if (target.equals("WfAssignmentEventAudit"))
            c.add(wfAEAHome.findByPrimaryKey(idTarget));
	if (target.equals("WfCreateActivityEventAudit")) 
            c.add(wCAEAHome.findByPrimaryKey(idTarget));
	if (target.equals("WfCreateProcessEventAudit")) 
            c.add(wfCPEAHome.findByPrimaryKey(idTarget));
	if (target.equals("WfCreateWorkItemEventAudit")) 
            c.add(wfCWIEALocalHome.findByPrimaryKey(idTarget));
	if (target.equals("WfDataEventAudit")) 
            c.add(wfDEAHome.findByPrimaryKey(idTarget));
	if (target.equals("WfStateEventAudit"))
            c.add(wfSEAHome.findByPrimaryKey(idTarget));
        // For a source, the id is the key of the object the records were written for.
	if (target.equals("source")) {
            c.addAll(wfAEAHome.findBySource(idTarget));
            c.addAll(wCAEAHome.findBySource(idTarget));
            c.addAll(wfCPEAHome.findBySource(idTarget));
            c.addAll(wfCWIEALocalHome.findBySource(idTarget));
            c.addAll(wfDEAHome.findBySource(idTarget));
            c.addAll(wfSEAHome.findBySource(idTarget));
            c = byTime(c);
        }
        } catch (FinderException fe) {
        } catch (RemoteException re) {
            throw new BaseException();
        }
                
        // Copying into a Vector lets the get methods reach records by index.
        this.list = new Vector(c);
        listIterator=0;
    }

    /**
     * Oldest first: each record goes after those of the same time or older, so records of the same
     * time keep the order they were found in.
     */
    private Collection byTime(Collection c) throws BaseException, RemoteException
    {
        // times runs alongside sorted and holds each placed record's time stamp, so time_stamp is
        // called only once per record.
        Vector sorted = new Vector();
        Vector times = new Vector();
        for (java.util.Iterator it = c.iterator(); it.hasNext(); ) {
            org.omg.WorkflowModel.WfEventAudit audit = (org.omg.WorkflowModel.WfEventAudit)it.next();
            long time = audit.time_stamp().time;
            // Scans back from the end past every strictly later time. For times 5, 3, 5 in that
            // order: the first 5 goes at 0; 3 moves past it to index 0; the second 5 stops at the
            // earlier 5 and goes at index 2, giving 3, 5, 5.
            int i = times.size();
            while (i > 0 && ((Long)times.get(i-1)).longValue() > time)
                i--;
            sorted.add(i, audit);
            times.add(i, new Long(time));
        }
        return sorted;
    }

    public void ejbRemove() {
    }

    /**
     * Rebuilds the logger that ejbPassivate cleared and looks the homes up again. A naming failure
     * becomes an EJBException, which is unchecked.
     */
    public void ejbActivate() {
        LoggerFactory loggerFactory= new MonologLoggerFactory();
	logger= loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfEventAuditIteratorBean");
	if (logger.isLoggable(BasicLevel.DEBUG)) 
            logger.log(BasicLevel.DEBUG,"ejbCreate");

        try {
            getBeanReferences();
        } catch (NamingException e) {
            logger.log(BasicLevel.ERROR,"ejbActivate : NamingException");
            throw new EJBException();
        }
    }

    /**
     * Only the logger is cleared here; ejbActivate creates a new one.
     */
    public void ejbPassivate() {
        logger= null;
    }

    public void setSessionContext(SessionContext ctx) {
        this.ctx = ctx;
    }
}
