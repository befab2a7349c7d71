/*
 * Streams a successful response body to an mp3 file under MusicPlayer/Podcast. It then writes the
 * file's path into a download table and a saved-episode table through the page's MessageStore
 * database, and logs an analytics event. The finally block releases one latch count per request,
 * even when writing the file or a database call throws.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.PodcastItem;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

import org.json.JSONObject;

/**
 * OkHttp callback that writes one podcast episode to a file, records it in the download and
 * saved-episode tables, and counts down EpisodeDownloadSync.latch whether the request succeeds or
 * fails.
 */
public final class PodcastDownloadCallback implements Callback {
    public final PodcastItem item;
    public final MainPage page;

    public PodcastDownloadCallback(MainPage page, PodcastItem item) {
        this.page = page;
        this.item = item;
    }

    /**
     * An unsuccessful status, an I/O error while copying or a database exception each still reach
     * the finally block below.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
        // A non-success status closes the response and writes no file and no rows.
        if (!response.isSuccessful()) {
            response.close();
            return;
        }
        Source source = response.body().source();
        File filePath = Environment.getExternalStorageDirectory();

        // From API 30 the app-specific external files directory replaces the shared external
        // storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            filePath = page.getExternalFilesDir("");
        }

        File dir = new File(filePath.getAbsolutePath() + "/MusicPlayer/Podcast/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String title = item.getEpisodeName();
        // Keeps only ASCII letters, digits, underscore and hyphen, then cuts to 15 characters; for
        // example, "Ep. 12: Hello World!" becomes "Ep12HelloWorld", 14 characters, kept whole.
        title = title.replaceAll("[^a-zA-Z0-9_-]", "");
        if (title.length() >= 15) {
            title = title.substring(0, 15);
        }

        // The episode id prefix keeps file names apart when two titles clean to the same text.
        File file = new File(dir, item.getEpisodeId() + "_" + title + ".mp3");
        Sink sink = Okio.sink(file);
        final BufferedSink bufferedSink = Okio.buffer(sink);

        Buffer buffer = bufferedSink.buffer();
        // Reads at most 8 bytes per pass into the sink's buffer and emits them, until the source
        // returns -1 at end of stream.
        while (source.read(buffer, 8) != -1) {
            bufferedSink.emit();
        }

        bufferedSink.flush();
        bufferedSink.close();
        source.close();

        String source2 = file.getAbsolutePath();
        long epoch = System.currentTimeMillis();
        // Downloaded episodes expire after seven days
        long n = 7L * 24 * 60 * 60 * 1000;
        MessageStore downloadStore = page.getMessageStore();
        ContentValues downloadValues = new ContentValues();
        downloadValues.put("EPISODE_GUID", item.getGuid());
        downloadValues.put("EPISODE_SOURCE", source2);
        // The expiry is the download time plus 604,800,000 ms.
        downloadValues.put("EXPIRED_TIME", epoch + n);
        downloadValues.put("EPISODE_ID", item.getEpisodeId());
        downloadValues.put("MB_ID", item.getMbId());
        downloadStore.database.insert("tableDownloadEpisode", null, downloadValues);

        MessageStore savedPodcastDB = page.getMessageStore();
        int episodeId = item.getEpisodeId();
        String episodeName = item.getEpisodeName();
        String publisher = item.getPublisher();
        int episodeDuration = item.getDuration();
        String publishedAt = item.getPublishedAt();
        String episodeUrl = item.getDownloadUrl();
        String cover = item.getCover();
        String url = item.getDownloadUrl();
        String episodeShowId = item.getMbId();
        int isFromMb;
        if (item.isFromMb()) {
            isFromMb = 1;
        } else {
            isFromMb = 0;
        }
        String postId = item.getPostId();
        SQLiteDatabase sqLiteDatabase = savedPodcastDB.database;
        // The current row count becomes ORDERS, so an inserted episode goes after the existing
        // rows; an updated row also gets its ORDERS reset to that count.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM tableSavedEpisode", null);
        int n1 = cursor.getCount();
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("EPISODE_ID", episodeId);
        values.put("EPISODE_TITLE", episodeName);
        values.put("EPISODE_PUBLISHER", publisher);
        values.put("EPISODE_LEN", episodeDuration);
        values.put("EPISODE_PUBLISH_TIME", publishedAt);
        values.put("EPISODE_SOURCE", source2);
        values.put("ORDERS", n1);
        values.put("EPISODE_URL", episodeUrl);
        values.put("EPISODE_COVER", cover);
        values.put("ALLOW_DOWNLOAD", 1);
        values.put("EPISODE_DOWNLOAD_URL", url);
        values.put("EPISODE_SHOW_ID", episodeShowId);
        values.put("IS_FROM_MB", isFromMb);
        values.put("POST_ID", postId);
        values.put("IS_FAV", 1);
        // When isFromMb is set, rows match on both episode id and show id; otherwise they match on
        // the episode id alone.
        String whereClause = isFromMb != 0 ? "EPISODE_ID=? AND EPISODE_SHOW_ID=?" : "EPISODE_ID=?";
        String[] whereArgs = isFromMb != 0 ? new String[]{String.valueOf(episodeId), episodeShowId} : new String[]{String.valueOf(episodeId)};
        int n2 = sqLiteDatabase.update("tableSavedEpisode", values, whereClause, whereArgs);
        // If no row was updated, the values are inserted, replacing any row that conflicts on a
        // unique constraint.
        if (n2 == 0) {
            sqLiteDatabase.insertWithOnConflict("tableSavedEpisode", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        // Tracking failures are swallowed, so no exception leaves onResponse after the file and
        // rows are written.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("podcastId", item.getMbId());
            jsonObject.put("guid", item.getGuid());
            MixerBoxUtils.trackEvent(page, "EpisodeFileRequest", jsonObject);
        } catch (Exception ignored) {
        }

        } finally {
            EpisodeDownloadSync.latch.countDown();
        }
    }

    /**
     * A failed call also releases one latch count, so waiters are not left blocked on a request
     * that never produced a response.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        EpisodeDownloadSync.latch.countDown();
    }
}
