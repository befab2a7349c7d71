/*
 * Builds a dialog from the review questionnaire layout. It keeps references to five numbered
 * checkboxes, an extra checkbox and a text field, and wires its two buttons to handlers that
 * receive this object. The constructor builds and styles the dialog but does not show it.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

public final class ReviewQuestionnaireDialog {
    /**
     * Slot i holds the view for checkbox_(i+1). The array size 5 must match the length of the ID
     * array and the loop bound in the constructor.
     */
    public final CheckBox[] checkBoxes = new CheckBox[5];
    public EditText commentField;
    public final MainPage activity;
    public final Dialog dialog;
    public CheckBox otherCheckBox;
    public boolean submitted;

    public ReviewQuestionnaireDialog(MainPage activity) {
        this.submitted = false;
        this.activity = activity;
        this.dialog = new Dialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_review_questionnaire, null);
        int[] checkboxIds = {R.id.checkbox_1, R.id.checkbox_2, R.id.checkbox_3, R.id.checkbox_4, R.id.checkbox_5};
        for (int i = 0; i < 5; i++) {
            this.checkBoxes[i] = dialogView.findViewById(checkboxIds[i]);
        }
        this.otherCheckBox = dialogView.findViewById(R.id.checkbox_other);
        this.commentField = dialogView.findViewById(R.id.edit_text);
        View noButton = dialogView.findViewById(R.id.btn_dialog_no);
        View yesButton = dialogView.findViewById(R.id.btn_dialog_yes);
        noButton.setOnClickListener(new ClickHandler3(this, 21));
        yesButton.setOnClickListener(new ClickDispatcher4(this, 17));
        // The content view is set first, and only then is the dialog's window given its
        // background.
        this.dialog.setContentView(dialogView);
        Window dialogWindow = this.dialog.getWindow();
        UiHelpers.setWindowBackgroundColor(0, dialogWindow);
    }
}
