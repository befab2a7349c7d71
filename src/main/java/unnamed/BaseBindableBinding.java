/*
 * Abstract data-binding base with a public bindable isEnabled flag; it passes 0 to ViewDataBinding
 * as its count of observed local fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class BaseBindableBinding extends ViewDataBinding {

    @Bindable
    public boolean isEnabled;

    public BaseBindableBinding(Object bindingComponent, View parent) {
        super(bindingComponent, parent, 0);
    }

    abstract public void refreshBindings();
}
