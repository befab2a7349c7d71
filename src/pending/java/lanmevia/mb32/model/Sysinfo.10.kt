package lanmevia.mb32.model

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter
import unnamed.ConfigKey
import unnamed.ValueAdapter

// Remote configuration model; most properties are filled from the JSON keys given in @ConfigKey.
data class Sysinfo(

  @ConfigKey("contentLimited") val contentLimited: Boolean = false,

  @ConfigKey("acpsv2Enable") val acpsv2Enable: Boolean = false,

  @ConfigKey("loadNextDataDelay") val loadNextDataDelay: Int = 0,

  @ConfigKey("crossAppLoginSetting") var crossAppLoginSetting: CrossAppSettingContent? = null,

  @ConfigKey("crossAppLoginBannerContent") var crossAppLoginBannerContent: BannerContent? = null,

  @ConfigKey("loginBannerContent") var loginBannerContent: BannerContent? = null,

  @ConfigKey("authConnectMbIdBannerContent") var authConnectMbIdBannerContent: BannerContent? = null,

  @ConfigKey("enableMbIdCTA") var enableMbIdCTA: Boolean = false,

  @ConfigKey("allPageBanner") var allPageBanner: Boolean = false,

  @ConfigKey("browserPlayStoreUrl") var browserPlayStoreUrl: String? = null,

  @ConfigKey("ad") var ad: AdModel? = null,

  @ConfigKey("ask_comment_prompt_msg") var askCommentPromptMsg: String? = null,

  @ConfigKey("ask_comment_prompt_title") var askCommentPromptTitle: String? = null,

  @ConfigKey("askRateSession") var askRateSession: Int = 0,

  @ConfigKey("auto_download_podcast") var autoDownloadPodcast: Boolean = false,

  @ConfigKey("autoFinishActivity") var autoFinishActivity: Boolean = false,

  @ConfigKey("backfillBannerWithNative") var backfillBannerWithNative: Boolean = false,

  @ConfigKey("crawl_settings") var crawlSettings: CrawlSettings? = null,

  @ConfigKey("crawlerRetryLimit") var crawlerRetryLimit: Int = 0,

  @ConfigKey("earlyDurationShowPush") var earlyDurationShowPush: Int = 0,

  @ConfigKey("enableBetaTest") var enableBetaTest: Boolean = false,

  @ConfigKey("enableChromeCastFeature") var enableChromeCastFeature: Boolean = false,

  @ConfigKey("enableInstabug") var enableInstabug: Boolean = false,

  @ConfigKey("enableMusicRecognition") var enableMusicRecognition: Boolean = false,

  @ConfigKey("enableNativeBanner") var enableNativeBanner: Boolean = false,

  @ConfigKey("enablePlayerStateMessage") var enablePlayerStateMessage: Boolean = false,

  @ConfigKey("enableUninstallSurvey") var enableUninstallSurvey: Boolean = false,

  @ConfigKey("faqUrl") var faqUrl: String? = null,

  @ConfigKey("first_tab") var firstTab: Int? = null,

  @ConfigKey("forceVer") var forceVer: Int = 0,

  @ConfigKey("fullscreenNativeFrequency") var fullscreenNativeFrequency: Int = 0,

  @ConfigKey("fullscreenNativePopupFrequency") var fullscreenNativePopupFrequency: Int = 0,

  @ConfigKey("filterUpgradeUser") var filterUpgradeUser: Boolean = false,

  @ConfigKey("googleSearchAutoCompleteApi") var googleSearchAutoCompleteApi: String? = null,

  @ConfigKey("groupId") var groupId: String? = null,

  @ConfigKey("lastVer") var lastVer: Int = 0,

  @ConfigKey("localNotificationStrings") var localNotificationStrings: LocalNotificationStrings? = null,

  @ConfigKey("localNotificationThresh") var localNotificationThresh: Int = 0,

  @ConfigKey("lockButtonsInLockMode") var lockButtonsInLockMode: Boolean = false,

  @ConfigKey("editNameDialogTitle") var editNameDialogTitle: String? = null,

  @ConfigKey("editNameDialogContent") var editNameDialogContent: String? = null,

  @ConfigKey("emsEnabled") var emsEnabled: Boolean = false,

  @ConfigKey("emsBlockDomain") var emsBlockDomain: ArrayList<String>? = null,

  @ConfigKey("emsDialogTriggerTimeInterval") var emsDialogTriggerTimeInterval: Int = 0,

  @ConfigKey("emsEmbeddedImage") @ValueAdapter(RawStringTypeAdapter::class) val emsEmbeddedImage: String? = null,

  @ConfigKey("forceEmsDialog") val forceEmsDialog: ForceEmsDialog? = null,

  @ConfigKey("demoContent") val demoContent: DemoContent? = null,

  @ConfigKey("close_review_exp") var closeReviewExp: Boolean = false,

  @ConfigKey("endPlayIAA") var endPlayIAA: EndPlayIAA? = null,

  @ConfigKey("disable_crawler_limit") var disableCrawlerLimit: Int = 0,

  @ConfigKey("hourInterval") var hourInterval: Int = 0,

  @ConfigKey("bad_spreaker_podcaster") var badSpreakerPodcaster: List<Int>? = null,

  @ConfigKey("enableBackupRestore") var enableBackupRestore: Boolean = false,

  @ConfigKey("disableLocalLogin") var disableLocalLogin: Boolean = false,

  @ConfigKey("leaveQuestionnaire") var leaveQuestionnaire: LeaveQuestionnaire? = null,

  @ConfigKey("lastAd") var lastAd: LastAd? = null,

  @ConfigKey("enableAdInit") var enableAdInit: Boolean = false,

  @ConfigKey("launchDelaySecond") var launchDelaySecond: Long = 0.toLong(),

  @ConfigKey("adLimitMemory") var adLimitMemory: Long = 0.toLong(),

  @ConfigKey("findPlaylistBtnSetting") var findPlaylistBtn: FindPlaylistBtn? = null,

  var initFrag: String? = null,

  var acpsUUID: String? = null,

  var currentEmail: String? = null,

  var favPodcastEpisode: ArrayList<String>? = null
) {

  // Properties declared in this body are not constructor parameters, so data class equals,
  // hashCode, toString and componentN ignore them. copy() also resets each one to its initializer
  // below. Any value that must survive copy() or count in equality belongs in the primary
  // constructor.
  val pointsClubSetting: PointsClubSetting? = null
  // Unlike the constructor properties, nothing in the body carries @ConfigKey. A mapper that reads
  // only annotated keys leaves these at their defaults.
  var pipSupport: PipSupport? = null
  var sendPlayerHTMLTrace: Boolean = false
  var MBNowSearchSetting: Boolean = false
  var playerCCModeEnable: Boolean = false
  var promoteEMSBannerContent: BannerContent? = null
  var shouldUseStuckTopLoginBanner: Boolean = false
  var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null
  var mbIdConnectForceClose: Boolean = false
  var supportAuthConnection: Boolean = false
  var onboardingAuthConnection: Boolean = false
  // This is a val fixed at 0 in Kotlin code, so every comparison against it sees 0 unless the
  // object is populated outside normal assignment.
  val onBoardingLoginMethod: Int = 0
  var shouldShowKeyboard: Boolean = false
  var logPodcastBannerImpression: Boolean = false
  // This is a Long, like adLimitMemory in the constructor, so a threshold above Int.MAX_VALUE is
  // not truncated.
  var lowRamThreshold: Long = 0
  var nativeAfterIdleMinute: Int = 0
  // Null means the list was never set. An empty list means it was set with no entries. Callers
  // must handle both.
  var noFillIaa: ArrayList<String>? = null
  var packageName: String? = null
  var playerPodcastMembershipPromoteInfo: String? = null
  var playerPodcastMembershipPromotePlayThreshold: Int = 0
  var playerUrl: ArrayList<String>? = null
  var playlistSettings: PlaylistSettings? = null
  var podcastCategoryTable: String? = null
  var promoteLoginSettings: PromoteLoginSettings? = null
  var promoteLoginContent: PromoteLoginContent? = null
  var reviewPrompt: ReviewPrompt? = null
  var retryOnFailure: Boolean = false
  var searchAutoCompleteApi: String? = null
  var searchLyricConfig: SearchLyricConfig? = null
  var shouldAutoFinishInBackground: Boolean = false
  var shouldShowBannerAndNative: Boolean = false
  var shouldShowThirdPartyAd: Boolean = false
  var shouldShowFiveStarButton: Boolean = false
  var shouldShowShareItem: Boolean = false
  var shouldTraceForLowMemory: Boolean = false
  var showAdAfterSearch: Boolean = false
  var showAlarmClockPromotionHour: Int = 0
  var showDraritra: Boolean = false
  var showDialogWithNativeAd: Boolean = false
  var showFullscreenNative: Boolean = false
  var showFullscreenNativeNav: Boolean = false
  var showFullscreenNativeSessionStart: Boolean = false
  var showFullscreenNativeSys: Boolean = false
  var showHintMultitasking: Boolean = false
  var showMultitaskingWhenFirstLeave: Boolean = false
  var showNativeAdWithPlayer: Boolean = false
  var showNewFaq: Boolean = false
  var showPlayerNote: Boolean = false
  var showPodcastTab: Boolean = false
  var showSponsorTab: Boolean = false
  var showSocialFeedTab: Boolean = false
  var showWebTab: WebTabInfo? = null
  var showTVTab: Boolean = false
  var showUserAgnet: Boolean = false
  var shouldLoginFirst: Boolean = false
  var socialFeed: SocialFeed? = null
  var soundcloudClientId: String? = null
  var storeUrl: String? = null
  var supportedBackupAppIds: List<String>? = null
  // The default is 0, so a reader cannot tell a missing timestamp from a real zero value.
  var timestamp: Long = 0
  var unloginAdPosition: Int = 0
  var useLocalNotification: Boolean = false
  var recommendPlaylistToChampion: Int = 0
  var spreakerPodcastCategory: Int = 0
  var settingPromotePage: SettingPromotePage? = null
  var showYoutubePlayerAd: Boolean = false
  var shouldShowNewPromptNewPage: Boolean = false
  var promptNewPage: PromptNewPage? = null
  // Both onboarding properties are vals with a null initializer and share the OnBoardingLogin
  // type. They stay null in Kotlin code, so callers must null-check them.
  val onBoardingLogin: OnBoardingLogin? = null
  val notLoginOnBoarding: OnBoardingLogin? = null
  var showRelatedPodcast: Boolean = false
  var showEpisodeComment: Boolean = false
  var reviewExpGroupbThres: Int = 0
  var reviewExpGroupcThres: Int = 0
  var newToPodcastBannerIdx: Int = 0
  var shouldLoadNativeAd: Boolean = false
  var nimbusLimitValuePlayer: Int = 0
  var nimbusLimitValueSession: Int = 0
  var nimbusLimitValueLaunch: Int = 0
  var nimbusLimitValueBanner: Int = 0
  var shouldShowReviewItem: Boolean = false
  var shareText: String? = null
  var playerErrorUrl: String? = null
  var sendResponseError: Boolean = false
  var sendRequestError: Boolean = false
  var sendThirdPartyError: Boolean = false
  var shouldSendNotificationPlayerTrace: Boolean = false
  var showACPSIaaWithPlayer: Boolean = false
  var shareInAppText: String? = null
  var setAddSongRecommendation: Boolean = false
  var shouldInitAllTab: Boolean = false
  var personalizedLocalPush: PersonalizedLocalPush? = null
  var mbIdToke: String? = null
  var mbVerifyCode: String? = null
  var mbResendCoolDown: Int = 0
  var mbChallengeResponse: String? = null
  var mbIdTargetPackage: String? = null
}
