/*
 * Applies a new item list to a PlayerSheet when run, so the update can be posted to run later on
 * the sheet's thread.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class ListUpdateTask implements Runnable {
    public final PlayerSheet target;
    public final ArrayList items;
    public final int action;

    public ListUpdateTask(PlayerSheet sheet, ArrayList listItems, int actionType) {
        this.action = actionType;
        this.target = sheet;
        this.items = listItems;
    }

    @Override
    public final void run() {
        // Action 0 replaces the sheet's items field and calls refreshItems; any other value hands
        // the list straight to the adapter found under the recycler view's adapter.
        switch (action) {
            case 0:
                target.items = items;
                target.refreshItems();
                break;
            default:
                PlayerSheet sheet = target;
                ArrayList itemList = items;
                MixerBoxUtils.findWrappedAdapter(sheet.binding.recyclerView.getAdapter()).setItems(itemList);
                break;
        }
    }
}
