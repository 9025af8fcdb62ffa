/*
 * Runnable holding an activity and a weak reference for a native run, tied by its annotation to
 * Logo's lambda$show$0.
 */
package org.lorvolin.gunboat;

import android.app.Activity;

import com.android.tools.r8.annotations.LambdaMethod;

import java.lang.ref.WeakReference;

@LambdaMethod(holder = "Lorg/lorvolin/gunboat/Logo;", method = "lambda$show$0", proto = "(Landroid/app/Activity;Ljava/lang/ref/WeakReference;)V")
public final class Logo$2 implements Runnable
{
    public final Activity f$0;
    /**
     * Raw WeakReference, matching the signature; its referent can be cleared before run executes.
     */
    public final WeakReference f$1;

    public Logo$2(Activity activity, WeakReference reference)
    {
        f$0 = activity;
        f$1 = reference;
    }

    @Override
    public final native void run();
}
