package com.ibm.p8.engine.bytecode;

import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * A ClassLoader so buildClass can define the generated class itself; each builder makes one class
 * with one overriding method.
 */
public class BytecodeBuilder extends ClassLoader {
	
	private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
	
	protected final BytecodeBuildContext context;
	protected final String className;

	protected final ClassWriter cw;
	protected final MethodWriter mw;
	
	BytecodeBuilder(ClassWriter cw, BytecodeBuildContext context, String className, Method overridee){
		this.context = context;
		this.className = className;
		this.cw = cw;
		// Opened once here, so getMethodWriter always returns this same writer.
		this.mw = cw.emitOpenMethod(overridee);
	}
	
	/**
	 *
	 * @param context
	 * @param className the internal name of the generated class. ex. "com/ibm/p8/engine/bytecode/P8IoEcho"
	 * @param overridee the original method to override
	 */
	public BytecodeBuilder(BytecodeBuildContext context, String className, Method overridee) {
		this(ClassWriter.create(className, overridee.getDeclaringClass()),
			context, className, overridee);
	}
	/**
	 * @return a MethodWriter to write the code for the overridden method. 
	 */
	public MethodWriter getMethodWriter() {
		return mw;
	}
	
	protected byte[] buildBytecode() {

		//close the method writer
		mw.close();

		// The method writer is closed before the class writer.
		cw.setSourceFile(context.getSourceFile());

		//close the class
		cw.close();

		if (context.shouldWriteBytecodeToFile()) {
			// A relative path from the internal name, e.g.
			// "com/ibm/p8/engine/bytecode/P8IoEcho.class"; a write failure is printed and the
			// build still returns the bytes.
			String fileName = className + ".class";

			if (LOGGER.isLoggable(P8Level.INFO))
			{
					Object[] inserts = { fileName };
					LOGGER.log(P8Level.INFO, "3200", inserts);
			}

			try (FileOutputStream fout = new FileOutputStream(fileName)) {
				fout.write(cw.toByteArray());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return cw.toByteArray();
	}
	
	/**
	 * builds and returns a class, defined by the bytes as returned by buildBytecode.
	 *
	 * @return the defined class
	 */
	public Class<?> buildClass() {
		
		byte[] code = buildBytecode();
		
		//class loader load the class
		String javaClassName = className.replace('/', '.');
		// defineClass expects dotted names, so slashes are replaced.
		Class<?> result = this.defineClass(javaClassName, code, 0, code.length);
		
		// Needs the defined class, so it must run after defineClass.
		cw.initializeExternalValues(result);

		return result;
	}

}
