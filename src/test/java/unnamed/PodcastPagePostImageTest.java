/*
 * Robolectric tests drive a podcast show page against the local backend: each starts the backend,
 * makes the user a member of show 1001, opens the show's link, waits for the show's new-post row
 * and taps its picture or song button. The picture test answers the page's permission request,
 * then answers the system picker with a document URI that the nested provider resolves to a JPEG
 * written to disk. It then checks the post editor's channel, image path and decoded size, and the
 * size stored with the sent post. The song test searches the song picker and checks that the
 * editor receives the chosen song.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A picture or a song for a post on a podcast page: the media permission, the pickers, the post editor. */
@RunWith(RobolectricTestRunner.class)
public class PodcastPagePostImageTest {

    /** The system's media store: image 42 is the file at path. */
    public static final class MediaImages extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query hands it back as the single
         * value of the one row it returns.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns, and only a first selection
            // argument of "42" gets a row; any other id yields an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("42".equals(args[0])) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a JPEG type, whatever it names.
            return "image/jpeg";
        }

        /**
         * Writes do nothing here: insert returns no URI, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void forgetTheSettings() {
        // Runs after each test: saves a null config and empties the backend's member list, so the
        // next test does not start as a member of show 1001.
        AdConfig.save(null);
        backend.Screens2Routes.current.memberOf.clear();
    }

    @Test
    public void aPicturePickedForAPodcastPagesPostOpensThePostEditorOnceThePermissionIsGivenAndThePostCarriesIt() throws Exception {
        // the user is a member of show 1001: the server's user info (getMyInfo) lists it with its page's channel
        backend.LocalBackend.start();
        backend.Screens2Routes.current.memberOf.add("1001");
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/podcast/1001");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        // The show's items load asynchronously; the wait ends once a FeedPostFragment row is
        // present, and the first such row is the one whose buttons are tapped.
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof FeedPostFragment));
        FeedPostFragment post = (FeedPostFragment) show.items.stream().filter(i -> i instanceof FeedPostFragment).findFirst().get();
        // getView binds a fresh view for the post row's position, so its image button can be
        // clicked without the list having been laid out.
        show.adapter.getView(show.items.indexOf(post), null, show.listView).findViewById(R.id.image_button).performClick();

        // the page asks for the media permission (code 1); the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        shadowOf(page.getApplication()).grantPermissions(asked.requestedPermissions);
        // Two grant results of 0, the platform's granted value, one for each requested permission.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        // Once the permission is granted, the page starts the picker for a result with request
        // code 1004, and the test keeps its intent to answer it.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1004, picker.requestCode);

        // the system's picker answers with the media documents' image 42, a JPEG file
        File picture = new File(page.getFilesDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×30 JPEG is written so that its size can be decoded later: the width of 40
            // is checked in the editor and the height of 30 in the stored attachment.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaImages.path = picture.getPath();
        // Registers MediaImages under the authority "media", with path already set.
        Robolectric.setupContentProvider(MediaImages.class, "media");
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = "com.android.providers.media.documents";
        // A resolve entry for the documents provider interface with the media documents authority
        // lets DocumentsContract recognise the picked URI as a document URI.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        // The encoded colon gives the document id image:42, and 42 is the only id MediaImages
        // answers.
        Intent picked = new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A42"));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, picked);

        WidgetUpdater editor = MusicTestSupport.shown(page, WidgetUpdater.class, f -> f.getView() != null);
        // The editor's channel is the show page's channel, built from show id 1001.
        assertEquals("podcast:1001", editor.channelId);
        assertEquals(Collections.singletonList(picture.getPath()), editor.imageItems);
        // allImages fills asynchronously after the file is decoded, so the test waits for its
        // single entry before reading the width.
        MusicTestSupport.await(() -> editor.allImages.size() == 1);
        assertEquals(40, editor.allImages.get(0).width);

        // posted: the picture goes up and the stored post carries it
        editor.rootView.findViewById(R.id.post_button).performClick();
        // The editor removes itself once the post is sent; reduce keeps the last stored post,
        // which is the one just sent.
        MusicTestSupport.await(() -> !editor.isAdded());
        org.json.JSONObject stored = backend.Screens2Routes.current.posts.values().stream().reduce((a, b) -> b).get();
        assertEquals(30, stored.getJSONArray("attachments").getJSONObject(0).getInt("height"));
    }

    @Test
    public void aSongSearchedAndPickedFromAPodcastPagesPostRowOpensThePostEditorWithIt() throws Exception {
        backend.LocalBackend.start();
        backend.Screens2Routes.current.memberOf.add("1001");
        MainPage page = MusicTestSupport.startMainPage();
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/podcast/1001");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof FeedPostFragment));
        FeedPostFragment post = (FeedPostFragment) show.items.stream().filter(i -> i instanceof FeedPostFragment).findFirst().get();
        // Same setup as the picture test, but the song button is tapped instead, and no permission
        // is asked before the picker opens.
        show.adapter.getView(show.items.indexOf(post), null, show.listView).findViewById(R.id.song_button).performClick();

        // the song picker: a typed query lists the songs found (those of "The Night Owls"), one is picked
        SelectSongDialog2 picker = MusicTestSupport.shown(page, SelectSongDialog2.class, d -> d.searchField != null);
        picker.searchField.setText("night");
        picker.searchButton.performClick();
        // The search is answered asynchronously, and two results are expected; index 1 is the
        // second song.
        MusicTestSupport.await(() -> picker.songList.getCount() == 2);
        assertEquals("Static Hearts", ((SongListItem) picker.songList.getItemAtPosition(1)).getSongItem().name);
        // performItemClick with a null view selects position 1, and OK then confirms that choice.
        picker.songList.performItemClick(null, 1, 0);
        picker.okButton.performClick();

        // the post editor opens for the page's channel with the picked song
        WidgetUpdater editor = MusicTestSupport.shown(page, WidgetUpdater.class, f -> f.getView() != null);
        assertEquals("podcast:1001", editor.channelId);
        assertEquals("Static Hearts", editor.songItem.name);
    }
}
