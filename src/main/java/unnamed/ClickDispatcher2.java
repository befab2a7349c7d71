package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A click dispatcher picked by kind. The music screens' kinds are here: 17 deletes the playlists
 * selected in the edit-playlists sheet, 19 explains the leaderboard, 25 is the search drop-down
 * row's button (clears the search history on its header, puts a suggestion into the search field).
 * Every other kind is one of CloseClickListener's (the same dispatcher under the name its other
 * callers use) and is handed to it. Written for the build from its callers.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 17:
                deleteSelectedPlaylists((EditPlaylistsDialog) target);
                return;
            case 19: {
                Activity activity = ((LeaderboardFragment) target).getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                DialogFactory.createSimpleDialog(activity, activity.getString(R.string.leaderboard_help), null,
                        activity.getString(R.string.got_it), null, null, null).show();
                return;
            }
            case 25:
                onSearchRowButton((SearchAdapter) target, view);
                return;
            default:
                new CloseClickListener(target, kind).onClick(view);
        }
    }

    public static void deleteSelectedPlaylists(final EditPlaylistsDialog dialog) {
        if (dialog.validateSelection()) {
            return;
        }
        final Context context = dialog.context;
        String ids = Uri.encode(TextUtils.join(",", dialog.selectedIds));
        MixerBoxApi.get(MixerBoxApi.buildUrl("mChangePlaylist", null) + "&ids=" + ids + "&action=batchRm",
                new RequestCallbackBase(context) {
                    @Override
                    public void success(String body, Response response, Request request) {
                        super.success(body, response, request);
                        dialog.hasChanges = true;
                        runOnUIThread(new Runnable() {
                            @Override
                            public final void run() {
                                MixerBoxUtils.refreshPlaylists(context);
                                if (dialog.dialog != null) {
                                    dialog.dialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    public static void onSearchRowButton(SearchAdapter adapter, View view) {
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        ListItem2 item = adapter.getItem((Integer) tag);
        if (item == null) {
            return;
        }
        if (item.type == 6 && item.deletable) {
            MessageStore store = MessageStore.getInstance(adapter.context);
            if (store.isOpen()) {
                store.database.delete("tableSearchHistory", null, null);
            }
            adapter.getFilter().filter("");
        } else if (adapter.searchEditText != null) {
            adapter.searchEditText.setText(item.title);
            adapter.searchEditText.setSelection(item.title.length());
        }
    }
}
