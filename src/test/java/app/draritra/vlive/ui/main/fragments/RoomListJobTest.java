/*
 * Robolectric tests of the module's room list, each signing in a user through VliveTestAccess and
 * starting MainPage. The first checks that an open room is listed and that the module's view and
 * page fill their containers with opaque backgrounds. The second has an admin ban a room from its
 * row's action menu, then checks that the owner peer is told to leave and that the row disappears.
 * Both find rows through contains, a depth-first search for a TextView with the exact text.
 */
package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draritra.R;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class RoomListJobTest {
    @After
    public void closeTheModule() throws Exception {
        // This runs after every test, pass or fail, so one test's user, rooms and module state are
        // not left for the next.
        VliveTestAccess.resetModule();
    }

    @Test
    public void roomListShowsTheOpenRooms() throws Exception {
        // The user and the room are set up before start(), so the page is launched with them
        // already in place.
        VliveTestAccess.returningUser("@lister", "Lister");
        VliveTestAccess.roomOf("@owner1", "Jazz night");
        MainPage activity = VliveTestAccess.start().get();
        // The null checks are needed because the recycler or its adapter may not exist yet while
        // the module is still loading; the wait ends only once a row with the room's name is
        // attached.
        VliveTestAccess.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.cr_host_in_room_list_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && contains(list, "Jazz night");
        });

        // the module's page and its room list fill their containers and paint their own background
        // (the music tab beneath does not show through)
        View module = activity.getSupportFragmentManager().findFragmentByTag("crTag").getView();
        // The loop climbs from the recycler until its parent is the module's container, so page
        // ends as the container's direct child.
        View page = activity.findViewById(R.id.cr_host_in_room_list_recycler);
        while (((View) page.getParent()).getId() != R.id.cr_fragment_draritra_container) {
            page = (View) page.getParent();
        }
        assertTrue(module.getHeight() > 0);
        assertEquals(((View) module.getParent()).getHeight(), module.getHeight());
        // The page must take the module's whole inner height: a module 1000 px tall with 24 px top
        // padding and no bottom padding needs a 976 px page.
        assertEquals(module.getHeight() - module.getPaddingTop() - module.getPaddingBottom(), page.getHeight());
        // OPAQUE means the drawable covers every pixel, so nothing behind the view can show
        // through.
        assertEquals(PixelFormat.OPAQUE, module.getBackground().getOpacity());
        assertEquals(PixelFormat.OPAQUE, page.getBackground().getOpacity());
    }

    @Test
    public void anAdminBansARoomWhichLeavesTheListAndEnds() throws Exception {
        VliveTestAccess.returningUser("@warden", "Warden");
        // The owner is a separate peer, kept so the messages it receives can be checked after the
        // ban.
        app.draritra.vlive.RoomPeer owner = new app.draritra.vlive.RoomPeer("@loud").openRoom("Too loud");
        MainPage activity = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        // The admin role is granted only after the login wait, so it is applied to the signed-in
        // session.
        VliveTestAccess.asAdmin(activity);
        RecyclerView list = activity.findViewById(R.id.cr_host_in_room_list_recycler);
        // Both the row and its action-menu button must be present, because the click below needs
        // the button.
        VliveTestAccess.waitFor(() -> contains(list, "Too loud") && VliveTestAccess.find(activity, R.id.cr_live_room_list_item_action_menu) != null);

        VliveTestAccess.click(activity, R.id.cr_live_room_list_item_action_menu);
        VliveTestAccess.tapMenuItem("Ban room");
        VliveTestAccess.click(activity, R.id.cr_dialog_positive_button);
        // the room ends (its owner is told to leave, cmd 5) and the list no longer shows it
        VliveTestAccess.waitFor(() -> owner.peerMessages.stream().anyMatch(m -> m.get("cmd").getAsInt() == 5));
        VliveTestAccess.waitFor(() -> !contains(list, "Too loud"));
    }

    /**
     * Returns on the first match, depth first. contentEquals compares characters, so styled text
     * still matches. TextView subclasses also match, and any other leaf gives false. Only attached
     * children are searched, so recycled rows that are off screen are not seen.
     */
    static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (contains(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
