/*
 * View binding that holds a ConstraintLayout root and a TextView; the constructor stores both
 * views as given, and getRoot returns that same root to callers.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView text;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.text = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
