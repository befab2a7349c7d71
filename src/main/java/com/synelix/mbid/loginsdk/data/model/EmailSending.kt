/*
 * A Gson model for an email send result, holding its message id and provider.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class EmailSending(
    @ConfigKey("messageId")
    var messageId: String = "",
    @ConfigKey("provider")
    var provider: String = ""
)
