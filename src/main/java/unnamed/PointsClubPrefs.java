/*
 * Holds constant DataStore preference keys for points club data, namely a token string, a point
 * count as Long, missions as a string and a badge flag, alongside an enable flag.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class PointsClubPrefs {
    public static final boolean IS_ENABLED = true;
    public static final Preferences.Key<String> TOKEN_KEY = new Preferences.Key<>("points_club_token");
    public static final String EMPTY_STRING = "";
    public static final Preferences.Key<Long> POINTS_KEY = new Preferences.Key<>("points_club_points");
    public static final Preferences.Key<String> MISSIONS_KEY = new Preferences.Key<>("points_club_missions");
    public static final Preferences.Key<Boolean> SHOW_BADGE_KEY = new Preferences.Key<>("points_club_show_badge");
}
