package lanmevia.mb32.model

import java.util.ArrayList

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

import com.google.gson.annotations.SerializedName as ConfigKey
import com.google.gson.annotations.JsonAdapter as UseTypeAdapter

/**
 * 紀錄 App 的一些系統資訊
 */
class Sysinfo(

    var initFrag: String? = null,

    // ACPS
    var acpsUUID: String? = null,

    @ConfigKey("contentLimited")
    val contentLimited: Boolean = false,

    @ConfigKey("pointsClubSetting")
    val pointsClubSetting: PointsClubSetting? = null,

    @ConfigKey("acpsv2Enable")
    val acpsv2Enable: Boolean = false,

    @ConfigKey("loadNextDataDelay")
    val loadNextDataDelay: Int = 0,

    @ConfigKey("pipSupport")
    var pipSupport: PipSupport? = null,

    @ConfigKey("sendPlayerHTMLTrace")
    var sendPlayerHTMLTrace: Boolean = false,

    @ConfigKey("mbNowSearchSetting")
    var MBNowSearchSetting: Boolean = false,

    @ConfigKey("playerCCModeEnable")
    var playerCCModeEnable: Boolean = false,

    @ConfigKey("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent? = null,

    // on boarding
    @ConfigKey("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent? = null,

    @ConfigKey("loginBannerContent")
    var loginBannerContent: BannerContent? = null,

    @ConfigKey("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent? = null,

    @ConfigKey("promoteEMSBannerContent")
    var promoteEMSBannerContent: BannerContent? = null,

    @ConfigKey("enableMbIdCTA")
    var enableMbIdCTA: Boolean = false,

    @ConfigKey("shouldUseStuckTopLoginBanner")
    var shouldUseStuckTopLoginBanner: Boolean = false,

    @ConfigKey("allPageBanner")
    var allPageBanner: Boolean = false,

    @ConfigKey("onBoardingEmailAutoCompleteContent")
    var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent = OnBoardingEmailAutoCompleteContent(),

    @ConfigKey("browserPlayStoreUrl")
    var browserPlayStoreUrl: String? = null,

    @ConfigKey("mbIdConnectForceClose")
    var mbIdConnectForceClose: Boolean = false,

    @ConfigKey("supportAuthConnection")
    var supportAuthConnection: Boolean = false,

    @ConfigKey("onboardingAuthConnection")
    var onboardingAuthConnection: Boolean = false,

    @ConfigKey("enableMbIdLogin")
    var isMbIdEnable: Boolean = false,

    @ConfigKey("onBoardingLoginMethod")
    val onBoardingLoginMethod: Int = 1,

    @ConfigKey("shouldShowKeyboard")
    var shouldShowKeyboard: Boolean = false,

    @ConfigKey("ad")
    var ad: AdModel = AdModel(),

    @ConfigKey("ask_comment_prompt_msg")
    var askCommentPromptMsg: String? = null,

    @ConfigKey("ask_comment_prompt_title")
    var askCommentPromptTitle: String? = null,

    @ConfigKey("askRateSession")
    var askRateSession: Int = 0,

    @ConfigKey("auto_download_podcast")
    var autoDownloadPodcast: Boolean = false,

    @ConfigKey("autoFinishActivity")
    var autoFinishActivity: Boolean = false,

    @ConfigKey("backfillBannerWithNative")
    var backfillBannerWithNative: Boolean = false,

    @ConfigKey("crawl_settings")
    var crawlSettings: CrawlSettings? = null,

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

    @ConfigKey("faqUrl")
    var faqUrl: String? = null,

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

    @ConfigKey("googleSearchAutoCompleteApi")
    var googleSearchAutoCompleteApi: String? = null,

    @ConfigKey("groupId")
    var groupId: String? = null,

    @ConfigKey("isLotteryEventAndroidOnly")
    var isLotteryEventAndroidOnly: Boolean = false,

    @ConfigKey("isSearchLyricsEnabled")
    var isSearchLyricsEnabled: Boolean = false,

    @ConfigKey("isFloatingPlayerEnabled")
    var isFloatingPlayerEnabled: Boolean? = null,

    @ConfigKey("lastVer")
    var lastVer: Int = 0,

    @ConfigKey("localNotificationStrings")
    var localNotificationStrings: LocalNotificationStrings? = null,

    @ConfigKey("localNotificationThresh")
    var localNotificationThresh: Int = -1,

    @ConfigKey("lockButtonsInLockMode")
    var lockButtonsInLockMode: Boolean = false,

    @ConfigKey("logPodcastBannerImpression")
    var logPodcastBannerImpression: Boolean = false,

    @ConfigKey("lowRamThreshold")
    var lowRamThreshold: Long = 0L,

    @ConfigKey("nativeAfterIdleMinute")
    var nativeAfterIdleMinute: Int = -1,

    @ConfigKey("noFillIaa")
    var noFillIaa: ArrayList<String>? = null,

    @ConfigKey("packageName")
    var packageName: String? = null,

    @ConfigKey("playerPodcastMembershipPromoteInfo")
    @UseTypeAdapter(RawStringTypeAdapter::class)
    var playerPodcastMembershipPromoteInfo: String? = null,

    @ConfigKey("playerPodcastMembershipPromotePlayThreshold")
    var playerPodcastMembershipPromotePlayThreshold: Int = -1,

    @ConfigKey("playerUrl")
    var playerUrl: ArrayList<String>? = null,

    @ConfigKey("playlistSettings")
    var playlistSettings: PlaylistSettings? = null,

    @ConfigKey("podcast_category_table")
    var podcastCategoryTable: String? = null,

    @ConfigKey("promoteLoginSettings")
    var promoteLoginSettings: PromoteLoginSettings? = null,

    @ConfigKey("promoteLoginContent")
    var promoteLoginContent: PromoteLoginContent? = null,

    @ConfigKey("reviewPrompt")
    var reviewPrompt: ReviewPrompt? = null,

    @ConfigKey("retryOnFailure")
    var retryOnFailure: Boolean = false,

    @ConfigKey("searchAutoCompleteApi")
    var searchAutoCompleteApi: String? = null,

    @ConfigKey("searchLyricConfig")
    var searchLyricConfig: SearchLyricConfig? = null,

    @ConfigKey("shouldAutoFinishInBackground")
    var shouldAutoFinishInBackground: Boolean = false,

    @ConfigKey("should_show_banner_and_native")
    var shouldShowBannerAndNative: Boolean = false,

    @ConfigKey("should_show_third_party_ad")
    var shouldShowThirdPartyAd: Boolean = true,

    @ConfigKey("shouldShowFiveStarButton")
    var shouldShowFiveStarButton: Boolean = false,

    @ConfigKey("should_show_share_item")
    var shouldShowShareItem: Boolean = false,

    @ConfigKey("shouldTraceForLowMemory")
    var shouldTraceForLowMemory: Boolean = false,

    @ConfigKey("showAdAfterSearch")
    var showAdAfterSearch: Boolean = false,

    @ConfigKey("show_alarm_clock_promotion_hour")
    var showAlarmClockPromotionHour: Int = 0,

    @ConfigKey("show_draritra")
    var showDraritra: Boolean = false,

    @ConfigKey("showDialogWithNativeAd")
    var showDialogWithNativeAd: Boolean = false,

    @ConfigKey("showFullscreenNative")
    var showFullscreenNative: Boolean = false,

    @ConfigKey("showFullscreenNativeNav")
    var showFullscreenNativeNav: Boolean = false,

    @ConfigKey("showFullscreenNativeSessionStart")
    var showFullscreenNativeSessionStart: Boolean = false,

    @ConfigKey("showFullscreenNativeSys")
    var showFullscreenNativeSys: Boolean = false,

    @ConfigKey("showHintMultitasking")
    var showHintMultitasking: Boolean = false,

    @ConfigKey("showMultitaskingWhenFirstLeave")
    var showMultitaskingWhenFirstLeave: Boolean = false,

    @ConfigKey("showNativeAdWithPlayer")
    var showNativeAdWithPlayer: Boolean = false,

    @ConfigKey("show_new_faq")
    var showNewFaq: Boolean = false,

    @ConfigKey("showPlayerNote")
    var showPlayerNote: Boolean = false,

    @ConfigKey("show_podcast_tab")
    var showPodcastTab: Boolean = false,

    @ConfigKey("show_sponsor_tab")
    var showSponsorTab: Boolean = false,

    @ConfigKey("show_social_feed_tab")
    var showSocialFeedTab: Boolean = false,

    @ConfigKey("showWebTab")
    var showWebTab: WebTabInfo? = null,

    @ConfigKey("showTVTab")
    var showTVTab: Boolean = false,

    @ConfigKey("show_user_agnet")
    var showUserAgnet: Boolean = false,

    @ConfigKey("shouldLoginFirst")
    var shouldLoginFirst: Boolean = false,

    @ConfigKey("socialFeed")
    var socialFeed: SocialFeed? = null,

    @ConfigKey("soundcloudClientId")
    var soundcloudClientId: String? = null,

    @ConfigKey("storeUrl")
    var storeUrl: String? = null,

    @ConfigKey("supportedBackupAppIds")
    var supportedBackupAppIds: List<String>? = null,

    @ConfigKey("timestamp")
    var timestamp: Long = 0,

    @ConfigKey("unloginAdPosition")
    var unloginAdPosition: Int = 5,

    @ConfigKey("useLocalNotification")
    var useLocalNotification: Boolean = false,

    @ConfigKey("userSettingsSchema")
    var userSettingsSchema: List<UserSettingsSchema>? = null,

    @ConfigKey("voteForFeaturesUrl")
    var voteForFeaturesUrl: String? = null,

    @ConfigKey("recommendPlaylistToChampion")
    var recommendPlaylistToChampion: Int = 0,

    @ConfigKey("editNameDialogTitle")
    var editNameDialogTitle: String? = null,

    @ConfigKey("editNameDialogContent")
    var editNameDialogContent: String? = null,

    @ConfigKey("spreaker_podcast_category")
    var spreakerPodcastCategory: Int = 0,

    @ConfigKey("emsEnabled")
    var emsEnabled: Boolean = false,

    // EMS Dialog 近期活動
    @ConfigKey("emsBlockDomain")
    var emsBlockDomain: ArrayList<String>? = null,

    @ConfigKey("emsDialogTriggerTimeInterval")
    var emsDialogTriggerTimeInterval: Int = -1,

    @ConfigKey("emsEmbeddedImage")
    @UseTypeAdapter(RawStringTypeAdapter::class)
    val emsEmbeddedImage: String? = null,

    @ConfigKey("settingPromotePage")
    var settingPromotePage: SettingPromotePage? = null,

    @ConfigKey("show_youtube_player_ad")
    var showYoutubePlayerAd: Boolean = false,

    @ConfigKey("shouldShowNewPromptNewPage")
    var shouldShowNewPromptNewPage: Boolean = false,

    @ConfigKey("promptNewPage")
    var promptNewPage: PromptNewPage? = null,

    @ConfigKey("forceEmsDialog")
    val forceEmsDialog: ForceEmsDialog? = null,

    @ConfigKey("onBoardingLogin")
    val onBoardingLogin: OnBoardingLogin = OnBoardingLogin(),

    @ConfigKey("notLoginOnBoarding")
    val notLoginOnBoarding: OnBoardingLogin = OnBoardingLogin(),

    @ConfigKey("demoContent") // 演示收聽
    val demoContent: DemoContent = DemoContent(),

    @ConfigKey("show_related_podcast")
    var showRelatedPodcast: Boolean = false,

    @ConfigKey("show_episode_comment")
    var showEpisodeComment: Boolean = false,

    @ConfigKey("close_review_exp")
    var closeReviewExp: Boolean = false,

    @ConfigKey("review_exp_groupb_thres")
    var reviewExpGroupbThres: Int = -1,

    @ConfigKey("review_exp_groupc_thres")
    var reviewExpGroupcThres: Int = -1,

    @ConfigKey("endPlayIAA")
    var endPlayIAA: EndPlayIAA? = null,

    @ConfigKey("new_to_podcast_banner_idx")
    var newToPodcastBannerIdx: Int = 0,

    @ConfigKey("should_load_native_ad")
    var shouldLoadNativeAd: Boolean = false,

    @ConfigKey("nimbus_limit_value_player")
    var nimbusLimitValuePlayer: Int = 0,

    @ConfigKey("nimbus_limit_value_session")
    var nimbusLimitValueSession: Int = 0,

    @ConfigKey("nimbus_limit_value_launch")
    var nimbusLimitValueLaunch: Int = 0,

    @ConfigKey("nimbus_limit_value_banner")
    var nimbusLimitValueBanner: Int = 0,

    @ConfigKey("should_show_review_item")
    var shouldShowReviewItem: Boolean = false,

    @ConfigKey("share_text") // 分享文字設定
    var shareText: String? = null,

    @ConfigKey("player_error_url")
    var playerErrorUrl: String? = null,

    @ConfigKey("disable_crawler_limit")
    var disableCrawlerLimit: Int = 0,

    @ConfigKey("hourInterval")
    var hourInterval: Int = 8, // default value is 8

    @ConfigKey("sendResponseError")
    var sendResponseError: Boolean = false, // default value is false

    @ConfigKey("sendRequestError")
    var sendRequestError: Boolean = false, // default value is false

    @ConfigKey("sendThirdPartyError")
    var sendThirdPartyError: Boolean = false, // default value is false

    @ConfigKey("bad_spreaker_podcaster")
    var badSpreakerPodcaster: List<Int>? = null,

    @ConfigKey("enableBackupRestore")
    var enableBackupRestore: Boolean = false,

    @ConfigKey("shouldSendNotificationPlayerTrace")
    var shouldSendNotificationPlayerTrace: Boolean = false,

    @ConfigKey("showACPSIaaWithPlayer")
    var showACPSIaaWithPlayer: Boolean = false,

    @ConfigKey("shareInAppText") // 分享文字設定
    var shareInAppText: String? = null,

    @ConfigKey("setAddSongRecommendation")
    var setAddSongRecommendation: Boolean = false,

    @ConfigKey("disableLocalLogin")
    var disableLocalLogin: Boolean = false,

    @ConfigKey("userAgent")
    var userAgent: String? = null,

    @ConfigKey("shouldInitAllTab")
    var shouldInitAllTab: Boolean = false,

    @ConfigKey("personalizedLocalPush") // 個人化的本機推播
    var personalizedLocalPush: PersonalizedLocalPush? = null,

    @ConfigKey("isEmailLoginEnabled") //email login
    var isEmailLoginEnabled: Boolean = false,

    @ConfigKey("isSearchPodcastEnabled")
    var isSearchPodcastEnabled: Boolean = false,

    @ConfigKey("leaveQuestionnaire")
    var leaveQuestionnaire: LeaveQuestionnaire? = null,

    @ConfigKey("lastAd")
    var lastAd: LastAd? = null,

    @ConfigKey("enableAdInit")
    var enableAdInit: Boolean = true, // default value is true

    @ConfigKey("launchDelaySecond")
    var launchDelaySecond: Long = 0,

    @ConfigKey("adLimitMemory")
    var adLimitMemory: Long = 0,

    @ConfigKey("findPlaylistBtnSetting")
    var findPlaylistBtn: FindPlaylistBtn? = null,

    //emp
    var currentEmail: String? = null,
    var mbIdToke: String? = null,
    var mbVerifyCode: String? = null,
    var mbResendCoolDown: Int = 0, //default is 0
    var mbChallengeResponse: String? = null,
    var mbIdTargetPackage: String? = null,
    var favPodcastEpisode: ArrayList<String>? = null
) {
    /**
     * Structural equality: two instances are equal only if every listed field is equal. Nested
     * settings objects are compared with their own equals, and nullable fields count as equal only
     * when both are null or both are equal. When you add a field, add it here as well, or
     * instances that differ only in that field will compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. It returns before any field is read, so an instance is always equal
        // to itself.
        if (this === other) return true
        // Rejects null and other types. The `is` check also smart-casts `other`, which is what
        // lets the lines below read its fields.
        if (other !is Sysinfo) return false

        // The comparisons return at the first mismatch, so their order affects only speed, never
        // the result.
        if (initFrag != other.initFrag) return false
        if (acpsUUID != other.acpsUUID) return false
        if (contentLimited != other.contentLimited) return false
        if (pointsClubSetting != other.pointsClubSetting) return false
        if (acpsv2Enable != other.acpsv2Enable) return false
        if (loadNextDataDelay != other.loadNextDataDelay) return false
        if (pipSupport != other.pipSupport) return false
        if (sendPlayerHTMLTrace != other.sendPlayerHTMLTrace) return false
        if (MBNowSearchSetting != other.MBNowSearchSetting) return false
        if (playerCCModeEnable != other.playerCCModeEnable) return false
        if (crossAppLoginSetting != other.crossAppLoginSetting) return false
        if (crossAppLoginBannerContent != other.crossAppLoginBannerContent) return false
        if (loginBannerContent != other.loginBannerContent) return false
        if (authConnectMbIdBannerContent != other.authConnectMbIdBannerContent) return false
        if (promoteEMSBannerContent != other.promoteEMSBannerContent) return false
        if (enableMbIdCTA != other.enableMbIdCTA) return false
        if (shouldUseStuckTopLoginBanner != other.shouldUseStuckTopLoginBanner) return false
        if (allPageBanner != other.allPageBanner) return false
        if (onBoardingEmailAutoCompleteContent != other.onBoardingEmailAutoCompleteContent) return false
        if (browserPlayStoreUrl != other.browserPlayStoreUrl) return false
        if (mbIdConnectForceClose != other.mbIdConnectForceClose) return false
        if (supportAuthConnection != other.supportAuthConnection) return false
        if (onboardingAuthConnection != other.onboardingAuthConnection) return false
        if (isMbIdEnable != other.isMbIdEnable) return false
        if (onBoardingLoginMethod != other.onBoardingLoginMethod) return false
        if (shouldShowKeyboard != other.shouldShowKeyboard) return false
        if (ad != other.ad) return false
        if (askCommentPromptMsg != other.askCommentPromptMsg) return false
        if (askCommentPromptTitle != other.askCommentPromptTitle) return false
        if (askRateSession != other.askRateSession) return false
        if (autoDownloadPodcast != other.autoDownloadPodcast) return false
        if (autoFinishActivity != other.autoFinishActivity) return false
        if (backfillBannerWithNative != other.backfillBannerWithNative) return false
        if (crawlSettings != other.crawlSettings) return false
        if (crawlerRetryLimit != other.crawlerRetryLimit) return false
        if (earlyDurationShowPush != other.earlyDurationShowPush) return false
        if (enableBetaTest != other.enableBetaTest) return false
        if (enableChromeCastFeature != other.enableChromeCastFeature) return false
        if (enableInstabug != other.enableInstabug) return false
        if (enableMusicRecognition != other.enableMusicRecognition) return false
        if (enableNativeBanner != other.enableNativeBanner) return false
        if (enablePlayerStateMessage != other.enablePlayerStateMessage) return false
        if (enableUninstallSurvey != other.enableUninstallSurvey) return false
        if (faqUrl != other.faqUrl) return false
        if (firstTab != other.firstTab) return false
        if (forceVer != other.forceVer) return false
        if (fullscreenNativeFrequency != other.fullscreenNativeFrequency) return false
        if (fullscreenNativePopupFrequency != other.fullscreenNativePopupFrequency) return false
        if (filterUpgradeUser != other.filterUpgradeUser) return false
        // These two private fields are compared as well, so they affect equality even though they
        // are not visible outside the class.
        if (googleSearchAutoCompleteApi != other.googleSearchAutoCompleteApi) return false
        if (groupId != other.groupId) return false
        if (isLotteryEventAndroidOnly != other.isLotteryEventAndroidOnly) return false
        if (isSearchLyricsEnabled != other.isSearchLyricsEnabled) return false
        // A null on one side and false on the other counts as a mismatch here.
        if (isFloatingPlayerEnabled != other.isFloatingPlayerEnabled) return false
        if (lastVer != other.lastVer) return false
        if (localNotificationStrings != other.localNotificationStrings) return false
        if (localNotificationThresh != other.localNotificationThresh) return false
        if (lockButtonsInLockMode != other.lockButtonsInLockMode) return false
        if (logPodcastBannerImpression != other.logPodcastBannerImpression) return false
        // Compared as Long, so 0 and 0L on both sides match.
        if (lowRamThreshold != other.lowRamThreshold) return false
        if (nativeAfterIdleMinute != other.nativeAfterIdleMinute) return false
        if (noFillIaa != other.noFillIaa) return false
        if (packageName != other.packageName) return false
        if (playerPodcastMembershipPromoteInfo != other.playerPodcastMembershipPromoteInfo) return false
        if (playerPodcastMembershipPromotePlayThreshold != other.playerPodcastMembershipPromotePlayThreshold) return false
        if (playerUrl != other.playerUrl) return false
        if (playlistSettings != other.playlistSettings) return false
        if (podcastCategoryTable != other.podcastCategoryTable) return false
        if (promoteLoginSettings != other.promoteLoginSettings) return false
        if (promoteLoginContent != other.promoteLoginContent) return false
        if (reviewPrompt != other.reviewPrompt) return false
        if (retryOnFailure != other.retryOnFailure) return false
        if (searchAutoCompleteApi != other.searchAutoCompleteApi) return false
        if (searchLyricConfig != other.searchLyricConfig) return false
        if (shouldAutoFinishInBackground != other.shouldAutoFinishInBackground) return false
        if (shouldShowBannerAndNative != other.shouldShowBannerAndNative) return false
        if (shouldShowThirdPartyAd != other.shouldShowThirdPartyAd) return false
        if (shouldShowFiveStarButton != other.shouldShowFiveStarButton) return false
        if (shouldShowShareItem != other.shouldShowShareItem) return false
        if (shouldTraceForLowMemory != other.shouldTraceForLowMemory) return false
        if (showAdAfterSearch != other.showAdAfterSearch) return false
        if (showAlarmClockPromotionHour != other.showAlarmClockPromotionHour) return false
        if (showDraritra != other.showDraritra) return false
        if (showDialogWithNativeAd != other.showDialogWithNativeAd) return false
        if (showFullscreenNative != other.showFullscreenNative) return false
        if (showFullscreenNativeNav != other.showFullscreenNativeNav) return false
        if (showFullscreenNativeSessionStart != other.showFullscreenNativeSessionStart) return false
        if (showFullscreenNativeSys != other.showFullscreenNativeSys) return false
        if (showHintMultitasking != other.showHintMultitasking) return false
        if (showMultitaskingWhenFirstLeave != other.showMultitaskingWhenFirstLeave) return false
        if (showNativeAdWithPlayer != other.showNativeAdWithPlayer) return false
        if (showNewFaq != other.showNewFaq) return false
        if (showPlayerNote != other.showPlayerNote) return false
        if (showPodcastTab != other.showPodcastTab) return false
        if (showSponsorTab != other.showSponsorTab) return false
        if (showSocialFeedTab != other.showSocialFeedTab) return false
        if (showWebTab != other.showWebTab) return false
        if (showTVTab != other.showTVTab) return false
        if (showUserAgnet != other.showUserAgnet) return false
        if (shouldLoginFirst != other.shouldLoginFirst) return false
        if (socialFeed != other.socialFeed) return false
        if (soundcloudClientId != other.soundcloudClientId) return false
        if (storeUrl != other.storeUrl) return false
        if (supportedBackupAppIds != other.supportedBackupAppIds) return false
        if (timestamp != other.timestamp) return false
        if (unloginAdPosition != other.unloginAdPosition) return false
        if (useLocalNotification != other.useLocalNotification) return false
        if (userSettingsSchema != other.userSettingsSchema) return false
        if (voteForFeaturesUrl != other.voteForFeaturesUrl) return false
        if (recommendPlaylistToChampion != other.recommendPlaylistToChampion) return false
        if (editNameDialogTitle != other.editNameDialogTitle) return false
        if (editNameDialogContent != other.editNameDialogContent) return false
        if (spreakerPodcastCategory != other.spreakerPodcastCategory) return false
        if (emsEnabled != other.emsEnabled) return false
        if (emsBlockDomain != other.emsBlockDomain) return false
        if (emsDialogTriggerTimeInterval != other.emsDialogTriggerTimeInterval) return false
        if (emsEmbeddedImage != other.emsEmbeddedImage) return false
        if (settingPromotePage != other.settingPromotePage) return false
        if (showYoutubePlayerAd != other.showYoutubePlayerAd) return false
        if (shouldShowNewPromptNewPage != other.shouldShowNewPromptNewPage) return false
        if (promptNewPage != other.promptNewPage) return false
        if (forceEmsDialog != other.forceEmsDialog) return false
        if (onBoardingLogin != other.onBoardingLogin) return false
        if (notLoginOnBoarding != other.notLoginOnBoarding) return false
        if (demoContent != other.demoContent) return false
        if (showRelatedPodcast != other.showRelatedPodcast) return false
        if (showEpisodeComment != other.showEpisodeComment) return false
        if (closeReviewExp != other.closeReviewExp) return false
        if (reviewExpGroupbThres != other.reviewExpGroupbThres) return false
        if (reviewExpGroupcThres != other.reviewExpGroupcThres) return false
        if (endPlayIAA != other.endPlayIAA) return false
        if (newToPodcastBannerIdx != other.newToPodcastBannerIdx) return false
        if (shouldLoadNativeAd != other.shouldLoadNativeAd) return false
        if (nimbusLimitValuePlayer != other.nimbusLimitValuePlayer) return false
        if (nimbusLimitValueSession != other.nimbusLimitValueSession) return false
        if (nimbusLimitValueLaunch != other.nimbusLimitValueLaunch) return false
        if (nimbusLimitValueBanner != other.nimbusLimitValueBanner) return false
        if (shouldShowReviewItem != other.shouldShowReviewItem) return false
        if (shareText != other.shareText) return false
        if (playerErrorUrl != other.playerErrorUrl) return false
        if (disableCrawlerLimit != other.disableCrawlerLimit) return false
        if (hourInterval != other.hourInterval) return false
        if (sendResponseError != other.sendResponseError) return false
        if (sendRequestError != other.sendRequestError) return false
        if (sendThirdPartyError != other.sendThirdPartyError) return false
        if (badSpreakerPodcaster != other.badSpreakerPodcaster) return false
        if (enableBackupRestore != other.enableBackupRestore) return false
        if (shouldSendNotificationPlayerTrace != other.shouldSendNotificationPlayerTrace) return false
        if (showACPSIaaWithPlayer != other.showACPSIaaWithPlayer) return false
        if (shareInAppText != other.shareInAppText) return false
        if (setAddSongRecommendation != other.setAddSongRecommendation) return false
        if (disableLocalLogin != other.disableLocalLogin) return false
        if (userAgent != other.userAgent) return false
        if (shouldInitAllTab != other.shouldInitAllTab) return false
        if (personalizedLocalPush != other.personalizedLocalPush) return false
        if (isEmailLoginEnabled != other.isEmailLoginEnabled) return false
        if (isSearchPodcastEnabled != other.isSearchPodcastEnabled) return false
        if (leaveQuestionnaire != other.leaveQuestionnaire) return false
        if (lastAd != other.lastAd) return false
        if (enableAdInit != other.enableAdInit) return false
        if (launchDelaySecond != other.launchDelaySecond) return false
        if (adLimitMemory != other.adLimitMemory) return false
        if (findPlaylistBtn != other.findPlaylistBtn) return false
        // Even fields without a @ConfigKey, such as currentEmail, decide equality. Two instances
        // with identical config can still differ here.
        if (currentEmail != other.currentEmail) return false
        if (mbIdToke != other.mbIdToke) return false
        if (mbVerifyCode != other.mbVerifyCode) return false
        if (mbResendCoolDown != other.mbResendCoolDown) return false
        if (mbChallengeResponse != other.mbChallengeResponse) return false
        if (mbIdTargetPackage != other.mbIdTargetPackage) return false
        if (favPodcastEpisode != other.favPodcastEpisode) return false

        // Reached only when every comparison above has matched.
        return true
    }

    // Booleans contribute 1 or 0, not Boolean.hashCode()'s 1231/1237
    override fun hashCode(): Int {
        // Every lateinit property read here must be assigned before hashCode() runs; reading an
        // unassigned one throws UninitializedPropertyAccessException, so an instance filled only
        // partly cannot be hashed or put in a hash-based set or map key.
        var result = initFrag.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order changes the result. For example, a running value of 2 followed by a true Boolean
        // gives 31 * 2 + 1 = 63. Moving, adding or removing a line changes every hash computed
        // after it.
        result = 31 * result + acpsUUID.hashCode()
        // Int arithmetic wraps silently on overflow, so after enough fields the value can turn
        // negative. That is expected here and does not need a guard.
        result = 31 * result + (if (contentLimited) 1 else 0)
        result = 31 * result + pointsClubSetting.hashCode()
        result = 31 * result + (if (acpsv2Enable) 1 else 0)
        // Int fields are added as they are, since an Int's hash is its own value. A delay of 0
        // adds nothing beyond the multiplication.
        result = 31 * result + loadNextDataDelay
        result = 31 * result + pipSupport.hashCode()
        result = 31 * result + (if (sendPlayerHTMLTrace) 1 else 0)
        result = 31 * result + (if (MBNowSearchSetting) 1 else 0)
        result = 31 * result + (if (playerCCModeEnable) 1 else 0)
        // Nullable fields add 0 when null, so null and an object whose hashCode() returns 0 add
        // the same amount at this position.
        result = 31 * result + (crossAppLoginSetting?.hashCode() ?: 0)
        result = 31 * result + (crossAppLoginBannerContent?.hashCode() ?: 0)
        result = 31 * result + (loginBannerContent?.hashCode() ?: 0)
        result = 31 * result + (authConnectMbIdBannerContent?.hashCode() ?: 0)
        result = 31 * result + (promoteEMSBannerContent?.hashCode() ?: 0)
        result = 31 * result + (if (enableMbIdCTA) 1 else 0)
        result = 31 * result + (if (shouldUseStuckTopLoginBanner) 1 else 0)
        result = 31 * result + (if (allPageBanner) 1 else 0)
        result = 31 * result + onBoardingEmailAutoCompleteContent.hashCode()
        result = 31 * result + browserPlayStoreUrl.hashCode()
        result = 31 * result + (if (mbIdConnectForceClose) 1 else 0)
        result = 31 * result + (if (supportAuthConnection) 1 else 0)
        result = 31 * result + (if (onboardingAuthConnection) 1 else 0)
        result = 31 * result + (if (isMbIdEnable) 1 else 0)
        // For an Int, hashCode() returns the value itself, so this adds the same amount as adding
        // onBoardingLoginMethod directly.
        result = 31 * result + onBoardingLoginMethod.hashCode()
        result = 31 * result + (if (shouldShowKeyboard) 1 else 0)
        result = 31 * result + ad.hashCode()
        result = 31 * result + askCommentPromptMsg.hashCode()
        result = 31 * result + askCommentPromptTitle.hashCode()
        result = 31 * result + askRateSession
        result = 31 * result + (if (autoDownloadPodcast) 1 else 0)
        result = 31 * result + (if (autoFinishActivity) 1 else 0)
        result = 31 * result + (if (backfillBannerWithNative) 1 else 0)
        result = 31 * result + crawlSettings.hashCode()
        result = 31 * result + crawlerRetryLimit
        result = 31 * result + earlyDurationShowPush
        result = 31 * result + (if (enableBetaTest) 1 else 0)
        result = 31 * result + (if (enableChromeCastFeature) 1 else 0)
        result = 31 * result + (if (enableInstabug) 1 else 0)
        result = 31 * result + (if (enableMusicRecognition) 1 else 0)
        result = 31 * result + (if (enableNativeBanner) 1 else 0)
        result = 31 * result + (if (enablePlayerStateMessage) 1 else 0)
        result = 31 * result + (if (enableUninstallSurvey) 1 else 0)
        result = 31 * result + faqUrl.hashCode()
        // A null firstTab adds 0, and so does a firstTab of 0, because Int.hashCode() is the value
        // itself. The two states collide at this position.
        result = 31 * result + (firstTab?.hashCode() ?: 0)
        result = 31 * result + forceVer
        result = 31 * result + fullscreenNativeFrequency
        result = 31 * result + fullscreenNativePopupFrequency
        result = 31 * result + (if (filterUpgradeUser) 1 else 0)
        result = 31 * result + googleSearchAutoCompleteApi.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (if (isLotteryEventAndroidOnly) 1 else 0)
        result = 31 * result + (if (isSearchLyricsEnabled) 1 else 0)
        // Unlike the non-null Booleans, this uses Boolean.hashCode(), so true and false add 1231
        // or 1237 and null adds 0.
        result = 31 * result + (isFloatingPlayerEnabled?.hashCode() ?: 0)
        result = 31 * result + lastVer
        result = 31 * result + localNotificationStrings.hashCode()
        result = 31 * result + localNotificationThresh
        result = 31 * result + (if (lockButtonsInLockMode) 1 else 0)
        result = 31 * result + (if (logPodcastBannerImpression) 1 else 0)
        // Long.hashCode() XORs the high and low 32 bits. A threshold below 2^32 therefore
        // contributes its low 32 bits, reinterpreted as a signed Int.
        result = 31 * result + lowRamThreshold.hashCode()
        result = 31 * result + nativeAfterIdleMinute
        result = 31 * result + noFillIaa.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + playerPodcastMembershipPromoteInfo.hashCode()
        result = 31 * result + playerPodcastMembershipPromotePlayThreshold
        result = 31 * result + playerUrl.hashCode()
        result = 31 * result + playlistSettings.hashCode()
        result = 31 * result + podcastCategoryTable.hashCode()
        result = 31 * result + promoteLoginSettings.hashCode()
        result = 31 * result + promoteLoginContent.hashCode()
        result = 31 * result + reviewPrompt.hashCode()
        result = 31 * result + (if (retryOnFailure) 1 else 0)
        result = 31 * result + searchAutoCompleteApi.hashCode()
        result = 31 * result + searchLyricConfig.hashCode()
        result = 31 * result + (if (shouldAutoFinishInBackground) 1 else 0)
        result = 31 * result + (if (shouldShowBannerAndNative) 1 else 0)
        result = 31 * result + (if (shouldShowThirdPartyAd) 1 else 0)
        result = 31 * result + (if (shouldShowFiveStarButton) 1 else 0)
        result = 31 * result + (if (shouldShowShareItem) 1 else 0)
        result = 31 * result + (if (shouldTraceForLowMemory) 1 else 0)
        result = 31 * result + (if (showAdAfterSearch) 1 else 0)
        result = 31 * result + showAlarmClockPromotionHour
        // Same 31 * result + flag step as the neighbouring lines, only wrapped over three lines.
        result = 31 *
                result +
                (if (showDraritra) 1 else 0)
        result = 31 * result + (if (showDialogWithNativeAd) 1 else 0)
        result = 31 * result + (if (showFullscreenNative) 1 else 0)
        result = 31 * result + (if (showFullscreenNativeNav) 1 else 0)
        result = 31 * result + (if (showFullscreenNativeSessionStart) 1 else 0)
        result = 31 * result + (if (showFullscreenNativeSys) 1 else 0)
        result = 31 * result + (if (showHintMultitasking) 1 else 0)
        result = 31 * result + (if (showMultitaskingWhenFirstLeave) 1 else 0)
        result = 31 * result + (if (showNativeAdWithPlayer) 1 else 0)
        result = 31 * result + (if (showNewFaq) 1 else 0)
        result = 31 * result + (if (showPlayerNote) 1 else 0)
        result = 31 * result + (if (showPodcastTab) 1 else 0)
        result = 31 * result + (if (showSponsorTab) 1 else 0)
        result = 31 * result + (if (showSocialFeedTab) 1 else 0)
        // showWebTab goes through hashCode() rather than the 1/0 mapping used for the Booleans
        // around it, so its contribution follows that type's own hashCode().
        result = 31 * result + showWebTab.hashCode()
        result = 31 * result + (if (showTVTab) 1 else 0)
        result = 31 * result + (if (showUserAgnet) 1 else 0)
        result = 31 * result + (if (shouldLoginFirst) 1 else 0)
        result = 31 * result + socialFeed.hashCode()
        result = 31 * result + soundcloudClientId.hashCode()
        result = 31 * result + storeUrl.hashCode()
        result = 31 * result + supportedBackupAppIds.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + unloginAdPosition
        result = 31 * result + (if (useLocalNotification) 1 else 0)
        result = 31 * result + userSettingsSchema.hashCode()
        result = 31 * result + voteForFeaturesUrl.hashCode()
        result = 31 * result + recommendPlaylistToChampion.hashCode()
        result = 31 * result + editNameDialogTitle.hashCode()
        result = 31 * result + editNameDialogContent.hashCode()
        result = 31 * result + spreakerPodcastCategory.hashCode()
        result = 31 * result + (if (emsEnabled) 1 else 0)
        result = 31 * result + emsBlockDomain.hashCode()
        result = 31 * result + emsDialogTriggerTimeInterval.hashCode()
        result = 31 * result + emsEmbeddedImage.hashCode()
        result = 31 * result + settingPromotePage.hashCode()
        result = 31 * result + (if (showYoutubePlayerAd) 1 else 0)
        result = 31 * result + (if (shouldShowNewPromptNewPage) 1 else 0)
        result = 31 * result + promptNewPage.hashCode()
        result = 31 * result + forceEmsDialog.hashCode()
        result = 31 * result + onBoardingLogin.hashCode()
        result = 31 * result + notLoginOnBoarding.hashCode()
        result = 31 * result + demoContent.hashCode()
        result = 31 * result + (if (showRelatedPodcast) 1 else 0)
        result = 31 * result + (if (showEpisodeComment) 1 else 0)
        result = 31 * result + (if (closeReviewExp) 1 else 0)
        result = 31 * result + reviewExpGroupbThres
        result = 31 * result + reviewExpGroupcThres
        result = 31 * result + (endPlayIAA?.hashCode() ?: 0)
        result = 31 * result + newToPodcastBannerIdx
        result = 31 * result + (if (shouldLoadNativeAd) 1 else 0)
        result = 31 * result + nimbusLimitValuePlayer
        result = 31 * result + nimbusLimitValueSession
        result = 31 * result + nimbusLimitValueLaunch
        result = 31 * result + nimbusLimitValueBanner
        result = 31 * result + (if (shouldShowReviewItem) 1 else 0)
        result = 31 * result + shareText.hashCode()
        result = 31 * result + playerErrorUrl.hashCode()
        result = 31 * result + disableCrawlerLimit.hashCode()
        result = 31 * result + hourInterval
        result = 31 * result + (if (sendResponseError) 1 else 0)
        result = 31 * result + (if (sendRequestError) 1 else 0)
        result = 31 * result + (if (sendThirdPartyError) 1 else 0)
        result = 31 * result + badSpreakerPodcaster.hashCode()
        result = 31 * result + (if (enableBackupRestore) 1 else 0)
        result = 31 * result + (if (shouldSendNotificationPlayerTrace) 1 else 0)
        result = 31 * result + (if (showACPSIaaWithPlayer) 1 else 0)
        result = 31 * result + shareInAppText.hashCode()
        result = 31 * result + (if (setAddSongRecommendation) 1 else 0)
        result = 31 * result + (if (disableLocalLogin) 1 else 0)
        result = 31 * result + userAgent.hashCode()
        result = 31 * result + (if (shouldInitAllTab) 1 else 0)
        result = 31 * result + personalizedLocalPush.hashCode()
        result = 31 * result + (if (isEmailLoginEnabled) 1 else 0)
        result = 31 * result + (if (isSearchPodcastEnabled) 1 else 0)
        result = 31 * result + leaveQuestionnaire.hashCode()
        result = 31 * result + lastAd.hashCode()
        result = 31 * result + (if (enableAdInit) 1 else 0)
        result = 31 * result + launchDelaySecond.hashCode()
        result = 31 * result + adLimitMemory.hashCode()
        result = 31 * result + findPlaylistBtn.hashCode()
        // currentEmail is included even though it has no ConfigKey. Two instances with identical
        // config values but different emails hash differently.
        result = 31 * result + currentEmail.hashCode()
        result = 31 * result + mbIdToke.hashCode()
        result = 31 * result + mbVerifyCode.hashCode()
        result = 31 * result + mbResendCoolDown
        result = 31 * result + mbChallengeResponse.hashCode()
        result = 31 * result + mbIdTargetPackage.hashCode()
        result = 31 * result + favPodcastEpisode.hashCode()
        return result
    }

    override fun toString(): String {
        // Entries are grouped roughly by name rather than by declaration order, so body fields sit
        // between constructor properties; for example, firstTab comes right after faqUrl. A new
        // field is not picked up automatically and will be missing from the output until it is
        // added to this list by hand. String templates print null references as "null". The string
        // fields that default to "" print nothing after the "=", so "initFrag=, " means empty, not
        // null. Every entry except the last ends with ", ", and the closing parenthesis is
        // appended on its own.
        return "Sysinfo(" +
                "initFrag=$initFrag, " +
                "acpsUUID=$acpsUUID, " +
                "contentLimited=$contentLimited, " +
                "pointsClubSetting=$pointsClubSetting, " +
                "acpsv2Enable=$acpsv2Enable, " +
                "loadNextDataDelay=$loadNextDataDelay, " +
                "pipSupport=$pipSupport, " +
                "sendPlayerHTMLTrace=$sendPlayerHTMLTrace, " +
                "MBNowSearchSetting=$MBNowSearchSetting, " +
                "playerCCModeEnable=$playerCCModeEnable, " +
                "crossAppLoginSetting=$crossAppLoginSetting, " +
                "crossAppLoginBannerContent=$crossAppLoginBannerContent, " +
                "loginBannerContent=$loginBannerContent, " +
                "authConnectMbIdBannerContent=$authConnectMbIdBannerContent, " +
                "promoteEMSBannerContent=$promoteEMSBannerContent, " +
                "enableMbIdCTA=$enableMbIdCTA, " +
                "shouldUseStuckTopLoginBanner=$shouldUseStuckTopLoginBanner, " +
                "allPageBanner=$allPageBanner, " +
                "onBoardingEmailAutoCompleteContent=$onBoardingEmailAutoCompleteContent, " +
                "browserPlayStoreUrl=$browserPlayStoreUrl, " +
                "mbIdConnectForceClose=$mbIdConnectForceClose, " +
                "supportAuthConnection=$supportAuthConnection, " +
                "onboardingAuthConnection=$onboardingAuthConnection, " +
                "isMbIdEnable=$isMbIdEnable, " +
                "onBoardingLoginMethod=$onBoardingLoginMethod, " +
                "shouldShowKeyboard=$shouldShowKeyboard, " +
                "ad=$ad, " +
                "askCommentPromptMsg=$askCommentPromptMsg, " +
                "askCommentPromptTitle=$askCommentPromptTitle, " +
                "askRateSession=$askRateSession, " +
                "autoDownloadPodcast=$autoDownloadPodcast, " +
                "autoFinishActivity=$autoFinishActivity, " +
                "backfillBannerWithNative=$backfillBannerWithNative, " +
                "crawlSettings=$crawlSettings, " +
                "crawlerRetryLimit=$crawlerRetryLimit, " +
                "earlyDurationShowPush=$earlyDurationShowPush, " +
                "enableBetaTest=$enableBetaTest, " +
                "enableChromeCastFeature=$enableChromeCastFeature, " +
                "enableInstabug=$enableInstabug, " +
                "enableMusicRecognition=$enableMusicRecognition, " +
                "enableNativeBanner=$enableNativeBanner, " +
                "enablePlayerStateMessage=$enablePlayerStateMessage, " +
                "enableUninstallSurvey=$enableUninstallSurvey, " +
                "faqUrl=$faqUrl, " +
                "firstTab=$firstTab, " +
                "forceVer=$forceVer, " +
                "fullscreenNativeFrequency=$fullscreenNativeFrequency, " +
                "fullscreenNativePopupFrequency=$fullscreenNativePopupFrequency, " +
                "filterUpgradeUser=$filterUpgradeUser, " +
                "googleSearchAutoCompleteApi=$googleSearchAutoCompleteApi, " +
                "groupId=$groupId, "+
                "isLotteryEventAndroidOnly=$isLotteryEventAndroidOnly, " +
                "isSearchLyricsEnabled=$isSearchLyricsEnabled, " +
                "isFloatingPlayerEnabled=$isFloatingPlayerEnabled, " +
                "lastVer=$lastVer, " +
                "localNotificationStrings=$localNotificationStrings, " +
                "localNotificationThresh=$localNotificationThresh, " +
                "lockButtonsInLockMode=$lockButtonsInLockMode, " +
                "logPodcastBannerImpression=$logPodcastBannerImpression, " +
                "lowRamThreshold=$lowRamThreshold, " +
                "nativeAfterIdleMinute=$nativeAfterIdleMinute, " +
                "noFillIaa=$noFillIaa, " +
                "packageName=$packageName, " +
                "playerPodcastMembershipPromoteInfo=$playerPodcastMembershipPromoteInfo, "+
                "playerPodcastMembershipPromotePlayThreshold=$playerPodcastMembershipPromotePlayThreshold, "+
                "playerUrl=$playerUrl, " +
                "playlistSettings=$playlistSettings, " +
                "podcastCategoryTable=$podcastCategoryTable, " +
                "promoteLoginSettings=$promoteLoginSettings, " +
                "promoteLoginContent=$promoteLoginContent, "+
                "reviewPrompt=$reviewPrompt, "+
                "retryOnFailure=$retryOnFailure, " +
                "searchAutoCompleteApi=$searchAutoCompleteApi, " +
                "searchLyricConfig=$searchLyricConfig, " +
                "shouldAutoFinishInBackground=$shouldAutoFinishInBackground, "+
                "shouldShowBannerAndNative=$shouldShowBannerAndNative, " +
                "shouldShowThirdPartyAd=$shouldShowThirdPartyAd, " +
                "shouldShowFiveStarButton=$shouldShowFiveStarButton, " +
                "shouldShowShareItem=$shouldShowShareItem, " +
                "shouldTraceForLowMemory=$shouldTraceForLowMemory, "+
                "showAdAfterSearch=$showAdAfterSearch, " +
                "showAlarmClockPromotionHour=$showAlarmClockPromotionHour, " +
                "showDraritra=$showDraritra, " +
                "showDialogWithNativeAd=$showDialogWithNativeAd, " +
                "showFullscreenNative=$showFullscreenNative, " +
                "showFullscreenNativeNav=$showFullscreenNativeNav, " +
                "showFullscreenNativeSessionStart=$showFullscreenNativeSessionStart, " +
                "showFullscreenNativeSys=$showFullscreenNativeSys, " +
                "showHintMultitasking=$showHintMultitasking, " +
                "showMultitaskingWhenFirstLeave=$showMultitaskingWhenFirstLeave, " +
                "showNativeAdWithPlayer=$showNativeAdWithPlayer, " +
                "showNewFaq=$showNewFaq, " +
                "showPlayerNote=$showPlayerNote, " +
                "showPodcastTab=$showPodcastTab, " +
                "showSponsorTab=$showSponsorTab, " +
                "showSocialFeedTab=$showSocialFeedTab, "+
                "showWebTab=$showWebTab, " +
                "showTVTab=$showTVTab, " +
                "showUserAgnet=$showUserAgnet, " +
                "shouldLoginFirst=$shouldLoginFirst, " +
                "socialFeed=$socialFeed, " +
                "soundcloudClientId=$soundcloudClientId, " +
                "storeUrl=$storeUrl, " +
                "supportedBackupAppIds=$supportedBackupAppIds, " +
                "timestamp=$timestamp, " +
                "unloginAdPosition=$unloginAdPosition, " +
                "useLocalNotification=$useLocalNotification, "+
                "userSettingsSchema=$userSettingsSchema, " +
                "voteForFeaturesUrl=$voteForFeaturesUrl, " +
                "recommendPlaylistToChampion=$recommendPlaylistToChampion, " +
                "editNameDialogTitle=$editNameDialogTitle, " +
                "editNameDialogContent=$editNameDialogContent, "+
                "spreakerPodcastCategory=$spreakerPodcastCategory, "+
                "emsEnabled=$emsEnabled, " +
                "emsBlockDomain=$emsBlockDomain, " +
                "emsDialogTriggerTimeInterval=$emsDialogTriggerTimeInterval, " +
                "emsEmbeddedImage=$emsEmbeddedImage, " +
                "settingPromotePage=$settingPromotePage, " +
                "showYoutubePlayerAd=$showYoutubePlayerAd, " +
                "shouldShowNewPromptNewPage=$shouldShowNewPromptNewPage, " +
                "promptNewPage=$promptNewPage, " +
                "forceEmsDialog=$forceEmsDialog, " +
                "onBoardingLogin=$onBoardingLogin, " +
                "notLoginOnBoarding=$notLoginOnBoarding, " +
                "demoContent=$demoContent, "+
                "showRelatedPodcast=$showRelatedPodcast, "+
                "showEpisodeComment=$showEpisodeComment, "+
                "closeReviewExp=$closeReviewExp, "+
                "reviewExpGroupbThres=$reviewExpGroupbThres, " +
                "reviewExpGroupcThres=$reviewExpGroupcThres, " +
                "endPlayIAA=$endPlayIAA, "+
                "newToPodcastBannerIdx=$newToPodcastBannerIdx, "+
                "shouldLoadNativeAd=$shouldLoadNativeAd, "+
                "nimbusLimitValuePlayer=$nimbusLimitValuePlayer, "+
                "nimbusLimitValueSession=$nimbusLimitValueSession, "+
                "nimbusLimitValueLaunch=$nimbusLimitValueLaunch, "+
                "nimbusLimitValueBanner=$nimbusLimitValueBanner, "+
                "shouldShowReviewItem=$shouldShowReviewItem, "+
                "shareText=$shareText, "+
                "playerErrorUrl=$playerErrorUrl, "+
                "disableCrawlerLimit=$disableCrawlerLimit, "+
                "hourInterval=$hourInterval, "+
                "sendResponseError=$sendResponseError, "+
                "sendRequestError=$sendRequestError, "+
                "sendThirdPartyError=$sendThirdPartyError, "+
                "badSpreakerPodcaster=$badSpreakerPodcaster, "+
                "enableBackupRestore=$enableBackupRestore, "+
                "shouldSendNotificationPlayerTrace=$shouldSendNotificationPlayerTrace, "+
                "showACPSIaaWithPlayer=$showACPSIaaWithPlayer, "+
                "shareInAppText=$shareInAppText, "+
                "setAddSongRecommendation=$setAddSongRecommendation, "+
                "disableLocalLogin=$disableLocalLogin, "+
                "userAgent=$userAgent, "+
                "shouldInitAllTab=$shouldInitAllTab, "+
                "personalizedLocalPush=$personalizedLocalPush, "+
                "isEmailLoginEnabled=$isEmailLoginEnabled, "+
                "isSearchPodcastEnabled=$isSearchPodcastEnabled, " +
                "leaveQuestionnaire=$leaveQuestionnaire, " +
                "lastAd=$lastAd, " +
                "enableAdInit=$enableAdInit, " +
                "launchDelaySecond=$launchDelaySecond, " +
                "adLimitMemory=$adLimitMemory, " +
                "findPlaylistBtn=$findPlaylistBtn, " +
                "currentEmail=$currentEmail, " +
                "mbIdToke=$mbIdToke, " +
                "mbVerifyCode=$mbVerifyCode, " +
                "mbResendCoolDown=$mbResendCoolDown, " +
                "mbChallengeResponse=$mbChallengeResponse, " +
                "mbIdTargetPackage=$mbIdTargetPackage, " +
                "favPodcastEpisode=$favPodcastEpisode" +
                ")"
    }
}
