/*
 * Holds login SDK settings for the whole process in static fields: an application context that
 * must be assigned before any getter runs, and an Internal config kept in memory and mirrored as
 * JSON in SharedPreferences. getConfig loads the stored copy lazily, saveConfig replaces and
 * persists it, and getAppPackageName reads a flag from it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import com.synelix.mbid.loginsdk.data.model.Internal;

public final class MbidConfig {
  /**
   * Reading it through the getters while it is null throws UninitializedPropertyAccessException.
   */
  public static Context applicationContext;
  
  public static Internal config = new Internal();
  
  public static final Context getApplicationContext() {
    Context context = applicationContext;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
      throw null;
    } 
    return context;
  }
  
  public static String getAppPackageName() {
    String str;
    // With the dev flag on, a fixed package name is returned in place of the app's own.
    if (getConfig().getMBID_TOMODOKO_DEV()) {
      str = "com.mixerbox.tomodoko";
    } else {
      Context context = applicationContext;
      if (context == null) {
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
      } 
      String str1 = context.getPackageName();
      Intrinsics.checkNotNullExpressionValue(str1, "applicationContext.packageName");
      str = str1;
    } 
    return str;
  }
  
  public static Internal getConfig() {
    // A null initFrag marks a config that has not been loaded; the load is tried again on every
    // call while the current config's initFrag stays null.
    if (config.getInitFrag() == null) {
      Context context = applicationContext;
      Internal internal = null;
      if (context == null) {
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
      }
      String json = context.getSharedPreferences("mbidInternal", 0).getString("mbidInternal", "");
      // An empty or missing string, or JSON that Gson cannot parse, leaves internal null and the
      // in-memory config unchanged.
      if (!TextUtils.isEmpty(json)) {
        try {
          internal = (Internal) new Gson().fromJson(json, Internal.class);
        } catch (Exception e) {
          // an unreadable stored config is ignored
        }
      }
      if (internal != null) {
        config.setInitFrag(System.currentTimeMillis());
        config = internal;
      }
    }
    return config;
  }
  
  public static void saveConfig(Internal cfg) {
    Intrinsics.checkNotNullParameter(cfg, "cfg");
    config = cfg;
    // Replaces the in-memory config at once and stamps it with the current time; apply() writes
    // the JSON to disk asynchronously.
    cfg.setInitFrag(System.currentTimeMillis());
    Context context = applicationContext;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
      throw null;
    } 
    context.getSharedPreferences("mbidInternal", 0).edit().putString("mbidInternal", (new Gson()).toJson(cfg)).apply();
  }
}
