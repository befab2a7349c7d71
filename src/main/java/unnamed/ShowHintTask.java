/*
 * Builds a tooltip anchored to the follow button of the header's current view holder and shows it
 * below that button. The shown callback logs showFollowPodcastHint and stores
 * hasshowfollowpodcasthint as true. The hidden callback runs next, which may be null.
 */
package unnamed;

import android.content.Context;

import it.sephiroth.android.library.xtooltip.Tooltip;

import kotlin.Unit;

import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Shows the one-time "follow the show" hint below a show header's follow button; when it is
 * closed the next hint (the first episode's "click to play") runs.
 */
public final class ShowHintTask implements Runnable {
    public final ShowHeaderItem header;
    public final Runnable next;

    public ShowHintTask(ShowHeaderItem header, Runnable next) {
        this.header = header;
        this.next = next;
    }

    @Override
    public void run() {
        ShowHeaderItem.ViewHolder holder = header.viewHolder;
        // viewHolder is set only after getView has run. Before that the task returns at once, and
        // next is not run either.
        if (holder == null) return;
        final Context context = holder.context;
        Tooltip.b builder = new Tooltip.b(context);
        builder.a(holder.anchorView, 0, 10);
        builder.c = "Click to follow the show!";
        builder.k = true;
        builder.h = true;
        builder.d(R.style.ToolTipAltStyle);
        Tooltip tooltip = builder.c();
        tooltip.L = shown -> {
            MixerBoxUtils.trackEvent(context, "showFollowPodcastHint", null);
            PreferenceCache.putBoolean(context, "hasshowfollowpodcasthint", true);
            return Unit.INSTANCE;
        };
        tooltip.M = hidden -> {
            if (next != null) next.run();
            return Unit.INSTANCE;
        };
        tooltip.e(holder.anchorView, Tooltip.c.BOTTOM);
    }
}
