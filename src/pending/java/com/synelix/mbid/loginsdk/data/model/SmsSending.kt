package com.synelix.mbid.loginsdk.data.model

import unnamed.ConfigKey

/**
 * Both fields default to empty strings, so a missing messageId or provider reads as "".
 */
data class SmsSending(
    @ConfigKey("messageId")
    var messageId: String = "",
    @ConfigKey("provider")
    var provider: String = ""
)
