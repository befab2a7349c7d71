/*
 * Data-binding class for the player close layout; it sizes the root RelativeLayout and the close
 * container to a tab height chosen by the fullScreen flag. Pending work lives in mDirtyFlags,
 * guarded by synchronizing on this. invalidateAll and resetFullScreen set bits and request a
 * rebind, and executeBindings later takes and clears those bits and applies both heights. The
 * constructor calls invalidateAll so the first pass has work to do.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

public final class PlayerCloseBinding extends PlayerCloseViewBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  @NonNull
  public final RelativeLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_player_close, 2);
    sViewsWithIds.put(R.id.tv_player_close, 3);
    sViewsWithIds.put(R.id.player_close_view_red, 4);
  }

  public PlayerCloseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, the close container at 1, and the three id-mapped views at 2 to
    // 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PlayerCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RelativeLayout) bindings[1]);
    // invalidateAll() below overwrites this with 2 before any rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed under the lock, so a rebind requested during this pass sets
    // fresh bits for the next one.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    float mainpageHeight = 0;
    float smallHeight = 0;
    boolean fullScreen = this.fullScreen;
    // Either bit triggers a resize: 1 from resetFullScreen or 2 from invalidateAll. For example,
    // with fullScreen false both views get the mainpage_tab_height dimension.
    if ((dirtyFlags & 3) != 0) {
      if ((dirtyFlags & 3) != 0) {
        if (fullScreen) {
          dirtyFlags |= 8;
          dirtyFlags |= 32;
        } else {
          dirtyFlags |= 4;
          dirtyFlags |= 16;
        }
      }
      mainpageHeight = fullScreen ? this.mboundView0.getResources().getDimension(R.dimen.mainpage_tab_height_small) : this.mboundView0.getResources().getDimension(R.dimen.mainpage_tab_height);
      smallHeight = fullScreen ? this.closeContainer.getResources().getDimension(R.dimen.mainpage_tab_height_small) : this.closeContainer.getResources().getDimension(R.dimen.mainpage_tab_height);
    }
    if ((dirtyFlags & 3) != 0) {
      ViewUtils.setHeight(this.mboundView0, mainpageHeight);
      ViewUtils.setHeight(this.closeContainer, smallHeight);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void resetFullScreen() {
    this.fullScreen = false;
    synchronized (this) {
      // Marks the fullScreen bit so the next executeBindings() pass resizes both views.
      this.mDirtyFlags |= 1;
    }
    requestRebind();
  }
}
