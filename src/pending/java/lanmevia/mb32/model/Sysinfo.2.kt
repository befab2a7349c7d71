package lanmevia.mb32.model

import unnamed.ConfigKey

class Sysinfo {
    /**
     * initFrag and acpsUUID carry no ConfigKey, so they are not filled by key. They are lateinit,
     * so they must be assigned some other way before they are read or before hashCode() is called.
     */
    lateinit var initFrag: String
    lateinit var acpsUUID: String

    @ConfigKey("contentLimited")
    val contentLimited: Boolean = false

    @ConfigKey("pointsClubSetting")
    lateinit var pointsClubSetting: PointsClubSetting

    @ConfigKey("acpsv2Enable")
    val acpsv2Enable: Boolean = false

    @ConfigKey("loadNextDataDelay")
    val loadNextDataDelay: Int = 0

    @ConfigKey("pipSupport")
    lateinit var pipSupport: PipSupport

    @ConfigKey("sendPlayerHTMLTrace")
    var sendPlayerHTMLTrace: Boolean = false

    @ConfigKey("mbNowSearchSetting")
    var MBNowSearchSetting: Boolean = false

    @ConfigKey("playerCCModeEnable")
    var playerCCModeEnable: Boolean = false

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
    var enableMbIdCTA: Boolean = false

    @ConfigKey("shouldUseStuckTopLoginBanner")
    var shouldUseStuckTopLoginBanner: Boolean = false

    @ConfigKey("allPageBanner")
    var allPageBanner: Boolean = false

    @ConfigKey("onBoardingEmailAutoCompleteContent")
    lateinit var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent

    @ConfigKey("browserPlayStoreUrl")
    lateinit var browserPlayStoreUrl: String

    @ConfigKey("mbIdConnectForceClose")
    var mbIdConnectForceClose: Boolean = false

    @ConfigKey("supportAuthConnection")
    var supportAuthConnection: Boolean = false

    @ConfigKey("onboardingAuthConnection")
    var onboardingAuthConnection: Boolean = false

    @ConfigKey("enableMbIdLogin")
    var isMbIdEnable: Boolean = false //- Is MB Id login enabled

    @ConfigKey("onBoardingLoginMethod")
    val onBoardingLoginMethod: Int = 0

    @ConfigKey("shouldShowKeyboard")
    var shouldShowKeyboard: Boolean = false

    @ConfigKey("ad")
    lateinit var ad: AdModel

    @ConfigKey("ask_comment_prompt_msg")
    lateinit var askCommentPromptMsg: String

    @ConfigKey("ask_comment_prompt_title")
    lateinit var askCommentPromptTitle: String

    @ConfigKey("askRateSession")
    var askRateSession: Int = 0

    @ConfigKey("auto_download_podcast")
    var autoDownloadPodcast: Boolean = false

    @ConfigKey("autoFinishActivity")
    var autoFinishActivity: Boolean = false

    @ConfigKey("backfillBannerWithNative")
    var backfillBannerWithNative: Boolean = false

    @ConfigKey("crawl_settings")
    lateinit var crawlSettings: CrawlSettings

    @ConfigKey("crawlerRetryLimit")
    var crawlerRetryLimit: Int = 0

    @ConfigKey("earlyDurationShowPush")
    var earlyDurationShowPush: Int = 0

    @ConfigKey("enableBetaTest")
    var enableBetaTest: Boolean = false

    @ConfigKey("enableChromeCastFeature")
    var enableChromeCastFeature: Boolean = false

    @ConfigKey("enableInstabug")
    var enableInstabug: Boolean = false

    @ConfigKey("enableMusicRecognition")
    var enableMusicRecognition: Boolean = false

    @ConfigKey("enableNativeBanner")
    var enableNativeBanner: Boolean = false

    @ConfigKey("enablePlayerStateMessage")
    var enablePlayerStateMessage: Boolean = false

    @ConfigKey("enableUninstallSurvey")
    var enableUninstallSurvey: Boolean = false

    @ConfigKey("faqUrl")
    lateinit var faqUrl: String

    /**
     * Nullable Int, so an absent first_tab stays null rather than becoming tab 0. Use this to tell
     * "not configured" apart from index 0.
     */
    @ConfigKey("first_tab")
    var firstTab: Int? = null

    @ConfigKey("forceVer")
    var forceVer: Int = 0

    @ConfigKey("fullscreenNativeFrequency")
    var fullscreenNativeFrequency: Int = 0

    @ConfigKey("fullscreenNativePopupFrequency")
    var fullscreenNativePopupFrequency: Int = 0

    @ConfigKey("filterUpgradeUser")
    var filterUpgradeUser: Boolean = false

    @ConfigKey("googleSearchAutoCompleteApi")
    lateinit var googleSearchAutoCompleteApi: String

    @ConfigKey("groupId")
    lateinit var groupId: String

    @ConfigKey("isLotteryEventAndroidOnly")
    var isLotteryEventAndroidOnly: Boolean = false

    @ConfigKey("isSearchLyricsEnabled")
    var isSearchLyricsEnabled: Boolean = false

    @ConfigKey("isFloatingPlayerEnabled")
    var isFloatingPlayerEnabled: Boolean? = null

    @ConfigKey("lastVer")
    var lastVer: Int = 0

    @ConfigKey("localNotificationStrings")
    lateinit var localNotificationStrings: LocalNotificationStrings

    @ConfigKey("localNotificationThresh")
    var localNotificationThresh: Int = 0

    @ConfigKey("lockButtonsInLockMode")
    var lockButtonsInLockMode: Boolean = false

    @ConfigKey("logPodcastBannerImpression")
    var logPodcastBannerImpression: Boolean = false

    @ConfigKey("lowRamThreshold")
    var lowRamThreshold: Long = 0L

    /**
     * Has no ConfigKey and is lateinit, so it must be assigned explicitly before hashCode() runs.
     * Otherwise hashing throws.
     */
    lateinit var currentEmail: String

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
}
