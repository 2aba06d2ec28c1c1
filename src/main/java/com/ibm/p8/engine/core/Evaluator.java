package com.ibm.p8.engine.core;

import com.ibm.p8.engine.ast.utils.ArrayCompressionVisitor;
import com.ibm.p8.engine.ast.utils.AsciiArtPrintVisitor;
import com.ibm.p8.engine.ast.utils.ConstructLocatorVisitor;
import com.ibm.p8.engine.ast.utils.FunctionInvocationPrintVisitor;
import com.ibm.p8.engine.ast.utils.NodeSpecialiserVisitor;
import com.ibm.p8.engine.ast.utils.PreOrderVisitor;
import com.ibm.p8.engine.ast.utils.PrintVisitor;
import com.ibm.p8.engine.bytecode.CodeNodeCompiler;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.debug.impl.P8DebugProvider;
import com.ibm.p8.engine.library.StandardClasses;
import com.ibm.p8.engine.parser.core.LexStream;
import com.ibm.p8.engine.parser.core.Parser;
import com.ibm.p8.engine.parser.core.Scanner;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.custom.Factory;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 *         Parses, caches and executes PHP scripts and eval strings
 */
public class Evaluator
{
	/**
	 * Paths passed to evaluateFile, recorded per Evaluator. Repeated includes collapse to one
	 * entry. Only clear() empties it.
	 */
	private HashSet<String> evaluatedFiles = new LinkedHashSet<>();
	/**
	 * Logger
	 */
	private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	/**
	 * The runtime interpreter for this instance
	 */
	private final RuntimeInterpreter runtimeInterpreter;

	// shared cache of compiled programs, sized from the options of the first interpreter
	private static HashMap<String, ProgramCacheEntry> programCache;
	/**
	 * Guards only the lazy creation of programCache. Lookups and eviction lock the map itself
	 * instead.
	 */
	private static final Object CACHE_LOCK = new Object();
	private static int programCacheSize;

	public Evaluator(RuntimeInterpreter runtimeInterpreter)
	{
		this.runtimeInterpreter = runtimeInterpreter;
		// Only the first Evaluator ever built sizes the shared cache. Opcode cache sizes in later
		// interpreters' options are ignored.
		synchronized(CACHE_LOCK)
		{
			if (programCache == null)
			{
				Options options = runtimeInterpreter.getOptions();
				programCacheSize = options.getOpcodeCacheSize();
				programCache = new HashMap<>(programCacheSize);
			}
		}
		Profile.initProfile(runtimeInterpreter);
	}

	/**
	 * Evaluate the given file contents. The contents were read from the file at absolutePath.
	 * 
	 * @param fileContents
	 *            file scriptContents to execute
	 * @param absolutePath
	 *            absolute path to the file
	 */
	public void requestEvaluateFile(byte[] fileContents, String absolutePath)
	{
		requestEvaluate(fileContents, absolutePath, null);
	}

	/**
	 * Evaluate the given string
	 * 
	 * @param evalString
	 *            string to evaluate
	 * @return PHPValue for the return value from evaluating the string, or null if an exception was thrown and successfully caught by a user handler
	 */
	public PHPValue requestEvaluateString(String evalString)
	{
		return requestEvaluate(null, null, evalString);
	}
	
	/**
	 * Evaluate the given fileContents or evalString. One and only one of these should be null.<br>
	 * 
	 * @param absolutePath
	 *            absolute path to file if fileContents is not null
	 * @param evalString
	 *            string to evaluate
	 * @return PHPValue for the return value from evaluating the string, or null if an exception was thrown and successfully caught by a user handler
	 */
	private PHPValue requestEvaluate(byte[] fileContents, String absolutePath, String evalString)
	{
		try
		{
			if (evalString != null)
			{
				// These checks run only with assertions enabled; otherwise both arguments are
				// passed on unchecked.
				assert (fileContents == null) : "script parameter should be null when evaluating a string";
				assert (absolutePath == null) : "absolutePath parameter should be null when evaluating a string";
				return evaluateString(evalString, null);
			}
			else
			{
				assert (evalString == null) : "evalString parameter should be null when evaluating a file";
				evaluateFile(fileContents, absolutePath);
			}
		}
		catch (ExceptionWrapper phpException)
		{
			// File evaluations, and any exception handled below, end with a PHP null value being
			// returned.
			PHPValue exceptionObject = phpException.getPHPValue();
			assert ExceptionWrapper.isValidPHPException(runtimeInterpreter, exceptionObject);

			// user-uncaught exception handler?
			PHPCallback exceptionHandler = runtimeInterpreter.getErrorHandler().getExceptionHandler();

			// attempt handling in user space
			if (exceptionHandler != null)
			{
				// clean the stack
				runtimeInterpreter.getStack().clear();

				// invoke the handler
				try
				{
					PHPValue result = exceptionHandler.invoke(new PHPValue[] { exceptionObject });

					// push the result
					runtimeInterpreter.getStack().push(result);
				}
				catch (ExceptionWrapper ew)
				{
					// attempt handling in user space failed
					runtimeInterpreter.raiseExecError(
						1, null, "Throw.NoStackFrame", null);
				}
			}
			else
			{
				// we had no user handler set!

				// clean the stack
				runtimeInterpreter.getStack().clear();

				// throw error
				StandardClasses.PHPException.raiseUncaughtExceptionError(runtimeInterpreter, exceptionObject);
			}
		}

		return PHPValue.createNull();
	}

