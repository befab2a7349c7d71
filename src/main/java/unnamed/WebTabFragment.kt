/*
 * Hosts a WebView that loads url. The view sits between the action bar and the bottom tab bar,
 * stored login tokens are copied into WebView cookies, and the user agent is chosen by the
 * activity's userAgentMode. On destroy it posts a theme event, plus an extra event for billing
 * pages. url must be set before onCreateView, which is the only place it is read.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebTabFragment : Fragment() {
    var url = ""
    lateinit var binding: FragmentWebTabBinding
    /**
     * Derived from url in onCreateView and read in onDestroy.
     */
    var isPaymentUrl = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web_tab, container, false)
        binding = FragmentWebTabBinding.bind(view)
        // Requires the container to give the root FrameLayout params, since inflating with
        // attachToRoot false takes the params from the container.
        val lp = binding.root.layoutParams as FrameLayout.LayoutParams
        val tv = TypedValue()
        // If the theme has no action bar size, the top margin is left unchanged.
        if (requireActivity().theme.resolveAttribute(app.draritra.R.attr.actionBarSize, tv, true)) {
            lp.topMargin = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        lp.bottomMargin = activity!!.resources.getDimension(R.dimen.mainpage_tab_height).toInt()
        binding.root.layoutParams = lp
        binding.swipeRefreshLayout.setOnRefreshListener(ContextHolder(this, 12))
        binding.swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this))

        // Plain substring test, so any url containing that text counts as a payment page.
        isPaymentUrl = url.contains(".billing.example")


        // A stored session that isn't valid JSON skips only the session cookies; any other
        // failure here silently skips the remaining cookies.
        try {
            CookieManager.getInstance()
                .setAcceptCookie(true)

            CookieManager.getInstance()
                .acceptCookie()

            try {
                val phpSessionStr = PreferenceCache.getString(activity, "PHPSESSID", "")
                val phpSessionObj = JSONObject(phpSessionStr)

                // optString returns "" when "value" is missing, which still sets a PHPSESSID
                // cookie with an empty value.
                CookieManager.getInstance()
                    .setCookie("https://prod.media.example/", "PHPSESSID=${phpSessionObj.optString("value")}")

                CookieManager.getInstance()
                    .setCookie("https://alpha.company.example", "PHPSESSID=${phpSessionObj.optString("value")}")
                CookieManager.getInstance()
                    .setCookie("https://alpha.media.example", "PHPSESSID=${phpSessionObj.optString("value")}")
            } catch (ex: Exception) {

            }

            // Each token is written to all three domains, and only when it is non-empty.
            val token = PreferenceCache.getString(activity, "mbidtoken", "")
            if (!TextUtils.isEmpty(token)) {
                CookieManager.getInstance().setCookie(".billing.example", "mbid_access_token=$token")
                CookieManager.getInstance().setCookie(".company.example", "mbid_access_token=$token")
                CookieManager.getInstance().setCookie(".media.example", "mbid_access_token=$token")
            }

            val ssoToken = PreferenceCache.getString(activity, "mbssoidtoken", "")
            if (!TextUtils.isEmpty(ssoToken)) {
                CookieManager.getInstance().setCookie(".billing.example", "access_token=$ssoToken")
                CookieManager.getInstance().setCookie(".company.example", "access_token=$ssoToken")
                CookieManager.getInstance().setCookie(".media.example", "access_token=$ssoToken")
            }
        } catch (ex: Exception) {

        }
        val settings = binding.wv.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Combined with clearCache(true) below, every load is fetched from the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.mediaPlaybackRequiresUserGesture = false
        settings.setSupportMultipleWindows(true)
        binding.wv.setPadding(0, 0, 0, 0)
        binding.wv.clearHistory()
        binding.wv.clearCache(true)
        var userAgent = settings.userAgentString
        // Removes the WebView "; wv" marker and any "Version/…" token. For example, "Mozilla/5.0
        // (Linux; Android X; M; wv) AppleWebKit/W (KHTML, like Gecko) Version/V Chrome/C Mobile
        // Safari/W" becomes "Mozilla/5.0 (Linux; Android X; M) AppleWebKit/W (KHTML, like Gecko)
        // Chrome/C Mobile Safari/W".
        var strippedAgent = userAgent.replace("; wv", "")
        var agentParts = strippedAgent.split(" ")
        var agentStr = ""
        agentParts.forEach {
            if (!it.startsWith("Version/")) agentStr += it + " "
        }
        agentStr = agentStr.trim { it <= ' ' }
        val firstIndex =
            agentStr.indexOf("(")
        val secondIndex =
            agentStr.indexOf(")")
        // Text between the first "(" and the first ")", e.g. "Linux; Android X; M".
        var platformPart = agentStr.substring(firstIndex + 1, secondIndex)
        // Replaces the platform with "X11; Linux x86_64" and drops "Mobile ", giving a
        // desktop-style agent. Non-Linux agents are left unchanged.
        var desktopAgent = if (platformPart.startsWith("Linux")) agentStr.replace(
            platformPart,
            "X11; Linux x86_64"
        ).replace("Mobile ", "") else agentStr
        if (activity != null) {
            // "chromeMobile" uses the stripped agent and "chromePC" the desktop one; any other
            // mode keeps the WebView default.
            if ((activity as MainPage).userAgentMode == "chromeMobile") settings.userAgentString = agentStr else if ((activity as MainPage).userAgentMode == "chromePC") settings.userAgentString =
                desktopAgent
        }
        binding.wv.webChromeClient = PermissionWebChromeClient()
        // Both clients are installed before loadUrl so the first page load is already handled by
        // them.
        binding.wv.webViewClient = TokenWebViewClient(this)
        binding.progressBar.visibility = View.VISIBLE
        binding.wv.loadUrl(url)
        return binding.root
    }

    override fun onDestroy() {
        // Posted on every destroy, whatever the url.
        EventBus.getDefault().post(ThemeEntry())

        if(isPaymentUrl) {
            // Sent only when the page was a billing URL.
            StringBuilderFactory.dispatchEvent(29, EventBus.getDefault())
        }

        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
