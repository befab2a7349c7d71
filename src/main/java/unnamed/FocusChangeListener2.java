/*
 * Reacts to focus changes for one of two hosts, chosen by kind. With kind 0 the target is a
 * ForceEmsDialogFragment, and gaining focus changes its dialog window's soft input mode. With any
 * other kind the target is an OnBoardingActivity, and gaining focus adjusts its continue button,
 * account picker icon and layout areas. Losing focus does nothing in either case.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the target given with kind 0 is not this
                // fragment type.
                DialogFragment fragment = (ForceEmsDialogFragment)target;

                if (hasFocus) {
                    fragment.getDialog().getWindow().setSoftInputMode(5);
                    break;
                } else {
                    return;
                }
            default:
                OnBoardingActivity activity = (OnBoardingActivity)target;

                if (hasFocus) {
                    // When the account picker type is changed, the continue button is relabelled
                    // with the continue-with-email string and disabled, and the picker icon's
                    // visibility is changed.
                    if (activity.loginConfig.getUISetting().getChangeAccountPickerType()) {
                        activity.binding.continueButton.setText(activity.getString(R.string.continue_with_email));
                        activity.binding.continueButton.setEnabled(false);
                        activity.binding.accountPickerIcon.setVisibility(4);
                    }

                    // Only when linearAutoComplete is set do the focused layout and the
                    // already-have-account area switch visibility.
                    if(activity.linearAutoComplete && activity.linearAutoComplete) {
                        activity.binding.focusedLayout.setVisibility(0);
                        activity.binding.alreadyHaveAccountArea.setVisibility(8);
                    }
                    break;
                } else {
                    break;
                }
        }

    }
}
