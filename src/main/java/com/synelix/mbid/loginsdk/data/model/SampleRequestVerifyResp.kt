/*
 * Holds a verification-request response with its challenge, verifyToken and integer timing and
 * limit fields, mapped from JSON by Gson.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * With every parameter defaulted, an omitted key such as coolDown reads as 0 and an omitted string
 * as empty.
 */
data class SampleRequestVerifyResp(
    @ConfigKey("challenge") var challenge: String = "",
    @ConfigKey("expired") var expired: Int = 0,
    @ConfigKey("success") var success: Boolean = false,
    @ConfigKey("verifyToken") var verifyToken: String = "",
    @ConfigKey("coolDown") var coolDown: Int = 0,
    @ConfigKey("expiresIn") var expiresIn: Int = 0,
    @ConfigKey("limit") var limit: Int = 0,
    @ConfigKey("retryDelay") var retryDelay: Int = 0
)
