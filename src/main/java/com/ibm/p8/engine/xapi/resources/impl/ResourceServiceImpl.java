package com.ibm.p8.engine.xapi.resources.impl;

import com.ibm.p8.engine.xapi.streams.impl.StreamContextImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.resources.ResourceType;
import com.ibm.phpj.streams.FileStreamType;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.streams.TransportStreamType;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This service is responsible for resource types and resource management for the programming engine.
 * 
 *
 */
public final class ResourceServiceImpl implements ResourceService {
	
	//registered file stream types.
	private Map<String, FileStreamType> fileStreamTypes;
		
	//the listener fields.
	private LifeCycleListenerBaseImpl listener;
		
	//the registered resource types.
	private Map<String, ResourceType> resourceTypes;
	
	//map the resource type id to the resource type. 
	private Map<Integer, ResourceType> resourceTypesById;
	
	//registered transport stream types.	
	private Map<String, TransportStreamType> transportStreamTypes;
	
	//logger field.
	private static final Logger LOGGER = P8LogManager._instance.getLogger( P8Component.XAPI );

	/**
	 * A new service already holds the three standard resource types registered below.
	 */
	public ResourceServiceImpl() {
		super();
		
		// Insertion order is kept, so getFileStreamTypeNames lists schemes in registration order.
		this.fileStreamTypes = new LinkedHashMap<String, FileStreamType>();
		this.listener = new LifeCycleListenerBaseImpl();
		this.resourceTypes = new HashMap<String, ResourceType>();
		this.resourceTypesById = new HashMap<Integer, ResourceType>();
		this.transportStreamTypes = new HashMap<String, TransportStreamType>();
		
		loadStandardResourceTypes();		
	}

	/**
	 * Register the standard resource types.
	 */
	private void loadStandardResourceTypes() {
		this.registerResourceType( "persistent stream" );
		this.registerResourceType( "stream" );
		this.registerResourceType( "stream-context" );
	}	
	
	/**
	 * Factory method to create a StreamContext object and register it to the resource service.
	 * @param persistentResource flag indicating if the stream context is persistent
	 * @return a stream context registered within the resource service.
	 */
	public Resource createStreamContext( boolean persistentResource ) {
		String resourceTypeName = "stream-context";
		ResourceType resourceType = getResourceType( resourceTypeName );
		StreamContext streamContext = new StreamContextImpl();
		// Passing a null name makes the type generate "[id]" from the instance id. Passing a null
		// method name means no reflective call happens on dispose.
		Resource resource = resourceType.createResource( null, persistentResource, streamContext, null );
		return resource;
	}
	
	/**
	 * Scan the given url and check for a protocol name in the form PROTOCOL NAME
	 * followed by ://
	 */
	public String getStreamTypeName(String url) {
		final int MINIMUM_TYPE_NAME_LENGTH = 2;
		
		// Scan the url parameter for a type prefix
		int urlLength = url.length();
		int index;
		for( index = 0; index < urlLength; index++ ) {
			char current = url.charAt(index);
			if( Character.isLetter( current ) ) {
				continue;
			}
			if( Character.isDigit( current ) ) {
				continue;
			}
			if( current == '+' || current == '-' || current == '.' ) {
				continue;
			}
			break;
		}
		
		// If the prefix is too short it is invalid
		if( index < MINIMUM_TYPE_NAME_LENGTH ) {
			return null;
		}
		
		String typeName = url.substring(0, index);

		// Make sure it ends with ://
		String fullTypeName = typeName + "://";
		// index stops at the first other character, so this only checks that the next three
		// characters are "://".
		if( url.startsWith(fullTypeName) == false ) {
			return null;
		}
		
		// Return the found stream type
		return typeName;
	}

	/**
	 * Add a new resource type to the resource type list.
	 * @param resourceTypeName the name of the resource type being added.
	 */
	public ResourceType registerResourceType(String resourceTypeName) {
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4028", new Object[] { resourceTypeName });
		
		// Each call builds a new type with a fresh id. Registering an existing name replaces the
		// name entry with a type that has a different id.
		ResourceType resourceType = new ResourceTypeImpl( resourceTypeName );
		
		resourceTypes.put( resourceTypeName, resourceType );
		resourceTypesById.put( resourceType.getResourceTypeId(), resourceType );			
		
		return resourceTypes.get( resourceTypeName );
	}
	
	/**
	 * Remove a given resource type from the resource type list.
	 * @param resourceTypeName the name of the resource type to remove. 
	 */
	public void unregisterResourceType(String resourceTypeName) {
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4029", new Object[] { resourceTypeName });
		
		// An unknown name is ignored. Disposing the type disposes all of its resources before it
		// leaves both tables.
		if( resourceTypes.containsKey( resourceTypeName )) {
			ResourceType resourceType = resourceTypes.get( resourceTypeName );
			
			if( resourceType != null ) {
				resourceType.dispose();
			}
			
			resourceTypes.remove( resourceTypeName );
			resourceTypesById.remove( resourceType.getResourceTypeId() );
		}
	}
	
	/**
	 * Get the resource type registered under the given name.
	 * @param resourceTypeName the name of the resource type.
	 * @return the resource type.
	 */
	public ResourceType getResourceType(String resourceTypeName) {
		return resourceTypes.get( resourceTypeName );
	}

	/**
	 * Get the resource type with the given id.
	 * @param resourceTypeId the id of the resource type.
	 * @return the resource type.
	 */
	public ResourceType getResourceType(int resourceTypeId) {
		return resourceTypesById.get( resourceTypeId );
	}

