package com.ibm.p8.library.standard;

import com.ibm.p8.library.utils.LibraryUtils;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

@XAPIExtension("variable-handling")
public final class VariableLibrary extends ExtensionBaseImpl {

	private final int VAR_ARG = 0;
	private final int BASE_HEXADECIMAL = 16;
	private final int BASE_DECIMAL = 10;
	
	/**
	 * Returns the argument when it is a scalar or null, or the __toString() result for an object.
	 * Otherwise it sets the return value to false, raises a warning and throws, so callers must
	 * catch XAPIException.
	 */
	private Object getScalarConstant(RuntimeContext runtimeContext, int index) {
		// Make sure what we're finding is a scalar or null.  Check type via
		// XAPIValueType and return the argument, unless it is Array, Object
		// or Resource, which are disallowed.  For Object, try to get the
		// value using the magic __toString() method.  If no such method
		// exists, or the method does not return a string, handle like
		// Array and Resource.
		RuntimeServices runtimeServices = getRuntimeServices();
		
		switch (runtimeContext.getArgumentType(index)) {
		// The missing break is deliberate: an object without a usable __toString() fails the same
		// way as an array or resource.
		case Object:
			// Attempt to get the value by invoking the magic __toString() method.
			// If it returns null we fall through to unconditional failure.
			Object result = LibraryUtils.invokeMagicToString(runtimeContext, index);
			if (result != null) {
				// Got a value, line up the return value; otherwise, fall to the failure switch
				return result;
			}
			// Drop through; try to fail below
		case Array:
		case Resource:
			// Drop through; try to fail below
			break;
		default:
			// String, Double, Int, Boolean, Null: Just give back the value
			return runtimeContext.getArgument(index);
		}

		// Failure: set false, raise a warning and throw
		runtimeContext.setReturnValue(false);
		runtimeServices.raiseError(XAPIErrorType.Warning, null, "ArgumentType.Scalar", new Object[0]);
		throw new XAPIException(XAPIExceptionCode.OnlyScalarAndNullTypesAllowed);
	}
	
