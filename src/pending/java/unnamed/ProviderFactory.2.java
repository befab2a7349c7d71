/*
 * One class that implements many single-method callback interfaces. The int mode chosen at
 * construction picks among implementations inside fromBundle_2, both no-argument extractor
 * factories, fromBundle and onCompleted. The Uri-taking extractor methods pass this instance to
 * their helpers. parse reads one JSON object into a BuildIdMapping, and getDeviceClass labels the
 * device from package manager features. The remaining members behave the same for any mode.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;

import androidx.core.util.Predicate;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.i.a_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ProviderFactory
implements Predicate, com.applovin.exoplayer2.e.l, g_2.a, DeviceClassProvider, ListenerSet.Event, Bundleable.Creator, ExtractorsFactory, ViewAnimatorUpdater.ViewUpdater, TaskCallbacks.Callback, TaskListener, TaskRunner.Task2, FeatureManager.Callback, JsonParser.ObjectParser
{
    // Selects which of the shared implementations a method uses.
    public final int mode;

    public ProviderFactory(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final g_2 fromBundle_2(final Bundle bundle) {
        // Modes 3 and 4 pick specific creators. Any other mode falls to the default; for example,
        // mode 7 uses com.applovin.exoplayer2.m.o.b.
        switch (this.mode) {
            default:
                return com.applovin.exoplayer2.m.o.b(bundle);
            case 3:
                return com.applovin.exoplayer2.h.a.a.b(bundle);
            case 4:
                return a_2.b(bundle);
        }
    }

    @Override
    public final Object parse(final JsonReader jsonReader) throws IOException {
        ReportEncoder encoder = JsonParser.ENCODER;
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        // Keys may arrive in any order. Unknown keys are skipped with skipValue, so nested values
        // do not break the loop. A repeated key overwrites its earlier value.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    continue;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    continue;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Builds a list of the absent names. For example, if arch and libraryName are missing, the
        // text becomes " arch libraryName" and the message reads "Missing required properties:
        // arch libraryName".
        String missing;
        if (arch == null) {
            missing = " arch";
        } else {
            missing = "";
        }
        if (libraryName == null) {
            missing = missing.concat(" libraryName");
        }
        if (buildId == null) {
            missing = StringHelper.concat(missing, " buildId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Reached only when all three strings were read.
        return new BuildIdMapping(arch, libraryName, buildId);
    }

    @Override
    public final h_2[] createExtractors_2() {
        final int mode = this.mode;
        // Only mode 1 selects the second extractor set; every other mode gets
        // com.applovin.exoplayer2.e.i.a.b.
        if (mode != 1) {
            return com.applovin.exoplayer2.e.i.a.b();
        }
        return com.applovin.exoplayer2.e.e.d.i();
    }
    
    @Override
    public final Extractor[] createExtractors() {
        // Mode 13 returns ExtractorUtils.emptyExtractors; any other mode uses PsExtractor.a.
        switch (this.mode) {
            default:
                return PsExtractor.a();
            case 13:
                return ExtractorUtils.emptyExtractors();
        }
    }
    
    @Override public final Bundleable fromBundle(final Bundle bundle) {
        // Modes 10, 11 and 12 map to HeartRating, Player.PositionInfo and Tracks.Group. Every
        // other mode maps to AdPlaybackState.AdGroup.
        switch (this.mode) {
            default:
                return AdPlaybackState.AdGroup.a(bundle);
            case 12:
                return Tracks.Group.a(bundle);
            case 11:
                return Player.PositionInfo.a(bundle);
            case 10:
                return HeartRating.b(bundle);
        }
    }
    
    @Override
    public final Extractor[] createExtractors(final Uri uri, final Map map) {
        // Both branches make the same call and pass this instance along with the uri and map.
        switch (this.mode) {
            default:
                return ExtractorUtils.createExtractors(this, uri, map);
            case 13:
                return ExtractorUtils.createExtractors(this, uri, map);
        }
    }
    
    @Override
    public final h_2[] a(final Uri uri, final Map map) {
        // Both branches make the same call, so mode does not change the result here.
        switch (this.mode) {
            default:
                return ExtractorsProvider.createExtractors(this, uri, map);
            case 1:
                return ExtractorsProvider.createExtractors(this, uri, map);
        }
    }
    
    /**
     * Checks features in a fixed order, and the first match wins. A device reporting both the
     * television and watch features is labelled "tv". The automotive feature is checked only on
     * API 23 and above, and the embedded feature only on API 26 and above. With no match, an empty
     * string is returned.
     */
    @Override public final String getDeviceClass(final Context context) {
        final int sdkInt = Build.VERSION.SDK_INT;
        String s;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            s = "tv";
        }
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            s = "watch";
        }
        else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            s = "auto";
        }
        else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            s = "embedded";
        }
        else {
            s = "";
        }
        return s;
    }
    
    @Override
    public final List getRegisteredComponents(final ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list without changes.
        return componentRegistrar.getComponents();
    }
    
    @Override public final void handleError(final Exception ex) {
    }
    
    @Override public final void handleEvent(final TaskHolder taskHolder) {
    }
    
    /**
     * Every listener receives onSeekProcessed, whatever the mode.
     */
    @Override public final void invoke(final Object o) {
        ((Player.Listener)o).onSeekProcessed();
    }
    
    @Override public final void onCompleted(final boolean enabled) {
        // Mode 6 goes to AppEventsManager$start$1.b; every other mode goes to
        // ActivityLifecycleTracker.d.
        switch (this.mode) {
            default:
                ActivityLifecycleTracker.d(enabled);
                return;
            case 6:
                AppEventsManager$start$1.b(enabled);
                return;
        }
    }
    
    /**
     * Rejects every object.
     */
    @Override public final boolean test(final Object o) {
        return false;
    }
    
    @Override public final void updateView(final View view, final ValueAnimator valueAnimator) {
        // Casting the Object to float unboxes a Float, so the animator must produce Float values,
        // for example from ValueAnimator.ofFloat. Any other type throws ClassCastException.
        view.setTranslationX((float)valueAnimator.getAnimatedValue());
    }
}
