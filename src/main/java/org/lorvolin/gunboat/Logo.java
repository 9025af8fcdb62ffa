/*
 * A translucent SurfaceView kept above the window that shows an RGBA image, with drawing, touch,
 * focus and lifecycle handled natively. The private constructor stores the image and registers the
 * view as its own holder callback, so surface creation, resizes and destruction reach the native
 * overrides. Logo$0, Logo$1 and Logo$2 carry captured values into the lambda methods declared
 * here.
 */
package org.lorvolin.gunboat;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/** Logo overlay surface; drawing and lifecycle handling are native. */
public final class Logo extends SurfaceView implements SurfaceHolder.Callback
{
    static { System.loadLibrary("gunboat"); }

    /**
     * Static, so shared by every Logo in the process rather than held per view.
     */
    private static boolean shown;

    /** Logo image in RGBA and its size. */
    private byte[] rgba;
    private int imageWidth;
    private int imageHeight;
    /**
     * Same type as begin's result and state's first parameter.
     */
    private long handle;
    private boolean finished;

    private Logo(
            final Activity activity,
            final byte[] rgba,
            final int imageWidth,
            final int imageHeight)
    {
        // An Activity is a Context, so the view is created in the activity's context.
        super(activity);
        this.rgba = rgba;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // Not focusable, so the overlay does not take key focus from the activity's own views.
        setFocusable(false);
        // Orders the surface above the window; with the TRANSLUCENT format below, uncovered pixels
        // let underlying content show.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Without this registration the native surfaceCreated, surfaceChanged and surfaceDestroyed
        // below would never be called.
        getHolder().addCallback(this);
        // Accessibility label taken from native text selector 0.
        setContentDescription(Brand.text(0));
    }

    /**
     * Receives the live Surface plus the image and its size, returning a long.
     */
    private native long begin(
            Surface surface,
            byte[] rgba,
            int imageWidth,
            int imageHeight);

    static native void _lambda$show$0(Activity activity, WeakReference reference);

    static native void _lambda$show$1(
            Activity activity,
            ByteBuffer frame,
            int imageWidth,
            int imageHeight);

    private static native void state(
            long handle,
            boolean focused,
            boolean shown);

    public native void finished();

    native void _lambda$finished$0$org_lorvolin_gunboat_Logo();

    /* ================================================================
     * Lifecycle
     * ================================================================ */

    public static native void show(final Activity activity);

    /* ================================================================
     * Surface lifecycle
     * ================================================================ */

    @Override
    public native void surfaceCreated(final SurfaceHolder holder);

    @Override
    public native void surfaceChanged(
            final SurfaceHolder holder,
            final int format,
            final int width, final int height);

    @Override
    public native void surfaceDestroyed(final SurfaceHolder holder);

    @Override
    protected native void onDetachedFromWindow();

    private native void publish();

    @Override
    public native boolean performClick();

    @Override
    public native boolean onTouchEvent(final MotionEvent event);

    @Override
    protected native void onWindowVisibilityChanged(final int visibility);

    @Override
    public native void onWindowFocusChanged(final boolean focused);
}
