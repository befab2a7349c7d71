/*
 * Gson-mapped model of an email verification response, with each JSON key bound through the
 * ConfigKey alias of SerializedName.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * All fields have defaults, so a no-argument constructor exists and any missing keys keep these
 * values.
 */
data class EmailVerifyResp(
    @ConfigKey("challenge")
    var challenge: String = "",
    @ConfigKey("code")
    var code: String = "",
    @ConfigKey("detail")
    var detail: Detail = Detail(),
    @ConfigKey("expired")
    var expired: Int = 0,
    @ConfigKey("message")
    var message: String = "",
    @ConfigKey("success")
    var success: Boolean = false,
    @ConfigKey("verifyToken")
    var verifyToken: String = "",
    @ConfigKey("type")
    var type: String = ""
)
