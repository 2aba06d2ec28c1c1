package com.ibm.p8.engine.core;

import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

/**
 * Class used to implement thread affinity check required by Script instance and 
 * all managed objects.
 * 
 */
public final class ThreadCheck
{
    /**
     * Captured at construction. The runtime check compares this reference with the thread's
     * current runtime by identity.
     */
    private RuntimeInterpreter runtime;
    
    /*This thread is the creator-thread of this class Instance*/
    private Thread creationThread;
   
	
    /**
     * This constructor functions runs on the creating thread of this instance
     * Needed for ThreadCheck() which compares the current thread with this 
     * thread instance.
     */
    public ThreadCheck(RuntimeInterpreter runtime){
        //Grab a reference to the thread(Thread instance) that is creating this instance
        creationThread = Thread.currentThread();
        
        // Identity comparison means a different interpreter instance fails the check even if it is
        // equal in content.
        this.runtime = runtime;
    }
    
    /**
     * This function checks the current thread against the creator thread of
     * this instance. It also checks the current runtime against the current interpreter
     * statically stored (ThreadLocalRuntime). If either of these checks fails then
     * we throw a XAPIException.
     */
    public void checkCallingThreadAndRuntime(){
        
        //Check the current thread with against the creator thread of this instance
        checkCallingThreadOnly();
        
        //Check the current runtime against the current interpreter
        //statically stored (ThreadLocalRuntime)
        if(ThreadLocalRuntime.getRuntimeInterpreter() != runtime){
            //did not match, so throw an exception
            throw new XAPIException(XAPIExceptionCode.RuntimeNotSwitched);
        }
        
    }
    
    /**
     * This function compares the current thread with the 
     * creator thread of this instance. This is to do an affinity check
     * against the script instance we are on and the current thread.
     */
    public void checkCallingThreadOnly(){
        //Checks the current thread with against the creator thread of this instance
        if(Thread.currentThread() != creationThread){
            // The thread check runs before the runtime check. A call from the wrong thread
            // therefore reports InvalidCallingThread even when the runtime also differs.
            throw new XAPIException(XAPIExceptionCode.InvalidCallingThread);
        }
    }

	public Thread getCreationThread() {
		return creationThread;
	}

}
