/*
 * Covers two ways a room ends for this user. As a listener in a room whose owner has a podcast
 * with a membership link, leaving and accepting the sponsor offer opens that link in the music
 * app's web sheet and clears the current room. As the owner, ending the room must send each
 * listener a message with cmd 5 and close the room page. For two seconds afterwards, no showing
 * dialog may carry the default error title.
 */
package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.RoomPeer;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class LeaveRoomJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void leavingAMembersRoomOffersTheSponsorPage() throws Exception {
        VliveTestAccess.returningUser("@leaver", "Leaver");
        // the owner's podcast is show 1002 of the music catalogue, which has a sponsorship page
        RoomPeer owner = new RoomPeer("@podcaster", ",\"podcasts\":[{\"mbId\":\"1002\",\"title\":\"Stories at Night\","
                + "\"membershipUrl\":\"https://members.example/join?show=1002\"}]").openRoom("Members only");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        // The owner brings the user into its room; the wait below confirms that the module entered
        // it.
        owner.bringIn(a);
        VliveTestAccess.waitFor(() -> "Members only".equals(DraritraManager.getInstance().getCurrentRoomName()));

        VliveTestAccess.click(a, R.id.cr_room_leave_button);
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);          // confirm leaving
        // Accepting the sponsor offer is what opens the web sheet checked next.
        VliveTestAccess.click(a, R.id.cr_dialog_message_positive_action_tv); // sponsor: yes

        // the music app shows the show's sponsorship page in its web sheet
        int sheet = mb32r.musica.gratis.music.player.free.download.R.id.wv_dialog;
        // The sheet's id comes from the music app's own resources, not the module's.
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, sheet) != null);
        // The membership link must come back with a traceParams query parameter appended after an
        // ampersand; the parameter's value is not checked.
        assertTrue(shadowOf((WebView) VliveTestAccess.find(a, sheet)).getLastLoadedUrl()
                .startsWith("https://members.example/join?show=1002&traceParams="));
        // An empty string, not null, marks that there is no current room.
        assertEquals("", DraritraManager.getInstance().getCurrentRoomId());
        // Waits until no RoomFragment remains among the module's children, so the room page was
        // removed and not just hidden.
        VliveTestAccess.waitFor(() -> DraritraManager.getInstance().getFragment().getChildFragmentManager()
                .getFragments().stream().noneMatch(f -> f instanceof RoomFragment));
    }

    @Test
    public void theOwnerEndsTheRoomForItsListenersWithoutAnError() throws Exception {
        VliveTestAccess.returningUser("@host", "Host");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.click(a, R.id.cr_live_room_start_broadcast);
        VliveTestAccess.click(a, R.id.cr_dialog_message_action_tv);          // the warning
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_action_tv); // a public room
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_et) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_dialog_create_room_et)).setText("Evening talk");
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_action_tv);
        VliveTestAccess.waitFor(() -> "Evening talk".equals(DraritraManager.getInstance().getCurrentRoomName()));
        // The listener enters once the room exists; its peerMessages collect what the server sends
        // it.
        RoomPeer listener = new RoomPeer("@listener").enter(DraritraManager.getInstance().getCurrentRoomId());

        VliveTestAccess.click(a, R.id.cr_room_leave_button);
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);          // end the room

        // the listener is told the room has ended (cmd 5); the owner's page closes the room with no error
        VliveTestAccess.waitFor(() -> listener.peerMessages.stream().anyMatch(m -> m.get("cmd").getAsInt() == 5));
        VliveTestAccess.waitFor(() -> DraritraManager.getInstance().getFragment().getChildFragmentManager()
                .getFragments().stream().noneMatch(f -> f instanceof RoomFragment));
        // An error dialog could appear after the page closes, so the check is repeated for two
        // seconds rather than done once.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            // Idles the main looper on each round so that any posted dialog is shown before the
            // check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Only dialogs still showing count, and the error title is searched for anywhere in
            // each dialog's view tree with RoomListJobTest.contains.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                    && RoomListJobTest.contains(d.getWindow().getDecorView(), a.getString(R.string.cr_dialog_error_default_title))));
            // A short pause between rounds lets background work move on before the looper is idled
            // again.
            Thread.sleep(20);
        }
    }
}
