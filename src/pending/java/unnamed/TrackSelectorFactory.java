/*
 * One object serves two separate callbacks, chosen by constructor. With a track selector and its
 * parameters it works as a track-info factory that delegates to DefaultTrackSelector.e. With a
 * config cache and a fetch result it works as a task continuation. The fields are typed Object and
 * cast back in each method, so each method only works for the constructor it pairs with.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class TrackSelectorFactory
        implements com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory,
                   com.google.android.gms.tasks.SuccessContinuation {
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public TrackSelectorFactory(ConfigCache target, ConfigFetchResult argument) {
        this.target = target;
        // The cache constructor always sets flag to true, so then() always stores the result for
        // objects built this way.
        this.flag = true;
        this.argument = argument;
    }

    public TrackSelectorFactory(DefaultTrackSelector target, DefaultTrackSelector.Parameters argument, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public List create(int index,
            com.google.android.exoplayer2.source.TrackGroup trackGroup,
            int[] supportedTrackIndices) {
        return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.e(
                (com.google.android.exoplayer2.trackselection.DefaultTrackSelector) target,
                (com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) argument,
                flag, index, trackGroup, supportedTrackIndices);
    }

    /**
     * Ignores the incoming task result. When flag is set, it stores a completed task holding
     * result in the cache while holding the cache's monitor. It then returns a new completed task
     * with the same result.
     */
    @Override
    public Task then(Object ignored) {
        ConfigCache cache = (ConfigCache) target;
        boolean store = flag;
        ConfigFetchResult result = (ConfigFetchResult) argument;
        Void unusedResult = (Void) ignored;
        java.util.HashMap instances = ConfigCache.instances;
        if (store) {
            synchronized (cache) {
                cache.cachedTask = com.google.android.gms.tasks.Tasks.forResult(result);
            }
        } else {
            cache.getClass();
        }
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }
}
