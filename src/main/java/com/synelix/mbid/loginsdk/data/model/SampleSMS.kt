/*
 * Carries a phone number and an optional provider that stays null unless set, each mapped to its
 * JSON key by ConfigKey.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class SampleSMS(
    @ConfigKey("phoneNumber")
    var phoneNumber: String = "",
    @ConfigKey("provider")
    var provider: String ? = null
)
