package unnamed;

import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Row clicks of a list; kind 1 is the show page's list (target a PodcastShowFragment): an episode row starts that episode; the "more episodes"
 * row loads the next page; kind 3 is a vector page's list (target a VectorFragment). Other rows handle their own clicks.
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
        if (kind == 3) {
            // A vector page's row (target a VectorFragment): a song (or a search result's song) plays alone, another row opens what its JSON names.
            Object row = parent.getItemAtPosition(position);
            org.json.JSONObject json = row instanceof ListItem ? ((ListItem) row).toJson() : null;
            if (json != null && ("music".equals(json.optString("type")) || "searchmusic".equals(json.optString("type")))) {
                MixerBoxUtils.playPlaylistFrom(((VectorFragment) target).getActivity(), null, new lanmevia.mb32.classes.SongItem(json), true, null);
            } else if (json != null) {
                MixerBoxApi2.open(((VectorFragment) target).getActivity(), json, null, null, view);
            }
            return;
        }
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
