/*
 * Gson maps the JSON keys primary, type, value and verified onto one phone entry, using
 * SerializedName aliased as ConfigKey.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class PhoneNumber(
    @ConfigKey("primary")
    var primary: Boolean = false,
    @ConfigKey("type")
    var type: String = "",
    @ConfigKey("value")
    var value: String = "",
    @ConfigKey("verified")
    var verified: Boolean = false
)
