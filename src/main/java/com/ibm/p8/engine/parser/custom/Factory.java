package com.ibm.p8.engine.parser.custom;

import com.ibm.p8.engine.parser.core.Parser;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates parser parts and AST nodes by class name through reflection and caches the classes.
 */
public class Factory {

	/**
	 * These ids index classNames and classes, so their values must follow the order of classNames.
	 */
	public static final int PARSER = 0;
	public static final int SCANNER = 1;
	public static final int ASSISTANT = 2;
	public static final int AST = 3;

	static final String[] classNames = {
			"com.ibm.p8.engine.parser.custom.CustomParser",
			"com.ibm.p8.engine.parser.custom.PHPScanner",
			"com.ibm.p8.engine.parser.editor.CustomAssistant",
			"com.ibm.p8.engine.parser.model.Ast" };

	/**
	 * Maps node names to AST classes. skipClass marks names that failed before, so they are not
	 * looked up again.
	 */
	static Map<String, Class> AstClasses =
		Collections.synchronizedMap(new HashMap<String, Class>());
	/**
	 * An empty anonymous subclass, used only for its class, which differs from every real node
	 * class.
	 */
	static Ast skip = new Ast() {
	};
	static final Class skipClass = skip.getClass();

	static final Class[] classes = new Class[classNames.length];

	/**
	 * Create the Ast of the indicated node name.
	 */
	public static Ast createAst(String customNodeName) {
		return getCustomAstClassInstance("com.ibm.p8.engine.ast.Ast",
			customNodeName);
	}

	/**
	 * Create the AstTerminal of the indicated node name.
	 */
	public static Ast createAstTerminal(String customNodeName) {
		return getCustomAstClassInstance("com.ibm.p8.engine.ast.AstTerminal_",
			customNodeName);
	}

	/**
	 * Get / initialize the instance of the class given in parameter.
	 */
	private static Ast getCustomAstClassInstance(String preClassName,
		String customNodeName) {
		try {
			Class c = AstClasses.get(customNodeName);
			if (c != skipClass) {
				if (c == null) {
					String className = preClassName + customNodeName;
					c = Class.forName(className);
					AstClasses.put(customNodeName, c);
				}
				return (Ast) c.newInstance();
			}
		} catch (Exception e) {
			// avoid to always introspect for specific classname that don't exist
			AstClasses.put(customNodeName, skipClass);
			e.printStackTrace();
		}
		// if we fall here, it's an unidentify node
		return (Ast) create(Factory.AST);
	}

	/**
	 * Creates an instance of the class registered under the given id.
	 */
	public static Object create(int id) {
		// Returns null on any failure, so createAst can return null when even the plain Ast cannot
		// be built.
		try {
			Class c = classes[id];
			if (c == null) {
				c = Class.forName(classNames[id]);
				classes[id] = c;
			}
			return c.newInstance();
		} catch (Exception e) {
			if (Parser.getDebug())
				e.printStackTrace();
		}
		return null;
	}

}
