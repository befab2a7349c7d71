package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
