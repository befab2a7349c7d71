/*
 * Keeps app settings in an in-memory map mirrored to SharedPreferences, behind one lazily created
 * instance. The first getInstance call loads every entry of the settings file into the map. After
 * that, reads come only from the map. Each put or remove changes the map at once and queues the
 * matching disk write on a cached thread pool, so reads see a new value before it reaches disk.
 * Large strings skip the map: they go to a separate preferences file that getStoredString reads
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceCache {
    public static int unsetValue = -1;
    public static volatile PreferenceCache instance;
    /**
     * Values keep the type they were stored with, and each typed getter returns its default when
     * the stored type differs.
     */
    public final HashMap cache = new HashMap<>();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public SharedPreferences settingsPrefs = null;
    public SharedPreferences largeDataPrefs = null;
    public SharedPreferences largeDataPrefsCopy = null;

    /**
     * Parameter order varies between these helpers; here the value comes first, then the context,
     * then the key.
     */
    public static void putInt(int i, Context context, String str) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        preferenceCache.cache.put(str, i);
        // The disk write is handed to IntPreferenceWriter on the executor, so this returns without
        // waiting for it.
        preferenceCache.execute(new IntPreferenceWriter(preferenceCache, str, i));
    }

    public static int getInt(int i, Context context, String key) {
        if (context == null) {
            return i;
        }
        PreferenceCache preferenceCache = getInstance(context);
        Object obj;
        // A value of another type counts as absent: after putLong(5L, "k", ctx), getInt(0, ctx,
        // "k") returns 0 because the stored Long is not an Integer.
        return preferenceCache.cache.containsKey(key) && (obj = preferenceCache.cache.get(key)) instanceof Integer ? (Integer) obj : i;
    }

    public static long getLong(long j, String key, Context context) {
        if (context == null) {
            return j;
        }
        PreferenceCache preferenceCache = getInstance(context);
        Object obj;
        return preferenceCache.cache.containsKey(key) && (obj = preferenceCache.cache.get(key)) instanceof Long ? (Long) obj : j;
    }

    public static void putLong(long j, String key, Context context) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        preferenceCache.cache.put(key, j);
        preferenceCache.execute(new PreferenceWriter(preferenceCache, key, j));
    }

    public static boolean getBoolean(Context context, String key, boolean z) {
        if (context == null) {
            return z;
        }
        PreferenceCache preferenceCache = getInstance(context);
        Object obj;
        return preferenceCache.cache.containsKey(key) && (obj = preferenceCache.cache.get(key)) instanceof Boolean ? (Boolean) obj : z;
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        PreferenceCache preferenceCache = getInstance(context);
        Object obj;
        return preferenceCache.cache.containsKey(key) && (obj = preferenceCache.cache.get(key)) instanceof String ? (String) obj : defValue;
    }

    public static String getStoredString(Context context, String key) {
        // Reads the large-data file, not the map, so a value queued by putLargeString may not show
        // until its write has run; a missing key gives "".
        return (context == null) ? "" : getInstance(context).largeDataPrefs.getString(key, "");
    }

    public static JSONArray getJsonArray(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            // A missing key falls back to "[]" and yields an empty array; a stored string that is
            // not a JSON array yields null instead.
            return new JSONArray(getString(context, key, "[]"));
        } catch (JSONException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static void initDefaults(Context context) {
        // These calls overwrite the three keys every time, replacing any value stored earlier.
        putString(context, "defaultaddedplaylistid", "");
        putString(context, "apptabtheme", "appThemeDefault");
        putBoolean(context, "isneedsynctoserver", false);
    }

    /**
     * Double-checked lazy creation; the first caller's context loads the preferences. The field is
     * volatile and is set only after loading completes.
     */
    public static PreferenceCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceCache.class) {
                if (instance == null) {
                    PreferenceCache created = new PreferenceCache();
                    created.load(context);
                    instance = created;
                }
            }
        }
        return instance;
    }

    public static JSONObject getCommonLibMap(Activity activity) {
        if (activity == null) {
            return new JSONObject();
        }
        PreferenceCache preferenceCache = getInstance(activity);
        Object obj;
        // The common-lib map is kept as a JSONObject in memory; after restart a string loaded from
        // disk is parsed back into an object.
        obj = preferenceCache.cache.get("KEY_COMMON_LIB_MAP");
        if (obj instanceof String) {
            try {
                obj = new JSONObject((String) obj);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        // The parsed object is not put back into the map, so each call after a restart parses the
        // string again and returns a new object; a string that fails to parse gives an empty
        // object.
        return obj instanceof JSONObject ? (JSONObject) obj : new JSONObject();
    }

    public static HashSet<String> getStringSet(Context context, String key) {
        if (context == null) {
            return null;
        }
        PreferenceCache preferenceCache = getInstance(context);
        if (!preferenceCache.cache.containsKey(key)) {
            return null;
        }
        try {
            // A stored value of another type makes the cast throw ClassCastException, which is
            // caught and gives null, the same as a missing key.
            return (HashSet) preferenceCache.cache.get(key);
        } catch (Exception exception) {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        // The entry leaves the map at once, so contains and the getters treat it as absent before
        // the disk removal runs.
        preferenceCache.cache.remove(key);
        preferenceCache.execute(() -> {
            SharedPreferences.Editor editor = preferenceCache.settingsPrefs.edit();
            editor.remove(key);
            editor.commit();
        });
    }

    public static boolean contains(Context context, String key) {
        // Only the map is checked, so keys written by putLargeString are never reported here.
        return context != null && getInstance(context).cache.containsKey(key);
    }

    public static void putBoolean(Context context, String key, boolean z) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        preferenceCache.cache.put(key, z);
        preferenceCache.execute(() -> {
            SharedPreferences.Editor editor = preferenceCache.settingsPrefs.edit();
            editor.putBoolean(key, z);
            editor.commit();
        });
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        preferenceCache.cache.put(key, value);
        preferenceCache.execute(() -> {
            SharedPreferences.Editor editor = preferenceCache.settingsPrefs.edit();
            editor.putString(key, value);
            editor.commit();
        });
    }

    // Large values go straight to their own preferences file and are not kept in the cache.
    public static void putLargeString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        preferenceCache.execute(() -> {
            SharedPreferences.Editor editor = preferenceCache.largeDataPrefs.edit();
            editor.putString(key, value);
            editor.commit();
        });
    }

    public static void putJsonArray(Context context, String key, JSONArray value) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        // The map holds the array's string form, not the JSONArray itself, so getJsonArray and
        // getString both read it back as text.
        preferenceCache.cache.put(key, value.toString());
        preferenceCache.execute(() -> {
            SharedPreferences.Editor editor = preferenceCache.settingsPrefs.edit();
            editor.putString(key, value.toString());
            editor.commit();
        });
    }

    public static void putCommonLibMap(Activity activity, JSONObject value) {
        if (activity == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(activity);
        // The map holds this JSONObject reference, so later changes to the object show up through
        // getCommonLibMap without another put.
        preferenceCache.cache.put("KEY_COMMON_LIB_MAP", value);
        preferenceCache.execute(new CommonLibMapWriter(preferenceCache, value));
    }

    public static void putStringSet(Context context, String key, HashSet<String> value) {
        if (context == null) {
            return;
        }
        PreferenceCache preferenceCache = getInstance(context);
        // The set itself is stored, so getStringSet returns the same instance that was passed in.
        preferenceCache.cache.put(key, value);
        preferenceCache.execute(() -> {
            SharedPreferences.Editor editor = preferenceCache.settingsPrefs.edit();
            editor.putStringSet(key, value);
            editor.commit();
        });
    }

    public final void load(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        settingsPrefs = context.getSharedPreferences("MY_SETTING", 0);
        largeDataPrefs = context.getSharedPreferences("LARGE_DATA_SETTING", 0);
        largeDataPrefsCopy = context.getSharedPreferences("LARGE_DATA_SETTING", 0);
        try {
            // Entries of every type in the settings file enter the map; if reading them throws,
            // the map stays empty and every getter returns its default.
            cache.putAll(settingsPrefs.getAll());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void execute(Runnable runnable) {
        // The caller never waits for the queued write to finish.
        executor.execute(runnable);
    }
}
