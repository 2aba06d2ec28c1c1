/*
 * Stand-in for the XAPI-C native library "xapic" (libxapic.so), which the original native code
 * is not available for. It binds the natives of com.ibm.p8.library.standard.xapic.XAPICLibrary
 * other than loadLibrary and getError (see loader.c). The file-system natives do the real POSIX
 * calls; a failure hands strerror(errno) to XAPICLibrary.setLastError. No PHP native module can be
 * run: initialize_runtime only opens each module file it finds in the given directories, and
 * reports false when one of them is missing, so no native function, resource or configuration
 * handler is ever registered and the natives that would serve them do nothing.
 */
#include <jni.h>
#include <dlfcn.h>
#include <errno.h>
#include <stdint.h>
#include <glob.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <utime.h>
#include <sys/stat.h>
#include <sys/statvfs.h>

#define NATIVE(name) Java_com_ibm_p8_library_standard_xapic_XAPICLibrary_##name

/* The glob flag values that the PHP constants carry (StreamLibrary). */
#define XAPIC_GLOB_ERR 0x4
#define XAPIC_GLOB_MARK 0x8
#define XAPIC_GLOB_NOCHECK 0x10
#define XAPIC_GLOB_NOSORT 0x20
#define XAPIC_GLOB_BRACE 0x80
#define XAPIC_GLOB_NOESCAPE 0x1000

/* The token of the one native environment; any value but 0 will do. */
static int threadEnvironment;

/* Number of direct buffers handed out; the count is the next buffer id. */
static jint directBuffers;

/* Copies a Java byte[] into a new NUL-terminated string; free it with free. */
static char *toPath(JNIEnv *env, jbyteArray bytes)
{
	jsize length = (*env)->GetArrayLength(env, bytes);
	char *path = malloc(length + 1);
	(*env)->GetByteArrayRegion(env, bytes, 0, length, (jbyte *) path);
	path[length] = '\0';
	return path;
}

/* Makes a Java byte[] holding the given bytes. */
static jbyteArray toBytes(JNIEnv *env, const char *text, jsize length)
{
	jbyteArray bytes = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *) text);
	return bytes;
}

/* Calls a void method taking one byte[] on the given object. */
static void callWithBytes(JNIEnv *env, jobject target, const char *method, const char *text)
{
	jclass type = (*env)->GetObjectClass(env, target);
	jbyteArray bytes = toBytes(env, text, (jsize) strlen(text));
	(*env)->CallVoidMethod(env, target, (*env)->GetMethodID(env, type, method, "([B)V"), bytes);
	(*env)->ExceptionCheck(env); /* an exception thrown there stays pending for the caller */
	/* Dropped at once, as glob may call this for many names in one native call. */
	(*env)->DeleteLocalRef(env, bytes);
	(*env)->DeleteLocalRef(env, type);
}

/* Hands the text of errno to XAPICLibrary.setLastError and returns JNI_FALSE. */
static jboolean fail(JNIEnv *env, jobject self)
{
	callWithBytes(env, self, "setLastError", strerror(errno));
	return JNI_FALSE;
}

/* Returns JNI_TRUE when result is 0, otherwise records the error and returns JNI_FALSE. */
static jboolean check(JNIEnv *env, jobject self, int result)
{
	return result == 0 ? JNI_TRUE : fail(env, self);
}

JNIEXPORT jlong JNICALL NATIVE(initialize_1thread)(JNIEnv *env, jobject self)
{
	return (jlong) (intptr_t) &threadEnvironment;
}

JNIEXPORT jboolean JNICALL NATIVE(initialize_1runtime)(JNIEnv *env, jobject self, jlong environment,
		jobjectArray directories, jint numDirectories, jobjectArray extensions, jint numExtensions)
{
	jboolean allFound = JNI_TRUE;
	jint i, j;
	for (i = 0; i < numExtensions; i++) {
		jstring extension = (jstring) (*env)->GetObjectArrayElement(env, extensions, i);
		const char *name = (*env)->GetStringUTFChars(env, extension, NULL);
		void *module = NULL;
		/* Each directory already ends with a separator. */
		for (j = 0; j < numDirectories && module == NULL; j++) {
			jstring directory = (jstring) (*env)->GetObjectArrayElement(env, directories, j);
			const char *dir = (*env)->GetStringUTFChars(env, directory, NULL);
			char *file = malloc(strlen(dir) + strlen(name) + 1);
			strcpy(file, dir);
			strcat(file, name);
			if (access(file, F_OK) == 0) {
				module = dlopen(file, RTLD_NOW | RTLD_LOCAL);
			}
			free(file);
			(*env)->ReleaseStringUTFChars(env, directory, dir);
		}
		if (module != NULL) {
			callWithBytes(env, self, "traceExtensionLoaded", name);
		} else {
			allFound = JNI_FALSE;
		}
		(*env)->ReleaseStringUTFChars(env, extension, name);
	}
	return allFound;
}

