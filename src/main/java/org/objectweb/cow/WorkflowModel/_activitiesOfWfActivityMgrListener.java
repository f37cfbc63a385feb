package org.objectweb.cow.WorkflowModel;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * This class provides a <code>org.objectweb.jonas_ejb.container.jorm.GenClassListener</code>
 * implementation for the <em>assignement of relation</em> of a
 * <em>multi-valued</em> <em>cmr</em> field.<p>
 *
 * These "gen class" listeners should be added to "gen class" added for the
 * <em>relation</em>, so that the <em>relation</em> can be maintained coherent.
 */

class _activitiesOfWfActivityMgrListener implements GenClassListener  {

  /**
   * The bean instance
   */

  private JOnASWfActivityMgr1427954925Bean bean;

  /**
   * Protected constructor.
   */

  protected _activitiesOfWfActivityMgrListener (JOnASWfActivityMgr1427954925Bean xbean) {
    super();
    bean = xbean;
  }

  /**
   * A "gen class" element can be associated to a new element.
   */
  
  public void isLegalElement (GenClassElement gce)
    throws IllegalArgumentException {

    try {
      // The cast is the whole check. Any value that is not a JOnASWfActivityCoherenceHelper is
      // reported as IllegalArgumentException.
      JOnASWfActivityCoherenceHelper w = (JOnASWfActivityCoherenceHelper)gce.value;
    } catch (ClassCastException e){
      throw new IllegalArgumentException (e.getMessage());
    }
  }

  /**
   * 1 element is associated to a new element.
   */
  
  public void gcAdd (GenClassElement gce) {

    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

    // An activity has at most one manager. It leaves its previous manager's activities before
    // pointing to this one, so both sides of the relation stay consistent.
    JOnASWfActivityMgrCoherenceHelper h= 
        ((JOnASWfActivityCoherenceHelper)gce.value).jonasGet_manager();

    // Null means the activity had no manager yet.
    if (h != null) {
      // remove this element from the old target
      TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element (" + h + ")");
      h.jonasRemove_activities((JOnASWfActivityCoherenceHelper)gce.value);
    }

    // Assign the opposite cmr field
    TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
    ((JOnASWfActivityCoherenceHelper)gce.value).jonasSet_manager(
        (JOnASWfActivityMgrCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

    TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
  }

  /**
   * 1 element is removed from the association.
   */

  public void gcRemove (GenClassElement gce, boolean inVector ) {

    // Only the activity's back-reference is cleared. inVector is not consulted.
    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

    ((JOnASWfActivityCoherenceHelper)gce.value).jonasSet_manager(null);

    TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
  }
}
