package com.ibm.p8.engine.debug.dbgp;

import com.ibm.p8.engine.debug.DebugHitCondition;
import com.ibm.p8.engine.debug.DebugProperty;
import com.ibm.p8.engine.debug.DebugProvider;
import com.ibm.p8.engine.debug.DebugStackFrame;
import com.ibm.p8.engine.debug.InvalidContextException;
import com.ibm.p8.engine.debug.InvalidDepthException;
import com.ibm.p8.engine.debug.InvalidNewValueException;
import com.ibm.p8.engine.debug.UnknownPropertyException;
import com.ibm.p8.utilities.util.Base64;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Command processor for DBGp
 * 
 */

public class DBGpCommandInterpreter implements DBGpFeatures
{
		/* the current DBGp command and transaction-id */
		private String cmd;
		private String txnId;
		
		/* The last continuation command */
		private String lastContinuationCmd = "";
		private String lastContinuationTxnId = "";
		
		/* The protocol object that contains state of the current session */   
		private DBGpWireProtocol protocol = null;
	
		/* The debug engine that provides the debugging functionalities */
		private DebugProvider debugProvider = null;
		
		/* The properties built from the command */
		private Properties cmdProps = new Properties();
		
		// A table of supported commands and their matching functions
		// This table uses a one-to-one mapping of a DBGp command with a DBGpCommandInterpreter method
		private static Map<String,Method> functionTable;
		
		private Logger logger = null;

	/**
	 * Instantiate this interpreter for use
	 * 
	 * @param protocol containing the debug session
	 */
		public DBGpCommandInterpreter( DBGpWireProtocol protocol ) {
			this.protocol = protocol;
			debugProvider = protocol.getDebugProvider();
			logger = protocol.getLogger();
			
			// create function table
			createFunctionTable();
		}
		
		/**
		 * Create a function table for use, see createMethodEntry function
		 */
		private synchronized void createFunctionTable( ) {
			// The table is static, so it is built once and reused by every later interpreter.
			if ( functionTable == null ) {
				functionTable = new HashMap<String,Method>( );
				
				//DBGp Breakpoint Class client commands
				createMethodEntry( "breakpoint_set" );
				createMethodEntry( "breakpoint_remove" );		
				
				//DBGp Stack Class client commands
				createMethodEntry( "stack_get" );		
				createMethodEntry( "stack_depth" );		
				
				//DBGp Status/Execution Class client commands
				createMethodEntry( "status" );		
				createMethodEntry( "run" );		
				createMethodEntry( "step_into" );		
				createMethodEntry( "step_over" );		
				createMethodEntry( "step_out" );		
				createMethodEntry( "stop" );		
				createMethodEntry( "detach" );			

				//DBGp Feature Class client commands
				createMethodEntry( "feature_set" );		
				createMethodEntry( "feature_get" );
				
				//DBGp Variables Class client commands
				createMethodEntry( "context_get" );		
				createMethodEntry( "context_names" );		
				createMethodEntry( "property_get" );		
				createMethodEntry( "property_value" );		
				createMethodEntry( "eval" );		
				createMethodEntry( "property_set" );		
			}
		}
		
		/**
		 * Convert the command string into object string and add it to the table
		 * @param cmd command string
		 */
		private void createMethodEntry(String cmd) {
			String methodName = cmd;
			Method entry = null;
			
			// break is a Java keyword and cannot name a method, so its handler takes a trailing
			// underscore.
			if( cmd.equalsIgnoreCase( "break" ) ) {
				methodName = "break_";
			} else {
				// convert breakpoint_set to breakpointSet, etc.
				int underscore = cmd.indexOf( '_' );
				// Only the first underscore is removed: breakpoint_set -> breakpointSet, step_out
				// -> stepOut. The +2 check needs a character after the underscore.
				if( underscore != -1 && underscore + 2 <= cmd.length() ) {
					StringBuilder newCmd = new StringBuilder( cmd.substring( 0, underscore ) );
					newCmd.append( cmd.substring( underscore + 1, underscore + 2 ).toUpperCase() );
					newCmd.append( cmd.substring( underscore + 2 ) );
					methodName = newCmd.toString();
				}
			}
			try {
				// Looks up a no-argument method, private ones included. Renaming a handler
				// silently drops its command, which then gets error 4.
				entry = DBGpCommandInterpreter.class.getDeclaredMethod( methodName );
			} catch (Exception e) {
				if (logger != null && logger.isLoggable(Level.WARNING))
				{
					logger.log(Level.WARNING, "failed to locate method: " + methodName, e);
				}
			}

			// A command without a handler method is not registered, so executeCommand treats it as
			// unknown.
			if( entry != null ) {
			functionTable.put( cmd, entry );
			}
		}
		
