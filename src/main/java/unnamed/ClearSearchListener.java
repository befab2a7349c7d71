package unnamed;

import android.view.View;

/** The clear (x) icon of the offline songs page's search field: empties the query. */
public final class ClearSearchListener implements View.OnClickListener {
    public final OfflineMusicFragment.OfflinePagerAdapter adapter;

    public ClearSearchListener(OfflineMusicFragment.OfflinePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // setText notifies the search field's watcher, which filters the list again.
        if (this.adapter.searchField != null) {
            this.adapter.searchField.setText("");
        }
    }
}
