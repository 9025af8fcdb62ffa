/*
 * Logo's native half, with the run methods of its runnables Logo$0, Logo$1 and Logo$2. The overlay shows the
 * logo that Guard.openLogo hands out, so it shows only in a build the guard admits.
 */
#include <stdarg.h>
#include <stdint.h>
#include <stdlib.h>

#include "org_lorvolin_gunboat_Logo.h"
#include "org_lorvolin_gunboat_Logo_0.h"
#include "org_lorvolin_gunboat_Logo_1.h"
#include "org_lorvolin_gunboat_Logo_2.h"

/* What begin makes: the surface to draw on and the logo as a bitmap; its address is the handle. */
struct renderer {
    jobject surface;
    jobject bitmap;
    jint width;
    jint height;
};

static jboolean failed(JNIEnv *env)
{
    return (*env)->ExceptionCheck(env);
}

/* A method of the named class, or NULL with the lookup's exception pending. */
static jmethodID method(JNIEnv *env, const char *className, const char *name, const char *signature)
{
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL) {
        return NULL;
    }
    jmethodID id = (*env)->GetMethodID(env, cls, name, signature);
    (*env)->DeleteLocalRef(env, cls);
    return id;
}

/* Calls SurfaceView's own void method on the logo, as super.name(...) would. */
static void superVoid(JNIEnv *env, jobject self, const char *name, const char *signature, ...)
{
    jclass parent = (*env)->FindClass(env, "android/view/SurfaceView");
    jmethodID id = parent == NULL ? NULL : (*env)->GetMethodID(env, parent, name, signature);
    if (id == NULL) {
        return;
    }
    va_list args;
    va_start(args, signature);
    (*env)->CallNonvirtualVoidMethodV(env, self, parent, id, args);
    va_end(args);
}

/* Calls one of the logo's own instance methods that take nothing and return nothing. */
static void own(JNIEnv *env, jobject self, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID id = (*env)->GetMethodID(env, cls, name, "()V");
    if (id != NULL) {
        (*env)->CallVoidMethod(env, self, id);
    }
}

