/* Stand-in for the native engine anyfishengine and its server: the natives of
 * com.cytanix.anyfishapp.CytanixJni keep their state here, and each engineCmd is handed to
 * com.cytanix.anyfishapp.stand.EngineStandIn, which answers it on the given callback. Nothing is
 * connected to: the addresses are only kept. */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>

#define STAND_IN "com/cytanix/anyfishapp/stand/EngineStandIn"

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char root_dir[4096];
static int inited;
static int foreground;
static int net_type;
static char center_host[256];
static int center_port;
static char local_host[256];
static int local_port, local_tcp_type, local_concurrent;

static void copy_string(JNIEnv *env, jstring s, char *out, size_t size) {
	out[0] = 0;
	if (s == NULL) return;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	if (c == NULL) return;
	snprintf(out, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
}

static int make_dirs(char *path) {
	for (char *p = path + 1; *p; p++) {
		if (*p == '/') {
			*p = 0;
			if (mkdir(path, 0777) != 0 && errno != EEXIST) { *p = '/'; return -1; }
			*p = '/';
		}
	}
	return (mkdir(path, 0777) != 0 && errno != EEXIST) ? -1 : 0;
}


JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineInit(JNIEnv *env, jobject self, jint simulate) {
	pthread_mutex_lock(&lock);
	inited = 1;
	pthread_mutex_unlock(&lock);
	jclass cls = (*env)->FindClass(env, STAND_IN);
	if (cls == NULL) return;
	jmethodID m = (*env)->GetStaticMethodID(env, cls, "init", "(I)V");
	if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, simulate);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineShut(JNIEnv *env, jobject self) {
	pthread_mutex_lock(&lock);
	inited = 0;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineSetRootDir(JNIEnv *env, jobject self, jstring path) {
	pthread_mutex_lock(&lock);
	copy_string(env, path, root_dir, sizeof root_dir);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineLog(JNIEnv *env, jobject self, jstring content) {
	char line[4096];
	copy_string(env, content, line, sizeof line);
	fprintf(stderr, "anyfishengine: %s\n", line);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineSetCenterAddr(JNIEnv *env, jobject self, jstring host, jint port) {
	pthread_mutex_lock(&lock);
	copy_string(env, host, center_host, sizeof center_host);
	center_port = port;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineSetLocalAddr(JNIEnv *env, jobject self, jstring host, jint port, jint tcp_type, jint concurrent) {
	pthread_mutex_lock(&lock);
	copy_string(env, host, local_host, sizeof local_host);
	local_port = port;
	local_tcp_type = tcp_type;
	local_concurrent = concurrent;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineSetNetType(JNIEnv *env, jobject self, jint type) {
	pthread_mutex_lock(&lock);
	net_type = type;
	pthread_mutex_unlock(&lock);
}

/* One folder per path type under the root dir: <root>/engine/<type>, made if missing. */
JNIEXPORT jstring JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineGetPath(JNIEnv *env, jobject self, jint type) {
	char path[4200];
	pthread_mutex_lock(&lock);
	if (root_dir[0] == 0) {
		pthread_mutex_unlock(&lock);
		return NULL;
	}
	size_t n = strlen(root_dir);
	snprintf(path, sizeof path, "%s%sengine/%d", root_dir, root_dir[n - 1] == '/' ? "" : "/", (int) type);
	pthread_mutex_unlock(&lock);
	if (make_dirs(path) != 0) return NULL;
	return (*env)->NewStringUTF(env, path);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineCmd(JNIEnv *env, jobject self, jobject callback, jint cmd, jlong key, jlong long_val, jint int_val, jbyteArray data, jint len) {
	jclass cls = (*env)->FindClass(env, STAND_IN);
	if (cls == NULL) return;
	jmethodID m = (*env)->GetStaticMethodID(env, cls, "cmd", "(Ljava/lang/Object;IJJI[BI)V");
	if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, callback, cmd, key, long_val, int_val, data, len);
}

/* Hands the bytes back unchanged: the stand-in has no pipe to pass them through. */
JNIEXPORT jbyteArray JNICALL Java_com_cytanix_anyfishapp_CytanixJni_enginePiping(JNIEnv *env, jobject self, jbyteArray data, jint key, jint index, jint time) {
	if (data == NULL) return NULL;
	jsize n = (*env)->GetArrayLength(env, data);
	jbyteArray out = (*env)->NewByteArray(env, n);
	if (out == NULL) return NULL;
	jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
	if (bytes == NULL) return NULL;
	(*env)->SetByteArrayRegion(env, out, 0, n, bytes);
	(*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
	return out;
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineEnterForeground(JNIEnv *env, jobject self) {
	pthread_mutex_lock(&lock);
	foreground = 1;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_cytanix_anyfishapp_CytanixJni_engineEnterBackground(JNIEnv *env, jobject self) {
	pthread_mutex_lock(&lock);
	foreground = 0;
	pthread_mutex_unlock(&lock);
}
