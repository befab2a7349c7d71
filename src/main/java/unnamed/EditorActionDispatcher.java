package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * The keyboard actions of a form's text field, selected by kind. Written for the build from its
 * caller (ScrollToEpisodeTask kind 18; the first commit names it but does not hold it). Kind 1,
 * the onboarding's e-mail field: the keyboard's done or send action submits the e-mail with the
 * continue button, as EditorDoneListener does for the connect form.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // IME action 6 is "done", 4 "send"; the action is not reported as consumed.
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (kind == 1) {
            OnBoardingActivity activity = (OnBoardingActivity) target;
            if ((actionId == 6 || actionId == 4) && activity.binding != null && activity.binding.continueButton.isEnabled()) {
                activity.binding.continueButton.performClick();
            }
            return false;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
