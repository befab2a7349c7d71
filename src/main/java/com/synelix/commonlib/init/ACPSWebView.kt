/*
 * A WebView subclass that, from each constructor, clears history and cache, turns on JavaScript,
 * storage and zoom, and exposes a CommonLibJsInterface to page script as "commonLib". Events enter
 * through queueEvent: while mJavascriptReady is false, one event is stored in mPendingAction; once
 * it is true, setVariable turns the extra object into a string and posts a SetVariableRunnable to
 * the UI thread. The hosting context must be an Activity.
 */
package com.synelix.commonlib.init

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CommonLibJsInterface
import unnamed.DialogActionHandler
import unnamed.SetVariableRunnable

@Suppress("DEPRECATION")
class ACPSWebView : WebView {
    /**
     * Starts false; while false, queueEvent stores events instead of sending them.
     */
    var mJavascriptReady = false
    var mHasPendingEvent = false
    /**
     * Holds one event only: each put replaces the key, installedApps and extra of an earlier
     * pending event, so two calls before readiness keep just the second.
     */
    var mPendingAction = JSONObject()

    /**
     * Each constructor runs configureWebView, so views built in code or inflated from XML get the
     * same setup.
     */
    constructor(context: Context) : super(context) {
        configureWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureWebView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        configureWebView()
    }

    // Sends the event right away once the page script is ready, otherwise keeps it as the pending action
    fun queueEvent(extra: JSONObject, key: String, installedApps: JSONArray) {
        if (mJavascriptReady)
            (context as Activity).runOnUiThread {
                setVariable(key, installedApps, extra)
            }
        else {
            mHasPendingEvent = true
            mPendingAction.put("key", key)
            mPendingAction.put("installedApps", installedApps)
            mPendingAction.put("extra", extra)
        }
    }

    class PageLoggingClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            url + "onPageFinished:"
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    fun configureWebView() {
        clearHistory()
        // Passing true also removes disk-cached files, so each new view starts with no history or
        // cached pages.
        clearCache(true)

        val settings = settings

        // Enable JavaScript
        settings.javaScriptEnabled = true

        // Viewport and zoom controls
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        // Set default encoding
        settings.defaultTextEncodingName = "UTF-8"

        // Enable DOM storage
        settings.domStorageEnabled = true

        // Enable database
        settings.databaseEnabled = true

        // Disable app cache
        settings.setAppCacheEnabled(false)

        // Disable cache
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Set mixed content mode
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Enable media playback without user gestures
        settings.mediaPlaybackRequiresUserGesture = false

        // Enable remote debugging for debuggable builds
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // Set WebViewClient
        webViewClient = PageLoggingClient()

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // The cast throws ClassCastException unless the view was created with an Activity context.
        addJavascriptInterface((context as Activity).let {
            CommonLibJsInterface(
                it,
                DialogActionHandler()
            )
        }, "commonLib")
    }

    override fun destroy() {
        // Loads a blank page before the parent teardown, because after super.destroy the view can
        // no longer load anything.
        loadUrl("about:blank")

        super.destroy()
    }

    fun setVariable(key: String, value: Any, extra: JSONObject) {
        // Only extra is turned into a JSON string; value reaches the runnable with its own type.
        val json = extra.toString()
        return (context as Activity).runOnUiThread(
            SetVariableRunnable(
                value,
                this@ACPSWebView,
                key,
                json,
                2
            )
        )
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
