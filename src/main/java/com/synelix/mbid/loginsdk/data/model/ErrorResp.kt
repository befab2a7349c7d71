/*
 * Gson-mapped error response whose mutable fields default to empty strings, zero or false when
 * keys are absent.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class ErrorResp(
    @ConfigKey("code")
    var code: String = "",
    @ConfigKey("message")
    var message: String = "",
    @ConfigKey("statusCode")
    var statusCode: Int = 0,
    @ConfigKey("success")
    var success: Boolean = false
)
