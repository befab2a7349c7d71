package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * A one-line hint shown in a small bubble just above an on-screen target (x, y is the target's
 * left/bottom edge in window pixels, width and height its size), e.g. the music recognition
 * button's promotion. At most one bubble is up at a time; isShowing tells the popup queue
 * (PopupDialogManager) to wait while it is.
 */
public final class HintBubble {
    private static WeakReference<PopupWindow> current;

    private HintBubble() {
    }

    public static boolean isShowing() {
        PopupWindow window = current == null ? null : current.get();
        return window != null && window.isShowing();
    }

    /** dismissOnTouch: a tap anywhere (inside or outside the bubble) closes it. */
    public static void show(Context context, String text, int x, int y, int width, int height, boolean dismissOnTouch) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || isShowing()) {
            return;
        }
        View root = ((Activity) context).getWindow().getDecorView();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        int padding = MixerBoxUtils.dpToPx(context, 12);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setBackgroundColor(0xE6333333);
        final PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(dismissOnTouch);
        window.setFocusable(false);
        if (dismissOnTouch) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The bubble's right edge lines up with the target's right edge, its bottom with the
        // target's top.
        int left = Math.max(0, x + width - textView.getMeasuredWidth());
        int top = Math.max(0, y - height - textView.getMeasuredHeight());
        window.showAtLocation(root, Gravity.NO_GRAVITY, left, top);
        current = new WeakReference<>(window);
    }
}
