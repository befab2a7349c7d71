/*
 * Holds only public static final int constants, with no methods or state. The declarations are
 * sorted by name in ASCII order, with capitals before lowercase, and the values strictly increase
 * in that same order. Each one is a compile-time constant, so javac copies its value into every
 * class that reads it, and a changed value reaches those classes only after they are recompiled.
 * The values form unbroken runs separated by gaps, and no two constants share a value.
 */
package unnamed;

public final class StringKeys {

	/**
	 * The common_ and commonlib_ constants run without a gap from 2131951935 to 2131951959, one
	 * value per name; common_signin_button_text_long sorts before commonlib_close because the
	 * underscore sorts before the letter l.
	 */
	public static final int common_google_play_services_enable_button = 2131951935;
	public static final int common_google_play_services_enable_text = 2131951936;
	public static final int common_google_play_services_enable_title = 2131951937;
	public static final int common_google_play_services_install_button = 2131951938;

	public static final int common_google_play_services_install_text = 2131951939;
	public static final int common_google_play_services_install_title = 2131951940;
	public static final int common_google_play_services_notification_channel_name = 2131951941;
	public static final int common_google_play_services_notification_ticker = 2131951942;

	public static final int common_google_play_services_unknown_issue = 2131951943;
	public static final int common_google_play_services_unsupported_text = 2131951944;
	public static final int common_google_play_services_update_button = 2131951945;
	public static final int common_google_play_services_update_text = 2131951946;

	public static final int common_google_play_services_update_title = 2131951947;
	public static final int common_google_play_services_updating_text = 2131951948;
	public static final int common_google_play_services_wear_update_text = 2131951949;
	public static final int common_open_on_phone = 2131951950;

	public static final int common_signin_button_text = 2131951951;
	public static final int common_signin_button_text_long = 2131951952;
	public static final int commonlib_close = 2131951953;
	public static final int commonlib_forced_update_text = 2131951954;

	public static final int commonlib_not_now = 2131951955;
	public static final int commonlib_ok = 2131951956;
	public static final int commonlib_optional_update_text = 2131951957;
	public static final int commonlib_rate_app_text = 2131951958;

	public static final int commonlib_rate_app_title = 2131951959;
	/**
	 * A jump of 2274 separates this run from the one before it. The iaa_ constants then run
	 * without a gap from 2131954233 to 2131954259, and iaa_appTo comes before iaa_app_ids because
	 * capital T sorts before the underscore.
	 */
	public static final int iaa_acceptBtnBgColor = 2131954233;
	public static final int iaa_acceptBtnText = 2131954234;
	public static final int iaa_acceptBtnTextColor = 2131954235;

	public static final int iaa_acceptBtnTextSize = 2131954236;
	public static final int iaa_acceptBtnTextStyle = 2131954237;
	public static final int iaa_appFrom = 2131954238;
	public static final int iaa_appTo = 2131954239;

	public static final int iaa_app_ids = 2131954240;
	public static final int iaa_autoRedirect = 2131954241;
	public static final int iaa_cancelBtnBgColor = 2131954242;
	public static final int iaa_cancelBtnTextColor = 2131954243;

	public static final int iaa_headerBgColor = 2131954244;
	public static final int iaa_headerCloseBtnColor = 2131954245;
	public static final int iaa_headerTextColor = 2131954246;
	public static final int iaa_history_json_name = 2131954247;

	public static final int iaa_id = 2131954248;
	public static final int iaa_image_url = 2131954249;
	public static final int iaa_json_name = 2131954250;
	public static final int iaa_marketUrl = 2131954251;

	public static final int iaa_minDisplayDuration = 2131954252;
	public static final int iaa_name = 2131954253;
	public static final int iaa_showOneTime = 2131954254;
	public static final int iaa_title = 2131954255;

	public static final int iaa_type = 2131954256;
	public static final int iaa_type_promotion = 2131954257;
	public static final int iaa_url = 2131954258;
	public static final int iaa_variantName = 2131954259;