		/**
		 * Build DBGp properties from the command and execute action if it is a valid DBGp command.  
		 *  
		 * @param cmdStr DBGp command
		 * @return DBGpResponse response object
		 */
	public DBGpResponse executeCommand( final String cmdStr )
		{
			// set the command and transaction-id
			this.cmd = null;
			this.txnId = null;
	
			if ( cmdStr != null )
			{
				// Options from the previous command must not leak into this one.
				cmdProps.clear( );
					StringTokenizer st = new StringTokenizer( cmdStr, " " ); 
					if ( st.hasMoreTokens( ) )
					{	
						// Command names match case-insensitively, because the table keys are lower
						// case.
						this.cmd = st.nextToken( ).toLowerCase( );
					}	
					if ( this.cmd != null && functionTable.containsKey(this.cmd) )
					{	
						boolean isTxnId = false;
						String key = null;
						String value = null;
						boolean previousWasKey = false;
						
						while ( st.hasMoreTokens( ) )
						{
							final String token = st.nextToken( );
							
								/* Is the next a key or value? */
								if ( token.startsWith( "-" ) && ( !isInteger( token ) ) )
								{
									previousWasKey = true;
									if ( token.equalsIgnoreCase( "-i" )) 
									{
										if ( txnId == null )
											isTxnId = true;
										else 
										{ 
											// - i repeated it is a parse error
											DBGpResponse resp = protocol.createResponse( cmd, txnId );
											resp.errorResponse( 2,0 );
											return resp;
										}
									}
									else
									{
										// there's a key in the token
										if ( token.length( ) > 1 )
										{
											// The token "--" yields the key "-", under which
											// handlers read the Base64 data argument.
											key = token.substring( 1 );
										}
										else
										{
											// - followed by nothing is a parse error
											DBGpResponse resp = protocol.createResponse( cmd, txnId );
											resp.errorResponse( 1, 0 );
											return resp;
										}
									}
								}
								else // value
								{
									/* Make sure in valid state */
									if ( !previousWasKey )
									{
										DBGpResponse resp = protocol.createResponse( cmd, txnId );
										resp.errorResponse( 1, 0 );
										return resp;
									}
									previousWasKey = false;
									
									/* Load the property value */
									value = token;
									
									/* Was this a transaction ID */
									if ( isTxnId )
									{
										// The transaction id is kept apart and never stored in
										// cmdProps.
										txnId = value;
										isTxnId = false;
										value = null;
									}
									else 
									{
										/* was a property key found? */
										if ( key != null )
										{
											/* duplicate key is a parse error */
											if ( !cmdProps.containsKey( key ) )
											{
												cmdProps.put( key, value );
												key = null;
												value = null;
											}
											else 
											{
												DBGpResponse resp = protocol.createResponse( cmd, txnId );
												resp.errorResponse( 2, 0 );
												return resp;
											}
										} 
									}
								}
						}
						
						/* Do we have a left-over key? Treat as empty value */
						if ( key != null && !cmdProps.containsKey( key ))
						{
							if ( value == null )
								value = "";
							cmdProps.put( key, value );
						}
						
						// a transaction id (-i) is required
						if( txnId == null ) {
							DBGpResponse resp = protocol.createResponse( cmd, txnId );
							resp.errorResponse( 3, 0 );
							return resp;
						} else {
							return invokeCommand( );
						}
					}
					else 
					{
						// Reached for an empty line or a command that is not in the table (error
						// 4).
						DBGpResponse resp = protocol.createResponse( cmd, txnId );
						resp.errorResponse( 4, 0 );
						return resp;  
					}
			}
			else 
			{
				// A null command line has no name or id, so both are null in this reply.
				DBGpResponse resp = protocol.createResponse( cmd, txnId );
				resp.errorResponse( 4, 0 );
				return resp; 
			}
		}
	
