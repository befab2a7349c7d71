/*
 * Binds a tab bar's height to the inherited selected flag. A set flag uses
 * mainpage_tab_height_small, and a clear one uses mainpage_tab_height. Dirty bits record pending
 * work: invalidateAll sets bit 2 and refresh sets bit 1. executeBindings takes and clears them
 * under the object lock, then applies the height.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableScrollView;

public final class TabBarBinding extends ItemBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    // fields
    public long dirtyFlags;

    // views
    @NonNull
    public final View tabView;

    static {
        viewIdMap = new SparseIntArray();
        // Maps linear_layout to slot 2 of the three-slot bindings array that mapBindings fills.
        viewIdMap.put(R.id.linear_layout, 2);
    }

    public TabBarBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, TabBarBinding.viewIdMap));
    }

    private TabBarBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root);
        // Starts with every bit set until invalidateAll replaces it with 2.
        dirtyFlags = -1L;

        final LinearLayout linearLayout = (LinearLayout) bindings[2];

        // views
        final ObservableScrollView mboxs;
        mboxs = ((ObservableScrollView) bindings[0]);
        // Clearing tags that data binding set on views after mapping leaves them free for other
        // use.
        mboxs.setTag(null);

        this.tabView = ((View) bindings[1]);
        this.tabView.setTag(null);

        // Tagging the root with this binding lets data binding find it from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Taking and zeroing the flags under the lock means changes made during this pass mark the
        // next pass dirty.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        float localFloat = 0.0f;
        final boolean bindSelected = this.selected;

        // Mask 3 covers both bit 1 from refresh and bit 2 from invalidateAll.
        if ((dirtyFlagsLocal & 3) != 0) {
            if ((dirtyFlagsLocal & 3) != 0) {
                if (bindSelected) {
                    dirtyFlagsLocal |= 8;
                } else {
                    dirtyFlagsLocal |= 4;
                }
            }

            Resources resources = this.tabView.getResources();
            // Example: selected true after invalidateAll gives flags 2, and the small tab height
            // is applied.
            if (bindSelected) {
                localFloat = resources.getDimension(R.dimen.mainpage_tab_height_small);
            } else {
                localFloat = resources.getDimension(R.dimen.mainpage_tab_height);
            }
        }

        if ((dirtyFlagsLocal & 3) != 0) {
            ViewUtils.setLayoutHeight(this.tabView, localFloat);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit is still set.
        boolean needsRandom = true;

        synchronized (this) {
            if (this.dirtyFlags == 0) {
                needsRandom = false;
            }
        }

        return needsRandom;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than adding to the bits, so other pending bits are replaced.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final void refresh() {
        // Forces selected to false, so the next pass applies the normal tab height.
        this.selected = false;

        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyChange();

        this.requestRebind();
    }
}
