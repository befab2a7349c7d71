/*
 * Base data-binding class that holds a bindable visible flag and leaves resetting it to each
 * subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
    @Bindable
    public boolean visible;

    public abstract void resetVisible();

    public AbstractViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
