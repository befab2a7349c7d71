/*
 * Kotlin one-argument callback that takes a Tooltip. When invoked, it logs a podcast-search-hint
 * event for the main page and stores a preference flag marking the hint as shown. It returns null.
 */
package unnamed;

import it.sephiroth.android.library.xtooltip.Tooltip;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PodcastSearchHintCallback implements kotlin.jvm.functions.Function1 {

    public final MainPage page;

    public PodcastSearchHintCallback(MainPage mainPage) {
        this.page = mainPage;
    }

    @Override
    public final Object invoke(Object obj) {
        Tooltip tooltip = (Tooltip) obj;
        MainPage mainPage = this.page;
        MixerBoxUtils.trackEvent(mainPage, "showPodcastSearchBtnHint", null);
        PreferenceCache.putBoolean(mainPage, "hasshowsearchpodcasthint", true);
        return null;
    }
}
