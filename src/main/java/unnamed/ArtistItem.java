package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * An artist (DJ) row that opens the artist's page and can be followed. Written for the build from
 * its callers (the first commit names it but does not hold it); ItemStyler knows its holder as
 * DjItem.DjItemHolder. The follow state is the JSON's "isSaved" until the user changes it.
 */
public final class ArtistItem extends JsonRowItem {

    public static final class DjItemHolder extends RowHolder {
    }

    public boolean saved;

    public ArtistItem(JSONObject json, Context context) {
        super(json, context);
        this.saved = this.json.optBoolean("isSaved", false);
    }

    public final String getArtistId() {
        String id = json.optString("ref", "");
        return id.isEmpty() ? json.optString("id", "") : id;
    }

    public final boolean getSaveState(Context context) {
        return saved;
    }

    public final void updateFollowText(TextView view, boolean isSaved) {
        view.setText(view.getResources().getString(isSaved ? R.string.following : R.string.follow));
    }

    public static void updateFollowIcon(ArtistItem item, ImageView view, boolean isSaved) {
        view.setSelected(isSaved);
        view.setAlpha(isSaved ? 1.0f : 0.5f);
    }

    @Override
    protected RowHolder newHolder() {
        return new DjItemHolder();
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.DJ_ITEM.ordinal();
    }
}
