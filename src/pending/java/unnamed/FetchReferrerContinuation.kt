/*
 * Builds a coroutine block that starts a Play install referrer connection and returns at once; all
 * the work happens later in the listener. On a successful setup it reads the referrer details, may
 * enqueue a one-time newInstall log built from them, and hands the referrer string or a failure
 * code to the callback.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException
import android.util.ArrayMap
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.synelix.commonlib.R
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

fun fetchReferrerTask(context: Context, callback: ReferrerCallback): suspend CoroutineScope.() -> Unit = {
    val client = InstallReferrerClient.newBuilder(context).build()
    client.startConnection(object : InstallReferrerStateListener {
        // Disconnection is ignored here; nothing reconnects and no callback fires.
        override fun onInstallReferrerServiceDisconnected() {
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {

                    // Connection established.
                    try {
                        val response: ReferrerDetails = client.getInstallReferrer()
                        val referrer= response.installReferrer
                        val clickTime = response.referrerClickTimestampSeconds
                        val installTime = response.installBeginTimestampSeconds
                        val version= response.installVersion
                        // The connection is closed as soon as the details are read, before any
                        // logging, so the client is not used again.
                        client.endConnection()

                        // The flag lives in the library's private preferences and defaults to
                        // false, so a fresh install logs once.
                        val hasSentLog= context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE) .getBoolean(context.getString(R.string.pref_key_hasSentReferrerLog), false)
                        // The install is reported to the log server only once
                        if(!hasSentLog) {
                            try {
                                // A missing package falls back to an empty name instead of
                                // aborting the read.
                                val appVersion: String = try {
                                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    ""
                                }
                                // Logging happens only when the running version name equals the
                                // version recorded at install, e.g. both 2.3.1; after an update
                                // they differ and nothing is sent.
                                if (appVersion == version) {

                                    val params = ArrayMap<String, Any?>()
                                    params["appId"] = context.packageName
                                    params["locale"] =
                                            Locale.getDefault().language + "-" + Locale.getDefault().country
                                    params["clickTime"] = clickTime
                                    params["installTime"] = installTime
                                    params["uuid"] = getAndroidId(context)
                                    params["installVersion"] = version
                                    // Each referrer pair is split on '='. For utm_source=google&x
                                    // the map gains utm_source mapped to google, x is dropped
                                    // because it has no value, and a=b=c keeps only a mapped to b.
                                    // Decoded keys can overwrite the fields set above.
                                    for (p in referrer.split("&").toTypedArray()) {
                                        var v = p.split("=")
                                        if (v.size > 1) {
                                            params.put(URLDecoder.decode(v[0]), URLDecoder.decode(v[1]))
                                        }
                                    }
                                    // With no cache helper nothing is sent, yet the flag below is
                                    // still set.
                                    CacheHelper.getInstance(context)?.let {
                                        val cache = it.cache
                                        var jsonObject = JSONObject()
                                        jsonObject = JSONObject(params)
                                        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                                jsonObject.toString())
                                        cache.kibanaService!!.kibanaLog("newInstall", body)!!.enqueue(LogCallback())
                                        // The counter grows when the request is queued, not when
                                        // the server answers.
                                        it.sentLogCount += 1L
                                    }
                                }
                                // Any exception before this line is swallowed by the catch below,
                                // which leaves the flag unset so a later run tries again.
                                context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE) .edit().putBoolean(context.getString(R.string.pref_key_hasSentReferrerLog), true).apply()
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        // Success is reported with the raw referrer whether or not a log was sent.
                        callback.onSuccess(referrer)
                    } catch (e: RemoteException) {
                        e.message
                        callback.onFailure("install_referrer_RemoteException")
                    } catch (e: IllegalStateException) {
                        e.message
                        callback.onFailure("install_referrer_IllegalStateException")
                    } catch (e: Exception) {
                        e.message
                        // Other errors yield a code built from the class name, e.g.
                        // install_referrer_NullPointerException.
                        callback.onFailure("install_referrer_" + e.javaClass.getSimpleName())
                    }
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->

                    // API not available on the current Play Store app.
                    callback.onFailure("install_referrer_FEATURE_NOT_SUPPORTED")
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->

                    // Connection couldn't be established.
                    callback.onFailure("install_referrer_SERVICE_UNAVAILABLE")
                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR ->
                    callback.onFailure("install_referrer_DEVELOPER_ERROR")
                // A dropped service gets onDisconnected rather than a failure code, and any
                // response code not listed here produces no callback at all.
                InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED ->
                    callback.onDisconnected()
            }
        }
    })
}
