package unnamed;

import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.List;

public final class AdViewUtils {
    /**
     * Returns t93.g whatever provider is passed; the provider argument is not read.
     */
    public static List getAdViews(AdViewProvider adViewProvider) {
        rh1.b emptyIterator = rh1.d;
        return t93.g;
    }
}
