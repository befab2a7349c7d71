package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The post editor's own select-image button: the picked picture shows in the editor and goes up with the post. */
@RunWith(RobolectricTestRunner.class)
public class PostEditorSelectImageTest {

    @After
    public void forgetTheSettings() {
        AdConfig.save(null);
    }

    @Test
    public void aPicturePickedInThePostEditorShowsThereAndThePostCarriesIt() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // the podcast page's channel, which the user owns: nothing in the built app fills these lists (README, screens)
        page.subscribedChannelIds.add("podcast:1001");
        page.ownedChannelIds.add("podcast:1001");
        PodcastScreensTest.openLink(page, "https://www.demotunes.example/podcast/1001");
        PodcastShowFragment show = SettingsScreensTest.shown(page, PodcastShowFragment.class);
        MusicTestSupport.await(() -> show.items != null && show.items.stream().anyMatch(i -> i instanceof FeedPostFragment));
        FeedPostFragment row = (FeedPostFragment) show.items.stream().filter(i -> i instanceof FeedPostFragment).findFirst().get();
        show.adapter.getView(show.items.indexOf(row), null, show.listView).performClick();
        WidgetUpdater editor = MusicTestSupport.shown(page, WidgetUpdater.class, f -> f.getView() != null);
        View selectImage = editor.rootView.findViewById(R.id.select_image);
        assertEquals(View.VISIBLE, selectImage.getVisibility());
        selectImage.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // the system's picker answers with the media documents' image 42, a JPEG file
        File picture = new File(page.getFilesDir(), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PodcastPagePostImageTest.MediaImages.path = picture.getPath();
        Robolectric.setupContentProvider(PodcastPagePostImageTest.MediaImages.class, "media");
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = "com.android.providers.media.documents";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        Intent picked = new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A42"));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, picked);

        assertEquals(Collections.singletonList(picture.getPath()), editor.imageItems);
        MusicTestSupport.await(() -> editor.mediaItemView != null
                && editor.mediaItemView.findViewById(R.id.iv_uploaded_image).getVisibility() == View.VISIBLE);

        editor.rootView.findViewById(R.id.post_button).performClick();
        MusicTestSupport.await(() -> !editor.isAdded());
        JSONObject post = backend.Screens2Routes.current.posts.values().stream().reduce((a, b) -> b).get();
        JSONObject image = post.getJSONArray("attachments").getJSONObject(0);
        assertEquals(40, image.getInt("width"));
        assertEquals(30, image.getInt("height"));
    }
}
