package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The data binding of listitem_simple_divider (missing own class, written in the form of
 * ThinDividerBinding, its thin twin): the settings page includes it between its rows.
 */
public abstract class SimpleDividerBinding extends ViewDataBinding {

    public SimpleDividerBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
