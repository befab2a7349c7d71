/*
 * Follows a host who creates a public room, switches to the music tab and then gets a notification
 * when the first listener enters. The test keeps the ActivityController so it can deliver the
 * notification's saved intent through newIntent, as a tap on it would. It then checks that the
 * module's fragment is shown again with a visible RoomFragment for the same room.
 */
package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.RoomPeer;
import app.draritra.vlive.VliveTestAccess;
import lanmevia.mb32.MainPage;

@RunWith(RobolectricTestRunner.class)
public class FirstListenerNotificationJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void theHostsFirstListenerNotificationBringsBackTheRoom() throws Exception {
        VliveTestAccess.returningUser("@talker", "Talker");
        // The controller, not just the activity, is kept so the notification's intent can be
        // delivered later.
        ActivityController<MainPage> controller = VliveTestAccess.start();
        MainPage a = controller.get();
        VliveTestAccess.click(a, R.id.cr_live_room_start_broadcast);
        VliveTestAccess.click(a, R.id.cr_dialog_message_action_tv);          // the warning
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_action_tv); // a public room
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_et) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_dialog_create_room_et)).setText("Late show");
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_action_tv);
        VliveTestAccess.waitFor(() -> "Late show".equals(DraritraManager.getInstance().getCurrentRoomName()));
        // Saved so the room shown after the notification can be compared with the one created
        // here.
        String roomId = DraritraManager.getInstance().getCurrentRoomId();

        // the host goes to the music tab while waiting; the first listener comes in
        a.tabBar.btnMusicAndShow.performClick();
        Fragment module = a.getSupportFragmentManager().findFragmentByTag("crTag");
        // The module must be hidden before the listener enters, so the notification arrives while
        // the host is away from the room.
        VliveTestAccess.waitFor(module::isHidden);
        // A separate peer enters by room id, as a listener on another device would.
        new RoomPeer("@first").enter(roomId);
        NotificationManager notifications = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification, which is then taken to be the first listener's.
        VliveTestAccess.waitFor(() -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);

        // tapping it brings the room's page back
        controller.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        // The module's fragment must come back from hidden once the intent is handled.
        VliveTestAccess.waitFor(() -> !module.isHidden());
        assertEquals(roomId, DraritraManager.getInstance().getCurrentRoomId());
        // Searches the module fragment's children for a visible RoomFragment, the room page.
        assertTrue(DraritraManager.getInstance().getFragment().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RoomFragment && f.isVisible()));
    }
}
