package lanmevia.mb32.model

import unnamed.ConfigKey

// This file is an excerpt of the Sysinfo class: the last part of its fields and its toString.
// The members below are declared in the other parts and are used here:
// private var firstTab: Int?
// private var forceVer: Int
// private var fullscreenNativeFrequency: Int
// private var fullscreenNativePopupFrequency: Int
// private var filterUpgradeUser: Boolean
// private var googleSearchAutoCompleteApi: String?
// private var groupId: String?
// private var isLotteryEventAndroidOnly: Boolean
// private var isSearchLyricsEnabled: Boolean
// private var isFloatingPlayerEnabled: Boolean?
// private var lastVer: Int
// private var localNotificationStrings: LocalNotificationStrings?
// private var localNotificationThresh: Int
// private var lockButtonsInLockMode: Boolean
// private var logPodcastBannerImpression: Boolean
// private var lowRamThreshold: Long
// private var nativeAfterIdleMinute: Int
// private var noFillIaa: ArrayList<String>?
// private var packageName: String?
// private var playerPodcastMembershipPromoteInfo: String?
// private var playerPodcastMembershipPromotePlayThreshold: Int
// private var playerUrl: ArrayList<String>?
// private var playlistSettings: PlaylistSettings?
// private var podcastCategoryTable: String?
// private var promoteLoginSettings: PromoteLoginSettings?
// private var promoteLoginContent: PromoteLoginContent?
// private var reviewPrompt: ReviewPrompt?
// private var retryOnFailure: Boolean
// private var searchAutoCompleteApi: String?
// private var searchLyricConfig: SearchLyricConfig?
// private var shouldAutoFinishInBackground: Boolean
// private var shouldShowBannerAndNative: Boolean
// private var shouldShowThirdPartyAd: Boolean
// private var shouldShowFiveStarButton: Boolean
// private var shouldShowShareItem: Boolean
// private var shouldTraceForLowMemory: Boolean
// private var showAdAfterSearch: Boolean
// private var showAlarmClockPromotionHour: Int
// private var showDraritra: Boolean
// private var showDialogWithNativeAd: Boolean
// private var showFullscreenNative: Boolean
// private var showFullscreenNativeNav: Boolean
// private var showFullscreenNativeSessionStart: Boolean
// private var showWebTab: WebTabInfo?
// private var shouldLoginFirst: Boolean
// private var socialFeed: SocialFeed?
// private var soundcloudClientId: String?
// private var storeUrl: String?
// private var supportedBackupAppIds: List<String>?
// private var userSettingsSchema: List<UserSettingsSchema>?
// private var voteForFeaturesUrl: String?
// private var recommendPlaylistToChampion: Int
// private var editNameDialogTitle: String?
// private var editNameDialogContent: String?
// private var emsEnabled: Boolean
// private var emsBlockDomain: ArrayList<String>?
// private var emsDialogTriggerTimeInterval: Int
// private val emsEmbeddedImage: String?
// private var settingPromotePage: SettingPromotePage?
// private var shouldShowNewPromptNewPage: Boolean
// private var promptNewPage: PromptNewPage?
// private val forceEmsDialog: ForceEmsDialog?
// private val onBoardingLogin: OnBoardingLogin?
// private val notLoginOnBoarding: OnBoardingLogin?
// private val demoContent: DemoContent?
// private var showEpisodeComment: Boolean
// private var closeReviewExp: Boolean
// private var reviewExpGroupbThres: Int
// private var reviewExpGroupcThres: Int
// private var endPlayIAA: EndPlayIAA?
// private var newToPodcastBannerIdx: Int
// private var shouldLoadNativeAd: Boolean
// private var nimbusLimitValuePlayer: Int
// private var nimbusLimitValueSession: Int
// private var nimbusLimitValueLaunch: Int
// private var nimbusLimitValueBanner: Int
// private var shouldShowReviewItem: Boolean
// private var shareText: String?
// private var playerErrorUrl: String?
// private var disableCrawlerLimit: Int
// private var hourInterval: Int
// private var sendResponseError: Boolean
// private var sendRequestError: Boolean
// private var sendThirdPartyError: Boolean
// private var badSpreakerPodcaster: List<Int>?
// private var enableBackupRestore: Boolean
// private var shouldSendNotificationPlayerTrace: Boolean
// private var showACPSIaaWithPlayer: Boolean
// private var shareInAppText: String?
// private var setAddSongRecommendation: Boolean
// private var disableLocalLogin: Boolean
// private var userAgent: String?
// private var shouldInitAllTab: Boolean
// private var personalizedLocalPush: PersonalizedLocalPush?
// private var isEmailLoginEnabled: Boolean
// private var isSearchPodcastEnabled: Boolean
// private var leaveQuestionnaire: LeaveQuestionnaire?
// private var lastAd: LastAd?
// private var enableAdInit: Boolean
// private var launchDelaySecond: Long
// private var adLimitMemory: Long
// private var findPlaylistBtn: FindPlaylistBtn?
// private var currentEmail: String?
// private var mbIdToke: String?
// private var mbVerifyCode: String?
// private var mbResendCoolDown: Int
// private var mbChallengeResponse: String?
// private var mbIdTargetPackage: String?
// private var favPodcastEpisode: ArrayList<String>?
data class Sysinfo (

	var initFrag: String? = "",

	var acpsUUID: String? = "",

	@field:ConfigKey(
		value = "contentLimited"
	)
	val contentLimited: Boolean = false,

	@field:ConfigKey(
		value = "pointsClubSetting"
	)
	val pointsClubSetting: PointsClubSetting? = null,

	@field:ConfigKey(
		value = "acpsv2Enable"
	)
	val acpsv2Enable: Boolean = false,

	@field:ConfigKey(
		value = "loadNextDataDelay"
	)
	val loadNextDataDelay: Int = 0,

	@field:ConfigKey(
		value = "pipSupport"
	)
	var pipSupport: PipSupport? = null,

	@field:ConfigKey(
		value = "sendPlayerHTMLTrace"
	)
	var sendPlayerHTMLTrace: Boolean = false,

	@field:ConfigKey(
		value = "mbNowSearchSetting"
	)
	var MBNowSearchSetting: Boolean = false,

	@field:ConfigKey(
		value = "playerCCModeEnable"
	)
	var playerCCModeEnable: Boolean = false,

	@field:ConfigKey(
		value = "crossAppLoginSetting"
	)
	var crossAppLoginSetting: CrossAppSettingContent? = null,

	@field:ConfigKey("crossAppLoginBannerContent")
	var crossAppLoginBannerContent: BannerContent? = null,

	@field:ConfigKey("loginBannerContent")
	var loginBannerContent: BannerContent? = null,

	@field:ConfigKey("authConnectMbIdBannerContent")
	var authConnectMbIdBannerContent: BannerContent? = null,

	@field:ConfigKey("promoteEMSBannerContent")
	var promoteEMSBannerContent: BannerContent? = null,

	@field:ConfigKey("enableMbIdCTA")
	var enableMbIdCTA: Boolean = false,

	@field:ConfigKey("shouldUseStuckTopLoginBanner")
	var shouldUseStuckTopLoginBanner: Boolean = false,

	@field:ConfigKey("allPageBanner")
	var allPageBanner: Boolean = false,

	@field:ConfigKey("onBoardingEmailAutoCompleteContent")
	var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null,

	@field:ConfigKey("browserPlayStoreUrl")
	var browserPlayStoreUrl: String? = "",

	@field:ConfigKey("mbIdConnectForceClose")
	var mbIdConnectForceClose: Boolean = false,

	@field:ConfigKey("supportAuthConnection")
	var supportAuthConnection
		:Boolean=false,

	@field:ConfigKey("onboardingAuthConnection")
	var onboardingAuthConnection
		:Boolean=false,

	@field:ConfigKey("enableMbIdLogin")
	var isMbIdEnable: Boolean = false,

	@field:ConfigKey("onBoardingLoginMethod")
	val onBoardingLoginMethod: Int=0,

	@field:ConfigKey("shouldShowKeyboard")
	var shouldShowKeyboard: Boolean = false,

	@field:ConfigKey(
		value = "ad"
	)
	var ad: AdModel? = null,

	@field:ConfigKey(
		value = "ask_comment_prompt_msg"
	)
	var askCommentPromptMsg: String? = "",

	@field:ConfigKey(
		value = "ask_comment_prompt_title"
	)
	var askCommentPromptTitle: String? = "",

	@field:ConfigKey(
		value = "askRateSession"
	)
	var askRateSession: Int = 0,

	@field:ConfigKey(
		value = "auto_download_podcast"
	)
	var autoDownloadPodcast: Boolean = false,

	@field:ConfigKey(
		value = "autoFinishActivity"
	)
	var autoFinishActivity: Boolean = false,

	@field:ConfigKey(
		value = "backfillBannerWithNative"
	)
	var backfillBannerWithNative: Boolean = false,

	@field:ConfigKey(
		value = "crawl_settings"
	)
	var crawlSettings: CrawlSettings? = null,

	@field:ConfigKey(
		value = "crawlerRetryLimit"
	)
	var crawlerRetryLimit: Int = 0,

	@field:ConfigKey(
		value = "earlyDurationShowPush"
	)
	var earlyDurationShowPush: Int = 0,

	@field:ConfigKey(
		value = "enableBetaTest"
	)
	var enableBetaTest: Boolean = false,

	@field:ConfigKey(
		value = "enableChromeCastFeature"
	)
	var enableChromeCastFeature: Boolean = false,

	@field:ConfigKey(
		value = "enableInstabug"
	)
	var enableInstabug: Boolean = false,

	@field:ConfigKey(
		value = "enableMusicRecognition"
	)
	var enableMusicRecognition: Boolean = false,

	@field:ConfigKey(
		value = "enableNativeBanner"
	)
	var enableNativeBanner: Boolean = false,

	@field:ConfigKey(
		value = "enablePlayerStateMessage"
	)
	var enablePlayerStateMessage: Boolean = false,

	@field:ConfigKey(
		value = "enableUninstallSurvey"
	)
	var enableUninstallSurvey: Boolean = false,

	@field:ConfigKey(
		value = "faqUrl"
	)
	var faqUrl: String? = "",

	@field:ConfigKey(
		value = "showFullscreenNativeSys"
	)
	var showFullscreenNativeSys: Boolean = false,

	@field:ConfigKey(
		value = "showHintMultitasking"
	)
	var showHintMultitasking: Boolean = false,

	@field:ConfigKey(
		value = "showMultitaskingWhenFirstLeave"
	)
	var showMultitaskingWhenFirstLeave: Boolean = false,

	@field:ConfigKey(
		value = "showNativeAdWithPlayer"
	)
	var showNativeAdWithPlayer: Boolean = false,

	@field:ConfigKey(
		value = "show_new_faq"
	)
	var showNewFaq: Boolean = false,

	@field:ConfigKey(
		value = "showPlayerNote"
	)
	var showPlayerNote: Boolean = false,

	@field:ConfigKey(
		value = "show_podcast_tab"
	)
	var showPodcastTab: Boolean = false,

	@field:ConfigKey(
		value = "show_sponsor_tab"
	)
	var showSponsorTab: Boolean = false,

	@field:ConfigKey(
		value = "show_social_feed_tab"
	)
	var showSocialFeedTab: Boolean = false,

	@field:ConfigKey(
		value = "showTVTab"
	)
	var showTVTab: Boolean = false,

	@field:ConfigKey(value = "show_user_agnet")
	var showUserAgnet: Boolean = false,

	@field:ConfigKey(value = "timestamp")
	var timestamp: Long = 0,

	@field:ConfigKey(value = "unloginAdPosition")
	var unloginAdPosition: Int = 0,

	@field:ConfigKey(value = "useLocalNotification")
	var useLocalNotification: Boolean = false,

	@field:ConfigKey(
		value = "spreaker_podcast_category"
	)
	var spreakerPodcastCategory: Int = 0,

	@field:ConfigKey(
		value = "show_youtube_player_ad"
	)
	var showYoutubePlayerAd: Boolean = false,

	@field:ConfigKey(value = "show_related_podcast")
	var showRelatedPodcast: Boolean = false,
) {
	// Data classes generate equals, hashCode, copy and componentN from the primary constructor
	// properties only, so the fields declared in the class body never affect equality or copying.
	// This override does not change that. It only replaces the generated toString, which would
	// also list just the constructor properties. Here the body fields are printed alongside them.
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
