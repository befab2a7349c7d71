/*
 * Holds a verification response with challenge, code, token, type and status fields, filled by
 * Gson from the JSON keys named in each annotation.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Gson matches keys from the annotations, so renaming a property leaves its JSON key unchanged.
 */
data class SMSVerifyResp(
    @ConfigKey("challenge") var challenge: String = "",
    @ConfigKey("code") var code: String = "",
    @ConfigKey("detail") var detail: Detail = Detail(),
    @ConfigKey("expired") var expired: Int = 0,
    @ConfigKey("message") var message: String = "",
    @ConfigKey("success") var success: Boolean = false,
    @ConfigKey("verifyToken") var verifyToken: String = "",
    @ConfigKey("type") var type: String = ""
)
