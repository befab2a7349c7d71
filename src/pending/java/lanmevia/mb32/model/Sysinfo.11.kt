package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Every constructor parameter has a default, so a no-argument instance exists: flags start false,
 * counts and limits start at 0, and objects start null. Code reading a 0 here cannot tell "set to
 * zero" from "never set". The ConfigKey strings are separate from the property names and often
 * differ from them (enableMbIdLogin vs isMbIdEnable, snake_case keys such as first_tab), so
 * renaming a property leaves its key unchanged. isFloatingPlayerEnabled and firstTab are nullable,
 * which keeps "absent" apart from false or 0 for those two. The properties are var and mutable, so
 * hashCode changes when any of them changes; avoid keeping instances in hash-based collections
 * across updates.
 */
data class Sysinfo(
        @ConfigKey("mbNowSearchSetting")
        var MBNowSearchSetting: Boolean = false,

        @ConfigKey("playerCCModeEnable")
        var playerCCModeEnable: Boolean = false,

        @ConfigKey("crossAppLoginSetting")
        var crossAppLoginSetting: CrossAppSettingContent? = null,

        @ConfigKey("crossAppLoginBannerContent")
        var crossAppLoginBannerContent: BannerContent? = null,

        @ConfigKey("loginBannerContent")
        var loginBannerContent: BannerContent? = null,

        @ConfigKey("authConnectMbIdBannerContent")
        var authConnectMbIdBannerContent: BannerContent? = null,

        @ConfigKey("enableMbIdCTA")
        var enableMbIdCTA: Boolean = false,

        @ConfigKey("allPageBanner")
        var allPageBanner: Boolean = false,

        @ConfigKey("mbIdConnectForceClose")
        var mbIdConnectForceClose: Boolean = false,

        @ConfigKey("onboardingAuthConnection")
        var onboardingAuthConnection: Boolean = false,

        @ConfigKey("enableMbIdLogin")
        var isMbIdEnable: Boolean = false,

        @ConfigKey("askRateSession")
        var askRateSession: Int = 0,

        @ConfigKey("auto_download_podcast")
        var autoDownloadPodcast: Boolean = false,

        @ConfigKey("autoFinishActivity")
        var autoFinishActivity: Boolean = false,

        @ConfigKey("backfillBannerWithNative")
        var backfillBannerWithNative: Boolean = false,

        @ConfigKey("crawlerRetryLimit")
        var crawlerRetryLimit: Int = 0,

        @ConfigKey("earlyDurationShowPush")
        var earlyDurationShowPush: Int = 0,

        @ConfigKey("enableBetaTest")
        var enableBetaTest: Boolean = false,

        @ConfigKey("enableChromeCastFeature")
        var enableChromeCastFeature: Boolean = false,

        @ConfigKey("enableInstabug")
        var enableInstabug: Boolean = false,

        @ConfigKey("enableMusicRecognition")
        var enableMusicRecognition: Boolean = false,

        @ConfigKey("enableNativeBanner")
        var enableNativeBanner: Boolean = false,

        @ConfigKey("enablePlayerStateMessage")
        var enablePlayerStateMessage: Boolean = false,

        @ConfigKey("enableUninstallSurvey")
        var enableUninstallSurvey: Boolean = false,

        @ConfigKey("first_tab")
        var firstTab: Int? = null,

        @ConfigKey("forceVer")
        var forceVer: Int = 0,

        @ConfigKey("fullscreenNativeFrequency")
        var fullscreenNativeFrequency: Int = 0,

        @ConfigKey("fullscreenNativePopupFrequency")
        var fullscreenNativePopupFrequency: Int = 0,

        @ConfigKey("filterUpgradeUser")
        var filterUpgradeUser: Boolean = false,

        @ConfigKey("isLotteryEventAndroidOnly")
        var isLotteryEventAndroidOnly: Boolean = false,

        @ConfigKey("isSearchLyricsEnabled")
        var isSearchLyricsEnabled: Boolean = false,

        @ConfigKey("isFloatingPlayerEnabled")
        var isFloatingPlayerEnabled: Boolean? = null,

        @ConfigKey("lastVer")
        var lastVer: Int = 0,

        @ConfigKey("localNotificationThresh")
        var localNotificationThresh: Int = 0,

        @ConfigKey("lockButtonsInLockMode")
        var lockButtonsInLockMode: Boolean = false,

        @ConfigKey("logPodcastBannerImpression")
        var logPodcastBannerImpression: Boolean = false,

        @ConfigKey("lowRamThreshold")
        var lowRamThreshold: Long = 0,

        @ConfigKey("nativeAfterIdleMinute")
        var nativeAfterIdleMinute: Int = 0,

        @ConfigKey("userSettingsSchema")
        var userSettingsSchema: List<UserSettingsSchema>? = null,

        @ConfigKey("voteForFeaturesUrl")
        var voteForFeaturesUrl: String? = null,

        @ConfigKey("emsEnabled")
        var emsEnabled: Boolean = false,
        @ConfigKey("emsDialogTriggerTimeInterval")
        var emsDialogTriggerTimeInterval: Int = 0,

        @ConfigKey("close_review_exp")
        var closeReviewExp: Boolean = false,

        @ConfigKey("endPlayIAA")
        var endPlayIAA: EndPlayIAA? = null,

        @ConfigKey("new_to_podcast_banner_idx")
        var newToPodcastBannerIdx: Int = 0,

        @ConfigKey("nimbus_limit_value_player")
        var nimbusLimitValuePlayer: Int = 0,
        @ConfigKey("nimbus_limit_value_session")
        var nimbusLimitValueSession: Int = 0,
        @ConfigKey("nimbus_limit_value_launch")
        var nimbusLimitValueLaunch: Int = 0,
        @ConfigKey("nimbus_limit_value_banner")
        var nimbusLimitValueBanner: Int = 0,
        @ConfigKey("disable_crawler_limit")
        var disableCrawlerLimit: Int = 0,

        @ConfigKey("hourInterval")
        var hourInterval: Int = 0,
        @ConfigKey("enableBackupRestore")
        var enableBackupRestore: Boolean = false,
        @ConfigKey("disableLocalLogin")
        var disableLocalLogin: Boolean = false,
        @ConfigKey("userAgent")
        var userAgent: String? = null,
        @ConfigKey("isEmailLoginEnabled")
        var isEmailLoginEnabled: Boolean = false,

        @ConfigKey("isSearchPodcastEnabled")
        var isSearchPodcastEnabled: Boolean = false,
        @ConfigKey("enableAdInit")
        var enableAdInit: Boolean = false,
        @ConfigKey("launchDelaySecond")
        var launchDelaySecond: Long = 0,
        @ConfigKey("adLimitMemory")
        var adLimitMemory: Long = 0,
) {
    // Declared in the body, not the constructor, so this property is left out of the generated
    // equals, hashCode, toString, copy and componentN functions. Two instances that differ only
    // here compare equal, and copy() resets it to 0. Unlike the constructor properties it has no
    // ConfigKey annotation.
    var mbResendCoolDown: Int = 0
}
