/*
 * Supplies a list row that shows a hint about liked music. The hint is visible only while the
 * hosting MainPage has no liked songs and is collapsed otherwise. Inflation and margin setup
 * happen once per new row. Background and visibility are refreshed on every call, so a recycled
 * row follows the current song list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

public final class LikedMusicHintItem implements ListItem {
    public final Context context;

    public LikedMusicHintItem(Context context) {
        this.context = context;
    }

    @Override
    public final View getView(LayoutInflater inflater, View view, int position) {
        Context context = this.context;

        // Only new rows are inflated and configured; a recycled view keeps the text, divider
        // margins and cleared click listener it got here earlier.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_favorite_hint, null);
            String hint = context.getResources().getString(R.string.empty_hint_liked_music);
            ((TextView) view.findViewById(R.id.hint_content)).setText(hint);
            View v = view.findViewById(R.id.divider);
            int padding = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.setMargins(padding, 0, padding, 0);
            v.setLayoutParams(params);
            view.setOnClickListener(null);
        }

        view.setBackgroundColor(ThemeManager.getBackgroundColor(this.context));
        // The context is cast to MainPage, so a context of any other type throws
        // ClassCastException here.
        ArrayList<SongItem> songs = ((MainPage) this.context).likedSongs;
        if (songs != null && songs.size() > 0) {
            // When songs exist, the row is shrunk to 1 pixel high and hidden rather than removed,
            // so it keeps its place in the adapter.
            view.setLayoutParams(new AbsListView.LayoutParams(-1, 1));
            view.setVisibility(View.GONE);
        }
        else {
            // Otherwise it matches the parent's width (-1) and wraps its content's height (-2).
            view.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.LIKED_MUSIC_HINT_ITEM.ordinal();
    }

    /**
     * The hint carries no data, so it serializes to an empty object.
     */
    @Override
    public final JSONObject getJson() {
        return new JSONObject();
    }
}
