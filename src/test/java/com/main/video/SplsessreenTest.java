/*
 * Drives the splash activity Splsessreen through Robolectric and reads its results from toasts.
 * With both storage permissions held, a tap on its tap view is expected to toast an update message
 * and start nothing. Without them, creating the activity toasts a refusal and requests both
 * permissions with request code 100, and taps are refused until that request is answered as
 * granted.
 */
package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplsessreenTest {

    @Test
    public void launchAndTapSaysUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Resolving the launcher intent from the package manifest, instead of naming the class,
        // also checks that Splsessreen is the app's launch activity, which the class assertion
        // below confirms.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        splash.findViewById(R.id.tap).performClick();

        assertEquals(Splsessreen.class, splash.getClass());
        assertEquals("Update this app", ShadowToast.getTextOfLatestToast());
        // Null means the tap opened no other activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionTapsAreRefusedUntilTheRequestIsGranted() {
        Splsessreen splash = Robolectric.buildActivity(Splsessreen.class).setup().get();
        assertEquals("You need this permission to run this application", ShadowToast.getTextOfLatestToast());
        // The activity asked for permission as soon as it was set up, so the last request shadowOf
        // records is the one to check.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        splash.findViewById(R.id.tap).performClick();
        assertEquals("You have no permission for read storage", ShadowToast.getTextOfLatestToast());

        // Answers request 100 as granted for both permissions, as the system would after the user
        // accepts; only then does a tap get the update toast.
        splash.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        splash.findViewById(R.id.tap).performClick();

        assertEquals("Update this app", ShadowToast.getTextOfLatestToast());
    }
}
