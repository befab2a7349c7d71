/*
 * Data-binding class for the local player layout with no bound variables, so a rebind only clears
 * the dirty flag. The SparseIntArray maps fifteen view ids to slots 1 through 15 of the bindings
 * array, slot 0 being the root LinearLayout, and mapBindings fills those slots from the inflated
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

public final class LocalPlayerBinding extends ViewDataBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, which is nonzero, so a new binding reports pending bindings; every access is
     * synchronized on this.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_top_container, 1);
        sViewsWithIds.put(R.id.btn_adjust_local_player, 2);
        sViewsWithIds.put(R.id.btn_close_local_player, 3);
        sViewsWithIds.put(R.id.tv_local_player_title, 4);
        sViewsWithIds.put(R.id.tv_loading, 5);
        sViewsWithIds.put(R.id.player_promote_image_view, 6);
        sViewsWithIds.put(R.id.player_control_view, 7);
        sViewsWithIds.put(R.id.player_comment_field, 8);
        sViewsWithIds.put(R.id.tv_tag, 9);
        sViewsWithIds.put(R.id.tv_comment, 10);
        sViewsWithIds.put(R.id.iv_post, 11);
        sViewsWithIds.put(app.draritra.R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.ll_cl_timestamp_tag, 13);
        sViewsWithIds.put(R.id.send_timestamp_tag, 14);
        sViewsWithIds.put(R.id.timestamp_tag_tv, 15);
    }

    public LocalPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 slots: the root plus the fifteen mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private LocalPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, where data
        // binding looks it up for that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so the scheduled pass sees pending work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
