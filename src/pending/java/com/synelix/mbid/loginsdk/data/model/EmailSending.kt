package com.synelix.mbid.loginsdk.data.model

import unnamed.ConfigKey

/**
 * Both fields default to "" when the key is absent.
 */
data class EmailSending(
    @ConfigKey("messageId")
    var messageId: String = "",
    @ConfigKey("provider")
    var provider: String = ""
)
