/*
 * Abstract data-binding class for a layout with a LinearLayout exposed as container and a bindable
 * selected flag; subclasses decide what refresh does.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout container;
   @Bindable
   public boolean selected;

   public BaseLayoutBinding(Object bindingComponent, View root, LinearLayout container) {
      // Zero tells ViewDataBinding there are no observed local fields.
      super(bindingComponent, root, 0);
      this.container = container;
   }

   public abstract void refresh();
}
