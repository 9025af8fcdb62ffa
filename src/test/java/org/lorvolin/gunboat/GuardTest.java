/*
 * Robolectric tests checking that Guard.require, Guard.openLogo and Logo.show each throw
 * SecurityException in this environment, and that Logo.show leaves the activity's content view
 * unchanged. Each test builds its own application or activity, so no state passes between tests.
 */
package org.lorvolin.gunboat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guard, through the built JNI library: no build here is the trusted one, so each job is refused. */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    @Test
    public void requireRefusesAnAppWithNoSignatureOrAForeignOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The first call checks the package info as Robolectric provides it, before any signature
        // is set.
        assertThrows(SecurityException.class, () -> Guard.require(app));
        // Installs one fabricated signature, so the second call checks a present but unrecognised
        // certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {0x30, 0x01, 0x02, 0x03})};
        assertThrows(SecurityException.class, () -> Guard.require(app));
    }

    @Test
    public void openLogoRefusesBeforeAdmission() {
        assertThrows(SecurityException.class, () -> Guard.openLogo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void logoShowRefusesAndAddsNoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Baseline child count of the content frame, compared after the refused calls.
        int children = content.getChildCount();
        assertThrows(SecurityException.class, () -> Logo.show(activity));
        // A second call checks that the refusal also holds on a repeat call.
        assertThrows(SecurityException.class, () -> Logo.show(activity));
        // Runs queued main-looper tasks, so any view that Logo.show posted would be attached
        // before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, content.getChildCount());
    }
}
