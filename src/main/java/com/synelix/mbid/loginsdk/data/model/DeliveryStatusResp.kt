/*
 * A Gson model for a delivery status reply, where each field maps to the JSON key of the same
 * name.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class DeliveryStatusResp(
    @ConfigKey("email")
    var email: String = "",
    @ConfigKey("info")
    var info: Info = Info(),
    @ConfigKey("timestamp")
    var timestamp: Int = 0,
    @ConfigKey("type")
    var type: String = ""
)
