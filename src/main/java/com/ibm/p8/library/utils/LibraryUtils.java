package com.ibm.p8.library.utils;

import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * This class contains library utility methods.
 * 
 */
public class LibraryUtils {

	// Determine if the system is currently Windows or not. 
	private static boolean windows = false;

	static{
		// Evaluated once when the class loads, so every isWindows call returns this cached result.
		String osName = System.getProperty("os.name").toLowerCase();
		//the result of os.name on Windows must be lowercased before compared 
		if (osName.startsWith("windows")) { 
			windows = true;		
		}
	}
	
	/**
	 * Private constructor; this class only has static methods.
	 */
	private LibraryUtils()
	{
	}

	/**
	 * This function checks to see whether the extension argument at <code>argNumOrg</code> 
	 * is an object of a class that has a __toString method.
	 * If it does, the argument is returned as a string. Otherwise, 
	 * null is returned.
	 * 
	 * @param runtimeContext	The runtime context request.
	 * @param argNumOrg         The argument number to test.
	 * 
	 * @return					The argument as a string, or null if it is not an object with a __toString method
	 */
	public static XAPIString invokeMagicToString(RuntimeContext runtimeContext, int argNumOrg)
	{
		// Check argument type
		if (runtimeContext.getArgumentType(argNumOrg) == XAPIValueType.Object) {
			// PHP method names are case-insensitive, so any spelling of __toString counts as a
			// match.
			XAPIObject obj = runtimeContext.getObjectArgument(argNumOrg);
			for (XAPIMethod meth : obj.getMethods()) {
				if (meth.getName().equalsIgnoreCase("__toString")) {
					// The first matching method ends the search and the argument is fetched as a
					// string.
					return runtimeContext.getStringArgument(argNumOrg);
				}
			}
		}
		// Any non-object argument, a string included, also yields null, so callers must handle
		// null.
		return null;
	}
			
	/**
	 * Returns whether the platform is Windows or not.
	 * 
	 * @return <code>true</code> if the platform is Windows.
	 */
	public static boolean isWindows () {
		return windows;
	}
	
	/**
	 * Is a given name blank
	 * @param filename
	 * @return true if filename is not null and not empty (on Windows, not blank)
	 */
	static public boolean isValidBlankFileName(String filename){
		// Returns true for a usable name. On Windows a whitespace-only name counts as blank;
		// elsewhere only the empty string does, so " " is accepted.
		boolean valid = true;
		if (filename == null){
			valid = false;
		}
		else if(isWindows()){
			if (filename.trim().length() == 0){
				valid =false;
			}
		}
		else{ // Unix,zOS
			if (filename.length() == 0){
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * This method invokes a shell command in the given directory and, if these options are
	 * specified, gives it this process's stdout and stderr.
	 * 
	 * @param cmd The command to run, after any necessary escaping
	 * @param directory The directory the command runs in
	 * @param showStdout Set to true if the command should write to this process's stdout
	 * @param showStderr Set to true if the command should write to this process's stderr
	 * @return The new <code>Process</code> object
	 * @throws IOException 
	 */
	public static Process invokeProcess(String cmd, String directory, boolean showStdout, boolean showStderr) throws IOException{
		Process proc=null;
		String [] cmdArray = null;
		// cmd.exe gets each whitespace-separated token as its own argument, and quotes are not
		// honoured, so a quoted argument containing spaces becomes several tokens. For example,
		// "dir /b" becomes cmd, /c, dir, /b.
		if( isWindows() ) {

			// Split the command on whitespace
			StringTokenizer st = new StringTokenizer(cmd);

			//Allocate space for the tokes of the command, plus cmd /c at the beginning
			cmdArray = new String[st.countTokens()+2];
			cmdArray[0] = "cmd";
			cmdArray[1] = "/c";
			int i=2;
			while( st.hasMoreTokens() ){
				cmdArray[i] = st.nextToken();
				i++;
			}
		}
		else { // Unix or zOS
			// The whole string goes to sh as a single argument, so the shell parses it; this is
			// why escapeCmd escapes shell characters for these platforms.
			cmdArray = new String[3];
			cmdArray[0] = "sh";
			cmdArray[1] = "-c";
			cmdArray[2] = cmd;
		}
		
	    ProcessBuilder pb = new ProcessBuilder(cmdArray);
		pb.directory(new File(directory));
		// stderr stays a separate stream from stdout. A stream that is not shown here must be read
		// by the caller, or the child can block once its pipe fills.
		pb.redirectErrorStream(false);
		if(showStdout){
			pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
		}
		if(showStderr){
			pb.redirectError(ProcessBuilder.Redirect.INHERIT);
		}
        proc=pb.start();

		return proc;

	}
	
	/**
	 * Filters the given String and returns a String that can be used as a
	 * command on the OS. On Windows the shell special characters
	 * (including quotes) are replaced by " ". On other platforms they are
	 * prepended with a '\' character; quotes that form a matching pair are
	 * left unescaped.
	 * @param cmd
	 * @return
	 */
	public static String escapeCmd(String cmd){
		StringBuilder sb = new StringBuilder();
		// -1 is never a valid index, so it marks that no quote is open.
		final int quotedOutsideIndex = -1;
		char[] chars = cmd.toCharArray();
		// set quoteAt to a value out of string index to indicate
		// that there is no open quote
		int quoteAt = quotedOutsideIndex;
		
		for (int i=0; i<chars.length; i++){
			switch (chars[i]){
			case '"':
			case '\'':
				if(!isWindows()) {
					// If quoteAt equals quotedOutsideIndex, this may be an opening quote,
					//   so look forward for a paired quote.
					// When a paired quote is found quoteAt is set to its index,
					//  so that we can compare with quoteAt to determine the closing quote.
					if(quoteAt == quotedOutsideIndex && (i + 1 <  chars.length) && cmd.indexOf(chars[i], i+1) != -1 ) //the quote character is found ahead
					{	
						// Records where the matching closing quote is. While that pair is open, a
						// quote of the other kind is escaped. For example, 'a"b' becomes 'a\"b'.
						quoteAt = cmd.indexOf(chars[i], i+1);
					}
					else if(quoteAt != quotedOutsideIndex && chars[quoteAt] == chars[i])	//this is the closing quote
					{
						quoteAt = quotedOutsideIndex;		
					}
					else
					{	
						sb.append('\\');    //escape unpaired quotes
					}
					sb.append(chars[i]);
					break;
				}
				//on Windows fall through and replace with space
			case '\n':
			case '#':
			case '$': //variable name
			case '%':
			case '&':
			case '(':
			case ')':
			case '*':
			case ';':  // Semicolon
			case '<':
			case '>':
			case '?':
			case '[':
			case '\\':
			case ']':
			case '^':	// Carat
			case '`':
			case '{':
			case '|':
			case '}':
			case '~': //homedir
			case '\u00ff':	
				if(isWindows()){
					sb.append(' ');  //replace with space
					break;
				}
				// Unix only: the character keeps its meaning as text. For example, a;b becomes
				// a\;b, while on Windows it becomes a b.
				sb.append('\\');  //escape character for unix, then fall through to the default case
			default:	
				sb.append(chars[i]);
			}

		}
		// On Windows the result is the same length as the input; on Unix it grows by one for each
		// escaped character.
		return sb.toString();
		
	}
}