	/**
	 * Convert file scriptContents into an AST
	 * 
	 * @param lexStream
	 *            Lex stream used to locate initial language elements in a token stream
	 * @param scanner
	 *            Scanner containing information for all elements parsed to date
	 * @param parser
	 *            Parser to execute to process the AST
	 * @return The constructed AST for return
	 */
	private Ast buildAst(LexStream lexStream, Scanner scanner, Parser parser, Profile profile)
	{
		PHPErrorHandler errorHandler = runtimeInterpreter.getErrorHandler();
		// create the AST

		profile.startPhase(0);
		Ast program = parser.parse();
		profile.endPhase(0);

		// check for any parser errors
		if (program == null)
		{

			Object[] inserts = new Object[2];

			/*
			 * Report on what did not compile 
			 */
			switch (parser.inserts != null ? parser.inserts.length : 0)
			{
				case 0:
					inserts[0] = new String("");
					inserts[1] = new String("");
					break;

				case 1:
					inserts[0] = parser.inserts[0];
					inserts[1] = new String("");
					break;

				case 2:
					inserts[0] = parser.inserts[0];
					inserts[1] = errorHandler.getUnformattedMsg(null, "Parser.expecting") + " " + parser.inserts[1];
					break;

				default:
					String ors = errorHandler.getUnformattedMsg(null, "Parser.alternative");
					StringBuilder stringBuf = new StringBuilder(errorHandler.getUnformattedMsg(null, "Parser.expecting"));

					inserts[0] = parser.inserts[0];

					stringBuf.append(" ").append(parser.inserts[1]);

					for (int index = 2; index < parser.inserts.length; index++)
					{
						stringBuf.append(" ").append(ors).append(" ").append(parser.inserts[index]);
					}

					inserts[1] = stringBuf.toString();
					break;

			}

			// Returning null makes evaluate push a PHP null and skip execution.
			runtimeInterpreter.raisePreExecError(
				4, parser.msgKey, inserts, parser.fileName, parser.lineNumber);

			return null;
		}

		// compress arrays in the AST
		ArrayCompressionVisitor acv = new ArrayCompressionVisitor(parser);
		// Compression runs before the optional "original" dump, so that tree is already
		// compressed.
		acv.visit(program);

		Options options = runtimeInterpreter.getOptions();

		if (options.getDisplayOriginalAST())
		{
			if (options.getVerboseParse())
			{
				runtimeInterpreter.getPrintStream().println("\nTree before transform:");
			}
			PrintVisitor ap = new AsciiArtPrintVisitor(runtimeInterpreter.getPrintStream());
			ap.visit(program);
		}

		// specialise nodes in the AST
		NodeSpecialiserVisitor t = new NodeSpecialiserVisitor(runtimeInterpreter);
		// Profile phases are 0 parse, 1 specialise, 2 locate constructs, 3 code generation, 4
		// register constructs, 5 execute. The INFO log reports them in that order.
		profile.startPhase(1);
		t.visit(program);
		profile.endPhase(1);

		if (options.getDisplayTransformedAST())
		{
			if (options.getVerboseParse())
			{
				runtimeInterpreter.getPrintStream().println("\nTree after transform:");
			}
			PrintVisitor ap = new AsciiArtPrintVisitor(runtimeInterpreter.getPrintStream());
			ap.visit(program);
		}

		if (options.getDisplayFunctionInvocations())
		{
			if (options.getVerboseParse())
			{
				runtimeInterpreter.getPrintStream().println("\nFunction Invocations:");
			}
			PreOrderVisitor ap = new FunctionInvocationPrintVisitor(runtimeInterpreter.getPrintStream());
			ap.visit(program);
		}

		return program;
	}

