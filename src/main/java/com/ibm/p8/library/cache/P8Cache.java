package com.ibm.p8.library.cache;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.util.HashMap;

@XAPIExtension("p8cache")
public final class P8Cache extends ExtensionBaseImpl {
	/**
	 * One map shared by every instance in the JVM. It is created lazily under the class lock so
	 * concurrent constructors create it only once. Every read and write locks on the map itself.
	 */
	static HashMap<String, Object> cache = null;
	public P8Cache(){
		super();
		synchronized(P8Cache.class){
			if(cache==null){
				cache = new HashMap<String, Object>();
			}
		}
	}
	/**
	 *  void p8cache_set ( string key, mixed value [, number timeout ] )
	Stores the value to the cache. A timeout may be passed but is
	currently ignored; the value is kept until it is deleted.
	Example:
	<?php
	  p8cache_set('helloworld', 'Hello, World');
	?>
	 */
	@XAPIFunction("p8cache_set")
	public void p8cache_set(RuntimeContext rtc){
		// Only 2 or 3 arguments are accepted. Anything else reports a wrong argument count and
		// stores nothing.
		switch(rtc.countArguments()){
		case 2: case 3:
			Object k = rtc.getArgument(0,String.class);
			assert(k instanceof String): "Expected Tag of String type";
			Object v = copyOf(rtc, rtc.getArgument(1));
			this.set((String)k, v);
			switch(rtc.countArguments()){
			case 2:
				this.set((String)k, v);
				break;
			case 3:
				// The third argument is read as a Long and passed on, but both set overloads store
				// the entry the same way.
				Object t = rtc.getArgument(2,Long.class);
				assert(t instanceof Long): "Expected Tag of Long type";
				this.set((String)k, v, ((Long)t).longValue());
				break;
			default: this.wrongArgumentCount();
			}
			break;
		default: this.wrongArgumentCount();
		}
	}
	
	void set(String k, Object v){
		synchronized (cache) {
			cache.put(k, v);			
		}
	}
	void set(String k, Object v, long t){
		synchronized (cache) {
			cache.put(k, v);			
		}
	}
	
	/**
	 *  mixed p8cache_get ( string key )
	Retrieves the data stored for the given key by p8cache_set(),
	or NULL if there is none.
	Example:
	<?php
	  print p8cache_get('helloworld') . NEWLINE;
	?>
	 */
	@XAPIFunction("p8cache_get")
	public void p8cache_get(RuntimeContext rtc){
		// On a wrong count the PHP caller still gets NULL back.
		if(rtc.countArguments()!=1){
			this.wrongArgumentCount();
			rtc.setReturnValue(null);
			return;
		}
		Object k = rtc.getArgument(0,String.class);
		
		assert(k instanceof String): "Expected Tag of String type";
		rtc.setReturnValue(copyOf(rtc, this.get((String)k)));
	}
	
	/**
	 * An array is stored and handed out as a copy, so the script and the cache never share it.
	 */
	private static Object copyOf(RuntimeContext rtc, Object v){
		return (v instanceof XAPIArray) ? rtc.createValue().set(v).getArray() : v;
	}
	
	/**
	 * A key stored with a null value looks the same as a missing key.
	 */
	Object get(String k){
		Object ret;
		synchronized (cache) {
			ret = cache.get(k);			
		}
		return ret;
	}
	
	/**
	 *  void p8cache_delete ( string key )
	Deletes a key and its corresponding data from the cache.
	Example:
	<?php
	         p8cache_set('helloworld','Hello, World');
	         p8cache_delete('helloworld');
	?>
	 */
	@XAPIFunction("p8cache_delete")
	public void p8cache_delete(RuntimeContext rtc){
		if(rtc.countArguments()!=1){
			this.wrongArgumentCount();
			return ;
		}
		Object k = rtc.getArgument(0,String.class);
		
		assert(k instanceof String): "Expected Tag of String type";
		this.delete((String)k);
	}
	
	/**
	 * Removing a key that is absent does nothing.
	 */
	void delete(String k){
		synchronized (cache) {
			cache.remove(k);			
		}
	}

}
