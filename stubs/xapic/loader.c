/*
 * Stand-in for the XAPI-C native library "loader" (libloader.so), which the original native
 * code is not available for. It binds the two loader natives of
 * com.ibm.p8.library.standard.xapic.XAPICLibrary: loadLibrary opens the named library
 * (lib<name>.so, looked up in java.library.path) with its symbols global, and getError returns
 * the text of the last failure.
 */
#include <jni.h>
#include <dlfcn.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

/* Text of the last failure, for getError. */
static char lastError[1024] = "";

/*
 * private native boolean loadLibrary(String libraryName);
 */
JNIEXPORT jboolean JNICALL
Java_com_ibm_p8_library_standard_xapic_XAPICLibrary_loadLibrary(JNIEnv *env, jobject self, jstring libraryName)
{
	jclass systemClass = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, systemClass, "getProperty",
			"(Ljava/lang/String;)Ljava/lang/String;");
	jstring key = (*env)->NewStringUTF(env, "java.library.path");
	jstring pathValue = (jstring) (*env)->CallStaticObjectMethod(env, systemClass, getProperty, key);
	(*env)->ExceptionCheck(env); /* an exception thrown there stays pending for the caller */
	const char *name = (*env)->GetStringUTFChars(env, libraryName, NULL);
	const char *path = pathValue != NULL ? (*env)->GetStringUTFChars(env, pathValue, NULL) : "";
	char file[4096];
	void *handle = NULL;
	const char *dir = path;

	snprintf(lastError, sizeof lastError, "lib%s.so: not found in java.library.path", name);
	/* The first entry of the path list that holds the file decides. */
	while (*dir != '\0') {
		size_t length = strcspn(dir, ":");
		if (length > 0) {
			snprintf(file, sizeof file, "%.*s/lib%s.so", (int) length, dir, name);
			if (access(file, F_OK) == 0) {
				handle = dlopen(file, RTLD_NOW | RTLD_GLOBAL);
				if (handle == NULL) {
					snprintf(lastError, sizeof lastError, "%s", dlerror());
				}
				break;
			}
		}
		dir += length + (dir[length] == ':' ? 1 : 0);
	}
	(*env)->ReleaseStringUTFChars(env, libraryName, name);
	if (pathValue != NULL) {
		(*env)->ReleaseStringUTFChars(env, pathValue, path);
	}
	return handle != NULL ? JNI_TRUE : JNI_FALSE;
}

/*
 * private native byte[] getError();
 */
JNIEXPORT jbyteArray JNICALL
Java_com_ibm_p8_library_standard_xapic_XAPICLibrary_getError(JNIEnv *env, jobject self)
{
	jsize length = (jsize) strlen(lastError);
	jbyteArray result = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, result, 0, length, (const jbyte *) lastError);
	return result;
}
