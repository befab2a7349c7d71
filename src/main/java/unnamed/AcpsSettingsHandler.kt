/*
 * Answers a JSON message from the ACPS web helper, acting on each top-level key except "info". A
 * "setup" array names client fields, and each is filled from preferences, app state or constants
 * and handed to the web view through setVariable. An "update" object writes a few known fields to
 * their own preference keys and merges every other field into the common-lib map, which is the
 * same map the setup branch falls back to when reading unknown fields. A "callback" object is
 * posted on the default EventBus unless its action flag is set, and "ready" fires the callback
 * given to the constructor.
 */
package unnamed

import android.app.Activity
import android.text.format.DateUtils
import lanmevia.mb32.MyApplication
import lanmevia.mb32.model.Callback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Holds the activity used as the context for every preference read and write, and the action run
 * when the web side reports it is ready.
 */
class AcpsSettingsHandler(
    private val activity: Activity,
    private val readyCallback: AcpsCheckAction
) : AcpsWebHelper.InfoCallback {

    /**
     * Each top-level key is handled on its own, in the order the JSONObject iterator yields them,
     * so one message can both set up fields and signal readiness.
     */
    override fun onResult(result:JSONObject) {
        val version = Analytics.acpsVersion
        result.keys().forEach { key ->
            if (key != "info") {
                when (key) {
                    "setup" -> {
                        // Gathers the requested field values; it lives for the whole array, so
                        // values put by earlier names stay in it.
                        val data = JSONObject()
                        // A missing or non-array "setup" value is skipped without error.
                        val array = result.optJSONArray(key)
                        if (array != null) {
                            for (i in 0 until array.length()) {
                                val optString = array.optString(i)
                                // Names that have no branch here and no entry in the common-lib
                                // map add nothing to data.
                                when (optString) {
                                    "appId" -> data.put(
                                        optString,
                                        "mb32r.musica.gratis.music.player.free.download"
                                    )
                                    "firstLaunch" -> {
                                        // With the debug flag on, the stored first-launch time is
                                        // moved back by half a day: DAY_IN_MILLIS * 0.5 =
                                        // 43,200,000 ms, so a stored 100,000,000 is sent as
                                        // 56,800,000.
                                        if (PreferenceCache.getBoolean(activity, "isAcpsV2Debug", false))
                                            data.put(
                                                optString,
                                                PreferenceCache.getLong(
                                                    0,
                                                    "firstlaunchtime",
                                                    activity
                                                ) - (DateUtils.DAY_IN_MILLIS * 0.5).toLong()
                                            )
                                        else
                                            data.put(
                                                optString,
                                                PreferenceCache.getLong(0, "firstlaunchtime", activity)
                                            )
                                    }
                                    "loginType" -> {
                                        // A missing preference string is sent as an empty string
                                        // rather than left out, and the same holds for locale and
                                        // uuid.
                                        data.put(
                                            optString,
                                            PreferenceCache.getString(
                                                activity,
                                                "loginType",
                                                ""
                                            )
                                        )
                                    }
                                    "locale" -> {
                                        data.put(
                                            optString,
                                            PreferenceCache.getString(
                                                activity,
                                                "locale",
                                                ""
                                            )
                                        )
                                    }
                                    "uuid" -> {
                                        // The uuid field is read from the "uniqueuuidv2"
                                        // preference key, not from a key named uuid.
                                        data.put(
                                            optString,
                                            PreferenceCache.getString(
                                                activity,
                                                "uniqueuuidv2",
                                                ""
                                            )
                                        )
                                    }
                                    "platform" -> {
                                        data.put(optString, "android")
                                    }
                                    "appVersion" -> {
                                        data.put(
                                            optString,
                                            1955
                                        )
                                    }
                                    "groupId" -> {
                                        data.put(optString, AdConfig.getInstance().groupId)
                                    }
                                    "client_appOpenCount" -> {
                                        data.put(
                                            optString,
                                            PreferenceCache.getInt(
                                                0,
                                                activity,
                                                "opentimecount"
                                            )
                                        )
                                    }
                                    "installedAppList" -> {
                                        data.put(optString, Analytics.getLauncherPackages())
                                    }
                                    "onDay" -> {
                                        // Assumes the application context is a MyApplication; any
                                        // other type makes this cast throw ClassCastException.
                                        data.put(
                                            optString,
                                            (activity.applicationContext as MyApplication).daysSinceFirstLaunch
                                        )
                                    }
                                    else -> {
                                        // Fallback for any other name: values saved by the
                                        // "update" branch under unknown keys are read back here
                                        // and sent only if present.
                                        val commonLibMaps = PreferenceCache.getCommonLibMap(activity)
                                        if (commonLibMaps.has(optString)) {
                                            commonLibMaps.opt(optString).toString()
                                            data.put(optString,commonLibMaps.opt(optString))
                                        }
                                    }
                                }
                                // Runs after each array element with a fresh clientContext each
                                // time, so every key collected so far in data is passed to
                                // setVariable again.
                                val clientContext =
                                    JSONObject()
                                data.keys().forEach { key1 ->
                                    val optString = data.opt(key1) ?: return@forEach
                                    // Nothing is sent while AcpsWebHelper.webView is null.
                                    AcpsWebHelper.webView
                                        ?.setVariable(
                                            key1,
                                            optString,
                                            clientContext
                                        )
                                }
                            }
                        }
                    }
                    "update" -> {
                        // The value must be a JSON object; otherwise optJSONObject returns null
                        // and calling keys() on it throws.
                        val update = result.optJSONObject(key)
                        update.keys().forEach {key1 ->
                            val value = update.opt(key1)
                            when (key1) {
                                "acpsOnDayIaa1" -> {
                                    // Each known key needs a value that is already a Long at
                                    // runtime (an Int for closePlayerIaaCount), or the cast throws
                                    // ClassCastException and stops the rest of onResult.
                                    PreferenceCache.putLong(
                                        value as Long,
                                        "KEY_ACPS_ON_DAY_IAA_1",
                                        activity
                                    )
                                }
                                "acpsOnDayIaa2" -> {
                                    PreferenceCache.putLong(
                                        value as Long,
                                        "KEY_ACPS_ON_DAY_IAA_2",
                                        activity
                                    )
                                }
                                "closePlayerIaaCount" -> {
                                    PreferenceCache.putInt(
                                        value as Int,
                                        activity,
                                        "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"
                                    )
                                }
                                "acpsClosePlayerIaa" -> {
                                    PreferenceCache.putLong(
                                        value as Long,
                                        "KEY_ACPS_CLOSE_PLAYER_IAA",
                                        activity
                                    )
                                }
                                else -> {
                                    // Reads, changes and writes back the whole map for every
                                    // unknown key, so several unknown keys in one update all end
                                    // up saved.
                                    val commonLibMaps = PreferenceCache.getCommonLibMap(activity)
                                    commonLibMaps.put(key1, value)
                                    PreferenceCache.putCommonLibMap(activity, commonLibMaps)
                                }
                            }
                        }
                    }
                    "log" -> {
                        // The log payload is only converted, not sent anywhere
                        result.toString()
                    }
                    "callback" -> {
                        // The same JSON object is both mapped onto Callback for its flags and
                        // posted unchanged inside KeyedJson under the parsed eventKey.
                        val callback =
                            JsonMapper.gson.fromJson(
                                result.optJSONObject(key)?.toString() ?: "",
                                Callback::class.java
                            )
                        // Only callbacks whose action flag is false are broadcast; the rest are
                        // dropped here.
                        if (!callback.action) {
                            EventBus.getDefault().post(
                                KeyedJson(
                                    callback.eventKey,
                                    result.optJSONObject(key)
                                )
                            )
                        }
                    }
                    "ready" -> {
                        // Invoked each time a message carries a "ready" key.
                        readyCallback.invoke()
                    }
                    "setConstant" -> {
                        // getJSONArray and getJSONObject throw JSONException when the value is not
                        // an array of objects, unlike the opt calls used elsewhere.
                        val constants = result.getJSONArray(key)
                        for (i in 0 until constants.length()) {
                            val constant = constants.getJSONObject(i)
                            constant.keys().forEach { key1 ->
                                when (key1) {
                                    "RVThreshold" -> {
                                        constant.optInt(key1)
                                    }
                                    "DNDDialogThreshold" -> {
                                        constant.optInt(key1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
