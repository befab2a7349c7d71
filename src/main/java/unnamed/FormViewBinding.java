/*
 * Holds a form's ConstraintLayout root together with its button, text field, image and progress
 * bar, each handed in by the caller rather than looked up here. The root is private and reachable
 * only through getRoot, while the four child views are public final fields.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormViewBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public FormViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull EditText editText, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
