/*
 * Data binding for a layout with one bound view and no variables. A single dirty bit tracks
 * whether a rebind is pending, and executing the bindings only clears that bit.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ViewBindingImpl
    extends ThinDividerBinding
{
    @NonNull public final View boundView;

    /**
     * Starts with all bits set, so the binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ViewBindingImpl
        (@Nullable final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        super(root, bindingComponent);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.boundView = (View) bindings[0];
        this.boundView.setTag(null);

        // Storing the binding under the dataBinding tag lets it be looked up from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    };

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
