/*
 * Brand's native half. The brand strings are hidden parts of the shipped library and are not in this
 * source, so every index answers null (the logo then has no content description).
 */
#include "org_lorvolin_gunboat_Brand.h"

JNIEXPORT jstring JNICALL Java_org_lorvolin_gunboat_Brand_text(JNIEnv *env, jclass cls, jint what)
{
    (void) env;
    (void) cls;
    (void) what;
    return NULL;
}
