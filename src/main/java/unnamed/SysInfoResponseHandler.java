/*
 * Handles the reply to a system-info request. On success it parses the body into a SysInfoModel
 * and spreads its settings over PreferenceCache, AdConfig and PointsClubClient; on failure it
 * skips all of that. Both paths post BusEvent(33) on EventBus and end with
 * NoopNetworkStatus.notifyResult, which receives the survey flag, the forced and optional version
 * numbers (or -1) and the callback. Parsing errors are caught as a single Throwable, reported to
 * Firebase Crashlytics and a tracking event, and never propagate, so the callback still runs.
 * Settings stored before an error stay stored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import lanmevia.mb32.model.AdModel;
import lanmevia.mb32.model.Banner;
import lanmevia.mb32.model.EndPlayIAA;
import lanmevia.mb32.model.Native;
import lanmevia.mb32.model.SysInfoModel;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.model.YtModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SysInfoResponseHandler extends RequestCallbackBase {
    public final Context context;
    /**
     * Handed to notifyResult on both the success and the failure path.
     */
    public final Runnable callback;
    public final String url;

    public SysInfoResponseHandler(Context context, String str, Runnable eVar) {
        super(context);
        this.context = context;
        this.callback = eVar;
        this.url = str;
    }

    @Override
    public final void failure(String responseString, Response response, Throwable error) {
        super.failure(responseString, response, error);
        BusEvent event = new BusEvent(33);
        EventBus.getDefault().post(event);
        NoopNetworkStatus.notifyResult(this.context, false, -1, -1, this.callback);
    }

    @Override
    public final void success(String responseString, Response response, Request request) {
        Object obj;
        boolean z;
        // i holds the optional-update version and i4 the forced one. Both stay -1 when the body is
        // null or parsing throws before the version step.
        int i = -1;
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(request, "request");
        JSONObject jSONObject = new JSONObject();
        int i4 = -1;
        if (responseString != null) {
            Context context = this.context;
            String str = this.url;
            // Stays false if parsing throws before the survey flag is read.
            z = false;
            try {
                jSONObject.put("url", str);
                SysInfoModel sysInfoModel = JsonMapper.instance.fromJson(responseString, SysInfoModel.class);
                Sysinfo sysinfo = sysInfoModel.component1();
                int lastVer = sysinfo.getLastVer();
                int forceVer = sysinfo.getForceVer();
                z = sysinfo.getEnableUninstallSurvey();
                // Only versions above 1955 ask for an update; a forced update replaces the optional one.
                if (1955 >= forceVer) {
                    forceVer = -1;
                    if (1955 >= lastVer) {
                        lastVer = -1;
                    }
                } else {
                    lastVer = -1;
                }
                // Worked cases: forceVer 1950 with lastVer 1960 gives i4 = -1 and i = 1960.
                // forceVer 1960 gives i4 = 1960 and i = -1, whatever lastVer is. Both at or below
                // 1955 give -1 and -1.
                i = lastVer;
                i4 = forceVer;
                // The flag is set to true when the random draw in [0, 1) exceeds the sample rate.
                // For example, with a rate of 0.1 about nine responses in ten set it.
                if (new Random().nextDouble() > sysinfo.getLeaveQuestionnaire().getSampleRate()) {
                    PreferenceCache.putBoolean(context, "hasshownleavequestionnaire", true);
                }
                PreferenceCache.putBoolean(context, "enablebackuprestore", sysinfo.getEnableBackupRestore());
                String jSONArray = sysinfo.getSupportedBackupAppIds().toString();
                // The id list is stored as its toString() text, both at once in the cache map and
                // through a background SupportedBackupIdsTask. The step is skipped when the
                // context is null.
                if (!(context == null || jSONArray == null)) {
                    PreferenceCache instance2 = PreferenceCache.getInstance(context);
                    instance2.cache.put("supportedbackupappids", jSONArray);
                    instance2.execute(new SupportedBackupIdsTask(instance2, jSONArray));
                }
                // Rebases the server timestamp on seconds since boot. For example, 1,000,000 with
                // 5,000,000 ms elapsed since boot becomes 995,000.
                sysinfo.setTimestamp(sysinfo.getTimestamp() - (SystemClock.elapsedRealtime() / ((long) 1000)));
                AdConfig.save(sysinfo);
                // The response text is kept for the next launch (AdConfig reads it back under "KEY_SYSINFO").
                PreferenceCache sysInfoCache = PreferenceCache.getInstance(context);
                sysInfoCache.execute(new SaveSysInfoTask(sysInfoCache, responseString));
                if (sysinfo.getEndPlayIAA() != null) {
                    EndPlayIAA ad_endplay = sysinfo.getEndPlayIAA();
                    Intrinsics.checkNotNull(ad_endplay);
                    YtModel ytModel = ad_endplay.getYt();
                    List<Integer> ids = ytModel.component1();
                    int component2 = ytModel.component2();
                    int component3 = ytModel.component3();
                    int component4 = ytModel.component4();
                    long component5 = ytModel.component5();
                    int component6 = ytModel.component6();
                    // The stored refresh time defaults to -1, so the first response with a
                    // non-negative component5 passes. Only a newer component5 replaces the id
                    // list, both intervals and the impression limit, and resets the impression
                    // count to 0. An equal or older value leaves all of them alone, so counts
                    // survive repeated fetches of the same settings.
                    if (PreferenceCache.getLong(-1, "closemusicsponsoriaasettingrefreshtime", context) < component5) {
                        PreferenceCache.putLong(component5, "closemusicsponsoriaasettingrefreshtime", context);
                        if (!(context == null || ids == null)) {
                            PreferenceCache instance3 = PreferenceCache.getInstance(context);
                            instance3.cache.put("closemusicsponsoriaaids", ids.toString());
                            instance3.execute(new CloseMusicIdsTask(instance3, ids));
                        }
                        PreferenceCache.putInt(component4, context, "closemusicsponsoriaatimeinterval");
                        PreferenceCache.putInt(component3, context, "closemusicsponsoriaainterval");
                        PreferenceCache.putInt(0, context, "closemusicsponsoriaaimpressions");
                        PreferenceCache.putInt(component2, context, "closemusicsponsoriaaimpressionlimit");
                    }
                    // Written on every response that has end-play settings, outside the refresh
                    // gate.
                    PreferenceCache.putInt(component6, context, "closemusiciaathresholdsec");
                    EndPlayIAA ad_endplay2 = sysinfo.getEndPlayIAA();
                    Intrinsics.checkNotNull(ad_endplay2);
                    // The podcast settings arrive as a JSON string. An empty string skips them,
                    // and invalid JSON throws into the outer catch, which abandons every later
                    // step.
                    if (ad_endplay2.getPodcast().length() > 0) {
                        EndPlayIAA ad_endplay3 = sysinfo.getEndPlayIAA();
                        Intrinsics.checkNotNull(ad_endplay3);
                        String podcast = ad_endplay3.getPodcast();
                        JSONObject jSONObject2 = new JSONObject(podcast);
                        Iterator keys = jSONObject2.keys();
                        while (keys.hasNext()) {
                            String str2 = (String) keys.next();
                            if (str2 != null) {
                                // The four known keys store integers (0 when absent or not
                                // numeric) and continue to the next key. Any other key falls
                                // through to the object check below.
                                switch (str2) {
                                    case "intervalMinutes":
                                        PreferenceCache.putInt(jSONObject2.optInt("intervalMinutes"), context, "closepodcastiaatimeinterval");
                                        continue;
                                    case "intervalCount":
                                        PreferenceCache.putInt(jSONObject2.optInt("intervalCount", 0), context, "closepodcastiaainterval");
                                        continue;
                                    case "listeningSecondsThreshold":
                                        PreferenceCache.putInt(jSONObject2.optInt("listeningSecondsThreshold", 0), context, "closepodcastiaathresholdsec");
                                        continue;
                                    case "impressionMaxCount":
                                        PreferenceCache.putInt(jSONObject2.optInt("impressionMaxCount", 0), context, "closepodcastiaaimpressionlimits");
                                        continue;
                                    default:
                                        break;
                                }
                            }
                            // Other keys are stored only when their value is a JSON object holding
                            // both ids and settingLastUpdateTime. For example, a key whose value
                            // is a number is ignored.
                            JSONObject optJSONObject = jSONObject2.optJSONObject(str2);
                            if (!(optJSONObject == null || !optJSONObject.has("ids") || !optJSONObject.has("settingLastUpdateTime"))) {
                                Intrinsics.checkNotNullExpressionValue(str2, "key");
                                NoopNetworkStatus.storeSettings(context, str2, optJSONObject);
                            }
                        }
                    }
                }
                Collection ad_lastad_ignore_appinstalledval = (Collection) sysinfo.getLastAd().getIgnore().getAppInstalledval();
                JSONArray jSONArray2 = new JSONArray(ad_lastad_ignore_appinstalledval);
                // The last ad is ignored only when every listed package is installed.
                boolean allInstalled = false;
                try {
                    if (jSONArray2.length() != 0) {
                        // Flag 128 is PackageManager.GET_META_DATA.
                        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(128);
                        int i3 = 0;
                        while (i3 < jSONArray2.length()) {
                            Iterator<ApplicationInfo> it2 = installedApplications.iterator();
                            int i6 = 0;
                            // The inner loop scans every installed app even after a match. The
                            // outer loop stops at the first listed package not found, so i3
                            // reaches the list length only if all were found. For example, [a, b]
                            // with only a installed stops at i3 = 1, which leaves allInstalled
                            // false.
                            while (it2.hasNext()) {
                                if (it2.next().packageName.equals(jSONArray2.getString(i3))) {
                                    i6 = 1;
                                }
                            }
                            if (i6 == 0) {
                                break;
                            }
                            i3++;
                        }
                        allInstalled = i3 == jSONArray2.length();
                    }
                } catch (Exception e) {
                }
                // An empty ignore list, or any exception during the check, leaves allInstalled
                // false, so the last-ad settings are stored.
                if (!allInstalled) {
                    PreferenceCache.putString(context, "lastad", sysinfo.getLastAd().toString());
                    PreferenceCache.putInt(sysinfo.getLastAd().getSessionThreshold(), context, "iaasessionthreshold");
                    PreferenceCache.putBoolean(context, "showiaawithplayer", sysinfo.getLastAd().getShowWithPlayer());
                } else {
                    // Only lastad is blanked; the session threshold and player flag keep their
                    // earlier values.
                    PreferenceCache.putString(context, "lastad", "");
                }
                AdModel component1 = sysinfo.getAd();
                Banner ad_banner = component1.component1();
                Native ad_native = component1.component3();
                // The banner flag is only ever raised here, never cleared, while the native flag
                // is set to the comparison result either way.
                if (Intrinsics.areEqual(ad_banner.getProvider(), "mopub")) {
                    ad_banner.setShouldShowAd(true);
                }
                ad_native.setShouldShowNativeAd(Intrinsics.areEqual(ad_native.getProvider(), "mopub"));
                // The server value wins when positive, then the review prompt's first session;
                // otherwise 15. For example, 0 and 0 store 15, while 0 and 8 store 8.
                if (sysinfo.getAskRateSession() > 0) {
                    PreferenceCache.putInt(sysinfo.getAskRateSession(), context, "askratesession");
                } else if (sysinfo.getReviewPrompt().getFirstSession() <= 0) {
                    PreferenceCache.putInt(15, context, "askratesession");
                } else {
                    PreferenceCache.putInt(sysinfo.getReviewPrompt().getFirstSession(), context, "askratesession");
                }
                PointsClubClient pointsClubClient = PointsClubClient.instance;
                String baseUrl = sysinfo.getPointsClubSetting().getBaseUrl();
                Intrinsics.checkNotNullParameter(baseUrl, "<set-?>");
                // BASE_URL is a static field, so the new value is shared by the whole process.
                PointsClubClient.BASE_URL = baseUrl;
                // Unit marks success. Any Throwable raised above becomes a Result failure instead
                // of escaping.
                obj = Unit.INSTANCE;
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            String str3 = this.url;
            Context context3 = this.context;
            Throwable a = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
            if (a != null) {
                a.printStackTrace();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("url", str3);
                hashMap.put("errorString", a.toString());
                // errorLine is the line number of the first stack frame, where the throwable was
                // created.
                hashMap.put("errorLine", Integer.toString(a.getStackTrace()[0].getLineNumber()));
                // The fields go to the crash reporter as custom keys (Crashlytics' setCustomKeys).
                for (java.util.Map.Entry<String, String> entry : hashMap.entrySet()) {
                    FirebaseCrashlytics.getInstance().setCustomKey(entry.getKey(), entry.getValue());
                }
                FirebaseCrashlytics.getInstance().recordException(new Exception("sysInfoParseError"));
                // The same JSONObject still holds url from the start of parsing. The error fields
                // are added and sent as a sysInfoParseError event, and any failure while tracking
                // is swallowed.
                try {
                    jSONObject.put("url", str3);
                    jSONObject.put("errorLine", a.getStackTrace()[0].getLineNumber());
                    jSONObject.put("errorString", a.toString());
                    MixerBoxUtils.trackEvent(context3, "sysInfoParseError", jSONObject);
                    Unit unit2 = Unit.INSTANCE;
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
            }
        } else {
            z = false;
        }
        // Reached both for a null body and after parsing, whether or not parsing failed.
        // initRequestParams runs before the callback is notified.
        BusEvent event = new BusEvent(33);
        EventBus.getDefault().post(event);
        MixerBoxApi.initRequestParams(this.context);
        // Arguments: survey flag, forced version, optional version (each -1 when none), then the
        // callback.
        NoopNetworkStatus.notifyResult(this.context, z, i4, i, this.callback);
    }
}
