package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

/**
 * The social feed's topic row: a horizontal list of topic tags. The picked tag is the adapter's
 * selectedPosition (-1 for all topics); the fragment reads it when it builds its feed request.
 */
public final class TopicHeaderItem implements ListItem {
    public final MainPage mainPage;
    public final HotSearchTagAdapter topicAdapter;

    /** The tag click listener goes to the adapter, which hands it to each tag it binds. */
    public TopicHeaderItem(MainPage mainPage, DelegatingListener2 listener) {
        this.mainPage = mainPage;
        this.topicAdapter = new HotSearchTagAdapter(listener);
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.SOCIAL_FEED_TOPIC_CONTAINER_ITEM.ordinal();
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_social_feed_topics, null);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_topics);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // The same adapter is reused on every bind, so the picked topic stays highlighted.
        if (recyclerView.getAdapter() != topicAdapter) {
            recyclerView.setAdapter(topicAdapter);
        }
        return view;
    }
}
