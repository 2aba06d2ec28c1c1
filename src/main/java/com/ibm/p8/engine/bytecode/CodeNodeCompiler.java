package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.Options;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPMethodMap;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.CodeTypeToBytecodeTranslator;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * This class takes a CodeNode and compiles it to a BytecodeNode, which contains
 * an executable version of the program. 
 * 
 */
public class CodeNodeCompiler {

	private final String targetID;
	private final RuntimeInterpreter runtime;
	private final Map<String, String> replacedBytecode;

  /**
   * To create a compiler for the main PHP aProgram being interpreted.
   *
   * @param targetID
   * @param runtime
   * @param generator
   * @param options supplies the functions whose bytecode is replaced by external classes.
   */
  public CodeNodeCompiler(String targetID, RuntimeInterpreter runtime, GeneratorContext generator, Options options) {
    this.targetID = targetID;
    this.runtime = runtime;
    // Maps a function name to the class whose instance replaces that function's translated
    // bytecode.
    this.replacedBytecode = options.getReplaceBytecode();
  }

	/**
	 * To compile the main PHP aProgram being interpreted.
	 * @param program
	 * @return generated code wrapped in a CodeNode
	 */
	public CodeNode compileProgram(CodeNode program) {
	
	  CodeNode node = program;
	  CodeType code = node.getCode();
	
	  // A null function name marks the main program rather than a named function.
	  AbstractBytecode bytecode = CodeTypeToBytecodeTranslator.translate(runtime,code,null, targetID);
	
	  return new BytecodeNode(runtime, code, bytecode);
	}

	/**
	 * To compile a user defined function (aProgram).
	 * 
	 * @param function
	 * @return the updated function object with a bytecode representation instead of AST representation.
	 */
  public Invocable compileFunction(UserSpaceInvocable function) {
	
	  AbstractBytecode bytecode;
	
	  final String functionName = function.getFunctionName();
	
	  final CodeNode functionBody = function.getBodyCode();
	
	  if (functionBody == null) {
	  	// Bodyless function (empty, incomplete, or imported.)
	  	return function;
	  }
	
	  final CodeType code = functionBody.getCode();
	
	  // A function is translated unless its name is mapped to a replacement class.
	  if(replacedBytecode.get(functionName) == null) {
	    bytecode = CodeTypeToBytecodeTranslator.translate(runtime,code,functionName, targetID);
	  }
	  else {
	    // use an externally compiled class in place of the translated bytecode
	    String className = replacedBytecode.get(functionName);
	    try {
	      // The class needs a no-argument constructor and must extend AbstractBytecode. Any
	      // failure to load or create it returns null instead of the function, so compileFunctions
	      // can yield null entries.
	      bytecode = (AbstractBytecode) Class.forName(className).newInstance();
	    } catch (Exception ex) {
	      return null;
	    }
	  }
	
	  BytecodeNode bytecodeNode = new BytecodeNode(runtime, code, bytecode);
	
	  function.setBodyCode(bytecodeNode);
	
	  return function;
	}

	/**
	 * Only user-space functions are compiled; any other invocable is returned unchanged.
	 */
	private Invocable compileInvocable(Invocable inv) {
		if (inv instanceof UserSpaceInvocable) {
			return compileFunction((UserSpaceInvocable) inv);
		} else {
			return inv;
		}
	}

	/**
	 * Construct a Collection of compiled functions from a Collection of functions.
	 * 
	 * @param functions the original functions
	 * @return a Collection of compiled functions
	 */
	public Collection<Invocable> compileFunctions(Collection<Invocable> functions) {

		// The result has one entry per input, in the input's iteration order.
		Collection<Invocable> result = new ArrayList<Invocable>();
		for (Invocable func : functions) {
			result.add(compileInvocable(func));
		}

		return result;

	}

	/**
	 * Compile the given method, substituting the new method body for the
	 * existing one.
	 * @param meth
	 */
	private void compileMethod(PHPMethod meth) {

		// compile the method itself
		Invocable inv = meth.getMethodBody();
		// A non-user-space body comes back unchanged, so the method keeps it.
		Invocable compiledInv = compileInvocable(inv);

		// substitute the new body
		meth.setMethodBody(compiledInv);

	}

	private void compileClass(PHPClass clazz) {

		// compile all the methods
		PHPMethodMap methods = clazz.getMethods();
		for (PHPMethod meth : methods) {
			compileMethod(meth);
		}

	}

	/**
	 * Classes are changed in place: their method bodies are replaced, and the same class objects
	 * are returned.
	 */
	public Collection<PHPClass> compileClasses(Collection<PHPClass> classes) {

		Collection<PHPClass> result = new ArrayList<PHPClass>();
		for (PHPClass ast : classes) {
			compileClass(ast);
			result.add(ast);
		}

	  return result;

	}
}
