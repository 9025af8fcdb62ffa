// Stand-in for R8's LambdaMethod annotation, which no reachable registry serves: just the members that Logo$0/1/2 set.
package com.android.tools.r8.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the lambda method that a desugared Runnable stands for. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface LambdaMethod {
    String holder();

    String method();

    String proto();
}
