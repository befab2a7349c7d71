package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import lanmevia.mb32.MainPage;

/**
 * Taps of the music screens, picked by kind:
 * 0 (EditPlaylistsDialog, as a list's item listener) selects or unselects the tapped playlist and
 * enables the sheet's actions while any is selected;
 * 1 (MixedGridAdapter, playlist id, playlist name) opens the champion playlist;
 * 3 (DJ page header holder, context, DJ id) runs the Points Club action of the header's action
 * button (ClickHandler kind 10);
 * 4 (MixedGridAdapter, playlist id, owner id), the "more" of someone else's champion playlist,
 * offers to report the playlist's owner;
 * 5 (the row's add button, playlist id, context), on a DJ page playlist row, adds the playlist to
 * the user's playlists (subscribes) or, when it is there already, removes it, and turns the button
 * to match.
 * Written for the build from its callers.
 */
public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ItemClickListener(Object first, int kind) {
        this(kind, first, null, null);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MixedGridAdapter adapter = (MixedGridAdapter) first;
                JSONObject item = new JSONObject();
                try {
                    item.put("type", "playlist");
                    item.put("ref", (String) second);
                    item.put("name", (String) third);
                } catch (Exception ignored) {
                }
                MixerBoxApi2.openItem(adapter.context, item, null, null, view);
                return;
            }
            case 2: {
                // A podcaster row of a live room: the room page goes (ClickHandler2 1) and the
                // row's show opens.
                MainPage page = (MainPage) second;
                new ClickHandler2(1, first, page).onClick(view);
                page.openPodcastShow((String) third, PodcastShowFragment.PodcastSourceType.MB_ID, "draritra", false, -1);
                return;
            }
            case 3:
                new ClickHandler((Context) second, 10).onClick(view);
                return;
            case 4: {
                MixedGridAdapter adapter = (MixedGridAdapter) first;
                JSONObject extra = new JSONObject();
                try {
                    extra.put("playlistId", (String) second);
                } catch (Exception ignored) {
                }
                ReportDialogs.showReportDialog(adapter.context, (String) third, "playlist", extra);
                return;
            }
            case 5: {
                android.widget.ImageView button = (android.widget.ImageView) first;
                String playlistId = (String) second;
                Context context = (Context) third;
                boolean saved = lanmevia.mb32.utils.MessageStore.getInstance(context).isPlaylistLiked(playlistId);
                if (saved) {
                    lanmevia.mb32.utils.MixerBoxUtils.unsubscribePlaylistWithoutCallback(context, playlistId);
                } else {
                    String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=subs&id=" + android.net.Uri.encode(playlistId);
                    MixerBoxApi.get(url, new lanmevia.mb32.utils.SubscribePlaylistCallback(context, context, playlistId));
                }
                lanmevia.mb32.utils.ImageLoader.loadResourceImage(context, saved ? 2131231829 : 2131231828, button,
                        lanmevia.mb32.utils.AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                return;
            }
            default:
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 3) {
            // A row of a server page (PageFragment) opens what its JSON names, as DiscoverFragment's rows do.
            Object row = parent.getItemAtPosition(position);
            if (row instanceof ListItem) {
                MixerBoxApi2.open(((PageFragment) first).getActivity(), ((ListItem) row).toJson(), null, null, view);
            }
            return;
        }
        if (kind != 0) {
            return;
        }
        EditPlaylistsDialog dialog = (EditPlaylistsDialog) first;
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof LibraryItem)) {
            return;
        }
        LibraryItem playlist = (LibraryItem) item;
        playlist.selected = !playlist.selected;
        if (playlist.selected) {
            if (!dialog.selectedIds.contains(playlist.id)) {
                dialog.selectedIds.add(playlist.id);
            }
        } else {
            dialog.selectedIds.remove(playlist.id);
        }
        dialog.setActionsEnabled(!dialog.selectedIds.isEmpty());
        if (dialog.adapter != null) {
            dialog.adapter.notifyDataSetChanged();
        }
    }
}
