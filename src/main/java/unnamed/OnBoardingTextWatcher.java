/*
 * Watches the onboarding email field. Each edit hides the error text, enables the continue button
 * only for a valid trimmed email, and opens or closes the auto-complete popup.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class OnBoardingTextWatcher implements TextWatcher {
    public final OnBoardingActivity activity;

    public OnBoardingTextWatcher(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Validity is judged on the trimmed text, so leading or trailing spaces alone don't
        // disable the button.
        this.activity.binding.continueButton.setEnabled(EmailValidator.isValidEmail(editable.toString().trim()));
        if (this.activity.autoCompletePopup != null) {
            int length = this.activity.binding.emailInput.getText().toString().length();
            // Opens the popup when the text is longer than one character and ends in @. For
            // example, "a@" opens it but "@" alone does not, and a popup already showing is left
            // as is.
            if (length > 1 && "@".equals(this.activity.binding.emailInput.getText().toString().substring(this.activity.binding.emailInput.getText().toString().length() - 1)) && !this.activity.autoCompletePopup.isShowing()) {
                this.activity.trackEmailAutoCompletePopup("impression");
                this.activity.autoCompletePopup.showAsDropDown(this.activity.binding.emailInput, 0, 20);
            }
            // Also opens the popup when the text has become shorter than selectedState; unlike the
            // check above, this one runs even if the popup is already showing.
            if (this.activity.selectedState > length) {
                this.activity.trackEmailAutoCompletePopup("impression");
                this.activity.autoCompletePopup.showAsDropDown(this.activity.binding.emailInput, 0, 20);
            }
            // Empty text closes the popup, and because this runs last it overrides either open
            // above.
            if (length <= 0) {
                this.activity.autoCompletePopup.dismiss();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every change, before afterTextChanged, so a shown error disappears as soon as
        // the user edits.
        this.activity.binding.errorText.setVisibility(8);
    }
}
