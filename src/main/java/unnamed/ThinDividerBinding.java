/*
 * Abstract data-binding base that passes its root view and binding component to ViewDataBinding
 * with zero local fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThinDividerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThinDividerBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
