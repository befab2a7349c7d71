package unnamed;

import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Row clicks of the show page's list: an episode row starts that episode; the "more episodes"
 * row loads the next page. Other rows handle their own clicks.
 */
public final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    public final PodcastShowFragment fragment;
    public final int kind;

    public ItemClickListener2(PodcastShowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PodcastShowFragment fragment = this.fragment;
        Object item = parent.getItemAtPosition(position);
        if (item instanceof PodcastEpisode) {
            PodcastEpisode episode = (PodcastEpisode) item;
            episode.logEvent("ClickEpisode");
            MixerBoxUtils.playPlaylistFrom(episode.page, null, episode.toSongItem(), true, null);
        } else if (item instanceof MoreEpisodesItem) {
            fragment.items.remove(item);
            fragment.adapter.setItems(fragment.items);
            fragment.loadMoreEpisodes();
        }
    }
}
