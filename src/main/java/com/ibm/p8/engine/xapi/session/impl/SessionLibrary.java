package com.ibm.p8.engine.xapi.session.impl;

import com.ibm.p8.utilities.util.InfoUtils;
import com.ibm.phpj.session.SessionConfiguration;
import com.ibm.phpj.session.SessionHandler;
import com.ibm.phpj.session.SessionService;
import com.ibm.phpj.session.SessionStatus;
import com.ibm.phpj.session.UserFunctions;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.array.XAPIArrayPosition;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * Session extension implementation.
 * 
 */
@XAPIExtension("session")
public final class SessionLibrary extends ExtensionBaseImpl{

	/**
	 * This is assigned in initExtension. The PHP functions below read the configuration back
	 * through the session service, not through this field.
	 */
	private SessionConfiguration sessionConfiguration = null;
	private static final String SESSION_HANDLER = "session.save_handler"; //$NON-NLS-1$
	


	// ************************** initExtension ******************************//
	/**
	 * Creates the session configuration, registers the save handler property
	 * and initialises the session service.
	 */
	@Override
	public void initExtension( RuntimeServices runtimeServices) {

		super.initExtension( runtimeServices);
		
		String defaultHandlerName = "memory"; //$NON-NLS-1$
        ExtensionManager extensions = runtimeServices.getExtensionManager ();
        XAPIExtension annotation = getClass().getAnnotation(XAPIExtension.class );
        // The id is looked up under the annotation's name. The configuration and the save_handler
        // property are both tied to it, and phpinfo output later lists properties by this same id.
        int extensionId = extensions.getExtensionId(annotation.value());

        sessionConfiguration = new SessionConfigurationImpl(runtimeServices, extensionId);
        
        SessionService	sessionService 			= runtimeServices.getSessionService();
        ConfigurationService configurationService = runtimeServices.getConfigurationService();
        String defaultSection = configurationService.getDefaultSectionName();
        // This registers session.save_handler in the default section with "memory" as the default,
        // owned by this extension.
        configurationService.registerStringProperty(defaultSection, SESSION_HANDLER,  defaultHandlerName, extensionId,
                false, ConfigurationAccess.ALL, null, null, null);

        // This runs last, so the configuration exists and save_handler is registered before the
        // session service starts.
        sessionService.initSessionService(sessionConfiguration);
    }
    
    
	// ************************************************************************
	// Extension information (phpinfo output)
	// **************************************************************************/
	public StringBuffer extensionInformation(RuntimeServices runtimeServices) {
		StringBuffer returnVal = new StringBuffer();

		XAPIExtension annotation = getClass().getAnnotation(XAPIExtension.class );
        int extensionId 			= runtimeServices.getExtensionManager ().getExtensionId(annotation.value());
        
        StringBuffer save_handlers = null;
        SessionService	sessionService 	= runtimeServices.getSessionService();
        String[]	handlers 				= sessionService.getHandlers();
        
        // When the service reports no handlers, the "Registered save handlers" row is left out.
        // Each name is followed by a space, so {"memory", "user"} prints "memory user ".
        if( handlers != null )
        {
        	save_handlers = new StringBuffer();
        	for( String handler : handlers )
        	{
        		save_handlers.append(handler);
        		save_handlers.append(' ');
        	}
        }
        

        InfoUtils.php_info_print_table_start(runtimeServices, returnVal);
        InfoUtils.php_info_print_table_row(runtimeServices, returnVal, new String[] { "Session Support", "enabled" }, true); //$NON-NLS-1$ //$NON-NLS-2$
        if (save_handlers != null) {
        	InfoUtils.php_info_print_table_row(runtimeServices, returnVal, new String[] { "Registered save handlers", save_handlers.toString() }, true); //$NON-NLS-1$            
        }
        InfoUtils.php_info_print_table_end(runtimeServices, returnVal);
        // The configuration properties listed here are those owned by this extension's id, which
        // includes session.save_handler.
        InfoUtils.php_info_print_configuration_properties(runtimeServices, returnVal, extensionId);
		return returnVal;
	}

	
	
	
	// ************************** session_start ******************************//
	/**
	 * This function starts the session through the session service. The session
	 * is then populated with the saved variables. 
	 * 
	 * Session variables are found through $_SESSION variable. 
	 * 
	 * Returns true when the session service did not raise an error.
	 * 
	 * Returns false on error.
	 * 
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction( "session_start" ) 
	public void session_start(RuntimeContext runtimeContext) {
			RuntimeServices runtimeServices = getRuntimeServices();

			try
			{
				SessionService	sessionService 	= runtimeServices.getSessionService();
				// The boolean from startSession is not consulted here. True means only that no
				// XAPIException was thrown.
				sessionService.startSession();
				runtimeContext.setReturnValue(true);
			}
			catch( XAPIException exception )
			{
				runtimeContext.setReturnValue(false);
			}
	}
	
	
	
	// *************************** session_save_path *************************//
	/**
	 * session_save_path is used for setting or modifying the save path variable 
	 * associated with the session service
	 * 
	 * Returns the current save path on success. This function will return 
	 * false boolean otherwise.
	 * 
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_save_path" )
	public void session_save_path(RuntimeContext runtimeContext) {
		final int  SESSION_SAVE_PATH = 0;
		final String SAVE_PATH_TYPE_SPECIFIER = "|s";

		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			
			//get the session service and its configuration
			SessionService	sessionService 	= runtimeServices.getSessionService();
			SessionConfiguration sessionConfiguration 	= sessionService.getSessionConfiguration();
			
			// The "|s" specifier allows zero or one string argument. Any other count returns null.
			if (!invocationService.checkArgumentCount(runtimeContext, SAVE_PATH_TYPE_SPECIFIER, false))
			{
				runtimeContext.setReturnValue(null);
				return;
			}

			String currentPath = sessionConfiguration.getSavePath();
			// The current path is set as the return value before any new one is stored, so the
			// caller gets the previous path. If reading the argument throws, the catch turns the
			// result into false.
			runtimeContext.setReturnValue(currentPath);
			if (runtimeContext.countArguments() > 0)
			{
				XAPIString	pathValue = runtimeContext.getStringArgument(SESSION_SAVE_PATH);
				sessionConfiguration.setSavePath(pathValue.getString());
			}
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	

	
	
	
	// *************************** session_write_close ***************************//
	/**
	 * This function is used to finish the session and write the session information 
	 * to the storage handler.
	 * 
	 * @param runtimeContext
	 * 						the php context
	 */
	