	/**
	 * Check if the given resource type is registered for resource management.
	 * @param resourceTypeName the resource type to check.
	 * @return true if the given resource type is registered.
	 */
	public boolean isResourceTypeRegistered(String resourceTypeName) {
		return resourceTypes.containsKey( resourceTypeName );
	}

	/**
	 * Get all the resource type currently registered for resource management.
	 * @return the resource types names.
	 */
	public Set<String> getResourceTypeNames() {
		// A copy is returned, so callers can change it without touching the registry.
		return new HashSet<String>( resourceTypes.keySet() );
	}	
	
	/**
	 * Add a new file stream type to the engine's up to date stream type list.
	 * @param fileStreamType the type of streams being added.
	 */
	public void registerFileStreamType(FileStreamType fileStreamType) {
		// The scheme name is stored as given. getFileStreamType lowercases its argument, so it
		// finds only schemes registered in lowercase, while unregister and
		// isFileStreamTypeRegistered match case exactly.
		String name = fileStreamType.getSchemeName();
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4030", new Object[] { name });
		fileStreamTypes.put( name, fileStreamType );
	}

	/**
	 * Remove a given file stream type from the stream type list.
	 * @param fileStreamTypeName the file stream type to remove. 
	 */
	public void unregisterFileStreamType(String fileStreamTypeName) {
		//TODO check if the file stream is in use.
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4031", new Object[] { fileStreamTypeName });
		fileStreamTypes.remove( fileStreamTypeName );
	}

	/**
	 * The file stream type.
	 * @param fileStreamTypeName the scheme name of the file stream type.
	 * @return the file stream type.
	 */
	public FileStreamType getFileStreamType(String fileStreamTypeName) {
		// Convert the scheme name to lower case.
		String lcName = fileStreamTypeName.toLowerCase();
		return fileStreamTypes.get( lcName );
	}
	
	/**
	 * Check if the given file stream type is registered.
	 * @param fileStreamTypeName the file stream type to check.
	 * @return true if the given file stream type is registered.
	 */
	public boolean isFileStreamTypeRegistered(String fileStreamTypeName) {
		return fileStreamTypes.containsKey( fileStreamTypeName );
	}

	
	/**
	 * Get all the file stream type currently registered.
	 * @return the file stream type names.
	 */
	public Set<String> getFileStreamTypeNames() {
		return new LinkedHashSet<String>( fileStreamTypes.keySet() );
	}

	/**
	 * Add a new transport stream type to the engine's up to date stream type list.
	 * @param transportStreamType the type of streams being added.
	 */
	public void registerTransportStreamType(TransportStreamType transportStreamType) {
		String name = transportStreamType.getSchemeName();
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4032", new Object[] { name });
		transportStreamTypes.put( name, transportStreamType );
	}

	/**
	 * Remove a given transport stream type from the stream type list.
	 * @param transportStreamTypeName the transport stream type to remove. 
	 */
	public void unregisterTransportStreamType(String transportStreamTypeName) {
		//TODO check if the transport stream is in use.
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4033", new Object[] { transportStreamTypeName });
		transportStreamTypes.remove( transportStreamTypeName );
	}
	
	/**
	 * The transport stream type.
	 * @param transportStreamTypeName the scheme name of the transport stream type.
	 * @return the transport stream type.
	 */
	public TransportStreamType getTransportStreamType(String transportStreamTypeName) {
		// Transport scheme lookup is case-sensitive, unlike getFileStreamType.
		return transportStreamTypes.get( transportStreamTypeName );
	}


	/**
	 * Check if the given transport stream type is registered.
	 * @param transportsStreamTypeName the transport stream type to check.
	 * @return true if the given transport stream type is registered.
	 */
	public boolean isTransportStreamTypeRegistered(String transportsStreamTypeName) {
		return transportStreamTypes.containsKey( transportsStreamTypeName );
	}

	
	/**
	 * Get all the transport stream type currently registered.
	 * @return the transport stream type names.
	 */
	public Set<String> getTransportStreamTypeNames() {
		return new HashSet<String>( transportStreamTypes.keySet() );
	}

	/**
	 * Instance ids come from one counter shared by every type, so at most one type holds a given
	 * id. Search order does not matter.
	 */
	public boolean isResource(int resourceNativeId) {
		boolean result = false;
		for( ResourceType resource : resourceTypes.values() ) {
			result = resource.isResource( resourceNativeId );
			if( result ) break;
		}
		return result;
	}
	
	public Resource getResource(int resourceNativeId) {
		Resource result = null;
		for( ResourceType resource : resourceTypes.values() ) {
			result = resource.getResource( resourceNativeId );
			if( result != null ) break;
		}
		return result;
	}
	
	/**
	 * The service's listener is notified first. Then each type disposes the non-persistent
	 * resources owned by the current thread.
	 */
	public void onEndRequest() {
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4034" );
		this.listener.onEndRequest();
		
		for( ResourceType resource : resourceTypes.values() ) {
			resource.onEndRequest();
		}		
	}

	public void onStartRequest() {
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4035" ); 
		this.listener.onStartRequest();
		
		for( ResourceType resource : resourceTypes.values() ) {
			resource.onStartRequest();
		}		
	}

	/**
	 * Types are disposed before the maps are cleared, so their resources still get released.
	 */
	public void dispose() {
		if( LOGGER.isLoggable( P8Level.DEBUG ) ) LOGGER.log( P8Level.DEBUG, "4036" );
		
		this.listener.dispose();		
		for( ResourceType resource : resourceTypes.values() ) {
			resource.dispose();
		}
		
		resourceTypes.clear();
		transportStreamTypes.clear();
		fileStreamTypes.clear();
	}

	/**
	 * The disposed state comes only from the listener.
	 */
	public boolean isDisposed() {
		return this.listener.isDisposed();
	}
}
