package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A song shown large ("big_music", "general_big_music"). Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type BIG_MUSIC_ITEM.
 */
public final class BigMusicItem extends JsonRowItem {

    public BigMusicItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.BIG_MUSIC_ITEM.ordinal();
    }
}
