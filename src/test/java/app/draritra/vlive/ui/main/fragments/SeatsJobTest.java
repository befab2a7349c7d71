package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.RoomPeer;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;
import io.agora.rtc.RtcEngine;

@RunWith(RobolectricTestRunner.class)
public class SeatsJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void applyAcceptLeaveThenInviteAccept() throws Exception {
        VliveTestAccess.returningUser("@listener", "Listener");
        RoomPeer owner = new RoomPeer("@host").openRoom("Seats");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        owner.bringIn(a);
        // the room has loaded its seats (the owner's seat is listed) before the hand goes up
        VliveTestAccess.waitFor(() -> muteIconOf(a, "@host") != -1);

        // apply: raise the hand, confirm; the owner gets the application and accepts it
        VliveTestAccess.click(a, R.id.cr_room_raise_hand_button);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);
        VliveTestAccess.waitFor(() -> !owner.peerMessages.isEmpty());
        JsonObject application = owner.peerMessages.get(0).getAsJsonObject("data");
        assertEquals(2, application.get("type").getAsInt());
        assertEquals("@listener", application.getAsJsonObject("fromUser").get("userId").getAsString());
        owner.seat("@listener", application.get("no").getAsInt(), 5, application.get("processId").getAsLong());
        RtcEngine rtc = DraritraManager.getInstance().rtcEngine();
        VliveTestAccess.waitFor(() -> rtc.getClientRole() == RtcEngine.CLIENT_ROLE_BROADCASTER);
        assertEquals(a.getString(R.string.cr_message_apply_seat_success), ShadowToast.getTextOfLatestToast());

        // leave the seat: back to the audience
        RoomFragment room = (RoomFragment) DraritraManager.getInstance().getFragment().getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof RoomFragment).findFirst().get();
        room.onUserPopUpButtonClicked("@listener", null);
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);
        VliveTestAccess.waitFor(() -> rtc.getClientRole() == RtcEngine.CLIENT_ROLE_AUDIENCE);

        // invite: the owner invites, the listener accepts on the banner
        owner.seat("@listener", 3, 1, 0);
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);
        VliveTestAccess.waitFor(() -> rtc.getClientRole() == RtcEngine.CLIENT_ROLE_BROADCASTER);
        VliveTestAccess.waitFor(() -> owner.peerMessages.stream().anyMatch(m -> m.getAsJsonObject("data").get("type").getAsInt() == 6));
        assertTrue(owner.peerMessages.size() >= 2);
    }

    @Test
    public void aHostsMicrophoneShowsOnTheirSeatForTheListeners() throws Exception {
        VliveTestAccess.returningUser("@audience", "Audience");
        RoomPeer owner = new RoomPeer("@mc").openRoom("Mics");
        RoomPeer speaker = new RoomPeer("@singer").enter(owner.roomId);
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        owner.bringIn(a);
        // the room has loaded its seats (the owner's seat is listed): the raise-hand button shows with the room's view,
        // before the enter-room answer has joined the room's channel, and a seat change sent before that never reaches it
        VliveTestAccess.waitFor(() -> muteIconOf(a, "@mc") != -1);

        long processId = speaker.seat("@mc", 1, 2, 0).get("data").getAsLong();
        owner.seat("@singer", 1, 5, processId);
        VliveTestAccess.waitFor(() -> muteIconOf(a, "@singer") == View.VISIBLE);
        speaker.microphone(true);
        VliveTestAccess.waitFor(() -> muteIconOf(a, "@singer") == View.GONE);
    }

    @Test
    public void aChannelMessageTheRoomCannotReadLeavesTheSeatsWorking() throws Exception {
        VliveTestAccess.returningUser("@guest", "Guest");
        RoomPeer owner = new RoomPeer("@dj").openRoom("Odd lines");
        RoomPeer speaker = new RoomPeer("@rapper").enter(owner.roomId);
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        owner.bringIn(a);
        VliveTestAccess.waitFor(() -> io.agora.rtm.RtmHub.members(owner.roomId).contains("@guest"));

        // another member says lines that look like commands but can't be read as one
        speaker.say("{\"cmd\":\"x\"}");
        speaker.say("{\"cmd\":3,\"data\":\"x\"}");

        // the room still follows the seats
        long processId = speaker.seat("@dj", 1, 2, 0).get("data").getAsLong();
        owner.seat("@rapper", 1, 5, processId);
        VliveTestAccess.waitFor(() -> muteIconOf(a, "@rapper") == View.VISIBLE);
    }

    @Test
    public void theOpenListOfApplicationsOutlastsTurningTheScreen() throws Exception {
        VliveTestAccess.returningUser("@boss", "Boss");
        org.robolectric.android.controller.ActivityController<MainPage> page = VliveTestAccess.start();
        MainPage a = page.get();
        VliveTestAccess.click(a, R.id.cr_live_room_start_broadcast);
        VliveTestAccess.click(a, R.id.cr_dialog_message_action_tv);          // the warning
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_action_tv); // a public room
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_et) != null);
        ((android.widget.EditText) VliveTestAccess.find(a, R.id.cr_dialog_create_room_et)).setText("Requests");
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_action_tv);
        VliveTestAccess.waitFor(() -> "Requests".equals(DraritraManager.getInstance().getCurrentRoomName()));

        // a listener applies for a seat; the host opens the list of applications
        RoomPeer fan = new RoomPeer("@fan").enter(DraritraManager.getInstance().getCurrentRoomId());
        fan.seat("@boss", 1, 2, 0);
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_top_down_dialog) != null);
        VliveTestAccess.click(a, R.id.cr_room_applications_button_iv);
        VliveTestAccess.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("seatApplicationDialog") != null);

        // the screen turns: the page is made again with the list open
        MainPage turned = page.recreate().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("seatApplicationDialog")
                instanceof app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment);
    }

    /** The visibility of the mute icon on the named host's seat in the room's list, -1 when not listed. */
    private static int muteIconOf(MainPage a, String name) {
        RecyclerView list = (RecyclerView) VliveTestAccess.find(a, R.id.cr_listener_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(R.id.cr_room_item_broadcaster_name_tv);
            if (n != null && name.contentEquals(n.getText())) {
                return list.getChildAt(i).findViewById(R.id.cr_room_item_broadcaster_mute_icon).getVisibility();
            }
        }
        return -1;
    }
}
