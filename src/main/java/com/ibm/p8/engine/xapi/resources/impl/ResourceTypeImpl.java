/*
 * Keeps one kind of resource in two tables, one keyed by resource name and one by instance id,
 * which registerResource and unregisterResource keep in step. createResource takes an id from a
 * static counter shared by all types, builds a ResourceImpl that points back to this type, and
 * registers it. When that resource is disposed, it calls unregisterResource, which removes it from
 * both tables. Life cycle calls go to a listener, and at request end or disposal the resources are
 * disposed from a copied set. Most public methods lock the instance, while the id counters lock
 * the class.
 */
package com.ibm.p8.engine.xapi.resources.impl;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Implementation of a <code>ResourceType</code> for managing the creation, release, and life cycle 
 * of resources.
 * 
 *
 */
public final class ResourceTypeImpl implements ResourceType {

	//the name of the resource type
	private String typeName = null;
	
	//the name to resource table.
	private Map<String, Resource> resources;
	
	//the id to resource table.
	private Map<Integer, Resource> resourcesById;	
	
	//the listener to react to the life cycle calls.
	private LifeCycleListenerBaseImpl listener = new LifeCycleListenerBaseImpl();
	
	//the logger.
	private static final Logger LOGGER = P8LogManager._instance.getLogger( P8Component.XAPI );
	
	//the id of the resource type.
	private int resourceTypeId;
	
	//the type global counter.
	private static int typeCounter = 0;
	
	//the instance global counter.
	private static int instanceCounter = 0;	
	
	public ResourceTypeImpl(String resourceTypeName) {
		this.typeName = resourceTypeName;
		this.resources = new HashMap<String, Resource>();
		this.resourcesById = new HashMap<Integer, Resource>();
		// Type ids come from a counter shared by every type, so the first type built gets 1, the
		// next 2, and so on.
		this.resourceTypeId = getNextTypeId();
	}	

	public synchronized String getName() {
		return this.typeName;
	}
	
	public synchronized int getResourceTypeId() {
		return this.resourceTypeId;
	}
	
	public synchronized void registerResource( Resource resource ) {
		String resourceName = resource.getName();
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4037", new Object[] { resourceName });
		// Names must be unique within a type, so a second resource with the same name throws
		// instead of replacing the first; ids are not checked here.
		if( this.resources.containsKey( resourceName ) ) throw new XAPIException( XAPIExceptionCode.ResourceAlreadyRegistered );
		this.resources.put( resourceName, resource );
		this.resourcesById.put( resource.getInstanceId(), resource );
	}
	
	public synchronized void unregisterResource( Resource resource ) {
		String resourceName = resource.getName();
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4038", new Object[] { resourceName });
		// ResourceImpl.dispose calls this; removing a name or id that is already gone changes
		// nothing.
		this.resources.remove( resourceName );
		int resourceId = resource.getInstanceId();
		this.resourcesById.remove( resourceId );
	}
	
	public synchronized Resource getResource( String resourceName ) {
		return this.resources.get( resourceName );
	}

	public synchronized boolean isResource( String resourceName ) {
		return this.resources.containsKey( resourceName );
	}

	public synchronized Resource getResource( int resourceId ) {
		return this.resourcesById.get( resourceId );
	}	

	public synchronized boolean isResource( int resourceId ) {
		return this.resourcesById.containsKey( resourceId );
	}

	public synchronized Set<String> getResourceNames() {
		return new HashSet<String>( this.resources.keySet() );
	}
	
	/**
	 * dispose all non persistent resources of the given resource type owned by the current thread.
	 */
	public synchronized void onEndRequest() {
		this.listener.onEndRequest();
		
		// Each dispose calls back into unregisterResource, which removes entries from resources,
		// so the loop walks a copy to avoid a ConcurrentModificationException; the re-entry works
		// because the lock is reentrant.
		Set<Resource> resourceValues = new HashSet<Resource>(); 
		resourceValues.addAll( resources.values() );
				
		for( Resource resource : resourceValues ) {
			// Persistent resources and resources created on other threads stay registered.
			if( resource.isPersistent() != true && resource.getOwningThread() == Thread.currentThread() ) {
				resource.dispose();
			}
		}
	}
	
	public synchronized void onStartRequest() {
		this.listener.onStartRequest();		
	}

	public synchronized void dispose() {
		this.listener.dispose();
		
		Set<Resource> resourceValues = new HashSet<Resource>(); 
		resourceValues.addAll( resources.values() );
		
		for( Resource resource : resourceValues ) {
			resource.dispose();
		}
		// Expected to hold because each ResourceImpl.dispose removes itself through
		// unregisterResource.
		assert resources.size() == 0;
	}
	
	public synchronized boolean isDisposed() {
		return this.listener.isDisposed();
	}
	
	/**
	 * Generate the next instance unique id.
	 * @return the next instance unique id.
	 */
	private int getNextInstanceId() {
		// Locking the class keeps ids unique across all types; the counter is incremented before
		// it is read, so the first id is 1.
		synchronized( this.getClass() ) {
			return ++ResourceTypeImpl.instanceCounter;
		}
	}
	
	private int getNextTypeId() {
		synchronized( this.getClass() ) {
			return ++ResourceTypeImpl.typeCounter;
		}
	}
	
	public Resource createResource( String resourceName, boolean persistentResource, Object objectInstance, String disposeMethodName ) {		
		//get the next available unique id.
		int instanceId = this.getNextInstanceId();
		
		//generate a resource name if none was given.
		if( resourceName == null ) {
			// An unnamed resource is named after its id, so id 7 gives "[7]".
			resourceName = "[" + Integer.valueOf( instanceId ).toString() + "]";
		}
		
		Resource resource = null;
		
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4039", new Object[] { resourceName, persistentResource, instanceId });
				
		try {
			// A NoSuchMethodException (no public no-argument method by that name) or a
			// duplicate-name XAPIException is wrapped in a new XAPIException; the id is already
			// used, so a failure leaves a gap in the sequence.
			resource = new ResourceImpl( this, resourceName, persistentResource, objectInstance, disposeMethodName, instanceId );
			assert( resource != null );
			
			this.registerResource( resource );
		}
		catch( Exception ex ) {
			throw new XAPIException( ex ); 
		}
		assert( instanceId > 0 );
		
		return resource;
	}
}
