/*
 * Binds a page layout that has no bound variables, so it only maps views and tracks whether a
 * rebind is pending. The public constructor maps the inflated layout's views by id into an
 * eight-slot array, passes the landscape header container to the superclass and tags the root view
 * with this binding. One dirty flag drives the cycle: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import mb32r.musica.gratis.music.player.free.download.R;

public final class MainPageBinding2 extends MyPageCollapseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts nonzero so the binding reads as pending; the constructor's invalidateAll then sets it
     * to 1 until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here and is
        // read by the constructor as the RelativeLayout whose tag is cleared.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_container, 1);
        VIEW_IDS.put(R.id.mainpage_appbar, 2);
        VIEW_IDS.put(R.id.collapsing_tool_bar, 3);
        VIEW_IDS.put(R.id.fl_actionbar_header_container, 4);
        VIEW_IDS.put(R.id.fl_landscape_header_container, 5);
        VIEW_IDS.put(R.id.fl_landscape_content_container, 6);
        VIEW_IDS.put(app.draritra.R.id.progress_bar, 7);
    }

    public MainPageBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array size 8 covers slot 0 plus the seven mapped slots 1 to 7, so every index read
        // in the private constructor is in range.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEW_IDS));
    }

    // The views are mapped first so the landscape header container can be passed to the super constructor
    private MainPageBinding2(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 5 holds the landscape header container, which the superclass constructor takes as
        // its only view.
        super(component, view, (FrameLayout) bindings[5]);
        CoordinatorLayout container = (CoordinatorLayout) bindings[1];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        LinearLayout actionbarHeaderContainer = (LinearLayout) bindings[4];
        LinearLayout landscapeContentContainer = (LinearLayout) bindings[6];
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);

        // Tagging the view with this binding lets the data binding library find this instance
        // again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, a binding pass only clears the dirty flag.
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock so the flag update stays short and the rebind request does not
        // run while holding this object's monitor.
        requestRebind();
    }

}