	/**
	 * lib_shared_pref_name, need_check_install_apps, setting_iaa_json_name and
	 * status_bar_notification_info_overflow each stand alone, with a gap on both sides.
	 */
	public static final int lib_shared_pref_name = 2131954739;
	public static final int need_check_install_apps = 2131955150;
	/**
	 * The pref_key_ constants run without a gap from 2131955361 to 2131955404; the capitalised
	 * names up to pref_key_UTM_String come first, followed by the lowercase ones from
	 * pref_key_acceptBtnBgColor on.
	 */
	public static final int pref_key_FirstRateAppCounter = 2131955361;
	public static final int pref_key_IAA_id = 2131955362;

	public static final int pref_key_Installed_Time = 2131955363;
	public static final int pref_key_IsFirstTimeUpdate = 2131955364;
	public static final int pref_key_IsImageIaa = 2131955365;
	public static final int pref_key_IsPrefReferrerFetchedSuccessfully = 2131955366;

	public static final int pref_key_IsProcessInstallApps = 2131955367;
	public static final int pref_key_IsSuccessRegister = 2131955368;
	public static final int pref_key_LastLeaveTime = 2131955369;
	public static final int pref_key_Last_IAA_Run_Count = 2131955370;

	public static final int pref_key_Last_IAA_Time = 2131955371;
	public static final int pref_key_RateAppStatus = 2131955372;
	public static final int pref_key_RateAppYesVersion = 2131955373;
	public static final int pref_key_RateFinished = 2131955374;

	public static final int pref_key_RetryRateAppCounterClickNo = 2131955375;
	public static final int pref_key_RetryRateAppCounterClickYes = 2131955376;
	public static final int pref_key_RetryRateAppNumber = 2131955377;
	public static final int pref_key_Run_Count = 2131955378;

	public static final int pref_key_Show_IAA_Link = 2131955379;
	public static final int pref_key_Show_IAA_Title = 2131955380;
	public static final int pref_key_UTM_String = 2131955381;
	/**
	 * Many pref_key_ names repeat an iaa_ name, such as acceptBtnBgColor or headerTextColor, yet
	 * each has its own value, so the two sets never collide.
	 */
	public static final int pref_key_acceptBtnBgColor = 2131955382;

	public static final int pref_key_acceptBtnText = 2131955383;
	public static final int pref_key_acceptBtnTextColor = 2131955384;
	public static final int pref_key_acceptBtnTextSize = 2131955385;
	public static final int pref_key_acceptBtnTextStyle = 2131955386;

	public static final int pref_key_appFrom = 2131955387;
	public static final int pref_key_appTo = 2131955388;
	public static final int pref_key_cancelBtnBgColor = 2131955389;
	public static final int pref_key_cancelBtnTextColor = 2131955390;

	public static final int pref_key_hasSentReferrerLog = 2131955391;
	public static final int pref_key_headerBgColor = 2131955392;
	public static final int pref_key_headerCloseBtnColor = 2131955393;
	public static final int pref_key_headerTextColor = 2131955394;

	public static final int pref_key_iaaName = 2131955395;
	public static final int pref_key_iaa_autoRedirect = 2131955396;
	public static final int pref_key_iaa_minDisplayDuration = 2131955397;
	public static final int pref_key_imageUrl = 2131955398;

	public static final int pref_key_marketUrl = 2131955399;
	public static final int pref_key_retryTime = 2131955400;
	public static final int pref_key_setting_iaa_id = 2131955401;
	public static final int pref_key_setting_iaa_title = 2131955402;

	public static final int pref_key_setting_iaa_url = 2131955403;
	public static final int pref_key_variantName = 2131955404;
	public static final int setting_iaa_json_name = 2131955552;
	public static final int status_bar_notification_info_overflow = 2131955635;

	/**
	 * The sys_info_ constants close the file as one more unbroken run, from 2131955654 to
	 * 2131955660.
	 */
	public static final int sys_info_clickNoRateAppCount = 2131955654;
	public static final int sys_info_clickYesRateAppCount = 2131955655;
	public static final int sys_info_firstRateAppCount = 2131955656;
	public static final int sys_info_forcedUpdateAppId = 2131955657;

	public static final int sys_info_forcedUpdateVersion = 2131955658;
	public static final int sys_info_optionalUpdateAppId = 2131955659;
	public static final int sys_info_optionalUpdateVersion = 2131955660;
}
