/*
 * Static block loads the gunboat library first; text returns native text by integer selector.
 */
package org.lorvolin.gunboat;

public final class Brand
{
    static { System.loadLibrary("gunboat"); }

    public static native String text(int what);
    private Brand() {}
}
