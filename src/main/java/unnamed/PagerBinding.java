/*
 * Abstract data-binding class for a layout that holds a ViewPager. The constructor passes zero
 * local observed fields to ViewDataBinding, and subclasses implement refreshBindings.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    @Bindable
    public boolean enabled;

    @NonNull
    public final ViewPager pager;

    public PagerBinding(Object obj, View v, ViewPager pager) {
        super(obj, v, 0);
        this.pager = pager;
    }

    public abstract void refreshBindings();
}
