/*
 * Decides from the states of its tasks whether an activity may finish. action counts the tasks in
 * the closed.completed state. When all of them are done, it completes the activity if more than
 * its minimum time has passed since it started, or puts the activity into waiting if less time has
 * passed. Failures are logged and printed, never rethrown.
 */
package org.objectweb.cow.WorkflowModel.strategy.taskManagement;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Category;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.CannotComplete;

public class Default {

    private Category log = Category.getInstance("Default");

    public Default(){
        super();
    }

    public void action(WfActivityLocal wfActivity){

        int finish = 0;

        try{
			Collection c = wfActivity.getTasks();

            int size=c.size();
			System.err.println("taskManagement: Default: size:"+size+":");
			Iterator itr = c.iterator();
			while(itr.hasNext()){
				if(((WfTaskLocal)itr.next()).state().equals("closed.completed")){
					finish++;
					log.debug( "action: finish:"+finish+":");
				}
			}
			// Elapsed time is System.currentTimeMillis() minus the start time, so both values are
			// compared as milliseconds: start 1000, minimum 500 and now 1600 give 600 > 500, and
			// the activity completes. An activity with no tasks counts as all done. When elapsed
			// equals the minimum exactly, or some tasks are still open, neither call is made.
			if (finish==size && System.currentTimeMillis()-wfActivity.get_start_time()>wfActivity.get_min_time())wfActivity.complete();
			else if (finish==size && System.currentTimeMillis()-wfActivity.get_start_time()<wfActivity.get_min_time())
			try{
				wfActivity.waiting();
			}
			catch (Exception ex)
			{
				log.error("action: Exception");
				ex.printStackTrace();
			}
		}
		catch (BaseException ex)
		{
			log.error("action: BaseException");
			ex.printStackTrace();
		}
		catch(CannotComplete ex)
		{
			log.error("action: CannotComplete");
			ex.printStackTrace();
		}
	}
}
