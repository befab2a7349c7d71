/*
 * Creates a public room as a host whose microphone permission is denied at first. It answers the
 * resulting permission request as the system dialog would, then checks that the room starts with
 * the RTC engine's client role set to broadcaster.
 */
package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.VliveTestAccess;
import io.agora.rtc.RtcEngine;
import lanmevia.mb32.MainPage;

@RunWith(RobolectricTestRunner.class)
public class HostMicrophoneJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void aHostAskedForTheMicrophoneStartsTheRoomOnceAllowed() throws Exception {
        VliveTestAccess.returningUser("@newhost", "New Host");
        MainPage a = VliveTestAccess.start().get();
        // Denied before the room is created, so creating it has to request RECORD_AUDIO rather
        // than start directly.
        shadowOf(a.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        VliveTestAccess.click(a, R.id.cr_live_room_start_broadcast);
        VliveTestAccess.click(a, R.id.cr_dialog_message_action_tv);          // the warning
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_action_tv); // a public room
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_et) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_dialog_create_room_et)).setText("First talk");
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_action_tv);

        // the room asks for the microphone; the user allows it in the system's dialog
        VliveTestAccess.waitFor(() -> shadowOf(a).getLastRequestedPermission() != null);
        // Robolectric records the request; its code and permission names are passed back
        // unchanged.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Granted in the shadow application as well, so later permission checks see it allowed,
        // not only the callback.
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED per requested permission, so the two arrays have the same length.
        int[] allowed = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        // Delivers the answer through the activity's callback, in place of the system dialog.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);

        VliveTestAccess.waitFor(() -> "First talk".equals(DraritraManager.getInstance().getCurrentRoomName()));
        // Broadcaster is RtcEngine's host role; a listener would hold the audience role.
        assertEquals(RtcEngine.CLIENT_ROLE_BROADCASTER, DraritraManager.getInstance().rtcEngine().getClientRole());
    }
}
