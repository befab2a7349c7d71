/*
 * Abstract data-binding base that passes zero as the local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingBase extends ViewDataBinding {

    public ViewDataBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
