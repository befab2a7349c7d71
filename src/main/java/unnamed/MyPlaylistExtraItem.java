package unnamed;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * The "create playlist" row under the user's playlists. Written for the build (the first commit
 * names it but does not hold it).
 */
public final class MyPlaylistExtraItem extends JsonRowItem {
    public final MainPage mainPage;

    public MyPlaylistExtraItem(MainPage mainPage) {
        super(titleJson(mainPage), mainPage);
        this.mainPage = mainPage;
    }

    static JSONObject titleJson(MainPage mainPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", mainPage.getString(R.string.create_playlist));
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.CREATE_PLAYLIST_ITEM.ordinal();
    }
}
