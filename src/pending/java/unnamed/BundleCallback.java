/*
 * Forwards each received Bundle to the analytics logger as an event, with two empty string
 * arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BundleCallback implements BundleListener {

    @NonNull
    public final Analytics2 analytics;

    public BundleCallback(@NonNull Analytics2 analytics2) {
        this.analytics = analytics2;
    }

    @Override
    public final void onBundle(@Nullable Bundle bundle) {
        this.analytics.logEvent("", "", bundle);
    }
}