	/**
	 * Execute the given script content.
	 * <p>
	 * If <code>stringScript</code> is <code>null</code>, then the PHP script shall be contained in <code>byteScript</code>; otherwise
	 * <code>stringScript</code> contains the PHP script.
	 *
	 * @param byteScript
	 *            a byte array that represents a PHP script in a file
	 * @param stringScript
	 *            a String that represents a PHP script to evaluate
	 * @param token
	 *            a Token linking this to an eval() call, for translating token offsets into line numbers in errors
	 * @param key
	 *            the key under which the compiled program is cached; no caching is done when null
	 * @param absolutePath
	 *            absolute path of the script file, or null for a string script
	 */
	private void evaluate(byte[] byteScript, String stringScript, Token token, String key, String absolutePath)
	{
		// stack
		PHPStack stack = runtimeInterpreter.getStack();		
		// options
		Options options = runtimeInterpreter.getOptions();
		// profile
		Profile profile = Profile.newProfile(key);
		// debugger
		P8DebugProvider debugProvider = runtimeInterpreter.getDebugProvider();

		if(debugProvider.debugMode)
			debugProvider.parsingScript(absolutePath);
		try
		{
			ProgramCacheEntry cacheEntry; 
			// Only keyed requests are cached: files by absolute path, eval strings by their
			// prefixed text. Other requests get a throwaway entry.
			if (options.getCacheAST() && key != null)
			{	
				synchronized(programCache)
				{
					cacheEntry = programCache.get(key);
					if(cacheEntry == null)
					{
						// Eviction happens before the put. With programCacheSize 0 an empty map
						// evicts nothing, so one entry is still kept.
						cacheLimit();
						cacheEntry = new ProgramCacheEntry();
						programCache.put(key, cacheEntry);
					}

					if(absolutePath != null)
					{
						File file = new File(absolutePath);
						long lastModified = file.lastModified();

						// Any timestamp change replaces the cached entry so the program is rebuilt from
						// the bytes passed in. File.lastModified returns 0 when the file cannot be
						// read, and that also counts as a change.
						if(cacheEntry.lastModified != lastModified)		// file changed since cached, re-compile
						{
							cacheEntry = new ProgramCacheEntry();
							cacheEntry.lastModified = lastModified;
							programCache.put(key, cacheEntry);
						}
					}
					// lastUsed is what cacheLimit compares when choosing a victim.
					cacheEntry.lastUsed = System.currentTimeMillis();
				}
			}
			else
				cacheEntry = new ProgramCacheEntry();

			// Locking the entry rather than the map means requests for the same key wait for one
			// compile while other keys proceed.
			synchronized(cacheEntry)
			{			
				if (cacheEntry.program==null)
				{
					// create the scanner
					Scanner scanner = (Scanner) Factory.create(1);
	
					// The token lets eval errors translate offsets into the caller's line numbers.
					LexStream lexStream = (stringScript == null) ? scanner.scan(runtimeInterpreter, byteScript, absolutePath)
						: scanner.scanString(runtimeInterpreter, stringScript, token);
	
					// create the parser
					Parser parser = (Parser) Factory.create(0);
					parser.setFlatten(true);
					parser.setLexStream(scanner, lexStream);
	
					// create the AST
					Ast program = buildAst(lexStream, scanner, parser, profile);
	
					// A parse failure leaves program null in the cached entry, so the next request
					// parses again.
					if (program == null)
					{
						stack.push(PHPValue.createNull());
	
						return;
					}
					profile.startPhase(2);
					// walk the AST and process user functions, classes
					ConstructLocatorVisitor clv = new ConstructLocatorVisitor(runtimeInterpreter, program);
					clv.visit(program);
	
					cacheEntry.functions = clv.getFunctions();
					cacheEntry.classes = clv.getClasses();
					cacheEntry.globalStaticVariables = clv.getGlobalStaticVariables();
					cacheEntry.localStaticVariables = clv.getLocalStaticVariables();
					
					profile.endPhase(2);
	
					if(options.getGenerateCode())
					{
						profile.startPhase(3);
	
						// generate code for AST
						GeneratorContext generator = new GeneratorContext(runtimeInterpreter, cacheEntry.functions);
						cacheEntry.program = generator.generate(program);
						profile.endPhase(3);
	
						// echo code, if necessary
						if (options.getDisplayCode())
						{
							 PrintStream ps = runtimeInterpreter.getPrintStream();
							 ps.println("Generated code:");
							 ps.println(cacheEntry.program);
						}
						 
						if(options.getGenerateJavaBytecode())
						{
							// Bytecode compilation is timed under the same phase index as code
							// generation.
							profile.startPhase(3);
							
							CodeNodeCompiler compiler = new CodeNodeCompiler(key, runtimeInterpreter, generator, options);
							// Replaces program, functions and classes in the entry, so later cache
							// hits reuse the compiled forms.
							compileProgramCacheEntry(cacheEntry, compiler);
	
							profile.endPhase(3);
						}
					}
				}
			}
			profile.startPhase(4);
			
			//add all constructs to interpreter
			//Classes are "resolved" here
			addConstructs(cacheEntry, true);
			
			profile.endPhase(4);

			if (options.getDisplayFunctionDeclarations())
			{
				runtimeInterpreter.getFunctions().printFunctions();

				for (PHPClass phpClass : runtimeInterpreter.getClasses().getIterable())
				{
					if (!phpClass.isInternal())
					{
						for (PHPMethod method : phpClass.getMethods())
						{
							runtimeInterpreter.getPrintStream().println("MethodDeclaration: " + phpClass.getName() + "::" + method.getName());
						}
					}
				}
			}

			// This path returns without pushing a value.
			if (options.getParseOnly())
			{
				if (options.getVerboseParse())
				{
					runtimeInterpreter.getPrintStream().println("Parser completed tree generation");
				}
				
				return;
			}

			// execute the code
			CodeNode program = cacheEntry.program;
			profile.startPhase(5);

			// The size is recorded so a script that returns nothing still leaves exactly one
			// value, as the assert below expects.
			int stackSize = stack.size();
			if(debugProvider.debugMode) 
				  debugProvider.executingScript(absolutePath);

			program.execute(runtimeInterpreter);

			if (stackSize == stack.size())
			{
				// program left no return value - push 1 for a file (what include gives), null for eval
				stack.push(stringScript == null ? PHPValue.createInt(1) : PHPValue.createNull());
			}
			assert (stack.size() == stackSize + 1) : "stack size increased by " + (stack.size() - stackSize) + " : " + stack;
	
			profile.endPhase(5);
	
			if(LOGGER.isLoggable(P8Level.INFO))
			{
				Object[] inserts = new Object[6];
				inserts[0] = profile.getLong(0);
				inserts[1] = profile.getLong(1);
				inserts[2] = profile.getLong(2);
				inserts[3] = profile.getLong(3);
				inserts[4] = profile.getLong(4);
				inserts[5] = profile.getLong(5);
				LOGGER.log(P8Level.INFO, "5004", inserts);
			}
	
			if(options.getWriteProfileFileName()!=null)
				profile.writeProfile(options.getWriteProfileFileName());

		}
		catch (ExceptionWrapper phpException)
		{
			// rethrow PHPExceptions
			throw phpException;
		}
		catch (Exception exception)
		{
			// catch any unexpected Java-level Exception objects (not PHPExceptions) and re-throw
			throw new FatalError(exception);
		}
	}

