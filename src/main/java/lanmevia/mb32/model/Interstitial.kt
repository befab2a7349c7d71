/*
 * Holds interstitial and native ad settings that Gson fills from a JSON config, with one mutable
 * property per key. Gson's SerializedName, imported under the alias ConfigKey, sets each
 * property's JSON key, so a property can be renamed in Kotlin without changing the key it reads.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson can
 * then create the object and leave these defaults in place for any key the JSON omits.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Interstitial(
        @field:ConfigKey("interval") var interval: Long = 0,

        @field:ConfigKey("unitIdSwitchPage") var unitIdSwitchPage: String = "",
        @field:ConfigKey("unitIdSessionStart") var unitIdSessionStart: String = "",
        @field:ConfigKey("unitIdSearch") var unitIdSearch: String = "",
        @field:ConfigKey("unitIdClosePlayer") var unitIdClosePlayer: String = "",
        @field:ConfigKey("interstitialGap") var interstitialGap: Int = 180,
        @field:ConfigKey("d0InterstitialGap") var d0InterstitialGap: Int = 5 * 60,
        @field:ConfigKey("interstitialLoadingTimeInSecond") var interstitialLoadingTimeInSecond: Int = 3,
        @field:ConfigKey("interstitialSessionStartWaitingTimeMillisecond") var interstitialSessionStartWaitingTimeMillisecond: Int = 2000,
        @field:ConfigKey("loadingLimit") var loadingLimit: Int = 0,

        @field:ConfigKey("showAtLaunch") var showAtLaunch: Boolean = false,
        @field:ConfigKey("showAtPlayerClose") var showAtPlayerClose: Boolean = false,
        @field:ConfigKey("showAtSearch") var showAtSearch: Boolean = false,
        @field:ConfigKey("showAtSessionStart") var showAtSessionStart: Boolean = false,
        @field:ConfigKey("showAtSwitchPage") var showAtSwitchPage: Boolean = false,

        @field:ConfigKey("unloginAdPosition") var unloginAdPosition: Int = -1,

        @field:ConfigKey("settingPageAppInstallAd") var settingPageAppInstallAd: Int = -1,
        @field:ConfigKey("settingPageAppInstallAdTitle") var settingPageAppInstallAdTitle: String = "",
        @field:ConfigKey("settingPageAdRequestLimit") var settingPageAdRequestLimit: Int = 0,

        @field:ConfigKey("showFullscreenNative") var showFullscreenNative: Boolean = false,
        @field:ConfigKey("fullscreenNativePopupFrequency") var fullscreenNativePopupFrequency: Int = -1,
        @field:ConfigKey("settingPageSelfPromotion") var settingPageSelfPromotion: String = "",
        @field:ConfigKey("nativeAfterIdleMinute") var nativeAfterIdleMinute: Int = -1,
        @field:ConfigKey("showFullscreenNativeNav") var showFullscreenNativeNav: Boolean = false,
        @field:ConfigKey("navAdThreshold") var navAdThreshold: Int = 5,
        @field:ConfigKey("navAdThresRegardlessTime") var navAdThresRegardlessTime: Int = 15,
        @field:ConfigKey("navAdTimeLimit") var navAdTimeLimit: Int = 10 * 60
)
