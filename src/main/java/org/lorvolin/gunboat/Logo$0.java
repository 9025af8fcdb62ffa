/*
 * Runnable holding an activity, a pixel buffer and two ints for a native run; its annotation names
 * Logo's lambda$show$1 and that signature.
 */
package org.lorvolin.gunboat;

import android.app.Activity;

import com.android.tools.r8.annotations.LambdaMethod;

import java.nio.ByteBuffer;

@LambdaMethod(holder = "Lorg/lorvolin/gunboat/Logo;", method = "lambda$show$1", proto = "(Landroid/app/Activity;Ljava/nio/ByteBuffer;II)V")
public final class Logo$0 implements Runnable
{
    public final Activity f$0;
    public final ByteBuffer f$1;
    /**
     * Width and height, in the order of the signature's two int parameters.
     */
    public final int f$2;
    public final int f$3;

    public Logo$0(Activity activity, ByteBuffer buffer, int width, int height)
    {
        f$0 = activity;
        f$1 = buffer;
        f$2 = width;
        f$3 = height;
    }

    @Override
    public final native void run();
}
