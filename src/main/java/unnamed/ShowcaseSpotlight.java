package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import lanmevia.mb32.MainPage;

/**
 * The onboarding tour's spotlight step: one overlay at a time over the page with the step's text;
 * a tap hides it and runs the step's follow-up (the tour's next step).
 */
public final class ShowcaseSpotlight {
    public static ShowcaseSpotlight instance;

    /** The overlay shown now, or null. */
    public SpotlightView view;

    public final void show(MainPage page, View target, String text, Map<String, Object> extras, Runnable onHidden) {
        if (view != null && view.isShown()) {
            view.hide(false);
        }
        view = new SpotlightView(page, text, onHidden);
        ((ViewGroup) page.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The overlay: a dimmed layer with the text in the middle. */
    public static final class SpotlightView extends FrameLayout {
        private final Runnable onHidden;

        public SpotlightView(Context context, String text, Runnable onHidden) {
            super(context);
            this.onHidden = onHidden;
            setBackgroundColor(0xDD000000);
            TextView label = new TextView(context);
            label.setText(text);
            label.setTextColor(0xFFFFFFFF);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide(true);
                }
            });
        }

        /** Removes the overlay; only a tap (notify) runs the follow-up. */
        public void hide(boolean notify) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (notify && onHidden != null) {
                onHidden.run();
            }
        }
    }
}
