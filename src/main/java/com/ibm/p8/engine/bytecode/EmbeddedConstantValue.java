/*
 * Pairs a field type descriptor with the static call that produces the field's value; ClassWriter
 * keys its constant tables on these objects and writes one initialized static field for each
 * distinct value.
 */
package com.ibm.p8.engine.bytecode;

import org.objectweb.asm.Type;

public class EmbeddedConstantValue {

	protected final String typeDescriptor;
	protected final ComponentizedMethodCall initializer;

	public EmbeddedConstantValue(String typeDescriptor,
			ComponentizedMethodCall initializer) {
		this.typeDescriptor = typeDescriptor;
		this.initializer = initializer;
	}

	public EmbeddedConstantValue(Class<?> type,
			ComponentizedMethodCall initializer) {
		this(Type.getType(type).getDescriptor(), initializer);
	}

	public String getTypeDescriptor() {
		return typeDescriptor;
	}

	public ComponentizedMethodCall getInitializer() {
		return initializer;
	}

	/**
	 * Equality goes by the type descriptor and the initializer, and this decides whether registerConstantField
	 * reuses a field.
	 */
	@Override
	public int hashCode() {
		// Hashing by the initializer alone stays consistent with equals, because equal values
		// always have equal initializers.
		return initializer.hashCode();
	}

	@Override
	public boolean equals(Object e) {
		if (!(e instanceof EmbeddedConstantValue))	return false;
		EmbeddedConstantValue other = (EmbeddedConstantValue) e;
		return typeDescriptor.equals(other.typeDescriptor)
				&& initializer.equals(other.initializer);
	}
}
