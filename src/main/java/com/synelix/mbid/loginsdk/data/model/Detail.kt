/*
 * A Gson model for send limits and delays that nests the email and SMS sending results. Every
 * parameter has a default, so keys absent from the JSON stay zero or empty.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Detail(
    @ConfigKey("coolDown")
    var coolDown: Int = 0,
    @ConfigKey("emailSending")
    var emailSending: EmailSending = EmailSending(),
    @ConfigKey("expiresIn")
    var expiresIn: Int = 0,
    @ConfigKey("limit")
    var limit: Int = 0,
    @ConfigKey("retryDelay")
    var retryDelay: Int = 0,
    @ConfigKey("smsSending")
    var smsSending: SmsSending = SmsSending()
)
