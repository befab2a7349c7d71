/*
 * Gson maps JSON keys such as "mbplayer:type" onto these fields through SerializedName, imported
 * as ConfigKey.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Metadata(
    @ConfigKey("foo")
    var foo: String = "",
    @ConfigKey("mbplayer:type")
    var mbplayerType: String = "",
    @ConfigKey("mbplayer:userId")
    var mbplayerUserId: String = "",
)
