/*
 * Loads a Lottie composition from the named asset when called. With composition caching on, the
 * key passed is "asset_" plus the name, so "intro.json" becomes "asset_intro.json"; otherwise the
 * key passed is null.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieAssetLoader implements Callable {
    public final LottieAnimationView view;
    public final String assetName;

    @Override
    public final Object call() {
        if (view.cacheComposition) {
            Context context = view.getContext();
            HashMap taskCache = CompositionFactory.taskCache;
            return CompositionFactory.fromAsset(context, assetName, "asset_" + assetName);
        } else {
            return CompositionFactory.fromAsset(view.getContext(), assetName, null);
        }
    }

    public LottieAssetLoader(LottieAnimationView view, String assetName) {
        this.view = view;
        this.assetName = assetName;
    }
}
