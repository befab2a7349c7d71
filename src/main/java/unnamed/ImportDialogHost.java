/*
 * Builds a bottom sheet listing the given playlists as checkable rows and tracks the import that
 * follows confirmation. It preselects each playlist whose linked playlist already has the same
 * title. The constructor fills playlistItems and selectedFlags in step, one entry per input map in
 * list order. It then wires the list, the buttons, the select-all box and the sheet events to
 * listener objects that each receive this host. During the import, markSuccess and markFailed feed
 * the inner ImportProgressNotification, which counts finished playlists against its total, updates
 * the progress dialog and the status-bar notification, and reports the outcome after the last one;
 * both methods do nothing until notificationBuilder is set.
 */
package unnamed;

import lanmevia.mb32.utils.MessageStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.YouTubeImporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImportDialogHost implements TaskOwner {
    public AlertDialog importDialog = null;

    public final Context context;
    public TextView confirmButton;
    public ProgressDialog progressDialog;
    public ImportProgressNotification notificationBuilder;
    public final List<Map<String, String>> playlists;
    public final String source;

    public ImportDialogHost(Context context, List<Map<String, String>> playlists, String source) {
        this.context = context;
        this.playlists = playlists;
        this.source = source;
        // Both id sets start empty; of the two, only importedIds is read in this class, and its
        // size is reported as playlistNum when the import ends.
        this.pendingIds  = new HashSet<>();
        this.importedIds = new HashSet<>();
        // playlistItems and selectedFlags are index-aligned: entry n of each describes the n-th
        // map in playlists, so adapter rows and selection flags match by position.
        ImportDialogHost.this.playlistItems = new ArrayList<>();
        ImportDialogHost.this.selectedFlags = new ArrayList<>();
        // decides which of the two linked playlist ids is compared with the title
        boolean usePrimary = !((MainPage) context).loginState.alternate;
        Iterator it = playlists.iterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            String id = (String) map.get("id");
            String title = (String) map.get("title");
            String cover = (String) map.get("cover");
            // Slot 0 of the returned ids is checked when usePrimary is true and slot 1 otherwise;
            // an empty string in that slot means no linked playlist, and the row is then never
            // preselected.
            String[] linkedIds = MessageStore.getInstance(((MainPage) context)).getLinkedPlaylistIds(id);
            // preselect playlists whose linked playlist already carries the same title
            boolean z = (usePrimary && linkedIds[0].length() > 0 || !usePrimary && linkedIds[1].length() > 0) && (usePrimary ? ((MainPage) context).getPlaylistTitle(linkedIds[0]).equals(title) : ((MainPage) context).getPlaylistTitle(linkedIds[1]).equals(title));
            // Each row is built from the map's id, title and cover only, then marked as type 4 and
            // not editable.
            LibraryItem item = ((MainPage) context).toLibraryItem(new PlaylistItem(id, title, null, null, null, null, cover, false), null);
            item.type = 4;
            item.editable = false;
            // Only preselected rows get an icon resource; the others get 0.
            item.iconResId = z ? 2131231919 : 0;
            ImportDialogHost.this.playlistItems.add(item);
            // The flag starts from the same preselection, so a map whose linked playlist has a
            // matching title gets both the icon above and true here.
            ImportDialogHost.this.selectedFlags.add(Boolean.valueOf(z));
        }
        ImportDialogHost.this.bottomSheet = new BottomSheetDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_listview, (ViewGroup) null);
        contentView.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getBackgroundColor(context));
        int screenHeight = MixerBoxUtils.getScreenHeight(context);
        // Orientation 2 is Configuration's landscape value, which gets 80% of the screen height;
        // otherwise the sheet gets 60%. For example, a 2000px screen gives 1600 or 1200.
        int i = (context.getResources().getConfiguration().orientation == 2) ? (int) (screenHeight * 0.8d) : (int) (screenHeight * 0.6d);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // A view inflated with a null parent can have no layout params, so new ones are made with
        // MATCH_PARENT width; otherwise only the height is replaced.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, i);
        } else {
            layoutParams.height = i;
        }
        contentView.setLayoutParams(layoutParams);
        ((TextView) contentView.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText(context.getResources().getString(R.string.choose_youtube_playlist));
        TextView switchChannelsView = (TextView) contentView.findViewById(R.id.tv_not_expected_playlists);
        MixerBoxUtils.setSpacedUpperText(switchChannelsView, context.getResources().getString(R.string.switch_channels), 0.4f);
        switchChannelsView.setOnClickListener(new SwitchChannelsClickListener(ImportDialogHost.this));
        ListView listView = (ListView) contentView.findViewById(R.id.lv_dialog);
        ImportDialogHost.this.playlistAdapter = new ItemAdapter("isImportYouTubeDialog");
        listView.setAdapter(ImportDialogHost.this.playlistAdapter);
        ImportDialogHost.this.playlistAdapter.setItems(ImportDialogHost.this.playlistItems);
        listView.setOnItemClickListener(new ItemClickHandler(this, 0));
        ImportDialogHost.this.confirmButton = (TextView) contentView.findViewById(R.id.btn_dialog_yes);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(ImportDialogHost.this.confirmButton, context.getResources().getString(R.string.dialog_ok), 0.4f);
        MixerBoxUtils.setSpacedUpperText(cancelButton, context.getResources().getString(R.string.dialog_cancel), 0.4f);
        // This must run after confirmButton is looked up above, since setConfirmEnabled
        // dereferences it. The button starts disabled and dimmed even when some rows are
        // preselected.
        setConfirmEnabled(false);
        cancelButton.setOnClickListener(new CancelButtonListener(this));
        ImportDialogHost.this.confirmButton.setOnClickListener(new ConfirmButtonListener(this));
        ImportDialogHost.this.bottomSheet.setContentView(contentView);
        ImportDialogHost.this.bottomSheet.setOnShowListener(new DialogShowListener(this, contentView));
        ImportDialogHost.this.bottomSheet.setOnCancelListener(new DialogCancelListener(this));
        ImportDialogHost.this.selectAllCheckBox = (ImageView) contentView.findViewById(R.id.cb_dialog_select_all);
        ImportDialogHost.this.selectAllCheckBox.setVisibility(View.VISIBLE);
        // The select-all box keeps its checked state as a Boolean tag, starting false; its click
        // handler receives this host with code 20.
        ImportDialogHost.this.selectAllCheckBox.setTag(Boolean.FALSE);
        ImageLoader.loadResourceImage(context, 2131231474, ImportDialogHost.this.selectAllCheckBox, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        ImportDialogHost.this.selectAllCheckBox.setOnClickListener(new ClickHandler(this, 20));
        // When addToLikedMusic is set, select-all is hidden and the title set earlier is
        // overwritten with a fixed string.
        if (YouTubeImporter.addToLikedMusic) {
            ImportDialogHost.this.selectAllCheckBox.setVisibility(View.GONE);
            ((TextView) contentView.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText("Select Playlist to Import");
        }
    }
    public ArrayList<ListItem> playlistItems;
    public ArrayList<Boolean> selectedFlags;

    public final HashSet<Integer> pendingIds;
    public final HashSet<Integer> importedIds;
    public ItemAdapter playlistAdapter;

    public BottomSheetDialog bottomSheet;
    public ImageView selectAllCheckBox;

    /** Status-bar notification that follows the import; each finished playlist advances it by one. */
    public final class ImportProgressNotification extends NotificationCompat.Builder {
        public final Context context;
        /**
         * progress counts finished playlists, whether they succeeded or failed. failedCount is
         * raised by markFailed, and skippedCount only feeds the final report.
         */
        public int progress = 0;
        public int skippedCount = 0;
        public int failedCount = 0;
        public int total = 0;
        public final NotificationManager notificationManager;

        /**
         * The second argument becomes total, the number of advanceProgress calls that completes
         * the import; the builder is created with a null channel id.
         */
        public ImportProgressNotification(Context context, int i) {
            super(context, (String) null);
            this.total = 0;
            this.context = context;
            this.total = i;
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        /** The sheet this notification reports for. */
        public final ImportDialogHost host() {
            return ImportDialogHost.this;
        }

        /**
         * Increments progress and takes one of three branches. Past total, it only dismisses the
         * progress dialog and returns without touching the notification. At total, it reports the
         * result; below total, it updates both progress bars. For example, with total 3, calls one
         * and two show 1/3 and 2/3, call three finishes, and a fourth only dismisses the dialog.
         */
        public final void advanceProgress() {
            int i = this.progress + 1;
            this.progress = i;
            int i2 = this.total;
            if (i > i2) {
                // Every dialog access first checks that the activity is not finishing and the
                // dialog is showing, so a closing page or an already dismissed dialog is left
                // alone.
                if (!((Activity) ImportDialogHost.this.context).isFinishing() && ImportDialogHost.this.progressDialog.isShowing()) {
                    ImportDialogHost.this.progressDialog.dismiss();
                }
                return;
            }
            if (i == i2) {
                // all playlists processed
                if (!((Activity) ImportDialogHost.this.context).isFinishing() && ImportDialogHost.this.progressDialog.isShowing()) {
                    ImportDialogHost.this.progressDialog.setProgress(this.progress);
                    ImportDialogHost.this.progressDialog.setCancelable(true);
                }
                // Success means no failures, and all-in means nothing was skipped; for example,
                // one failure takes the failed branch whatever skippedCount is.
                final boolean z = this.failedCount == 0;
                final boolean z2 = this.skippedCount == 0;
                JSONObject jSONObject = new JSONObject();
                // A JSONException from put is swallowed, so the event is still tracked with
                // whatever keys were set before it.
                try {
                    jSONObject.put("playlistNum", ImportDialogHost.this.importedIds.size());
                    jSONObject.put("isSuccess", z);
                    jSONObject.put("isAllIn", z2);
                } catch (JSONException unused) {
                }
                MixerBoxUtils.trackEvent(this.context, "ImportYoutubeDone", jSONObject);
                if (z) {
                    String string = this.context.getResources().getString(R.string.success_import);
                    setContentText(string);
                    if (!((Activity) ImportDialogHost.this.context).isFinishing() && ImportDialogHost.this.progressDialog.isShowing()) {
                        ImportDialogHost.this.progressDialog.setTitle(string);
                    }
                    // A success with skips passes their count as an extra string, for example
                    // "Amount: 2".
                    if (z2) {
                        YouTubeImporter.reportImportResult(this.context, false, "SuccessfullyImportYouTube");
                    } else {
                        YouTubeImporter.reportImportResult(this.context, false, "SuccessfullyImportYouTubeLimitedSongs", "Amount: " + this.skippedCount);
                    }
                } else {
                    if (!((Activity) ImportDialogHost.this.context).isFinishing() && ImportDialogHost.this.progressDialog.isShowing()) {
                        ImportDialogHost.this.progressDialog.setTitle(this.context.getResources().getString(R.string.failed_import));
                    }
                    // On failure the progress bar is removed from the notification (max 0, not
                    // indeterminate) and the text is set to the failure message.
                    setProgress(0, 0, false);
                    setContentText(this.context.getResources().getString(R.string.failed_import));
                    YouTubeImporter.reportImportResult(this.context, false, "PartiallyImportYouTube");
                }
                ((Activity) this.context).runOnUiThread(new ImportDoneRunnable(this, z, z2));
                // tapping the notification opens the playlists tab
                Intent intent = new Intent(this.context, (Class<?>) MainPage.class);
                intent.addFlags(603979776);
                intent.putExtra("tab", AppUtils.TabType.TAB_PLAYLISTS.ordinal());
                setContentIntent(PendingIntent.getActivity(this.context, 0, intent, 201326592));
                // Auto-cancel removes the notification once it is tapped.
                setAutoCancel(true);
            } else {
                // continue progressing: update notification and progress dialog
                if (!((Activity) ImportDialogHost.this.context).isFinishing() && ImportDialogHost.this.progressDialog.isShowing()) {
                    ImportDialogHost.this.progressDialog.setProgress(this.progress);
                }
                // Mid-import, the notification bar shows progress out of total.
                setProgress(this.total, this.progress, false);
            }
            // Both the final and the mid-import branches reach this point; the fixed notification
            // id means each call replaces the same notification rather than adding one.
            Notification notification = build();
            this.notificationManager.notify(32781, notification);
        }
    }

    /** Counts one failed playlist and advances the progress notification. */
    public final void markFailed() {
        // Before notificationBuilder exists, a failure is neither counted nor advances progress.
        if (this.notificationBuilder != null) {
            this.notificationBuilder.failedCount++;
            this.notificationBuilder.advanceProgress();
        }
    }

    /** Enables the confirm button, or dims and disables it. */
    public final void setConfirmEnabled(final boolean z) {
        // Disabled state is also shown visually at half alpha; enabled restores full alpha.
        if (z) {
            this.confirmButton.setEnabled(true);
            this.confirmButton.setAlpha(1.0f);
        } else {
            this.confirmButton.setEnabled(false);
            this.confirmButton.setAlpha(0.5f);
        }
    }

    /** Counts one imported playlist and advances the progress notification. */
    public final void markSuccess() {
        if (this.notificationBuilder != null) {
            this.notificationBuilder.advanceProgress();
        }
    }

    /** Shows the playlist sheet unless the page is closing. */
    public final void showDialog() {
        // Showing a dialog for a finishing activity is skipped, as is a sheet that was never
        // created.
        if (this.bottomSheet != null && !((Activity) this.context).isFinishing()) {
            this.bottomSheet.show();
        }
    }
}
