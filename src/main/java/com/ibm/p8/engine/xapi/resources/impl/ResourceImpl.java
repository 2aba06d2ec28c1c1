package com.ibm.p8.engine.xapi.resources.impl;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.xapi.Disposable;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.XAPIException;

import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * 
 * This class describes resources handled by the XAPI ResourceApi.
 *
 */
public final class ResourceImpl extends DisposableBaseImpl implements
		Resource {

	//the instance of the resource.
	private Object resourceInstance;
	
	//the name of the method used to dispose this resource.
	private String disposeMethodName;
	
	//the dispose method used to dispose this resource.
	private Method disposeMethod;
	
	//the thread owning the resource.
	private Thread owningThread;
	
	//the type of the resource.
	private ResourceType resourceType;
	
	//the name of the resource.
	private String resourceName;
	
	//the unique id identifying the resource.
	private int resourceInstanceId;
	
	//flag indicating if the resource is persistent or not.
	private boolean persistentResource = false;
	
	//the logger for this class.
	private static final Logger LOGGER = P8LogManager._instance.getLogger( P8Component.XAPI );
	
	/**
	 * The creating thread becomes the owner, and an end-of-request cleanup disposes only resources
	 * owned by the calling thread. The instance must not be null, because its class is read below.
	 * A dispose method name that does not match a public no-argument method fails construction
	 * with NoSuchMethodException.
	 */
	public ResourceImpl(ResourceType type, String name, boolean persistent, Object instance, String methodName, int instanceId) throws NoSuchMethodException {
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4041", new Object[] { name, instanceId });
		this.resourceName = name;
		this.persistentResource = persistent;
		this.resourceType = type;
		this.owningThread = Thread.currentThread();
		this.resourceInstance = instance;
		this.resourceInstanceId = instanceId;
		this.disposeMethodName = methodName;
		
    	Class instanceClass = instance.getClass();
    	if( this.disposeMethodName != null ) {
    		// getMethod finds public methods only, including inherited ones, and only those taking
    		// no parameters.
    		this.disposeMethod = instanceClass.getMethod( this.disposeMethodName );
    	}    	
	}	
	
    /**
     * Dispose of this resource and make sure the save/release
     * method is invoked. 
     */
    @Override
    public void dispose() {
    	super.dispose();
    	
    	if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4040", new Object[] { resourceInstanceId });
    	
		try {
    		// Unregister the resource from its type
			resourceType.unregisterResource( this );

	    	if( disposeMethod != null ) {
	    		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4042", new Object[] { disposeMethodName });
	    		// The named method runs before Disposable.dispose when both apply.
	    		disposeMethod.invoke( resourceInstance );
	    	}
	
			if( resourceInstance instanceof Disposable ) {
				Disposable disposable = (Disposable)resourceInstance;
				if( disposable != null ) {
					if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4043" );
					disposable.dispose();
				}
			}

		    // The instance is cleared only when every step succeeded. After a failure,
		    // getImplementation still returns it.
		    resourceInstance = null;
    	} 
    	catch (Exception e) {
			// Any failure, including InvocationTargetException wrapping an exception from the
			// named method, reaches callers as an XAPIException.
			throw new XAPIException( e );
		}
    }		
	
	public Thread getOwningThread() {
		return this.owningThread;
	}	
	
	/**
	 * Get the instance id for this resource.
	 * @return the instance id for this resource.
	 */
	public int getInstanceId() {
		return this.resourceInstanceId;
	}

	/**
	 * Get the resource type .
	 * @return the resource type.
	 */
	public ResourceType getResourceType() {
		return this.resourceType;
	}
	
	/**
	 * Check if this resource is persistent.
	 * @return true of persistent.
	 */
	public boolean isPersistent() {
		return this.persistentResource;
	}

	/**
	 * Get the nametag for this resource. 
	 * @return the nametag for this resource.
	 */
	public String getName() {
		return this.resourceName;
	}
	
	/**
	 * 
	 * @return Get the object implementing the resource.
	 */
	public Object getImplementation() {
		return this.resourceInstance;
	}


	/**
	 * 
	 * @return the name of the method used to dispose this resource.
	 */ 
	public String getDisposeMethodName() {
		return this.disposeMethodName;
	}
}
