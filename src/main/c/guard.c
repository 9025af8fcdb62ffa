/*
 * Guard's native half: the integrity guard. An app is admitted only when the SHA-256 of one of its
 * signing certificates equals EXPECTED. decode and logoKey, which would unlock the hidden logo, are
 * left without a body.
 */
#include <stdlib.h>
#include <string.h>

#include "org_lorvolin_gunboat_Guard.h"

static int digit(jchar c)
{
    return c <= '9' ? c - '0' : (c | 0x20) - 'a' + 10;
}

JNIEXPORT jbyteArray JNICALL Java_org_lorvolin_gunboat_Guard_hex(JNIEnv *env, jclass cls, jstring text)
{
    (void) cls;
    jsize count = (*env)->GetStringLength(env, text) / 2;
    jbyteArray result = (*env)->NewByteArray(env, count);
    if (result == NULL) {
        return NULL;
    }
    const jchar *chars = (*env)->GetStringChars(env, text, NULL);
    jbyte *bytes = (*env)->GetByteArrayElements(env, result, NULL);
    for (jsize i = 0; chars != NULL && bytes != NULL && i < count; i++) {
        bytes[i] = (jbyte) (digit(chars[2 * i]) << 4 | digit(chars[2 * i + 1]));
    }
    if (bytes != NULL) {
        (*env)->ReleaseByteArrayElements(env, result, bytes, 0);
    }
    if (chars != NULL) {
        (*env)->ReleaseStringChars(env, text, chars);
    }
    return result;
}

JNIEXPORT jboolean JNICALL Java_org_lorvolin_gunboat_Guard_admit(JNIEnv *env, jclass cls, jbyteArray digest)
{
    jfieldID expectedField = (*env)->GetStaticFieldID(env, cls, "EXPECTED", "[B");
    jfieldID trustedField = (*env)->GetStaticFieldID(env, cls, "trusted", "[B");
    if (expectedField == NULL || trustedField == NULL) {
        return JNI_FALSE;
    }
    jbyteArray expected = (*env)->GetStaticObjectField(env, cls, expectedField);
    jsize length = (*env)->GetArrayLength(env, expected);
    if ((*env)->GetArrayLength(env, digest) != length) {
        return JNI_FALSE;
    }
    jbyte *want = (*env)->GetByteArrayElements(env, expected, NULL);
    jbyte *have = (*env)->GetByteArrayElements(env, digest, NULL);
    jboolean equal = want != NULL && have != NULL && memcmp(want, have, (size_t) length) == 0;
    if (have != NULL) {
        (*env)->ReleaseByteArrayElements(env, digest, have, JNI_ABORT);
    }
    if (want != NULL) {
        (*env)->ReleaseByteArrayElements(env, expected, want, JNI_ABORT);
    }
    if (equal) {
        (*env)->SetStaticObjectField(env, cls, trustedField, digest);
    }
    return equal;
}

