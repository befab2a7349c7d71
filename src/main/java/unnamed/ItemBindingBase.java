/*
 * Abstract ViewDataBinding with a bindable selected flag and an abstract refresh. It passes zero
 * as its local field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    @Bindable
    public boolean selected;

    public ItemBindingBase(Object object, View view) {
        super(object, view, 0);
    }

    public abstract void refresh();
}