	private void compileProgramCacheEntry(ProgramCacheEntry cacheEntry, CodeNodeCompiler compiler)
	{
		cacheEntry.program = compiler.compileProgram(cacheEntry.program);
		cacheEntry.functions = compiler.compileFunctions(cacheEntry.functions);
		cacheEntry.classes = compiler.compileClasses(cacheEntry.classes);
	}
	
	
	private void addConstructs(ProgramCacheEntry cacheEntry, boolean resolve)
	{
		Classes runtimeClasses = runtimeInterpreter.getClasses();
		runtimeClasses.addAllClasses(cacheEntry.getClasses(), resolve);

		Functions runtimeFunctions = runtimeInterpreter.getFunctions();
		runtimeFunctions.addAllFunctions(cacheEntry.getFunctions());

		// add static variables
		// global-level statics
		StaticVariableScope staticVariableScope = runtimeInterpreter.getStack().getStackFrame().getStaticVariableScope();
		// When the current frame's static scope is a function (eval inside a function), the
		// evaluated code's global-level statics belong to that function. Otherwise they go to the
		// interpreter-wide statics.
		if (staticVariableScope instanceof Invocable)
		{
			addStaticsToLocalScope((Invocable)staticVariableScope, cacheEntry.globalStaticVariables);
		}
		else
		{
			for (Map.Entry<String, PHPValue> entry : cacheEntry.globalStaticVariables.entrySet())
			{
				String varName = entry.getKey();
				PHPValue initialValue = entry.getValue();
				// The entry is reused across evaluations, so each one is given a clone of the
				// initial value rather than the cached value itself.
				initialValue = initialValue.clone();
				runtimeInterpreter.addStaticVariable(runtimeInterpreter, varName, initialValue);
			}

		}

		// function/method-level statics
		for (Map.Entry<Invocable, Map<String, PHPValue>> invocableEntry : cacheEntry.localStaticVariables.entrySet())
		{
			Invocable invocable = invocableEntry.getKey();
			addStaticsToLocalScope(invocable, invocableEntry.getValue());			
		}
	}
	
