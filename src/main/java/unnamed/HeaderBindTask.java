/*
 * Runnable that builds and shows a tooltip anchored to the follow button of a ShowHeaderItem view
 * holder, using the holder's context and the fixed text "Click to follow the show!". The caller's
 * Function1 is stored on the built tooltip unchanged. A second Function1 created here records the
 * "showFollowPodcastHint" event and saves "hasshowfollowpodcasthint" as true in PreferenceCache.
 */
package unnamed;

import it.sephiroth.android.library.xtooltip.Tooltip;
import kotlin.jvm.functions.Function1;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * 在关注按钮下方显示“关注节目”的提示气泡。
 */
public final class HeaderBindTask implements Runnable {
    public final ShowHeaderItem.ViewHolder mHolder;
    public final Function1 onDismissListener;

    /**
     * 启动后的动作在这里定义。
     */
    @Override
    public final void run() {
        // The anonymous Function1 below reads the context through this local.
        ShowHeaderItem.ViewHolder mHolder = this.mHolder;
        Tooltip.b builder = new Tooltip.b(mHolder.context);
        builder.a(mHolder.binding.followButton, 0, 10);
        builder.c = "Click to follow the show!";
        builder.k = true;
        builder.h = true;
        builder.d(R.style.ToolTipAltStyle);
        builder.b(new TooltipAction(6));
        Tooltip buildAndShowTooltipOnLayoutPass = builder.c();
        buildAndShowTooltipOnLayoutPass.M = onDismissListener;
        buildAndShowTooltipOnLayoutPass.L = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                // 记录提示已经显示过
                MixerBoxUtils.trackEvent(mHolder.context, "showFollowPodcastHint", null);
                PreferenceCache.putBoolean(mHolder.context, "hasshowfollowpodcasthint", true);
                return null;
            }
        };
        buildAndShowTooltipOnLayoutPass.e(mHolder.binding.followButton, Tooltip.c.BOTTOM);
    }

    /**
     * Both references are kept as given; run() needs a holder whose context and follow button are
     * already set.
     */
    public HeaderBindTask(ShowHeaderItem.ViewHolder mHolder, Function1 onDismissListener) {
        this.mHolder = mHolder;
        this.onDismissListener = onDismissListener;
    }
}
