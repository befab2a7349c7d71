package unnamed;

import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Row clicks of a list; kind 1 is the show page's list (target a PodcastShowFragment): an episode row starts that episode; the "more episodes"
 * row loads the next page. Other rows handle their own clicks.
 */
public final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind != 1) {
            throw new IllegalArgumentException("ItemClickListener2 kind " + kind);
        }
        PodcastShowFragment fragment = (PodcastShowFragment) target;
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
