package unnamed;

import com.google.gson.Gson;

import lanmevia.mb32.model.Sysinfo;

/**
 * Holds the app's current sysinfo settings (the "sysinfo" object of the sysinfo response). Until a
 * response was saved, the settings stored under "KEY_SYSINFO" by an earlier launch are used, and
 * without those the Sysinfo defaults. AppConfig in the callers is this same holder.
 */
public final class AdConfig {
    public static final String KEY_SYSINFO = "KEY_SYSINFO";
    private static volatile Sysinfo current;

    private AdConfig() {
    }

    public static Sysinfo getInstance() {
        Sysinfo sysinfo = current;
        if (sysinfo == null) {
            synchronized (AdConfig.class) {
                if (current == null) {
                    current = load();
                }
                sysinfo = current;
            }
        }
        return sysinfo;
    }

    public static Sysinfo getConfig() {
        return getInstance();
    }

    public static Sysinfo get() {
        return getInstance();
    }

    public static Sysinfo current() {
        return getInstance();
    }

    public static Sysinfo getSettings() {
        return getInstance();
    }

    /**
     * Makes sysinfo the current settings. The response text itself is kept for the next launch by
     * SaveSysInfoTask under "KEY_SYSINFO".
     */
    public static synchronized void save(Sysinfo sysinfo) {
        current = sysinfo;
    }

    private static Sysinfo load() {
        PreferenceCache cache = PreferenceCache.instance;
        if (cache != null && cache.settingsPrefs != null) {
            String json = cache.settingsPrefs.getString(KEY_SYSINFO, null);
            if (json != null) {
                try {
                    // either the whole response ({"sysinfo": {...}}) or the sysinfo object alone
                    com.google.gson.JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
                    if (object.has("sysinfo") && object.get("sysinfo").isJsonObject()) {
                        object = object.getAsJsonObject("sysinfo");
                    }
                    Sysinfo stored = new Gson().fromJson(object, Sysinfo.class);
                    if (stored != null) {
                        return stored;
                    }
                } catch (RuntimeException e) {
                    // a stored copy that no longer parses is dropped for the defaults
                }
            }
        }
        return new Sysinfo();
    }

    /** Whether the config turns on login with an MB ID account of another app of the family (crossAppLoginSetting.enabled). */
    public static boolean isCrossAppLoginEnabled() {
        lanmevia.mb32.model.CrossAppSettingContent setting = getInstance().getCrossAppLoginSetting();
        return setting != null && setting.getEnabled();
    }
}
