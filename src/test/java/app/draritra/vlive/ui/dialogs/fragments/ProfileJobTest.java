/*
 * Exercises another user's profile page as the logged-in user sees it. Each test seeds users
 * through RoomPeer or the backend's HTTP edit endpoint, opens the profile by handing a profile
 * scheme link to ActionHandler, and checks the views or the stored fields. The follow test uses
 * real touch events dispatched on the window (tap, swipeUp), so only what lies on the visible part
 * of the module's container can be hit; inPage and onPage measure that area. hasText checks one
 * view by id, while contains walks a whole view tree and is reused by SearchUsersJobTest.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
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
        // Kept in a variable because its follower list is read back after both follow and
        // unfollow.
        RoomPeer star = new RoomPeer("@star");
        new RoomPeer("@neighbour"); // whom the profile recommends once the user follows
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        // an in-app link to the profile
        app.draritra.vlive.classes.ActionHandler.handleScheme(a, "draritra://profile?userId=%40star");

        // The follow label appears only once the profile has loaded with @star not followed, so
        // this wait also waits for the load.
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_follow_button, a.getString(R.string.cr_button_follow)));
        // A real touch rather than click(): tap asserts that the button lies on the page, so the
        // test fails if the button is hidden or scrolled off.
        tap(a, VliveTestAccess.find(a, R.id.cr_user_profile_follow_button));
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_follow_button, a.getString(R.string.cr_button_following)));
        // Checks the server side too: the follow must reach @star's follower list, not just change
        // the label.
        VliveTestAccess.waitFor(() -> followers(star).contains("@fan"));
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_user_profile_recommend_user) != null); // the page takes its full length

        // on the default small screen (320x470 dp) swipes up bring the profile's end, its name, on the page
        for (int swipes = 0; !onPage(a, VliveTestAccess.find(a, R.id.cr_user_profile_user_name)); swipes++) {
            // Bounds the scrolling: if four swipes do not bring the name fully onto the page, the
            // test fails instead of looping forever.
            assertTrue(swipes < 4);
            swipeUp(a);
        }
        // The follower count opens a list of followers, which is searched for the display name
        // "Fan", not for the id.
        tap(a, VliveTestAccess.find(a, R.id.cr_user_profile_follower_count));
        VliveTestAccess.waitFor(() -> {
            View list = VliveTestAccess.find(a, R.id.cr_dialog_follow_rv);
            return list != null && contains(list, "Fan");
        });
        // Back is pressed on the activity and then the module's own back step is taken, returning
        // to the profile before the follow button is used again.
        a.getOnBackPressedDispatcher().onBackPressed();
        DraritraSDK.getInstance().goBack();

        VliveTestAccess.click(a, R.id.cr_user_profile_follow_button);
        VliveTestAccess.waitFor(() -> !followers(star).contains("@fan"));
        // @fan was the only follower, so after unfollowing the list must be empty, not merely lack
        // @fan.
        assertTrue(followers(star).isEmpty());
    }

    @Test
    public void aPodcastersProfileShowsTheirPodcasts() throws Exception {
        VliveTestAccess.returningUser("@reader", "Reader");
        // The second argument is a JSON fragment with a leading comma, so it follows the peer's
        // other profile fields; here it adds one podcast.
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
        // Made admin before the profile opens, so the action menu shown is the admin's.
        VliveTestAccess.asAdmin(a);
        app.draritra.vlive.classes.ActionHandler.handleScheme(a, "draritra://profile?userId=%40troll");
        // Waiting for the seeded name makes sure the profile has loaded before the menu is used,
        // and gives the later rename check a different starting value.
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_user_name, "Troll King"));

        // the profile's menu (the admin's), each action confirmed
        for (String action : new String[]{"Clear avatar", "Reset name", "Ban user"}) {
            // The menu is opened anew for each of the three actions, and each pick is confirmed
            // with the positive button.
            VliveTestAccess.click(a, R.id.cr_user_profile_action_menu);
            VliveTestAccess.tapMenuItem(action);
            VliveTestAccess.click(a, R.id.cr_dialog_positive_button);
        }
        // others see it so: no avatar, the name reset to the id, the profile no longer available
        VliveTestAccess.waitFor(() -> "false".equals(VliveTestAccess.profileField("@troll", "available")));
        assertEquals("", VliveTestAccess.profileField("@troll", "avatar"));
        assertEquals("@troll", VliveTestAccess.profileField("@troll", "userName"));
        // The open page itself must also show the reset name, which is the id.
        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_user_name, "@troll"));
    }

    @Test
    public void aLinkInTheBioEndsWhereItsAddressEnds() throws Exception {
        VliveTestAccess.returningUser("@guest", "Guest");
        RoomPeer dj = new RoomPeer("@spinner");
        String bio = "Mixes at https://mixes.example/spinner and live on Fridays";
        // The bio is stored as @spinner with a direct POST carrying the peer's token before the
        // app starts, so the profile opens with it. The JSON is built by plain concatenation,
        // which holds only while the bio has no quote or backslash.
        okhttp3.Request edit = new okhttp3.Request.Builder()
                .url(System.getProperty(backend.LocalBackend.PROPERTY) + "pui/v1/user/%40spinner/edit").header("token", dj.token)
                .post(okhttp3.RequestBody.create("{\"description\":\"" + bio + "\"}", okhttp3.MediaType.get("application/json"))).build();
        // close() releases the response; its status is not checked.
        new okhttp3.OkHttpClient().newCall(edit).execute().close();
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        app.draritra.vlive.classes.ActionHandler.handleScheme(a, "draritra://profile?userId=%40spinner");

        VliveTestAccess.waitFor(() -> hasText(a, R.id.cr_user_profile_description, bio));
        android.text.Spanned text = (android.text.Spanned) ((TextView) VliveTestAccess.find(a, R.id.cr_user_profile_description)).getText();
        int start = bio.indexOf("https://");
        // Looks for clickable spans over just the first character of the address; exactly one must
        // be found.
        android.text.style.ClickableSpan[] link = text.getSpans(start, start + 1, android.text.style.ClickableSpan.class);
        assertEquals(1, link.length);
        // the link covers the address alone; the words after it are plain text
        assertEquals(start + "https://mixes.example/spinner".length(), text.getSpanEnd(link[0]));
    }

    /** Whether the view lies whole on the module's page (its container, between the music app's bars). */
    private static boolean onPage(MainPage a, View v) {
        // at[1] is the view's top measured from the page top and at[2] the page height, so the
        // view must start at or below the page's top and end at or above its bottom; for example,
        // a 40 px view at top 440 on a 470 px page ends at 480 and fails.
        int[] at = inPage(a, v);
        return v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= at[2];
    }

    /** The view's place in the module's page: its left in the window, its top from the page's top, the page's height and top in the window. */
    private static int[] inPage(MainPage a, View v) {
        // Measures against the module's container rather than the window, so the music app's bars
        // above and below it do not count as page.
        View page = a.findViewById(R.id.cr_fragment_draritra_container);
        int[] at = new int[2];
        int[] bounds = new int[2];
        v.getLocationInWindow(at);
        page.getLocationInWindow(bounds);
        // The fourth value, the page's top in the window, lets tap turn a page-relative position
        // back into a window y.
        return new int[] {at[0], at[1] - bounds[1], page.getHeight(), bounds[1]};
    }

    /** A finger's tap on the middle of the view, which lies on the page: a touch on the window, not a click called on the view. */
    private static void tap(MainPage a, View v) {
        int[] at = inPage(a, v);
        // For example, with the page top at 56 in the window, the view's top at 100 in the page
        // and a height of 40: middle = 120 and y = 176.
        float x = at[0] + v.getWidth() / 2f, middle = at[1] + v.getHeight() / 2f, y = at[3] + middle;
        // Only the view's middle must lie strictly inside the page, so a view partly off the page
        // can still be tapped, unlike with onPage.
        assertTrue(v.isShown() && v.getHeight() > 0 && middle > 0 && middle < at[2]);
        // Down at 0 ms and up at 10 ms on the same point, well short of Android's long-press
        // timeout, so the pair reads as a tap.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work posted to the main looper, such as the click the up event triggers, before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's swipe up the page, from near its bottom to the window's top. */
    private static void swipeUp(MainPage a) {
        View page = a.findViewById(R.id.cr_fragment_draritra_container);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // Starts 4 px above the page's bottom so the down lands inside the container, and ends at
        // window y 0.
        float x = at[0] + page.getWidth() / 2f, from = at[1] + page.getHeight() - 4, to = 0;
        View screen = a.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 50 ms apart cover the distance evenly; for example, from 500 to 0 each step
        // moves up 50 px.
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, step * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        // The up comes at 550 ms, 50 ms after the last move, at the final point.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 550, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> followers(RoomPeer p) {
        try {
            // Wraps the checked exception so followers can be called inside waitFor lambdas.
            return p.followerIds();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasText(MainPage a, int id, String text) {
        View v = VliveTestAccess.find(a, id);
        // contentEquals compares the CharSequence by its characters, so spanned text matches too;
        // a non-TextView or missing view gives false.
        return v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /**
     * A depth-first search that returns true at the first TextView whose whole text equals the
     * string; a partial match does not count.
     */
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
