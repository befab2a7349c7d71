package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base binding of fragment_faq_submenu (missing generated class, written in the form
 * of the present bases from its implementation ScrollListBinding and its caller FaqArticleFragment):
 * smallLayout picks the small tab bar height for the page's bottom spacer.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @Bindable
    public boolean smallLayout;

    public BaseDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void clearSmallLayout();
}
