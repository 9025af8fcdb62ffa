/*
 * Runnable holding one Logo for a native run; its annotation names Logo's lambda$finished$0, a
 * no-argument void method.
 */
package org.lorvolin.gunboat;

import com.android.tools.r8.annotations.LambdaMethod;

@LambdaMethod(holder = "Lorg/lorvolin/gunboat/Logo;", method = "lambda$finished$0", proto = "()V")
public final class Logo$1 implements Runnable
{
    public final Logo f$0;

    public Logo$1(Logo logo)
    {
        f$0 = logo;
    }

    @Override
    public final native void run();
}