/* Releases the logo's renderer, when it has one, and clears its handle. */
static void release(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID handleField = (*env)->GetFieldID(env, cls, "handle", "J");
    if (handleField == NULL) {
        return;
    }
    struct renderer *renderer = (struct renderer *) (intptr_t) (*env)->GetLongField(env, self, handleField);
    if (renderer != NULL) {
        (*env)->DeleteGlobalRef(env, renderer->surface);
        (*env)->DeleteGlobalRef(env, renderer->bitmap);
        free(renderer);
        (*env)->SetLongField(env, self, handleField, 0);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_show(JNIEnv *env, jclass cls, jobject activity)
{
    jfieldID shown = (*env)->GetStaticFieldID(env, cls, "shown", "Z");
    if (shown == NULL || (*env)->GetStaticBooleanField(env, cls, shown)) {
        return;
    }
    jclass guard = (*env)->FindClass(env, "org/lorvolin/gunboat/Guard");
    jmethodID openLogo = guard == NULL ? NULL
            : (*env)->GetStaticMethodID(env, guard, "openLogo", "(Landroid/content/Context;)[B");
    if (openLogo == NULL) {
        return;
    }
    jbyteArray png = (*env)->CallStaticObjectMethod(env, guard, openLogo, activity);
    if (failed(env)) {
        return;
    }
    (*env)->SetStaticBooleanField(env, cls, shown, JNI_TRUE);
    jclass factory = (*env)->FindClass(env, "android/graphics/BitmapFactory");
    jclass bufferClass = (*env)->FindClass(env, "java/nio/ByteBuffer");
    jclass runnableClass = (*env)->FindClass(env, "org/lorvolin/gunboat/Logo$0");
    if (failed(env)) {
        return;
    }
    jmethodID decode = (*env)->GetStaticMethodID(env, factory, "decodeByteArray", "([BII)Landroid/graphics/Bitmap;");
    jmethodID allocate = (*env)->GetStaticMethodID(env, bufferClass, "allocate", "(I)Ljava/nio/ByteBuffer;");
    jmethodID runnable = (*env)->GetMethodID(env, runnableClass, "<init>", "(Landroid/app/Activity;Ljava/nio/ByteBuffer;II)V");
    jmethodID getWidth = method(env, "android/graphics/Bitmap", "getWidth", "()I");
    jmethodID getHeight = method(env, "android/graphics/Bitmap", "getHeight", "()I");
    jmethodID getByteCount = method(env, "android/graphics/Bitmap", "getByteCount", "()I");
    jmethodID copyPixelsToBuffer = method(env, "android/graphics/Bitmap", "copyPixelsToBuffer", "(Ljava/nio/Buffer;)V");
    jmethodID runOnUiThread = method(env, "android/app/Activity", "runOnUiThread", "(Ljava/lang/Runnable;)V");
    if (failed(env)) {
        return;
    }
    jobject bitmap = (*env)->CallStaticObjectMethod(env, factory, decode, png, 0, (*env)->GetArrayLength(env, png));
    if (failed(env)) {
        return;
    }
    if (bitmap == NULL) {
        /* What the same calls in Java would meet: a null bitmap. */
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "logo.png did not decode");
        return;
    }
    jint width = (*env)->CallIntMethod(env, bitmap, getWidth);
    jint height = (*env)->CallIntMethod(env, bitmap, getHeight);
    jint count = (*env)->CallIntMethod(env, bitmap, getByteCount);
    jobject frame = failed(env) ? NULL : (*env)->CallStaticObjectMethod(env, bufferClass, allocate, count);
    if (failed(env)) {
        return;
    }
    (*env)->CallVoidMethod(env, bitmap, copyPixelsToBuffer, frame);
    jobject run = failed(env) ? NULL : (*env)->NewObject(env, runnableClass, runnable, activity, frame, width, height);
    if (run != NULL) {
        (*env)->CallVoidMethod(env, activity, runOnUiThread, run);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo__1lambda_00024show_000241(
        JNIEnv *env, jclass cls, jobject activity, jobject frame, jint imageWidth, jint imageHeight)
{
    jclass paramsClass = (*env)->FindClass(env, "android/view/ViewGroup$LayoutParams");
    jclass referenceClass = (*env)->FindClass(env, "java/lang/ref/WeakReference");
    jclass dismissClass = (*env)->FindClass(env, "org/lorvolin/gunboat/Logo$2");
    if (failed(env)) {
        return;
    }
    jmethodID array = method(env, "java/nio/ByteBuffer", "array", "()[B");
    jmethodID logoInit = (*env)->GetMethodID(env, cls, "<init>", "(Landroid/app/Activity;[BII)V");
    jmethodID paramsInit = (*env)->GetMethodID(env, paramsClass, "<init>", "(II)V");
    jmethodID addContentView = method(env, "android/app/Activity", "addContentView",
            "(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    jmethodID referenceInit = (*env)->GetMethodID(env, referenceClass, "<init>", "(Ljava/lang/Object;)V");
    jmethodID dismissInit = (*env)->GetMethodID(env, dismissClass, "<init>",
            "(Landroid/app/Activity;Ljava/lang/ref/WeakReference;)V");
    jmethodID postDelayed = (*env)->GetMethodID(env, cls, "postDelayed", "(Ljava/lang/Runnable;J)Z");
    if (failed(env)) {
        return;
    }
    jobject rgba = (*env)->CallObjectMethod(env, frame, array);
    jobject logo = failed(env) ? NULL : (*env)->NewObject(env, cls, logoInit, activity, rgba, imageWidth, imageHeight);
    /* ViewGroup.LayoutParams.MATCH_PARENT both ways. */
    jobject params = logo == NULL ? NULL : (*env)->NewObject(env, paramsClass, paramsInit, -1, -1);
    if (params == NULL) {
        return;
    }
    (*env)->CallVoidMethod(env, activity, addContentView, logo, params);
    jobject reference = failed(env) ? NULL : (*env)->NewObject(env, referenceClass, referenceInit, logo);
    jobject dismiss = reference == NULL ? NULL : (*env)->NewObject(env, dismissClass, dismissInit, activity, reference);
    if (dismiss != NULL) {
        (*env)->CallBooleanMethod(env, logo, postDelayed, dismiss, (jlong) 3000);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo__1lambda_00024show_000240(
        JNIEnv *env, jclass cls, jobject activity, jobject reference)
{
    (void) cls;
    jmethodID get = method(env, "java/lang/ref/Reference", "get", "()Ljava/lang/Object;");
    jmethodID isFinishing = method(env, "android/app/Activity", "isFinishing", "()Z");
    if (failed(env)) {
        return;
    }
    jobject logo = (*env)->CallObjectMethod(env, reference, get);
    if (failed(env) || logo == NULL) {
        return;
    }
    jboolean finishing = (*env)->CallBooleanMethod(env, activity, isFinishing);
    if (!failed(env) && !finishing) {
        own(env, logo, "finished");
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_finished(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID finished = (*env)->GetFieldID(env, cls, "finished", "Z");
    if (finished == NULL || (*env)->GetBooleanField(env, self, finished)) {
        return;
    }
    (*env)->SetBooleanField(env, self, finished, JNI_TRUE);
    jclass removeClass = (*env)->FindClass(env, "org/lorvolin/gunboat/Logo$1");
    jmethodID removeInit = removeClass == NULL ? NULL
            : (*env)->GetMethodID(env, removeClass, "<init>", "(Lorg/lorvolin/gunboat/Logo;)V");
    jmethodID post = removeInit == NULL ? NULL : (*env)->GetMethodID(env, cls, "post", "(Ljava/lang/Runnable;)Z");
    jobject remove = post == NULL ? NULL : (*env)->NewObject(env, removeClass, removeInit, self);
    if (remove != NULL) {
        (*env)->CallBooleanMethod(env, self, post, remove);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo__1lambda_00024finished_000240_00024org_1lorvolin_1gunboat_1Logo(
        JNIEnv *env, jobject self)
{
    jclass groupClass = (*env)->FindClass(env, "android/view/ViewGroup");
    jmethodID getParent = method(env, "android/view/View", "getParent", "()Landroid/view/ViewParent;");
    jmethodID removeView = groupClass == NULL ? NULL
            : (*env)->GetMethodID(env, groupClass, "removeView", "(Landroid/view/View;)V");
    if (failed(env)) {
        return;
    }
    jobject parent = (*env)->CallObjectMethod(env, self, getParent);
    if (!failed(env) && parent != NULL && (*env)->IsInstanceOf(env, parent, groupClass)) {
        (*env)->CallVoidMethod(env, parent, removeView, self);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_surfaceCreated(JNIEnv *env, jobject self, jobject holder)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID getSurface = method(env, "android/view/SurfaceHolder", "getSurface", "()Landroid/view/Surface;");
    jmethodID begin = (*env)->GetMethodID(env, cls, "begin", "(Landroid/view/Surface;[BII)J");
    jfieldID rgba = (*env)->GetFieldID(env, cls, "rgba", "[B");
    jfieldID imageWidth = (*env)->GetFieldID(env, cls, "imageWidth", "I");
    jfieldID imageHeight = (*env)->GetFieldID(env, cls, "imageHeight", "I");
    jfieldID handle = (*env)->GetFieldID(env, cls, "handle", "J");
    if (failed(env)) {
        return;
    }
    jobject surface = (*env)->CallObjectMethod(env, holder, getSurface);
    if (failed(env)) {
        return;
    }
    jlong made = (*env)->CallLongMethod(env, self, begin, surface, (*env)->GetObjectField(env, self, rgba),
            (*env)->GetIntField(env, self, imageWidth), (*env)->GetIntField(env, self, imageHeight));
    if (failed(env)) {
        return;
    }
    (*env)->SetLongField(env, self, handle, made);
    own(env, self, "publish");
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_surfaceChanged(
        JNIEnv *env, jobject self, jobject holder, jint format, jint width, jint height)
{
    (void) holder;
    (void) format;
    (void) width;
    (void) height;
    own(env, self, "publish");
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_surfaceDestroyed(JNIEnv *env, jobject self, jobject holder)
{
    (void) holder;
    release(env, self);
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_onDetachedFromWindow(JNIEnv *env, jobject self)
{
    superVoid(env, self, "onDetachedFromWindow", "()V");
    if (!failed(env)) {
        release(env, self);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_publish(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID handleField = (*env)->GetFieldID(env, cls, "handle", "J");
    if (handleField == NULL) {
        return;
    }
    jlong handle = (*env)->GetLongField(env, self, handleField);
    if (handle == 0) {
        return;
    }
    jmethodID hasWindowFocus = (*env)->GetMethodID(env, cls, "hasWindowFocus", "()Z");
    jmethodID getWindowVisibility = (*env)->GetMethodID(env, cls, "getWindowVisibility", "()I");
    jmethodID state = (*env)->GetStaticMethodID(env, cls, "state", "(JZZ)V");
    if (failed(env)) {
        return;
    }
    jboolean focused = (*env)->CallBooleanMethod(env, self, hasWindowFocus);
    jint visibility = failed(env) ? 0 : (*env)->CallIntMethod(env, self, getWindowVisibility);
    if (!failed(env)) {
        /* View.VISIBLE is 0. */
        (*env)->CallStaticVoidMethod(env, cls, state, handle, focused, (jboolean) (visibility == 0));
    }
}

JNIEXPORT jboolean JNICALL Java_org_lorvolin_gunboat_Logo_performClick(JNIEnv *env, jobject self)
{
    jclass parent = (*env)->FindClass(env, "android/view/SurfaceView");
    jmethodID performClick = parent == NULL ? NULL : (*env)->GetMethodID(env, parent, "performClick", "()Z");
    if (performClick == NULL) {
        return JNI_FALSE;
    }
    (*env)->CallNonvirtualBooleanMethod(env, self, parent, performClick);
    if (failed(env)) {
        return JNI_FALSE;
    }
    own(env, self, "finished");
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_org_lorvolin_gunboat_Logo_onTouchEvent(JNIEnv *env, jobject self, jobject event)
{
    jmethodID getAction = method(env, "android/view/MotionEvent", "getAction", "()I");
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID performClick = (*env)->GetMethodID(env, cls, "performClick", "()Z");
    if (failed(env)) {
        return JNI_FALSE;
    }
    /* MotionEvent.ACTION_UP is 1. */
    if ((*env)->CallIntMethod(env, event, getAction) == 1 && !failed(env)) {
        (*env)->CallBooleanMethod(env, self, performClick);
    }
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_onWindowVisibilityChanged(JNIEnv *env, jobject self, jint visibility)
{
    superVoid(env, self, "onWindowVisibilityChanged", "(I)V", visibility);
    if (!failed(env)) {
        own(env, self, "publish");
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_onWindowFocusChanged(JNIEnv *env, jobject self, jboolean focused)
{
    superVoid(env, self, "onWindowFocusChanged", "(Z)V", focused);
    if (!failed(env)) {
        own(env, self, "publish");
    }
}

JNIEXPORT jlong JNICALL Java_org_lorvolin_gunboat_Logo_begin(
        JNIEnv *env, jobject self, jobject surface, jbyteArray rgba, jint imageWidth, jint imageHeight)
{
    (void) self;
    jclass configClass = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jclass bitmapClass = (*env)->FindClass(env, "android/graphics/Bitmap");
    jclass bufferClass = (*env)->FindClass(env, "java/nio/ByteBuffer");
    if (failed(env)) {
        return 0;
    }
    jfieldID argb8888 = (*env)->GetStaticFieldID(env, configClass, "ARGB_8888", "Landroid/graphics/Bitmap$Config;");
    jmethodID createBitmap = (*env)->GetStaticMethodID(env, bitmapClass, "createBitmap",
            "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    jmethodID copyPixelsFromBuffer = (*env)->GetMethodID(env, bitmapClass, "copyPixelsFromBuffer", "(Ljava/nio/Buffer;)V");
    jmethodID wrap = (*env)->GetStaticMethodID(env, bufferClass, "wrap", "([B)Ljava/nio/ByteBuffer;");
    if (failed(env)) {
        return 0;
    }
    jobject config = (*env)->GetStaticObjectField(env, configClass, argb8888);
    jobject bitmap = (*env)->CallStaticObjectMethod(env, bitmapClass, createBitmap, imageWidth, imageHeight, config);
    jobject pixels = failed(env) ? NULL : (*env)->CallStaticObjectMethod(env, bufferClass, wrap, rgba);
    if (failed(env)) {
        return 0;
    }
    (*env)->CallVoidMethod(env, bitmap, copyPixelsFromBuffer, pixels);
    if (failed(env)) {
        return 0;
    }
    struct renderer *renderer = malloc(sizeof *renderer);
    if (renderer == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "logo renderer");
        return 0;
    }
    renderer->surface = (*env)->NewGlobalRef(env, surface);
    renderer->bitmap = (*env)->NewGlobalRef(env, bitmap);
    renderer->width = imageWidth;
    renderer->height = imageHeight;
    return (jlong) (intptr_t) renderer;
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_state(
        JNIEnv *env, jclass cls, jlong handle, jboolean focused, jboolean shown)
{
    (void) cls;
    (void) focused;
    if (!shown) {
        return;
    }
    struct renderer *renderer = (struct renderer *) (intptr_t) handle;
    jclass modeClass = (*env)->FindClass(env, "android/graphics/PorterDuff$Mode");
    jclass rectClass = (*env)->FindClass(env, "android/graphics/RectF");
    if (failed(env)) {
        return;
    }
    jfieldID clear = (*env)->GetStaticFieldID(env, modeClass, "CLEAR", "Landroid/graphics/PorterDuff$Mode;");
    jmethodID rectInit = (*env)->GetMethodID(env, rectClass, "<init>", "(FFFF)V");
    jmethodID lockCanvas = method(env, "android/view/Surface", "lockCanvas", "(Landroid/graphics/Rect;)Landroid/graphics/Canvas;");
    jmethodID unlockCanvasAndPost = method(env, "android/view/Surface", "unlockCanvasAndPost", "(Landroid/graphics/Canvas;)V");
    jmethodID getWidth = method(env, "android/graphics/Canvas", "getWidth", "()I");
    jmethodID getHeight = method(env, "android/graphics/Canvas", "getHeight", "()I");
    jmethodID drawColor = method(env, "android/graphics/Canvas", "drawColor", "(ILandroid/graphics/PorterDuff$Mode;)V");
    jmethodID drawBitmap = method(env, "android/graphics/Canvas", "drawBitmap",
            "(Landroid/graphics/Bitmap;Landroid/graphics/Rect;Landroid/graphics/RectF;Landroid/graphics/Paint;)V");
    if (failed(env)) {
        return;
    }
    jobject canvas = (*env)->CallObjectMethod(env, renderer->surface, lockCanvas, NULL);
    if (failed(env)) {
        return;
    }
    jint canvasWidth = (*env)->CallIntMethod(env, canvas, getWidth);
    jint canvasHeight = failed(env) ? 0 : (*env)->CallIntMethod(env, canvas, getHeight);
    if (failed(env)) {
        return;
    }
    /* Clear to transparent, then draw the logo centred and scaled to fit. */
    (*env)->CallVoidMethod(env, canvas, drawColor, 0, (*env)->GetStaticObjectField(env, modeClass, clear));
    float scaleX = (float) canvasWidth / (float) renderer->width;
    float scaleY = (float) canvasHeight / (float) renderer->height;
    float scale = scaleX < scaleY ? scaleX : scaleY;
    float left = (canvasWidth - renderer->width * scale) / 2;
    float top = (canvasHeight - renderer->height * scale) / 2;
    jobject target = failed(env) ? NULL : (*env)->NewObject(env, rectClass, rectInit, (double) left, (double) top,
            (double) (left + renderer->width * scale), (double) (top + renderer->height * scale));
    if (target == NULL) {
        return;
    }
    (*env)->CallVoidMethod(env, canvas, drawBitmap, renderer->bitmap, NULL, target, NULL);
    if (!failed(env)) {
        (*env)->CallVoidMethod(env, renderer->surface, unlockCanvasAndPost, canvas);
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_000240_run(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jclass logo = (*env)->FindClass(env, "org/lorvolin/gunboat/Logo");
    if (logo == NULL) {
        return;
    }
    jfieldID activity = (*env)->GetFieldID(env, cls, "f$0", "Landroid/app/Activity;");
    jfieldID frame = (*env)->GetFieldID(env, cls, "f$1", "Ljava/nio/ByteBuffer;");
    jfieldID width = (*env)->GetFieldID(env, cls, "f$2", "I");
    jfieldID height = (*env)->GetFieldID(env, cls, "f$3", "I");
    jmethodID target = (*env)->GetStaticMethodID(env, logo, "_lambda$show$1", "(Landroid/app/Activity;Ljava/nio/ByteBuffer;II)V");
    if (failed(env)) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, logo, target, (*env)->GetObjectField(env, self, activity),
            (*env)->GetObjectField(env, self, frame), (*env)->GetIntField(env, self, width),
            (*env)->GetIntField(env, self, height));
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_000241_run(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID logo = (*env)->GetFieldID(env, cls, "f$0", "Lorg/lorvolin/gunboat/Logo;");
    if (logo != NULL) {
        own(env, (*env)->GetObjectField(env, self, logo), "_lambda$finished$0$org_lorvolin_gunboat_Logo");
    }
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Logo_000242_run(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jclass logo = (*env)->FindClass(env, "org/lorvolin/gunboat/Logo");
    if (logo == NULL) {
        return;
    }
    jfieldID activity = (*env)->GetFieldID(env, cls, "f$0", "Landroid/app/Activity;");
    jfieldID reference = (*env)->GetFieldID(env, cls, "f$1", "Ljava/lang/ref/WeakReference;");
    jmethodID target = (*env)->GetStaticMethodID(env, logo, "_lambda$show$0", "(Landroid/app/Activity;Ljava/lang/ref/WeakReference;)V");
    if (failed(env)) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, logo, target, (*env)->GetObjectField(env, self, activity),
            (*env)->GetObjectField(env, self, reference));
}
