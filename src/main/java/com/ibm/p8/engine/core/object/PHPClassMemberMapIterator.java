/*
 * Yields a member map's values by walking its key set and looking up each key in turn, so members
 * come out in key-set order; remove() removes nothing.
 */
package com.ibm.p8.engine.core.object;

import java.util.Iterator;
import java.util.Map;

class PHPClassMemberMapIterator<T extends PHPClassMember> implements Iterator<T> {
	
	private Map<String,T> members;
	private Iterator<String> keySetIterator;
	
	PHPClassMemberMapIterator(Map<String, T> inMembers) {
		this.members = inMembers;
		this.keySetIterator = this.members.keySet().iterator();
	}

	@Override
	public boolean hasNext() {
		return keySetIterator.hasNext();
	}

	@Override
	public void remove() {
		assert(false): "remove() not available for PHPClassMemberIterator";
	}

	@Override
	public T next() {
		String propName = keySetIterator.next();
		return members.get(propName);
	}
}
