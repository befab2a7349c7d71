/*
 * Implements many callback and factory interfaces in one class; the kind value fixed at
 * construction selects which branch each method takes. convert builds dependency-container
 * components by kind. Its default branch creates the shared ListenerRegistry on first use under a
 * class lock and wraps it with every registered Listener in a ComponentGroup. apply either maps a
 * work-info list element by element or turns a Throwable into a lock-timeout
 * SynchronizationException. The remaining methods forward to library factories for extractor
 * arrays, bundle restoration, completion callbacks, a five-value ID3 check and a seek
 * notification.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class TypeSwitchDelegate implements LockManager.Transform, ListenerSet.Event, JsonParser.ValueReader, DependencyFactory,
        androidx.core.util.Predicate, Function, com.applovin.exoplayer2.e.l, FeatureManager.Callback, g_2.a, Bundleable.Creator,
        ExtractorsFactory, Id3Decoder.FramePredicate, TextInputLayout.f {

    /**
     * Branch selector read by each switching method; every method knows only its own values and
     * sends all others to its default branch.
     */
    public final int kind;

    public TypeSwitchDelegate(int kind_) {
        this.kind = kind_;
    }


    /**
     * kind 0 returns ExecutorsRegistrar.a.get() cast to ScheduledExecutorService, kind 1 delegates
     * to TransportRegistrar with the container, and any other kind builds a ComponentGroup.
     */
    @Override
    public Object convert(DependencyContainer container) {
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return TransportRegistrar.a(container);
            default:
                Set<Listener> listeners = container.getAllOf(Listener.class);

                // The instance is read without the lock and then again inside it, so threads that
                // both saw null do not each create a registry.
                ListenerRegistry registry = ListenerRegistry.instance;
                if (registry == null) {
                    synchronized (ListenerRegistry.class) {
                        registry = ListenerRegistry.instance;
                        if (registry == null) {
                            registry = new ListenerRegistry();
                            ListenerRegistry.instance = registry;
                        }
                    }
                }
                return new ComponentGroup(listeners, registry);
        }
    }

    @Override
    public Object readJson(JsonReader in) throws IOException {
        return JsonParser.parse(in);
    }

    @Override
    public boolean test(Object obj) {
        String videoId = (String) obj;
        return false;
    }

    /**
     * kind 1 maps each WorkSpec.WorkInfoPojo through its a() into a new list and returns null for
     * a null list; any other kind expects a Throwable and always throws.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                List<WorkSpec.WorkInfoPojo> list = (List<WorkSpec.WorkInfoPojo>) obj;
                TypeSwitchDelegate workInfoMapper = WorkSpec.u;
                ArrayList arrayList;
                if (list != null) {
                    arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    for (WorkSpec.WorkInfoPojo workInfoPojo : list) {
                        arrayList.add(workInfoPojo.a());
                    }
                } else {
                    arrayList = null;
                }
                return arrayList;
            default:
                Throwable th = (Throwable) obj;
                StoreEncoding encoding = LockManager.holder;
                // The incoming Throwable becomes the cause, so the original failure stays in the
                // stack trace.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
        }
    }

    /**
     * Passes all five arguments unchanged to Id3Decoder.a.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    /**
     * The argument must be a Player.Listener, or the cast throws before onSeekProcessed is called.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onSeekProcessed();
    }

    /**
     * kind 19 takes its array from FlvExtractor.a(); any other kind takes it from
     * OggExtractor.a().
     */
    @Override
    public Extractor[] createExtractors() {
        switch (kind) {
            case 19:
                Extractor[] extractors = FlvExtractor.a();
                return extractors;
            default:
                return OggExtractor.a();
        }
    }

    /**
     * Forwards the completion flag to one target by kind: 10 and 11 each have their own, and all
     * others go to InstrumentManager.c.
     */
    @Override
    public void onCompleted(boolean z) {
        switch (kind) {
            case 10:
                FacebookSdk.e(z);
                return;
            case 11:
                AppEventsManager$start$1.f(z);
                return;
            default:
                InstrumentManager.c(z);
                return;
        }
    }

    /**
     * Chooses among three extractor factories: kind 5, kind 6, or any other kind.
     */
    @Override
    public h_2[] createExtractors_2() {
        switch (kind) {
            case 5:
                return com.applovin.exoplayer2.e.a.a.e();
            case 6:
                return com.applovin.exoplayer2.e.g.e.e();
            default:
                return com.applovin.exoplayer2.e.i.w.b();
        }
    }

    /**
     * Restores an object from the Bundle with the factory for kind 2, 3, 4 or 8; any other kind
     * uses the last factory.
     */
    @Override
    public g_2 fromBundle_2(Bundle bundle) {
        switch (kind) {
            case 2:
                return com.applovin.exoplayer2.ab.c.b(bundle);
            case 3:
                return com.applovin.exoplayer2.an.a.b(bundle);
            case 4:
                return com.applovin.exoplayer2.ba.b(bundle);
            case 8:
                return com.applovin.exoplayer2.h.ad.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i.b(bundle);
        }
    }

    /**
     * For every kind, hands this delegate, the URI and the map to ExtractorUtils.createExtractors.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (kind) {
            case 19:
                return ExtractorUtils.createExtractors(this, uri, map);

            default:
                return ExtractorUtils.createExtractors(this, uri, map);
        }
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        switch (kind) {
            case 5:
                return ExtractorsProvider.createExtractors(this, uri, map);
            case 6:
                return ExtractorsProvider.createExtractors(this, uri, map);
            default:
                return ExtractorsProvider.createExtractors(this, uri, map);
        }
    }

    /**
     * Restores a Bundleable by kind: 14 playback exception, 15 request metadata, 16 percentage
     * rating, 18 timeline, 22 color info, and any other kind video size.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 14:
                return ExoPlaybackException.a(bundle);
            case 15:
                return MediaItem.RequestMetadata.a(bundle);
            case 16:
                return PercentageRating.b(bundle);
            case 18:
                return Timeline.a(bundle);
            case 22:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

}
