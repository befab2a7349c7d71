/*
 * Binds the main page layout to typed view fields and coordinates three child bindings. The static
 * block gives every view a slot from 0 to 57. The constructor casts each slot to the type its
 * superclass expects, links the child bindings back to this one and marks everything dirty.
 * dirtyFlags is guarded by this object's lock, and together with the children's state it decides
 * whether a rebind is pending. d resets the flags before calling into the children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PointsClubActionButton;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.search.SearchDropDownView;

public final class MainPageBinding extends ViewDataBindingBase2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(58);

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts as -1, with all bits set, until the constructor's call to j replaces it with 8.
     */
    public long dirtyFlags = -1L;

    static {
        // Host slot 1 is paired with slots 3 and 4 and the exo player and bottom tab layouts. Host
        // slot 2 is paired with slot 5 and the comment field layout. The three arrays in each call
        // must stay the same length and order.
        includedLayouts.a(1, new int[]{3, 4}, new int[]{R.layout.layout_exo_player, R.layout.mainpage_bottom_tab}, new String[]{"layout_exo_player", "mainpage_bottom_tab"});
        includedLayouts.a(2, new int[]{5}, new int[]{R.layout.layout_podcast_episode_comment_field}, new String[]{"layout_podcast_episode_comment_field"});
        // Maps each plain view id to its slot, 6 to 57, with ids from other libraries' R classes
        // used as they resolve. Each id must appear once, since a repeated put overwrites the
        // earlier slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(io.intercom.android.sdk.R.id.fragment, 6);
        sparseIntArray.put(R.id.ll_invisible_padding_view, 7);
        sparseIntArray.put(R.id.continue_container, 8);
        sparseIntArray.put(R.id.cr_banner_view_container, 9);
        sparseIntArray.put(R.id.adView, 10);
        sparseIntArray.put(R.id.banner_container, 11);
        sparseIntArray.put(R.id.rl_launch_native, 12);
        sparseIntArray.put(R.id.search_dropdown, 13);
        sparseIntArray.put(R.id.pop_info_view, 14);
        sparseIntArray.put(app.draritra.R.id.toolbar, 15);
        sparseIntArray.put(R.id.toolbar_logo, 16);
        sparseIntArray.put(app.draritra.R.id.toolbar_title, 17);
        sparseIntArray.put(R.id.toolbar_url, 18);
        sparseIntArray.put(R.id.block_container, 19);
        sparseIntArray.put(R.id.mbid_banner_card_view, 20);
        sparseIntArray.put(R.id.mbid_block_bg, 21);
        sparseIntArray.put(R.id.mbid_block_tv_title, 22);
        sparseIntArray.put(R.id.mbid_block_tv_subtitle, 23);
        sparseIntArray.put(R.id.mbid_block_btn_connect, 24);
        sparseIntArray.put(R.id.login_banner_card_view, 25);
        sparseIntArray.put(R.id.login_banner_bg, 26);
        sparseIntArray.put(R.id.new_login_banner_tv_title, 27);
        sparseIntArray.put(R.id.new_login_banner_tv_subtitle, 28);
        sparseIntArray.put(R.id.new_login_banner_btn, 29);
        sparseIntArray.put(R.id.ems_banner_card_view, 30);
        sparseIntArray.put(R.id.ems_banner_logo, 31);
        sparseIntArray.put(R.id.ems_banner_tv_title, 32);
        sparseIntArray.put(R.id.ems_banner_tv_subtitle, 33);
        sparseIntArray.put(R.id.ems_banner_btn, 34);
        sparseIntArray.put(R.id.ems_banner_loading, 35);
        sparseIntArray.put(R.id.cross_login_banner_card_view, 36);
        sparseIntArray.put(R.id.cross_login_banner_bg, 37);
        sparseIntArray.put(R.id.cross_login_banner_tv_title, 38);
        sparseIntArray.put(R.id.cross_login_container, 39);
        sparseIntArray.put(R.id.cross_login_banner_avatar, 40);
        sparseIntArray.put(R.id.cross_login_banner_email, 41);
        sparseIntArray.put(R.id.cross_login_banner_continue_btn, 42);
        sparseIntArray.put(R.id.cross_login_banner_other_btn, 43);
        sparseIntArray.put(R.id.cross_login_banner_loading, 44);
        sparseIntArray.put(R.id.customize_banner_card_view, 45);
        sparseIntArray.put(R.id.customize_banner_bg, 46);
        sparseIntArray.put(R.id.customize_banner_tv_title, 47);
        sparseIntArray.put(R.id.customize_banner_message, 48);
        sparseIntArray.put(R.id.customize_banner_continue_btn, 49);
        sparseIntArray.put(R.id.customize_banner_other_btn, 50);
        sparseIntArray.put(R.id.customize_banner_loading, 51);
        sparseIntArray.put(R.id.background_overlay, 52);
        sparseIntArray.put(com.intercom.input.gallery.R.id.loading_view, 53);
        sparseIntArray.put(R.id.iv, 54);
        sparseIntArray.put(R.id.tv_tag, 55);
        sparseIntArray.put(R.id.points_club_action_btn, 56);
        sparseIntArray.put(R.id.draritra_fragment_container, 57);
    }

    public MainPageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Delegates with an array built from the root view, the slot count and both maps. The
        // private constructor reads that array by slot number.
        this(dataBindingComponent, view, ViewDataBinding.l(dataBindingComponent, view, 58, includedLayouts, viewIdMap));
    }

    private MainPageBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order must match the superclass constructor exactly. Slot 0 is the root
        // RelativeLayout, slots 1 and 2 host the included layouts, and slots 3 to 5 are cast to
        // the included layouts' types.
        super(dataBindingComponent, view,
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[52],
                (RelativeLayout) bindings[11],
                (ConstraintLayout) bindings[19],
                (RelativeLayout) bindings[8],
                (LinearLayout) bindings[9],
                (ImageView) bindings[40],
                (ImageView) bindings[37],
                (ConstraintLayout) bindings[36],
                (TextView) bindings[42],
                (TextView) bindings[41],
                (ProgressBar) bindings[44],
                (TextView) bindings[43],
                (TextView) bindings[38],
                (ImageView) bindings[46],
                (ConstraintLayout) bindings[45],
                (TextView) bindings[49],
                (TextView) bindings[48],
                (TextView) bindings[50],
                (TextView) bindings[47],
                (TextView) bindings[34],
                (ConstraintLayout) bindings[30],
                (ProgressBar) bindings[35],
                (TextView) bindings[33],
                (TextView) bindings[32],
                (FrameLayout) bindings[6],
                (LinearLayout) bindings[1],
                (PlayerLayout) bindings[4],
                (View) bindings[7],
                (RelativeLayout) bindings[53],
                (ViewDataBindingBase) bindings[3],
                (ImageView) bindings[26],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[20],
                (ImageView) bindings[21],
                (TextView) bindings[24],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[29],
                (TextView) bindings[28],
                (TextView) bindings[27],
                (LoginBannerLayout) bindings[5],
                (RelativeLayout) bindings[2],
                (PointsClubActionButton) bindings[56],
                (PopInfoView) bindings[14],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[0],
                (SearchDropDownView) bindings[13],
                (Toolbar) bindings[15],
                (ImageView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18]);
        this.listRow.setTag(null);
        // Each child binding that exists gets this binding stored in its k field. d, h and j
        // expect all three children to be present.
        ViewDataBinding viewDataBinding = this.popupBinding;
        if (viewDataBinding != null) {
            viewDataBinding.k = this;
        }
        ViewDataBinding viewDataBinding2 = this.toolbarBinding;
        if (viewDataBinding2 != null) {
            viewDataBinding2.k = this;
        }
        ViewDataBinding viewDataBinding3 = this.panelBinding;
        if (viewDataBinding3 != null) {
            viewDataBinding3.k = this;
        }
        this.popupContainer.setTag(null);
        this.rightPanel.setTag(null);
        // Tags the root view with this binding under the data binding library's own id, the key
        // that library uses to find a view's binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Construction ends with flags at 8, so h reports pending work until d runs.
        j();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d() {
        // Flags are cleared under the lock, but the children are called after it is released, so a
        // flag set meanwhile stays for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbarBinding.e();
        this.popupBinding.e();
        this.panelBinding.e();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h() {
        // Reports pending work if this binding's flags are non-zero or any child reports it. It
        // checks toolbar, popup and panel in that order and stops at the first true. Right after
        // construction flags are 8, so this returns true until d has run.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.h()) {
            return true;
        }
        if (this.popupBinding.h()) {
            return true;
        }
        return this.panelBinding.h();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        synchronized (this) {
            // Sets the flags to 8 rather than adding to existing bits, then calls j on the three
            // children and finally calls m.
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.j();
        this.popupBinding.j();
        this.panelBinding.j();
        m();
    }
}
