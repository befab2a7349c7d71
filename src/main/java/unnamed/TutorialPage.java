package unnamed;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.InvitesGetPromoLinkResult;

/** The first-run tutorial that asks the user to share their promo link; counts the shares made. */
public class TutorialPage {
    public final MainPageV4Activity activity;
    public int shareCount;

    public TutorialPage(MainPageV4Activity activity) {
        this.activity = activity;
    }

    public static class FbShareCallback implements SimpleCallback {
        final TutorialPage tutorial;

        public FbShareCallback(TutorialPage tutorial) {
            this.tutorial = tutorial;
        }

        @Override
        public void run() {
            tutorial.shareCount++;
        }
    }

    public static class FbShareCallbackMessenger extends FbShareCallback {
        public FbShareCallbackMessenger(TutorialPage tutorial) {
            super(tutorial);
        }
    }

    /** The share failed: the link is shown so the user can copy it. */
    public static class fbShareErrorListener implements SimpleCallback {
        final TutorialPage tutorial;
        final InvitesGetPromoLinkResult result;

        public fbShareErrorListener(TutorialPage tutorial, InvitesGetPromoLinkResult result) {
            this.tutorial = tutorial;
            this.result = result;
        }

        @Override
        public void run() {
            SdkUtils.showMessage(tutorial.activity, tutorial.activity.getString(R.string.fennetia_message_share_failed) + " " + result.getLink());
        }
    }
}
