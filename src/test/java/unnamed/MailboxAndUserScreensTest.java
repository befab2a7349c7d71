/*
 * Drives screens opened from MainPage against the local backend. It covers the mailbox (the stored
 * announcement and stored messages), the edit-info page, and a user's page (the follow button, the
 * action button and the follower list). Messages are written straight into the mailbox table by
 * store(), and header() lays out the user page's list to reach its header row. Settings placed in
 * the shared AdConfig and the secondary IAA holder are cleared after each test so later tests
 * start without them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.widget.ListView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mailbox, a user's page and the edit-info page, opened from MainPage. */
@RunWith(RobolectricTestRunner.class)
public class MailboxAndUserScreensTest {

    /** Stores a mailbox message as the push handler does (SaveNotificationToDb). */
    static void store(MainPage page, int type, String text, String extras, long expires) {
        // Builds a row with the mailbox table's columns; RECEIVED_TIME is the current time, so
        // every stored message counts as just received.
        ContentValues row = new ContentValues();
        row.put("MSG_TYPE", type);
        row.put("MSG_TEXT", text);
        row.put("MSG_EXTRAS", extras);
        row.put("RECEIVED_TIME", System.currentTimeMillis());
        // The tests pass 0 for messages that must be listed and 1000 for one that must be left out
        // as expired.
        row.put("EXPIRED_TIME", expires);
        MessageStore.getInstance(page).database.insert("tableMailbox", null, row);
    }

    /**
     * AdConfig and the IAA holder are static, so without this reset the next test would inherit
     * one test's settings and its shown dialog.
     */
    @org.junit.After
    public void forgetTheSettings() {
        AdConfig.save(null);
        AdSlots.secondaryIaaHolder.iaa = null;
    }

