/*
 * Robolectric tests open podcast screens from MainPage against the local backend and check what
 * they list and do: the podcast tab's shows and sponsor card, the single and tabbed show pages,
 * episode paging, downloads, saving, following, comments and their deletion, and a recreated
 * activity. Two static helpers serve these tests and others. openLink feeds a link through the
 * page's push handling. call sends a GET or a JSON POST straight to the backend whose base URL is
 * held in a system property, so a test can seed or check server state as another client would.
 * Most tests start the page, open a show link and wait for its asynchronously loaded items or
 * pager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;

import lanmevia.mb32.MainPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The podcast tab, a show's pages and an episode's comments, opened from MainPage against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class PodcastScreensTest {

    /** A link opened as a mailbox message or a push opens it (MessageItem). */
    static void openLink(MainPage page, String link) {
        // The link goes into the push extras under "data" and is handled at once, the same path a
        // tapped push takes.
        Bundle push = new Bundle();
        push.putString("data", link);
        page.pushExtras = push;
        page.handlePushExtras(true);
    }

    /** The local backend's answer to a GET (body null) or a JSON POST, as another client would ask. */
    static String call(String path, String json) {
        // The path is appended directly to the base URL read from the property; paths here have no
        // leading slash, for example "api/subscribePodcasts".
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(System.getProperty(backend.LocalBackend.PROPERTY) + path);
        // A null body means GET; any JSON string turns the request into a POST with an
        // application/json body.
        if (json != null) {
            request.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        }
        // try-with-resources closes the response after its body has been read fully as a string.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so callers, including the await
            // conditions, need not handle a checked exception.
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetTheSettings() {
        // Only the config is reset after each test; backend state seeded through call is undone by
        // the tests themselves.
        AdConfig.save(null);
    }

    @Test
    public void thePodcastTabListsTheShows() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        page.tabBar.btnMusicAndShow.performClick();
        // The tab's pager adapter is created asynchronously, so the test waits for it and for at
        // least one row before reading the first item.
        MusicTestSupport.await(() -> page.podcastFragment.pagerAdapter != null && page.podcastFragment.pagerAdapter.listAdapter.getCount() > 0);
        // The first row is a carousel whose JSON lists three shows from the backend.
        CarouselItem shows = (CarouselItem) page.podcastFragment.pagerAdapter.listAdapter.getItem(0);
        assertEquals(3, shows.itemData.getJSONArray("items").length());
    }

    @Test
    public void thePodcastTabsSponsorCardOpensTheShowsMembershipPage() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        page.tabBar.btnMusicAndShow.performClick();
        // Waits for at least two rows before looking up the sponsor card among the tab's pinned
        // items.
        MusicTestSupport.await(() -> page.podcastFragment.pagerAdapter != null && page.podcastFragment.pagerAdapter.listAdapter.getCount() > 1);
        PodcastFragment.PodcastPagerAdapter tab = page.podcastFragment.pagerAdapter;
        SponsorCardHolder card = (SponsorCardHolder) tab.pinnedItems.stream().filter(i -> i instanceof SponsorCardHolder).findFirst().get();
        // getView with a null parent builds the card's view, and clicking it opens show 1002's
        // page.
        card.getView(page.getLayoutInflater(), null, 0).performClick();
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        assertEquals("1002", show.podcastId);
        // the link's membership address, until the show's own load puts the show's in its place
        String url = show.membershipUrl;
        assertTrue(url, url.startsWith("https://prod.demotunes.example/podcast/1002/membership") || url.equals("https://members.example/join?show=1002"));
    }

    @Test
    public void aShowLinkOpensTheTabbedShowPage() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // A link with an episodeId query opens the tabbed page PodcastShowFragment2, whereas the
        // bare show links in other tests open PodcastShowFragment.
        openLink(page, "https://www.demotunes.example/podcast/1002?episodeId=1002-ep1");
        PodcastShowFragment2 show = SettingsScreensTest.shown(page, PodcastShowFragment2.class);
        // A pager adapter on the view pager is the sign that the show has loaded.
        MusicTestSupport.await(() -> show.viewPager != null && show.viewPager.getAdapter() != null);
        assertEquals("Stories at Night", show.titleView.getText().toString());
        // Show 1002 loads with three feed items, and its page shows three tabs.
        assertEquals(3, show.feedItems.size());
        assertEquals(3, show.tabLayout.getTabCount());
    }

    @Test
    public void theTabbedShowPagesMoreEpisodesRowLoadsTheNextPage() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/1001?episodeId=1001-ep1");
        PodcastShowFragment2 show = SettingsScreensTest.shown(page, PodcastShowFragment2.class);
        MusicTestSupport.await(() -> show.viewPager != null && show.viewPager.getAdapter() != null);
        // Tab 1 shows the episodes fragment, which the pager adapter keeps as episodesFragment.
        show.tabLayout.getTabAt(1).select();
        PodcastShowFragment episodes = ((PodcastShowFragment2.PodcastPagerAdapter) show.viewPager.getAdapter()).episodesFragment;
        // the show page's first ten of the show's 12 episodes, then the "more episodes" row
        MusicTestSupport.await(() -> episodes.getView() != null && episodes.items.stream().anyMatch(i -> i instanceof MoreEpisodesItem));
        assertEquals(10, episodes.items.stream().filter(i -> i instanceof PodcastEpisode).count());
        ListView list = episodes.listView;
        int row = episodes.items.indexOf(episodes.items.stream().filter(i -> i instanceof MoreEpisodesItem).findFirst().get());
        // The position passed to performItemClick adds the list's header count, because adapter
        // indexes start after the headers; getView supplies the clicked view.
        list.performItemClick(episodes.adapter.getView(row, null, list), row + list.getHeaderViewsCount(), 0);
        // 12 episodes are the first page's 10 plus the 2 that the next page brings.
        MusicTestSupport.await(() -> episodes.items.stream().filter(i -> i instanceof PodcastEpisode).count() == 12);
        // reduce keeps the last episode, which must be the twelfth.
        PodcastEpisode last = (PodcastEpisode) episodes.items.stream().filter(i -> i instanceof PodcastEpisode).reduce((a, b) -> b).get();
        assertEquals("1001-ep12", last.getGuid());
    }

    @Test
    public void anEpisodesDownloadStartsOnceTheStoragePermissionIsGiven() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/1001");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof PodcastEpisode));
        PodcastEpisode episode = (PodcastEpisode) show.items.stream().filter(i -> i instanceof PodcastEpisode).findFirst().get();
        // Binding the row sets episode.holder, whose buttons the steps below click.
        show.adapter.getView(show.items.indexOf(episode), null, show.listView);
        // the download button asks first; OK asks the system for the storage permission (code 6)
        episode.holder.downloadButton.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_dialog_yes).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(page).getLastRequestedPermission();
        assertEquals(6, asked.requestCode);
        // the user allows it: the system grants it and answers the page
        org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions(asked.requestedPermissions);
        // Two grant results of 0, the platform's granted value, one for each requested permission.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        // After the grant, the episode is recorded in the message store, its playback URL becomes
        // the page's downloadingUrl, and the row shows its progress view.
        assertTrue(page.getMessageStore().containsDownloadEpisode(episode.showId, episode.episodeId));
        assertEquals(episode.playbackUrl, page.downloadingUrl);
        assertEquals(android.view.View.VISIBLE, episode.holder.downloadProgressView.getVisibility());
    }

    @Test
    public void theTabbedShowPagesSponsorButtonOpensItsMembershipPageAndItsFollowerCountItsFollowers() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Subscribes to show 1002 on the backend first, so the follower list has an entry; the
        // unsubscribe at the end undoes this, since the after-hook does not.
        call("api/subscribePodcasts", "{\"mbId\":\"1002\"}");
        openLink(page, "https://www.demotunes.example/podcast/1002?episodeId=1002-ep1");
        PodcastShowFragment2 show = SettingsScreensTest.shown(page, PodcastShowFragment2.class);
        MusicTestSupport.await(() -> show.viewPager != null && show.viewPager.getAdapter() != null);
        show.sponsorButton.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        android.webkit.WebView web = sheet.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.wv_dialog);
        // The sheet's WebView loads the show's membership URL with a traceParams query appended.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://members.example/join?show=1002&traceParams="));
        sheet.dismiss();

        show.followerCountView.performClick();
        // Waits until the followers fragment has items; its only item class is ArtistItem.
        VectorFragment followers = MusicTestSupport.shown(page, VectorFragment.class, f -> !f.items.isEmpty());
        assertEquals(java.util.Collections.singletonList(ArtistItem.class), MailboxAndUserScreensTest.classes(followers.items));
        call("api/unsubscribePodcasts", "{\"mbId\":\"1002\"}");
    }

    @Test
    public void theTabbedShowPagesFollowButtonFollowsTheShowThenUnfollowsIt() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/1002?episodeId=1002-ep1");
        PodcastShowFragment2 show = SettingsScreensTest.shown(page, PodcastShowFragment2.class);
        MusicTestSupport.await(() -> show.viewPager != null && show.viewPager.getAdapter() != null);
        android.widget.TextView followText = show.followButton.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.follow_text);
        assertEquals("Follow", followText.getText().toString());
        show.followButton.performClick();
        // The label changes to Following at the click itself, before any server round trip; the
        // wait then checks both the backend's following list and the local repository.
        assertEquals("Following", followText.getText().toString());
        MusicTestSupport.await(() -> call("api/getMyFollowingPodcasts", null).contains("\"1002\"")
                && PodcastRepository.get(page).isFollowed("1002"));
        show.followButton.performClick();
        // A second click reverts the label at once, and the wait checks that both the server and
        // the repository have dropped the show.
        assertEquals("Follow", followText.getText().toString());
        MusicTestSupport.await(() -> !call("api/getMyFollowingPodcasts", null).contains("\"1002\"")
                && !PodcastRepository.get(page).isFollowed("1002"));
    }

    @Test
    public void aShowWithoutAnMbIdFollowedThenUnfollowedLeavesNoStoredShow() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/9999?episodeId=9999-ep1");
        PodcastShowFragment2 show = SettingsScreensTest.shown(page, PodcastShowFragment2.class);
        MusicTestSupport.await(() -> show.viewPager != null && show.viewPager.getAdapter() != null);
        // the page of a show the server does not list (its answer has no mbId) is followed, then unfollowed
        show.followButton.performClick();
        // Counts rows in the saved-podcast table whose PODCAST_ID equals noId's value; following
        // adds exactly one such row, and unfollowing removes it.
        android.database.sqlite.SQLiteDatabase db = lanmevia.mb32.utils.MessageStore.getInstance(page).getWritableDatabase();
        String[] noId = {""};
        MusicTestSupport.await(() -> android.database.DatabaseUtils.queryNumEntries(db, "tableSavedPODCAST", "PODCAST_ID=?", noId) == 1);
        show.followButton.performClick();
        MusicTestSupport.await(() -> android.database.DatabaseUtils.queryNumEntries(db, "tableSavedPODCAST", "PODCAST_ID=?", noId) == 0);
    }

    @Test
    public void aShowsEpisodesPlayAndShowTheirCommentsAndTheShowIsFollowedThenUnfollowed() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // Enables episode comments in the config, which the after-hook resets.
        AdConfig.getInstance().setShowEpisodeComment(true);
        // Seeds a comment on episode 1003-ep1 on the backend before the page loads, so it appears
        // on the comments page.
        call("api/socialFeed", "{\"action\":\"comment\",\"objectId\":\"1003-ep1\",\"message\":\"What a twist\"}");
        openLink(page, "https://www.demotunes.example/podcast/1003");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        // The wait ends only when all three of the show's episodes are listed.
        MusicTestSupport.await(() -> show.items != null && show.items.stream().filter(i -> i instanceof PodcastEpisode).count() == 3);
        PodcastEpisode episode = (PodcastEpisode) show.items.stream().filter(i -> i instanceof PodcastEpisode).findFirst().get();
        assertEquals("1003-ep1", episode.getGuid());
        assertEquals("Learn English Slowly", episode.showTitle);

        ListView list = show.listView;
        int row = show.items.indexOf(episode);
        // Resets the play type first, so the assertion after the click proves that the click set
        // it to SINGLE_MUSIC.
        page.lastWindowPlayType = ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_UNDEFINED;
        list.performItemClick(show.adapter.getView(row, null, list), row + list.getHeaderViewsCount(), 0);
        assertEquals(ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, page.lastWindowPlayType);

        ShowHeaderItem header = (ShowHeaderItem) show.items.stream().filter(i -> i instanceof ShowHeaderItem).findFirst().get();
        // Binding the header row sets header.binding, which gives access to its follow button.
        show.adapter.getView(show.items.indexOf(header), null, list);
        header.binding.followButton.performClick();
        // Following is checked on the server, and each click waits for the server to reflect it
        // before the next click.
        MusicTestSupport.await(() -> call("api/getMyFollowingPodcasts", null).contains("\"1003\""));
        header.binding.followButton.performClick();
        MusicTestSupport.await(() -> !call("api/getMyFollowingPodcasts", null).contains("\"1003\""));

        // Opening the comments sets page.episodeCommentsFragment, whose items load asynchronously.
        episode.holder.commentButton.performClick();
        MusicTestSupport.await(() -> page.episodeCommentsFragment != null
                && page.episodeCommentsFragment.items.stream().anyMatch(i -> i instanceof SocialCommentItem));
        SocialCommentItem comment = (SocialCommentItem) page.episodeCommentsFragment.items.stream()
                .filter(i -> i instanceof SocialCommentItem).findFirst().get();
        assertEquals("What a twist", comment.message);

        // a signed-in user's comment from the episode page's comment box joins the list
        PreferenceCache.putBoolean(page, "isemaillogin", true);
        EpisodeHeader.getInstance().inputBackground.performClick();
        CommentFieldManager field = CommentFieldManager.getInstance();
        field.mEditText.setText("Loved it");
        field.mSendButton.performClick();
        MusicTestSupport.await(() -> page.episodeCommentsFragment.items.stream()
                .anyMatch(i -> i instanceof SocialCommentItem && "Loved it".equals(((SocialCommentItem) i).message)));
    }

    @Test
    public void theUsersOwnEpisodeCommentIsDeletedFromItsMenu() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        AdConfig.getInstance().setShowEpisodeComment(true);
        // Seeds the comment to be deleted on the backend for episode 1001-ep1.
        call("api/socialFeed", "{\"action\":\"comment\",\"objectId\":\"1001-ep1\",\"message\":\"Too long\"}");
        openLink(page, "https://www.demotunes.example/podcast/1001");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof PodcastEpisode));
        PodcastEpisode episode = (PodcastEpisode) show.items.stream().filter(i -> i instanceof PodcastEpisode).findFirst().get();
        show.adapter.getView(show.items.indexOf(episode), null, show.listView);
        episode.holder.commentButton.performClick();
        MusicTestSupport.await(() -> page.episodeCommentsFragment != null
                && page.episodeCommentsFragment.items.stream().anyMatch(i -> i instanceof SocialCommentItem));
        EpisodeCommentsFragment comments = page.episodeCommentsFragment;
        SocialCommentItem mine = (SocialCommentItem) comments.items.stream().filter(i -> i instanceof SocialCommentItem).findFirst().get();

        // a long press on the comment's row opens its menu: delete, then yes
        ListView list = comments.listView;
        // The list is measured and laid out at 1080×1920 so that it has child views, which
        // showContextMenuForChild needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row's position is the header count plus the item's index; getChildAt takes that
        // position minus the first visible one.
        int row = list.getHeaderViewsCount() + comments.items.indexOf(mine);
        assertTrue(list.showContextMenuForChild(list.getChildAt(row - list.getFirstVisiblePosition())));
        android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListAdapter entries = menu.getListView().getAdapter();
        // Finds the Delete entry's index by its title rather than assuming its place in the menu.
        int delete = 0;
        while (!"Delete".equals(String.valueOf(((android.view.MenuItem) entries.getItem(delete)).getTitle()))) delete++;
        org.robolectric.Shadows.shadowOf(menu).clickOnItem(delete);
        // The confirmation dialog's yes button completes the deletion.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_dialog_yes).performClick();
        // Checks that the comment is gone both from the local list and from the backend's comment
        // query for the episode.
        MusicTestSupport.await(() -> !comments.items.contains(mine));
        MusicTestSupport.await(() -> !call("api/socialFeed?action=queryObjectComments&objectId=1001-ep1", null).contains("Too long"));
    }

    @Test
    public void theScreenTurnsWhileAnEpisodesCommentsPageIsOpen() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        AdConfig.getInstance().setShowEpisodeComment(true);
        page.tabBar.btnMusicAndShow.performClick();
        openLink(page, "https://www.demotunes.example/podcast/1002");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof PodcastEpisode));
        PodcastEpisode episode = (PodcastEpisode) show.items.stream().filter(i -> i instanceof PodcastEpisode).findFirst().get();
        show.adapter.getView(show.items.indexOf(episode), null, show.listView);
        episode.holder.commentButton.performClick();
        SettingsScreensTest.shown(page, EpisodeCommentsFragment.class);

        // the page is made again, with the pages it showed, and opens on the last tab as at each start
        MainPage turned = MusicTestSupport.running.recreate().get();
        SettingsScreensTest.shown(turned, PodcastFragment.class);
    }

    @Test
    public void anEpisodesSaveButtonKeepsIt() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/1003");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof PodcastEpisode));
        PodcastEpisode episode = (PodcastEpisode) show.items.stream().filter(i -> i instanceof PodcastEpisode).findFirst().get();
        show.adapter.getView(show.items.indexOf(episode), null, show.listView);
        episode.holder.saveButton.performClick();
        // After the click, the button's tag is Boolean.TRUE, and the message store reports the
        // episode saved under its show and episode ids.
        assertEquals(Boolean.TRUE, episode.holder.saveButton.getTag());
        assertTrue(lanmevia.mb32.utils.MessageStore.getInstance(page).isEpisodeSaved(episode.showId, episode.episodeId));
    }
}
