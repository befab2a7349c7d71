package lanmevia.mb32.model

import java.util.ArrayList

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

import unnamed.ConfigKey
import unnamed.UseTypeAdapter

data class Sysinfo(
        var initFrag: String,


        var acpsUUID: String,
        @ConfigKey("pipSupport")
        var pipSupport: PipSupport,
        @ConfigKey("onBoardingEmailAutoCompleteContent")
        var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent,
        @ConfigKey("browserPlayStoreUrl")
        var browserPlayStoreUrl: String,

        @ConfigKey("ad")
        var ad: AdModel,
        @ConfigKey("ask_comment_prompt_msg")
        var askCommentPromptMsg: String,
        @ConfigKey("ask_comment_prompt_title")
        var askCommentPromptTitle: String,
        @ConfigKey("crawl_settings")
        var crawlSettings: CrawlSettings,
        @ConfigKey("faqUrl")
        var faqUrl: String,
        @ConfigKey("googleSearchAutoCompleteApi")
        var googleSearchAutoCompleteApi: String,
        @ConfigKey("groupId")
        var groupId: String,

        @ConfigKey("localNotificationStrings")
        var localNotificationStrings: LocalNotificationStrings,
        @ConfigKey("noFillIaa")
        var noFillIaa: ArrayList<String>,
        @ConfigKey("packageName")
        var packageName: String,

        // Kept as the raw JSON text of this entry
        @UseTypeAdapter(RawStringTypeAdapter::class)
        @ConfigKey("playerPodcastMembershipPromoteInfo")
        var playerPodcastMembershipPromoteInfo: String,

        @ConfigKey("playerUrl")
        var playerUrl: ArrayList<String>,
        @ConfigKey("playlistSettings")
        var playlistSettings: PlaylistSettings,
        @ConfigKey("podcast_category_table")
        var podcastCategoryTable: String,
        @ConfigKey("promoteLoginSettings")
        var promoteLoginSettings: PromoteLoginSettings,
        @ConfigKey("promoteLoginContent")
        var promoteLoginContent: PromoteLoginContent,
        @ConfigKey("reviewPrompt")
        var reviewPrompt: ReviewPrompt,

        @ConfigKey("searchAutoCompleteApi")
        var searchAutoCompleteApi: String,
        @ConfigKey("searchLyricConfig")
        var searchLyricConfig: SearchLyricConfig,
        @ConfigKey("showWebTab")
        var showWebTab: WebTabInfo,
        @ConfigKey("socialFeed")
        var socialFeed: SocialFeed,
        @ConfigKey("soundcloudClientId")
        var soundcloudClientId: String,
        @ConfigKey("storeUrl")
        var storeUrl: String,
        @ConfigKey("supportedBackupAppIds")
        var supportedBackupAppIds: List<String>,
        @ConfigKey("userSettingsSchema")
        var userSettingsSchema: List<UserSettingsSchema>,
        @ConfigKey("voteForFeaturesUrl")
        var voteForFeaturesUrl: String,
        @ConfigKey("editNameDialogTitle")
        var editNameDialogTitle: String,
        @ConfigKey("editNameDialogContent")
        var editNameDialogContent: String,
        @ConfigKey("emsBlockDomain")
        var emsBlockDomain: ArrayList<String>,
        @ConfigKey("settingPromotePage")
        var settingPromotePage: SettingPromotePage,
        @ConfigKey("promptNewPage")
        var promptNewPage: PromptNewPage,
        @ConfigKey("share_text")
        var shareText: String,
        @ConfigKey("player_error_url")
        var playerErrorUrl: String,
        @ConfigKey("bad_spreaker_podcaster")
        var badSpreakerPodcaster: List<Int>,
        @ConfigKey("shareInAppText")
        var shareInAppText: String,
        @ConfigKey("userAgent")
        var userAgent: String,
        @ConfigKey("personalizedLocalPush")
        var personalizedLocalPush: PersonalizedLocalPush,
        @ConfigKey("leaveQuestionnaire")
        var leaveQuestionnaire: LeaveQuestionnaire,
        @ConfigKey("lastAd")
        var lastAd: LastAd,
        @ConfigKey("findPlaylistBtnSetting")
        var findPlaylistBtn: FindPlaylistBtn,

        ) {
    // These lateinit fields are not constructor parameters, so equals, hashCode, copy and toString
    // of the data class ignore them, and copy() does not carry them over. Reading one before it
    // has been assigned throws UninitializedPropertyAccessException. Check
    // ::currentEmail.isInitialized first where assignment is not certain.
    lateinit var currentEmail: String
    lateinit var mbIdToke: String
    lateinit var mbVerifyCode: String
    lateinit var mbChallengeResponse: String
    lateinit var mbIdTargetPackage: String
    // Like the fields above, this list has no @ConfigKey and is left unset by construction.
    lateinit var favPodcastEpisode: ArrayList<String>
}
