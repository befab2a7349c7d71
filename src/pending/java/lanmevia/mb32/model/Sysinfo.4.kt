package lanmevia.mb32.model

import unnamed.ConfigKey

data class Sysinfo(
    var initFrag: String,
    var acpsUUID: String,
    @ConfigKey("contentLimited")
    val contentLimited: Boolean,
    @ConfigKey("pointsClubSetting")
    val pointsClubSetting: PointsClubSetting,
    @ConfigKey("acpsv2Enable")
    val acpsv2Enable: Boolean,
    @ConfigKey("loadNextDataDelay")
    val loadNextDataDelay: Int,
    @ConfigKey("pipSupport")
    var pipSupport: PipSupport,
    @ConfigKey("sendPlayerHTMLTrace")
    var sendPlayerHTMLTrace: Boolean,
    @ConfigKey("mbNowSearchSetting")
    var MBNowSearchSetting: Boolean,
    @ConfigKey("playerCCModeEnable")
    var playerCCModeEnable: Boolean,
    @ConfigKey("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent?,
    @ConfigKey("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent?,
    @ConfigKey("loginBannerContent")
    var loginBannerContent: BannerContent?,
    @ConfigKey("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent?,
    @ConfigKey("promoteEMSBannerContent")
    var promoteEMSBannerContent: BannerContent?,
    @ConfigKey("enableMbIdCTA")
    var enableMbIdCTA: Boolean,
    @ConfigKey("shouldUseStuckTopLoginBanner")
    var shouldUseStuckTopLoginBanner: Boolean,
    @ConfigKey("allPageBanner")
    var allPageBanner: Boolean,
    @ConfigKey("onBoardingEmailAutoCompleteContent")
    var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent,
    @ConfigKey("browserPlayStoreUrl")
    var browserPlayStoreUrl: String,
    @ConfigKey("mbIdConnectForceClose")
    var mbIdConnectForceClose: Boolean,
    @ConfigKey("supportAuthConnection")
    var supportAuthConnection: Boolean,
    @ConfigKey("onboardingAuthConnection")
    var onboardingAuthConnection: Boolean,
    @ConfigKey("enableMbIdLogin")
    var isMbIdEnable: Boolean,
    @ConfigKey("onBoardingLoginMethod")
    val onBoardingLoginMethod: Int,
    @ConfigKey("shouldShowKeyboard")
    var shouldShowKeyboard: Boolean,
    @ConfigKey("ad")
    var ad: AdModel,
    @ConfigKey("ask_comment_prompt_msg")
    var askCommentPromptMsg: String,
    @ConfigKey("ask_comment_prompt_title")
    var askCommentPromptTitle: String,
    @ConfigKey("askRateSession")
    var askRateSession: Int,
    @ConfigKey("auto_download_podcast")
    var autoDownloadPodcast: Boolean,
    @ConfigKey("autoFinishActivity")
    var autoFinishActivity: Boolean,
    @ConfigKey("backfillBannerWithNative")
    var backfillBannerWithNative: Boolean,
    @ConfigKey("crawl_settings")
    var crawlSettings: CrawlSettings,
    @ConfigKey("crawlerRetryLimit")
    var crawlerRetryLimit: Int,
    @ConfigKey("earlyDurationShowPush")
    var earlyDurationShowPush: Int,
    @ConfigKey("enableBetaTest")
    var enableBetaTest: Boolean,
    @ConfigKey("enableChromeCastFeature")
    var enableChromeCastFeature: Boolean,
    @ConfigKey("enableInstabug")
    var enableInstabug: Boolean,
    @ConfigKey("enableMusicRecognition")
    var enableMusicRecognition: Boolean,
    @ConfigKey("enableNativeBanner")
    var enableNativeBanner: Boolean,
    @ConfigKey("enablePlayerStateMessage")
    var enablePlayerStateMessage: Boolean,
    @ConfigKey("enableUninstallSurvey")
    var enableUninstallSurvey: Boolean,
    @ConfigKey("faqUrl")
    var faqUrl: String,
    @ConfigKey("first_tab")
    var firstTab: Int?,
    @ConfigKey("forceVer")
    var forceVer: Int,
    @ConfigKey("fullscreenNativeFrequency")
    var fullscreenNativeFrequency: Int,
    @ConfigKey("fullscreenNativePopupFrequency")
    var fullscreenNativePopupFrequency: Int,
    @ConfigKey("filterUpgradeUser")
    var filterUpgradeUser: Boolean,
    @ConfigKey("googleSearchAutoCompleteApi")
    var googleSearchAutoCompleteApi: String,
    @ConfigKey("groupId")
    var groupId: String,
    @ConfigKey("isLotteryEventAndroidOnly")
    var isLotteryEventAndroidOnly: Boolean,
    @ConfigKey("isSearchLyricsEnabled")
    var isSearchLyricsEnabled: Boolean,
    @ConfigKey("isFloatingPlayerEnabled")
    var isFloatingPlayerEnabled: Boolean?,
    @ConfigKey("lastVer")
    var lastVer: Int,
    @ConfigKey("localNotificationStrings")
    var localNotificationStrings: LocalNotificationStrings,
    @ConfigKey("localNotificationThresh")
    var localNotificationThresh: Int,
    @ConfigKey("lockButtonsInLockMode")
    var lockButtonsInLockMode: Boolean,
    @ConfigKey("logPodcastBannerImpression")
    var logPodcastBannerImpression: Boolean,
    @ConfigKey("lowRamThreshold")
    var lowRamThreshold: Long,
    val nativeAfterIdleMinute: Int,
    val noFillIaa: ArrayList<String>,
    val packageName: String,
    val playerPodcastMembershipPromoteInfo: String,
    val playerPodcastMembershipPromotePlayThreshold: Int,
    val playerUrl: ArrayList<String>,
    val playlistSettings: PlaylistSettings,
    val podcastCategoryTable: String,
    val promoteLoginSettings: PromoteLoginSettings,
    val promoteLoginContent: PromoteLoginContent,
    val reviewPrompt: ReviewPrompt,
    val retryOnFailure: Boolean,
    val searchAutoCompleteApi: String,
    val searchLyricConfig: SearchLyricConfig,
    val shouldAutoFinishInBackground: Boolean,
    val shouldShowBannerAndNative: Boolean,
    val shouldShowThirdPartyAd: Boolean,
    val shouldShowFiveStarButton: Boolean,
    val shouldShowShareItem: Boolean,
    val shouldTraceForLowMemory: Boolean,
    val showAdAfterSearch: Boolean,
    val showAlarmClockPromotionHour: Int,
    val showDraritra: Boolean,
    val showDialogWithNativeAd: Boolean,
    val showFullscreenNative: Boolean,
    val showFullscreenNativeNav: Boolean,
    val showFullscreenNativeSessionStart: Boolean,
    val showFullscreenNativeSys: Boolean,
    val showHintMultitasking: Boolean,
    val showMultitaskingWhenFirstLeave: Boolean,
    val showNativeAdWithPlayer: Boolean,
    val showNewFaq: Boolean,
    val showPlayerNote: Boolean,
    val showPodcastTab: Boolean,
    val showSponsorTab: Boolean,
    val showSocialFeedTab: Boolean,
    val showWebTab: WebTabInfo,
    val showTVTab: Boolean,
    val showUserAgnet: Boolean,
    val shouldLoginFirst: Boolean,
    val socialFeed: SocialFeed,
    val soundcloudClientId: String,
    val storeUrl: String,
    val supportedBackupAppIds: List<String>,
    private val timestamp: Long,
    val unloginAdPosition: Int,
    val useLocalNotification: Boolean,
    val userSettingsSchema: List<UserSettingsSchema>,
    val voteForFeaturesUrl: String,
    // ChampionJourney
    val recommendPlaylistToChampion: Int,
    val editNameDialogTitle: String,
    val editNameDialogContent: String,
    // PodcastCategory
    val spreakerPodcastCategory: Int,
    val emsEnabled: Boolean,
    val emsBlockDomain: ArrayList<String>,
    val emsDialogTriggerTimeInterval: Int,
    val emsEmbeddedImage: String,
    // SettingPromotePage
    val settingPromotePage: SettingPromotePage,
    val showYoutubePlayerAd: Boolean,
    // PromptNewPage
    val shouldShowNewPromptNewPage: Boolean,
    val promptNewPage: PromptNewPage,
    val forceEmsDialog: ForceEmsDialog,
    val onBoardingLogin: OnBoardingLogin,
    val notLoginOnBoarding: OnBoardingLogin,
    val demoContent: DemoContent,
    // Related podcast
    val showRelatedPodcast: Boolean,
    // Podcast Episode Comment
    val showEpisodeComment: Boolean,
    val closeReviewExp: Boolean,
    val reviewExpGroupbThres: Int,
    val reviewExpGroupcThres: Int,
    val endPlayIAA: EndPlayIAA?,
    val newToPodcastBannerIdx: Int,
    val shouldLoadNativeAd: Boolean,
    val nimbusLimitValuePlayer: Int,
    val nimbusLimitValueSession: Int,
    val nimbusLimitValueLaunch: Int,
    val nimbusLimitValueBanner: Int,
    val shouldShowReviewItem: Boolean,
    val shareText: String,
    val playerErrorUrl: String,
    val disableCrawlerLimit: Int,
    private val hourInterval: Int,
    private val sendResponseError: Boolean,
    private val sendRequestError: Boolean,
    private val sendThirdPartyError: Boolean,
    val badSpreakerPodcaster: List<Int>,
    val enableBackupRestore: Boolean,
    val shouldSendNotificationPlayerTrace: Boolean,
    val showACPSIaaWithPlayer: Boolean,
    val shareInAppText: String,
    val setAddSongRecommendation: Boolean,
    val disableLocalLogin: Boolean,
    val userAgent: String,
    private val shouldInitAllTab: Boolean,
    val personalizedLocalPush: PersonalizedLocalPush,
    val isEmailLoginEnabled: Boolean,
    val isSearchPodcastEnabled: Boolean,
    val leaveQuestionnaire: LeaveQuestionnaire,
    val lastAd: LastAd,
    val enableAdInit: Boolean,
    val launchDelaySecond: Long,
    val adLimitMemory: Long,
    val findPlaylistBtn: FindPlaylistBtn,
    var currentEmail: String,

    // MbId Auth Connection
    val mbIdToke: String,
    val mbVerifyCode: String,
    val mbResendCoolDown: Int,
    val mbChallengeResponse: String,
    val mbIdTargetPackage: String,

    val favPodcastEpisode: ArrayList<String>,
)
