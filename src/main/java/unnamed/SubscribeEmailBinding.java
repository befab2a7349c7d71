/*
 * Keeps direct references to the subscribe-email screen's nine views so the fragment can reach
 * each one without looking it up again. getRoot returns the ConstraintLayout, as ViewBinding
 * requires.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_subscribe_email (missing own binding, written in the form of the
 * present ones; SubscribeEmailFragment binds it by hand and passes the views in this order).
 */
public final class SubscribeEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView editTextHint;
    @NonNull
    public final TextView editTextHint2;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSubContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYesBtn;

    public SubscribeEmailBinding(@NonNull ConstraintLayout root, @NonNull EditText editText, @NonNull TextView editTextHint,
            @NonNull TextView editTextHint2, @NonNull ImageView iv, @NonNull TextView tvContent,
            @NonNull TextView tvSubContent, @NonNull TextView tvTitle, @NonNull TextView tvYesBtn) {
        this.root = root;
        this.editText = editText;
        this.editTextHint = editTextHint;
        this.editTextHint2 = editTextHint2;
        this.iv = iv;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
        this.tvTitle = tvTitle;
        this.tvYesBtn = tvYesBtn;
    }

    /**
     * Returns the same layout object the constructor received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
