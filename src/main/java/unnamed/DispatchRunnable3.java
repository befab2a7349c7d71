/*
 * Runnable with three untyped payload slots that runs one of three jobs chosen by kind: kind 2
 * calls a JavaScript trigger in a web view, kind 3 rewrites the stored order of a playlist's
 * songs, and any other kind shows a toast and then requests an MB ID code. Each branch casts raw,
 * raw2 and raw3 to its own types, so whoever creates it must pass payloads matching the kind, in
 * that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.Toast;

import com.synelix.commonlib.init.ACPSWebView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONObject;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object raw;
    public final Object raw2;
    public final Object raw3;

    public DispatchRunnable3(int kind, Object raw, Object raw2, Object raw3) {
        this.kind = kind;
        this.raw = raw;
        this.raw2 = raw2;
        this.raw3 = raw3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2: {
                WebView webView = (ACPSWebView) this.raw;
                String key = (String) this.raw2;
                JSONObject info = (JSONObject) this.raw3;
                int state = ACPSWebView.STATE_IDLE;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(info, "$info");
                try {
                    // quote turns key into an escaped JavaScript string literal and info is
                    // inserted as its JSON text, so key a with info {"x":1} gives
                    // didPerformActionByTrigger("a", {"x":1}); any exception is printed and
                    // otherwise ignored.
                    webView.loadUrl("javascript:didPerformActionByTrigger(" + JSONObject.quote(key) + ", " + info + ')');
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                MainPage page = (MainPage) this.raw;
                String playlistId = (String) this.raw2;
                ArrayList songs = (ArrayList) this.raw3;
                int mode = MainPage.pageMode;
                MessageStore store = page.getMessageStore();
                // Write each song's position in the list into its ORDERS column
                int index = songs.size();
                // The loop walks from the last song to the first, and ORDERS is size - index - 1,
                // so with three songs the last one gets 0 and the first gets 2.
                while (--index >= 0) {
                    SQLiteDatabase database = store.database;
                    Cursor cursor = database.rawQuery("SELECT * FROM tableSong WHERE PID=? AND YT_ID=? AND _ID=" + ((SongItem) songs.get(index)).songId,
                            new String[]{String.valueOf(playlistId), String.valueOf(((SongItem) songs.get(index)).youtubeId)});
                    // Only songs with a row matching playlist, YouTube id and song id are updated,
                    // by the _ID read from column 0; unmatched songs are skipped, and the cursor
                    // is closed in both cases.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        ContentValues values = new ContentValues();
                        values.put("ORDERS", String.valueOf((songs.size() - index) - 1));
                        database.update("tableSong", values, "_ID=" + cursor.getString(0), null);
                    }
                    cursor.close();
                }
                return;
            }
            default: {
                MbIdAccountPickerActivity activity = (MbIdAccountPickerActivity) this.raw;
                String msg = (String) this.raw2;
                String email = (String) this.raw3;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(msg, "$msg");
                Intrinsics.checkNotNullParameter(email, "$email");
                // Duration 0 is Toast.LENGTH_SHORT; the message is shown before the code request
                // for the given email starts.
                Toast.makeText(activity, msg, 0).show();
                LoginRequests.requestMbIdCode(activity, email, "MbIdAccountPickerActivity", "mbid", activity);
                return;
            }
        }
    }
}
