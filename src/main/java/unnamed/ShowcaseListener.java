package unnamed;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The onboarding tour's hook on a showcase view: the tour only needs to know that the showcase
 * appeared and that it went away.
 */
public abstract class ShowcaseListener implements IShowcaseListener {
    public abstract void onDisplayed();

    public abstract void onDismissed();

    @Override
    public final void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
        onDisplayed();
    }

    @Override
    public final void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
        onDismissed();
    }
}
