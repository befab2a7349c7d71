/*
 * Pairs a Context with a ViewGroup container as an AdLoader.NativeAdHolder, keeping both in final
 * fields set once.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ContainerContextHolder implements AdLoader.NativeAdHolder {
    public final ViewGroup container;
    public final Context context;

    public ContainerContextHolder(Context context, ViewGroup container) {
        this.container = container;
        this.context = context;
    }
}
