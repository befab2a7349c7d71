/*
 * Builds the sort row over a list. getTitle reads the order saved for the target each time it is
 * asked, so a redraw shows the newest choice. A tap on the row opens a bottom menu of the orders
 * that orders() allows; the picked order is saved, then the callback runs.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The row over a song or playlist list that shows the saved sort order; a tap offers the orders
 * (by name A-Z, Z-A, manually; playlists also by song amount), saves the one picked and tells the
 * callback (SongListUpdater: the rows are drawn again in that order; manually opens the reorder page).
 * Written for the build from its caller, SongFragment.
 */
public final class SortHeaderItem extends JsonRowItem {
    public final MainPage mainPage;
    public final SortOrderUtils.SortTarget target;
    public final boolean isMine;
    public final SongListUpdater callback;

    public SortHeaderItem(MainPage mainPage, SortOrderUtils.SortTarget target, boolean isMine, SongListUpdater callback) {
        // The row has no JSON data of its own, so the base class gets an empty object, and the
        // overrides below compute the title and subtitle.
        super(new JSONObject(), mainPage);
        this.mainPage = mainPage;
        this.target = target;
        this.isMine = isMine;
        this.callback = callback;
    }

    /**
     * The position of an order in this array is its menu id. Playlists get every SortOrder value,
     * while songs get only the two name orders and MANUALLY, so the size orders never appear for
     * songs.
     */
    public final SortOrderUtils.SortOrder[] orders() {
        if (target == SortOrderUtils.SortTarget.PLAYLIST) {
            return SortOrderUtils.SortOrder.values();
        }
        return new SortOrderUtils.SortOrder[]{SortOrderUtils.SortOrder.NAME_ASCENDING,
                SortOrderUtils.SortOrder.NAME_DESCENDING, SortOrderUtils.SortOrder.MANUALLY};
    }

    @Override
    public String getTitle() {
        SortOrderUtils.SortOrder order = SortOrderUtils.loadSortOrder(mainPage, target);
        return SortOrderUtils.getSortLabel(mainPage, order, target == SortOrderUtils.SortTarget.PLAYLIST);
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    protected void bind(RowHolder holder, int position) {
        // This runs on every bind, so a recycled holder's old listener is replaced by one for this
        // row.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showOrders();
            }
        });
    }

    public final void showOrders() {
        final SortOrderUtils.SortOrder[] orders = orders();
        ArrayList<HashMap<String, Object>> menuItems = new ArrayList<>();
        boolean isPlaylist = target == SortOrderUtils.SortTarget.PLAYLIST;
        // Each item's id is its index i. For a song list, for example, id 1 is NAME_DESCENDING and
        // its label gets " ↓".
        for (int i = 0; i < orders.length; i++) {
            String label = SortOrderUtils.getSortLabel(mainPage, orders[i], isPlaylist);
            if (orders[i] == SortOrderUtils.SortOrder.NAME_ASCENDING || orders[i] == SortOrderUtils.SortOrder.SIZE_ASCENDING) {
                label += " \u2191";
            } else if (orders[i] == SortOrderUtils.SortOrder.NAME_DESCENDING || orders[i] == SortOrderUtils.SortOrder.SIZE_DESCENDING) {
                label += " \u2193";
            }
            MixerBoxUtils.addMenuItem(menuItems, label, SortOrderUtils.getSortIconRes(orders[i]), i);
        }
        DialogFactory.createBottomListDialog(mainPage, menuItems, new DialogFactory.ItemSelectListener() {
            @Override
            public final void onItemSelected(int id) {
                // Ids outside the array are ignored, so a stray id never indexes past orders.
                if (id < 0 || id >= orders.length) {
                    return;
                }
                // The order is saved before the callback runs, so the redraw the callback causes
                // reads the new order in getTitle.
                SortOrderUtils.saveSortOrder(mainPage, target, orders[id]);
                if (callback != null) {
                    callback.run();
                }
            }
        }, false).show();
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.INFO_DIVIDER_ITEM.ordinal();
    }
}
