/*
 * Handles navigation and cookies for a WebTabFragment's web view. onLoadResource looks for an
 * access_token cookie whose JWT payload has a non-null "token" and stores the raw token.
 * shouldOverrideUrlLoading sends known links elsewhere (event bus, Facebook, intents, store, mail,
 * deep links) and loads everything else itself while showing the activity's progress indicator. It
 * shares initialLoad and pendingLoad with onPageFinished, which uses them to decide when to hide
 * that indicator. The companion helpers log, skip a null intent and start the activity.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.safedk.android.utils.Logger

import java.net.URISyntaxException
import java.nio.charset.StandardCharsets

import lanmevia.mb32.MainPage
import lanmevia.mb32.utils.MixerBoxUtils

import org.json.JSONException
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class TokenWebViewClient(val fragment: WebTabFragment) : WebViewClient() {
	/**
	 * Trace: the first navigation keeps pendingLoad false, so its finish hides the indicator. A
	 * second navigation before that finish sets pendingLoad, so one finish is absorbed and only
	 * the next one hides the indicator.
	 */
	var initialLoad = true
	var pendingLoad = false

	override fun onLoadResource(view: WebView, url: String) {
		super.onLoadResource(view, url)
		val cookies = CookieManager.getInstance().getCookie(url)
		if (cookies != null) {
			if (cookies.contains("access_token")) {
				val fields: Array<String?> =
					cookies.split(";").toTypedArray()
				for (field in fields) {
					if (field!!.contains("access_token")) {
						val accessToken = field.split("=").toTypedArray()
						if (accessToken.size > 1) {
							// Trimming turns " access_token" from "a=1; access_token=x" into an
							// exact name match; a name such as "my_access_token" is rejected.
							if (accessToken[0]!!.trim { it <= ' ' } == "access_token") {
								val token = accessToken[1]
								try {
									// the payload is the second dot-separated part of the token
									val jwt: Array<String?> = token.split(".")
										.toTypedArray()
									// A missing second part throws IndexOutOfBoundsException, bad
									// Base64 throws IllegalArgumentException and a non-JSON
									// payload throws JSONException; each is caught below and the
									// token is skipped.
									val jwtDecoded = String(
										Base64.decode(
											jwt[1], Base64.DEFAULT
										), StandardCharsets.UTF_8
									)
									// What is saved is the whole undecoded token, and only when
									// the payload's "token" key exists and is not null.
									if (!JSONObject(jwtDecoded).isNull("token")) {
										PreferenceCache.putString(
											fragment.activity, "mbssoidtoken", token
										)
									}
								} catch (e: JSONException) {
									e.printStackTrace()
								} catch (e: IllegalArgumentException) {
									e.printStackTrace()
								} catch (e: IndexOutOfBoundsException) {
									e.printStackTrace()
								}
							}
						}
					}
				}
			}
		}
	}

	override fun onPageFinished(view: WebView, url: String) {
		// Flushing writes cookies to storage so the access_token cookie outlasts the process.
		CookieManager.getInstance().flush()
		fragment.binding.swipeRefreshLayout.setRefreshing(false)
		fragment.binding.progressBar.visibility = View.GONE
		if (!pendingLoad) {
			initialLoad = true
		}
		if (initialLoad && !pendingLoad && fragment.activity != null) {
			val ab = (fragment.activity as AppCompatActivity?)!!
			ab.setSupportProgressBarIndeterminateVisibility(false)
		} else {
			pendingLoad = false
		}
	}

	override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
		// When this config flag is true, every http or https link goes out as BusEvent 37 and the
		// web view never loads it.
		if (AdConfig.getInstance().showWebTab?.component5() == true && (url.startsWith("http://") || url.startsWith(
				"https://"
			))
		) {
			EventBus.getDefault().post(BusEvent(37).apply { this.url = url })
			return true
		}
		if (fragment.activity != null) {
			if (url.contains("fb://")) {
				MixerBoxUtils.openFacebookPage(fragment.activity)
				return true
			} else if (url.startsWith("intent://")) {
				try {
					if (fragment.activity is MainPage) {
						val deepLinkHandler = DeepLinkHandler((fragment.activity as MainPage?)!!)
						val matcher = Patterns.WEB_URL.matcher(url)
						// The first web URL inside the intent string is tried as a deep link, or
						// "" if none is found.
						val extractedUrl = if (matcher.find()) matcher.group() else ""
						if (deepLinkHandler.handleDeepLink(extractedUrl)) {
							return true
						}
					}
					val intent = Intent.parseUri(
						url, Intent.URI_INTENT_SCHEME
					)
					if (intent != null) {
						// Clearing component and selector and adding BROWSABLE leaves only
						// activities that accept browsable links, not a target named in the URL.
						intent.addCategory(Intent.CATEGORY_BROWSABLE)
						intent.setComponent(null)
						intent.setSelector(null)
						view.stopLoading()
						val packageManager: PackageManager? =
							if (fragment.activity != null) fragment.activity!!
								.packageManager else null
						val info: ResolveInfo? =
							packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
						if (info != null) {
							if (fragment.activity != null) {
								safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
									fragment.activity!!, intent
								)
							}
						} else {
							val fallbackUrl =
								intent.getStringExtra("browser_fallback_url")
							// If no activity resolves, the browser_fallback_url extra is loaded
							// instead; either way the URL counts as handled.
							if (!TextUtils.isEmpty(fallbackUrl)) {
								view.loadUrl(fallbackUrl!!)
							}
						}
						return true
					}
				} catch (e: URISyntaxException) {
					// After a parse failure, control falls through and the web view loads the URL.
					FirebaseCrashlytics.getInstance().recordException(e)
				}
			} else if (url.contains("://play.google.com/store/apps/details?id=")) {
				try {
					val param = url.split("id=")
						.toTypedArray()[1]
					val intent = Intent(Intent.ACTION_VIEW)
					intent.setData(Uri.parse("market://details?id=$param"))
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
						fragment, intent
					)
				} catch (e: Exception) {
					val intent = Intent(Intent.ACTION_VIEW)
					intent.setData(Uri.parse(url))
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
						fragment, intent
					)
				}
				return true
			} else if (url.contains("market://details?id=")) {
				try {
					val intent = Intent(Intent.ACTION_VIEW)
					intent.setData(Uri.parse(url))
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
						fragment, intent
					)
				} catch (e: Exception) {
					val param = url.split("id=")
						.toTypedArray()[1]
					val intent = Intent(Intent.ACTION_VIEW)
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$param"))
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
						fragment, intent
					)
				}
				return true
			} else if (url.contains("checkout.stripe")) {
				try {
					EventBus.getDefault().post(BusEvent(37).apply { this.url = url })
					return true
				} catch (ignored: ActivityNotFoundException) {
				}
			} else if (url.contains("mailto:")) {
				try {
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
						view.context, intent
					)
					return true
				} catch (e: Exception) {
					// A failure is logged, and the mailto URL then falls through to loading in the
					// web view.
					FirebaseCrashlytics.getInstance().recordException(e)
				}
			} else {
				if (fragment.activity is MainPage && DeepLinkHandler(
						(fragment.activity as MainPage?)!!
					).handleDeepLink(url)
				) {
					return true
				}
			}
		}
		// Only URLs that no branch above consumed reach this point.
		if (!initialLoad) {
			pendingLoad = true
		}
		initialLoad = false
		view.loadUrl(url)
		if (fragment.activity != null) {
			val ab = (fragment.activity as AppCompatActivity?)!!
			ab.setSupportProgressBarIndeterminateVisibility(true)
		}
		return false
	}

	companion object {
		@JvmStatic
		fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
			ctx: Context,
			intent: Intent?
		) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			// A null intent is ignored; errors from startActivity go back to callers, so the store
			// branches catch Exception.
			if (intent == null) return
			ctx.startActivity(intent)
		}

		@JvmStatic
		fun safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
			frag: Fragment, intent: Intent?
		) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) return
			frag.startActivity(intent)
		}
	}
}
