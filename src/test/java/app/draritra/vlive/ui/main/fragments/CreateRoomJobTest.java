package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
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
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.click(a, R.id.cr_live_room_start_broadcast);
        VliveTestAccess.click(a, R.id.cr_dialog_message_action_tv);           // the warning
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_private_ll); // type
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_type_action_tv);
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_option_item_check_iv); // tick the first option
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_option_action_tv);
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_et) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_dialog_create_room_et)).setText("Morning talk");
        VliveTestAccess.click(a, R.id.cr_dialog_create_room_action_tv);

        VliveTestAccess.waitFor(() -> "Morning talk".equals(DraritraManager.getInstance().getCurrentRoomName()));
        assertEquals("Morning talk", DraritraManager.getInstance().getCurrentRoomName());
    }
}
