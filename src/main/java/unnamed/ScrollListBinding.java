/*
 * Data-binding class for a scroll list layout: it maps six views, nests an included divider
 * binding, and sizes a divider view from the smallLayout flag. The constructor looks up the views
 * and then calls invalidateAll. clearSmallLayout and invalidateAll set dirty bits and request a
 * rebind; executeBindings later takes and clears those bits under the object lock, applies the
 * height, then runs the nested binding. hasPendingBindings reports work from either level.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableScrollView;

public final class ScrollListBinding extends BaseDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @Nullable
    public final SimpleDividerBinding dividerBinding;
    @NonNull
    public final View dividerView;

    public long dirtyFlags;

    static {
        // There are six binding slots; slot 1 includes the divider item layout, whose binding
        // lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);

        includedLayouts.setIncludes(1, new String[]{"listitem_simple_divider"}, new int[]{3}, new int[]{R.layout.listitem_simple_divider});
        // These views are found by id rather than by tag: the title goes to slot 4 and the
        // questions container to slot 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(app.draritra.R.id.title, 4);
        viewIdMap.put(R.id.questions, 5);
    }
    public ScrollListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view);
        dirtyFlags = -1L;

        // mapBindings fills the array by slot: 0 is the root scroll view, 1 the container holding
        // the include, 2 the divider view, 3 the included binding.
        final Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap);

        final LinearLayout questionsLayout = (LinearLayout) bindings[5];
        final TextView titleView = (TextView) bindings[4];
        ((ObservableScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        this.dividerBinding = (SimpleDividerBinding) bindings[3];
        if (this.dividerBinding != null) {
            setContainedBinding(this.dividerBinding);
        }
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);

        // Registers this object on the root view so the view can be mapped back to its binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean smallLayout;
        float mboundView2DimensionIsSmall = 0;
        // Flags are copied and reset under the lock, so bits set by another thread during this
        // pass stay for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        smallLayout = this.smallLayout;
        // Value 1 (smallLayout changed) or value 2 (full invalidate) selects a new height. For
        // example, invalidateAll leaves 2, and 2 & 3 is nonzero, so the height is reapplied.
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (smallLayout) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (smallLayout) {
                mboundView2DimensionIsSmall = this.dividerView.getResources().getDimension(R.dimen.mainpage_tab_height_small);
            } else {
                mboundView2DimensionIsSmall = this.dividerView.getResources().getDimension(R.dimen.mainpage_tab_height);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.dividerView, mboundView2DimensionIsSmall);
        }
        if (this.dividerBinding != null) {
            executeBindingsOn(this.dividerBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested divider binding also counts, even when this binding's own flags are
        // clear.
        if (this.dividerBinding != null && this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so any pending bits are replaced by the
            // full-refresh bit.
            this.dirtyFlags = 2;
        }
        if (this.dividerBinding != null) {
            this.dividerBinding.invalidateAll();
        }
        this.requestRebind();
    }

    @Override
    public final void clearSmallLayout() {
        this.smallLayout = false;
        // The bit is set before requestRebind so the scheduled executeBindings sees value 1 and
        // reapplies the regular tab height.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        this.requestRebind();
    }
}
