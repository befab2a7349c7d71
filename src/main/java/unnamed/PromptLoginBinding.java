/*
 * Inflates dialog_prompt_login and looks up its thirteen child views by id. inflate works in three
 * steps: inflate the layout, look up each id in a fixed order, then cast and pass the results to
 * the constructor by index. If any lookup gives nothing, no binding is built. The constructor only
 * stores the views, so a caller holding views already can build one directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Holds the views of dialog_prompt_login, the login prompt's setting layout with its five list
 * rows (missing own binding, written in the form of the present ones). inflate either returns all
 * views or throws, naming the first required view that is missing.
 */
public final class PromptLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView listText1;
    @NonNull
    public final TextView listText2;
    @NonNull
    public final TextView listText3;
    @NonNull
    public final TextView listText4;
    @NonNull
    public final TextView listText5;
    @NonNull
    public final TextView emailTitleText;
    @NonNull
    public final TextView notSupportText;
    @NonNull
    public final Button noButton;
    @NonNull
    public final Button yesButton;

    public PromptLoginBinding(@NonNull ConstraintLayout root, @NonNull EditText emailInput, @NonNull TextView closeText,
            @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView listText1,
            @NonNull TextView listText2, @NonNull TextView listText3, @NonNull TextView listText4,
            @NonNull TextView listText5, @NonNull TextView emailTitleText, @NonNull TextView notSupportText,
            @NonNull Button noButton, @NonNull Button yesButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.closeText = closeText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.listText1 = listText1;
        this.listText2 = listText2;
        this.listText3 = listText3;
        this.listText4 = listText4;
        this.listText5 = listText5;
        this.emailTitleText = emailTitleText;
        this.notSupportText = notSupportText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @NonNull
    public static PromptLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters.
        View view = inflater.inflate(R.layout.dialog_prompt_login, parent, false);
        // The order of ids is the order of the indexes below: 0 is the EditText, 1 to 10 the
        // TextViews, 11 and 12 the Buttons. Moving an id without moving its index hands a view to
        // the wrong field, or throws ClassCastException when the types differ.
        int[] ids = {R.id.et_email, R.id.tv_close, R.id.tv_title, R.id.tv_content, R.id.tv_list_1, R.id.tv_list_2,
                R.id.tv_list_3, R.id.tv_list_4, R.id.tv_list_5, R.id.tv_email_title, R.id.not_support,
                R.id.tv_no_btn, R.id.tv_yes_btn};
        // The array has one slot per id, so views[i] always belongs to ids[i].
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.a(ids[i], view);
            // The loop stops at the first id that gives null, so later ids are never looked up.
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name, so the message names the
                // exact view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new PromptLoginBinding((ConstraintLayout) view, (EditText) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9], (TextView) views[10], (Button) views[11], (Button) views[12]);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root, the view the caller places in its dialog.
        return root;
    }
}
