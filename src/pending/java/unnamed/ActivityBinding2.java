/*
 * A data binding for a layout that has no bound expressions and only tracks a dirty flag. The
 * constructor maps the single root view, clears its tag and registers itself under the dataBinding
 * tag. It then calls j(), which marks the binding dirty and requests a rebind through m().
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ActivityBinding2 extends ActivityBinding
{
    public long dirtyFlags = -1L;
    @NonNull
    public final View boundView;

    public ActivityBinding2(@Nullable DataBindingComponent component, @NonNull View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private ActivityBinding2(DataBindingComponent component, View view, Object[] bindings)
    {
        super(view, component);
        boundView = (View) bindings[0];
        boundView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void d()
    {
        synchronized (this)
        {
            // There is nothing to apply, so executing the bindings only clears the dirty flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h()
    {
        synchronized (this)
        {
            // Reports pending work until d() clears the flag that j() set.
            if (dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        m();
    }
}
