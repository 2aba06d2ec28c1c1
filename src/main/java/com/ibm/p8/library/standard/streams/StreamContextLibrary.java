package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceService;
import com.ibm.phpj.streams.Stream;
import com.ibm.phpj.streams.StreamContext;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.array.XAPIArrayPosition;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 *  stream_context_get_options	Retrieves the stream or context options
 *  stream_context_set_option	Set an option for a stream/wrapper/context
 *  stream_context_create	Creates a stream context
 */
@XAPIExtension("stream-context")
public final class StreamContextLibrary extends ExtensionBaseImpl {
	@Override
	public void initExtension(RuntimeServices runtimeServices) {
		super.initExtension(runtimeServices);
		ResourceService resourceService = runtimeServices.getResourceService();
		// look up the stream context resource type
		resourceService.getResourceType("stream-context");
	}
	/**
	 * Returns null for resources that are neither a context nor a stream. For a stream, it returns
	 * whatever context the stream holds. resource must not be null.
	 */
	public static StreamContext getStreamContext( Resource resource )
	{
		StreamContext context = null;
		
		Object obj = resource.getImplementation();
		if( obj instanceof StreamContext )
		{
			context = (StreamContext )obj;
		}
		else if( obj instanceof Stream)
		{
			final Stream stream = (Stream ) obj;
			context = stream.getStreamContext();
		}
		return( context );
	}
	/**
	 * Builds type => (name => value). A type with no options still gets an empty array.
	 */
	private XAPIArray extractContextOptions( StreamContext streamContext, RuntimeContext runtimeContext)
	{
		XAPIArray options = runtimeContext.createArray();
		for( String streamType: streamContext.getStreamTypes())
		{
			XAPIArray optionsArray = runtimeContext.createArray();
			options.put(streamType, optionsArray);
			// put all the options for the array
			for( String optionName : streamContext.getOptions(streamType))
			{
				Object optionValue = streamContext.get(streamType, optionName);
				optionsArray.put(optionName, optionValue);
			}
		}
		return( options );
	}
	@XAPIFunction("stream_context_get_options")
	public void streamContextGetOptions(RuntimeContext runtimeContext) {
		final int STREAM_CONTEXT_GET_OPTIONS_RESOURCE = 0;

		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		
		// parse the args off the stack
		Object[] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),"r", false);
		
		// got arguments that cant be translated to the signature above
		if( null == arguments ) {
			// A failed parse returns false, and this method raises no warning of its own.
			runtimeContext.setReturnValue(false);
			return;
		}

		// extract the arguments
		XAPIResource resourceValue = (XAPIResource)arguments[STREAM_CONTEXT_GET_OPTIONS_RESOURCE];
		Resource resource = resourceValue.getResource();
		StreamContext streamContext = StreamContextLibrary.getStreamContext(resource);
		
		// the resource is neither a stream context nor a stream
		if( null == streamContext ) {
			runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null);
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// grab the options
		XAPIArray options = extractContextOptions( streamContext, runtimeContext);
		runtimeContext.setReturnValue(options);
	}
	/**
	 * Index 1 is shared by ARRAY and TYPE because the two signatures differ only after the
	 * resource.
	 */
	@XAPIFunction("stream_context_set_option")
	public void streamContextSetOption(RuntimeContext runtimeContext) {
		final int STREAM_CONTEXT_SET_OPTION_RESOURCE = 0;
		final int STREAM_CONTEXT_SET_OPTION_ARRAY = 1;
		final int STREAM_CONTEXT_SET_OPTION_TYPE = 1;
		final int STREAM_CONTEXT_SET_OPTION_NAME = 2;
		final int STREAM_CONTEXT_SET_OPTION_VALUE = 3;

		// this function accepts two signatures
		// 1) an array of options
		// 2) a type name, an option name and a value
		
		// if they gave us an array we need to extract it 
		XAPIArray options = null;
		
		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		
		// parse the args off the stack
		// try the classic f(resource,type,name,option)
		Object[] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),"rssz", true);
		// The four-argument form is tried first. Only if it fails is the array form tried.
		if( null == arguments )
		{
			arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),"ra", true);
			
			if( null == arguments )
			{
				// neither signature matched
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidParameters", null);
				runtimeContext.setReturnValue(false);
				return;
			}
			else // we have an array
			{
				// A non-null options value is what later selects the array path.
				options = (XAPIArray )arguments[STREAM_CONTEXT_SET_OPTION_ARRAY];
			}
		}
		
		// we've got the first option, stream context
		XAPIResource resourceValue = (XAPIResource)arguments[STREAM_CONTEXT_SET_OPTION_RESOURCE];
		Resource resource = resourceValue.getResource();
		StreamContext streamContext = StreamContextLibrary.getStreamContext(resource);
		
		// the resource is neither a stream context nor a stream
		if( null == streamContext ) {
			runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidContextParameter", null);
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// Four-argument form: sets exactly one option and overwrites any earlier value for that
		// type and name.
		if( null == options )
		{
			XAPIString streamType = (XAPIString)arguments[STREAM_CONTEXT_SET_OPTION_TYPE];
			Object value = arguments[STREAM_CONTEXT_SET_OPTION_VALUE];
			XAPIString optionName = (XAPIString )arguments[STREAM_CONTEXT_SET_OPTION_NAME];
			streamContext.set(streamType.getString(), optionName.getString(), value);
		}
		else
		{
			parseContextOptions( streamContext, options );
		}

		runtimeContext.setReturnValue(true);
	}
	/**
	 * A bad entry raises a warning and is skipped, but the remaining entries are still applied.
	 * Nothing reports failure to the caller.
	 */
	private void parseContextOptions( StreamContext streamContext, XAPIArray options)
	{
		RuntimeServices runtimeServices = getRuntimeServices();

		// expected shape of the options array
		//	array
		//  (
		//		    [name_of_stream_stream_type]=>
		//		        array
		//		            (
		//		                    [option 3]=>'c'
		//		                    [option 2]=>'b'
		//		            )
		//  )

		// loop through them
		XAPIArrayPosition typesPosition = options.getPosition();
		typesPosition.start();
		while(typesPosition.hasCurrent())
		{
			// grab the name or type
			Object currentKey = typesPosition.key();
			// String keys arrive wrapped and are unwrapped so the check below can accept them.
			// Integer keys fail it.
			if(currentKey instanceof XAPIString ){
				currentKey = ((XAPIString)currentKey).getString();
			}
			
			// the stream type key must be a string
			if( !( currentKey instanceof String ))
			{
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidOption", null);
			}
			else
			{
				String streamTypeKey = (String )currentKey;
				Object currentValue = typesPosition.current(XAPIValueType.Mixed);
				
				// the value it points to must be an array of options
				if(!(currentValue instanceof XAPIArray)){
					runtimeServices.raiseError(XAPIErrorType.Warning, null, "Stream.InvalidOption", null);
				}
				else
				{
					XAPIArray valuesArray = (XAPIArray )currentValue;
					
					// loop over all the name value pairs for each stream type
					XAPIArrayPosition valuesPosition = valuesArray.getPosition();
					valuesPosition.start();
					// Inner keys that are not strings are dropped without a warning, unlike bad
					// outer entries.
					while(valuesPosition.hasCurrent())
					{
						// grab the name or type
						Object optionName = valuesPosition.key();
						// option names that are not strings are ignored
						if(optionName instanceof XAPIString )
						{
							Object value = valuesPosition.current(XAPIValueType.Mixed);
							// add the name and value to the list
							String stringName = (( XAPIString )optionName).getString();
							
							streamContext.set(streamTypeKey, stringName, value);
						}
						// Advances even for skipped entries. Moving this into the if would loop
						// forever on a non-string key.
						valuesPosition.next();
					}// end foreach byType key==>value	
				}
			}
			
			// Must run on every path, including both warning branches, or the outer loop never
			// ends.
			typesPosition.next();
		} // end while
	}
	@XAPIFunction("stream_context_create")
	public void streamContextCreate(RuntimeContext runtimeContext) {
		final int STREAM_CONTEXT_CREATE_ARRAY = 0;

		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		// parse the args off the stack
		Object[] arguments = invocationService.parseArguments(runtimeContext,runtimeContext.countArguments(),"|a", false);
		
		// got arguments that cant be translated to the signature above
		if( null == arguments ) {
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// create the resource
		ResourceService resourceService = runtimeServices.getResourceService();
		// The context is created before options are parsed, so a resource is returned even if some
		// options produced warnings.
		Resource resource = resourceService.createStreamContext( false /*stream_context_create*/ );
		StreamContext streamContext = (StreamContext )resource.getImplementation();

		// The options argument is optional, so options are applied only when it was actually
		// passed.
		if( runtimeContext.countArguments() == 1)
		{
			// extract the array
			XAPIArray options = runtimeContext.getArrayArgument(STREAM_CONTEXT_CREATE_ARRAY);
			parseContextOptions( streamContext, options );
		}

		runtimeContext.setReturnValue(resource);
	}
}
