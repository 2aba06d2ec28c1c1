package com.ibm.phpj.reflection;

/**
 * Mutable part shared by the descriptions of classes, methods and fields.
 * Each setter returns this object.
 */
public interface MemberInformation
{
	/** Returns the name. */
	String getName();

	/** Sets the name. */
	MemberInformation setName(String name);

	/** Returns the member type. */
	XAPIMemberType getMemberType();

	/** Sets the member type. */
	MemberInformation setMemberType(XAPIMemberType memberType);

	/** Returns the visibility. */
	XAPIVisibility getVisibility();

	/** Sets the visibility. */
	MemberInformation setVisibility(XAPIVisibility visibility);

	/** Returns true if the member is visible from the calling scope. */
	boolean isVisible();

	/** Returns true if the member is final. */
	boolean getFinal();

	/** Sets whether the member is final. */
	MemberInformation setFinal(boolean isFinal);

	/** Returns true if the member is static. */
	boolean getStatic();

	/** Sets whether the member is static. */
	MemberInformation setStatic(boolean isStatic);

	/** Returns the documentation comment. */
	String getDocComment();

	/** Sets the documentation comment. */
	MemberInformation setDocComment(String docComment);
}
