package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    @Bindable
    public boolean enabled;

import androidx.viewpager.widget.ViewPager;

/**
 * The abstract binding of the main page's tabs layout: the pager view and the enabled variable
 * (true picks the small tab height). The base binding passes 0 as the count of local field
 * observers.
 */
public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;

    public PagerBinding(Object obj, View v, ViewPager pager) {
        super(obj, v, 0);
    @Bindable
    public boolean enabled;

    public PagerBinding(Object bindingComponent, View root, ViewPager pager) {
        super(bindingComponent, root, 0);
        this.pager = pager;
    }

    public abstract void refreshBindings();
}
