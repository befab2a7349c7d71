/*
 * Gson-mapped record of mail delivery details; timestamp stays a String, so no date parsing
 * happens here.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Info(
    @ConfigKey("processingTimeMillis")
    var processingTimeMillis: Int = 0,
    @ConfigKey("reportingMTA")
    var reportingMTA: String = "",
    @ConfigKey("smtpResponse")
    var smtpResponse: String = "",
    @ConfigKey("timestamp")
    var timestamp: String = ""
)
