/*
 * Binds a layout whose ViewPager gets bottom padding equal to a tab height. invalidateAll() or
 * refreshBindings() set bits in mDirtyFlags and request a rebind. executeBindings() then clears
 * the flags under the lock and, when bit 1 or bit 2 was set, picks the small or the normal
 * tab-height dimension from the inherited enabled field. It writes that height as the pager's
 * bottom padding.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import mb32r.musica.gratis.music.player.free.download.R;

public final class MainPageTabsBinding extends PagerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll() then replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabs, 2);
        sViewsWithIds.put(app.draritra.R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.block_view, 4);
        sViewsWithIds.put(R.id.block_progress_bar, 5);
    }

    public MainPageTabsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root, the pager and the four ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private MainPageTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ViewPager) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.pager.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so that the first pass sets the pager padding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        boolean small;
        float tabHeight;
        // Flags are read and cleared under the lock, so a change made while executeBindings() runs stays for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers bit 1 from refreshBindings() and bit 2 from invalidateAll(); with neither
        // set, the pass changes nothing.
        if ((dirtyFlags & 3) != 0) {
            small = this.enabled;
        } else {
            small = false;
        }
        if ((dirtyFlags & 3) != 0) {
            if (small) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            Resources resources = this.pager.getResources();
            if (small) {
                tabHeight = resources.getDimension(R.dimen.mainpage_tab_height_small);
            } else {
                tabHeight = resources.getDimension(R.dimen.mainpage_tab_height);
            }
        } else {
            tabHeight = 0.0f;
        }
        if ((dirtyFlags & 3) != 0) {
            View pager = this.pager;
            // Round to whole pixels; a non-zero size never rounds down to zero.
            int bottom = (int) (0.5f + tabHeight);
            // Example: 0.3 px gives (int) 0.8 = 0, so bottom becomes 1; -0.7 gives (int) -0.2 = 0,
            // so bottom becomes -1.
            if (bottom == 0) {
                if (tabHeight == 0.0f) {
                    bottom = 0;
                } else if (tabHeight > 0.0f) {
                    bottom = 1;
                } else {
                    bottom = -1;
                }
            }
            pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(), bottom);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the all-ones start value, means a rebind is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so a pending bit 1 is replaced by bit 2; both lead to
            // the same pass through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void refreshBindings() {
        // Resets enabled to false and marks bit 1, so the next executeBindings() applies the normal tab height.
        this.enabled = false;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