	private void addStaticsToLocalScope(Invocable localScope, Map<String, PHPValue> staticsToAdd)
	{
		VarMap localStatics = runtimeInterpreter.getLocalStaticVariables(localScope);
		for (Map.Entry<String, PHPValue> entry : staticsToAdd.entrySet())
		{
			String varName = entry.getKey();
			PHPValue initialValue = entry.getValue();
			
			initialValue = initialValue.clone();
			
			localStatics.assignValue(varName, initialValue);
		}
	}
	
	// evict the least recently used entry when the cache is full
	private void cacheLimit()
	{
		// The caller holds the programCache lock. The linear scan finds the smallest lastUsed, and
		// ties go to whichever entry the HashMap yields first.
		if(programCache.size() >= programCacheSize)
		{
			Set<Map.Entry<String, ProgramCacheEntry>> entries = programCache.entrySet();
			Iterator<Map.Entry<String, ProgramCacheEntry>> iterator = entries.iterator();
			
			Map.Entry<String, ProgramCacheEntry> target = null;
			
			while(iterator.hasNext())
			{
				Map.Entry<String, ProgramCacheEntry> entry = iterator.next();
				
				if(target == null || entry.getValue().lastUsed < target.getValue().lastUsed)
					target = entry;
			}	
			
			if(target != null)
				programCache.remove(target.getKey());
		}
	}

	public void evaluateFile(byte[] fileContents, String absolutePath)
	{
		if (LOGGER.isLoggable(P8Level.INFO))
		{
			Object[] inserts = new Object[1];
			inserts[0] = absolutePath;
			LOGGER.log(P8Level.INFO, "3103", inserts);
		}

		// The path is recorded before evaluation, so it is listed even if parsing fails or
		// execution throws.
		evaluatedFiles.add(absolutePath);
		evaluate(fileContents, null, null, absolutePath, absolutePath);
	}

	public PHPValue evaluateString(String script, Token token)
	{
		if (LOGGER.isLoggable(P8Level.INFO))
		{
			Object[] inserts = new Object[1];
			inserts[0] = script;
			LOGGER.log(P8Level.INFO, "3104", inserts);
		}

		StringBuilder buffer = new StringBuilder(script);
		// The prefixed text is also the cache key, so identical eval strings share one compiled
		// program. Example: "return 1;" is keyed as "<?php return 1;".
		buffer.insert(0, "<?php ");
		String scriptWithStartTag = buffer.toString();

		//stack
		PHPStack stack = runtimeInterpreter.getStack();
		int stackSize = stack.size();

		evaluate(null, scriptWithStartTag, token, scriptWithStartTag, null);

		// On the paths shown in evaluate, only the parse-only return leaves the stack unchanged.
		if (stack.size() == stackSize)
		{
			// nothing was left on the stack
			return PHPValue.createBool(false);
		}
		else
		{
			// pop the function's return value from the stack and return it
			return stack.pop();
		}
	}

	/**
	 * Returns the live set; changes made by callers affect this Evaluator.
	 */
	public HashSet<String> getEvaluatedFiles() 
	{
		return evaluatedFiles;
	}
			
	public void clear()
	{
		evaluatedFiles.clear();
	}
}
