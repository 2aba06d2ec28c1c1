package com.ibm.p8.engine.core;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Counts ticks and invokes the registered callbacks each time the count reaches the tick value.
 */
public final class Ticker 
{
	
    public Ticker(RuntimeInterpreter runtimeInterpreter)
    {
        this.runtimeInterpreter = runtimeInterpreter;
    }
	
	
	//registered tick callbacks
    private final ArrayList<TickEntry> tickCallbacks = new ArrayList<TickEntry>();
	
    //not firing, ticks disabled
    public static final int TICKER_NOT_FIRING = 0;
	/**
	 * A value of 0 means ticks are off and tick() returns immediately.
	 */
	private int tickCount = TICKER_NOT_FIRING;
	
	//tick count used when a negative tick value is set
	public static final int TICKER_START_COUNT = 1;    
	
	// number of ticks since the tick functions were last dispatched
	private int tickCurrent = 0;    
        
    //refers runtime interpreter which provides stack
    private final RuntimeInterpreter runtimeInterpreter;
	
    //tick stack
    private Stack<Integer> ticksStack = 
        new Stack<Integer>();
    
    /**
     * This private class keeps a tick function together with the
     * parameters it is invoked with.
     */
    private class TickEntry {
    	
    	private PHPCallback callback;
    	private PHPValue[] params;
    	
    	/**
    	 * This inner class represents a tick function.
    	 * @param name The tick function callback
    	 * @param params The parameters passed to the tick function.
    	 * */
    	TickEntry(PHPCallback name, PHPValue[] params){
    		this.callback = name;
    		this.params = params;
    	}
    	
    	public PHPCallback getCallback(){
    		return callback;
    	}
    	
    	public PHPValue[] getParams(){
    		return params;
    	}
    }
    
    //always returns true, we just add the tick function to the ArrayList
    public boolean registerTickFunction(PHPCallback callback, PHPValue[] params)
    {	
    	// Duplicates are kept, so a callback registered twice runs twice per dispatch, in
    	// registration order.
    	tickCallbacks.add(new TickEntry(callback, params));
    	return true;
    }
    
    //no matter what happens, can only remove tick function if exists
    //in our ArrayList
    public void unregisterTickFunction(PHPCallback callbackToUnregister)
    {   
    	// Only the first entry whose callback equals the argument is removed.
    	for(int x = 0; x < tickCallbacks.size(); x++){
    		if(callbackToUnregister.equals(tickCallbacks.get(x).getCallback())){
    			tickCallbacks.remove(x);
    			break;
    		}
    	}	
    }  
    
    /**
     * Sets the tick value to x; 0 disables ticks and a negative value sets 1.
     * @param x Amount of ticks to fire.
     */
    public void setTicks(int x)
    {
    	// Values are normalised: 5 stays 5, 0 turns ticks off, and -3 becomes 1.
    	if(x >= 1){
    		tickCount = x;
    	} else {
    		if(x == 0){
    			tickCount = TICKER_NOT_FIRING;
    		} else {
    			tickCount = TICKER_START_COUNT;
    		}
    	}
    }
    
    public int getTicks()
    {
    	return tickCount;
    }
    
    /**
     * Pushes onto the stack the current ticks and changes to tn.
     * @param tn Ticks to fire
     */
    public void pushTicks(int tn)
    {
    	// Saves the normalised current value. popTicks throws EmptyStackException if there is no
    	// matching push.
    	ticksStack.push(new Integer(getTicks()));
    	setTicks(tn);
    }
    
    /**
     * Pops the previous tick value from the stack and restores it.
     */
    public void popTicks()
    {
    	Integer ti = ticksStack.pop();
    	setTicks(ti.intValue());
    }
    
    public void tick()
    {
    	//If TICKER_NOT_FIRING, we can just return, as the
    	//count is set to 0 disabling ticks.
    	if(tickCount == TICKER_NOT_FIRING){
    		return;
    	} else {
    		//Otherwise count this tick.
    		tickCurrent++;
    		// With a tick value of 3, callbacks run on the third counted tick.
    		if(tickCurrent >= tickCount){
    			//If tickCurrent has reached the count then it is time to dispatch!
    			for(int x = 0; x < tickCallbacks.size(); x++){
    				
    				TickEntry entry = tickCallbacks.get(x);
    				PHPCallback callback = entry.getCallback();
    				
    				if (callback.isInvocable(false, true)) {
    					
    					//turn off ticks, until tick function execution has finished.
    					int savedTickCount = tickCount;
    					// Ticks are off while a callback runs, so statements inside the callback
    					// cannot trigger a nested dispatch.
    					tickCount = TICKER_NOT_FIRING;
    					PHPStack stack = runtimeInterpreter.getStack();
    					// The operand stack height is recorded so that anything the callback
    					// leaves on the stack is discarded afterwards.
    					int stackheight = stack.size();
    					
    					callback.invoke(entry.getParams());				
    					
    					//allow tick functions again
    					tickCount = savedTickCount;
    					// The counter restarts at 0, so the next dispatch comes another full tick
    					// value later.
    					tickCurrent = TICKER_NOT_FIRING;
    					stack.restoreStack(stackheight);
    				} else {
    					Object[] inserts = new Object[]{callback.getName()};
    					// A callback that cannot be invoked raises an error, but the loop still
    					// goes on to the remaining callbacks.
    					runtimeInterpreter.raiseExecError(2, null, "Function.InvalidCallback", inserts);
    				}
    				
    				
    			}
    		}
    	}        
    }
    
	/* 
	 * Removes all TickEntries from the tickers ArrayList and resets ticks.
	 */
	public void clear()
	{
		tickCallbacks.clear();
		// The push/pop stack of saved tick values is not cleared here.
		tickCount = TICKER_NOT_FIRING;
		tickCurrent = TICKER_NOT_FIRING;
}
}
