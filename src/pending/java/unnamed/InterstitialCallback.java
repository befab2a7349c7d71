package unnamed;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class serves several callback interfaces. Each method casts arg1 and arg2 to its own types
 * and only invoke reads kind, so an instance works only through the interface it was built for.
 */
public final class InterstitialCallback implements com.applovin.exoplayer2.l.p.a, FileDownloadTask.Callback, SyncGuard.CriticalSection, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, InterstitialDialog.CountdownListener, ThrowingFunction {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void onCountdownFinished() {
        // Showing is checked again when the countdown ends, and nothing is shown if it is no
        // longer allowed.
        final InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.arg1;
        String str = (String) this.arg2;
        if (interstitialAdManager.canShowInterstitial(str)) {
            interstitialAdManager.interstitialController.show();
        }
    }

    @Override
    public final Object apply(final Object o) throws Throwable {
        final ArrayList list = (ArrayList) this.arg1;
        final String s = (String) this.arg2;
        final SingleSource source = (SingleSource) o;
        final MessageStore store = MessageStore.instance;
        // getClass() on null throws NullPointerException, so a null source fails here.
        source.getClass();
        Observable observable;
        if (source instanceof FusibleToObservable) {
            observable = ((FusibleToObservable) source).fuseToObservable();
        } else {
            observable = new SingleToObservable<>(source);
        }
        MessageMapper mapper = new MessageMapper(9, list, s);
        observable.getClass();
        int bufferSize = Flowable.BUFFER_SIZE;
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable messageMapper;
        // A scalar observable is mapped directly, skipping the flat-map; a null scalar gives an
        // empty observable.
        if (observable instanceof ScalarSupplier) {
            Object value = ((ScalarSupplier) observable).get();
            messageMapper = value == null ? ObservableEmpty.INSTANCE : new ScalarXMapObservable<>(mapper, value);
        } else {
            messageMapper = new ObservableFlatMap<>(observable, mapper, bufferSize);
        }
        return messageMapper;
    }

    @Override
    public final Object execute() {
        EventUploader m = (EventUploader) this.arg1;
        Map tagMap = (Map) this.arg2;
        m.getClass();
        // Each value must be an Integer count and each key a String tag, or the cast throws
        // ClassCastException.
        for (Map.Entry tag : (Set<Map.Entry>) tagMap.entrySet()) {
            m.eventStore.recordDroppedEvent(((Integer) tag.getValue()).intValue(), MessageType.Reason.INVALID_PAYLOD, (String) tag.getKey());
        }
        return null;
    }

    public InterstitialCallback(final int kind, final Object arg1, final Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final List create(int groupIndex, TrackGroup trackGroup, int[] rawTrackIndices) {
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.arg1, (int[]) this.arg2, groupIndex, trackGroup, rawTrackIndices);
    }

    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        final Object arg2 = this.arg2;
        // arg3 holds arg1 and is the first argument in every branch; arg2 is the second.
        final Object arg3 = this.arg1;
        // Every kind other than 0, 1, 4 and 5, including 2 and 3, takes the default branch and
        // needs a MediaLoadData in arg2.
        switch (kind) {
            case 0: {
                com.applovin.exoplayer2.a.a.k((com.applovin.exoplayer2.a.b.a)arg3, (com.applovin.exoplayer2.am)arg2, (com.applovin.exoplayer2.a.b)o);
                return;
            }
            case 1: {
                com.applovin.exoplayer2.a.a.h0((com.applovin.exoplayer2.a.b.a)arg3, (com.applovin.exoplayer2.h.m)arg2, (com.applovin.exoplayer2.a.b)o);
                return;
            }
            case 4: {
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime)arg3, (String)arg2, (AnalyticsListener)o);
                return;
            }
            case 5: {
                DefaultAnalyticsCollector.Q((AnalyticsListener.EventTime)arg3, (Exception)arg2, (AnalyticsListener)o);
                return;
            }
            default: {
                DefaultAnalyticsCollector.C((AnalyticsListener.EventTime)arg3, (MediaLoadData)arg2, (AnalyticsListener)o);
            }
        }
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler)this.arg1, (Model)this.arg2, file);
    }
}
