/*
 * Takes an IAA response object, records its id and, for promotions, the run count and time in
 * shared preferences, then builds a dialog config from it. An IaaSettings config becomes a
 * TimerHolder paired with an EmptyIaaItem, and a UrlSettings config becomes an IaaWebDialog paired
 * with a UrlIaaItem. Either kind is dropped when its market id is listed in GeoCache. The
 * resulting loader replaces primaryIaaHolder.iaa and the paired event goes to the caller's
 * listener, so a response that builds no ad clears the primary slot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stores the current In-App Advertising (IAA) slots and applies IAA responses to them.
 */
public final class AdSlots {
    /**
     * Holds the last non-null response passed to handleIaa; it is set before the config is built,
     * so it is kept even when no ad results.
     */
    public static JSONObject lastIaaJson;
    public static final PrimarySlot primaryIaaHolder = new PrimarySlot();
    public static final SecondarySlot secondaryIaaHolder = new SecondarySlot();

    public static void handleIaa(Context context, AcpsWebHelper.UrlLoadingClient urlLoadingClient, JSONObject jsonObject) {
        // A null response returns at once, leaving preferences, lastIaaJson and the primary slot
        // unchanged.
        if (jsonObject == null) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(StringKeys.lib_shared_pref_name), 0).edit();
        // A missing id is stored as -1.
        int optInt = jsonObject.optInt(context.getString(StringKeys.iaa_id), -1);
        String pref_key_IAA_id = context.getString(StringKeys.pref_key_IAA_id);
        editor.putInt(pref_key_IAA_id, optInt);
        editor.apply();
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getString(StringKeys.lib_shared_pref_name), 0).edit();
        String optString = jsonObject.optString(context.getString(StringKeys.iaa_type));
        // Only promotion responses copy the current run count and time into the last-IAA keys. For
        // example, a stored run count of 5 is saved as last-IAA run count 5, and a missing run
        // count is saved as 0.
        if (Intrinsics.areEqual(context.getString(StringKeys.iaa_type_promotion), optString)) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(StringKeys.lib_shared_pref_name), 0);
            edit.putInt(context.getString(StringKeys.pref_key_Last_IAA_Run_Count), sharedPreferences.getInt(context.getString(StringKeys.pref_key_Run_Count), 0));
            edit.putLong(context.getString(StringKeys.pref_key_Last_IAA_Time), currentTimeMillis);
        }
        edit.apply();
        lastIaaJson = jsonObject;

        IaaTypes.IaaConfig dialogData = IaaSettingsKt.buildIaaConfig(jsonObject, context);

        // pair stays null when the config is neither kind handled below or the ad is filtered out
        // by the market check.
        Pair pair = null;
        build:
        if (dialogData != null) {
            int optInt2 = jsonObject.optInt(context.getString(StringKeys.iaa_id), -1);
            String optString2 = jsonObject.optString(context.getString(StringKeys.iaa_type));
            if (dialogData instanceof IaaSettings) {
                // Once the geo config is loaded, an ad is skipped if its market id is in the list
                // that removeValue returns for this app's package name and GeoCache.subscribeList;
                // a URL with no market id is never filtered.
                if (GeoCache.configLoaded) {
                    String marketId = IaaSettingsKt.extractMarketId(((IaaSettings) dialogData).marketUrl);
                    if (marketId != null) {
                        ArrayList entries = IaaSettingsKt.removeValue(context.getPackageName(), GeoCache.subscribeList);
                        if (entries.contains(marketId)) {
                            break build;
                        }
                    }
                }
                TimerHolder iaaData = new TimerHolder((IaaSettings) dialogData);

                // org.json's optString returns an empty string rather than null for a missing key,
                // so this check passes when the type is absent.
                Intrinsics.checkNotNullExpressionValue(optString2, "type");
                IaaSettingsKt.BaseIaaItem.EmptyIaaItem item = new IaaSettingsKt.BaseIaaItem.EmptyIaaItem(optInt2, optString2);
                pair = new Pair<>(iaaData, item);
            } else if (dialogData instanceof UrlSettings) {
                if (GeoCache.configLoaded) {
                    String marketId = IaaSettingsKt.extractMarketId(((UrlSettings) dialogData).url);
                    if (marketId != null) {
                        ArrayList entries = IaaSettingsKt.removeValue(context.getPackageName(), GeoCache.subscribeList);
                        if (entries.contains(marketId)) {
                            break build;
                        }
                    }
                }
                IaaWebDialog iaaWebDialog = new IaaWebDialog((UrlSettings) dialogData);

                Intrinsics.checkNotNullExpressionValue(optString2, "type");
                IaaSettingsKt.BaseIaaItem.UrlIaaItem urlIaaItem = new IaaSettingsKt.BaseIaaItem.UrlIaaItem(optInt2, ((UrlSettings) dialogData).url, ((UrlSettings) dialogData).text, optString2);
                pair = new Pair<>(iaaWebDialog, urlIaaItem);
            }
        }

        Pair pair2;
        if (pair == null) {
            pair2 = new Pair<>(null, null);
        } else {
            pair2 = pair;
        }

        AdLoader adLoader = (AdLoader) pair2.first;
        PageEvent pageEvent = (PageEvent) pair2.second;
        // Assigned in every case that reaches here, so a null loader clears any ad left from an
        // earlier response; secondaryIaaHolder is not touched.
        primaryIaaHolder.iaa = adLoader;
        // The listener receives the paired event, which is null when no ad was built.
        if (urlLoadingClient != null) {
            urlLoadingClient.onEvent(pageEvent);
        }
        if (adLoader == null) {
            Intrinsics.stringPlus("handleIaa without valid iaa parameters, jsonObject = ", jsonObject);
        }
    }

    public static final class PrimarySlot {
        public AdLoader iaa;
    }

    public static final class SecondarySlot {
        public AdLoader iaa;
    }

}
