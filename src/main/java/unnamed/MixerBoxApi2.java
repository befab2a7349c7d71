package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;

import org.json.JSONObject;

/**
 * Opens what a tapped row or banner names. The row's JSON carries a "link"/"url" (a deep link) or
 * a "type" and "ref" (playlist, dj or user, music, podcast); both are handed to the main page's deep-link
 * handling, which opens the page (a song without a link plays from its own JSON). Any other type with a ref names a vector page (a follow list, a
 * genre, a vector), opened as the app opens those: openArtistPage(ref, type, title); an "apiInfo"
 * action opens the list its api function answers. In the floating player (its context the
 * WindowMusicService) a song, DJ or playlist goes to the player's clickExplore* handlers. The two middle arguments (extras the callers pass as null) and
 * the tapped view are not needed for that. Written for the build from its callers, under the names
 * they use.
 */
public final class MixerBoxApi2 {
    private MixerBoxApi2() {
    }

    /** The deep link that opens the item, or null when the JSON names nothing to open. */
    public static String linkOf(JSONObject item) {
        if (item == null) return null;
        String link = item.optString("link", "");
        if (link.isEmpty()) link = item.optString("url", "");
        if (!link.isEmpty()) return link;
        String type = item.optString("type", "");
        String ref = item.optString("ref", "");
        if (ref.isEmpty() && ("music".equals(type) || "youtube".equals(type))) ref = item.optString("ytId", "");
        if (ref.isEmpty()) ref = item.optString("id", "");
        if (ref.isEmpty()) ref = item.optString("_id", "");
        if (ref.isEmpty()) return null;
        switch (type) {
            case "playlist":
            case "list":
                return "https://www.sampleapp.example/playlist/" + ref;
            case "dj":
            case "user":
                return "https://www.sampleapp.example/user/" + ref;
            case "music":
            case "youtube":
            case "song":
                return "https://www.sampleapp.example/music/0/" + ref;
            case "podcast":
                return "https://www.sampleapp.example/podcast/" + ref;
            default:
                return null;
        }
    }

    public static boolean open(Context context, JSONObject item, Object extra, Object extra2, View view) {
        String link = linkOf(item);
        if (context instanceof lanmevia.mb32.player.WindowMusicService && item != null) {
            // The floating player's Related tab goes to the player's own handlers: a song plays in the player, a DJ or playlist opens on the page.
            lanmevia.mb32.player.WindowMusicService player = (lanmevia.mb32.player.WindowMusicService) context;
            String type = item.optString("type", "");
            if (type.equals("music")) player.clickExploreMusic(item);
            else if (type.equals("dj")) player.clickExploreDj(item);
            else if (type.equals("playlist")) player.clickExplorePlaylist(item);
            return type.equals("music") || type.equals("dj") || type.equals("playlist");
        }
        if (!(context instanceof MainPage)) {
            return false;
        }
        if (item != null && "music".equals(item.optString("type")) && item.optString("link").isEmpty() && item.optString("url").isEmpty()) {
            // A song's card or row (a carousel's, a radio station's) plays its own song, title and all, as a list's
            // music row does (ListItemClickListener 1); the link made of it would name only the song's id.
            lanmevia.mb32.utils.MixerBoxUtils.playPlaylistFrom(context, null, new lanmevia.mb32.classes.SongItem(item), true, null);
            return true;
        }
        JSONObject apiInfo = item == null ? null : item.optJSONObject("apiInfo");
        if (apiInfo != null && "local_api".equals(item.optString("action")) && "requestExternalStoragePermission".equals(apiInfo.optString("funcName"))) {
            // The search results' Enable link asks for the media permission (MainPage's permission result reads the device's songs).
            PermissionUtils.requestMediaPermissions((MainPage) context);
            return true;
        }
        if (apiInfo != null && "local_api".equals(item.optString("action")) && "setMp3Music".equals(apiInfo.optString("funcName"))) {
            // The "My MP3 music" carousel's More: the MP3 page's songs, searched for the query.
            ((MainPage) context).openMp3Page(OfflineMusicFragment.OfflinePage.MP3_PAGE_SONGS).searchQuery2 = apiInfo.optJSONObject("arguments").optString("query");
            return true;
        }
        if (link == null && apiInfo != null) {
            // An "api"/"local_api" action names a list the server builds, opened as SwitchClickListener opens one.
            VectorFragment page = (VectorFragment) ((MainPage) context).openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), "", "", item.optString("pageTitle")).show();
            page.extraParams = apiInfo.optJSONObject("arguments");
            page.apiName = apiInfo.optString("funcName");
            page.reloadIfNeeded();
            return true;
        }
        if (link == null) {
            String type = item == null ? "" : item.optString("type", "");
            if (type.isEmpty() || item.optString("ref", "").isEmpty()) return false;
            // A DJ page's followers ("djFollowInfo", with the DJ's name) open the followInfo list,
            // whose empty answer names the DJ (VectorFragment.followerName).
            VectorFragment page = (VectorFragment) ((MainPage) context).openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(),
                    item.optString("ref"), type.equals("djFollowInfo") ? "followInfo" : type, item.optString("title")).show();
            page.setFollowerName(item.optString("name"));
            return true;
        }
        return new DeepLinkHandler((MainPage) context).handleDeepLink(link);
    }

    public static boolean openItem(Context context, JSONObject item, Object extra, Object extra2, View view) {
        return open(context, item, extra, extra2, view);
    }

    public static boolean openSongPage(Context context, JSONObject song, Object extra, Object extra2, View view) {
        if (song != null && !song.has("type")) {
            try {
                song = new JSONObject(song.toString());
                song.put("type", "music");
            } catch (Exception ignored) {
            }
        }
        return open(context, song, extra, extra2, view);
    }

    public static boolean handleAction(Context context, JSONObject item, Object extra, Object extra2, View view) {
        return open(context, item, extra, extra2, view);
    }

    public static boolean handleClick(Context context, JSONObject item, Object extra, Object extra2, View view) {
        return open(context, item, extra, extra2, view);
    }

    public static boolean handleClickAction(Context context, JSONObject item, Object extra, Object extra2, View view) {
        return open(context, item, extra, extra2, view);
    }
}
