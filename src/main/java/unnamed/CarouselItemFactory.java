/*
 * Wraps one JSON record as a list row that shows a horizontal carousel. getView reuses a recycled
 * row when one is passed in, reaching its RecyclerView through the holder kept in the view's tag,
 * and inflates and tags a new row only when convertView is null. Every call then sets a fresh
 * CarouselAdapter2 built from this record and a new horizontal LinearLayoutManager, so a reused
 * row never keeps the previous record's adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.player.WindowMusicService;

import org.json.JSONObject;

public final class CarouselItemFactory implements ListItem {
    public final JSONObject data;
    public final Context context;

    public CarouselItemFactory(JSONObject data, WindowMusicService windowMusicService) {
        this.data = data;
        // The service is kept as the Context later handed to the carousel's adapter and layout
        // manager.
        this.context = windowMusicService;
    }

    @Override
    public int getViewType() {
        // The ordinal of this constant is the row type the list uses to match recycled views to
        // this item.
        return ItemAdapter.ItemType.PLAYER_EXPLORE_CAROUSEL.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return this.data;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        CarouselHolder h;
        
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout params are not resolved against
            // any container.
            convertView = inflater.inflate(R.layout.listitem_player_explore_carousel, null);

            h = new CarouselHolder();
            h.carousel = convertView.findViewById(R.id.carousel);
            convertView.setTag(h);
        } else {
            h = (CarouselHolder) convertView.getTag();
        }
        CarouselAdapter2 adapter = new CarouselAdapter2(data, context);
        h.carousel.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        h.carousel.setLayoutManager(linearLayoutManager);

        return convertView;
    }

    public final static class CarouselHolder{
        public RecyclerView carousel;
    }
}
