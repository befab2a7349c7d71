/*
 * Runs process-wide startup. After the multidex install, a guard check can end onCreate early.
 * Otherwise it works out the day count since first launch, builds a URL-encoded locale, and
 * creates persistent ids and random bucket values in preferences. It then starts crash and event
 * logging and configures the login SDK. Static fields such as instance, locale and country are
 * filled here for other code to read, so they stay at their defaults when the guard stops startup.
 * The SDK setup needs MbidConfig.applicationContext assigned first, and a sysinfo request goes out
 * only when a refresh-token expiry is known.
 */
package lanmevia.mb32;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.synelix.mbid.loginsdk.data.model.Internal;
import com.synelix.mbid.loginsdk.receiver.TimeChangeReceiver;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.ActivityUiRunnable;
import unnamed.AtomicReferenceHolder;
import unnamed.ApiClient;
import unnamed.TokenStore2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.DismissListener2;
import unnamed.LocaleInfo;
import unnamed.MainThreadDispatcher;
import unnamed.MbidConfig;
import unnamed.PackageCheck;
import unnamed.PreferenceCache;
import unnamed.TokenRefreshCallback;
import unnamed.StartupGuard;

public class MyApplication extends Application {

    /**
     * Assigned partway through onCreate, after the guard and preference work, so it stays null if
     * the guard ends startup.
     */
    public static MyApplication instance = null;
    public static IBinder binder = null;
    public static UiHandler mapCache = null;
    public static boolean initialized = false, sdkReady = false;
    public static boolean debugMode, analyticsEnabled;
    /**
     * Holds the enum's ordinal, not the enum constant itself.
     */
    public static int upgradeCheckType = AppUtils.UpgradeCheckResult.UPGRADE_CHECK_NEW.ordinal();
    public static String locale = "", country = "";
    public String spareString = "", uniqueUuid = "";
    /**
     * Whole days since the stored first launch, or -1 when that stored time lies in the future.
     */
    public int daysSinceFirstLaunch = 0;
    public boolean isFirstDay = true;
    public View placeholderView = null;
    public Toast pendingToast = null;


    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Both the AndroidX and the support-library MultiDex are installed here, before onCreate
        // and any code in secondary dex files runs.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lmbinc12/mb32/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        AtomicReference reference = AtomicReferenceHolder.reference;
        // stop the startup when the guard reports a problem
        if (new StartupGuard(this, Runtime.getRuntime(), new PackageCheck(getPackageManager(), this), AtomicReferenceHolder.reference).check()) {
            return;
        }
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();
        long timestampFirstLaunch = PreferenceCache.getLong(currentTimestamp,"firstlaunchtime", this);
        // A stored first-launch time later than now means the device clock moved back; isFirstDay
        // then keeps its initial true.
        if (timestampFirstLaunch > currentTimestamp) {
            daysSinceFirstLaunch = -1;
        } else {
            // DAYS.convert truncates: a first launch 36 hours ago gives 129,600,000 ms, which is 1
            // day, so isFirstDay becomes false.
            daysSinceFirstLaunch = (int) TimeUnit.DAYS.convert(currentTimestamp - timestampFirstLaunch, TimeUnit.MILLISECONDS);
            isFirstDay = daysSinceFirstLaunch == 0;
            if (!PreferenceCache.getBoolean(this, "hasdayone", true) && daysSinceFirstLaunch >= 1) {
                PreferenceCache.putBoolean(this, "hasdayone", true);
            };
        };
        country = MixerBoxUtils.getCountryCode(this);
        // Language plus country, for example "en" and "US" give "en-US", which URL encoding leaves
        // unchanged.
        locale = (Locale.getDefault().getLanguage() + "-" + country);
        try {locale = java.net.URLEncoder.encode(locale, "utf-8");
        } catch (UnsupportedEncodingException e) {e.printStackTrace();};
        PreferenceCache.putString(this, "locale", locale);
        uniqueUuid = PreferenceCache.getString( this,"uniqueuuidv2", "");
        // The id is generated once and persisted, so every later launch reuses the stored value.
        if (uniqueUuid.equals("")) {
            currentTimestamp = Calendar.getInstance().getTimeInMillis();
            // A random UUID string, a hyphen, then the current time in milliseconds.
            uniqueUuid = UUID.randomUUID().toString().replaceAll(" ", "") + "-" + currentTimestamp;
            PreferenceCache.putString(this, "uniqueuuidv2", uniqueUuid);
        };
        if (!PreferenceCache.getString(this, "localgroupid", "").contains("20220223group")) {
            // nextInt(8) yields 0 to 7, so the suffix is a letter from 'A' to 'H'; a stored value
            // that already holds the marker is kept.
            PreferenceCache.putString(this, "localgroupid", "20220223group" + ((char)('A'+(new Random()).nextInt(8))));
        }
        if (PreferenceCache.getBoolean(this, "newuserfeedtabexp20210819", false)) PreferenceCache.putBoolean(this, "newuserfeedtabexp20210819", false);
        int lastLaunchVersion = PreferenceCache.getInt(0,this, "lastlaunchversion");

