/*
 * Saves and loads a sort order for each target, playlists or songs, by storing the enum name in
 * preferences. It also maps each order to an icon resource and a label. Loading falls back to
 * MANUALLY when nothing is stored or when the stored text names no constant.
 */
package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

public final class SortOrderUtils {

    public enum SortOrder {
        NAME_ASCENDING, // A~Z
        NAME_DESCENDING, // Z~A
        SIZE_ASCENDING, // little -> more
        SIZE_DESCENDING, // more -> little
        MANUALLY;
    }

    public enum SortTarget {
        PLAYLIST, SONG;
    }

    public static void saveSortOrder(Context context, SortTarget target, SortOrder order) {
        String key;
        // Any target other than PLAYLIST, SONG included, uses the song key.
        if (target == SortTarget.PLAYLIST) {
            key = "sortaccordanceplaylist";
        }
        else {
            key = "sortaccordancesong";
        }
        // The enum name is stored, so renaming a constant makes earlier saved values fall back to
        // MANUALLY on load.
        PreferenceCache.putString(context, key, order.name());
    }

    public static SortOrder loadSortOrder(Context context, SortTarget target) {
        String key;
        if (target == SortTarget.PLAYLIST) {
            key = "sortaccordanceplaylist";
        }
        else {
            key = "sortaccordancesong";
        }
        SortOrder order = SortOrder.MANUALLY;
        String val = PreferenceCache.getString(context, key, order.name());
        try {
            // valueOf throws for text that names no constant; the catch leaves order at MANUALLY.
            order = SortOrder.valueOf(val);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return order;
    }

    public static int getSortIconRes(SortOrder order) {
        int res;
        // MANUALLY and any unlisted order take the default icon; a null order throws
        // NullPointerException from the switch.
        switch (order) {
            case NAME_ASCENDING:
                res = 2131231905;
                break;
            case NAME_DESCENDING:
                res = 2131231906;
                break;
            case SIZE_ASCENDING:
                res = 2131231903;
                break;
            case SIZE_DESCENDING:
                res = 2131231902;
                break;
            default:
                res = 2131231604;
                break;
        }
        return res;
    }

    public static String getSortLabel(Context context, SortOrder order, boolean isPlaylist) {
        String label;
        // Both directions of name sorting share one label, and both directions of size sorting
        // share another.
        switch (order) {
            case NAME_ASCENDING:
            case NAME_DESCENDING:
                label = context.getResources().getString(R.string.sort_by_name);
                break;
            case SIZE_ASCENDING:
            case SIZE_DESCENDING:
                label = context.getResources().getString(R.string.sort_by_song_amount);
                break;
            default:
                // The MANUALLY order is labelled manual for playlists but automatic for songs.
                if (isPlaylist) {
                    label = context.getResources().getString(R.string.sort_manually);
                }
                else {
                    label = context.getResources().getString(R.string.sort_auto);
                }

                break;
        }

        return label;
    }
}
