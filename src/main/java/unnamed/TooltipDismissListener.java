/*
 * Kotlin Function1 callback stored on the podcast hint tooltip; the untyped invoke casts its
 * argument to Tooltip and delegates. It logs showClickShowHint and sets the
 * hasshowclickpodcasthint preference, which the adapter checks before posting the tooltip again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import it.sephiroth.android.library.xtooltip.Tooltip;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class TooltipDismissListener implements Function1<Object, Object> {
        public final TooltipRunnable runnable;

        @Override
        public final Object invoke(Object o) {
            this.invoke((Tooltip)o);
            return null;
        }

        public void invoke(Tooltip it) {
            MixerBoxUtils.trackEvent(runnable.adapter.context, "showClickShowHint", null);
            PreferenceCache.putBoolean(runnable.adapter.context, "hasshowclickpodcasthint", true);
        }

        public TooltipDismissListener(TooltipRunnable runnable) {
            this.runnable = runnable;
        }

    }
