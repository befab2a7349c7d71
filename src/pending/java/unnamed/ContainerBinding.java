/*
 * Data-binding base class that exposes the layout's FrameLayout as container; concrete subclasses
 * build on it to bind the actual layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A parent class for Container.
 */
public abstract class ContainerBinding extends ViewDataBinding {

    // Bindings
    @NonNull
    public final FrameLayout container;

    public ContainerBinding(Object _bindingComponent, View _root, FrameLayout container) {
        super(_root, 0, _bindingComponent);
        this.container = container;
    }
}