JNIEXPORT jint JNICALL NATIVE(shutdown_1runtime)(JNIEnv *env, jobject self, jlong environment)
{
	return 0;
}

JNIEXPORT void JNICALL NATIVE(broadcast_1request_1start)(JNIEnv *env, jobject self, jlong environment)
{
}

JNIEXPORT void JNICALL NATIVE(broadcast_1request_1end)(JNIEnv *env, jobject self, jlong environment)
{
}

JNIEXPORT jboolean JNICALL NATIVE(call_1extension_1info_1function)(JNIEnv *env, jobject self,
		jlong environment, jint extensionID, jobject buffer)
{
	return JNI_FALSE;
}

JNIEXPORT jobject JNICALL NATIVE(call_1extension_1function)(JNIEnv *env, jobject self, jlong environment,
		jstring function, jint functionId, jint argCount, jint directBufferId, jobject context,
		jboolean returnValueRedundant)
{
	return NULL;
}

JNIEXPORT jint JNICALL NATIVE(new_1direct_1buffer)(JNIEnv *env, jobject self, jlong environment,
		jobject buffer, jint capacity)
{
	return directBuffers++;
}

JNIEXPORT void JNICALL NATIVE(call_1native_1destructor_1function)(JNIEnv *env, jobject self,
		jlong environment, jlong destructorFunction, jlong resourceValue)
{
}

JNIEXPORT jboolean JNICALL NATIVE(call_1config_1update_1handler)(JNIEnv *env, jobject self,
		jlong environment, jstring propertyName, jbyteArray propertyValue, jlong userData)
{
	return JNI_TRUE;
}

JNIEXPORT jobject JNICALL NATIVE(get_1stat_1information)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName, jboolean linkStatus)
{
	char *path = toPath(env, fileName);
	struct stat st;
	int result = linkStatus ? lstat(path, &st) : stat(path, &st);
	jmethodID create;
	free(path);
	if (result != 0) {
		fail(env, self);
		return NULL;
	}
	create = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "createStatInformation",
			"(JJJJJJJJJJJJJZZZ)Ljava/lang/Object;");
	return (*env)->CallObjectMethod(env, self, create, (jlong) st.st_mode, (jlong) st.st_ino,
			(jlong) st.st_dev, (jlong) st.st_nlink, (jlong) st.st_uid, (jlong) st.st_gid,
			(jlong) st.st_size, (jlong) st.st_rdev, (jlong) st.st_blocks, (jlong) st.st_blksize,
			(jlong) st.st_atime, (jlong) st.st_mtime, (jlong) st.st_ctime,
			(jboolean) S_ISREG(st.st_mode), (jboolean) S_ISDIR(st.st_mode), (jboolean) S_ISLNK(st.st_mode));
}

/* The modes 0, 1, 2 and 4 that the caller passes are F_OK, X_OK, W_OK and R_OK. */
JNIEXPORT jboolean JNICALL NATIVE(check_1file_1access)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName, jint mode)
{
	char *path = toPath(env, fileName);
	int result = access(path, mode);
	free(path);
	return result == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL NATIVE(change_1mode)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName, jint mode)
{
	char *path = toPath(env, fileName);
	int result = chmod(path, (mode_t) mode);
	free(path);
	return check(env, self, result);
}

JNIEXPORT jboolean JNICALL NATIVE(change_1owner)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName, jlong uid, jlong gid)
{
	char *path = toPath(env, fileName);
	int result = chown(path, (uid_t) uid, (gid_t) gid);
	free(path);
	return check(env, self, result);
}

