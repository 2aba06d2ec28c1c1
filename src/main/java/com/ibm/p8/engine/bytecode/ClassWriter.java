/*
 * Builds the bytes of a generated class on top of an ASM ClassWriter, declaring the class as
 * public, version 49, with AbstractBytecode as its superclass. Callers register constant and
 * external values to get field names, open public methods through AsmMethodWriter, and then call
 * close(), which declares the fields, writes a static initializer and a default constructor, and
 * ends the class. toByteArray returns the result. After the class is loaded,
 * initializeExternalValues copies the registered objects into its static fields by reflection.
 */
package com.ibm.p8.engine.bytecode;

import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ClassWriter {

	/**
	 * Both kinds of generated field name take their numeric suffix from the one fieldID counter,
	 * so names never collide, e.g. constVal1 followed by externalVal2.
	 */
	private static final String CONSTFIELD = "constVal";
	private static final String EXTFIELD = "externalVal";

	protected final org.objectweb.asm.ClassWriter delegatee;
	protected final String className;

	public static ClassWriter create(String className, Class<?> baseClass, Class<?>[]faces){
		// Flag 0 tells ASM to compute neither max stack and locals nor frames, which is why
		// emitDefaultConstructor supplies visitMaxs itself.
		org.objectweb.asm.ClassWriter cw = new org.objectweb.asm.ClassWriter(0);
		return createDecorator(cw, className, baseClass, faces);
	}

	public static ClassWriter create(String className, Class<?> baseClass){
		return create(className, baseClass, null);
	}
	public static ClassWriter createDecorator(org.objectweb.asm.ClassWriter cw, String className, Class<?> baseClass, Class<?>[] faces){
		// Assume for now, that all Bytecode instances we create extend a base class AbstractBytecode.
		String baseClassName = "com/ibm/p8/engine/bytecode/AbstractBytecode";
		String[] faceNames = null;
		// Version 49 needs no stack map frames, which this writer does not compute.
		cw.visit(Opcodes.V1_5, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, className, null, baseClassName, faceNames);
		return new ClassWriter(cw, className);
	}



	public static Type[] getTypes(Class<?>[] types) {
		// A null array gives null rather than an empty array.
		if (types == null) return null;
		Type[] result = new Type[types.length];
		for (int i = 0; i < result.length; i++)
			result[i] = Type.getType(types[i]);
		return result;
	}
	public static String[] getTypeNames(Class<?>[] types) {
		return getTypeNames(getTypes(types));
	}
	/**
	 * Internal names use slashes, e.g. java.lang.String becomes java/lang/String.
	 */
	public static String[] getTypeNames(Type[] types) {
		if (types == null) return null;
		String[] result = new String[types.length];
		for (int i = 0; i < result.length; i++)
			result[i] = types[i].getInternalName();
		return result;
	}

	/**
	 * Two views of the same constant registrations: by value to reuse a field, and by field name
	 * to emit it.
	 */
	protected final Map<EmbeddedConstantValue, String> reverseConstantTable =
		new HashMap<EmbeddedConstantValue, String>();
	protected final Map<String, EmbeddedConstantValue> constantTable =
		new HashMap<String, EmbeddedConstantValue>();
	protected final Map<String, Object> externalValueTable =
		new HashMap<String, Object>();

	/**
	 * Starts at 1, is shared by both register methods and is never reset.
	 */
	protected int fieldID = 1;

	ClassWriter(org.objectweb.asm.ClassWriter delegatee, String className) {
		this.delegatee = delegatee;
		this.className = className;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * An equal value already registered returns its existing field, so each distinct constant gets
	 * one static field; a new value takes the next number.
	 */
	public String registerConstantField(EmbeddedConstantValue constantValue) {
		String name = reverseConstantTable.get(constantValue);
		if (name != null) return name;

		String fieldName = CONSTFIELD + fieldID++;
		constantTable.put(fieldName, constantValue);
		reverseConstantTable.put(constantValue, fieldName);
		return fieldName;
	}

	public String registerExternalValueField(Object externalValue){

		// Nothing is reused here, so every call creates a new field, even when the same object is
		// passed again.
		String fieldName = EXTFIELD + fieldID++;
		externalValueTable.put(fieldName, externalValue);
		return fieldName;
	}

	public MethodWriter emitOpenMethod(String name, boolean isStatic,
			Class<?> returnType, Class<?>... paramTypes) {
		String desc = Type.getMethodDescriptor(Type.getType(returnType),
				getTypes(paramTypes));
		// The method is always public, and only the static flag varies.
		return new AsmMethodWriter(this, delegatee.visitMethod(Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0), name,
				desc, null, null), isStatic, paramTypes.length);
	}

	public MethodWriter emitOpenMethod(Method overridee) {
		return emitOpenMethod(overridee.getName(), Modifier.isStatic(overridee.getModifiers()),
				overridee.getReturnType(), overridee.getParameterTypes());
	}

	public void emitDefaultConstructor(){
		MethodVisitor dcw = delegatee.visitMethod(Opcodes.ACC_PUBLIC,
				"<init>", "()V", null, null);
		dcw.visitVarInsn(Opcodes.ALOAD, 0);
		// The constructor only chains to AbstractBytecode's no-argument constructor; max stack 1
		// and max locals 1 cover the single this reference.
		dcw.visitMethodInsn(Opcodes.INVOKESPECIAL,
				"com/ibm/p8/engine/bytecode/AbstractBytecode", "<init>", "()V");
		dcw.visitInsn(Opcodes.RETURN);
		dcw.visitMaxs(1, 1);
		dcw.visitEnd();
	}

	protected void emitConstantFields() {
		MethodVisitor mw = delegatee.visitMethod(Opcodes.ACC_STATIC, "<clinit>",
				"()V", null, null);
		MethodWriter ciw = new AsmMethodWriter(this, mw, true, 0);
		// Initialize
		for (String fieldName : constantTable.keySet()) {
			EmbeddedConstantValue constantValue = constantTable.get(fieldName);
			Method method = constantValue.getInitializer().getMethod();
			Object[] args = constantValue.getInitializer().getArgs();
			ciw.emitLoadConstants(method.getParameterTypes(), args);
			ciw.emitStaticCall(method);
			String fieldTypeDesc = constantValue.getTypeDescriptor();
			ciw.emitPutStaticField(className, fieldName, fieldTypeDesc);
		}
		ciw.emitReturn();
		ciw.close();
		// Declare
		for (String fieldName : constantTable.keySet()) {
			EmbeddedConstantValue constantValue = constantTable.get(fieldName);
			String fieldTypeDesc = constantValue.getTypeDescriptor();
			FieldVisitor fw =
				delegatee.visitField(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, fieldName, fieldTypeDesc,
						null, null);
			fw.visitEnd();
		}
	}

	protected void emitExternalValueFields(){
		for (String fieldName : externalValueTable.keySet()) {
			Object externalValue = externalValueTable.get(fieldName);
			// The field's type is the value's runtime class, not a declared supertype.
			String fieldTypeDesc = Type.getDescriptor(externalValue.getClass());
			FieldVisitor fw =
					delegatee.visitField(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, fieldName, fieldTypeDesc,
							null, null);
			fw.visitEnd();
		}
	}

	/**
	 * Must run after the generated class is loaded, since it looks up each external field by name
	 * on that class.
	 */
	public void initializeExternalValues(Class<?> bytecodeClass){

		for (String fieldName : externalValueTable.keySet()) {
			try {
			Object externalValue = externalValueTable.get(fieldName);
				Field field = bytecodeClass.getField(fieldName);
				field.set(null, externalValue);
			} catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}



	/**
	 * Emits everything from the tables, so all registrations must come before this call; later
	 * registrations never reach the class.
	 */
	public void close() {
		emitExternalValueFields();
		emitConstantFields();
		emitDefaultConstructor();
		delegatee.visitEnd();
	}

	/**
	 * Call this after close() so that the fields, initializer and constructor are included.
	 */
	public byte[] toByteArray() {
		return delegatee.toByteArray();
	}

	public void setSourceFile(String fileName) {

		delegatee.visitSource(fileName, null);
	}
}
