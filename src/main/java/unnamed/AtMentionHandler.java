/*
 * Completes the onboarding email field when a suggestion is picked. The picked string replaces
 * whatever follows the first "@", or goes after a new "@" when the text has none. The handler then
 * records the new text length and closes the popup.
 */
package unnamed;

import android.text.Editable;
import android.widget.PopupWindow;

import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class AtMentionHandler implements kotlin.jvm.functions.Function1 {
    public final OnBoardingActivity activity;

    @Override
    public final Object invoke(Object o) {
        String u = (String) o;
        OnBoardingActivity activity = this.activity;
        String str = activity.binding.emailInput.getText().toString();
        int ati = str.length();
        // An empty field is left unchanged, and the popup stays open.
        if (ati != 0) {
            // The text length marks "no @ found" for the search below.
            ati = str.length();
            String selectedStr = u;
            for (int i = 0; i < str.length(); ++i) {
                String sChar = String.valueOf(str.charAt(i));
                if (sChar.equals("@")) {
                    ati = i;
                    break;
                }
            }
            activity.trackEmailAutoCompletePopup("click");
            if (ati == str.length()) {
                selectedStr = TextColorHelper.concat("@", u);
            } else {
                Editable text = activity.binding.emailInput.getText();
                text.delete(ati + 1, str.length());
            }
            activity.binding.emailInput.append(selectedStr);
            activity.selectedState = activity.binding.emailInput.getText().toString().length();
            PopupWindow pw = activity.autoCompletePopup;
            if (pw != null) {
                pw.dismiss();
            }
        }

        return null;
    }

    public AtMentionHandler(OnBoardingActivity activity) {
        this.activity = activity;
    }
}