JNIEXPORT jboolean JNICALL NATIVE(create_1link)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray targetFileName, jbyteArray linkFileName, jboolean symbolicLink)
{
	char *target = toPath(env, targetFileName);
	char *link_ = toPath(env, linkFileName);
	int result = symbolicLink ? symlink(target, link_) : link(target, link_);
	free(target);
	free(link_);
	return check(env, self, result);
}

JNIEXPORT jbyteArray JNICALL NATIVE(read_1link)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName)
{
	char *path = toPath(env, fileName);
	char target[4096];
	ssize_t length = readlink(path, target, sizeof target);
	free(path);
	if (length < 0) {
		fail(env, self);
		return NULL;
	}
	return toBytes(env, target, (jsize) length);
}

JNIEXPORT jboolean JNICALL NATIVE(create_1directory)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName, jint mode)
{
	char *path = toPath(env, fileName);
	int result = mkdir(path, (mode_t) mode);
	free(path);
	return check(env, self, result);
}

JNIEXPORT jboolean JNICALL NATIVE(remove_1directory)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName)
{
	char *path = toPath(env, fileName);
	int result = rmdir(path);
	free(path);
	return check(env, self, result);
}

JNIEXPORT jboolean JNICALL NATIVE(unlink_1file)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName)
{
	char *path = toPath(env, fileName);
	int result = unlink(path);
	free(path);
	return check(env, self, result);
}

/* Returns 0 on success, 1 when the two names are on different devices, -1 on any other failure. */
JNIEXPORT jint JNICALL NATIVE(rename_1file)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray oldName, jbyteArray newName)
{
	char *from = toPath(env, oldName);
	char *to = toPath(env, newName);
	int result = rename(from, to);
	free(from);
	free(to);
	if (result == 0) {
		return 0;
	}
	if (errno == EXDEV) {
		return 1;
	}
	fail(env, self);
	return -1;
}

/* Returns the previous umask. */
JNIEXPORT jint JNICALL NATIVE(change_1umask)(JNIEnv *env, jobject self, jlong environment, jint mode)
{
	return (jint) umask((mode_t) mode);
}

/* Adds every match to the XAPICGlobResults; no match at all is a success with no results. */
JNIEXPORT jboolean JNICALL NATIVE(call_1glob)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray pattern, jint flags, jobject results)
{
	char *path = toPath(env, pattern);
	int globFlags = ((flags & XAPIC_GLOB_ERR) ? GLOB_ERR : 0) | ((flags & XAPIC_GLOB_MARK) ? GLOB_MARK : 0)
			| ((flags & XAPIC_GLOB_NOCHECK) ? GLOB_NOCHECK : 0) | ((flags & XAPIC_GLOB_NOSORT) ? GLOB_NOSORT : 0)
			| ((flags & XAPIC_GLOB_BRACE) ? GLOB_BRACE : 0) | ((flags & XAPIC_GLOB_NOESCAPE) ? GLOB_NOESCAPE : 0);
	glob_t found;
	int result = glob(path, globFlags, NULL, &found);
	size_t i;
	free(path);
	if (result == GLOB_NOMATCH) {
		return JNI_TRUE;
	}
	for (i = 0; result == 0 && i < found.gl_pathc; i++) {
		callWithBytes(env, results, "addFilename", found.gl_pathv[i]);
	}
	globfree(&found);
	return result == 0 ? JNI_TRUE : JNI_FALSE;
}

/* Returns the bytes free for unprivileged use, or -1 on failure. */
JNIEXPORT jdouble JNICALL NATIVE(disk_1free_1space)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray pathBytes)
{
	char *path = toPath(env, pathBytes);
	struct statvfs fs;
	int result = statvfs(path, &fs);
	free(path);
	if (result != 0) {
		fail(env, self);
		return -1.0;
	}
	return (jdouble) fs.f_bavail * (jdouble) fs.f_frsize;
}

/* Without a modification time both times become now; without an access time it takes the modification time. */
JNIEXPORT jboolean JNICALL NATIVE(set_1file_1times)(JNIEnv *env, jobject self, jlong environment,
		jbyteArray fileName, jboolean setModTime, jint modTime, jboolean setAccessTime, jint accessTime)
{
	char *path = toPath(env, fileName);
	struct utimbuf times;
	int result;
	times.modtime = modTime;
	times.actime = setAccessTime ? accessTime : modTime;
	result = utime(path, setModTime ? &times : NULL);
	free(path);
	return check(env, self, result);
}