	/**
	 * internal function to invoke a valid DBGp command.
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse invokeCommand( ) {
		DBGpResponse resp = null;
		
		/* We have validated there is a matching method, but you never know... */
		final Method toInvoke = functionTable.get( this.cmd );

		try {	
				// A null return marks a continuation command (run, step_*, stop, detach). Its name
				// and id are kept for getLastContinuationCmd and getLastContinuationTxnId.
				resp = (DBGpResponse)toInvoke.invoke( this );
				if ( resp == null )
				{
					this.lastContinuationCmd = this.cmd;
					this.lastContinuationTxnId = this.txnId;
				}
		} 
		catch (InvocationTargetException ite) 
		{
			final Throwable throwable = ite.getTargetException();
			// Errors end the debug session and are rethrown
			if (throwable instanceof Error)
			{
				protocol.endDebugSession( );
				throw (Error)throwable;
			}
			if (logger != null && logger.isLoggable(Level.WARNING))
			{
				logger.log(Level.WARNING, "exception invoking method: " + toInvoke.getName(), throwable);
			}
			// Any other exception from a handler becomes error 998, and the session goes on.
			resp = protocol.createResponse( cmd, txnId );
			resp.errorResponse( 998, 0 );
		}
		catch (Exception e) 
		{
			if (logger != null && logger.isLoggable(Level.WARNING))
			{
				logger.log(Level.WARNING, "failed to invoke method: " + toInvoke.getName(), e);
			}
			resp = protocol.createResponse( cmd, txnId );
			resp.errorResponse( 998, 0 );
		}
		return resp;
	}
	
	/**
	 * breakpoint_set DBGp command support
	 * 
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse breakpointSet() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		String type = (String)cmdProps.get( "t" );
		if ( type != null )
		{
			final String hitCondition = cmdProps.getProperty("o", null);
			// h defaults to "0". A non-numeric value flags error 3 and skips everything below.
			final long hitValue = getNumValue(cmdProps.getProperty("h", "0"), resp);
			if ( !resp.isErrorResponse() )
			{
				// Without -o, the hit condition defaults to >=.
				DebugHitCondition debugCondition = DebugHitCondition.GreaterThanOrEqual;

				if ( hitCondition != null )
				{
					debugCondition = convertToCondition(hitCondition);
					// Only ==, >= and % are accepted; any other operator is error 3.
					if (debugCondition == DebugHitCondition.NoCondition)
						resp.errorResponse( 3, 4);
				}
				
				// Negative hit counts are rejected.
				if ( hitValue < 0 )
				{
					resp.errorResponse( 3, 5);
				}
					
				if ( !resp.isErrorResponse() )
				{
					// The type is compared case-insensitively; every type except line gets error
					// 201.
					if (type.toLowerCase( ).equals( "line" ) )
					{
						doLineBreakpoint(resp, hitValue, debugCondition);
					}
					else
					{
						resp.errorResponse( 201,0);
					}
				}
			}
		}
		else
		{
			resp.errorResponse( 3, 1);
		}
		
		return resp;
	}
	
	private void doLineBreakpoint(DBGpResponse resp, long hitValue, DebugHitCondition debugCondition)
	{
		String fileURI = cmdProps.getProperty("f", null);		
		// A missing or non-numeric -n marks the response as an error, so no breakpoint is added
		// below.
		final int lineNo = getNumValue(cmdProps.getProperty("n", null), resp);
		final String encodedExpression = cmdProps.getProperty("-", null);
		String decodedExpression = null;
		if (encodedExpression != null) {
			try {
				// The optional condition expression arrives Base64-encoded after "--" and is
				// decoded with the session encoding.
				decodedExpression = new String(Base64.decode(encodedExpression.getBytes()), protocol.getDebugSessionEncoding() );
			} catch (UnsupportedEncodingException e) {
				if (logger != null && logger.isLoggable(Level.WARNING)) 
					logger.log(Level.WARNING, "debug session set to unsupported encoding:" + protocol.getDebugSessionEncoding(), e);
				resp.errorResponse(998, 2);
			}
		}
		
		if ( fileURI != null && !resp.isErrorResponse() )
		{
			int id = debugProvider.addLineBreakpoint( DBGpFilenameCodec.getFilenameFromURIString(fileURI, logger), lineNo, hitValue, debugCondition, decodedExpression );
			// The provider signals failure with a negative id.
			if ( id >= 0 )
				resp.bpSetResponse( id );
			else 
				resp.errorResponse( 998, 0);
		}
		else
		{
			// Also reached when an earlier step already flagged an error, not only when -f is
			// missing.
			resp.errorResponse( 3, 3);
		}	
	}
	
	private DebugHitCondition convertToCondition(String hitCondition)
	{
		
		if (hitCondition.equals("=="))
			return DebugHitCondition.Equal;
		else if (hitCondition.equals(">="))
			return DebugHitCondition.GreaterThanOrEqual;
		else if (hitCondition.equals("%"))
			return DebugHitCondition.Multiple;
		
		return DebugHitCondition.NoCondition;
	}
	
	/**
	 * breakpoint_remove DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse breakpointRemove()
	{
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		
		// -d is required; if it is absent or not numeric, nothing is removed.
		int id = getNumValue(cmdProps.getProperty("d"), resp);
		if ( !resp.isErrorResponse() )
		{
			debugProvider.removeBreakpoint(id);
			// NOTE: We are currently ignoring whether we've removed anything because we cannot identify what
			// kind of breakpoint we're removing
			resp.bpRemoveResponse("line", id, "toberetrieved", 0);
		}
		
		return resp;		
	}
	
	/**
	 * stack_get DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse stackGet() {
		DebugStackFrame[] frames = debugProvider.getStackFrames();
		
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		for ( int i = 0; i < frames.length; i++ ) 
		{
			resp.addStackFrame( frames[ i ] );
		}
		return resp;
	}
	
	/**
	 * stack_depth DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse stackDepth() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		int stackDepth = debugProvider.getStackDepth();
		resp.stackDepthResponse(stackDepth);
		return resp;
	}
	
	/**
	 * status DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse status() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		// Reports the protocol's current state, always with reason ok.
		resp.statusResponse(protocol.getState(), DBGpResponse.ReasonCodes.ok );
		return resp;
	}
	
	/**
	 * run DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse run() {
		// Returns null: no reply is built here, and invokeCommand records this as the last
		// continuation command.
		debugProvider.run( );
		return null;
	}
	
	/**
	 * step_into DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse stepInto() {
		debugProvider.stepInto();
		return null; 
	}
	
	/**
	 * step_over DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse stepOver() {
		debugProvider.stepOver();
		return null; 
	}
	
	/**
	 * step_out DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse stepOut() {
		debugProvider.stepReturn();
		return null; 
	}

	/**
	 * stop DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse stop() {
		// the provider ends the script by throwing, so the stop is recorded for the reply first
		this.lastContinuationCmd = this.cmd;
		this.lastContinuationTxnId = this.txnId;
		debugProvider.stop();
		// The provider is stopped before the session is ended.
		protocol.endDebugSession( );
		return null; 
	}

	/**
	 * detach DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse detach() {
		// The provider detaches first, then the client connection is dropped.
		debugProvider.detach();
		protocol.disconnectDebugClient();
		return null; 
	}
		
	/**
	 * feature_get DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse featureGet() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		final String featureName = cmdProps.getProperty("n", null); 
		
		if (featureName == null || featureName.length() == 0)
			resp.errorResponse(3, 0);
		else
		{
			String content = protocol.getFeatureContent(featureName);
			/* Special case - if it's one of the unsettable features, the content wouldn't be there */
			if ( content == null && functionTable.containsKey(featureName) )
				content = "Supported";
			resp.featureGetResponse(featureName, content );
		}
		return resp;
	}

	/**
	 * feature_set DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse featureSet() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		final String featureName = cmdProps.getProperty("n", null); 
		final String newVal = cmdProps.getProperty("v", null);
		
		// An empty new value is rejected just like a missing one.
		if (featureName == null || featureName.length() == 0 || newVal == null ||  newVal.length() == 0)
			resp.errorResponse(3, 0);
		else
		{
			boolean isSuccess = protocol.setFeatureContent(featureName, newVal);
			
			resp.featureSetResponse(featureName, isSuccess);
		}	

		return resp;
	}
	
	/**
	 * context_get DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse contextGet() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		// The context id and depth default to 0 when omitted.
		final String contextId = cmdProps.getProperty( "c", "0" );
		int depth = getNumValue(cmdProps.getProperty("d", "0"), resp);
		
		if ( !resp.isErrorResponse() )
		{
			// Accepts depths 0 through getStackDepth() - 1; anything outside gets 301
			// without calling the provider.
			if (depth < 0 || depth >= debugProvider.getStackDepth()){
				resp.errorResponse( 301, 0);
				return resp;
			}
				
			try {
				final DebugProperty[] properties = debugProvider.getContext( contextId, depth );
				for ( int i = 0; i < properties.length; i++ ) 
				{
					// Null entries from the provider are skipped.
					if ( properties[ i ] != null )
						resp.addProperty( properties[ i ], true,0 );
				}
			} catch (InvalidDepthException e) {
				resp.errorResponse( 301, 0);
			} catch (InvalidContextException e) {
				resp.errorResponse( 302, 0);
			}
		}
		return resp;
	}
	
	/**
	 * context_names DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse contextNames() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		final Properties prop = debugProvider.getAvailableContexts();
		// Each key is a context id; its value is passed as the first argument to addContext.
		final Enumeration ids = prop.propertyNames();
		while ( ids.hasMoreElements() )
		{
			final String id = (String)ids.nextElement();
			resp.addContext( prop.getProperty(id), id );
		}
		return resp;
	}

	/**
	 * property_get DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse propertyGet() {
		/* Call the generic version - true indicates property_get */
		return propertyGetOrValue( true );
	}
	
	/**
	 * property_value DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse propertyValue() {
		/* Call the generic version - false indicates property_value */
		return propertyGetOrValue( false );
	}

	/**
	 * common implementation for property_get and property_value commands
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse propertyGetOrValue( boolean isGet ) {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		final String contextId = cmdProps.getProperty("c", "0"); 
		int depth = getNumValue(cmdProps.getProperty("d", "0"), resp);
		// The page defaults to 0 and is handed to addProperty to select which children are shown.
		int page = getNumValue(cmdProps.getProperty("p","0"), resp);
			
		if ( !resp.isErrorResponse() )
		{
			if (depth < 0 || depth >= debugProvider.getStackDepth())
			{
				resp.errorResponse( 301, 0);
				return resp;
			}
				
			
			final String fullPropertyName = cmdProps.getProperty("n", null);
			if (fullPropertyName == null)
			{
				resp.errorResponse( 3, 0);
				return resp;
			}
			try {
				// Assumes all is well with the page / supports paging
				final DebugProperty prop = debugProvider.getProperty(contextId, depth, fullPropertyName);
				if (prop != null)
				{
					resp.addProperty(prop, isGet, page);  
				}
				else
				{
					if (logger != null && logger.isLoggable(Level.WARNING)) 
						logger.log(Level.WARNING, "Unexpected null from DebugProvider.getProperty");
					resp.errorResponse(998, 0);
				}
			} catch (InvalidDepthException e) {
				resp.errorResponse( 301, 0);
			} catch (InvalidContextException e) {
				resp.errorResponse( 302, 0);
			} catch(UnknownPropertyException e) {
				resp.errorResponse( 300, 0);
			}
		
		}
		return resp;
	}

	/**
	 * property_set DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse propertySet() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		final String contextId = cmdProps.getProperty("c", "0"); 
		int depth = getNumValue(cmdProps.getProperty("d", "0"), resp);
		/* page is validated even though we don't use it */
		getNumValue(cmdProps.getProperty("p", "0"), resp);
			
		if ( !resp.isErrorResponse() )
		{
			if (depth < 0 || depth >= debugProvider.getStackDepth()){
				resp.errorResponse( 301, 0);
				return resp;
			}
				
			
			final String fullPropertyName = cmdProps.getProperty("n", null);
			if (fullPropertyName == null)
			{
				resp.errorResponse( 3, 0);
				return resp;
			}
			try {
				// The new value arrives Base64-encoded after "--"; without it the reply is error
				// 3.
				final String encodedExpression = cmdProps.getProperty("-", null);
				if (encodedExpression != null)
				{
					final String decodedExpression = new String(Base64.decode(encodedExpression.getBytes()), protocol.getDebugSessionEncoding());
					debugProvider.setProperty(contextId, depth, fullPropertyName, decodedExpression);
					resp.setSuccess(true);
				}
				else 
				{
					resp.errorResponse( 3, 0);
				}
			} catch (InvalidDepthException e) {
				resp.errorResponse( 301, 0);
			} catch (InvalidContextException e) {
				resp.errorResponse( 302, 0);
			} catch(UnknownPropertyException e) {
				resp.errorResponse( 300, 0);
			} catch (UnsupportedEncodingException e) {
				resp.errorResponse( 900, 0);
				e.printStackTrace();
			} catch (InvalidNewValueException e) {
				// The provider refused the value; answered with error 206, subcode 1.
				resp.errorResponse( 206, 1);
			} 
		
		}
		return resp;
	}

	/**
	 * eval DBGp command support
	 * 
	 * @return DBGpResponse response object
	 */
	private DBGpResponse eval() {
		final DBGpResponse resp = protocol.createResponse( cmd, txnId );
		final String encodedExpression = cmdProps.getProperty("-", null);
		if (encodedExpression != null)
		{
			try {
				final String decodedExpression = new String(Base64.decode(encodedExpression.getBytes()), protocol.getDebugSessionEncoding());
				// A null result means evaluation failed and is answered with error 206.
				final DebugProperty property = debugProvider.evaluate(decodedExpression);
				if (property != null)
				{
					resp.setSuccess(true);
					// include this property as a child of the response object
					resp.addProperty(property, true, 0);
				}
				else
				{
					resp.errorResponse(206, 0);
				}
				
			} catch (UnsupportedEncodingException e) {
				if (logger != null && logger.isLoggable(Level.WARNING)) 
					logger.log(Level.WARNING, "debug session set to unsupported encoding:" + protocol.getDebugSessionEncoding(), e);
				resp.errorResponse(998, 6);
			}
			
		}
		else
		{
			resp.errorResponse(3, 0);
		}
		return resp;
	}

	/**
	 * Returns the last continuation command received
	 * 
	 * @return last continuation command received
	 */
	public String getLastContinuationCmd() {
		// Returns "" until a continuation command has been invoked.
		String ret;
		
		if (this.lastContinuationCmd != null)
		{
			ret = lastContinuationCmd;
		}
		else 
		{
			ret = cmd;
		}
		return ret;
	}
	
	/**
	 * Returns the transaction id of the last continuation command received
	 * 
	 * @return transaction id of the last continuation command received
	 */
	public String getLastContinuationTxnId()
	{
		String ret;
		
		if (this.lastContinuationTxnId != null)
		{
			ret = lastContinuationTxnId;
		}
		else 
		{
			ret = txnId;
		}
		return ret;
	}
	
	/**
	 * Parses an integer argument, flagging an error on the response if it is missing or invalid
	 * @param numStr argument value
	 * @param resp DBGpResponse response object
	 */
	public int getNumValue( final String numStr, final DBGpResponse resp )
	{
		// Returns 0 on failure, so callers must check resp.isErrorResponse() before using the
		// value. Out-of-range input such as 3000000000 also fails with error 3.
		int res = 0;
		if ( numStr != null )
		{
			try {
				res = Integer.parseInt( numStr );
			}
			catch ( NumberFormatException nfe ) 
			{
				resp.errorResponse( 3,0 );
			}
		}
		else 
		{
			assert ( false );
			resp.errorResponse( 3,0 );
		}
		
		return res;
	}
	/**
	 * "-99999999999" does not fit an int, so it counts as an option name rather than a value.
	 */
	private boolean isInteger(final String token)
	{
		try 
		{
			Integer.parseInt(token);
			return true;
		}
		catch ( NumberFormatException nfe ) 
		{
			return false;
		}
	}
}
