package unnamed;

import org.json.JSONObject;

/**
 * The virtual currency achievements and the spam warning flag as the last
 * getVirtualCurrencyInfo response gave them (VirtualCurrencyInitService fills them).
 */
public final class AchievementStore {
    public static JSONObject achievements = new JSONObject();
    public static boolean spamWarn = false;

    private AchievementStore() {
    }

    public static synchronized void setAchievements(JSONObject value) {
        achievements = value == null ? new JSONObject() : value;
    }

    public static synchronized JSONObject getAchievements() {
        return achievements;
    }
}
