/*
 * When run, it either begins an animated reveal, if C is set and the view is attached to a window,
 * or makes the view visible at once and notifies listeners.
 */
package unnamed;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class ShowcaseDisplayTask implements Runnable {
    public final MaterialShowcaseView showcaseView;

    public ShowcaseDisplayTask(MaterialShowcaseView materialShowcaseView) {
        this.showcaseView = materialShowcaseView;
    }

    @Override
    public final void run() {
        boolean isVisible = this.showcaseView.isAttachedToWindow();
        if (this.showcaseView.C && isVisible) {
            // 4 is View.INVISIBLE, which hides the view before the animate-in call starts from the
            // target's point.
            this.showcaseView.setVisibility(4);
            this.showcaseView.B.animateIn(this.showcaseView, ((ViewTargetAdapter) this.showcaseView.h).getPoint(), this.showcaseView.E, new uk.co.deanwild.materialshowcaseview.h(this.showcaseView));
            return;
        }
        // 0 is View.VISIBLE. Listeners are notified only on this path, not on the animated one.
        this.showcaseView.setVisibility(0);
        if (this.showcaseView.H != null) {
            for (ShowcaseListener showcaseListener : (ArrayList<ShowcaseListener>) this.showcaseView.H) {
                showcaseListener.onDisplayed();
            }
        }
    }
}
