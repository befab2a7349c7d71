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
    var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null,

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
    var ad: AdModel? = null,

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
    val onBoardingLogin: OnBoardingLogin? = null,

    @ConfigKey("notLoginOnBoarding")
    val notLoginOnBoarding: OnBoardingLogin? = null,

    @ConfigKey("demoContent") // 演示收聽
    val demoContent: DemoContent? = null,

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
)
