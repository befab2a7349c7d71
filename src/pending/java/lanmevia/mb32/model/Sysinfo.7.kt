package lanmevia.mb32.model

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter
import unnamed.ConfigKey
import unnamed.TypeAdapterOf

data class Sysinfo(
    var initFrag: String,

    @ConfigKey("playerCCModeEnable")
    var playerCCModeEnable: Boolean,

    @ConfigKey("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent,

    @ConfigKey("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent,

    @ConfigKey("loginBannerContent")
    var loginBannerContent: BannerContent,

    @ConfigKey("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent,

    @ConfigKey("promoteEMSBannerContent")
    var promoteEMSBannerContent: BannerContent,

    @ConfigKey("shouldLoginFirst")
    var shouldLoginFirst: Boolean,

    @ConfigKey("socialFeed")
    var socialFeed: SocialFeed,

    @ConfigKey("soundcloudClientId")
    var soundcloudClientId: String,

    @ConfigKey("storeUrl")
    var storeUrl: String,

    @ConfigKey("supportedBackupAppIds")
    var supportedBackupAppIds: List<String>,

    @ConfigKey("timestamp")
    var timestamp: Long,

    @ConfigKey("unloginAdPosition")
    var unloginAdPosition: Int,

    @ConfigKey("useLocalNotification")
    var useLocalNotification: Boolean,

    @ConfigKey("userSettingsSchema")
    var userSettingsSchema: List<UserSettingsSchema>,

    @ConfigKey("voteForFeaturesUrl")
    var voteForFeaturesUrl: String,

    @ConfigKey("recommendPlaylistToChampion")
    var recommendPlaylistToChampion: Int,

    @ConfigKey("editNameDialogTitle")
    var editNameDialogTitle: String,

    @ConfigKey("editNameDialogContent")
    var editNameDialogContent: String,

    @ConfigKey("spreaker_podcast_category")
    var spreakerPodcastCategory: Int,

    @ConfigKey("emsEnabled")
    var emsEnabled: Boolean,

    @ConfigKey("emsBlockDomain")
    var emsBlockDomain: ArrayList<String>,

    @ConfigKey("emsDialogTriggerTimeInterval")
    var emsDialogTriggerTimeInterval: Int,

    @TypeAdapterOf(RawStringTypeAdapter::class)
    @ConfigKey("emsEmbeddedImage")
    val emsEmbeddedImage: String,

    @ConfigKey("settingPromotePage")
    var settingPromotePage: SettingPromotePage,

    @ConfigKey("show_youtube_player_ad")
    var showYoutubePlayerAd: Boolean,

    @ConfigKey("shouldShowNewPromptNewPage")
    var shouldShowNewPromptNewPage: Boolean,

    @ConfigKey("promptNewPage")
    var promptNewPage: PromptNewPage,

    @ConfigKey("forceEmsDialog")
    val forceEmsDialog: ForceEmsDialog,

    @ConfigKey("onBoardingLogin")
    val onBoardingLogin: OnBoardingLogin,

    @ConfigKey("notLoginOnBoarding")
    val notLoginOnBoarding: OnBoardingLogin,

    @ConfigKey("demoContent")
    val demoContent: DemoContent,

    @ConfigKey("show_related_podcast")
    var showRelatedPodcast: Boolean,

    @ConfigKey("show_episode_comment")
    var showEpisodeComment: Boolean,

    @ConfigKey("close_review_exp")
    var closeReviewExp: Boolean,

    @ConfigKey("review_exp_groupb_thres")
    var reviewExpGroupbThres: Int,

    @ConfigKey("review_exp_groupc_thres")
    var reviewExpGroupcThres: Int,

    @ConfigKey("endPlayIAA")
    var endPlayIAA: EndPlayIAA,

    @ConfigKey("new_to_podcast_banner_idx")
    var newToPodcastBannerIdx: Int,

    @ConfigKey("should_load_native_ad")
    var shouldLoadNativeAd: Boolean,

    @ConfigKey("nimbus_limit_value_player")
    var nimbusLimitValuePlayer: Int,

    @ConfigKey("nimbus_limit_value_session")
    var nimbusLimitValueSession: Int,

    @ConfigKey("nimbus_limit_value_launch")
    var nimbusLimitValueLaunch: Int,

    @ConfigKey("nimbus_limit_value_banner")
    var nimbusLimitValueBanner: Int,

    @ConfigKey("should_show_review_item")
    var shouldShowReviewItem: Boolean,

    @ConfigKey("share_text")
    var shareText: String,

    @ConfigKey("player_error_url")
    var playerErrorUrl: String,

    @ConfigKey("disable_crawler_limit")
    var disableCrawlerLimit: Int,

    @ConfigKey("hourInterval")
    var hourInterval: Int,

    @ConfigKey(value = "sendResponseError")
    var sendResponseError: Boolean,

    @ConfigKey(value = "sendRequestError")
    var sendRequestError: Boolean,

    @ConfigKey(value = "sendThirdPartyError")
    var sendThirdPartyError: Boolean,

    @ConfigKey("bad_spreaker_podcaster")
    var badSpreakerPodcaster: List<Int>,

    @ConfigKey("enableBackupRestore")
    var enableBackupRestore: Boolean,

    @ConfigKey("shouldSendNotificationPlayerTrace")
    var shouldSendNotificationPlayerTrace: Boolean,

    @ConfigKey("showACPSIaaWithPlayer")
    var showACPSIaaWithPlayer: Boolean,

    @ConfigKey("shareInAppText")
    var shareInAppText: String,

    @ConfigKey("setAddSongRecommendation")
    var setAddSongRecommendation: Boolean,

    var currentEmail: String
)
