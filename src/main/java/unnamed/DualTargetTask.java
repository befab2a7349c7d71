package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * A task on the UI thread with a kind and two targets. Written for the build from its one caller:
 * kind 15 shows a DJ page's loaded items (SwitchObserver on DJPageListViewModel.listData): the
 * LoadingFragment's adapter takes the list in place of its rows, the DJ's id and the follow state.
 */
public final class DualTargetTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualTargetTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 15) {
            LoadingFragment fragment = (LoadingFragment) first;
            List<JSONObject> items = (List<JSONObject>) second;
            fragment.adapter.getItems().clear();
            if (items != null) {
                fragment.adapter.getItems().addAll(items);
            }
            // The header's follow button and follow lists act on this DJ, in the state the user's follows hold.
            fragment.adapter.setDjId(fragment.djId);
            fragment.adapter.setFollowing(((lanmevia.mb32.MainPage) fragment.requireActivity()).isFollowing(fragment.djId, true));
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
