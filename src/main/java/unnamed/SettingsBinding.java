/*
 * Data binding for a layout of switches, labels and a seek bar that sets one value: the height of
 * a tab spacer. The constructor finds the layout's 24 views through viewIdMap, keeps only the
 * spacer, tags the root and calls invalidateAll. invalidateAll and resetVisible set bits in
 * pendingFlags and request a rebind. executeBindings then takes and clears those bits and sizes
 * the spacer from the inherited visible flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableScrollView;

public final class SettingsBinding extends AbstractViewBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Dirty bits for the next executeBindings: bit 1 is set by resetVisible and bit 2 by
     * invalidateAll, and every access synchronizes on this.
     */
    public long pendingFlags;
    @NonNull
    public final View tabSpacer;

    static {
        // Maps view ids to their binding indices
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_volume, 2);
        viewIdMap.put(R.id.tv_volume_type, 3);
        viewIdMap.put(R.id.sb_volume, 4);
        viewIdMap.put(R.id.tv_lock_screen, 5);
        viewIdMap.put(R.id.sw_lock_screen, 6);
        viewIdMap.put(R.id.tv_change_bg, 7);
        viewIdMap.put(R.id.sw_change_bg, 8);
        viewIdMap.put(R.id.tv_repeat_playlists, 9);
        viewIdMap.put(R.id.sw_repeat_playlists, 10);
        viewIdMap.put(R.id.tv_autoplay, 11);
        viewIdMap.put(R.id.sw_autoplay, 12);
        viewIdMap.put(R.id.notification_container, 13);
        viewIdMap.put(R.id.tv_notification_setting, 14);
        viewIdMap.put(R.id.tv_daily_push, 15);
        viewIdMap.put(R.id.sw_daily_push, 16);
        viewIdMap.put(R.id.tv_editor_push, 17);
        viewIdMap.put(R.id.sw_editor_push, 18);
        viewIdMap.put(R.id.podcast_container, 19);
        viewIdMap.put(R.id.tv_podcast_setting, 20);
        viewIdMap.put(R.id.tv_auto_download, 21);
        viewIdMap.put(R.id.sw_podcast_auto_download, 22);
        viewIdMap.put(R.id.presonalized_pb, 23);
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // All bits are set until invalidateAll() replaces them with the full-rebind bit.
        this.pendingFlags = -1L;
        // 24 is the size of the returned array, one slot for each index from 0 to 23.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap);
        LinearLayout notificationContainer = (LinearLayout) bindings[13];
        LinearLayout podcastContainer = (LinearLayout) bindings[19];
        ProgressBar personalizedProgress = (ProgressBar) bindings[23];
        SeekBar volumeBar = (SeekBar) bindings[4];
        Switch autoplaySwitch = (Switch) bindings[12];
        Switch changeBgSwitch = (Switch) bindings[8];
        Switch dailyPushSwitch = (Switch) bindings[16];
        Switch editorPushSwitch = (Switch) bindings[18];
        Switch lockScreenSwitch = (Switch) bindings[6];
        Switch podcastAutoDownloadSwitch = (Switch) bindings[22];
        Switch repeatPlaylistsSwitch = (Switch) bindings[10];
        TextView autoDownloadText = (TextView) bindings[21];
        TextView autoplayText = (TextView) bindings[11];
        TextView changeBgText = (TextView) bindings[7];
        TextView dailyPushText = (TextView) bindings[15];
        TextView editorPushText = (TextView) bindings[17];
        TextView lockScreenText = (TextView) bindings[5];
        TextView notificationSettingText = (TextView) bindings[14];
        TextView podcastSettingText = (TextView) bindings[20];
        TextView repeatPlaylistsText = (TextView) bindings[9];
        TextView volumeText = (TextView) bindings[2];
        TextView volumeTypeText = (TextView) bindings[3];
        ((ObservableScrollView) bindings[0]).setTag(null);
        this.tabSpacer = (View) bindings[1];
        this.tabSpacer.setTag(null);
        // Tagging the root with this binding lets data binding look the binding up from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Binds data to UI elements
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change requested while binding
            // runs sets fresh bits for the next pass instead of being lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        boolean visibility = this.visible;
        float tabHeight = 0f;
        // Either bit triggers the update. Example: after resetVisible, flags is 1 and visible is
        // false, so the spacer gets mainpage_tab_height; with visible true after invalidateAll
        // (flags 2) it gets mainpage_tab_height_small.
        if ((flags & 0x3L) != 0L) {
            if ((flags & 0x3L) != 0L) {
                flags |= visibility ? 0x8L : 0x4L;
            }
            if (visibility) {
                // getDimension returns the value already converted to pixels.
                tabHeight = this.tabSpacer.getResources().getDimension(R.dimen.mainpage_tab_height_small);
            } else {
                tabHeight = this.tabSpacer.getResources().getDimension(R.dimen.mainpage_tab_height);
            }
        }
        if ((flags & 3L) != 0L) {
            ViewBindingAdapters.setLayoutHeight(this.tabSpacer, tabHeight);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending.
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by bit 2 alone.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void resetVisible() {
        // visible is cleared before the bit is set and the rebind is requested, so the next
        // executeBindings reads false.
        this.visible = false;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
