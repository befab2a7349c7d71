package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native ad container of a bottom list dialog, with the context that loads ads into it. */
public final class BottomListAdHolder implements DialogFactory.NativeAdHolder {
    public final Context context;
    public final ViewGroup container;

    public BottomListAdHolder(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