	@XAPIFunction("define")
	public void define(RuntimeContext runtimeContext) {
		// Name and value are required. The part after '|' is the optional case-insensitivity flag,
		// read only when more than two arguments were parsed.
		final String DEFINE_TYPE_SPECIFIER = "ZZ|Z";
		final int DEFINE_CONSTANT_NAME = 0;
		final int DEFINE_CONSTANT_VALUE = 1;
		final int DEFINE_CASE_INSENSITIVE = 2;
		
		// Get a reference to the services used by this routine:
		RuntimeServices runtimeServices = getRuntimeServices();
		InvocationService invocationService = runtimeServices.getInvocationService();
		VariableService variableService = runtimeServices.getVariableService();
		ScriptVariables variables = variableService.getVariables(VariableScope.Constant);
		
		// Check the number of arguments supplied against the function signature:
		if (!invocationService.checkArgumentCount(runtimeContext, DEFINE_TYPE_SPECIFIER, false)) {
			// A wrong argument count returns null, while a parse failure below returns false.
			runtimeContext.setReturnValue(null);
			return;
		}
		
		int argumentCount = runtimeContext.countArguments();
		
		// Set some default values, in case they are not provided:
		Object constantValue = null;
		boolean caseInsensitive = false;
		
		// Retrieve the function arguments:
		Object[] arguments = invocationService.parseArguments(runtimeContext, argumentCount, DEFINE_TYPE_SPECIFIER, false);
		if(arguments == null) {
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// Make sure the value is valid:
		try {
			// On failure the helper has already set false and raised the warning, so the catch
			// only needs to stop here.
			constantValue = getScalarConstant(runtimeContext, DEFINE_CONSTANT_VALUE);
		}
		catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// Obtain the constant name
		String constantName = runtimeContext.getStringArgument(DEFINE_CONSTANT_NAME).getString();
		
		// See if the developer provided a case-sensitivity flag
		if(arguments.length > 2) {
			// Any non-zero integer turns on case-insensitivity.
			caseInsensitive = runtimeContext.getIntegerArgument(DEFINE_CASE_INSENSITIVE) != 0;
		}
		
		// Make sure the constant has not already been defined
		if(!variables.isVariable(constantName)) {
			// Define the constant since it wasn't already defined; note:
			// since we are in the Standard core extension we
			// will pass -1 instead of requesting an ID from the
			// extension manager.
			variables.set(constantName, constantValue, caseInsensitive, USER_SCRIPT_EXTENSION);
			runtimeContext.setReturnValue(true);
		}
		else {
			// Only the notice text uses the lower-cased name; the existence check above used the
			// name as given.
			if(caseInsensitive) {
				constantName = constantName.toLowerCase();
			}
			
			// Notify the developer that the constant has already been defined:
			runtimeServices.raiseError(XAPIErrorType.Notice, null, "Standard.ConstantAlreadyDefined", new Object[] {constantName});
			runtimeContext.setReturnValue(false);
		}
	}
	
	@XAPIFunction("defined")
	public void defined(RuntimeContext runtimeContext) {
		final String DEFINED_TYPE_SPECIFIER = "s";
		final int DEFINED_CONSTANT_NAME = 0;
		final String DOUBLE_COLON = "::";
		
		try{
			// Get a reference to the services used by this routine:
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			VariableService variableService = runtimeServices.getVariableService();
			ScriptVariables variables = variableService.getVariables(VariableScope.Constant);
			
			// Check the number of arguments supplied against the function signature:
			if (!invocationService.checkArgumentCount(runtimeContext, DEFINED_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Set the default value:
			runtimeContext.setReturnValue(false);
			
			// Retrieve the argument count:
			int argumentCount = runtimeContext.countArguments();
			
			// Retrieve the function arguments:
			Object[] arguments = invocationService.parseArguments(runtimeContext, argumentCount, DEFINED_TYPE_SPECIFIER, false);
			if(arguments == null) {
				// Unlike define(), a parse failure here returns null rather than false.
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Obtain the constant name
			String constantName = ((XAPIString) arguments[DEFINED_CONSTANT_NAME]).getString();
			
			// See if we're getting a class constant
			if(constantName.contains(DOUBLE_COLON)) {
				int doubleColonIndex = constantName.indexOf(DOUBLE_COLON);
				String className = constantName.substring(0, doubleColonIndex);
				constantName = constantName.substring(doubleColonIndex + 2);

				// Get a reference to the object class service in the interpreter core:
				ObjectClassService objectClassService = getRuntimeServices().getObjectClassService();

				boolean foundClassConstant = false;
				if (objectClassService.isClassDefined(className)) {
					XAPIClass xapiClass = objectClassService.getXAPIClass(className);
					for (XAPIField field : xapiClass.getConstants()) {
						// Constant names inside a class are compared case-sensitively.
						if (field.getName().equals(constantName)) {
							foundClassConstant = true;
							break;
						}
					}
				}
				runtimeContext.setReturnValue(foundClassConstant);
			}
			else if(variables.isVariable(constantName)) {
				runtimeContext.setReturnValue(true);
			}
		}
		catch (XAPIException e) {
			// Any runtime exception while looking up the name is reported as "not defined".
			runtimeContext.setReturnValue(false);
		}
	}
	
	@XAPIFunction("get_defined_constants")
	public void get_defined_constants(RuntimeContext runtimeContext) {
		final int NUM_ARGS_UNCATEGORIZED = 0;
		final int NUM_ARGS_CATEGORIZED = 1;
		
		try {
			// Get a reference to the services used by this routine:
			RuntimeServices runtimeServices = getRuntimeServices();
			VariableService variableService = runtimeServices.getVariableService();
			ScriptVariables variables = variableService.getVariables(VariableScope.Constant);
			
			// Get a list of all the constants by their fully qualified name:
			Object[] names = variables.getNames().toArray();
			
			// Create the array that will ultimately hold all the return values:
			XAPIArray returnValue;
			
			// Test if the first parameter was specified
			switch(runtimeContext.countArguments()) {
			case NUM_ARGS_UNCATEGORIZED:
				// Create the array that will hold all return values:
				returnValue = variableService.createArray();
				
				// Load the name/value pairs into the array:
				for(int i = 0; i < names.length; i++) {
					returnValue.put(names[i],  variables.getValue((String) names[i], false), false);
				}
				
				// Set the return value:
				runtimeContext.setReturnValue(returnValue);
				break;
			// With one argument only the count matters; its value is never read.
			case NUM_ARGS_CATEGORIZED:
				// Create the base array that will hold all return values:
				returnValue = variableService.createArray();
				
				// Obtain all the core extension names and their IDs alphabetically:
				Map<String, Integer> extensionNames = new TreeMap<String, Integer>();
				extensionNames.put(RUNTIME_EXTENSION_NAME, RUNTIME_EXTENSION);
				extensionNames.put(USER_SCRIPT_EXTENSION_NAME, USER_SCRIPT_EXTENSION);
				
				ExtensionManager extensionManager = runtimeServices.getExtensionManager();
				for(ExtensionInformation extension : extensionManager.getExtensions()) {
					String extensionName = extension.getExtensionName();
					int extensionId = extension.getExtensionId();
					extensionNames.put(extensionName, extensionId);
				}
				
				// For each entry in the extension names map, create a unique array and store it in
				// the main return array collection.  Note: some of these may end up being undefined
				// if no constants are defined on a particular extension.
				for(String extensionName : extensionNames.keySet()) {
					// Create an array to return this particular set of constants:
					XAPIArray extensionArray = variableService.createArray();
					
					// Obtain a listing of all the constants by their name for this set of
					// extension IDs:
					int extensionId = extensionNames.get(extensionName);
					for(String constantName : variables.getNamesByExtension(extensionId)) {
						// Use the constant's name to get the constant value:
						Object constantValue = variables.getValue(constantName, false);
						
						// Add the name/value pair to the extension array:
						extensionArray.put(constantName, constantValue);
					}
					
					// PHP does not add empty arrays to the return value, so check the size of the
					// extension array first, and only add it if it is greater than zero when we are done:
					// (notice: this check also helps us reduces the memory footprint, by discarding
					// empty arrays).
					if(extensionArray.count(false) > 0) {
						// Categories without constants are left out of the result.
						returnValue.put(extensionName, extensionArray);
					}
				}
				
				// Set the return value to the list of all constants, categorized by extension:
				runtimeContext.setReturnValue(returnValue);
				break;
			default:
				// The number of arguments provided to the function was not correct.  Inform
				// the PHP developer and return null.
				wrongParameterCount();
				runtimeContext.setReturnValue(null);
			}
		}
		catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	}
	
	@XAPIFunction("constant")
	public void constant(RuntimeContext runtimeContext) {
		final String CONSTANT_TYPE_SPECIFIER = "Z";
		final int CONSTANT_CONSTANT_NAME = 0;
		
		try {
			// Get a reference to the services used by this routine:
			RuntimeServices runtimeServices = getRuntimeServices();
			InvocationService invocationService = runtimeServices.getInvocationService();
			VariableService variableService = runtimeServices.getVariableService();
			
			// Get the function name; we'll need this in order to raise certain error messages:
			String functionName = runtimeContext.getFunctionInformation().getFunctionName();
			
			// Retrieve the constants variable scope object, which will be used to
			// manage the lifetime of constants on the system:
			ScriptVariables variables = variableService.getVariables(VariableScope.Constant);
			
			// Check the number of arguments supplied against the function signature:
			if (!invocationService.checkArgumentCount(runtimeContext, CONSTANT_TYPE_SPECIFIER, false)) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Retrieve the function arguments:
			Object[] arguments = invocationService.parseArguments(runtimeContext, runtimeContext.countArguments(), CONSTANT_TYPE_SPECIFIER, false);
			if (arguments == null) {
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Obtain the constant name
			String constantName = runtimeContext.getStringArgument(CONSTANT_CONSTANT_NAME).getString();
			
			// A Class::CONST name is looked up among the class's constants, as in defined():
			int doubleColonIndex = constantName.indexOf("::");
			if(doubleColonIndex >= 0) {
				ObjectClassService objectClassService = runtimeServices.getObjectClassService();
				String className = constantName.substring(0, doubleColonIndex);
				if (objectClassService.isClassDefined(className)) {
					for (XAPIField field : objectClassService.getXAPIClass(className).getConstants()) {
						if (field.getName().equals(constantName.substring(doubleColonIndex + 2))) {
							runtimeContext.setReturnValue(field.getDefaultValue());
							return;
						}
					}
				}
			}
			
			// If the constant is not defined, notify the developer and return null:
			if(!variables.isVariable(constantName)) {
				// The warning names the calling function, which may be reached through another
				// name.
				Object[] inserts = {functionName, constantName};
				runtimeServices.raiseError(XAPIErrorType.Warning, null, "Standard.ConstantNotFound", inserts);
				runtimeContext.setReturnValue(null);
				return;
			}
			
			// Retrieve the constant value:
			Object returnValue = variables.get(constantName);
			
			// Since we had to check if the constant has been defined earlier, at
			// this point the constant had to have been defined and the return value
			// should never be null.
			assert returnValue != null;
			
			runtimeContext.setReturnValue(returnValue);
		}
		catch (XAPIException e) {
			runtimeContext.setReturnValue(false);
		}
	}
	
	@XAPIFunction("is_array")
	public void is_array(RuntimeContext runtimeContext) {
		boolean isArray = checkType(runtimeContext, XAPIValueType.Array);
		runtimeContext.setReturnValue(isArray);
	}
	
	@XAPIFunction("is_bool")
	public void is_bool(RuntimeContext runtimeContext) {
		boolean isBool = checkType(runtimeContext, XAPIValueType.Boolean);
		runtimeContext.setReturnValue(isBool);
	}
	
	@XAPIFunction("is_float")
	@XAPIAliases({"is_real", "is_double"})
	public void is_float(RuntimeContext runtimeContext) {
		boolean isFloat = checkType(runtimeContext, XAPIValueType.Double);
		runtimeContext.setReturnValue(isFloat);
	}
	
	@XAPIFunction("is_int")
	@XAPIAliases({"is_long", "is_integer"})
	public void is_int(RuntimeContext runtimeContext) {
		boolean isInt = checkType(runtimeContext, XAPIValueType.Integer);
		runtimeContext.setReturnValue(isInt);
	}
	
	@XAPIFunction("is_null")
	public void is_null(RuntimeContext runtimeContext) {
		boolean isNull = checkType(runtimeContext, XAPIValueType.Null);
		runtimeContext.setReturnValue(isNull);
	}
	
	@XAPIFunction("is_string")
	public void is_string(RuntimeContext runtimeContext) {
		boolean isString = checkType(runtimeContext, XAPIValueType.String);
		runtimeContext.setReturnValue(isString);
	}
	
	@XAPIFunction("is_object")
	public void is_object(RuntimeContext runtimeContext) {
		boolean isObject = checkType(runtimeContext, XAPIValueType.Object);
		if (isObject) {
			// Safe to read argument 0, since checkType only reports a match for exactly one
			// argument.
			XAPIObject object = runtimeContext.getObjectArgument(0);
			String className = object.getXAPIClass().getName();
			// An object of the incomplete-class placeholder does not count as an object.
			if (INCOMPLETE_CLASS_NAME.equals(className)) {
				isObject = false;
			}
		}
		runtimeContext.setReturnValue(isObject);
	}
	
	@XAPIFunction("is_resource")
	public void is_resource(RuntimeContext runtimeContext) {
		boolean isResource = checkType(runtimeContext, XAPIValueType.Resource);
		if (isResource) {
			// Argument has to be resource, see if it has been disposed, which makes
			// the resource no longer valid.
			XAPIResource resourceValue = runtimeContext.getResourceArgument(0);
			
			Resource resource = resourceValue.getResource();
			// A disposed resource is no longer valid, so it is reported as not a resource.
			if (resource.isDisposed()) {
				isResource = false;
			}
		}
		runtimeContext.setReturnValue(isResource);
	}
	
	/**
	 * Returns false, never null, when the count is not exactly one, after raising a warning. The
	 * is_* callers therefore report false for a bad call.
	 */
	private boolean checkType(RuntimeContext runtimeContext, XAPIValueType type) {
		boolean result = true;
		
		// If the caller did not specify at least one argument (or specified more
		// than one argument) raise a warning:
		if (runtimeContext.countArguments() != 1) {
			RuntimeServices runtimeServices = getRuntimeServices();
			runtimeServices.raiseDocRefError(null, null, null, XAPIErrorType.Warning, null, "Argument.OneArgExpected", null);
			result = false;
		} else {
			XAPIValueType argumentType = runtimeContext.getArgumentType(0);
			if (argumentType != type) {
				// Did not match
				return false;
			}
		}
		
		return result;
	}
	
	@XAPIFunction("is_scalar")
	public void is_scalar(RuntimeContext runtimeContext) {
		// Verify the correct number of arguments was specified:
		if(runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		boolean result = true;
		
		XAPIValueType argumentType = runtimeContext.getArgumentType(0);
		switch(argumentType) {
		case Array:
		case Object:
		// Null is not a scalar here.
		case Null:
		case Resource:
			result = false;
			break;
		case Boolean:
		case Double:
		case Integer:
		case String:
			result = true;
			break;
		default:
			// Any value type not listed above is rejected with an exception instead of a result.
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
		
		runtimeContext.setReturnValue(result);
	}
	
	@XAPIFunction("is_numeric")
	public void is_numeric(RuntimeContext runtimeContext) {
		// Verify the correct number of arguments was specified:
		if(runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		boolean result;
		XAPIValueType argumentType = runtimeContext.getArgumentType(0);
		switch(argumentType) {
		case Double:
		case Integer:
			// Numeric values
			result = true;
			break;
			
		case String:
		{
			// Strings can contain leading white-space, which is skipped;
			// trailing white-space makes the string non-numeric.
			result = true;
			String str = runtimeContext.getStringArgument(0).getString();
			int strLen = str.length();
			int i = 0;
			for (i = 0; i < strLen; i++) {
				// Every character up to and including space, control characters among them, counts
				// as leading white-space.
				if (str.charAt(i) > ' ') {
					break;
				}
			}
			if (i > 0) {
				str = str.substring(i);
			}
			// Leading characters up to and including space were already dropped, so trim() hands
			// back the same instance unless trailing white-space remains. For example " 12" stays
			// numeric while "12 " does not.
			if (str != str.trim()) {
				result = false;
				break;
			}
			
			try {
				// A "0x" or "0X" prefix switches to a hex parse into an int. "0x1A" is numeric,
				// but "0x" alone or a value beyond the int range throws and gives false.
				if (str.length() >= "0x".length() && str.substring(0, "0x".length()).toLowerCase().equals("0x")) {
					Integer.parseInt(str.substring(2), 16);
					// Exits the switch with result still true.
					break;
				}
				// An empty or all-blank string reaches here as "" and fails the parse, so it gives
				// false. Java's own forms, a type suffix as in "1f" or a signed hex float as in
				// "-0x1p3", are not numeric.
				if (str.length() > 0 && "fFdD".indexOf(str.charAt(str.length() - 1)) >= 0
						|| str.toLowerCase().indexOf('x') >= 0) {
					result = false;
					break;
				}
				Double d = Double.parseDouble(str);
				if (d.isNaN() || d.isInfinite()) {
					result = false;
					break;
				}
			}
			catch(NumberFormatException nfe) {
				result = false;
				break;
			}
		}
		break;
		
		default:
			result = false;
			break;
		}
		
		runtimeContext.setReturnValue(result);
	}
	
	@XAPIFunction("gettype")
	public void gettype(RuntimeContext runtimeContext) {
		// Verify the correct number of arguments was specified:
		if(runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		String result;
		XAPIValueType argumentType = runtimeContext.getArgumentType(0);
		switch(argumentType) {
		case Array:
			// These names are the strings PHP's gettype() returns, including "double" for floats
			// and upper-case "NULL".
			result = new String("array");
			break;
		case Boolean:
			result = new String("boolean");
			break;
		case Double:
			result = new String("double");
			break;
		case Integer:
			result = new String("integer");
			break;
		case Null:
			result = new String("NULL");
			break;
		case Object:
			result = new String("object");
			break;
		case Resource:
			// Check if resource actually exists or not.
			XAPIResource resourceValue = runtimeContext.getResourceArgument(0);
			Resource resource = resourceValue.getResource();
			// A disposed resource reports "unknown type" instead of "resource".
			if (resource.isDisposed()) {
				result = new String("unknown type");
			} else {
				result = new String("resource");
			}
			break;
		case String:
			result = new String("string");
			break;
		default:
			result = new String("unknown type");
			break;
		}
		
		runtimeContext.setReturnValue(result);
	}
	
	@XAPIFunction("get_resource_type")
	public void get_resource_type(RuntimeContext runtimeContext) {
		String resourceTypeName = null;
		// Verify the correct number of arguments was specified:
		if(runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		XAPIValueType argumentType = runtimeContext.getArgumentType(0);
		if(argumentType != XAPIValueType.Resource) {
			// A non-resource argument raises a warning and returns false.
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "Standard.NotResource", null);
			runtimeContext.setReturnValue(false);
			return;
		}

		XAPIResource resourceValue = runtimeContext.getResourceArgument(0);
		Resource resource = resourceValue.getResource();
		resourceTypeName = resource.getResourceType().getName();
		// A disposed resource or one whose type has an empty name reports "Unknown".
		if(resource.isDisposed() || "".equals(resourceTypeName)) {
			runtimeContext.setReturnValue("Unknown");
		} else {
			runtimeContext.setReturnValue(resourceTypeName);
		}
	}
	

	@XAPIFunction("floatval")
	@XAPIAliases("doubleval")
	public void floatval(RuntimeContext runtimeContext) {
		// Verify the correct number of arguments was specified:
		if(runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		// The runtime's double conversion does the work for every input type.
		runtimeContext.setReturnValue(runtimeContext.getDoubleArgument(0));
	}
	
	@XAPIFunction("intval")
	public void intval(RuntimeContext runtimeContext) {
		final int BASE_ARG = 1;
		
		// Figure out how the base argument should be set:
		int base;
		switch(runtimeContext.countArguments()) {
		case 1:
			base = BASE_DECIMAL;    // No base provided, set to default value
			break;
		case 2:
			// The second argument is converted to an integer and used as the base as is.
			base = runtimeContext.getIntegerArgument(BASE_ARG);
			break;
		default:
			// Error case
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		// If the first argument is a string, we need to convert to integer differently than
		// we do for a numeric type such as double, long, etc...:
		if (runtimeContext.getArgumentType(0) == XAPIValueType.String) {
			// Get the string value:
			byte[] strVal = runtimeContext.getStringArgument(0).getString().trim().toUpperCase().getBytes();
			int strLen = strVal.length;
			
			// The value is accumulated in a double so that it can be clamped to the
			// integer range below:
			boolean isNegative = false;
			double value = 0;
			int i = 0;
			
			// Default to zero (empty string):
			if (strLen == 0) {
				// An empty or all-blank string converts to 0.
				runtimeContext.setReturnValue(0);
				return;
			}
			// Check for prefix (if negative):
			if (strVal[i] == '-' || strVal[i] == '+') {
				isNegative = strVal[i] == '-';
				i++;
			}
			
			// If the base is base 16, then skip the "0x" if it exists:
			if(base == BASE_HEXADECIMAL && strLen > 2 && strVal[i] == (byte)'0' && strVal[i+1] == (byte)'X') {
				i += 2;
			}
			// Parsing stops at the first character that is not a digit in this base. In base 10,
			// "12abc" gives 12; in base 16, "0x1A" gives 1*16+10 = 26.
			while(i < strLen) {
				byte nextByte = strVal[i];
				// Digit bounds depend on the base. Base 8 accepts '0'..'7', base 10 accepts
				// '0'..'9', and from base 11 up letters start at 'A'. A base of 1 or less matches
				// no digit other than '0', so the result is 0.
				if (nextByte >= (byte)'0' && nextByte <= ((byte)'0') + Math.min(base - 1, 9)) {
					value = (value * base) + (nextByte - (byte)'0');
				}
				else if (base > 10 && nextByte >= 'A' && nextByte <= (byte)'A' + (base - 11)) {
					value = (value * base) + (nextByte - (byte)'A' + 10);
				}
				else {
					// We've come across a character in the string that cannot be
					// converted, so break out the loop at this point:
					break;
				}
				i++;
			}
			
			// Apply the sign, then clamp the result to the 32-bit integer range
			if (isNegative) {
				value = -value;
			}
			
			// Note that we check for "> 0.0" NOT ">= 0.0" because we already checked for
			// NEGATIVE values, above.  This will save some cycles for the general case:
			final int intValue;
			if(value > 0.0) {
				// Out-of-range values saturate rather than wrap. "99999999999" gives 2147483647
				// and "-99999999999" gives -2147483648.
				if (value <= Integer.MAX_VALUE) {
					intValue = (int) value; // Cast down
				}
				else {
					intValue = Integer.MAX_VALUE;
				}
			}
			else {
				// Zero also lands in this branch and is cast unchanged.
				if (value >= Integer.MIN_VALUE) {
					intValue = (int) value; // Cast down
				}
				else {
					intValue = Integer.MIN_VALUE;
				}
			}
			
			runtimeContext.setReturnValue(intValue);
		}
		else {
			// Non-string arguments use the runtime's integer conversion, and the base is ignored.
			runtimeContext.setReturnValue(runtimeContext.getIntegerArgument(0));
		}
	}
	
	@XAPIFunction("strval")
	public void strval(RuntimeContext runtimeContext) {
		// Verify the correct number of arguments was specified:
		if(runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		// Note: let conversion do the work, for polymorphism
		runtimeContext.setReturnValue(runtimeContext.getStringArgument(0));
	}
	
	@XAPIFunction("get_defined_vars")
	@XAPIArguments(DefaultPassSemantics = XAPIPassSemantics.ByValue)
	public void get_defined_vars(RuntimeContext runtimeContext) {
		RuntimeServices runtimeServices = getRuntimeServices();
		VariableService variableService = runtimeServices.getVariableService();
		
		XAPIArray returnValue = runtimeContext.createArray();
		
		// Get the local vars from the current symbol table:
		ScriptVariables localVars = variableService.getVariables(VariableScope.Local);
		// Get the list of superglobal names
		Set<String> localVarNames = localVars.getNames();
		Set<String> superGlobalNames = variableService.getVariables(VariableScope.SuperGlobal).getNames();

		boolean isGlobalScope = getRuntimeServices().getInvocationService().isGlobalScope();
		
		for (String varName : localVarNames) {
			// Build the array of variableName => value pairs:
			if (isGlobalScope || !superGlobalNames.contains(varName))	{
				XAPIValue var = localVars.getValue(varName, false);
				returnValue.put(varName, var);
			} 
		}
		
		// Return the variables:
		runtimeContext.setReturnValue(returnValue);
	}
	
	// Constant definitions that we can use in lieu of scopename strings
	private static final int USER_SCRIPT_EXTENSION = -1;
	private static final String USER_SCRIPT_EXTENSION_NAME = "user";
	private static final int RUNTIME_EXTENSION = 0;
	/**
	 * Category name in get_defined_constants for constants with extension ID 0.
	 */
	private static final String RUNTIME_EXTENSION_NAME = "internal";
	private static final String INCOMPLETE_CLASS_NAME = "__PHP_Incomplete_Class";
	
	
}
