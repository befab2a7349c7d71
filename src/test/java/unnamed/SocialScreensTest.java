/*
 * Robolectric tests of the social feed tab against the local backend. Each test starts MainPage,
 * mostly from an intent with push extras for the newsfeed tab, and polls with
 * MusicTestSupport.await until the first fragment of feedTabFragment lists SocialFeedItem rows. It
 * then clicks the rows' views and checks both the screens and the backend's state through
 * PodcastScreensTest.call. SharedPlaylistPostTest also calls the static helpers feedWith, post and
 * pickOption. Posts a test creates are removed from backend.Screens2Routes.current.posts in
 * finally blocks, so later tests start from the same feed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import lanmevia.mb32.MainPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The social feed tab, opened from MainPage (a push for tab 2) against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {

    /** A playlist that a test made for a feed user, removed after it. */
    String usersPlaylist;

    /**
     * Runs after every test. When no test set the field, String.valueOf turns it into the text
     * "null", so the map's remove gets that key instead of a null one.
     */
    @After
    public void forgetTheSettings() {
        AdConfig.save(null);
        backend.ScreensRoutes.playlists.remove(String.valueOf(usersPlaylist));
    }

    @Test
    public void theFeedListsPostsTakesAReactionAndOpensAPostsComments() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        // a tap on a push for the news feed opens the page
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        MainPage page = org.robolectric.Robolectric.buildActivity(MainPage.class, new android.content.Intent(app, MainPage.class)
                .putExtras(new PushNotificationBuilder(new org.json.JSONObject().put("tab", "newsfeed"), app).buildExtras())).setup().get();
        // The one-element array lets the await lambda store the fragment it finds, since a lambda
        // can only capture effectively final locals.
        BaseFeedFragment[] feed = new BaseFeedFragment[1];
        // The fragment is read again on each poll until it exists and lists three SocialFeedItem
        // rows. Three is the backend's starting count, as the paging test counts them.
        MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null
                && (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null
                && feed[0].listItems.stream().filter(i -> i instanceof SocialFeedItem).count() == 3);

        SocialFeedItem first = (SocialFeedItem) feed[0].listItems.stream().filter(i -> i instanceof SocialFeedItem).findFirst().get();
        String id = first.getFirstPostId();
        // includeMyReactionMode=1 makes the reply carry this user's reaction, so the string checks
        // can tell a liked post from one that is not liked.
        String feedNow = "api/SocialFeed?action=queryAllTopicFeeds&includeMyReactionMode=1";
        // No post may be liked before the tap; otherwise the later wait for "like" would pass at
        // once.
        assertFalse(PodcastScreensTest.call(feedNow, null).contains("\"myReactionMode\":\"like\""));
        MusicTestSupport.await(() -> first.holder != null && first.holder.rootView.isShown()); // the list shows the row
        assertTrue(first.holder.reactionButton.isShown() && first.holder.commentButton.isShown());
        first.holder.reactionButton.performClick();
        // the reaction is sent a second later (a second tap within it would take it back)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MusicTestSupport.await(() -> PodcastScreensTest.call(feedNow, null).contains("\"myReactionMode\":\"like\""));

        first.holder.commentButton.performClick();
        // idle() runs the work the click posted, after which the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SocialCommentDialogFragment dialog = (SocialCommentDialogFragment) page.getSupportFragmentManager().findFragmentByTag("SocialCommentDialogFragment");
        // the post itself (getPost) heads its comments
        MusicTestSupport.await(() -> ((PostCommentsFragment) dialog.getChildFragmentManager().getFragments().get(0)).feedModel != null);

        // a signed-in user comments on the post; a blank comment is not sent
        PreferenceCache.putBoolean(page, "isemaillogin", true);
        CommentFieldManager field = CommentFieldManager.getInstance();
        // CommentFieldManager is one shared instance. The wait makes sure it is bound to this page
        // and this post before any text is sent.
        MusicTestSupport.await(() -> field.mMainPage == page && id.equals(field.mPostId));
        field.mEditText.setText("  ");
        field.mSendButton.performClick();
        // A text of only spaces must leave mSending false, which shows that no request was
        // started.
        assertFalse(field.mSending);
        field.mEditText.setText("Same here");
        field.mSendButton.performClick();
        MusicTestSupport.await(() -> PodcastScreensTest.call("api/socialFeed?action=queryObjectComments&objectId=" + id, null).contains("Same here"));
        // The field empties once the send is handled; the test waits for this before typing again.
        MusicTestSupport.await(() -> field.mEditText.getText().length() == 0);
        // the comment joins the open list, and a second one is sent from the same page
        PostCommentsFragment comments = (PostCommentsFragment) dialog.getChildFragmentManager().getFragments().get(0);
        // The new comment must show up in the open list's items without the dialog being reopened.
        MusicTestSupport.await(() -> comments.items.stream().anyMatch(i -> i instanceof SocialCommentItem && "Same here".equals(((SocialCommentItem) i).message)));
        field.mEditText.setText("And the ending too");
        field.mSendButton.performClick();
        MusicTestSupport.await(() -> PodcastScreensTest.call("api/socialFeed?action=queryObjectComments&objectId=" + id, null).contains("And the ending too"));
    }

    @Test
    public void aPostsReactionCountListsWhoReacted() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        MainPage page = org.robolectric.Robolectric.buildActivity(MainPage.class, new android.content.Intent(app, MainPage.class)
                .putExtras(new PushNotificationBuilder(new org.json.JSONObject().put("tab", "newsfeed"), app).buildExtras())).setup().get();
        BaseFeedFragment[] feed = new BaseFeedFragment[1];
        MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null
                && (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null
                && feed[0].listItems.stream().anyMatch(i -> i instanceof SocialFeedItem));
        // reduce keeps the last SocialFeedItem, so the row used is the feed's last post.
        SocialFeedItem post = (SocialFeedItem) feed[0].listItems.stream().filter(i -> i instanceof SocialFeedItem).reduce((a, b) -> b).get();
        // The reaction goes straight to the backend rather than through the row's button. It is
        // undone in finally so other tests see the post without it.
        PodcastScreensTest.call("api/socialFeed", "{\"action\":\"react\",\"objectId\":\"" + post.getFirstPostId() + "\"}");
        // The row's view is built through the adapter. This gives post.holder the views clicked
        // next, even if the list has not shown that row.
        feed[0].adapter.getView(feed[0].listItems.indexOf(post), null, feed[0].listView);
        try {
            post.holder.reactionContainer.performClick();
            // The dialog opened by the count is the latest one Robolectric recorded; its lv_dialog
            // list holds who reacted.
            android.widget.ListView who = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv_dialog);
            MusicTestSupport.await(() -> who.getAdapter().getCount() == 1);
            // Exactly the one reaction sent above is listed, under the artist id "me".
            assertEquals("me", ((ArtistItem) who.getAdapter().getItem(0)).getArtistId());
        } finally {
            PodcastScreensTest.call("api/socialFeed", "{\"action\":\"undoReact\",\"objectId\":\"" + post.getFirstPostId() + "\"}");
        }
    }

    /** The feed (opened from a push) once its list shows the row of the post of the id. */
    static BaseFeedFragment feedWith(String id) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        MainPage page = org.robolectric.Robolectric.buildActivity(MainPage.class, new android.content.Intent(app, MainPage.class)
                .putExtras(new PushNotificationBuilder(new org.json.JSONObject().put("tab", "newsfeed"), app).buildExtras())).setup().get();
        BaseFeedFragment[] feed = new BaseFeedFragment[1];
        // The row must exist, have a holder and be shown, so callers can click its views at once.
        // post is looked up afresh for each part of the check.
        MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null
                && (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null && post(feed[0], id) != null
                && post(feed[0], id).holder != null && post(feed[0], id).holder.rootView.isShown());
        return feed[0];
    }

    static SocialFeedItem post(BaseFeedFragment feed, String id) {
        // Gives the first row whose first post id matches, or null, so waits can poll for a row to
        // appear or to go away.
        return (SocialFeedItem) feed.listItems.stream().filter(i -> i instanceof SocialFeedItem && id.equals(((SocialFeedItem) i).getFirstPostId()))
                .findFirst().orElse(null);
    }

    /** Taps the entry (0 edit, 1 delete) of the post's options. */
    static void pickOption(SocialFeedItem post, int entry) {
        post.holder.optionsButton.performClick();
        android.widget.ListView menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv);
        // The item view is built through the menu's adapter, and the entry is passed as both
        // position and id.
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
    }

    static String ownPost(String message) throws Exception {
        // The reply nests the new id under socialFeed.post, unlike the sharePlaylist reply in
        // SharedPlaylistPostTest, whose id sits directly under socialFeed.
        return new org.json.JSONObject(PodcastScreensTest.call("api/socialFeed", "{\"action\":\"regularPost\",\"message\":\"" + message + "\"}"))
                .getJSONObject("socialFeed").getJSONObject("post").getString("postId");
    }

    @Test
    public void scrolledToItsEndTheFeedLoadsTheNextPage() throws Exception {
        MainPage page = MusicTestSupport.startSignedIn("ann@example.com");
        java.util.List<String> mine = new java.util.ArrayList<>();
        try {
            for (int i = 0; i < 11; i++) {
                mine.add(ownPost("Post " + i)); // with the 3 there, 14 posts: a page of 10, then 4
            }
            // A Bundle with int tab 2 is set on pushExtras and handled directly, rather than
            // through a new launch intent as in the other tests.
            android.os.Bundle push = new android.os.Bundle();
            push.putInt("tab", 2);
            page.pushExtras = push;
            page.handlePushExtras(true);
            BaseFeedFragment[] feed = new BaseFeedFragment[1];
            // Ten or more rows means the first page of 10 has arrived.
            MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null
                    && (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null && posts(feed[0]) >= 10);
            // Selecting the last adapter position moves the list to its end, which is what asks
            // for the next page.
            feed[0].listView.setSelection(feed[0].adapter.getCount() - 1);
            MusicTestSupport.await(() -> posts(feed[0]) == 14);
            feed[0].listView.setSelection(feed[0].adapter.getCount() - 1); // the last page: nothing more is asked
            // A second of idle time gives any further page request the chance to run, yet the
            // count must still be 14.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(14, posts(feed[0]));
            assertTrue(feed[0].listItems.stream().filter(i -> i instanceof SocialFeedItem).map(i -> ((SocialFeedItem) i).getFirstPostId())
                    .collect(java.util.stream.Collectors.toSet()).containsAll(mine)); // each post once
        } finally {
            // The posts made here are removed even when the test fails.
            mine.forEach(backend.Screens2Routes.current.posts::remove);
        }
    }

    /**
     * listItems can hold other kinds of items besides posts, so only SocialFeedItem entries are
     * counted.
     */
    static long posts(BaseFeedFragment feed) {
        return feed.listItems.stream().filter(i -> i instanceof SocialFeedItem).count();
    }

    @Test
    public void theUsersOwnPostIsEditedFromItsOptions() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        String id = ownPost("First draft");
        try {
            BaseFeedFragment feed = feedWith(id);
            pickOption(post(feed, id), 0);
            WidgetUpdater editor = MusicTestSupport.shown((MainPage) feed.getActivity(), WidgetUpdater.class, f -> f.getView() != null);
            // The editor opened by option 0 starts with the post's current text.
            assertEquals("First draft", editor.editText.getText().toString());
            editor.editText.setText("Second thoughts");
            editor.rootView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.post_button).performClick();
            // The backend is polled with getPost until the edit is saved there; the feed row must
            // then catch up.
            MusicTestSupport.await(() -> PodcastScreensTest.call("api/socialFeed?action=getPost&postId=" + id, null).contains("Second thoughts"));
            // the feed loads again and its row shows the new text
            MusicTestSupport.await(() -> post(feed, id) != null && "Second thoughts".equals(post(feed, id).message));
        } finally {
            backend.Screens2Routes.current.posts.remove(id);
        }
    }

    @Test
    public void theAuthorPictureOfTheUsersOwnPostOpensTheirLibrary() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        String id = ownPost("Mine");
        try {
            BaseFeedFragment feed = feedWith(id);
            MainPage page = (MainPage) feed.getActivity();
            // The tap is made only once myInfo holds an _id. It must then switch the page to its
            // playlists tab.
            MusicTestSupport.await(() -> page.myInfo.has("_id")); // the user's record came
            post(feed, id).holder.thumbnail.performClick();
            assertEquals("playlists", page.currentTabName);
        } finally {
            backend.Screens2Routes.current.posts.remove(id);
        }
    }

    @Test
    public void aFeedRowCountsItsLikeAndTheCommentsWrittenOnItsCommentsPage() throws Exception {
        MusicTestSupport.startSignedIn("ann@example.com");
        String id = ownPost("Count me in");
        try {
            // the feed (opened from a push) shows the post, which nobody has reacted to, in its list
            BaseFeedFragment feed = feedWith(id);
            SocialFeedItem row = post(feed, id);

            row.holder.commentButton.performClick();
            CommentFieldManager field = CommentFieldManager.getInstance();
            // Opening the comments binds the shared field to this post, and its edit text must
            // exist before any text is set.
            MusicTestSupport.await(() -> id.equals(field.mPostId) && field.mEditText != null);
            // the comments page (in its dialog) shows its post, whose count it raises, before anything is written
            MusicTestSupport.await(() -> feed.getActivity().getSupportFragmentManager().getFragments().stream().filter(f -> f.isAdded())
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .anyMatch(f -> f instanceof PostCommentsFragment && ((PostCommentsFragment) f).feedModel != null));
            // Each text is sent, and the field is awaited until it is empty before the next one is
            // typed.
            for (String text : new String[] {"One", "Two"}) {
                field.mEditText.setText(text);
                field.mSendButton.performClick();
                MusicTestSupport.await(() -> field.mEditText.getText().length() == 0);
            }
            // the comments page's count reaches the feed's row, shown there once the dialog is left, with no reaction count
            MusicTestSupport.await(() -> row.commentCount == 2);
            ((SocialCommentDialogFragment) feed.getActivity().getSupportFragmentManager().findFragmentByTag("SocialCommentDialogFragment")).requireDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(row.holder.commentCountText.isShown());
            assertEquals("2 comments", row.holder.commentCountText.getText().toString());

            row.holder.reactionButton.performClick();
            // The like is sent a second after the tap, so the looper is advanced by that long
            // first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // the server's answer to the like (its counts) keeps the row's count
            MusicTestSupport.await(() -> PodcastScreensTest.call("api/SocialFeed?action=getPost&includeMyReactionMode=1&postId=" + id, null).contains("\"myReactionMode\":\"like\"")
                    && row.reactionCount.initialValue == 1);
            assertEquals("1", row.holder.reactionCountText.getText().toString());
        } finally {
            backend.Screens2Routes.current.posts.remove(id);
        }
    }

    @Test
    public void theUsersOwnPostIsDeletedFromItsOptionsAndLeavesTheFeed() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        String id = ownPost("Posted by mistake");
        try {
            BaseFeedFragment feed = feedWith(id);
            pickOption(post(feed, id), 1);
            // The yes button of the confirmation dialog carries out the delete.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_dialog_yes).performClick();
            // The wait also needs at least one other post listed, so an empty or unloaded list
            // can't pass as a finished delete.
            MusicTestSupport.await(() -> !backend.Screens2Routes.current.posts.containsKey(id) && post(feed, id) == null
                    && feed.listItems.stream().anyMatch(i -> i instanceof SocialFeedItem));
        } finally {
            backend.Screens2Routes.current.posts.remove(id);
        }
    }

    @Test
    public void aPostsAuthorPictureOpensTheUsersPageWithTheirNameAndPlaylistsWhereTheyAreFollowedAndUnfollowed() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        // The returned id is kept in the field so that @After removes the playlist; it is made for
        // user u-ana, named Ana.
        usersPlaylist = backend.ScreensRoutes.addPlaylist("u-ana", "Ana", "Ana's mix", "s1", "s5");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        PreferenceCache.putBoolean(app, "keyisfacebooklogin", true);
        MainPage page = org.robolectric.Robolectric.buildActivity(MainPage.class, new android.content.Intent(app, MainPage.class)
                .putExtras(new PushNotificationBuilder(new org.json.JSONObject().put("tab", "newsfeed"), app).buildExtras())).setup().get();
        BaseFeedFragment[] feed = new BaseFeedFragment[1];
        MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null
                && (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null
                && feed[0].listItems.stream().anyMatch(i -> i instanceof SocialFeedItem && "u-ana".equals(((SocialFeedItem) i).author.id)));
        SocialFeedItem post = (SocialFeedItem) feed[0].listItems.stream()
                .filter(i -> i instanceof SocialFeedItem && "u-ana".equals(((SocialFeedItem) i).author.id)).findFirst().get();
        // As in the reaction test, the row's view is built through the adapter so its holder is
        // set before the click.
        feed[0].adapter.getView(feed[0].listItems.indexOf(post), null, feed[0].listView);
        post.holder.thumbnail.performClick();

        LoadingFragment user = MusicTestSupport.shown(page, LoadingFragment.class, f -> f.adapter.getItemCount() > 0);
        assertEquals("u-ana", user.adapter.getDjId());
        // the user's own record names them, and the playlist they made is listed
        assertEquals("Ana", MailboxAndUserScreensTest.header(user).tvName.getText().toString());
        // The user's items are JSON objects; the playlist made above must be among those typed
        // "playlist".
        assertTrue(user.adapter.getItems().stream().anyMatch(o -> "playlist".equals(o.optString("type")) && "Ana's mix".equals(o.optString("title"))));
        // The follow button is tapped twice. The first tap must make isFollowing true and the
        // second must make it false, so u-ana ends up unfollowed.
        for (boolean follow : new boolean[]{true, false}) {
            MailboxAndUserScreensTest.header(user).tvFollow.performClick();
            MusicTestSupport.await(() -> page.isFollowing("u-ana", true) == follow);
        }
    }
}
