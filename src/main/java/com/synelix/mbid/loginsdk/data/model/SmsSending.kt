/*
 * Holds the message id and provider of a sent SMS; each is empty when its key is absent.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class SmsSending(
    @ConfigKey("messageId")
    var messageId: String = "",
    @ConfigKey("provider")
    var provider: String = ""
)
