/*
 * Walks the create-room flow through its dialogs (warning, room type, options, then name), ticks
 * the private option and checks that the user enters the new room. It then checks that another
 * user's room list still shows only the public room seeded beforehand.
 */
package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.RoomPeer;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class CreateRoomJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void privateRoomWithAnOptionIsCreatedAndEntered() throws Exception {
        VliveTestAccess.returningUser("@creator", "Creator");
        // A public room by another user, the only room the neighbour should see.
        VliveTestAccess.roomOf("@opener", "Open mic");
        RoomPeer neighbour = new RoomPeer("@neighbour");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.click(a, R.id.cr_live_room_start_broadcast);
        VliveTestAccess.click(a, R.id.cr_dialog_message_action_tv);           // the warning
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_private_ll); // type
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_action_tv);
        // The options list counts as ready only with exactly two rows, so the loop below runs over
        // a filled list.
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_option_lv) != null
                && ((ViewGroup) VliveTestAccess.find(a, R.id.cr_dialog_create_room_option_lv)).getChildCount() == 2);
        ViewGroup options = (ViewGroup) VliveTestAccess.find(a, R.id.cr_dialog_create_room_option_lv);
        // Matches the row by its label rather than its position, so the order of the two options
        // does not matter.
        for (int i = 0; i < options.getChildCount(); i++) {                   // tick "Private room"
            View row = options.getChildAt(i);
            if ("Private room".contentEquals(((TextView) row.findViewById(R.id.cr_dialog_create_room_option_item_tv)).getText())) {
                // Clicks the check image itself, which is what toggles the option.
                row.findViewById(R.id.cr_dialog_create_room_option_item_check_iv).performClick();
            }
        }
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_option_action_tv);
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_et) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_dialog_create_room_et)).setText("Morning talk");
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_action_tv);

        // The current room name is set once the room has been entered.
        VliveTestAccess.waitFor(() -> "Morning talk".equals(DraritraManager.getInstance().getCurrentRoomName()));
        assertEquals("Morning talk", DraritraManager.getInstance().getCurrentRoomName());
        // the private room is not listed to another user
        assertEquals(java.util.List.of("Open mic"), neighbour.listedRoomNames());
    }
}
