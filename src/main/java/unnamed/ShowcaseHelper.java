package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The main page's queue of one-time showcase hints (MainPage.showcaseHelper): hints are added to
 * showcaseViews, start() shows the first, and each one shows the next when it is dismissed.
 */
public final class ShowcaseHelper {
    public final Activity activity;
    /** The colours the hints take; null keeps the showcase's own. */
    public ColorPalette config;
    public final ArrayList<MaterialShowcaseView> showcaseViews = new ArrayList<>();
    public boolean showing = false;

    public ShowcaseHelper(Activity activity) {
        this.activity = activity;
    }

    /** Shows the next queued hint unless one is on screen already. */
    public void start() {
        if (showing || showcaseViews.isEmpty() || activity.isFinishing()) {
            return;
        }
        MaterialShowcaseView view = showcaseViews.remove(0);
        view.H.add(new ShowcaseListener() {
            @Override
            public void onDisplayed() {
            }

            @Override
            public void onDismissed() {
                showing = false;
                start();
            }
        });
        showing = true;
        view.k(activity);
    }
}
