/* Stand-in for the game's native racing engine: keeps what the Java side hands it and reports each call. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static jboolean racing, paused, adActive;
static jint touchCode, touchAction, cameraView, surfaceWidth, surfaceHeight;
static jlong totalReward, frames;

/* Through System.out, not printf: the test runner captures fd 1. */
static void say(JNIEnv *env, const char *fmt, ...)
{
    char line[160];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(line, sizeof line, fmt, ap);
    va_end(ap);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
        (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jclass stream = (*env)->GetObjectClass(env, out);
    jstring text = (*env)->NewStringUTF(env, line);
    (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V"), text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, stream);
    (*env)->DeleteLocalRef(env, out);
    (*env)->DeleteLocalRef(env, system);
}

#define FN(name) JNIEXPORT void JNICALL Java_axblare_torcsgreat_MyKernel_##name
#define BOOL(b) ((b) ? "true" : "false")

FN(startCarRacing)(JNIEnv *env, jclass c) { racing = JNI_TRUE; paused = JNI_FALSE; say(env, "engine: startCarRacing"); }
FN(resumeRacing)(JNIEnv *env, jclass c) { paused = JNI_FALSE; say(env, "engine: resumeRacing"); }
FN(setPaused)(JNIEnv *env, jclass c, jboolean p) { paused = p; say(env, "engine: setPaused %s", BOOL(p)); }
FN(setTouchAction)(JNIEnv *env, jclass c, jint code, jint action)
{
    touchCode = code;
    touchAction = action;
    say(env, "engine: setTouchAction %d %d", code, action);
}
FN(setCameraView)(JNIEnv *env, jclass c, jint view) { cameraView = view; say(env, "engine: setCameraView %d", view); }
FN(setAdActive)(JNIEnv *env, jclass c, jboolean a) { adActive = a; say(env, "engine: setAdActive %s", BOOL(a)); }
FN(grantReward)(JNIEnv *env, jclass c, jobject kernel, jint amount)
{
    totalReward += amount;
    say(env, "engine: grantReward %d total %lld", amount, (long long)totalReward);
}
/* The JVM hosts the tests too, so leaving is only reported. */
FN(systemExit)(JNIEnv *env, jclass c) { say(env, "engine: systemExit"); }
FN(nativeSurfaceCreated)(JNIEnv *env, jclass c) { frames = 0; say(env, "engine: nativeSurfaceCreated"); }
FN(nativeSurfaceChanged)(JNIEnv *env, jclass c, jint width, jint height)
{
    surfaceWidth = width;
    surfaceHeight = height;
    say(env, "engine: nativeSurfaceChanged %d %d", width, height);
}
FN(nativeDrawFrame)(JNIEnv *env, jclass c) { frames++; }
