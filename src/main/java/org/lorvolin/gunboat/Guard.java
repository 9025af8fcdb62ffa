package org.lorvolin.gunboat;

import android.content.Context;

/** Native integrity guard. */
public final class Guard
{
    static { System.loadLibrary("gunboat"); }

    /** Expected 32-byte digest, decoded from hex. */
    private static final byte[] EXPECTED =
            hex("a54b28d5675941c1d39d6937b4f8e4c69966dede417aca2785bd8dc840c8d1d8");

    /**
     * Volatile, so a value written on one thread is seen by readers on others without locking.
     */
    private static volatile byte[] trusted;

    public static native void require(Context context);

    public static native byte[] openLogo(Context context);

    private static native boolean admit(byte[] digest);

    static native byte[] decode(byte[] encoded);

    private static native byte[] logoKey(byte[] digest);

    /** Decode a hex literal into bytes. */
    private static native byte[] hex(final String text);
}
