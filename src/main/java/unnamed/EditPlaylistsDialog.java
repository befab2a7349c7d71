/*
 * Builds a bottom-sheet dialog for batch editing the playlists held by the MainPage context, and
 * keeps its action buttons in step with the selection. The constructor does all setup in one pass:
 * it logs a tracking event, inflates and sizes the view, wires the list adapter and the click
 * listeners, and then fills items. When ownsPlaylists is true, the dialog offers private and
 * delete actions, which start disabled. Otherwise the private button is hidden and the delete
 * button carries the unfavorite action. validateSelection and setActionsEnabled read selectedIds
 * and ownsPlaylists to gate those actions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditPlaylistsDialog {
    public final Context context;
    /**
     * Fixed at construction; it chooses which buttons are shown and whether items is filled from
     * the page's playlists.
     */
    public final boolean ownsPlaylists;
    public ArrayList<ListItem> items;
    public boolean hasChanges;
    public TextView deleteButton;
    public TextView privateButton;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * Starts empty; validateSelection treats an empty list as no selection.
     */
    public final ArrayList<String> selectedIds;
    public ItemAdapter adapter;

    public EditPlaylistsDialog(Context context, boolean ownsPlaylists) {
        adapter = null;
        hasChanges = false;
        selectedIds = new ArrayList<>();
        
        this.context = context;
        this.ownsPlaylists = ownsPlaylists;
        this.hasChanges = false;
        
        JSONObject eventData = new JSONObject();
        // The context is cast to MainPage for the count, so any other context type would fail
        // here. A JSONException is ignored, and the event is still tracked with whatever data was
        // added.
        if (context != null) {
            try {
                eventData.put("playlistSize", ((MainPage) context).playlists.size());
            } catch (JSONException e) {
            }
        }
        MixerBoxUtils.trackEvent(this.context, "ShowEditPlaylistsDialog", eventData);
        
        this.dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.context);
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_listview_edit_playlists, null);
        dialogView.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);
        dialogView.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor(this.context));
        
        int screenHeight = MixerBoxUtils.getScreenHeight(this.context);
        // Orientation 2 is landscape: for example, a 2000 px screen gives 1600 px in landscape and
        // 1200 px otherwise.
        int dialogHeight = (int)(screenHeight * (this.context.getResources().getConfiguration().orientation == 2 ? 0.8 : 0.6));
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        if (layoutParams == null) {
            // When the inflated view has no params yet, width -1 (match parent) is paired with the
            // computed height.
            layoutParams = new ViewGroup.LayoutParams(-1, dialogHeight);
        } else {
            layoutParams.height = dialogHeight;
        }
        dialogView.setLayoutParams(layoutParams);

        ((TextView)dialogView.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText(this.context.getResources().getString(R.string.batch_edit_playlist));
        
        ListView listView = (ListView)dialogView.findViewById(R.id.lv_dialog);
        // The adapter is created before items exists and receives the list at the end of the
        // constructor.
        this.adapter = new ItemAdapter("isEditPlayListDialog");
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new ItemClickListener(this, 0));

        ImageView selectAllButton = (ImageView)dialogView.findViewById(R.id.cb_dialog_select_all);
        selectAllButton.setVisibility(View.VISIBLE);
        // The Boolean tag starts false and records the select-all state; the click listener is
        // given this same view so it can read and flip it.
        selectAllButton.setTag(false);
        // select-all icon drawable
        ImageLoader.loadResourceImage(this.context, 2131231474, selectAllButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        selectAllButton.setOnClickListener(new RunnableClickListener(8, this, selectAllButton));

        this.privateButton = (TextView)dialogView.findViewById(R.id.btn_dialog_set_private);
        this.deleteButton = (TextView)dialogView.findViewById(R.id.btn_dialog_delete);
        TextView cancelButton = (TextView)dialogView.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(cancelButton, this.context.getResources().getString(R.string.dialog_cancel), 0.4f);

        if (ownsPlaylists) {
            MixerBoxUtils.setSpacedUpperText(this.privateButton, this.context.getResources().getString(R.string.dialog_title_lock_playlist), 0.4f);
            MixerBoxUtils.setSpacedUpperText(this.deleteButton, this.context.getResources().getString(R.string.dialog_title_remove_playlist), 0.4f);
            // Both buttons must already be assigned, because setActionsEnabled touches them; they
            // start disabled because nothing is selected yet.
            setActionsEnabled(false);
            this.privateButton.setOnClickListener(new ClickHandler3(this, 19));
            this.deleteButton.setOnClickListener(new ClickDispatcher2(this, 17));
        } else {
            // Hidden here, so setActionsEnabled never touches it when ownsPlaylists is false.
            this.privateButton.setVisibility(View.GONE);
            MixerBoxUtils.setSpacedUpperText(this.deleteButton, this.context.getResources().getString(R.string.unfavorite_playlist), 0.4f);
            this.deleteButton.setOnClickListener(new UnfavoritePlaylistClickListener(this, 12));
        }

        cancelButton.setOnClickListener(new ClickHandler(this, 18));
        this.dialog.setOnDismissListener(new DialogDismissListener3(this));
        // All listeners are attached before the dialog is shown; the show listener also receives
        // dialogView.
        this.dialog.setContentView(dialogView);
        this.dialog.setOnShowListener(new DialogShowListener(this, dialogView));

        this.items = new ArrayList<>();
        // Only owned playlists are loaded; otherwise items stays an empty list.
        if (ownsPlaylists) {
            MainPage mainPage = (MainPage)this.context;
            for (PlaylistItem playlist : mainPage.playlists) {
                LibraryItem libraryItem = mainPage.toLibraryItem(playlist, null);
                libraryItem.displayMode = 6;
                items.add(libraryItem);
            }
        }

        if (adapter != null) {
            adapter.setItems(this.items);
        }
    }

    /**
     * Shows a short toast and returns true when nothing is selected, so callers proceed only on
     * false.
     */
    public boolean validateSelection() {
        if (selectedIds.size() == 0) {
            Toast.makeText(this.context, context.getResources().getString(R.string.choose_at_least_one), 0).show();
            return true;
        }
        return false;
    }

    /**
     * Toggles enabled state and opacity together (1.0 when enabled, 0.5 when disabled). The
     * private button is changed only when ownsPlaylists is true, since it is hidden otherwise.
     */
    public void setActionsEnabled(boolean enabled) {
        boolean actionsEnabled = this.ownsPlaylists;
        if (enabled) {
            this.deleteButton.setEnabled(true);
            this.deleteButton.setAlpha(1.0f);
            if (actionsEnabled) {
                this.privateButton.setEnabled(true);
                this.privateButton.setAlpha(1.0f);
            }
        } else {
            this.deleteButton.setEnabled(false);
            this.deleteButton.setAlpha(0.5f);
            if (actionsEnabled) {
                this.privateButton.setEnabled(false);
                this.privateButton.setAlpha(0.5f);
            }
        }
    }
}
