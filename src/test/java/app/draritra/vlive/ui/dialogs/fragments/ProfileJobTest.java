package app.draritra.vlive.ui.dialogs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.draritra.R;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.RoomPeer;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void followShowsInTheFollowerListAndUnfollowUndoesIt() throws Exception {
        VliveTestAccess.returningUser("@fan", "Fan");
        RoomPeer star = new RoomPeer("@star");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        // an in-app link to the profile
        app.draritra.vlive.classes.ActionHandler.handleScheme(a, "draritra://profile?userId=%40star");

        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_follow_button, a.getString(R.string.cr_button_follow)));
        VliveTestAccess.click(a, R.id.cr_user_profile_follow_button);
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_follow_button, a.getString(R.string.cr_button_following)));
        VliveTestAccess.waitFor(() -> followers(star).contains("@fan"));

        VliveTestAccess.click(a, R.id.cr_user_profile_follower_count);
        VliveTestAccess.waitFor(() -> {
            View list = VliveTestAccess.find(a, R.id.cr_dialog_follow_rv);
            return list != null && contains(list, "Fan");
        });
        a.getOnBackPressedDispatcher().onBackPressed();
        DraritraSDK.getInstance().goBack();

        VliveTestAccess.click(a, R.id.cr_user_profile_follow_button);
        VliveTestAccess.waitFor(() -> !followers(star).contains("@fan"));
        assertTrue(followers(star).isEmpty());
    }

    @Test
    public void aPodcastersProfileShowsTheirPodcasts() throws Exception {
        VliveTestAccess.returningUser("@reader", "Reader");
        new RoomPeer("@narrator", ",\"podcasts\":[{\"mbId\":\"1002\",\"title\":\"Stories at Night\"}]");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        app.draritra.vlive.classes.ActionHandler.handleScheme(a, "draritra://profile?userId=%40narrator");

        // the music app's podcast rows (PodcasterSection, from the music API's getPodcasts)
        VliveTestAccess.waitFor(() -> contains(a.getWindow().getDecorView(), "Stories at Night"));
    }

    @Test
    public void anAdminClearsTheAvatarOfRenamesAndBlocksAUser() throws Exception {
        VliveTestAccess.returningUser("@warden", "Warden");
        new RoomPeer("@troll", ",\"userName\":\"Troll King\",\"avatar\":\"https://cdn.talkhall.example/avatar/t.jpg\"");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        VliveTestAccess.asAdmin(a);
        app.draritra.vlive.classes.ActionHandler.handleScheme(a, "draritra://profile?userId=%40troll");
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_user_name, "Troll King"));

        // the profile's menu (the admin's), each action confirmed
        for (String action : new String[]{"Clear avatar", "Reset name", "Ban user"}) {
            VliveTestAccess.click(a, R.id.cr_user_profile_action_menu);
            VliveTestAccess.tapMenuItem(action);
            VliveTestAccess.click(a, R.id.cr_dialog_positive_button);
        }
        // others see it so: no avatar, the name reset to the id, the profile no longer available
        VliveTestAccess.waitFor(() -> "false".equals(VliveTestAccess.profileField("@troll", "available")));
        assertEquals("", VliveTestAccess.profileField("@troll", "avatar"));
        assertEquals("@troll", VliveTestAccess.profileField("@troll", "userName"));
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_user_name, "@troll"));
    }

    private static List<String> followers(RoomPeer p) {
        try {
            return p.followerIds();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasText(MainPage a, int id, String text) {
        View v = VliveTestAccess.find(a, id);
        return v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
