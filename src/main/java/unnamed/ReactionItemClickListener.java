/*
 * One item-click handler shared by three screens: the type set at construction decides how data is
 * cast and which action runs. Type 0 opens a playlist dialog for the tapped artist and logs an
 * impression event. Type 1 moves the single selection in a song picker dialog. Type 2 opens the
 * tapped history song. Any other type throws.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The type decides how data is cast: 0 is a ReactionListDialog, 1 a SelectSongDialog2, 2 a
 * RecommendFragment.
 */
public final class ReactionItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object data;

    @Override
    public void onItemClick(AdapterView ap, View v, int p, long l) {
        switch (type) {
            case 0: {
                ReactionListDialog dialog = (ReactionListDialog) data;
                Context context = dialog.context;
                // A failure in the item lookup, dialog creation or event building is reported to
                // Crashlytics, so the click does not crash the app.
                try {
                    ArtistItem item = (ArtistItem) dialog.items.get(p);
                    FollowRequest request = new FollowRequest(item.getArtistId(), item.json.optString("name", ""), item.json.optString("thumbnail", ""), 0);

                    PlaylistDialog playlistDialog = new PlaylistDialog(context, request.id, "dj");
                    // The dialog is shown only if it was created and the activity is not
                    // finishing. A context that is not an Activity makes the cast throw, and that
                    // lands in the catch below.
                    if (playlistDialog.dialog != null && !((Activity) context).isFinishing()) {
                        playlistDialog.dialog.show();
                    }

                    JSONObject extra1 = new JSONObject();
                    extra1.put("artistype", "PodcastUser");
                    extra1.put("id", request.id);
                    extra1.put("userName", request.name);
                    MixerBoxUtils.trackEvent(context, "djPageImpression", extra1);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            }

            case 1: {
                SelectSongDialog2 dialog = (SelectSongDialog2) data;

                // Tapping the row that is already selected, or a row whose entry is null, changes
                // nothing and leaves the OK button as it is.
                if (p == dialog.selectedIndex) {
                    // Already selected
                    return;
                }
                if (dialog.songItems.get(p) == null) {
                    // Nothing at this position
                    return;
                }
                // The previous row (a song or an episode row) is unselected before the new row is
                // selected, so only one row shows as selected.
                Object last = ap.getItemAtPosition(dialog.selectedIndex);
                if (last instanceof SongListItem) {
                    ((SongListItem) last).rowSelected = false;
                } else if (last instanceof SelectableEpisodeItem) {
                    ((SelectableEpisodeItem) last).selected = false;
                }
                dialog.selectedIndex = p;
                Object item = ap.getItemAtPosition(p);
                if (item instanceof SelectableEpisodeItem) {
                    ((SelectableEpisodeItem) item).selected = true;
                } else {
                    ((SongListItem) item).rowSelected = true;
                }
                // Once both flags have changed the adapter redraws every row. The OK button is
                // then enabled, since a row is now selected.
                dialog.songAdapter.notifyDataSetChanged();

                dialog.updateOkButton(true);
                break;
            }

            case 2: {
                RecommendFragment fragment = (RecommendFragment) data;
                // The main page update runs on every tap, before the lookup, even when the row
                // turns out not to be a song.
                MixerBoxUtils.runMainPageUpdate(fragment.mainPage);
                ListItem item = (ListItem) fragment.historyListView.getItemAtPosition(p);
                // Rows that are null or are not SongListItem are ignored. A song is opened from
                // its JSON form.
                if (item != null && item instanceof SongListItem) {
                    MixerBoxApi2.open(fragment.getActivity(), item.toJson(), null, null, null);
                }
                break;
            }

            default: {
                throw new IllegalStateException("unknown click type " + type + " for " + data);
            }
        }
    }

    public ReactionItemClickListener(Object data, int type) {
        this.type = type;
        this.data = data;
    }
}