    @Test
    public void theMailboxAnnouncementShowsTheStoredSettingIaa() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // stored as DelegatingListener2 keeps the server's setting IAA (a web page)
        page.getSharedPreferences("commonlib", 0).edit().putInt("pref_key_setting_iaa_id", 7)
                .putBoolean("pref_key_IsImageIaa", false).putString("pref_key_setting_iaa_title", "New charts")
                .putString("pref_key_setting_iaa_url", "https://charts.example/iaa/7").apply();
        // Opening the mailbox from the menu makes it read the setting IAA just written to the
        // shared preferences.
        shadowOf(page).clickMenuItem(R.id.menu_mailbox);
        MailboxFragment mailbox = SettingsScreensTest.shown(page, MailboxFragment.class);
        assertEquals("New charts", mailbox.announceTextView.getText().toString());
        mailbox.announceButton.performClick();
        // Tapping the announcement leaves its dialog in the secondary holder. It is a web dialog
        // here because the image flag was stored as false.
        IaaWebDialog shown = (IaaWebDialog) AdSlots.secondaryIaaHolder.iaa;
        assertEquals("https://charts.example/iaa/7", shown.config.url);
        assertEquals(true, shown.isDialogShowing());
    }

    @Test
    public void theMailboxListsItsMessagesAndAPushMessageOpensItsLink() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        int push = AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal();
        store(page, push, "A new show", "{\"data\":\"https://www.demotunes.example/podcast/1002\"}", 0);
        store(page, AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_ANNOUNCE.ordinal(), "Welcome", "{}", 0);
        // a push with nothing to open, and an expired one, are not listed
        store(page, push, "Nothing to open", "{}", 0);
        // Expiry 1000 lies long before the received time, so this message is expired.
        store(page, push, "Too late", "{\"data\":\"x\"}", 1000);

        shadowOf(page).clickMenuItem(R.id.menu_mailbox);
        MailboxFragment mailbox = SettingsScreensTest.shown(page, MailboxFragment.class);
        // Of the four stored messages, only the push that has a link and the announcement are
        // listed. The push without data and the expired one are dropped.
        assertEquals(2, mailbox.items.size());
        assertEquals(android.view.View.GONE, mailbox.emptyHintView.getVisibility());

        ListView list = mailbox.listView;
        // The list is given a size so that the adapter's rows can be built and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Header rows come before the items in the adapter's positions, so the item's index is
        // shifted by the header count. For example, with one header and the push at index 0, row 1
        // is clicked.
        int row = list.getHeaderViewsCount() + mailbox.items.indexOf(mailbox.items.stream()
                .filter(i -> ((MessageItem) i).text.equals("A new show")).findFirst().get());
        // Clicking the push row follows its data link, which is expected to open the podcast show
        // page.
        list.getAdapter().getView(row, null, list).performClick();
        SettingsScreensTest.shown(page, PodcastShowFragment.class);
    }

    @Test
    public void editInfoSavesTheNameAndRefusesAnInvalidEmail() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/page/info");
        EditInfoFragment info = SettingsScreensTest.shown(page, EditInfoFragment.class);
        android.view.View warning = info.rootView.findViewById(R.id.invalid_email_warning);

        info.emailField.setText("not an address");
        // Saving with an address that is not an e-mail shows the warning, and it is checked right
        // after the click.
        info.saveChangesLayout.performClick();
        assertEquals(android.view.View.VISIBLE, warning.getVisibility());

        info.nameField.setText("Night Owl");
        info.emailField.setText("owl@example.com");
        info.saveChangesLayout.performClick();
        // A valid address hides the warning (INVISIBLE, not GONE) and is stored in the preferences
        // at once.
        assertEquals(android.view.View.INVISIBLE, warning.getVisibility());
        assertEquals("owl@example.com", PreferenceCache.getString(page, "useremail", ""));
        // The confirmation toast comes later than the click, so the main looper is run until it
        // appears; the saved name is checked only after that.
        MusicTestSupport.await(() -> page.getString(R.string.change_saved).equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("Night Owl", page.userName);
    }

    /** The DJ page's header row, laid out. */
    static DjHeaderBinding header(LoadingFragment dj) {
        // The RecyclerView is measured and laid out so that the view holder for position 0, the
        // profile header, exists.
        dj.playList.measure(0, 0);
        dj.playList.layout(0, 0, 1080, 1920);
        return ((DjPageAdapter.ProfileViewHolder) dj.playList.findViewHolderForAdapterPosition(0)).getBinding();
    }

    @Test
    public void aUsersPageShowsTheFollowStateAndFollowsThenUnfollows() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Sets the login flag, so the follow here is also expected to reach the server, as the
        // feed check below confirms.
        PreferenceCache.putBoolean(page, "keyisfacebooklogin", true);
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/user/dj1");
        LoadingFragment dj = MusicTestSupport.shown(page, LoadingFragment.class, f -> f.adapter.getItemCount() > 0);
        assertEquals("dj1", dj.adapter.getDjId());
        // The first pass follows and the second unfollows. Each pass checks the device's state,
        // the server's feed and the button label.
        for (boolean follow : new boolean[]{true, false}) {
            // The header is fetched again on each pass because the list may rebind it after a
            // click.
            header(dj).tvFollow.performClick();
            MusicTestSupport.await(() -> page.isFollowing("dj1", true) == follow);
            assertEquals(follow, PodcastScreensTest.call("api/socialFeed", "{\"action\":\"queryUserFeeds\",\"userId\":\"dj1\"}").contains("\"isFollowing\":true"));
            assertEquals(page.getString(follow ? R.string.following : R.string.follow), header(dj).tvFollow.getText().toString());
        }
    }

    @Test
    public void aDjsMoreButtonOpensThePointsClubLink() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/user/dj1");
        LoadingFragment dj = MusicTestSupport.shown(page, LoadingFragment.class, f -> f.adapter.getItemCount() > 0);
        // The button's link is set after the page is shown; the click reads it from AdConfig.
        AdConfig.getInstance().getPointsClubSetting().setActionButtonUrl("https://points.example/more");
        header(dj).actionButton.performClick();
        android.content.Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        // The opened link is the configured one with a locale query appended.
        assertEquals(true, opened.getDataString().startsWith("https://points.example/more?locale="));
    }

    @Test
    public void aDjsFollowerCountOpensTheFollowList() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/user/dj1");
        LoadingFragment dj = MusicTestSupport.shown(page, LoadingFragment.class, f -> f.adapter.getItemCount() > 0);
        header(dj).followersContainer.performClick();
        VectorFragment list = MusicTestSupport.shown(page, VectorFragment.class, f -> !f.items.isEmpty());
        // The follow list is keyed by the user's id and the type followInfo.
        assertEquals("dj1 followInfo", list.vectorId + " " + list.vectorType);
        // No one follows dj1 yet: the empty list's hint row stands alone.
        assertEquals(java.util.Collections.singletonList(MultiLineDividerItem.class), classes(list.items));
        // Once the viewer follows dj1, the reloaded list names the viewer.
        PodcastScreensTest.call("api/follow", "{\"userId\":\"dj1\"}");
        // The finally block undoes the follow on the server even if the wait below fails.
        try {
            list.reload();
            MusicTestSupport.await(() -> classes(list.items).equals(java.util.Collections.singletonList(ArtistItem.class)));
        } finally {
            PodcastScreensTest.call("api/unfollow", "{\"userId\":\"dj1\"}");
        }
    }

    /**
     * Maps items to their classes in order, so a list's shape can be compared with a plain list of
     * classes.
     */
    static java.util.List<Class<?>> classes(java.util.List<?> items) {
        java.util.List<Class<?>> out = new java.util.ArrayList<>();
        for (Object o : items) out.add(o.getClass());
        return out;
    }

    @Test
    public void aSignedOutUserFollowsAndUnfollowsADjOnTheDevice() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/user/dj1");
        LoadingFragment dj = MusicTestSupport.shown(page, LoadingFragment.class, f -> f.adapter.getItemCount() > 0);
        // Without the login flag, only the device's following state is checked to flip with each
        // click.
        for (boolean follow : new boolean[]{true, false}) {
            header(dj).tvFollow.performClick();
            MusicTestSupport.await(() -> page.isFollowing("dj1", true) == follow);
        }
    }
}
