package unnamed;

import android.view.View;

import org.json.JSONObject;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The "+" button of a song card; the kind says which list. Kind 3, a music card of
 * CarouselAdapter: the card's song (its JSON) goes to the add-to-playlist sheet, as an add button
 * does elsewhere (MixerBoxUtils.addSongFromItem). Written for the build from its caller.
 */
public final class AddButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final CarouselAdapter adapter;
    public final JSONObject item;

    public AddButtonClickListener(int kind, CarouselAdapter adapter, JSONObject item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item == null) {
            return;
        }
        MixerBoxUtils.addSongFromItem(adapter.context, new SongItem(item));
    }
}
