package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import jorm.WfActivityAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Persistent form of a WfActivity entity. The container moves state through the pa* accessors when
 * reading and writing, while the bean logic goes through the CMP getters and setters.
 * Single-valued relations (_manager, container) are kept as either a loaded local object or an
 * unresolved PName. Multivalued relations (assignments, tasks) are held in Set gen classes that
 * are read lazily.
 */
public class JOnASWfActivity1170073735Bean
      extends WfActivityBean
      implements org.objectweb.jorm.api.PAccessor
   ,WfActivityAccessor
{
   private String idInstance; 
   private long max_time; 
   private int while_open; 
   private long end_deadline; 
   private long last_state_time; 
   private String idWfActivity; 
   private int why_not_running; 
   private int workflow_state; 
   private boolean max_time_checked; 
   private int how_closed; 
   private long start_deadline; 
   private String key; 
   private boolean finish; 
   private long end_time; 
   private boolean start_deadline_checked; 
   private String description; 
   private String state; 
   private short priority; 
   private String name; 
   private long creation_time; 
   private long start_time; 
   private long duration; 
   private boolean end_deadline_checked; 
   private long min_time; 
   // CMR fields
   private WfActivityMgrLocal _manager = null;
   /**
    * While _manager is null, this PName is how the relation gets resolved. A PName that is null or
    * whose isNull() is true means there is no manager.
    */
   private PName _managerPName = (PName) null;
   private WfProcessLocal container = null;
   private PName containerPName = (PName) null;
   private Set assignments = null;
   /**
    * Set to false by ejbLoad so the next access rereads assignments. Set to true only after a read
    * succeeds.
    */
   private boolean assignmentsloaded = false;
   private PName assignmentsPName = null;
   private Set tasks = null;
   private boolean tasksloaded = false;
   private PName tasksPName = null;
   
   protected JEntityContext ejbContext = null;
   private MedorFactory factory = null;
   // Currently : only for the ejbCreate method. Does not concern ejbPostCreate.
   private boolean setPkAllowed = false;

   
   public JOnASWfActivity1170073735Bean()
   {
   }
   
    /**
    * Field CMP getter
    * @return return the idInstance field value
    * @see WfActivityBean#getIdInstance  
    */
    public String getIdInstance() {
            return idInstance;
    } 
    /**
    * CMP field setter
    * @param idInstance the new value for the idInstance field
    * @see WfActivityBean#setIdInstance
    */
    public void setIdInstance(String idInstance) {
        // Marking the context dirty is what makes ejbStore write the bean. Without it, this change
        // would not be saved.
        ejbContext.setDirty(true);
        this.idInstance = idInstance;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the idInstance field value
    * @see WfActivityBean#getIdInstance  
    */
    public String paGetIdInstance() {
            return idInstance;
    } 
    /**
    * Setter for PAccessor interface
    * @param idInstance the new value for the idInstance field
    * @see WfActivityBean#setIdInstance
    */
    public void paSetIdInstance(String idInstance) {
        // The pa* setters are called by the persistence layer while it loads state. They leave the
        // dirty flag alone, so a plain load does not trigger a write.
        this.idInstance = idInstance;
    }
 
    /**
    * Field CMP getter
    * @return return the max_time field value
    * @see WfActivityBean#getMax_time  
    */
    public long getMax_time() {
            return max_time;
    } 
    /**
    * CMP field setter
    * @param max_time the new value for the max_time field
    * @see WfActivityBean#setMax_time
    */
    public void setMax_time(long max_time) {
        ejbContext.setDirty(true);
        this.max_time = max_time;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the max_time field value
    * @see WfActivityBean#getMax_time  
    */
    public long paGetMax_time() {
            return max_time;
    } 
    /**
    * Setter for PAccessor interface
    * @param max_time the new value for the max_time field
    * @see WfActivityBean#setMax_time
    */
    public void paSetMax_time(long max_time) {
        this.max_time = max_time;
    }
 
    /**
    * Field CMP getter
    * @return return the while_open field value
    * @see WfActivityBean#getWhile_open  
    */
    public int getWhile_open() {
            return while_open;
    } 
    /**
    * CMP field setter
    * @param while_open the new value for the while_open field
    * @see WfActivityBean#setWhile_open
    */
    public void setWhile_open(int while_open) {
        ejbContext.setDirty(true);
        this.while_open = while_open;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the while_open field value
    * @see WfActivityBean#getWhile_open  
    */
    public int paGetWhile_open() {
            return while_open;
    } 
    /**
    * Setter for PAccessor interface
    * @param while_open the new value for the while_open field
    * @see WfActivityBean#setWhile_open
    */
    public void paSetWhile_open(int while_open) {
        this.while_open = while_open;
    }
 
    /**
    * Field CMP getter
    * @return return the end_deadline field value
    * @see WfActivityBean#getEnd_deadline  
    */
    public long getEnd_deadline() {
            return end_deadline;
    } 
    /**
    * CMP field setter
    * @param end_deadline the new value for the end_deadline field
    * @see WfActivityBean#setEnd_deadline
    */
    public void setEnd_deadline(long end_deadline) {
        ejbContext.setDirty(true);
        this.end_deadline = end_deadline;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the end_deadline field value
    * @see WfActivityBean#getEnd_deadline  
    */
    public long paGetEnd_deadline() {
            return end_deadline;
    } 
    /**
    * Setter for PAccessor interface
    * @param end_deadline the new value for the end_deadline field
    * @see WfActivityBean#setEnd_deadline
    */
    public void paSetEnd_deadline(long end_deadline) {
        this.end_deadline = end_deadline;
    }
 
    /**
    * Field CMP getter
    * @return return the last_state_time field value
    * @see WfActivityBean#getLast_state_time  
    */
    public long getLast_state_time() {
            return last_state_time;
    } 
    /**
    * CMP field setter
    * @param last_state_time the new value for the last_state_time field
    * @see WfActivityBean#setLast_state_time
    */
    public void setLast_state_time(long last_state_time) {
        ejbContext.setDirty(true);
        this.last_state_time = last_state_time;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the last_state_time field value
    * @see WfActivityBean#getLast_state_time  
    */
    public long paGetLast_state_time() {
            return last_state_time;
    } 
    /**
    * Setter for PAccessor interface
    * @param last_state_time the new value for the last_state_time field
    * @see WfActivityBean#setLast_state_time
    */
    public void paSetLast_state_time(long last_state_time) {
        this.last_state_time = last_state_time;
    }
 
    /**
    * Field CMP getter
    * @return return the idWfActivity field value
    * @see WfActivityBean#getIdWfActivity  
    */
    public String getIdWfActivity() {
            return idWfActivity;
    } 
    /**
    * CMP field setter
    * @param idWfActivity the new value for the idWfActivity field
    * @see WfActivityBean#setIdWfActivity
    */
    public void setIdWfActivity(String idWfActivity) {
        // The primary key can only be set during creation. Any later call, including one made from
        // ejbPostCreate, fails here.
        if( !setPkAllowed ) {
            throw new IllegalStateException("Must not reset a primary key value(idWfActivity field)");
        }
        ejbContext.setDirty(true);
        this.idWfActivity = idWfActivity;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the idWfActivity field value
    * @see WfActivityBean#getIdWfActivity  
    */
    public String paGetIdWfActivity() {
            return idWfActivity;
    } 
    /**
    * Setter for PAccessor interface
    * @param idWfActivity the new value for the idWfActivity field
    * @see WfActivityBean#setIdWfActivity
    */
    public void paSetIdWfActivity(String idWfActivity) {
        this.idWfActivity = idWfActivity;
    }
 
    /**
    * Field CMP getter
    * @return return the why_not_running field value
    * @see WfActivityBean#getWhy_not_running  
    */
    public int getWhy_not_running() {
            return why_not_running;
    } 
    /**
    * CMP field setter
    * @param why_not_running the new value for the why_not_running field
    * @see WfActivityBean#setWhy_not_running
    */
    public void setWhy_not_running(int why_not_running) {
        ejbContext.setDirty(true);
        this.why_not_running = why_not_running;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the why_not_running field value
    * @see WfActivityBean#getWhy_not_running  
    */
    public int paGetWhy_not_running() {
            return why_not_running;
    } 
    /**
    * Setter for PAccessor interface
    * @param why_not_running the new value for the why_not_running field
    * @see WfActivityBean#setWhy_not_running
    */
    public void paSetWhy_not_running(int why_not_running) {
        this.why_not_running = why_not_running;
    }
 
    /**
    * Field CMP getter
    * @return return the workflow_state field value
    * @see WfActivityBean#getWorkflow_state  
    */
    public int getWorkflow_state() {
            return workflow_state;
    } 
    /**
    * CMP field setter
    * @param workflow_state the new value for the workflow_state field
    * @see WfActivityBean#setWorkflow_state
    */
    public void setWorkflow_state(int workflow_state) {
        ejbContext.setDirty(true);
        this.workflow_state = workflow_state;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the workflow_state field value
    * @see WfActivityBean#getWorkflow_state  
    */
    public int paGetWorkflow_state() {
            return workflow_state;
    } 
    /**
    * Setter for PAccessor interface
    * @param workflow_state the new value for the workflow_state field
    * @see WfActivityBean#setWorkflow_state
    */
    public void paSetWorkflow_state(int workflow_state) {
        this.workflow_state = workflow_state;
    }
 
    /**
    * Field CMP getter
    * @return return the max_time_checked field value
    * @see WfActivityBean#getMax_time_checked  
    */
    public boolean getMax_time_checked() {
            return max_time_checked;
    } 
    /**
    * CMP field setter
    * @param max_time_checked the new value for the max_time_checked field
    * @see WfActivityBean#setMax_time_checked
    */
    public void setMax_time_checked(boolean max_time_checked) {
        ejbContext.setDirty(true);
        this.max_time_checked = max_time_checked;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the max_time_checked field value
    * @see WfActivityBean#getMax_time_checked  
    */
    public boolean paGetMax_time_checked() {
            return max_time_checked;
    } 
    /**
    * Setter for PAccessor interface
    * @param max_time_checked the new value for the max_time_checked field
    * @see WfActivityBean#setMax_time_checked
    */
    public void paSetMax_time_checked(boolean max_time_checked) {
        this.max_time_checked = max_time_checked;
    }
 
    /**
    * Field CMP getter
    * @return return the how_closed field value
    * @see WfActivityBean#getHow_closed  
    */
    public int getHow_closed() {
            return how_closed;
    } 
    /**
    * CMP field setter
    * @param how_closed the new value for the how_closed field
    * @see WfActivityBean#setHow_closed
    */
    public void setHow_closed(int how_closed) {
        ejbContext.setDirty(true);
        this.how_closed = how_closed;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the how_closed field value
    * @see WfActivityBean#getHow_closed  
    */
    public int paGetHow_closed() {
            return how_closed;
    } 
    /**
    * Setter for PAccessor interface
    * @param how_closed the new value for the how_closed field
    * @see WfActivityBean#setHow_closed
    */
    public void paSetHow_closed(int how_closed) {
        this.how_closed = how_closed;
    }
 
    /**
    * Field CMP getter
    * @return return the start_deadline field value
    * @see WfActivityBean#getStart_deadline  
    */
    public long getStart_deadline() {
            return start_deadline;
    } 
    /**
    * CMP field setter
    * @param start_deadline the new value for the start_deadline field
    * @see WfActivityBean#setStart_deadline
    */
    public void setStart_deadline(long start_deadline) {
        ejbContext.setDirty(true);
        this.start_deadline = start_deadline;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the start_deadline field value
    * @see WfActivityBean#getStart_deadline  
    */
    public long paGetStart_deadline() {
            return start_deadline;
    } 
    /**
    * Setter for PAccessor interface
    * @param start_deadline the new value for the start_deadline field
    * @see WfActivityBean#setStart_deadline
    */
    public void paSetStart_deadline(long start_deadline) {
        this.start_deadline = start_deadline;
    }
 
    /**
    * Field CMP getter
    * @return return the key field value
    * @see WfActivityBean#getKey  
    */
    public String getKey() {
            return key;
    } 
    /**
    * CMP field setter
    * @param key the new value for the key field
    * @see WfActivityBean#setKey
    */
    public void setKey(String key) {
        ejbContext.setDirty(true);
        this.key = key;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the key field value
    * @see WfActivityBean#getKey  
    */
    public String paGetKey() {
            return key;
    } 
    /**
    * Setter for PAccessor interface
    * @param key the new value for the key field
    * @see WfActivityBean#setKey
    */
    public void paSetKey(String key) {
        this.key = key;
    }
 
    /**
    * Field CMP getter
    * @return return the finish field value
    * @see WfActivityBean#getFinish  
    */
    public boolean getFinish() {
            return finish;
    } 
    /**
    * CMP field setter
    * @param finish the new value for the finish field
    * @see WfActivityBean#setFinish
    */
    public void setFinish(boolean finish) {
        ejbContext.setDirty(true);
        this.finish = finish;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the finish field value
    * @see WfActivityBean#getFinish  
    */
    public boolean paGetFinish() {
            return finish;
    } 
    /**
    * Setter for PAccessor interface
    * @param finish the new value for the finish field
    * @see WfActivityBean#setFinish
    */
    public void paSetFinish(boolean finish) {
        this.finish = finish;
    }
 
    /**
    * Field CMP getter
    * @return return the end_time field value
    * @see WfActivityBean#getEnd_time  
    */
    public long getEnd_time() {
            return end_time;
    } 
    /**
    * CMP field setter
    * @param end_time the new value for the end_time field
    * @see WfActivityBean#setEnd_time
    */
    public void setEnd_time(long end_time) {
        ejbContext.setDirty(true);
        this.end_time = end_time;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the end_time field value
    * @see WfActivityBean#getEnd_time  
    */
    public long paGetEnd_time() {
            return end_time;
    } 
    /**
    * Setter for PAccessor interface
    * @param end_time the new value for the end_time field
    * @see WfActivityBean#setEnd_time
    */
    public void paSetEnd_time(long end_time) {
        this.end_time = end_time;
    }
 
    /**
    * Field CMP getter
    * @return return the start_deadline_checked field value
    * @see WfActivityBean#getStart_deadline_checked  
    */
    public boolean getStart_deadline_checked() {
            return start_deadline_checked;
    } 
    /**
    * CMP field setter
    * @param start_deadline_checked the new value for the start_deadline_checked field
    * @see WfActivityBean#setStart_deadline_checked
    */
    public void setStart_deadline_checked(boolean start_deadline_checked) {
        ejbContext.setDirty(true);
        this.start_deadline_checked = start_deadline_checked;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the start_deadline_checked field value
    * @see WfActivityBean#getStart_deadline_checked  
    */
    public boolean paGetStart_deadline_checked() {
            return start_deadline_checked;
    } 
    /**
    * Setter for PAccessor interface
    * @param start_deadline_checked the new value for the start_deadline_checked field
    * @see WfActivityBean#setStart_deadline_checked
    */
    public void paSetStart_deadline_checked(boolean start_deadline_checked) {
        this.start_deadline_checked = start_deadline_checked;
    }
 
    /**
    * Field CMP getter
    * @return return the description field value
    * @see WfActivityBean#getDescription  
    */
    public String getDescription() {
            return description;
    } 
    /**
    * CMP field setter
    * @param description the new value for the description field
    * @see WfActivityBean#setDescription
    */
    public void setDescription(String description) {
        ejbContext.setDirty(true);
        this.description = description;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the description field value
    * @see WfActivityBean#getDescription  
    */
    public String paGetDescription() {
            return description;
    } 
    /**
    * Setter for PAccessor interface
    * @param description the new value for the description field
    * @see WfActivityBean#setDescription
    */
    public void paSetDescription(String description) {
        this.description = description;
    }
 
    /**
    * Field CMP getter
    * @return return the state field value
    * @see WfActivityBean#getState  
    */
    public String getState() {
            return state;
    } 
    /**
    * CMP field setter
    * @param state the new value for the state field
    * @see WfActivityBean#setState
    */
    public void setState(String state) {
        ejbContext.setDirty(true);
        this.state = state;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the state field value
    * @see WfActivityBean#getState  
    */
    public String paGetState() {
            return state;
    } 
    /**
    * Setter for PAccessor interface
    * @param state the new value for the state field
    * @see WfActivityBean#setState
    */
    public void paSetState(String state) {
        this.state = state;
    }
 
    /**
    * Field CMP getter
    * @return return the priority field value
    * @see WfActivityBean#getPriority  
    */
    public short getPriority() {
            return priority;
    } 
    /**
    * CMP field setter
    * @param priority the new value for the priority field
    * @see WfActivityBean#setPriority
    */
    public void setPriority(short priority) {
        ejbContext.setDirty(true);
        this.priority = priority;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the priority field value
    * @see WfActivityBean#getPriority  
    */
    public short paGetPriority() {
            return priority;
    } 
    /**
    * Setter for PAccessor interface
    * @param priority the new value for the priority field
    * @see WfActivityBean#setPriority
    */
    public void paSetPriority(short priority) {
        this.priority = priority;
    }
 
    /**
    * Field CMP getter
    * @return return the name field value
    * @see WfActivityBean#getName  
    */
    public String getName() {
            return name;
    } 
    /**
    * CMP field setter
    * @param name the new value for the name field
    * @see WfActivityBean#setName
    */
    public void setName(String name) {
        ejbContext.setDirty(true);
        this.name = name;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the name field value
    * @see WfActivityBean#getName  
    */
    public String paGetName() {
            return name;
    } 
    /**
    * Setter for PAccessor interface
    * @param name the new value for the name field
    * @see WfActivityBean#setName
    */
    public void paSetName(String name) {
        this.name = name;
    }
 
    /**
    * Field CMP getter
    * @return return the creation_time field value
    * @see WfActivityBean#getCreation_time  
    */
    public long getCreation_time() {
            return creation_time;
    } 
    /**
    * CMP field setter
    * @param creation_time the new value for the creation_time field
    * @see WfActivityBean#setCreation_time
    */
    public void setCreation_time(long creation_time) {
        ejbContext.setDirty(true);
        this.creation_time = creation_time;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the creation_time field value
    * @see WfActivityBean#getCreation_time  
    */
    public long paGetCreation_time() {
            return creation_time;
    } 
    /**
    * Setter for PAccessor interface
    * @param creation_time the new value for the creation_time field
    * @see WfActivityBean#setCreation_time
    */
    public void paSetCreation_time(long creation_time) {
        this.creation_time = creation_time;
    }
 
    /**
    * Field CMP getter
    * @return return the start_time field value
    * @see WfActivityBean#getStart_time  
    */
    public long getStart_time() {
            return start_time;
    } 
    /**
    * CMP field setter
    * @param start_time the new value for the start_time field
    * @see WfActivityBean#setStart_time
    */
    public void setStart_time(long start_time) {
        ejbContext.setDirty(true);
        this.start_time = start_time;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the start_time field value
    * @see WfActivityBean#getStart_time  
    */
    public long paGetStart_time() {
            return start_time;
    } 
    /**
    * Setter for PAccessor interface
    * @param start_time the new value for the start_time field
    * @see WfActivityBean#setStart_time
    */
    public void paSetStart_time(long start_time) {
        this.start_time = start_time;
    }
 
    /**
    * Field CMP getter
    * @return return the duration field value
    * @see WfActivityBean#getDuration  
    */
    public long getDuration() {
            return duration;
    } 
    /**
    * CMP field setter
    * @param duration the new value for the duration field
    * @see WfActivityBean#setDuration
    */
    public void setDuration(long duration) {
        ejbContext.setDirty(true);
        this.duration = duration;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the duration field value
    * @see WfActivityBean#getDuration  
    */
    public long paGetDuration() {
            return duration;
    } 
    /**
    * Setter for PAccessor interface
    * @param duration the new value for the duration field
    * @see WfActivityBean#setDuration
    */
    public void paSetDuration(long duration) {
        this.duration = duration;
    }
 
    /**
    * Field CMP getter
    * @return return the end_deadline_checked field value
    * @see WfActivityBean#getEnd_deadline_checked  
    */
    public boolean getEnd_deadline_checked() {
            return end_deadline_checked;
    } 
    /**
    * CMP field setter
    * @param end_deadline_checked the new value for the end_deadline_checked field
    * @see WfActivityBean#setEnd_deadline_checked
    */
    public void setEnd_deadline_checked(boolean end_deadline_checked) {
        ejbContext.setDirty(true);
        this.end_deadline_checked = end_deadline_checked;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the end_deadline_checked field value
    * @see WfActivityBean#getEnd_deadline_checked  
    */
    public boolean paGetEnd_deadline_checked() {
            return end_deadline_checked;
    } 
    /**
    * Setter for PAccessor interface
    * @param end_deadline_checked the new value for the end_deadline_checked field
    * @see WfActivityBean#setEnd_deadline_checked
    */
    public void paSetEnd_deadline_checked(boolean end_deadline_checked) {
        this.end_deadline_checked = end_deadline_checked;
    }
 
    /**
    * Field CMP getter
    * @return return the min_time field value
    * @see WfActivityBean#getMin_time  
    */
    public long getMin_time() {
            return min_time;
    } 
    /**
    * CMP field setter
    * @param min_time the new value for the min_time field
    * @see WfActivityBean#setMin_time
    */
    public void setMin_time(long min_time) {
        ejbContext.setDirty(true);
        this.min_time = min_time;
    } 
    /**
    * Field getter for PAccessor interface
    * @return return the min_time field value
    * @see WfActivityBean#getMin_time  
    */
    public long paGetMin_time() {
            return min_time;
    } 
    /**
    * Setter for PAccessor interface
    * @param min_time the new value for the min_time field
    * @see WfActivityBean#setMin_time
    */
    public void paSetMin_time(long min_time) {
        this.min_time = min_time;
    }
 

    /**
     * Load the CMR field named _manager.
     * The field is loaded only if it is null.
     * @throws EJBException if the load throws an exception.
     */
    private void loadCMR_manager()
    {
      // The reference is resolved once, then cached. If _managerPName is null or null-valued,
      // getPObject returns null and _manager stays null, so the lookup is tried again on every
      // call.
      if(_manager == null)
      {
        try
        {
          _manager = (WfActivityMgrLocal)this.getPObject(_managerPName,true);
        }
        catch(PException e)
        {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e); 
          throw new EJBException("Impossible to load the reference",e);
        }
      }
    }
    
    /**
    * Clears the activities field of the instance set on the field _manager,
    * then sets to null the cmr field _manager
    * @throws RemoveException if an exception occurs while removing the manager
    */
    private void clear_manager() throws RemoveException
    {
      // The manager has to be loaded before it is cleared. Otherwise a manager known only by its
      // PName would keep its activities.
      this.loadCMR_manager();
      if (_manager != null) {
         ((JOnASWfActivityMgrCoherenceHelper)_manager).jonasSet_activities(null);
      }
      ejbContext.setDirty(true);
      _managerPName = null;
      _manager = null;
    }
    /**
    * CMR field getter
    * The field is loaded on the first call to getter.
    * @return the WfActivityMgrLocal instance
    * @see WfActivityBean#get_manager  
    */
    public WfActivityMgrLocal get_manager()
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"_manager=" + _manager);   
      TraceEjb.coherence.log(BasicLevel.DEBUG,"_managerPName=" + _managerPName);   
      if (_managerPName != null) 
          TraceEjb.interp.log(BasicLevel.DEBUG,"_managerPName.isNull(): " + _managerPName.isNull());
      this.loadCMR_manager();
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + _manager);   
      return _manager;
    }
    /**
    * CMR field setter
    * The field is loaded before to change value.
    * This setter establishes the coherence between this object and manager:
    * removes this instance of WfActivity from the activities of the old manager
    * and adds it to the activities of the new manager.
    * @param manager the new WfActivityMgrLocal instance for the field _manager
    * @see WfActivityBean#set_manager
    */
    public void set_manager(WfActivityMgrLocal manager)
    {
      // The manager is loaded first so the old manager can be unlinked from this activity.
      this.loadCMR_manager();
      // Passing null always runs the unlink path, even when there is already no manager. An equal
      // manager changes nothing.
      if (manager == null || !manager.equals(_manager)) {
        try {
          // The other side of the relation is updated with this bean's local object, so both sides
          // stay consistent.
          JOnASWfActivityCoherenceHelper me = (JOnASWfActivityCoherenceHelper)ejbContext.get2EJBLocalObject();
          if (_manager != null)
             ((JOnASWfActivityMgrCoherenceHelper)_manager).jonasRemove_activities(me);
          if (manager != null)
             ((JOnASWfActivityMgrCoherenceHelper)manager).jonasAdd_activities(me);
        } 
        catch(NoSuchObjectLocalException e)
        {
          // A NoSuchObjectLocalException here means the local object for this bean is gone. It is
          // reported as a bad argument, and neither the field nor the dirty flag is changed.
          throw new IllegalArgumentException(e.getMessage());
        }
        ejbContext.setDirty(true);
        // The stale PName is dropped. paGet_manager will rebuild it from the new object when the
        // bean is written.
        _managerPName = null;
        _manager = manager;
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: _manager=" + _manager);
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: _managerPName=" + _managerPName);
    }
    /**
    * PField getter
    * fetches an instance of the PName class representing the manager, that is a PName.
    * If the pname is null and the cmr field not, then creates and returns a PName for the cmr field value.
    * If the cmr field not exists, then creates a null PName.
    * @return the PName of the field
    * @throws PExceptionIO if an IO error occurs while getting the PName
    */
    public PName paGet_manager(Object context)
    throws org.objectweb.jorm.api.PExceptionIO
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"_managerPName=" + _managerPName);   
      TraceEjb.coherence.log(BasicLevel.DEBUG,"_manager=" + _manager);   
      // Before the PName is built, one of three cases holds. If the manager is loaded, its own
      // PName is used. If there is no manager, the coder's null PName is used, so a write always
      // receives a non-null name.
      if (_managerPName == null) {
        if (_manager != null)
          _managerPName = ((PObject)_manager).getPName();
        else
          _managerPName = (PName)factory.getPNameCoder("_manager").getNull();
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + _managerPName);   
      return _managerPName;
    }
 
    /**
    * PField setter
    * sets the pname and the instance to null
    * The pname will be used to find the reference
    * @param manager the PName instance to set
    * @throws PExceptionIO if an IO error occurs while setting the PName
    */
    public void paSet_manager(PName manager, Object context)
      throws org.objectweb.jorm.api.PExceptionIO
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      // The cached object is dropped. The next access resolves the new PName lazily.
      _manager = null;
      _managerPName = manager;
      TraceEjb.coherence.log(BasicLevel.DEBUG, "_managerPName: " + _managerPName);
      if (_managerPName != null)
          TraceEjb.coherence.log(BasicLevel.DEBUG, "_managerPName.isNull(): " + _managerPName.isNull());
    }
 
 
    /**
    * Getter for CMR field coherence
    * loads the field if needed
    * @return an instance of JOnASWfActivityMgrCoherenceHelper
    */
    public JOnASWfActivityMgrCoherenceHelper jonasGet_manager()
    {
      this.loadCMR_manager();
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + _manager);   
      return (JOnASWfActivityMgrCoherenceHelper)_manager;
    }
    /**
    * Setter for CMR field coherence
    * sets the field to the given value and the pname to null
    * @param obj the new instance of a JOnASWfActivityMgrCoherenceHelper to set as CMR field element for the field _manager
    */
    public void jonasSet_manager(JOnASWfActivityMgrCoherenceHelper obj)
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      // This is called by the other side of the relation. It only sets the field, with no
      // callback, so the two sides do not call each other in a loop.
      if (obj == null || !obj.equals(_manager)) {
        ejbContext.setDirty(true);
        _managerPName = null;
        _manager = (WfActivityMgrLocal)obj;
      }
    }
    /**
     * Load the CMR field named container.
     * The field is loaded only if it is null.
     * @throws EJBException if the load throws an exception.
     */
    private void loadCMRContainer()
    {
      if(container == null)
      {
        try
        {
          container = (WfProcessLocal)this.getPObject(containerPName,true);
        }
        catch(PException e)
        {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e); 
          throw new EJBException("Impossible to load the reference",e);
        }
      }
    }
    
    /**
    * Clears the steps field of the instance set on the field container,
    * then sets to null the cmr field container
    * @throws RemoveException if an exception occurs while removing the container
    */
    private void clearContainer() throws RemoveException
    {
      this.loadCMRContainer();
      if (container != null) {
         ((JOnASWfProcessCoherenceHelper)container).jonasSetSteps(null);
      }
      ejbContext.setDirty(true);
      containerPName = null;
      container = null;
    }
    /**
    * CMR field getter
    * The field is loaded on the first call to getter.
    * @return the WfProcessLocal instance
    * @see WfActivityBean#getContainer  
    */
    public WfProcessLocal getContainer()
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"container=" + container);   
      TraceEjb.coherence.log(BasicLevel.DEBUG,"containerPName=" + containerPName);   
      if (containerPName != null) 
          TraceEjb.interp.log(BasicLevel.DEBUG,"containerPName.isNull(): " + containerPName.isNull());
      this.loadCMRContainer();
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + container);   
      return container;
    }
    /**
    * CMR field setter
    * The field is loaded before to change value.
    * This setter establishes the coherence between this object and container:
    * removes this instance of WfActivity from the steps of the old container
    * and adds it to the steps of the new container.
    * @param container the new WfProcessLocal instance for the field container
    * @see WfActivityBean#setContainer
    */
    public void setContainer(WfProcessLocal container)
    {
      this.loadCMRContainer();
      // Passing null always runs the unlink path. An equal container changes nothing.
      if (container == null || !container.equals(this.container)) {
        try {
          // The old container removes this activity from its steps and the new one adds it, using
          // this bean's local object.
          JOnASWfActivityCoherenceHelper me = (JOnASWfActivityCoherenceHelper)ejbContext.get2EJBLocalObject();
          if (this.container != null)
             ((JOnASWfProcessCoherenceHelper)this.container).jonasRemoveSteps(me);
          if (container != null)
             ((JOnASWfProcessCoherenceHelper)container).jonasAddSteps(me);
        } 
        catch(NoSuchObjectLocalException e)
        {
          throw new IllegalArgumentException(e.getMessage());
        }
        ejbContext.setDirty(true);
        containerPName = null;
        this.container = container;
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: container=" + this.container);
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: containerPName=" + containerPName);
    }
    /**
    * PField getter
    * fetches an instance of the PName class representing the container, that is a PName.
    * If the pname is null and the cmr field not, then creates and returns a PName for the cmr field value.
    * If the cmr field not exists, then creates a null PName.
    * @return the PName of the field
    * @throws PExceptionIO if an IO error occurs while getting the PName
    */
    public PName paGetContainer(Object context)
    throws org.objectweb.jorm.api.PExceptionIO
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"containerPName=" + containerPName);   
      TraceEjb.coherence.log(BasicLevel.DEBUG,"container=" + container);   
      // This builds the PName the same way paGet_manager does. An absent container gets the
      // coder's null PName.
      if (containerPName == null) {
        if (container != null)
          containerPName = ((PObject)container).getPName();
        else
          containerPName = (PName)factory.getPNameCoder("container").getNull();
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + containerPName);   
      return containerPName;
    }
 
    /**
    * PField setter
    * sets the pname and the instance to null
    * The pname will be used to find the reference
    * @param container the PName instance to set
    * @throws PExceptionIO if an IO error occurs while setting the PName
    */
    public void paSetContainer(PName container, Object context)
      throws org.objectweb.jorm.api.PExceptionIO
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      this.container = null;
      this.containerPName = container;
      TraceEjb.coherence.log(BasicLevel.DEBUG, "containerPName: " + containerPName);
      if (containerPName != null)
          TraceEjb.coherence.log(BasicLevel.DEBUG, "containerPName.isNull(): " + containerPName.isNull());
    }
 
 
    /**
    * Getter for CMR field coherence
    * loads the field if needed
    * @return an instance of JOnASWfProcessCoherenceHelper
    */
    public JOnASWfProcessCoherenceHelper jonasGetContainer()
    {
      this.loadCMRContainer();
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + container);   
      return (JOnASWfProcessCoherenceHelper)container;
    }
    /**
    * Setter for CMR field coherence
    * sets the field to the given value and the pname to null
    * @param obj the new instance of a JOnASWfProcessCoherenceHelper to set as CMR field element for the field container
    */
    public void jonasSetContainer(JOnASWfProcessCoherenceHelper obj)
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      // Only this field is set, with no callback to the container. This avoids infinite recursion
      // when the container side sets the relation.
      if (obj == null || !obj.equals(container)) {
        ejbContext.setDirty(true);
        containerPName = null;
        container = (WfProcessLocal)obj;
      }
    }
    /**
     * Load the multivalued CMR field named assignments.
     * The field is loaded only if the loaded value is false.
     * @throws EJBException if the load throws an exception.
     */
    private void loadGCAssignments()
    {
      // The gen class is filled from assignmentsPName once after each ejbLoad. If the read fails,
      // the flag stays false and the read is retried on the next access.
      if(assignmentsloaded == false)
      {
        try
        {
          assignments.read(assignmentsPName,null); 
          assignmentsloaded = true;
        }
        catch(org.objectweb.jorm.api.PException e)
        {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the CMR field",e); 
          throw new EJBException("Impossible to load the CMR field",e);
        }
      }
    }
    
    /**
    * CMR field getter
    * The field is loaded on the first call to getter.
    * @return A Collection instance for the field assignments. This collection is kept by a GenClass instance.
    * @see WfActivityBean#getAssignments  
    */
    public Collection getAssignments()
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"assignments=" + assignments);   
      TraceEjb.coherence.log(BasicLevel.DEBUG,"assignmentsPName=" + assignmentsPName);   
      if (assignmentsPName != null) 
          TraceEjb.interp.log(BasicLevel.DEBUG,"assignmentsPName.isNull(): " + assignmentsPName.isNull());
      loadGCAssignments();
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + assignments);   
      return assignments;
    }
    /**
    * CMR field setter
    * The field is loaded before to change value.
    * Replaces the content of the field assignments by the given elements.
    * @param assignments the new Collection instance for the field assignments
    * @see WfActivityBean#setAssignments
    */
    public void setAssignments(Collection assignments)
    {
      // A multivalued relation cannot be set to null. Use an empty collection to clear it.
      if (assignments == null) {
        throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
      }
      this.loadGCAssignments();
      // If the caller passes the very same Set, nothing is done. Clearing first and then copying
      // from itself would empty it.
      if (assignments != this.assignments) {
        ejbContext.setDirty(true);
        this.assignments.clear();
        for(Iterator i = assignments.iterator();i.hasNext();) {
          // The plain add goes through the listener, so the inverse side of each assignment is
          // updated as well.
          this.assignments.add(i.next());
        }
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: assignments=" + this.assignments);
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: assignmentsPName=" + assignmentsPName);
    }
    /**
    * PField getter
    * fetches an instance of the PName class representing the assignments, that is a PName if it not yet exists.
    * @param context an object describing the calling context
    * @return the PName of the field
    * @throws PExceptionIO if an IO error occurs while getting the PName
    */
    public PName paGetAssignments(Object context)
    throws org.objectweb.jorm.api.PExceptionIO
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"assignmentsPName=" + assignmentsPName);    
      TraceEjb.coherence.log(BasicLevel.DEBUG,"assignments=" + assignments);   
      // The PName is built lazily by exporting the gen class binding under this bean's own PName.
      if(assignmentsPName == null) {
        try {
          assignmentsPName = ((PNamingContext)factory.getPNameCoder("assignments")).export(context,assignments.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName());
        }
        catch(org.objectweb.jorm.api.PExceptionIO e) {
         // An IO failure is rethrown as is. Any other PException is wrapped, because this method
         // can only declare PExceptionIO.
         throw e;
        }
        catch(org.objectweb.jorm.api.PException pe) {
         throw new org.objectweb.jorm.api.PExceptionIO(pe,"Impossible to fetch a PName of the 'assignments' field");
        }
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + assignmentsPName);   
      return assignmentsPName;
    }
    /**
    * PField setter
    * @param assignments the PName instance to set
    * @param context an object describing the calling context
    * @throws PExceptionIO if an IO error occurs while setting the PName
    */
    public void paSetAssignments(PName assignments, Object context)
      throws org.objectweb.jorm.api.PExceptionIO
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      this.assignmentsPName = assignments;
      TraceEjb.coherence.log(BasicLevel.DEBUG, "assignmentsPName: " + assignmentsPName);
      if (assignmentsPName != null)
          TraceEjb.coherence.log(BasicLevel.DEBUG, "assignmentsPName.isNull(): " + assignmentsPName.isNull());
    }
 
    /**
    * Getter for CMR field coherence
    * loads the field if needed
    * @return the assignments collection
    */
    public Collection jonasGetAssignments()
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + assignments);       
      this.loadGCAssignments();
      return this.assignments;
    }
    
    /**
    * Setter for CMR field coherence
    * Loads the field if needed and replaces its content by the given elements
    * @param assignments the new value to set as CMR field for the field assignments
    */
    public void jonasSetAssignments(Collection assignments)
    { 
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      // The message differs from setAssignments, but the rule is the same: null is rejected.
      if (assignments == null) {
        throw new IllegalArgumentException("Assign a null value to a relationship");
      }
      this.loadGCAssignments();
      if (assignments != this.assignments) {
        ejbContext.setDirty(true);
        this.assignments.clear();
        for(Iterator i = assignments.iterator(); i.hasNext();) {
          // add(…, false) changes only this side. The caller is the other side of the relation,
          // which has already updated itself.
          this.assignments.add(i.next(), false);
        }
      }
       TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
    
    /**
    * Adds a new element in the field assignments
    * @param elem the element to add
    */
    public void jonasAddAssignments(JOnASWfAssignmentCoherenceHelper elem)
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
      this.loadGCAssignments();
      // The collection is loaded first, so the add is applied to the current persisted content
      // rather than to an unread Set.
      assignments.add(elem,false);
    }
 
    /**
    * Removes an element from the field assignments
    * @param elem the elem to remove
    */
    public void jonasRemoveAssignments(JOnASWfAssignmentCoherenceHelper elem)
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
      this.loadGCAssignments();
      assignments.remove(elem,false);
    }
 
    /**
    * Called after an element has been written; nothing to do.
    * @param elem the written element
    */
    public void jonasElemWrittenAssignments(JOnASWfAssignmentCoherenceHelper elem)
    {
    }
 

    /**
     * Load the multivalued CMR field named tasks.
     * The field is loaded only if the loaded value is false.
     * @throws EJBException if the load throws an exception.
     */
    private void loadGCTasks()
    {
      if(tasksloaded == false)
      {
        try
        {
          tasks.read(tasksPName,null); 
          tasksloaded = true;
        }
        catch(org.objectweb.jorm.api.PException e)
        {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the CMR field",e); 
          throw new EJBException("Impossible to load the CMR field",e);
        }
      }
    }
    
    /**
    * CMR field getter
    * The field is loaded on the first call to getter.
    * @return A Collection instance for the field tasks. This collection is kept by a GenClass instance.
    * @see WfActivityBean#getTasks  
    */
    public Collection getTasks()
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"tasks=" + tasks);   
      TraceEjb.coherence.log(BasicLevel.DEBUG,"tasksPName=" + tasksPName);   
      if (tasksPName != null) 
          TraceEjb.interp.log(BasicLevel.DEBUG,"tasksPName.isNull(): " + tasksPName.isNull());
      loadGCTasks();
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + tasks);   
      return tasks;
    }
    /**
    * CMR field setter
    * The field is loaded before to change value.
    * Replaces the content of the field tasks by the given elements.
    * @param tasks the new Collection instance for the field tasks
    * @see WfActivityBean#setTasks
    */
    public void setTasks(Collection tasks)
    {
      // A null value is rejected. An empty collection clears tasks.
      if (tasks == null) {
        throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
      }
      this.loadGCTasks();
      // If the argument is the same instance as this.tasks, it is left as is. Otherwise clear()
      // would empty the source before the copy.
      if (tasks != this.tasks) {
        ejbContext.setDirty(true);
        this.tasks.clear();
        for(Iterator i = tasks.iterator();i.hasNext();) {
          // The plain add goes through the listener, so each task's inverse side is kept in step.
          this.tasks.add(i.next());
        }
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: tasks=" + this.tasks);
      TraceEjb.coherence.log(BasicLevel.DEBUG,"end: tasksPName=" + tasksPName);
    }
    /**
    * PField getter
    * fetches an instance of the PName class representing the tasks, that is a PName if it not yet exists.
    * @param context an object describing the calling context
    * @return the PName of the field
    * @throws PExceptionIO if an IO error occurs while getting the PName
    */
    public PName paGetTasks(Object context)
    throws org.objectweb.jorm.api.PExceptionIO
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"tasksPName=" + tasksPName);    
      TraceEjb.coherence.log(BasicLevel.DEBUG,"tasks=" + tasks);   
      // The PName is exported under this bean's PName on the first call and cached afterwards.
      if(tasksPName == null) {
        try {
          tasksPName = ((PNamingContext)factory.getPNameCoder("tasks")).export(context,tasks.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName());
        }
        catch(org.objectweb.jorm.api.PExceptionIO e) {
         throw e;
        }
        catch(org.objectweb.jorm.api.PException pe) {
         throw new org.objectweb.jorm.api.PExceptionIO(pe,"Impossible to fetch a PName of the 'tasks' field");
        }
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + tasksPName);   
      return tasksPName;
    }
    /**
    * PField setter
    * @param tasks the PName instance to set
    * @param context an object describing the calling context
    * @throws PExceptionIO if an IO error occurs while setting the PName
    */
    public void paSetTasks(PName tasks, Object context)
      throws org.objectweb.jorm.api.PExceptionIO
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      this.tasksPName = tasks;
      TraceEjb.coherence.log(BasicLevel.DEBUG, "tasksPName: " + tasksPName);
      if (tasksPName != null)
          TraceEjb.coherence.log(BasicLevel.DEBUG, "tasksPName.isNull(): " + tasksPName.isNull());
    }
 
    /**
    * Getter for CMR field coherence
    * loads the field if needed
    * @return the tasks collection
    */
    public Collection jonasGetTasks()
    {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"return " + tasks);       
      this.loadGCTasks();
      return this.tasks;
    }
    
    /**
    * Setter for CMR field coherence
    * Loads the field if needed and replaces its content by the given elements
    * @param tasks the new value to set as CMR field for the field tasks
    */
    public void jonasSetTasks(Collection tasks)
    { 
       TraceEjb.coherence.log(BasicLevel.DEBUG, "");
      if (tasks == null) {
        throw new IllegalArgumentException("Assign a null value to a relationship");
      }
      this.loadGCTasks();
      if (tasks != this.tasks) {
        ejbContext.setDirty(true);
        this.tasks.clear();
        for(Iterator i = tasks.iterator(); i.hasNext();) {
          // add(…, false) skips the inverse update, because that side started this change.
          this.tasks.add(i.next(), false);
        }
      }
       TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
    
    /**
    * Adds a new element in the field tasks
    * @param elem the element to add
    */
    public void jonasAddTasks(JOnASWfTaskCoherenceHelper elem)
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
      this.loadGCTasks();
      tasks.add(elem,false);
    }
 
    /**
    * Removes an element from the field tasks
    * @param elem the elem to remove
    */
    public void jonasRemoveTasks(JOnASWfTaskCoherenceHelper elem)
    {
       TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
      this.loadGCTasks();
      tasks.remove(elem,false);
    }
 
    /**
    * Called after an element has been written; nothing to do.
    * @param elem the written element
    */
    public void jonasElemWrittenTasks(JOnASWfTaskCoherenceHelper elem)
    {
    }
 

    /**
    * Executed just after a bean creation.
    * Executed after ejbCreate.
    * Writes the new instance in the database as soon as possible, so that
    * references to the created bean (CMR fields) can be resolved.
    * 
    * @param process : the parent instance. Can be null
    * @param instanceId : the process instance id
    * @param manager : the manager of this instance. Can be null
    * @param activityKey : the activity key in the process
    * @see WfActivityBean#ejbPostCreate
    */
    public void ejbPostCreate(WfProcessLocal process,String instanceId,WfActivityMgrLocal manager,String activityKey) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");

        // The bean's own ejbPostCreate runs first, so any relations it sets are included in the
        // write below.
        super.ejbPostCreate(process,instanceId,manager,activityKey);   
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object connection = null;
        try 
        {
          connection = factory.getConnection(null);
          // The new row is written right away, so other beans can resolve references to it in this
          // transaction. Clearing the dirty flag afterwards keeps ejbStore from writing the same
          // state twice.
          pb.write(connection,this);
          ejbContext.setDirty(false);
          
        } catch(Exception e) {
              // The innermost PException, MedorException or EJBException cause is logged, so the
              // real database error is visible.
              TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
              throw new EJBException("Failed to create bean: "+getInnerException(e).getMessage());
        }
        finally {
           try {
              if(connection != null)
                factory.releaseConnection(connection);
           }
           catch(Exception e) {
               TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);                   
           }
        }
    }
    
    /**
     * This method resets every field to the Java default, runs the bean's ejbCreate, and then
     * exports the new primary key to get the bean's PName. A reused pooled instance would
     * otherwise carry over state from an earlier entity.
     */
    public PName _ejbCreate(WfProcessLocal process,String instanceId,WfActivityMgrLocal manager,String activityKey)
      throws CreateException
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");   
    
       this.idInstance = null;
       this.max_time = 0L;
       this.while_open = 0;
       this.end_deadline = 0L;
       this.last_state_time = 0L;
       this.idWfActivity = null;
       this.why_not_running = 0;
       this.workflow_state = 0;
       this.max_time_checked = false;
       this.how_closed = 0;
       this.start_deadline = 0L;
       this.key = null;
       this.finish = false;
       this.end_time = 0L;
       this.start_deadline_checked = false;
       this.description = null;
       this.state = null;
       this.priority = 0;
       this.name = null;
       this.creation_time = 0L;
       this.start_time = 0L;
       this.duration = 0L;
       this.end_deadline_checked = false;
       this.min_time = 0L;
       // CMR fields
      this.jonasSet_manager(null); 
      this.jonasSetContainer(null); 
      // reset clears the Set without any inverse updates. The null PName forces a new export under
      // the new key.
      this.assignments.reset();
      this.assignmentsPName = null;
      this.tasks.reset();
      this.tasksPName = null;
 
      // This opens the only window in which setIdWfActivity may assign the primary key. The flag
      // is not set back if ejbCreate throws. setEntityContext and ejbActivate also reset it.
      setPkAllowed = true;
      super.ejbCreate(process,instanceId,manager,activityKey);      
      setPkAllowed = false;
      
      PBinding pb = (PBinding)ejbContext.getEntitySwitch();
      TraceEjb.interp.log(BasicLevel.DEBUG, "pb="+pb);
      Object connection = null;
      try
      {
        connection = factory.getConnection(null);
        // Exporting the primary key creates this bean's PName. An id that was never set shows up
        // as a PExceptionNaming.
        pb.export(connection,JavaType.toObject(this.getIdWfActivity()));
        TraceEjb.interp.log(BasicLevel.DEBUG, "PName="+pb.getPName());
        return pb.getPName();
      }
      catch(PExceptionExistingDSI eid)
      {
        // If the name or data store identifier already exists, a DuplicateKeyException is raised
        // as the EJB contract requires.
        throw new javax.ejb.DuplicateKeyException(eid.getMessage());
      }
      catch(PExceptionExistingName een)
      {
        throw new javax.ejb.DuplicateKeyException(een.getMessage());
      }
      catch(PExceptionNaming np)
      {
        throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfActivity");        
      }       
      catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
        throw new CreateException("Failed to create bean: "+getInnerException(e).getMessage());
      }
      finally 
      {
         try 
         {
            if(connection != null)
              factory.releaseConnection(connection);
         }
         catch(Exception e) 
         {
             TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);                   
         }
      }
    }
    
    public PName ejbFindByPrimaryKey(String key) 
      throws javax.ejb.FinderException 
    { 
      // The local home is used as the key decoder when it exists. Otherwise the remote home is
      // used.
      Coder coder = (Coder)ejbContext.getEntityFactory().getLocalHome();
      if(coder == null)
        coder = (Coder)ejbContext.getEntityFactory().getHome();
      Object connection =null;
      PName name = null;
      try 
      {
        // This turns the String key into a PName. A key that cannot be decoded is reported as a
        // FinderException.
        name = coder.decode(key);
      }
      catch(Exception e) 
      {
        TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:"+key, e);
        throw new FinderException("Failed to decode the primary key:"+key);  
      }
      return ejbFindByPrimaryKey(name);
    }
    
    /**
    @param name The pk value of the object to find.
    @return the pk of the found object.
    @throws FinderException if the search failed.
    */ 
    public PName ejbFindByPrimaryKey(PName name /* key */) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG,name);
      PBinding  pb = (PBinding) ejbContext.getEntitySwitch();
      Object connection =null;
      try {
        connection= factory.getConnection(null);
        pb.bind(name);
        // The binding is undone before the exception is thrown, so a key that was not found does
        // not leave the switch bound to a name that does not exist.
        if(pb.exist(connection) == false)
        {
          TraceEjb.interp.log(BasicLevel.DEBUG, "Object not found in database (ejbFindByPrimaryKey("+name+"))");
          pb.unbind();
          throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+name+"))");
        }
      }
      catch(ObjectNotFoundException one) {
          throw one;
      }
      catch(Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey"+name, getInnerException(e));
          throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
      }
      finally {
          try {
              if(connection != null)
                factory.releaseConnection(connection);
          }
          catch(Exception e) {
              TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);                   
          }        
      }
      return name;
    }
    
    /**
    @param idWfProcess 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindByWfProcess(String idWfProcess) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[1];        
        params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",idWfProcess);

        connection = factory.getConnection(null);
        // Query 10 is the one precompiled for this finder. Its result carries the bean PName in
        // the last column, which is read by getMetaData().getSize().
        tc = factory.evaluate(connection,10,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        // An empty result gives an empty list, never null. The do-while is used because the cursor
        // already sits on the first tuple.
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByWfProcess",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfProcess request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByWfProcess",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfProcess request:"+me.getMessage());  
      }
      finally
      {
        // The tuple collection and the connection are closed separately, so a failure to close one
        // still releases the other. Close errors are only logged.
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByWfProcess",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param idWfActivityMgr 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindByWfActivityMgr(String idWfActivityMgr) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[1];        
        params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",idWfActivityMgr);

        connection = factory.getConnection(null);
        // Query 9 is the precompiled query for this finder. The PName of each match is taken from
        // the last column.
        tc = factory.evaluate(connection,9,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByWfActivityMgr",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfActivityMgr request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByWfActivityMgr",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfActivityMgr request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByWfActivityMgr",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param idInstance : the process instance id
    @param idWfProcess 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindByIdInstanceAndByWfProcessAndNotFinished(String idInstance, String idWfProcess) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[2];        
        params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",idInstance);
        params[1] = new BasicParameterOperand(PTypeSpace.STRING,"?2",idWfProcess);

        connection = factory.getConnection(null);
        // Query 7 takes two parameters, ?1 being the instance id and ?2 the process id. Their
        // order has to match the query.
        tc = factory.evaluate(connection,7,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByIdInstanceAndByWfProcessAndNotFinished",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByIdInstanceAndByWfProcessAndNotFinished request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByIdInstanceAndByWfProcessAndNotFinished",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByIdInstanceAndByWfProcessAndNotFinished request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByIdInstanceAndByWfProcessAndNotFinished",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param idWfProcess 
    @param activityKey : the activity key in the process
    @return the PName of the found object
    @throws FinderException if the search failed.
    */
    public PName ejbFindByWfProcessAndByKey(String idWfProcess, String activityKey) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[2];        
        params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",idWfProcess);
        params[1] = new BasicParameterOperand(PTypeSpace.STRING,"?2",activityKey);

        connection = factory.getConnection(null);
        tc = factory.evaluate(connection,11,(ParameterOperand[])params);
      
        // No result raises ObjectNotFoundException, as single-object finders require.
        if( tc.isEmpty() )
        {
          TraceEjb.interp.log(BasicLevel.DEBUG, "The bean was not found in the support");
          throw new ObjectNotFoundException("The bean was not found in the support");
        }
        
        PName pn = (PName)tc.getTuple().getObject(tc.getMetaData().getSize());
        
        // If there is more than one matching row, this single-object finder fails rather than
        // picking one.
        if( tc.isLast() == false )
          throw new FinderException("There is more than one object in response to the FindByWfProcessAndByKey single-object finder");
                                  
        return pn;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of the finder method FindByWfProcessAndByKey",
          getInnerException(pe));                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfProcessAndByKey request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of the finder method FindByWfProcessAndByKey",
          getInnerException(me));                       
        throw new FinderException("An error is occured during the evaluation of the FindByWfProcessAndByKey request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByWfProcessAndByKey",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param coefDelay 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindNotFinishedOnTime(long coefDelay) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[1];        
        // The parameter is typed LONG to match ?1 in query 15. Passing it as any other type would
        // not match.
        params[0] = new BasicParameterOperand(PTypeSpace.LONG,"?1",coefDelay);

        connection = factory.getConnection(null);
        tc = factory.evaluate(connection,15,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindNotFinishedOnTime",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotFinishedOnTime request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindNotFinishedOnTime",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotFinishedOnTime request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindNotFinishedOnTime",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param curDate 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindFinishedEarlier(long curDate) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[1];        
        params[0] = new BasicParameterOperand(PTypeSpace.LONG,"?1",curDate);

        connection = factory.getConnection(null);
        // Query 13 is evaluated with curDate as its only LONG parameter.
        tc = factory.evaluate(connection,13,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindFinishedEarlier",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedEarlier request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindFinishedEarlier",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedEarlier request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindFinishedEarlier",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param minTime 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindFinishedTooLate(long minTime) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[1];        
        params[0] = new BasicParameterOperand(PTypeSpace.LONG,"?1",minTime);

        connection = factory.getConnection(null);
        // Query 14 is evaluated with minTime as its only LONG parameter.
        tc = factory.evaluate(connection,14,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindFinishedTooLate",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedTooLate request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindFinishedTooLate",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedTooLate request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindFinishedTooLate",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    @param minTime 
    @return the PNames of the found objects
    @throws FinderException if the search failed.
    */
    public Collection ejbFindFinishedBeforeMinTime(long minTime) 
      throws javax.ejb.FinderException 
    {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      TupleCollection tc = null;
      Object connection =null;
      try
      {
        BasicParameterOperand[] params = new BasicParameterOperand[1];        
        params[0] = new BasicParameterOperand(PTypeSpace.LONG,"?1",minTime);

        connection = factory.getConnection(null);
        // Query 12 is evaluated with minTime as its only LONG parameter.
        tc = factory.evaluate(connection,12,(ParameterOperand[])params);
      
        ArrayList al = new ArrayList();
        if( !tc.isEmpty() ) {
          do 
          {
              al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          }while(tc.next());
        }          

        return al;
      }
      catch(PException pe)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindFinishedBeforeMinTime",
          pe);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedBeforeMinTime request:"+pe.getMessage());  
      }
      catch(MedorException me)
      {
        TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindFinishedBeforeMinTime",
          me);                       
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedBeforeMinTime request:"+me.getMessage());  
      }
      finally
      {
        if(tc != null)
        {
          try
          {
            tc.close();
          }
          catch(Exception e)
          {
            TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindFinishedBeforeMinTime",e);
          }
        }
        if(connection != null)
        {
          try
          {
            factory.releaseConnection(connection);
          }
          catch(Exception e) 
          {
            TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
          }
        }
      }
    }
   
    /**
    Stores the context and, on the first call, initializes the factory and
    the gen classes of the multivalued CMR fields.
    @param context The entity instance's context.
    @see WfActivityBean#setEntityContext(javax.ejb.EntityContext)
    */
    public void setEntityContext(javax.ejb.EntityContext context)
    {
      // The primary key lock is closed for this pooled instance before it is used.
      this.setPkAllowed = false;
      this.ejbContext = (JEntityContext)context;
      // The factory and the gen classes are built only once per instance. Later context changes
      // only replace ejbContext.
      if (this.factory == null) {
        this.factory = (MedorFactory) ejbContext.getEntityFactory();
        Object connection = null;
         this.assignments = new Set();
         PClassMapping cmAssignments = factory.getGenClassMapping("assignments");
         assignments.setPClassMapping(cmAssignments);
            // The listener lets changes to the collection reach the inverse relation on each
            // assignment.
            this.assignments.setListener(new assignmentsOfWfActivityListener(this));
            try {
               assignments.setPBinding(cmAssignments.createPBinding());
            }        
            catch(PException pe) {
              TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to create a PBinding for the relation assignments", pe);
              // If no binding can be created, the instance is unusable, so the error is raised as
              // a system exception.
              throw new EJBException("Impossible to create a PBinding for the relation assignments",pe);
            }      
         this.tasks = new Set();
         PClassMapping cmTasks = factory.getGenClassMapping("tasks");
         tasks.setPClassMapping(cmTasks);
            this.tasks.setListener(new tasksOfWfActivityListener(this));
            try {
               tasks.setPBinding(cmTasks.createPBinding());
            }        
            catch(PException pe) {
              TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to create a PBinding for the relation tasks", pe);
              throw new EJBException("Impossible to create a PBinding for the relation tasks",pe);
            }      
      }
      // The superclass gets the context only after the factory and Sets exist, so its own setup
      // can use the accessors.
      super.setEntityContext(context);
    }
    
    /**
    @see WfActivityBean#ejbActivate()
    */
    public void ejbActivate()
    {
      // Activation is a second point where the primary key lock is closed.
      this.setPkAllowed = false;
      super.ejbActivate();
    }
    
    /**
    Reads the bean state from the database within the current transaction.
    @see WfActivityBean#ejbLoad()
    */
    public void ejbLoad() {
      Object connection = null;
      PBinding pb = (PBinding)ejbContext.getEntitySwitch();
      try 
      {
        connection = factory.getConnection(null);
        // The binding is bound to this instance's primary key before reading, so the read fills
        // this bean and no other.
        pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
        Transaction tx = null;
        try 
        {
          // If the current transaction cannot be obtained, the error is logged and the read goes
          // on with a null transaction.
          tx = factory.getTransactionManager().getTransaction();
        } 
        catch (javax.transaction.SystemException se) 
        {
          TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", se);
        }              
        pb.read(connection,this,tx);
        // The multivalued relations are marked as unread. The newly read PNames are used the next
        // time they are accessed.
        this.assignmentsloaded = false;
        this.tasksloaded = false;
        // The read fills fields only through the pa* setters, so the bean is now clean.
        ejbContext.setDirty(false);
      }
      catch(Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to load",getInnerException(e)); 
        throw new EJBException(getInnerException(e));      
      }
      finally {
         try {
            if(connection != null)
              factory.releaseConnection(connection);
         }
         catch(Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);                   
         }        
      }
      // The bean's ejbLoad runs after the persistent state is in place, so it sees current values.
      super.ejbLoad();
    }

    public void ejbStore() {
      // The bean's ejbStore runs first, so setters it calls are part of this write.
      super.ejbStore();
      // Nothing is written unless the scalar fields or one of the relation Sets changed.
      if( ejbContext.isDirty() || assignments.gcIsModified() || tasks.gcIsModified() ) {
        Object connection = null;
        PName pn = null;
        TraceEjb.interp.log(BasicLevel.DEBUG, ""); 
        try 
        {
          // The bean row is written only when the dirty flag is set. Relation-only changes skip
          // this and use their own connection.
          if( ejbContext.isDirty() ) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
            connection = factory.getConnection(null);         
            PBinding pb = (PBinding)ejbContext.getEntitySwitch();
            pn = (PName)((JEntitySwitch)pb).getPrimaryKey();
            pb.bind(pn);
            pb.write(connection,this);
            ejbContext.setDirty(false);
          }
          if( assignments.gcIsModified() ) {
            // If a relation Set has no name yet, it is exported under the bean's primary key
            // before its first write.
            if(assignmentsPName == null) {
              if (pn==null) 
                pn = (PName)((JEntitySwitch)ejbContext.getEntitySwitch()).getPrimaryKey();
              try {
                assignmentsPName = ((PNamingContext)factory.getPNameCoder("assignments")).export(connection,assignments.gcGetPBinding(),pn);
              }
              catch(org.objectweb.jorm.api.PExceptionIO e) {
    	        throw e;
              }
              catch(org.objectweb.jorm.api.PException pe) {
      	        throw new org.objectweb.jorm.api.PExceptionIO(pe,"Impossible to fetch a PName of the 'assignments' field");
              }
            }
            TraceEjb.interp.log(BasicLevel.DEBUG, "Store the gen class assignments");
            // A connection is opened here if the bean row write did not already open one.
            if(connection == null)
              connection = factory.getConnection(null);          
            assignments.write(assignmentsPName,connection);
          }
          if( tasks.gcIsModified() ) {
            if(tasksPName == null) {
              if (pn==null) 
                pn = (PName)((JEntitySwitch)ejbContext.getEntitySwitch()).getPrimaryKey();
              try {
                tasksPName = ((PNamingContext)factory.getPNameCoder("tasks")).export(connection,tasks.gcGetPBinding(),pn);
              }
              catch(org.objectweb.jorm.api.PExceptionIO e) {
    	        throw e;
              }
              catch(org.objectweb.jorm.api.PException pe) {
      	        throw new org.objectweb.jorm.api.PExceptionIO(pe,"Impossible to fetch a PName of the 'tasks' field");
              }
            }
            TraceEjb.interp.log(BasicLevel.DEBUG, "Store the gen class tasks");
            if(connection == null)
              connection = factory.getConnection(null);          
            tasks.write(tasksPName,connection);
          }
        } catch(Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to store",getInnerException(e)); 
          // Any store failure rolls back as a system exception and keeps the original exception.
          throw new EJBException(e);
        }
        finally {
          try {
            if(connection != null)
              factory.releaseConnection(connection);
          }
          catch(Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);                   
          }       
        }
      }
    }
    
    /**
     * This guards against reentry. Removing the relations can call back into ejbRemove on this
     * same instance.
     */
    private boolean ejbRemoveCalled = false;
    
    /**
     * Removes the bean: clears its CMR fields, then deletes the bean and
     * its multivalued CMR fields from the database.
     * Reentrant calls during the removal return immediately.
     *@throws RemoveException if an error occurs while deleting.
     */
    public void ejbRemove()
      throws RemoveException
    {
      // A nested call made while relations are being cleared returns right away, so removal never
      // loops.
      if (ejbRemoveCalled) {
         return;
      }
      ejbRemoveCalled = true;
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      // The bean's own removal logic runs while its relations are still in place.
      super.ejbRemove();

      // The plain setters are used so that the manager and container also drop this activity from
      // their collections.
      this.set_manager(null); 
      this.setContainer(null); 
      this.loadGCAssignments();
      // gcClear(true) empties each Set and also updates the inverse side of every element.
      assignments.gcClear(true); 
      this.loadGCTasks();
      tasks.gcClear(true); 
      // The guard is released before the database steps. If the delete below fails, a later
      // ejbRemove can still run.
      ejbRemoveCalled = false;
      
      PBinding pb = (PBinding)ejbContext.getEntitySwitch();   
      Object connection = null; 
      try 
      {
        connection = factory.getConnection(null);
        PName pn = (PName)((JEntitySwitch)pb).getPrimaryKey();
        TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean "+pn);        
        pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
        // unexport followed by write deletes the bean's row.
        pb.unexport(connection);
        pb.write(connection,this);
        
          TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the multivalued CMR assignments");
          if(this.assignmentsPName == null) {
            // A Set that has never been named gets a PName anyway, so that its unexport and write
            // can delete it.
            this.assignmentsPName = ((PNamingContext)factory.getPNameCoder("assignments")).export(connection,assignments.gcGetPBinding(),pn);
          }
          PBinding pbmn = (PBinding)this.assignments.gcGetPBinding();
          pbmn.bind(assignmentsPName);
          pbmn.unexport(connection);
          this.assignments.write(assignmentsPName,connection);
          
          TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the multivalued CMR tasks");
          if(this.tasksPName == null) {
            this.tasksPName = ((PNamingContext)factory.getPNameCoder("tasks")).export(connection,tasks.gcGetPBinding(),pn);
          }
          PBinding pbTasks = (PBinding)this.tasks.gcGetPBinding();
          pbTasks.bind(tasksPName);
          pbTasks.unexport(connection);
          this.tasks.write(tasksPName,connection);
          
        // The instance is now gone, so nothing is left for ejbStore to write.
        ejbContext.setDirty(false);
      }
      catch(Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to remove", getInnerException(e));
        throw new RemoveException(e.getMessage());
      }
      finally {
         try {
            if( connection != null )
              factory.releaseConnection(connection);
         }
         catch( Exception e ) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection", e);                   
         }
      }
    }

    /** Select method ejbSelectIsMemberofAssignment:
     * returns the single assignment matching the given ids.
     */
     public WfAssignmentLocal ejbSelectIsMemberofAssignment(String idAssignment,String idparticipant) 
       throws FinderException 
     {
       TraceEjb.interp.log(BasicLevel.DEBUG, "");
       TupleCollection tc = null;
       Object connection = null;
           
       try {
         BasicParameterOperand[] params = new BasicParameterOperand[2];        
         params[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",idAssignment);
         params[1] = new BasicParameterOperand(PTypeSpace.STRING,"?2",idparticipant);

         connection=factory.getConnection(null);
         // Query 5 gets idAssignment as ?1 and idparticipant as ?2.
         tc = factory.evaluate(connection,5,(ParameterOperand[])params);

         if( tc.isEmpty() ) {
           TraceEjb.interp.log(BasicLevel.DEBUG, "No value was not found in the support");
           throw new ObjectNotFoundException("No value was not found in the support");
         }
         
         // The last column holds the assignment PName. It is resolved through the local home.
         WfAssignmentLocal wantedBeanInterface = (WfAssignmentLocal) this.getPObject((PName) tc.getTuple().getObject(tc.getMetaData().getSize()),true);
         // More than one match is an error for this single-value select.
         if(tc.isLast() == false) {
           throw new FinderException("There is more than one value in response to the ejbSelectIsMemberofAssignment single-value ejbSelect"); 
         }
         return wantedBeanInterface;
       }
       catch(PException pe) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofAssignment", pe);                               
         throw new FinderException("An error is occured during the evaluation of the ejbSelectIsMemberofAssignment request:"+pe.getMessage());  
       }
       catch(MedorException me) {
         TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofAssignment", getInnerException(me));                               
         throw new FinderException("An error is occured during the evaluation of the ejbSelectIsMemberofAssignment request:"+me.getMessage());  
       }
       finally {
         if(tc != null) {
           try {
             tc.close();
           }
           catch(Exception e) {
             TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method ejbSelectIsMemberofAssignment",e);
           }
         }
         if(connection != null) {
           try {
             factory.releaseConnection(connection);
           }
           catch(Exception e) {
             TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e); 
           }
         }
       }
     }

    private Object getPObject(PName pname, boolean isLocal) throws org.objectweb.jorm.api.PException {
       TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:"+pname);
       // A null reference and a null-valued PName both resolve to null without a lookup.
       if ((pname != null) && !pname.isNull()) {
         org.objectweb.jorm.naming.api.PNameManager pnameManager = pname.getPNameManager();
         // The owning entity factory is found through the PName's manager, so the object is taken
         // from the target bean's home and not this one.
         JEntityFactory ef = (JEntityFactory)((org.objectweb.jorm.naming.api.PBinder)pnameManager).getBinderClassMapping();
         if (isLocal) {
           PObjectHome home = (PObjectHome)ef.getLocalHome();
           return (Object)home.getPObject(pname);
         }
         else {
           PObjectHome home = (PObjectHome)ef.getHome();
           return (Object)home.getPObject(pname);
         }
      } else
        return null;
    }

    /**
    * Needed for the medor cache management
    * @return the current instance
    */
    public Object getMemoryInstance()
    {
        return this;
    }

    /**
     * This follows nested causes through PException, MedorException and EJBException until none is
     * left, then returns the innermost one. For example, an EJBException wrapping a PException
     * that wraps an SQL error returns the SQL error. Any other exception type is returned as it
     * is.
     */
    private static Exception getInnerException(Exception e) {
        boolean loop = true;
        Exception cause = e;
        while (loop) {
            loop = false;
            if (cause instanceof org.objectweb.jorm.api.PException) {
              if (((org.objectweb.jorm.api.PException)cause).getNestedException() != null) {
                  cause = ((org.objectweb.jorm.api.PException)cause).getNestedException();
                  loop = true;
              }
            }
            else if (cause instanceof org.objectweb.medor.api.MedorException) {
              if (((org.objectweb.medor.api.MedorException)cause).getNestedException() != null) {
                  cause = ((org.objectweb.medor.api.MedorException)cause).getNestedException();
                  loop = true;
              }
            }
            else if (cause instanceof javax.ejb.EJBException) {
              if (((javax.ejb.EJBException)cause).getCausedByException() != null)  {
                  cause = ((javax.ejb.EJBException)cause).getCausedByException();
                  loop = true;
              }
            }
        }
        return cause;
    }  
 
}
