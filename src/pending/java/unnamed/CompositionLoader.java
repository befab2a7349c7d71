/*
 * Callable that loads a Lottie composition from a raw resource, using the context of the view it
 * was built with.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {

    public final LottieAnimationView view;
    public final int rawRes;

    public CompositionLoader(LottieAnimationView view, int rawRes) {
        this.view = view;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        LottieAnimationView view = this.view;
        boolean cacheHit = view.l;
        int rawFileId = this.rawRes;

        // When the view's field l is false, pass null as the key; otherwise pass the key that
        // rawResCacheKey derives from the resource id and context.
        if (!cacheHit) {
            return CompositionFactory.fromRawRes(rawFileId, view.getContext(), (String) null);
        }
        Context context = view.getContext();
        String key = CompositionFactory.rawResCacheKey(rawFileId, context);
        return CompositionFactory.fromRawRes(rawFileId, context, key);
    }
}
