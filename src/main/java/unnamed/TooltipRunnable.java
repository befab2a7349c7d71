/*
 * Shows the podcast click hint as a tooltip, posted by MixedGridAdapter after a qualifying podcast
 * row is bound. It builds the tooltip from the adapter's context with the text "Check out the
 * show!" and ToolTipAltStyle, attaches a TooltipDismissListener that records the hint as shown,
 * and shows it below the anchor row view.
 */
package unnamed;

import android.view.View;

import it.sephiroth.android.library.xtooltip.Tooltip;

import mb32r.musica.gratis.music.player.free.download.R;

public final class TooltipRunnable implements Runnable {
        public final MixedGridAdapter adapter;
        public final View anchor;

        @Override
        public final void run() {
            Tooltip.b builder = new Tooltip.b(adapter.context);
            builder.a(anchor, 0, 0);
            builder.c = "Check out the show!";
            builder.k = true;
            builder.h = true;
            builder.d(R.style.ToolTipAltStyle);
            builder.b(new TooltipAction(6));
            Tooltip tooltip = builder.c();
            tooltip.L = new TooltipDismissListener(this);
            tooltip.e(anchor, Tooltip.c.BOTTOM);
        }

        public TooltipRunnable(MixedGridAdapter adapter, View anchor) {
            this.adapter = adapter;
            this.anchor = anchor;
        }

    }
