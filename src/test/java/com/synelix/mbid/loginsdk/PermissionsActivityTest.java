package com.synelix.mbid.loginsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    static final StringBuilder outcome = new StringBuilder();

    public static class Callback implements PermissionsActivity.PermissionCallback {
        @Override
        public void onPermissionDenied() {
            outcome.append("denied");
        }

        @Override
        public void onPermissionGranted() {
            outcome.append("granted");
        }
    }

    @Test
    public void asksForThePermissionAndHandsTheAnswerToTheCallback() {
        outcome.setLength(0);
        PermissionsActivity.pendingCallbacks.put("notification", new Callback());
        Intent intent = new Intent()
                .putExtra("INTENT_EXTRA_CALLBACK_CLASS", Callback.class.getName())
                .putExtra("INTENT_EXTRA_PERMISSION_TYPE", "notification")
                .putExtra("INTENT_EXTRA_ANDROID_PERMISSION_STRING", "android.permission.POST_NOTIFICATIONS");
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
        PermissionsActivity activity = controller.get();
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.onRequestPermissionsResult(2, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("denied", outcome.toString());
    }
}
