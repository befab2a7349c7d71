/*
 * Describes the result of a token check: app, issue and expiry times, status, subject and token
 * type, each bound to its JSON key by ConfigKey.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Both times are Int and default to 0, and the strings default to empty, whenever a key is
 * missing.
 */
data class TokenCheckResp(
    @ConfigKey("appId")
    var appId: String = "",
    @ConfigKey("expiredAt")
    var expiredAt: Int = 0,
    @ConfigKey("issueType")
    var issueType: String = "",
    @ConfigKey("issuedAt")
    var issuedAt: Int = 0,
    @ConfigKey("status")
    var status: String = "",
    @ConfigKey("subject")
    var subject: String = "",
    @ConfigKey("subjectType")
    var subjectType: String = "",
    @ConfigKey("tokenType")
    var tokenType: String = ""
)
