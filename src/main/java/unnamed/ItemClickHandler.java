/*
 * Routes item clicks by branch number. It either toggles selection in an import dialog's playlist,
 * opens the link of a tapped genre or list entry after hiding the keyboard, or starts local
 * playback of an episode from a stored start time. The handler keeps only the target and the
 * branch number. All state it reads and changes lives on the target, and in case 0 the dialog's
 * item list, flag list and two id sets are updated together.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashSet;

import lanmevia.mb32.utils.YouTubeImporter;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The type selects the branch and the target's class: 0 the YouTube import dialog (ImportDialogHost),
 * 1 the genre list of RecommendFragment, 2 EpisodeCommentsFragment; any other type is handled as an
 * EndlessListFragment.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public ItemClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                // Selected positions are split by the per-position flag in selectedFlags: into
                // importedIds when it is true, into pendingIds otherwise. Their combined size is
                // therefore the number of selected items.
                ImportDialogHost footerView = (ImportDialogHost) target;
                LibraryItem item = (LibraryItem) footerView.playlistItems.get(position);
                boolean wasSelected = item.selected;
                boolean isImported = footerView.selectedFlags.get(position).booleanValue();
                HashSet<Integer> importedIds = footerView.importedIds;
                HashSet<Integer> pendingIds = footerView.pendingIds;
                Context context = footerView.context;
                if (wasSelected) {
                    item.selected = false;
                    if (isImported) {
                        importedIds.remove(position);
                    } else {
                        pendingIds.remove(position);
                    }
                    int importedCount = importedIds.size();
                    // Deselecting drops the total below the list size, so a checked select-all box
                    // is unchecked; its Boolean tag holds that state and the image is swapped to
                    // match. Example: with 5 items all selected, deselecting one gives 4 < 5.
                    if (pendingIds.size() + importedCount < footerView.playlistItems.size() && (Boolean) footerView.selectAllCheckBox.getTag()) {
                        footerView.selectAllCheckBox.setTag(Boolean.FALSE);
                        ImageLoader.loadResourceImage(context, 2131231474, footerView.selectAllCheckBox, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    }
                } else {
                    // Single selection: clear every other item first
                    if (YouTubeImporter.addToLikedMusic) {
                        // Each index is removed from the set chosen by its own flag, and removing
                        // a position that is not in a set leaves it unchanged.
                        for (int index = 0; index < footerView.playlistItems.size(); index++) {
                            ((LibraryItem) footerView.playlistItems.get(index)).selected = false;
                            if (footerView.selectedFlags.get(index).booleanValue()) {
                                importedIds.remove(index);
                            } else {
                                pendingIds.remove(index);
                            }
                        }
                    }
                    item.selected = true;
                    if (isImported) {
                        importedIds.add(position);
                    } else {
                        pendingIds.add(position);
                    }
                    int importedCount = importedIds.size();
                    // The box becomes checked only when every position is selected. With
                    // addToLikedMusic set, the clearing loop keeps the total at one, so this
                    // happens only for a one-item list.
                    if (pendingIds.size() + importedCount == footerView.playlistItems.size() && !(Boolean) footerView.selectAllCheckBox.getTag()) {
                        footerView.selectAllCheckBox.setTag(Boolean.TRUE);
                        ImageLoader.loadResourceImage(context, 2131231475, footerView.selectAllCheckBox, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    }
                }
                boolean confirmEnabled = false;
                int importedCount = importedIds.size();
                // Confirm stays enabled while at least one position is selected in either set.
                if (pendingIds.size() + importedCount > 0) {
                    confirmEnabled = true;
                }
                footerView.setConfirmEnabled(confirmEnabled);
                footerView.playlistAdapter.setItems(footerView.playlistItems);
                return;
            }
            case 1: {
                RecommendFragment fragment = (RecommendFragment) target;
                // The keyboard is hidden before navigation, and a null item at the position opens
                // nothing.
                CoroutineUtils.hideKeyboard(fragment.getActivity());
                ListItem item = (ListItem) fragment.genreListView.getItemAtPosition(position);
                if (item != null) {
                    MixerBoxApi2.open(fragment.getActivity(), item.getLink(), null, null, null);
                }
                return;
            }
            case 2: {
                EpisodeCommentsFragment fragment = (EpisodeCommentsFragment) target;
                // Only a PodcastEpisode row starts playback. The queue is a one-element list built
                // from the fragment's episode, not from the clicked row.
                if ((ListItem) fragment.listView.getItemAtPosition(position) instanceof PodcastEpisode) {
                    ArrayList list = new ArrayList<>();
                    list.add(fragment.episodeItem.toSongItem());
                    String startTime = fragment.startTime;
                    if (startTime != null) {
                        try {
                            // startTime is divided by 1000 into whole seconds, so "90500" gives
                            // 90. Text that fails to parse sets 0, and a null startTime keeps the
                            // previous startSeconds.
                            fragment.startSeconds = (int) (Long.parseLong(startTime) / 1000L);
                        } catch (Exception e) {
                            fragment.startSeconds = 0;
                        }
                    }
                    EventBus.getDefault().post(new LocalPlayEvent(0, fragment.startSeconds, list, null, false));
                }
                return;
            }
            default: {
                EndlessListFragment fragment = (EndlessListFragment) target;
                int tabPosition = EndlessListFragment.DEFAULT_POSITION;
                CoroutineUtils.hideKeyboard(fragment.getActivity());
                ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
                if (item != null) {
                    MixerBoxApi2.open(fragment.getActivity(), item.getLink(), null, null, null);
                }
                return;
            }
        }
    }
}
