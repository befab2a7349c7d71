/*
 * One object serves as a Volley listener, an ExoPlayer consumer, a predicate and a mapper chosen
 * by kind. Its apply turns a song query cursor into a list of SongItem, and its other callbacks
 * log a failed action response, signal that DRM keys loaded, or reject every string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import androidx.core.util.Predicate;

import com.android.volley.Response;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.SongDatabase;

public final class ConfigurableDispatcher implements Predicate, Consumer, Response.Listener, Callback2 {
    public final int kind;

    public ConfigurableDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Gives the target SDK level as a decimal string, or an empty string when the context has no
     * ApplicationInfo.
     */
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        // Only the exact body "send", quotes included, counts as success. Any other body,
        // including null, is joined to the failure prefix (stringPlus), and the result is discarded.
        if (str != null && Intrinsics.areEqual(str, "\"send\"")) {
            return;
        }
        Intrinsics.stringPlus("ActionLog fail, response = ", str);
    }

    /**
     * The argument must be an EventDispatcher; any other type throws ClassCastException at the
     * cast.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    public final void release() {
        NoOpHelper2.noOp();
    }

    /**
     * Always returns false, but a non-String argument still throws at the cast.
     */
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        String str = (String) obj;
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Every kind builds a song list.
        switch (this.kind) {
            default:
                // The current row is read before advancing, so the cursor must already sit on its
                // first row when passed in.
                Cursor cursor2 = (Cursor) obj;
                SongDatabase songDatabase = SongDatabase.instance;
                ArrayList arrayList2 = new ArrayList();
                // An empty cursor yields an empty list without reading any row.
                if (cursor2.getCount() < 1) {
                    return arrayList2;
                }
                int count = cursor2.getCount();
                for (int position = 0; position < count; position++) {
                    // Columns 1 and 5 are skipped, and column 8 becomes true only when it holds 1.
                    // The loop index serves as position, so three rows give positions 0, 1 and 2.
                    arrayList2.add(new SongItem(cursor2.getString(0), cursor2.getString(2), cursor2.getString(3), cursor2.getString(4), position, cursor2.getInt(6), cursor2.getString(7), cursor2.getInt(8) == 1));
                    cursor2.moveToNext();
                }
                return arrayList2;
        }
    }
}