	@XAPIAliases("session_commit")
	@XAPIFunction("session_write_close" )
	public void session_write_close(RuntimeContext runtimeContext) {
		
		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();

			//get the session service to end the session
			SessionService	sessionService 	= runtimeServices.getSessionService();
			sessionService.endSession();
			// Ending the session returns null. Only an XAPIException changes the result to false.
			runtimeContext.setReturnValue(null);
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	// ***************************** session_destroy ***************************//
	/**
	 * session_destroy destroys all of the data associated with the current session.
	 * In order to use the session again, it must be restarted using the
	 * session_start() function.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_destroy" )
	public void session_destroy(RuntimeContext runtimeContext) {
		final RuntimeServices runtimeServices = getRuntimeServices();
		
		final SessionService sessionService = runtimeServices.getSessionService();

		try
		{
			// Any argument makes this a wrong-count error that returns null. The session is not
			// touched.
			if ( runtimeContext.countArguments() != 0 )
			{
				wrongArgumentCount();
				runtimeContext.setReturnValue(null);
				return;
			}
			
			boolean returnValue = sessionService.destroySession();
			runtimeContext.setReturnValue(returnValue);
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_unset ******************************//
	/**
	 * This function unsets every session variables within the current session. 
	 * 
	 * Returns false if no session is started, otherwise null.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_unset" )
	public void session_unset(RuntimeContext runtimeContext) {
		final RuntimeServices runtimeServices = getRuntimeServices();
		final SessionService outOfService = runtimeServices.getSessionService();
		
		try
		{
			// Null is the result for a started session that is cleared. False is the result when
			// the status is anything other than Started.
			runtimeContext.setReturnValue(null);
			// Is there an open session?
			if( SessionStatus.Started != outOfService.getStatus() ){
				runtimeContext.setReturnValue(false);
				return;
			}

			outOfService.clearSession();
			return;
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	

	
	
	
	// ************************** registerVariables *******************************//
	/**
	 * Function used by the session_register function to register all the items 
	 * in a possibly nested array for use in the session.
	 * 
	 * @param registerValue
	 * 						the variable value that has to be registered with the session
	 */
	public void registerVariables(XAPIValue registerValue){
		final RuntimeServices runtimeServices = getRuntimeServices();
		final SessionService outOfService 	= runtimeServices.getSessionService();
		// Get the name of the variable if it is not an array
		// In case it is an array we get the name of the values from inside the array and register those values  
		if(registerValue.getValueType() != XAPIValueType.Array){
			XAPIString stringValue = registerValue.getString();
			outOfService.registerVariable(stringValue.getString());
		}
		// If we get a nested array in the argument list then we call a new copy of ourself to register all the values 
		// in that array. This call just gets the values in the depth of the nest array and inserts them into the 
		// register call. There is no assumption about that start point of the value in the nested 
		// array so we just keep digging until we get a value.  
		if(registerValue.getValueType() == XAPIValueType.Array){
			registerValue.makeWriteEnabled();
			
			XAPIArray argArray = registerValue.getArray();
			XAPIArrayPosition pos = argArray.getPosition();
			pos.start();
			
			// Call the insert array inside an array loop for each element of the array. 
			while(pos.hasCurrent()){
				// We get the values of the array
				XAPIValue obj = (XAPIValue)pos.current(XAPIValueType.Value);
				// Null elements are skipped rather than registered.
				if (obj != null)
				{
					registerVariables(obj);
				}
				pos.next();
			}
		}
	}
	
	
	
	

	// ************************** session_register ******************************//
	/**
	 * session_register creates new session variables to be used or accessed in the 
	 * current session or sessions. This function accepts any number of arguments located 
	 * in a varargs list and all of them are processed similarly.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_register" )
	public void session_register(RuntimeContext runtimeContext) {
		final RuntimeServices runtimeServices = getRuntimeServices();

		try
		{
			SessionService sessionService = runtimeServices.getSessionService();

			//As no arguments passed we need to return false
			if(runtimeContext.countArguments() == 0){
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// Is there an open session?
			if( SessionStatus.Started != sessionService.getStatus() ){
				//No we have no session try to start a session
				boolean bStatus = sessionService.startSession();
				
				//If we couldn't start a session then we have to return false 
				if(!bStatus){
					runtimeContext.setReturnValue(false);
					return;
				}
			}
			// This assertion is checked only when assertions are enabled.
			assert( SessionStatus.Started == sessionService.getStatus() );
			//We now run through the passed arguments and register all the variables to be used in the application
			for(int kk = 0; kk<runtimeContext.countArguments(); kk++){
				XAPIValue registerValue = runtimeContext.getValueArgument( kk );
				if (registerValue != null)
				{
					registerVariables(registerValue);
				}
			}
			//once registered set return value to true 
			runtimeContext.setReturnValue(true);
			return;
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_unregister **************************//
	/**
	 * session_unregister is used to unset a global variable from the currently registered session.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_unregister" )
	public void session_unregister(RuntimeContext runtimeContext) {
		final int	SESSION_UNREGISTER = 0;
		final String SAVE_UNREGISTER_SPECIFIER = "s";

		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			SessionService	sessionService 			= runtimeServices.getSessionService();
			
			if (!invocationService.checkArgumentCount(runtimeContext, SAVE_UNREGISTER_SPECIFIER, false))
			{
				runtimeContext.setReturnValue(null);	//other argument counts is a fatal error.
				return;
			}

			//Get variable which is to be unregistered 
			XAPIString	variableValue 	= runtimeContext.getStringArgument( SESSION_UNREGISTER );
			String		variableName	= variableValue.getString();
			// True is set before unregisterVariable runs, so only an exception from it turns the
			// result into false. There is no session status check on this path.
			runtimeContext.setReturnValue(true);

			sessionService.unregisterVariable(variableName);
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	
	// **************************** session_is_registered *************************//
	/**
	 * session_is_registered  checks if a variable is registered in the current session.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_is_registered" )
	public void session_is_registered(RuntimeContext runtimeContext) {
		final int	SESSION_ISREGISTERED_VARIABLENAME = 0;
		final String SAVE_ISREGISTERED_SPECIFIER = "s";

		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			SessionService	sessionService 			= runtimeServices.getSessionService();
			
			if (!invocationService.checkArgumentCount(runtimeContext, SAVE_ISREGISTERED_SPECIFIER, false))
			{
				runtimeContext.setReturnValue(null);	//other argument counts is a fatal error.
				return;
			}

			// Is there an open session?
			if( SessionStatus.Started != sessionService.getStatus() ){
				runtimeContext.setReturnValue(false);
				return;
			}
			
			//Get variable which you want to check for registration.
			XAPIString	variableValue 	= runtimeContext.getStringArgument( SESSION_ISREGISTERED_VARIABLENAME );
			String		variableName	= variableValue.getString();
			
			boolean isRegistered=sessionService.isVariableRegistered(variableName);
			//return whether the variable is registered
			runtimeContext.setReturnValue(isRegistered);
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	

	// **************************** session_encode ******************************//
	/**
	 * This function is a helper function to the serializeSession function present 
	 * in sessionService object. It returns a serialized session in the form of a 
	 * PHP specified string pair. This function calls the serializeSession function 
	 * from the sessionService object to get the serialized session.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_encode" )
	public void session_encode(RuntimeContext runtimeContext)
	{
		final RuntimeServices runtimeServices = getRuntimeServices();
		try
		{
			final SessionService sessionService = runtimeServices.getSessionService();

			if (runtimeContext.countArguments() != 0)
			{
				wrongArgumentCount();		//We don't have the right amount of arguments this is a fatal error
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Only status None is refused with a warning. Any other status goes on to serialize.
			if (sessionService.getStatus() == SessionStatus.None)
			{
				//We are trying to encode a non existent session
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.CannotEncodeNonExistentSession" );
				runtimeContext.setReturnValue(false);
				return;
			}

			//Set return value false to begin with.
			runtimeContext.setReturnValue(false);
			XAPIString serialised = sessionService.serializeSession();
			if ((null != serialised) && (0 < serialised.getBinaryLength()))
			{
				runtimeContext.setReturnValue(serialised);
			}
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	

	
	
	// **************************** session_decode ******************************//
	/**
	 * This function is a helper function to the deserializeSession function present 
	 * in sessionService object. It creates a deserialized session coming from a PHP 
	 * specified string pair. This function calls the deserializeSession function from 
	 * the sessionService object to get the deserialized session.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_decode" )
	public void session_decode(RuntimeContext runtimeContext)
	{
		final int	SESSION_DECODE = 0;
		final String SAVE_DECODE_SPECIFIER = "s";
		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			SessionService	sessionService 			= runtimeServices.getSessionService();
			
			if (!invocationService.checkArgumentCount(runtimeContext, SAVE_DECODE_SPECIFIER, false))
			{
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Decoding needs a started session. Otherwise the call returns false without reading
			// the argument.
			if (sessionService.getStatus() != SessionStatus.Started)
			{
				//We are trying to decode into a session that is not started
				runtimeContext.setReturnValue(false);
				return;
			}
			//Get the serialised session data.
			XAPIString serialised = runtimeContext.getStringArgument(SESSION_DECODE);

			//Set return value true to begin with.
			runtimeContext.setReturnValue(true);
			sessionService.deserializeSession(serialised);

		}
		catch (XAPIException exception)
		{
			runtimeContext.setReturnValue(true);
		}
	}
	
	
	
	
	
	
	
	

	// **************************** session_id ******************************//
	/**
	 * session_id() sets or retrieves the session id for the current session.
	 * 
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_id" )
	public void session_id(RuntimeContext runtimeContext)
	{
		final String DEFAULT_SESSION_ID = "";
		final int	SESSION_ID = 0;
		final String SESSION_ID_SPECIFIER = "|s";
		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			SessionService	sessionService 			= runtimeServices.getSessionService();
			
			if (!invocationService.checkArgumentCount(runtimeContext, SESSION_ID_SPECIFIER, false))
			{
				runtimeContext.setReturnValue(null);
				return;
			}

			String session_id = sessionService.getSessionId();
			// With no session id the call still returns a string, the empty one, rather than null.
			if (null == session_id)
			{
				session_id = DEFAULT_SESSION_ID;	//empty string
			}

			// The old id is returned even when a new one is given, because the return value is set
			// before setSessionId.
			runtimeContext.setReturnValue(session_id);
			if (runtimeContext.countArguments() > 0)
			{
				//set the session id
				XAPIString	session 	= runtimeContext.getStringArgument( SESSION_ID );
				session_id = session.getString();
				sessionService.setSessionId(session_id);
			}
		}
		catch( XAPIException exception )
		{
			//If there is an exception then we should return false
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_regenerate_id *********************************//
	/**
	 * session_regenerate_id regenerates the session id for the current session. 
	 * If no session is active then the function returns false.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_regenerate_id" )
	public void session_regenerate_id(RuntimeContext runtimeContext)
	{
		final int	SESSION_DELETE_EXISTING = 0;
		final String SESSION_ID_SPECIFIER = "|b";
		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			SessionService	sessionService 			= runtimeServices.getSessionService();
			
			// A null result means the arguments did not match the optional boolean "|b". Parsing
			// happens before the status check, so bad arguments give null even when no session is
			// running.
			Object[] argobjs = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), SESSION_ID_SPECIFIER, false);
			if (argobjs == null)
			{
				runtimeContext.setReturnValue(null);
				return;
			}
	
			if (sessionService.getStatus() != SessionStatus.Started)
			{
				//not need to regenerate if no session is started
				runtimeContext.setReturnValue(false);
				return;
			}
			
			// The optional argument tells whether the existing session is deleted;
			// if the user doesn't provide an argument the default value is false.
			boolean regenerate = false;
			// Without the argument the flag stays false, and the existing session is not deleted.
			if (runtimeContext.countArguments() > 0)
			{
				//whether to delete the existing session
				regenerate = runtimeContext.getBooleanArgument(SESSION_DELETE_EXISTING);
			}
	
			//Return the result of the regeneration to the user
			boolean status = sessionService.generateSessionId(regenerate);
			runtimeContext.setReturnValue(status);
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	

	// **************************** session_module_name ******************************//
	/**
	 * This function allows the user to retrieve or set the handler name of the 
	 * session handler which is under use for that session. 
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_module_name" )
	public void session_module_name(RuntimeContext runtimeContext)
	{
		final String DEFAULT_SESSION_MODULE_NAME = "";
		final int	SESSION_MODULE_NAME = 0;
		final String SESSION_MODULE_NAME_SPECIFIER = "|s";

		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			SessionService	sessionService 			= runtimeServices.getSessionService();
			
			if (!invocationService.checkArgumentCount(runtimeContext, SESSION_MODULE_NAME_SPECIFIER, false))
			{
				runtimeContext.setReturnValue(null);
				return;
			}

			//Set default name to blank string in case there is no save handler
			String bStatus = DEFAULT_SESSION_MODULE_NAME;
			SessionHandler handler = null;

			// The name of the current save handler is returned
			handler = sessionService.getSaveHandler();
			if( handler != null )
			{
				bStatus = handler.getHandlerName();
			}

			// This returns the previous handler name, or an empty string when there is no save
			// handler. A later failure replaces it with false.
			runtimeContext.setReturnValue(bStatus);
			
			// If the user has passed an argument then the user wishes to
			// assign another session module for the session under consideration.
			if (runtimeContext.countArguments() <= 0)
			{
				return;
			}

			// Get user specified session module name from the first argument
			bStatus = runtimeContext.getStringArgument(SESSION_MODULE_NAME).getString();

			//here we look up the handler and verify that it exists
			if( sessionService.getHandler(bStatus) != null )
			{
				//If user has provided an proper name
				sessionService.setHandler(bStatus);
			}
			else
			{
				//Raise a doc ref error here if handler is null
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.CannotFindSessionModule", bStatus );
				runtimeContext.setReturnValue(false);
			}
		}
		catch( XAPIException exception )
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_get_cookie_params ***************************//
	/**
	 * session_get_cookie_params is used to get information about the 
	 * set session cookie parameters.
	 * This function returns an array with the current session cookie information, 
	 * the array contains the following items:
	 *  'lifetime' - The lifetime of the cookie. 
	 *  'path' - The path of the cookie. 
	 *  'domain' - The domain of the cookie. 
	 *  'secure' - The secure flag of the cookie.
	 *  'httponly' - The httponly flag of the cookie.
	 *  This function returns an array with the current session cookie information 
	 *  on success and false on failure.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_get_cookie_params" )
	public void session_get_cookie_params(RuntimeContext runtimeContext)
	{
		final RuntimeServices runtimeServices = getRuntimeServices();
		final SessionService	sessionService 	= runtimeServices.getSessionService();
		try
		{
			SessionConfiguration sessionConfig = sessionService.getSessionConfiguration();
			
			//Check the argument count if it is non-zero then we have to raise error
			if (runtimeContext.countArguments() != 0)
			{
				wrongArgumentCount();		//We don't have the right amount of arguments this is a fatal error
				runtimeContext.setReturnValue(null);
				return;
			}
			
			//Create the return array
			XAPIArray	returnArray = runtimeContext.createArray();
			
			// The array keys appear in a fixed order: lifetime, path, domain, secure, httponly.
			int nLifeTime = sessionConfig.getCookieLifeTime();
			returnArray.put("lifetime"	,nLifeTime		);//$NON-NLS-1$    
			returnArray.put("path"		,sessionConfig.getCookiePath());//$NON-NLS-1$    
			returnArray.put("domain"	,sessionConfig.getCookieDomain());//$NON-NLS-1$    
			returnArray.put("secure"	,sessionConfig.getCookieSecure());//$NON-NLS-1$    
			returnArray.put("httponly"	,sessionConfig.getCookieHttpOnly());//$NON-NLS-1$      
			runtimeContext.setReturnValue(returnArray);
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_set_cookie_params ***************************//
	/**
	 * session_set_cookie_params sets the session cookie parameters in the session configuration.
	 * One must call session_set_cookie_params() before session_start().
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_set_cookie_params" )
	public void session_set_cookie_params(RuntimeContext runtimeContext)
	{
		final int			SET_COOKIE_LIFETIME 	= 0;
		final int			SET_COOKIE_PATH			= 1;
		final int			SET_COOKIE_DOMAIN 		= 2;
		final int			SET_COOKIE_SECURE		= 3;
		final int			SET_COOKIE_HTTPONLY		= 4;
		
		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			SessionService	sessionService 	= runtimeServices.getSessionService();
			//Get the configuration object
			SessionConfiguration sessionConfig = sessionService.getSessionConfiguration();
			// One to five arguments are allowed. The lifetime is always read and stored.
			if (runtimeContext.countArguments() < 1 || runtimeContext.countArguments() > 5)
			{
				wrongArgumentCount();		//We have less than 1 or more than 5 arguments this is a fatal error
				runtimeContext.setReturnValue(null);
				return;
			}
			
			//Time the cookie is valid
			int lifeTime = runtimeContext.getIntegerArgument(SET_COOKIE_LIFETIME);
			sessionConfig.setCookieLifeTime(lifeTime);
			String path = null;
			// Each later argument is read only when all earlier ones are present. Parameters not
			// given keep their configured values, so (3600, "/") changes only the lifetime and
			// path.
			if (runtimeContext.countArguments() > 1)
			{
				//This is the path on the server in which the cookie will be 
				//available on.
				
				XAPIString	stringPath = runtimeContext.getStringArgument(SET_COOKIE_PATH);
				path = stringPath.getString();
				sessionConfig.setCookiePath(path);
				
				if (runtimeContext.countArguments() > 2)
				{
					//This is the domain name for which the cookie is available to. 
					XAPIString stringDomain = runtimeContext.getStringArgument(SET_COOKIE_DOMAIN);
					sessionConfig.setCookieDomain(stringDomain.getString() );
					
					boolean bSecure = false;
					if (runtimeContext.countArguments() > 3)
					{
						//The secure flag of the cookie; any non-zero value sets it.
						bSecure = runtimeContext.getIntegerArgument(SET_COOKIE_SECURE) != 0;
						sessionConfig.setCookieSecure(bSecure);
						
						if (runtimeContext.countArguments() > 4)
						{
							//The httponly flag of the cookie; any non-zero value sets it.
							boolean bHttpOnly = runtimeContext.getIntegerArgument(SET_COOKIE_HTTPONLY) != 0;
							sessionConfig.setCookieHttpOnly(bHttpOnly);
						}
					}
				}
			}
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}

	
	
	// **************************** session_name  ******************************//
	/**
	 * This function gets and sets the session name.
	 * 
	 * Returns current session name. If a name is given, session_name function returns the old session name. 
	 * On failure returns false.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_name" )
	public void session_name(RuntimeContext runtimeContext)
	{
		final int	SESSION_NAME = 0;

		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			SessionService	sessionService 	= runtimeServices.getSessionService();
			
			//Get the configuration object
			SessionConfiguration sessionConfig = sessionService.getSessionConfiguration();
			
			if (runtimeContext.countArguments() < 0 || runtimeContext.countArguments() > 1)
			{
				wrongArgumentCount();		//We have more than 1 argument this is a fatal error
				runtimeContext.setReturnValue(null);
				return;
			}
			
			String cookieName = sessionConfig.getSessionName();
			// The old session name is returned. The new one is stored afterwards.
			runtimeContext.setReturnValue(cookieName);
			
			if (runtimeContext.countArguments() > 0)
			{
				//Session name
				XAPIString	session 	= runtimeContext.getStringArgument( SESSION_NAME );
				cookieName = session.getString();
		        sessionConfig.setSessionName(cookieName);
			}
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_set_save_handler ***********************************//
	/**
	 * This function allows the user to customize the session storage mechanisms utilized for managing the 
	 * session storage. The function requires that the user supply six callbacks (user functions) for 
	 * the corresponding session functions to behave in order to manage the session data storage. The parameters are :
	 * open
	 * close
	 * read
	 * write
	 * destroy
	 * garbage collection.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_set_save_handler" )
	public void session_set_save_handler(RuntimeContext runtimeContext)
	{
		final String	SET_SAVE_HANDLER_SPECIFIER = "zzzzzz";
		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
            SessionService	sessionService 	= runtimeServices.getSessionService();
            InvocationService invocationService = runtimeServices.getInvocationService();
			
			// The count is checked before the session status, so a wrong count gives null whatever
			// the session state.
			if (runtimeContext.countArguments() != 6)
			{
				//This is a fatal error as we do not have exactly 6 arguments for the registration call
				wrongArgumentCount();					
				runtimeContext.setReturnValue(null);
				return;
			}


			// User handlers can be replaced only while the status is None. Once a session has
			// started, or has any other status, the call returns false and changes nothing.
			if (sessionService.getStatus() != SessionStatus.None)
			{
				//Session handlers can only be set before a session is started
				runtimeContext.setReturnValue(false);
				return;
			}
			
			//Create the new FCall Method set which we have.
			UserFunctions fcaller = new UserFunctions();
			
			Object[] argobjs = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), SET_SAVE_HANDLER_SPECIFIER, false);
			if (argobjs == null)
			{
				runtimeContext.setReturnValue(null);
				return;
			}

			// Index kk is the callback's position in the argument list: open, close, read, write,
			// destroy, then garbage collection. The array is sized from the argument count, which
			// the check above has fixed at six.
			InvocableResults[] fcallDef = new InvocableResults[runtimeContext.countArguments()];
			for (int kk = 0; kk < argobjs.length; kk++)
			{
				fcallDef[kk] = null;  //make sure initialized
				Object argobjk = argobjs[kk];

				//Now check their validity -- work through each callback to see whether it is valid or not?
				if (argobjk instanceof XAPIString)
				{
					//Populate the callback des
					XAPIString tmp = (XAPIString)argobjk;
					fcallDef[kk] = invocationService.isInvocable( tmp.getBinaryString() );
				}
				if (argobjk instanceof XAPIArray)
				{
					XAPIArray arr = (XAPIArray)argobjk;
					fcallDef[kk] = invocationService.isInvocable(arr);
				}

				if (fcallDef[kk] != null && fcallDef[kk].isInvocable(false))
				{
					continue;	//it is valid ...
				}

				//Not is valid either because the function was not found or because of some other error
				runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Session.NotInvocableCallback", ( kk + 1) );
				runtimeContext.setReturnValue(false);
				return;
			}

			//All the functions are invocable set the return value as true
			runtimeContext.setReturnValue(true);

			//Else now add the user function which stored all the values of the variable name passed
			fcaller.setUserFunctions(fcallDef);
			sessionService.setUserHandler(fcaller);
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}

	
	
	// ************************ session_cache_limiter ******************************//
	/**
	 * session_cache_limiter returns the name of the current cache limiter. 
	 * If a parameter is specified then an attempt is made to set the current cache 
	 * limiter to this new value.
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_cache_limiter" )
	public void session_cache_limiter(RuntimeContext runtimeContext)
	{
		final int	SESSION_CACHE_NAME = 0;

		try
		{
			RuntimeServices runtimeServices = getRuntimeServices();
			SessionService	sessionService 	= runtimeServices.getSessionService();
			
			//Get the configuration object
			SessionConfiguration sessionConfig = sessionService.getSessionConfiguration();
			
			if (runtimeContext.countArguments() < 0 || runtimeContext.countArguments() > 1)
			{
				wrongArgumentCount();		//We have more than 1 argument this is a fatal error
				runtimeContext.setReturnValue(null);
				return;
			}
			
			String cacheControlName = sessionConfig.getCacheControl();
			// The old cache limiter name is returned. The new one is stored afterwards.
			runtimeContext.setReturnValue(cacheControlName);
			
			if (runtimeContext.countArguments() > 0)
			{
				//Cache limiter name
				XAPIString	session 	= runtimeContext.getStringArgument( SESSION_CACHE_NAME );
				cacheControlName = session.getString();
		        sessionConfig.setCacheControl(cacheControlName);
			}
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}
	
	
	
	
	// **************************** session_cache_expire ***************************************//
	/**
	 * session_cache_expire returns the current cache expire time of the session configuration. 
	 * If new_cache_expire is given, the current cache expire is replaced with new_cache_expire.
	 * 
	 * @param runtimeContext
	 * 						the php context
	 */
	@XAPIFunction("session_cache_expire" )
	public void session_cache_expire(RuntimeContext runtimeContext)
	{
		final int	SESSION_CACHE_EXPIRE = 0;

		try {
			RuntimeServices runtimeServices = getRuntimeServices();
			SessionService	sessionService 	= runtimeServices.getSessionService();
			
			//Get the configuration object
			SessionConfiguration sessionConfig = sessionService.getSessionConfiguration();
			
			if (runtimeContext.countArguments() < 0 || runtimeContext.countArguments() > 1)
			{
				wrongArgumentCount();		//We have more than 1 argument this is a fatal error
				runtimeContext.setReturnValue(null);
				return;
			}
			
			int cacheExpire = sessionConfig.getCacheExpireTime();
			// The old expiry value is returned. The new one is stored afterwards.
			runtimeContext.setReturnValue(cacheExpire);
			
			if (runtimeContext.countArguments() > 0)
			{
				//get the expiry time
				cacheExpire = runtimeContext.getIntegerArgument( SESSION_CACHE_EXPIRE );
		        sessionConfig.setCacheExpireTime(cacheExpire);
			}
		}
		catch(XAPIException exception)
		{
			runtimeContext.setReturnValue(false);
		}
	}
}