        boolean isTradChinese = PreferenceCache.getString(this, "locale", "").contains("zh");
        // -1 marks "never assigned": the first run stores a random 0 to 959, and that value stays
        // fixed afterwards.
        if (PreferenceCache.getInt(-1, this, "enableappsee") == -1) {PreferenceCache.putInt((new Random().nextInt(960)), this, "enableappsee");};
        // Same pattern as the line above, with a fixed random value from 0 to 99.
        if (PreferenceCache.getInt(-1, this, "keycrawlersiablevalue") == -1) {PreferenceCache.putInt(new Random().nextInt(100), this, "keycrawlersiablevalue");};

        instance = this;

        MainThreadDispatcher.dispatch(new ActivityUiRunnable(this, 18));
        FirebaseCrashlytics.getInstance();
        try {
            // A failure to activate the event logger is sent to Crashlytics instead of ending
            // startup.
            AppEventsLogger.activateApp(this);
        } catch (Exception e) {FirebaseCrashlytics.getInstance().recordException(e);};
        MainThreadDispatcher.dispatch(new DismissListener2(this, 18));

        // Handler's no-argument constructor binds to the calling thread's Looper, which is the
        // main thread during onCreate.
        mapCache = new UiHandler();

        LocaleInfo localeInfo = new LocaleInfo();
        localeInfo.setLocale(locale);
        localeInfo.setCountry(country);
        localeInfo.setUrlSchemeEnabled(true);
        TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();
        // the login SDK's context: the provider (MBIDAutoInitializer) sets it only on its IO thread
        MbidConfig.applicationContext = this;
        // Each setting goes onto this Internal object and most are also written to the
        // "mbidInternal" preferences; apply() writes them asynchronously.
        Internal internal = new Internal();
        internal.setMBID_SECRET_KEY("YOUR_MBID_SECRET_KEY");
        MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.secret.key", "YOUR_MBID_SECRET_KEY").apply();
        internal.setMBID_API_KEY("YOUR_MBID_API_KEY");
        MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.api.key", "YOUR_MBID_API_KEY").apply();
        // The country falls back to "tw" unless it is exactly two characters: "" or "USA" become
        // "tw", while "jp" stays "jp".
        internal.setMBID_LOCAL_FULL(localeInfo.getLocaleCode() + "-" + (localeInfo.getCountry().length() == 2 ? localeInfo.getCountry() : "tw"));
        internal.setMBID_LOCAL(localeInfo.getLocaleCode());
        MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.locale", localeInfo.getLocaleCode()).apply();
        internal.setMBID_COUNTRY(localeInfo.getCountry().length() == 2 ? localeInfo.getCountry() : "tw");
        MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.country", localeInfo.getCountry().length() == 2 ? localeInfo.getCountry() : "tw").apply();
        internal.setMBID_URL_SCHEME_ENABLE(localeInfo.getUrlSchemeEnabled());
        internal.setMBID_DEV(false);
        internal.setMBID_TOMODOKO_DEV(false);
        internal.setMBID_ENABLE_AUTO_REFRESH_TOKEN(false);
        internal.setMBID_REDIRECT_CLASS(null);
        internal.setMBID_ENABLE_BUILT_IN_LOGOUT_DIALOG(false);
        // Saved only after every field above is set.
        MbidConfig.saveConfig(internal);
        // 0 means not loaded yet, so the expiry is read from the "mbid.account" preferences; a
        // value that is still 0 skips the request below.
        if (TokenStore2.refreshTokenExpiresAt == 0)
            TokenStore2.refreshTokenExpiresAt = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0).getLong("mbid.refreshToken.expiresAt", 0);
        if (TokenStore2.refreshTokenExpiresAt != 0) {
            TokenRefreshCallback sysInfoRequest = new TokenRefreshCallback(internal);
            ApiClient apiClient = ApiClient.INSTANCE;
            String baseUrl = ApiClient.baseUrl;
            MbidConfig.getConfig().getMBID_MSG_ID();
            // GET on the SDK base URL plus "/api/sysinfo", with the response handled by the
            // callback built from this configuration.
            apiClient.get(baseUrl + "/api/sysinfo", sysInfoRequest);
        };
    };


    /**
     * Adds nothing to Handler; it only gives mapCache its own type.
     */
    public static final class UiHandler extends Handler {
    };
}
