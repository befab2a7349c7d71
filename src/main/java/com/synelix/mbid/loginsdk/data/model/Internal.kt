/*
 * Holds mutable SDK settings and session values; every property has a default, so it can be built
 * empty and set later.
 */
package com.synelix.mbid.loginsdk.data.model

/**
 * Only initFrag, MBID_MSG_ID and MBID_REDIRECT_CLASS may be null, and MBID_MSG_ID starts as an
 * empty string, not null.
 */
data class Internal(
    var initFrag: Long? = null,
    var MBID_SECRET_KEY: String = "",
    var MBID_API_KEY: String = "",
    var MBID_EMAIL: String = "",
    var MBID_VERIFY_TOKEN: String = "",
    var MBID_VERIFY_CHALLENGE: String = "",
    var MBID_MSG_ID: String? = "",
    var MBID_LOCAL_FULL: String = "",
    var MBID_LOCAL: String = "",
    var MBID_COUNTRY: String = "",
    var MBID_URL_SCHEME_ENABLE: Boolean = true,
    var MBID_DEV: Boolean = false,
    var MBID_TOMODOKO_DEV: Boolean = false,
    var MBID_ENABLE_AUTO_REFRESH_TOKEN: Boolean = false,
    var MBID_REDIRECT_CLASS: String? = null,
    var MBID_NOTIFY_RELOGIN_DIALOG: Boolean = false,
    var MBID_ENABLE_BUILT_IN_LOGOUT_DIALOG: Boolean = false,
    var MBID_LAST_TIMESTAMP_OFFSET: Long = 0
)