JNIEXPORT void JNICALL Java_org_lorvolin_gunboat_Guard_require(JNIEnv *env, jclass cls, jobject context)
{
    jclass contextClass = (*env)->FindClass(env, "android/content/Context");
    jclass managerClass = (*env)->FindClass(env, "android/content/pm/PackageManager");
    jclass infoClass = (*env)->FindClass(env, "android/content/pm/PackageInfo");
    jclass signatureClass = (*env)->FindClass(env, "android/content/pm/Signature");
    jclass digestClass = (*env)->FindClass(env, "java/security/MessageDigest");
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jmethodID getPackageManager = (*env)->GetMethodID(env, contextClass, "getPackageManager",
            "()Landroid/content/pm/PackageManager;");
    jmethodID getPackageName = (*env)->GetMethodID(env, contextClass, "getPackageName", "()Ljava/lang/String;");
    jfieldID getSignatures = (*env)->GetStaticFieldID(env, managerClass, "GET_SIGNATURES", "I");
    jmethodID getPackageInfo = (*env)->GetMethodID(env, managerClass, "getPackageInfo",
            "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;");
    jfieldID signaturesField = (*env)->GetFieldID(env, infoClass, "signatures", "[Landroid/content/pm/Signature;");
    jmethodID toByteArray = (*env)->GetMethodID(env, signatureClass, "toByteArray", "()[B");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, digestClass, "getInstance",
            "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digestOf = (*env)->GetMethodID(env, digestClass, "digest", "([B)[B");
    jmethodID admit = (*env)->GetStaticMethodID(env, cls, "admit", "([B)Z");
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jobject manager = (*env)->CallObjectMethod(env, context, getPackageManager);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jobject name = (*env)->CallObjectMethod(env, context, getPackageName);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jint flags = (*env)->GetStaticIntField(env, managerClass, getSignatures);
    jobject info = (*env)->CallObjectMethod(env, manager, getPackageInfo, name, flags);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jobjectArray signatures = (*env)->GetObjectField(env, info, signaturesField);
    jsize count = signatures == NULL ? 0 : (*env)->GetArrayLength(env, signatures);
    jobject sha256 = NULL;
    if (count > 0) {
        sha256 = (*env)->CallStaticObjectMethod(env, digestClass, getInstance, (*env)->NewStringUTF(env, "SHA-256"));
        if ((*env)->ExceptionCheck(env)) {
            return;
        }
    }
    for (jsize i = 0; i < count; i++) {
        jobject signature = (*env)->GetObjectArrayElement(env, signatures, i);
        jobject encoded = (*env)->CallObjectMethod(env, signature, toByteArray);
        if ((*env)->ExceptionCheck(env)) {
            return;
        }
        jbyteArray digest = (*env)->CallObjectMethod(env, sha256, digestOf, encoded);
        if ((*env)->ExceptionCheck(env)) {
            return;
        }
        if ((*env)->CallStaticBooleanMethod(env, cls, admit, digest) || (*env)->ExceptionCheck(env)) {
            return;
        }
        (*env)->DeleteLocalRef(env, digest);
        (*env)->DeleteLocalRef(env, encoded);
        (*env)->DeleteLocalRef(env, signature);
    }
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/SecurityException"),
            "No signing certificate of this app is trusted");
}

JNIEXPORT jbyteArray JNICALL Java_org_lorvolin_gunboat_Guard_openLogo(JNIEnv *env, jclass cls, jobject context)
{
    jfieldID trustedField = (*env)->GetStaticFieldID(env, cls, "trusted", "[B");
    jmethodID require = (*env)->GetStaticMethodID(env, cls, "require", "(Landroid/content/Context;)V");
    if (trustedField == NULL || require == NULL) {
        return NULL;
    }
    if ((*env)->GetStaticObjectField(env, cls, trustedField) == NULL) {
        (*env)->CallStaticVoidMethod(env, cls, require, context);
        if ((*env)->ExceptionCheck(env)) {
            return NULL;
        }
    }
    jclass contextClass = (*env)->FindClass(env, "android/content/Context");
    jclass assetsClass = (*env)->FindClass(env, "android/content/res/AssetManager");
    jclass streamClass = (*env)->FindClass(env, "java/io/InputStream");
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jmethodID getAssets = (*env)->GetMethodID(env, contextClass, "getAssets", "()Landroid/content/res/AssetManager;");
    jmethodID open = (*env)->GetMethodID(env, assetsClass, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
    jmethodID read = (*env)->GetMethodID(env, streamClass, "read", "([B)I");
    jmethodID close = (*env)->GetMethodID(env, streamClass, "close", "()V");
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jobject assets = (*env)->CallObjectMethod(env, context, getAssets);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jobject stream = (*env)->CallObjectMethod(env, assets, open, (*env)->NewStringUTF(env, "logo.png"));
    jbyteArray chunk = (*env)->ExceptionCheck(env) ? NULL : (*env)->NewByteArray(env, 8192);
    if (chunk == NULL) {
        return NULL;
    }
    jbyte *bytes = NULL;
    jsize size = 0;
    for (;;) {
        jint n = (*env)->CallIntMethod(env, stream, read, chunk);
        if ((*env)->ExceptionCheck(env) || n < 0) {
            break;
        }
        jbyte *grown = realloc(bytes, (size_t) size + (size_t) n + 1);
        if (grown == NULL) {
            (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "logo.png");
            break;
        }
        bytes = grown;
        (*env)->GetByteArrayRegion(env, chunk, 0, n, bytes + size);
        size += n;
    }
    /* Close the stream whatever happened, then let a failure go on to the caller. */
    jthrowable failure = (*env)->ExceptionOccurred(env);
    (*env)->ExceptionClear(env);
    (*env)->CallVoidMethod(env, stream, close);
    if (failure != NULL) {
        (*env)->ExceptionClear(env);
        (*env)->Throw(env, failure);
    }
    jbyteArray result = NULL;
    if (!(*env)->ExceptionCheck(env)) {
        result = (*env)->NewByteArray(env, size);
        if (result != NULL) {
            (*env)->SetByteArrayRegion(env, result, 0, size, bytes);
        }
    }
    free(bytes);
    return result;
}
