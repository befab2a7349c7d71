package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
    @Bindable
    public boolean visible;

    public abstract void updateViews();

    public AbstractViewBinding(Object obj, View view) {
        super(view, 0, obj);
    }
}
