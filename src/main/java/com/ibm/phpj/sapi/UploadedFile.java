package com.ibm.phpj.sapi;

/** A file uploaded with a request, supplied by the SAPI. Any of the values may be null. */
public interface UploadedFile
{
	/** Returns the name of the form element the file was sent with. */
	String getFormElementName();

	/** Returns the name of the file on the client. */
	String getOriginalName();

	/** Returns the content type sent with the file. */
	String getContentType();

	/** Returns the path of the temporary file that holds the upload. */
	String getTempPathname();
}
