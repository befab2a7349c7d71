/*
 * Binds the settings screen layout to a binding object and sizes the tab bar spacer from one
 * inherited flag. The public constructor has ViewDataBinding.mapBindings walk the inflated
 * hierarchy into a 165-slot array. The private constructor then pulls the root, the settings rows,
 * 35 included divider bindings and the spacer view out of fixed slots. Work is driven by
 * dirtyFlags, which is guarded by the object's monitor. invalidateAll and clearBindingState set
 * bits and request a rebind, and executeBindings consumes the bits, applies the spacer height and
 * flushes every divider binding in the same pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableScrollView;

/**
 * Extends SettingsBindingBase, which holds the row views passed to super and the isTabBarSmall
 * flag that executeBindings reads. This class adds the divider child bindings, the spacer view and
 * the dirty-bit bookkeeping.
 */
public final class SettingsFragmentBinding extends SettingsBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(165);
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Pending-work bit set, read and written only inside synchronized (this). It starts as -1, all
     * bits set, so any bit test passes before the first pass. Bit 1 is set by clearBindingState
     * and bit 2 by invalidateAll, and executeBindings reacts when either is present (mask 3).
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final SimpleDividerBinding simpleDivider37Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider46Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider47Binding;
    @Nullable
    public final ThinDividerBinding thinDivider48Binding;
    @Nullable
    public final ThinDividerBinding thinDivider49Binding;
    @Nullable
    public final ThinDividerBinding thinDivider50Binding;
    @Nullable
    public final ThinDividerBinding thinDivider51Binding;
    @Nullable
    public final ThinDividerBinding thinDivider52Binding;
    @Nullable
    public final ThinDividerBinding thinDivider53Binding;
    @Nullable
    public final ThinDividerBinding thinDivider54Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider55Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider38Binding;
    @Nullable
    public final ThinDividerBinding thinDivider56Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider57Binding;
    @Nullable
    public final ThinDividerBinding thinDivider58Binding;
    @Nullable
    public final ThinDividerBinding thinDivider59Binding;
    @Nullable
    public final ThinDividerBinding thinDivider60Binding;
    @Nullable
    public final ThinDividerBinding thinDivider61Binding;
    @Nullable
    public final ThinDividerBinding thinDivider62Binding;
    @Nullable
    public final ThinDividerBinding thinDivider63Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider64Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider65Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider39Binding;
    @Nullable
    public final ThinDividerBinding thinDivider66Binding;
    @Nullable
    public final ThinDividerBinding thinDivider67Binding;
    @Nullable
    public final ThinDividerBinding thinDivider68Binding;
    @Nullable
    public final ThinDividerBinding thinDivider69Binding;
    @Nullable
    public final ThinDividerBinding thinDivider70Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider71Binding;
    @NonNull
    public final View tabBarView;
    @Nullable
    public final ThinDividerBinding thinDivider40Binding;
    @Nullable
    public final ThinDividerBinding thinDivider41Binding;
    @Nullable
    public final ThinDividerBinding thinDivider42Binding;
    @Nullable
    public final ThinDividerBinding thinDivider43Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider44Binding;
    @Nullable
    public final SimpleDividerBinding simpleDivider45Binding;

    /**
     * Answers whether a pass is still owed by this binding or any divider child. It returns on the
     * first true it meets: its own bits first, then the children in slot order 37 to 71, so later
     * children are not queried once one reports work.
     */
    @Override
    public final boolean hasPendingBindings() {
        // The bits are read under the same lock that writers use, so a value set by invalidateAll
        // or clearBindingState on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Child checks run outside the lock; each child guards its own state.
        if (simpleDivider37Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider38Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider39Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider40Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider41Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider42Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider43Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider44Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider45Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider46Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider47Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider48Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider49Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider50Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider51Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider52Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider53Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider54Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider55Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider56Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider57Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider58Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider59Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider60Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider61Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider62Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider63Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider64Binding.hasPendingBindings()) {
            return true;
        }
        if (simpleDivider65Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider66Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider67Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider68Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider69Binding.hasPendingBindings()) {
            return true;
        }
        if (thinDivider70Binding.hasPendingBindings()) {
            return true;
        }
        // With no earlier child pending, the answer is whatever the last divider, slot 71,
        // reports.
        return simpleDivider71Binding.hasPendingBindings();
    }

    /**
     * Forces a full rebind of this binding and all 35 dividers. The constructor calls it last, so
     * the first pass always applies the spacer height.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces the bits rather than OR-ing them; after this, 3 & 2 = 2 is
            // nonzero, so executeBindings recomputes the tab height.
            dirtyFlags = 2;
        }
        // Children are invalidated in slot order 37 to 71 so each one also reports pending work in
        // hasPendingBindings.
        simpleDivider37Binding.invalidateAll();
        simpleDivider38Binding.invalidateAll();
        simpleDivider39Binding.invalidateAll();
        thinDivider40Binding.invalidateAll();
        thinDivider41Binding.invalidateAll();
        thinDivider42Binding.invalidateAll();
        thinDivider43Binding.invalidateAll();
        simpleDivider44Binding.invalidateAll();
        simpleDivider45Binding.invalidateAll();
        simpleDivider46Binding.invalidateAll();
        simpleDivider47Binding.invalidateAll();
        thinDivider48Binding.invalidateAll();
        thinDivider49Binding.invalidateAll();
        thinDivider50Binding.invalidateAll();
        thinDivider51Binding.invalidateAll();
        thinDivider52Binding.invalidateAll();
        thinDivider53Binding.invalidateAll();
        thinDivider54Binding.invalidateAll();
        simpleDivider55Binding.invalidateAll();
        thinDivider56Binding.invalidateAll();
        simpleDivider57Binding.invalidateAll();
        thinDivider58Binding.invalidateAll();
        thinDivider59Binding.invalidateAll();
        thinDivider60Binding.invalidateAll();
        thinDivider61Binding.invalidateAll();
        thinDivider62Binding.invalidateAll();
        thinDivider63Binding.invalidateAll();
        simpleDivider64Binding.invalidateAll();
        simpleDivider65Binding.invalidateAll();
        thinDivider66Binding.invalidateAll();
        thinDivider67Binding.invalidateAll();
        thinDivider68Binding.invalidateAll();
        thinDivider69Binding.invalidateAll();
        thinDivider70Binding.invalidateAll();
        simpleDivider71Binding.invalidateAll();
        // Called only after the bits and children are marked, so the scheduled pass sees
        // everything as dirty.
        requestRebind();
    }

    /**
     * Runs one binding pass by snapshotting and clearing the dirty bits, applying the spacer
     * height when bit 1 or 2 was set, and then flushing every divider child. Example: right after
     * invalidateAll, flags is 2, 3 & 2 is nonzero, and with isTabBarSmall true the spacer gets the
     * small dimension.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Copy and zero under the lock. A change that arrives after this point sets fresh bits and
        // is handled by the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The flag is read once into a local, so both the dimension choice and the later height
        // call use the same value even if the field changes mid-pass.
        boolean small = isTabBarSmall;
        float tabHeight = 0.0f;
        // tabHeight stays 0.0f when neither bit is set, but in that case the height call below is
        // skipped as well, so the spacer keeps its current height.
        if ((3 & flags) != 0) {
            if ((flags & 3) != 0) {
                flags |= small ? 8 : 4;
            }
            // The tab bar spacer follows the small or regular main page tab height
            tabHeight = small ? this.tabBarView.getResources().getDimension(R.dimen.mainpage_tab_height_small) : this.tabBarView.getResources().getDimension(R.dimen.mainpage_tab_height);
        }
        // Applies the height only on a pass triggered by bit 1 or 2, under the same test used when
        // computing it.
        if ((3 & flags) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.tabBarView, tabHeight);
        }
        // Each divider flushes its own pending work in slot order. This runs on every pass,
        // whether or not this binding's bits were set.
        simpleDivider37Binding.executePendingBindings();
        simpleDivider38Binding.executePendingBindings();
        simpleDivider39Binding.executePendingBindings();
        thinDivider40Binding.executePendingBindings();
        thinDivider41Binding.executePendingBindings();
        thinDivider42Binding.executePendingBindings();
        thinDivider43Binding.executePendingBindings();
        simpleDivider44Binding.executePendingBindings();
        simpleDivider45Binding.executePendingBindings();
        simpleDivider46Binding.executePendingBindings();
        simpleDivider47Binding.executePendingBindings();
        thinDivider48Binding.executePendingBindings();
        thinDivider49Binding.executePendingBindings();
        thinDivider50Binding.executePendingBindings();
        thinDivider51Binding.executePendingBindings();
        thinDivider52Binding.executePendingBindings();
        thinDivider53Binding.executePendingBindings();
        thinDivider54Binding.executePendingBindings();
        simpleDivider55Binding.executePendingBindings();
        thinDivider56Binding.executePendingBindings();
        simpleDivider57Binding.executePendingBindings();
        thinDivider58Binding.executePendingBindings();
        thinDivider59Binding.executePendingBindings();
        thinDivider60Binding.executePendingBindings();
        thinDivider61Binding.executePendingBindings();
        thinDivider62Binding.executePendingBindings();
        thinDivider63Binding.executePendingBindings();
        simpleDivider64Binding.executePendingBindings();
        simpleDivider65Binding.executePendingBindings();
        thinDivider66Binding.executePendingBindings();
        thinDivider67Binding.executePendingBindings();
        thinDivider68Binding.executePendingBindings();
        thinDivider69Binding.executePendingBindings();
        thinDivider70Binding.executePendingBindings();
        simpleDivider71Binding.executePendingBindings();
    }

    /**
     * Sets isTabBarSmall back to false and schedules a rebind that picks it up. Bit 1 is OR-ed in
     * so any bit already pending is kept.
     */
    @Override
    public final void clearBindingState() {
        // The field is written before the bit is set, so a pass that sees bit 1 also reads the new
        // false value.
        this.isTabBarSmall = false;
        synchronized (this) {
            // After this, 3 & flags is nonzero, so the next executeBindings switches the spacer to
            // the regular tab height.
            this.dirtyFlags |= 1;
        }
        // notifyChange comes from the data binding observable base and tells observers of this
        // binding that its state changed; requestRebind then schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    /**
     * Entry point used when inflating or binding an existing view. The slot count 165 must cover
     * the highest index in use, 164, and must equal the include table size.
     */
    public SettingsFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills the array: slot 0 is the root, slots 1 to 35 are tagged rows, slot 36
        // is the spacer, slots 37 to 71 are include bindings, and slots 72 to 164 come from
        // viewIndexMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 165, includedLayouts, viewIndexMap));
    }

    /**
     * Takes the already filled array, so all slot numbers here must agree with the static tables
     * and the layout's tags. A wrong index surfaces as a ClassCastException or a null field.
     */
    private SettingsFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Passes the rows to the base class in the order its constructor declares. Slot 164, the
        // view mapped from debug_panel, is the only FrameLayout.
        super(component, view, (LinearLayout) bindings[31], (LinearLayout) bindings[1], (LinearLayout) bindings[5],
                (LinearLayout) bindings[2], (LinearLayout) bindings[22], (LinearLayout) bindings[34],
                (LinearLayout) bindings[32], (LinearLayout) bindings[18], (LinearLayout) bindings[4],
                (LinearLayout) bindings[30], (LinearLayout) bindings[3], (LinearLayout) bindings[7],
                (LinearLayout) bindings[27], (LinearLayout) bindings[20], (LinearLayout) bindings[16],
                (LinearLayout) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[24],
                (LinearLayout) bindings[23], (LinearLayout) bindings[6], (LinearLayout) bindings[12],
                (LinearLayout) bindings[13], (LinearLayout) bindings[33], (LinearLayout) bindings[17],
                (LinearLayout) bindings[8], (LinearLayout) bindings[14], (LinearLayout) bindings[15],
                (LinearLayout) bindings[35], (LinearLayout) bindings[28], (LinearLayout) bindings[21],
                (FrameLayout) bindings[164], (LinearLayout) bindings[10]);
        // Clearing each tag removes the marker mapBindings used to find the view, so the views
        // keep no binding markers after setup.
        this.btnAnnounce.setTag(null);
        this.btnNotification.setTag(null);
        this.btnOverlaySettings.setTag(null);
        this.btnRecognition.setTag(null);
        this.btnSettingsCoin.setTag(null);
        this.btnSettingsCopyright.setTag(null);
        this.btnSettingsCreatorWebsite.setTag(null);
        this.btnSettingsExport.setTag(null);
        this.btnSettingsFiveStars.setTag(null);
        this.btnSettingsLike.setTag(null);
        this.btnSettingsMisc.setTag(null);
        this.btnSettingsMissingSongs.setTag(null);
        this.btnSettingsChampion.setTag(null);
        this.btnSettingsMusicAlarm.setTag(null);
        this.btnSettingsPersonalized.setTag(null);
        this.btnSettingsPromote.setTag(null);
        this.btnSettingsRedeem.setTag(null);
        this.btnSettingsReferralCode.setTag(null);
        this.btnSettingsRemoveads.setTag(null);
        this.btnSettingsReport.setTag(null);
        this.btnSettingsSubscribeEmail.setTag(null);
        this.btnSettingsSwitchLayout.setTag(null);
        this.btnSettingsTermsofuse.setTag(null);
        this.btnSettingsThemes.setTag(null);
        this.btnSettingsWidget.setTag(null);
        this.btnSettingsYoutube.setTag(null);
        this.btnSettingsYoutubeRevoke.setTag(null);
        this.containerSettingsAbout.setTag(null);
        this.containerSettingsAchievement.setTag(null);
        this.containerSettingsCoin.setTag(null);
        ((ObservableScrollView) bindings[0]).setTag(null);
        // Each included divider binding is attached to this binding as its container
        this.simpleDivider37Binding = (SimpleDividerBinding) bindings[37];
        // A null check guards setContainedBinding for a slot that mapBindings left empty.
        // Registering a child makes this binding its container, so its work runs as part of this
        // binding's passes.
        if (this.simpleDivider37Binding != null) {
            setContainedBinding(this.simpleDivider37Binding);
        }
        this.simpleDivider46Binding = (SimpleDividerBinding) bindings[46];
        if (this.simpleDivider46Binding != null) {
            setContainedBinding(this.simpleDivider46Binding);
        }
        this.simpleDivider47Binding = (SimpleDividerBinding) bindings[47];
        if (this.simpleDivider47Binding != null) {
            setContainedBinding(this.simpleDivider47Binding);
        }
        ((LinearLayout) bindings[11]).setTag(null);
        this.thinDivider48Binding = (ThinDividerBinding) bindings[48];
        if (this.thinDivider48Binding != null) {
            setContainedBinding(this.thinDivider48Binding);
        }
        this.thinDivider49Binding = (ThinDividerBinding) bindings[49];
        if (this.thinDivider49Binding != null) {
            setContainedBinding(this.thinDivider49Binding);
        }
        this.thinDivider50Binding = (ThinDividerBinding) bindings[50];
        if (this.thinDivider50Binding != null) {
            setContainedBinding(this.thinDivider50Binding);
        }
        this.thinDivider51Binding = (ThinDividerBinding) bindings[51];
        if (this.thinDivider51Binding != null) {
            setContainedBinding(this.thinDivider51Binding);
        }
        this.thinDivider52Binding = (ThinDividerBinding) bindings[52];
        if (this.thinDivider52Binding != null) {
            setContainedBinding(this.thinDivider52Binding);
        }
        this.thinDivider53Binding = (ThinDividerBinding) bindings[53];
        if (this.thinDivider53Binding != null) {
            setContainedBinding(this.thinDivider53Binding);
        }
        this.thinDivider54Binding = (ThinDividerBinding) bindings[54];
        if (this.thinDivider54Binding != null) {
            setContainedBinding(this.thinDivider54Binding);
        }
        ((LinearLayout) bindings[19]).setTag(null);
        this.simpleDivider55Binding = (SimpleDividerBinding) bindings[55];
        if (this.simpleDivider55Binding != null) {
            setContainedBinding(this.simpleDivider55Binding);
        }
        this.simpleDivider38Binding = (SimpleDividerBinding) bindings[38];
        if (this.simpleDivider38Binding != null) {
            setContainedBinding(this.simpleDivider38Binding);
        }
        this.thinDivider56Binding = (ThinDividerBinding) bindings[56];
        if (this.thinDivider56Binding != null) {
            setContainedBinding(this.thinDivider56Binding);
        }
        this.simpleDivider57Binding = (SimpleDividerBinding) bindings[57];
        if (this.simpleDivider57Binding != null) {
            setContainedBinding(this.simpleDivider57Binding);
        }
        this.thinDivider58Binding = (ThinDividerBinding) bindings[58];
        if (this.thinDivider58Binding != null) {
            setContainedBinding(this.thinDivider58Binding);
        }
        this.thinDivider59Binding = (ThinDividerBinding) bindings[59];
        if (this.thinDivider59Binding != null) {
            setContainedBinding(this.thinDivider59Binding);
        }
        this.thinDivider60Binding = (ThinDividerBinding) bindings[60];
        if (this.thinDivider60Binding != null) {
            setContainedBinding(this.thinDivider60Binding);
        }
        this.thinDivider61Binding = (ThinDividerBinding) bindings[61];
        if (this.thinDivider61Binding != null) {
            setContainedBinding(this.thinDivider61Binding);
        }
        this.thinDivider62Binding = (ThinDividerBinding) bindings[62];
        if (this.thinDivider62Binding != null) {
            setContainedBinding(this.thinDivider62Binding);
        }
        this.thinDivider63Binding = (ThinDividerBinding) bindings[63];
        if (this.thinDivider63Binding != null) {
            setContainedBinding(this.thinDivider63Binding);
        }
        this.simpleDivider64Binding = (SimpleDividerBinding) bindings[64];
        if (this.simpleDivider64Binding != null) {
            setContainedBinding(this.simpleDivider64Binding);
        }
        ((LinearLayout) bindings[29]).setTag(null);
        this.simpleDivider65Binding = (SimpleDividerBinding) bindings[65];
        if (this.simpleDivider65Binding != null) {
            setContainedBinding(this.simpleDivider65Binding);
        }
        this.simpleDivider39Binding = (SimpleDividerBinding) bindings[39];
        if (this.simpleDivider39Binding != null) {
            setContainedBinding(this.simpleDivider39Binding);
        }
        this.thinDivider66Binding = (ThinDividerBinding) bindings[66];
        if (this.thinDivider66Binding != null) {
            setContainedBinding(this.thinDivider66Binding);
        }
        this.thinDivider67Binding = (ThinDividerBinding) bindings[67];
        if (this.thinDivider67Binding != null) {
            setContainedBinding(this.thinDivider67Binding);
        }
        this.thinDivider68Binding = (ThinDividerBinding) bindings[68];
        if (this.thinDivider68Binding != null) {
            setContainedBinding(this.thinDivider68Binding);
        }
        this.thinDivider69Binding = (ThinDividerBinding) bindings[69];
        if (this.thinDivider69Binding != null) {
            setContainedBinding(this.thinDivider69Binding);
        }
        this.thinDivider70Binding = (ThinDividerBinding) bindings[70];
        if (this.thinDivider70Binding != null) {
            setContainedBinding(this.thinDivider70Binding);
        }
        this.simpleDivider71Binding = (SimpleDividerBinding) bindings[71];
        if (this.simpleDivider71Binding != null) {
            setContainedBinding(this.simpleDivider71Binding);
        }
        // The spacer is cast to plain View because only its height is set, and nothing else about
        // it is used.
        this.tabBarView = (View) bindings[36];
        this.tabBarView.setTag(null);
        this.thinDivider40Binding = (ThinDividerBinding) bindings[40];
        if (this.thinDivider40Binding != null) {
            setContainedBinding(this.thinDivider40Binding);
        }
        this.thinDivider41Binding = (ThinDividerBinding) bindings[41];
        if (this.thinDivider41Binding != null) {
            setContainedBinding(this.thinDivider41Binding);
        }
        this.thinDivider42Binding = (ThinDividerBinding) bindings[42];
        if (this.thinDivider42Binding != null) {
            setContainedBinding(this.thinDivider42Binding);
        }
        this.thinDivider43Binding = (ThinDividerBinding) bindings[43];
        if (this.thinDivider43Binding != null) {
            setContainedBinding(this.thinDivider43Binding);
        }
        this.simpleDivider44Binding = (SimpleDividerBinding) bindings[44];
        if (this.simpleDivider44Binding != null) {
            setContainedBinding(this.simpleDivider44Binding);
        }
        ((LinearLayout) bindings[9]).setTag(null);
        this.simpleDivider45Binding = (SimpleDividerBinding) bindings[45];
        if (this.simpleDivider45Binding != null) {
            setContainedBinding(this.simpleDivider45Binding);
        }
        // Clears the last tag before attaching the binding to the root, so only the data binding
        // tag remains on the root.
        this.settingsGroup.setTag(null);
        // Stores this binding on the root under the data binding library's id, which is how
        // DataBindingUtil.getBinding finds it from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, once every field is assigned, because invalidateAll calls into each divider
        // field.
        invalidateAll();
    }

    static {
        // Fills the include table for mapBindings. The first argument is the container slot, the
        // array gives the include's layout name, the next gives the slot its binding occupies, and
        // the last gives the layout resource. Slots 4 to 7, for example, hold thin dividers bound
        // into slots 40 to 43.
        includedLayouts.setIncludes(1, new String[]{"listitem_simple_divider"}, new int[]{37}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(2, new String[]{"listitem_simple_divider"}, new int[]{38}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(3, new String[]{"listitem_simple_divider"}, new int[]{39}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(4, new String[]{"listitem_simple_divider_thin"}, new int[]{40}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(5, new String[]{"listitem_simple_divider_thin"}, new int[]{41}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(6, new String[]{"listitem_simple_divider_thin"}, new int[]{42}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(7, new String[]{"listitem_simple_divider_thin"}, new int[]{43}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(8, new String[]{"listitem_simple_divider"}, new int[]{44}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(9, new String[]{"listitem_simple_divider"}, new int[]{45}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(10, new String[]{"listitem_simple_divider"}, new int[]{46}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(11, new String[]{"listitem_simple_divider"}, new int[]{47}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(12, new String[]{"listitem_simple_divider_thin"}, new int[]{48}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(13, new String[]{"listitem_simple_divider_thin"}, new int[]{49}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(14, new String[]{"listitem_simple_divider_thin"}, new int[]{50}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(15, new String[]{"listitem_simple_divider_thin"}, new int[]{51}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(16, new String[]{"listitem_simple_divider_thin"}, new int[]{52}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(17, new String[]{"listitem_simple_divider_thin"}, new int[]{53}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(18, new String[]{"listitem_simple_divider_thin"}, new int[]{54}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(19, new String[]{"listitem_simple_divider"}, new int[]{55}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(20, new String[]{"listitem_simple_divider_thin"}, new int[]{56}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(21, new String[]{"listitem_simple_divider"}, new int[]{57}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(22, new String[]{"listitem_simple_divider_thin"}, new int[]{58}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(23, new String[]{"listitem_simple_divider_thin"}, new int[]{59}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(24, new String[]{"listitem_simple_divider_thin"}, new int[]{60}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(25, new String[]{"listitem_simple_divider_thin"}, new int[]{61}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(26, new String[]{"listitem_simple_divider_thin"}, new int[]{62}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(27, new String[]{"listitem_simple_divider_thin"}, new int[]{63}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(28, new String[]{"listitem_simple_divider"}, new int[]{64}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(29, new String[]{"listitem_simple_divider"}, new int[]{65}, new int[]{R.layout.listitem_simple_divider});
        includedLayouts.setIncludes(30, new String[]{"listitem_simple_divider_thin"}, new int[]{66}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(31, new String[]{"listitem_simple_divider_thin"}, new int[]{67}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(32, new String[]{"listitem_simple_divider_thin"}, new int[]{68}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(33, new String[]{"listitem_simple_divider_thin"}, new int[]{69}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(34, new String[]{"listitem_simple_divider_thin"}, new int[]{70}, new int[]{R.layout.listitem_simple_divider_thin});
        includedLayouts.setIncludes(35, new String[]{"listitem_simple_divider"}, new int[]{71}, new int[]{R.layout.listitem_simple_divider});
        // Created only after the include entries, and viewIndexMap is final, so it is assigned
        // exactly once, here.
        viewIndexMap = new SparseIntArray();
        // Slot numbers continue densely from 72, right after the last include slot 71, with no
        // gaps and no duplicates up to 164.
        viewIndexMap.put(R.id.btn_notification_iv, 72);
        viewIndexMap.put(R.id.btn_notification_tv, 73);
        viewIndexMap.put(R.id.btn_recognition_iv, 74);
        viewIndexMap.put(R.id.btn_recognition_tv, 75);
        viewIndexMap.put(R.id.btn_settings_five_stars_iv, 76);
        viewIndexMap.put(R.id.btn_settings_five_stars_tv, 77);
        viewIndexMap.put(R.id.btn_overlay_settings_iv, 78);
        viewIndexMap.put(R.id.btn_overlay_settings_tv, 79);
        viewIndexMap.put(R.id.btn_settings_report_iv, 80);
        viewIndexMap.put(R.id.btn_settings_report_tv, 81);
        viewIndexMap.put(R.id.btn_settings_missing_songs_iv, 82);
        viewIndexMap.put(R.id.btn_settings_missing_songs_tv, 83);
        viewIndexMap.put(R.id.btn_settings_cannot_login, 84);
        viewIndexMap.put(R.id.btn_settings_cannot_login_iv, 85);
        viewIndexMap.put(R.id.btn_settings_cannot_login_tv, 86);
        viewIndexMap.put(R.id.btn_settings_login_divider_tv, 87);
        viewIndexMap.put(R.id.btn_settings_login, 88);
        viewIndexMap.put(R.id.ic_settings_login_imgv, 89);
        viewIndexMap.put(R.id.btn_settings_login_tv, 90);
        viewIndexMap.put(R.id.btn_settings_recover_divider_tv, 91);
        viewIndexMap.put(R.id.btn_settings_find_playlist, 92);
        viewIndexMap.put(R.id.btn_settings_find_playlist_iv, 93);
        viewIndexMap.put(R.id.btn_settings_find_playlist_tv, 94);
        viewIndexMap.put(R.id.btn_settings_personalized_divider_tv, 95);
        viewIndexMap.put(R.id.btn_settings_subscribe_email_iv, 96);
        viewIndexMap.put(R.id.btn_settings_subscribe_email_tv, 97);
        viewIndexMap.put(R.id.btn_settings_switch_layout_iv, 98);
        viewIndexMap.put(R.id.btn_settings_switch_layout_tv, 99);
        viewIndexMap.put(R.id.sw_switch_layout, 100);
        viewIndexMap.put(R.id.btn_settings_youtube_iv, 101);
        viewIndexMap.put(R.id.btn_settings_youtube_tv, 102);
        viewIndexMap.put(R.id.btn_youtube_revoke_iv, 103);
        viewIndexMap.put(R.id.btn_youtube_revoke_tv, 104);
        viewIndexMap.put(R.id.btn_settings_personalized_iv, 105);
        viewIndexMap.put(R.id.btn_settings_personalized_tv, 106);
        viewIndexMap.put(R.id.btn_settings_themes_iv, 107);
        viewIndexMap.put(R.id.btn_settings_themes_tv, 108);
        viewIndexMap.put(R.id.btn_settings_export_iv, 109);
        viewIndexMap.put(R.id.btn_settings_export_tv, 110);
        viewIndexMap.put(R.id.btn_settings_import, 111);
        viewIndexMap.put(R.id.btn_settings_import_iv, 112);
        viewIndexMap.put(R.id.btn_settings_import_tv, 113);
        viewIndexMap.put(R.id.setting_sleeptimer_divider_tv, 114);
        viewIndexMap.put(R.id.btn_settings_music_alarm_iv, 115);
        viewIndexMap.put(R.id.btn_settings_music_alarm_tv, 116);
        viewIndexMap.put(R.id.btn_settings_sleeptimer, 117);
        viewIndexMap.put(R.id.btn_settings_sleeptimer_iv, 118);
        viewIndexMap.put(R.id.btn_settings_sleeptimer_tv, 119);
        viewIndexMap.put(R.id.container_settings_earn_coins_tv, 120);
        viewIndexMap.put(R.id.iv_coin, 121);
        viewIndexMap.put(R.id.text_settings_coin, 122);
        viewIndexMap.put(R.id.text_settings_vc_warning, 123);
        viewIndexMap.put(R.id.btn_settings_removeads_description_iv, 124);
        viewIndexMap.put(R.id.btn_settings_removeads_title_tv, 125);
        viewIndexMap.put(R.id.btn_settings_removeads_subtitle_tv, 126);
        viewIndexMap.put(R.id.btn_settings_removeads_cost_tv, 127);
        viewIndexMap.put(R.id.btn_settings_referral_code_iv, 128);
        viewIndexMap.put(R.id.btn_settings_referral_code_tv, 129);
        viewIndexMap.put(R.id.btn_settings_promote_tv, 130);
        viewIndexMap.put(R.id.btn_settings_redeem_tv, 131);
        viewIndexMap.put(R.id.btn_settings_mixerbox_champion_iv, 132);
        viewIndexMap.put(R.id.btn_settings_mixerbox_champion_tv, 133);
        viewIndexMap.put(R.id.btn_settings_achievement, 134);
        viewIndexMap.put(R.id.btn_settings_achievement_iv, 135);
        viewIndexMap.put(R.id.btn_settings_achievement_tv, 136);
        viewIndexMap.put(R.id.ll_promotion, 137);
        viewIndexMap.put(R.id.tv_header_promotion, 138);
        viewIndexMap.put(R.id.rv_promotion, 139);
        viewIndexMap.put(R.id.ll_event, 140);
        viewIndexMap.put(R.id.ll_ads, 141);
        viewIndexMap.put(R.id.tv_header_app_ad, 142);
        viewIndexMap.put(R.id.rv_ads, 143);
        viewIndexMap.put(R.id.help_and_more_divider_tv, 144);
        viewIndexMap.put(R.id.btn_settings_like_iv, 145);
        viewIndexMap.put(R.id.btn_settings_like_tv, 146);
        viewIndexMap.put(R.id.btn_announce_iv, 147);
        viewIndexMap.put(R.id.btn_announce_tv, 148);
        viewIndexMap.put(R.id.btn_settings_creator_website_iv, 149);
        viewIndexMap.put(R.id.btn_settings_creator_website_tv, 150);
        viewIndexMap.put(R.id.btn_settings_termsofuse_iv, 151);
        viewIndexMap.put(R.id.btn_settings_termsofuse_tv, 152);
        viewIndexMap.put(R.id.btn_settings_copyright_iv, 153);
        viewIndexMap.put(R.id.btn_settings_copyright_tv, 154);
        viewIndexMap.put(R.id.btn_settings_privacy, 155);
        viewIndexMap.put(R.id.btn_settings_privacy_iv, 156);
        viewIndexMap.put(R.id.btn_settings_privacy_tv, 157);
        viewIndexMap.put(R.id.tv_backup, 158);
        viewIndexMap.put(R.id.btn_settings_data_transfer, 159);
        viewIndexMap.put(R.id.btn_settings_data_transfer_iv, 160);
        viewIndexMap.put(R.id.btn_settings_data_transfer_tv, 161);
        viewIndexMap.put(R.id.btn_settings_login_type_tv, 162);
        viewIndexMap.put(R.id.btn_settings_version_tv, 163);
        // The last entry takes slot 164, the highest index, which is why 165 is used as the array
        // size and include table size.
        viewIndexMap.put(R.id.debug_panel, 164);
    }
}
