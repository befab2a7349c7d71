/*
 * Handles taps in a podcast pager's list. The tapped row is read from the list, and only when it
 * is a PodcastEpisode is its JSON passed to MixerBoxApi2.open with the pager adapter's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickHandler2 implements AdapterView.OnItemClickListener {

    public final PodcastFragment.PodcastPagerAdapter owner;

    public ItemClickHandler2(PodcastFragment.PodcastPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        // A null row passes this cast but then fails the instanceof test, so it is ignored.
        ListItem listItem = (ListItem) listView.getItemAtPosition(position);
        if (listItem instanceof PodcastEpisode) {
            MixerBoxApi2.open(owner.activity, listItem.toJson(), null, null, null);
        }
    }

}
