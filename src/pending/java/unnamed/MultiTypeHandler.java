package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.SurfaceView;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.util.Predicate;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;
import java.util.Map;

import lanmevia.mb32.utils.MessageStore;

// One shared callback object; kind selects which behaviour a method uses.
public final class MultiTypeHandler implements DoubleFunction, Predicate, g_2.a, com.applovin.exoplayer2.e.l,
        FeatureManager.Callback, EventStore.Function, Bundleable.Creator, ListenerSet.Event, Consumer,
        ExtractorsFactory, DebugViewProvider, JsonParser.ObjectReader, UriFilter {

    public final int kind;

    public MultiTypeHandler(int type) {
        kind = type;
    }
    /**
     * Sign-symmetric curve: the magnitude is mapped, then the input's sign is put back. Dividing
     * by 0.9478... equals multiplying by 1.055, and dividing by 0.0773994 equals multiplying by
     * 12.92. Example: 0.001 is under the threshold, giving 0.001 * 12.92 = 0.01292. -0.5 gives
     * (0.74915 - 0.05213) / 0.94787 = 0.73535, returned as -0.73535.
     */
    @Override
    public final double f(double currentValue) {
        ColorSpaces colorSpaces = ColorSpaces.a;
        double magnitude;
        if (currentValue < 0.0) {
            magnitude = -currentValue;
        } else {
            magnitude = currentValue;
        }
        double divisor;
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        return Math.copySign(magnitude / divisor, currentValue);
    }

    @Override
    public final void accept(Object runnable) {
        ((DrmSessionEventListener.EventDispatcher) runnable).drmKeysRemoved();
    }

    public final h_2[] a(Uri uri, Map map) {
        return ExtractorsProvider.createExtractors(this, uri, map);
    }

    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return SurfaceViewHelper.createSurfaceView(width, height);
    }

    /**
     * Rejects every input.
     */
    @Override
    public final boolean test(Object uri) {
        return false;
    }

    /**
     * Any kind other than 8 or 9 goes to InstrumentManager.
     */
    @Override
    public final void onCompleted(boolean value) {
        switch (kind) {
            case 8:{
                FacebookSdk.g(value);
            } return;
            case 9:{
                AppEventsManager$start$1.a(value);
            } return;
            default:{
                InstrumentManager.b(value);
            } return;
        }
    }

    /**
     * Reads an object with "filename" and Base64 "contents" and skips any other key. A repeated
     * key keeps its last value.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        String str = null;
        byte[] bl2 = null;
        JsonConfig config = JsonParser.DEFAULT;
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "filename": {
                    str = reader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                }
                case "contents": {
                    byte[] bl;
                    // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    if ((bl2 = bl = Base64.decode(reader.nextString(), 2)) != null) break;
                    throw new NullPointerException("Null contents");
                }
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Names every missing field at once, e.g. "Missing required properties: filename
        // contents".
        String str2 = "";
        if (str == null) {
            str2 = str2 + " filename";
        }
        if (bl2 == null) {
            str2 = str2 + " contents";
        }
        if (!str2.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + str2);
        }
        return new FileEntry(str, bl2);
    }

    /**
     * Kind 6 selects one factory; every other kind gets the other.
     */
    @Override
    public final h_2[] createExtractors_2() {
        switch (kind) {
            case 6:{
                return com.applovin.exoplayer2.e.g.g.g();
            }
        }
        return com.applovin.exoplayer2.e.j.a.d();
    }
    /**
     * Kinds 2, 3 and 4 each have their own creator; any other kind uses the last one.
     */
    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        switch (kind){
            case 2:{
                return com.applovin.exoplayer2.ab.e.b(bundle);
            }
            case 3:{
                return com.applovin.exoplayer2.an.e.b(bundle);
            }
            case 4:{
                return com.applovin.exoplayer2.b.d.b(bundle);
            }
            default:{
                return com.applovin.exoplayer2.ba.a.b(bundle);
            }
        }
    }

    /**
     * Kind 11 advances the cursor and reports whether a row was reached. Other kinds only check
     * that rows exist and leave the position unchanged.
     */
    @Override
    public final Object apply(Object cursor) {
        switch (kind){
            case 11: {
                return ((Cursor) cursor).moveToNext();
            }
            default:{
                Cursor cursor2 = (Cursor)cursor;
                MessageStore messageStore = MessageStore.instance;
                return cursor2.getCount() > 0;
            }
        }
    }

    /**
     * Kind 17 yields Matroska extractors; every other kind yields AC-3 extractors.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (kind){
            case 17:{
                return MatroskaExtractor.a();
            }
            default:{
                return Ac3Extractor.a();
            }
        }
    }

    /**
     * Kinds 12, 13 and 15 have their own creators; every other kind builds a TrackGroup.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (kind){
            case 12:{
                return MediaMetadata.a(bundle);
            }
            case 13:{
                return new PlaybackException(bundle);
            }
            case 15:{
                return Timeline.Period.a(bundle);
            }
        }
        return TrackGroup.a(bundle);
    }

    @Override
    public final void invoke(Object player) {
        ((Player.Listener) player).onRenderedFirstFrame();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (kind) {
            case 17:{
                return ExtractorUtils.createExtractors(this, uri, map);
            }
            default:{
                return ExtractorUtils.createExtractors(this, uri, map);
            }
        }
    }
}
