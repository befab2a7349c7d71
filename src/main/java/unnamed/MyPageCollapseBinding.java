/*
 * Abstract data-binding base that keeps the inflated FrameLayout as root and tells ViewDataBinding
 * that it observes zero local fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyPageCollapseBinding extends ViewDataBinding {

	@NonNull public final FrameLayout root;

	public MyPageCollapseBinding(Object bindingComponent, View root, FrameLayout rootView) {
		super(bindingComponent, root, 0);
		this.root = rootView;
	}
}
