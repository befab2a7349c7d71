/*
 * Binds the home navigation layout. The public constructor finds the views once, using the
 * ID-to-slot table built in the static block, and passes each slot, cast to its view type, to the
 * PlayerLayout base constructor. A single dirty flag tracks pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. Every read and write of the flag is synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

public final class HomeNavigationBinding extends PlayerLayout {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero, so a new binding already reports pending bindings before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Slots 1 to 38 cover eleven buttons, each with an icon and a label, plus five badges.
        // Slot 0 is not in the table, and the constructor reads it as a LinearLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_home, 1);
        sViewsWithIds.put(R.id.iv_home, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
        sViewsWithIds.put(R.id.btn_music_and_show, 4);
        sViewsWithIds.put(R.id.iv_music_and_show, 5);
        sViewsWithIds.put(R.id.tv_music_and_show, 6);
        sViewsWithIds.put(R.id.iv_badge_music_and_show, 7);
        sViewsWithIds.put(R.id.btn_social_feed, 8);
        sViewsWithIds.put(R.id.iv_social_feed, 9);
        sViewsWithIds.put(R.id.tv_social_feed, 10);
        sViewsWithIds.put(R.id.btn_web, 11);
        sViewsWithIds.put(R.id.iv_web, 12);
        sViewsWithIds.put(R.id.tv_web, 13);
        sViewsWithIds.put(R.id.btn_draritra, 14);
        sViewsWithIds.put(R.id.iv_draritra, 15);
        sViewsWithIds.put(R.id.tv_draritra, 16);
        sViewsWithIds.put(R.id.btn_sponsor, 17);
        sViewsWithIds.put(R.id.iv_sponsor, 18);
        sViewsWithIds.put(R.id.tv_sponsor, 19);
        sViewsWithIds.put(R.id.iv_badge_sponsor, 20);
        sViewsWithIds.put(R.id.btn_playlists, 21);
        sViewsWithIds.put(R.id.iv_playlists, 22);
        sViewsWithIds.put(R.id.tv_playlists, 23);
        sViewsWithIds.put(R.id.iv_badge_playlists, 24);
        sViewsWithIds.put(R.id.btn_discover, 25);
        sViewsWithIds.put(R.id.iv_discover, 26);
        sViewsWithIds.put(R.id.tv_discover, 27);
        sViewsWithIds.put(R.id.iv_badge_discover, 28);
        sViewsWithIds.put(R.id.btn_genre, 29);
        sViewsWithIds.put(R.id.iv_genre, 30);
        sViewsWithIds.put(R.id.tv_genre, 31);
        sViewsWithIds.put(R.id.btn_sponsor_old_user, 32);
        sViewsWithIds.put(R.id.iv_sponsor_old_user, 33);
        sViewsWithIds.put(R.id.tv_sponsor_old_user, 34);
        sViewsWithIds.put(R.id.iv_badge_sponsor_old_user, 35);
        sViewsWithIds.put(R.id.btn_tv, 36);
        sViewsWithIds.put(R.id.iv_tv, 37);
        sViewsWithIds.put(R.id.tv_tv, 38);
    }

    public HomeNavigationBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 39 is the number of slots, indices 0 to 38. Adding a view means mapping its ID to slot
        // 39, raising this count and passing the new slot to the base constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 39, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the base binding
    private HomeNavigationBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 14 (btn_draritra) comes first, and slot 0 comes after all the ImageViews. A wrong
        // index either fails here with a ClassCastException or passes the wrong view.
        super(dataBindingComponent, view, (RelativeLayout) bindings[14], (RelativeLayout) bindings[25], (RelativeLayout) bindings[29], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (RelativeLayout) bindings[21], (RelativeLayout) bindings[8], (RelativeLayout) bindings[17], (RelativeLayout) bindings[32], (RelativeLayout) bindings[36], (RelativeLayout) bindings[11], (CardView) bindings[28], (CardView) bindings[7], (CardView) bindings[24], (CardView) bindings[20], (CardView) bindings[35], (ImageView) bindings[15], (ImageView) bindings[26], (ImageView) bindings[30], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[22], (ImageView) bindings[9], (ImageView) bindings[18], (ImageView) bindings[33], (ImageView) bindings[37], (ImageView) bindings[12], (LinearLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[23], (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[34], (TextView) bindings[38], (TextView) bindings[13]);
        this.rootLayout.setTag(null);
        // Stores this binding on the view under the data binding tag, which is where the data
        // binding library later looks up the binding for that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Executing only resets the flag; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is already set.
        requestRebind();
    }
}
