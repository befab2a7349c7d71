/*
 * Binding of the thin divider layout, holding one view and no values: construction maps that view,
 * clears its tag and schedules a rebind, and executeBindings merely resets the dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated binding of listitem_simple_divider_thin (missing generated class, written in the form of the
 * present ones): the layout is one divider view with no bound values.
 */
public final class ListitemSimpleDividerThinBinding extends ThinDividerBinding {
    public long mDirtyFlags = -1;

    public ListitemSimpleDividerThinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListitemSimpleDividerThinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding id on the root is what lets
        // DataBindingUtil.getBinding return it from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit so a rebind stays pending until executeBindings zeroes
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
