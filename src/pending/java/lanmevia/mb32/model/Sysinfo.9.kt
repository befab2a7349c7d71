package lanmevia.mb32.model

import unnamed.ConfigKey

class Sysinfo {

    var initFrag: String? = null
    var acpsUUID: String? = null

    /**
     * Declared as val with a default, so Kotlin code cannot reassign it after construction; the
     * default holds unless the value is set some other way.
     */
    @ConfigKey("contentLimited")
    val contentLimited = false
    @ConfigKey("pointsClubSetting")
    val pointsClubSetting: PointsClubSetting? = null
    @ConfigKey("acpsv2Enable")
    val acpsv2Enable = false
    /**
     * Defaults to 1000 when the config supplies nothing.
     */
    @ConfigKey("loadNextDataDelay")
    val loadNextDataDelay = 1000
    @ConfigKey("pipSupport")
    var pipSupport: PipSupport? = null
    @ConfigKey("sendPlayerHTMLTrace")
    var sendPlayerHTMLTrace = false
    @ConfigKey("mbNowSearchSetting")
    var MBNowSearchSetting = false
    @ConfigKey("playerCCModeEnable")
    var playerCCModeEnable = false
    @ConfigKey("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent? = null
    @ConfigKey("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent? = null
    @ConfigKey("loginBannerContent")
    var loginBannerContent: BannerContent? = null
    @ConfigKey("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent? = null
    @ConfigKey("promoteEMSBannerContent")
    var promoteEMSBannerContent: BannerContent? = null
    @ConfigKey("enableMbIdCTA")
    var enableMbIdCTA = false
    @ConfigKey("shouldUseStuckTopLoginBanner")
    var shouldUseStuckTopLoginBanner = false
    @ConfigKey("allPageBanner")
    var allPageBanner = false
    @ConfigKey("onBoardingEmailAutoCompleteContent")
    var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null
    @ConfigKey("browserPlayStoreUrl")
    var browserPlayStoreUrl: String? = null
    @ConfigKey("mbIdConnectForceClose")
    var mbIdConnectForceClose = false
    @ConfigKey("supportAuthConnection")
    var supportAuthConnection = false
    @ConfigKey("onboardingAuthConnection")
    var onboardingAuthConnection = false
    /**
     * The property name differs from its key: it reads "enableMbIdLogin", not "isMbIdEnable".
     */
    @ConfigKey("enableMbIdLogin")
    var isMbIdEnable = false
    /**
     * Defaults to 0, and as a val it cannot be reassigned from Kotlin code.
     */
    @ConfigKey("onBoardingLoginMethod")
    val onBoardingLoginMethod = 0
    @ConfigKey("shouldShowKeyboard")
    var shouldShowKeyboard = false
    @ConfigKey("ad")
    var ad: AdModel? = null
    @ConfigKey("ask_comment_prompt_msg")
    var askCommentPromptMsg: String? = null
    @ConfigKey("ask_comment_prompt_title")
    var askCommentPromptTitle: String? = null
    @ConfigKey("askRateSession")
    var askRateSession = 0
    @ConfigKey("auto_download_podcast")
    var autoDownloadPodcast = false
    /**
     * Defaults to true, unlike most flags here, so a missing entry leaves this behaviour on.
     */
    @ConfigKey("autoFinishActivity")
    var autoFinishActivity = true
    @ConfigKey("backfillBannerWithNative")
    var backfillBannerWithNative = false
    @ConfigKey("crawl_settings")
    var crawlSettings: CrawlSettings? = null
    @ConfigKey("crawlerRetryLimit")
    var crawlerRetryLimit = 0

    @ConfigKey("earlyDurationShowPush")
    var earlyDurationShowPush = 0
    @ConfigKey("enableBetaTest")
    var enableBetaTest = false
    /**
     * Defaults to true, so a missing entry leaves this enabled.
     */
    @ConfigKey("enableChromeCastFeature")
    var enableChromeCastFeature = true
    /**
     * Defaults to true, so a missing entry leaves this enabled.
     */
    @ConfigKey("enableInstabug")
    var enableInstabug = true
    @ConfigKey("enableMusicRecognition")
    var enableMusicRecognition = false
    @ConfigKey("enableNativeBanner")
    var enableNativeBanner = false
    @ConfigKey("enablePlayerStateMessage")
    var enablePlayerStateMessage = false
    @ConfigKey("enableUninstallSurvey")
    var enableUninstallSurvey = false
    @ConfigKey("faqUrl")
    var faqUrl: String? = null
    /**
     * Nullable, so null (no value given) stays distinct from any real tab number, including 0.
     */
    @ConfigKey("first_tab")
    var firstTab: Int? = null
    /**
     * Defaults to 17 when the config supplies nothing.
     */
    @ConfigKey("forceVer")
    var forceVer = 17
    @ConfigKey("fullscreenNativeFrequency")
    var fullscreenNativeFrequency = 0
    /**
     * Defaults to 10000, unlike fullscreenNativeFrequency, which defaults to 0.
     */
    @ConfigKey("fullscreenNativePopupFrequency")
    var fullscreenNativePopupFrequency = 10000
    @ConfigKey("filterUpgradeUser")
    var filterUpgradeUser = false
    /**
     * Private, yet equals still compares it, because Kotlin lets a class read private members of
     * another instance of the same class.
     */
    @ConfigKey("googleSearchAutoCompleteApi")
    private var googleSearchAutoCompleteApi: String? = null
    @ConfigKey("groupId")
    private var groupId: String? = null
    @ConfigKey("isLotteryEventAndroidOnly")
    var isLotteryEventAndroidOnly = true
    @ConfigKey("isSearchLyricsEnabled")
    var isSearchLyricsEnabled = true
    /**
     * Nullable Boolean with a false default. equals treats null and false as different values, so
     * callers that test it must decide how to treat null.
     */
    @ConfigKey("isFloatingPlayerEnabled")
    var isFloatingPlayerEnabled: Boolean? = false
    @ConfigKey("lastVer")
    var lastVer = 0
    @ConfigKey("localNotificationStrings")
    var localNotificationStrings: LocalNotificationStrings? = null
    /**
     * Defaults to 1 rather than 0.
     */
    @ConfigKey("localNotificationThresh")
    var localNotificationThresh = 1
    @ConfigKey("lockButtonsInLockMode")
    var lockButtonsInLockMode = false
    @ConfigKey("logPodcastBannerImpression")
    var logPodcastBannerImpression = false
    /**
     * Long, so a plain Int literal cannot be assigned here without conversion; 0 is the default.
     */
    @ConfigKey("lowRamThreshold")
    var lowRamThreshold: Long = 0
    var currentEmail: String? = null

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
}
