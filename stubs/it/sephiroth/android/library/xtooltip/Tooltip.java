// Stand-in for the xtooltip library's Tooltip (it.sephiroth.android.library.xtooltip, served from
// JCenter/JitPack only, which can't be reached here), with the shrunk member names the app calls:
// Builder b (a(anchor, x, y), text c, maxWidth e, flags h/k, d(style), b(closePolicy), c() builds),
// gravity enum c, show e(anchor, gravity), hide a(), onShown L / onHidden M. It shows the text in a
// plain PopupWindow below, above or beside the anchor.
package it.sephiroth.android.library.xtooltip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public class Tooltip {
    public final Context context;
    public final CharSequence text;
    public final int maxWidth;
    public final int offsetX;
    public final int offsetY;
    /** Called with this tooltip when it is shown. */
    public Function1 L;
    /** Called with this tooltip when it is hidden. */
    public Function1 M;
    public final Handler h = new Handler(Looper.getMainLooper());
    public Runnable I;
    public Runnable J;
    public ValueAnimator x;
    private PopupWindow popup;

    Tooltip(b builder) {
        this.context = builder.context;
        this.text = builder.c;
        this.maxWidth = builder.e;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
    }

    /** Shows the tooltip at the given side of the anchor. */
    @SuppressWarnings("unchecked")
    public void e(View anchor, c gravity) {
        TextView label = new TextView(context);
        label.setText(text);
        if (maxWidth > 0) label.setMaxWidth(maxWidth);
        label.setOnClickListener(v -> a());
        FrameLayout content = new FrameLayout(context);
        content.addView(label);
        popup = new PopupWindow(content, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            if (M != null) M.invoke(this);
        });
        if (anchor.getWindowToken() == null) return;
        if (gravity == c.BOTTOM) {
            popup.showAsDropDown(anchor, offsetX, offsetY);
        } else {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, at[0] + offsetX, at[1] + offsetY);
        }
        if (L != null) L.invoke(this);
    }

    /** Hides the tooltip. */
    public void a() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    /** Where the tooltip shows relative to its anchor. */
    public enum c {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** The view that holds a shown tooltip. */
    public static class TooltipViewContainer extends FrameLayout {
        public TooltipViewContainer(Context context) {
            super(context);
        }
    }

    /** Builder of a Tooltip. */
    public static class b {
        public final Context context;
        /** The text. */
        public CharSequence c;
        /** The maximum width in pixels (0: none). */
        public int e;
        /** Show an arrow. */
        public boolean h;
        /** Overlay the anchor. */
        public boolean k;
        int offsetX;
        int offsetY;
        int style;
        Object closePolicy;

        public b(Context context) {
            this.context = context;
        }

        /** The anchor and the offset from it. */
        public b a(View anchor, int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        /** The close policy. */
        public b b(Object closePolicy) {
            this.closePolicy = closePolicy;
            return this;
        }

        /** The style resource. */
        public b d(int style) {
            this.style = style;
            return this;
        }

        /** Builds the tooltip. */
        public Tooltip c() {
            return new Tooltip(this);
        }
    }
}
