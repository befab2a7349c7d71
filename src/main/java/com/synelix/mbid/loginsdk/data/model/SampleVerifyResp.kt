/*
 * Maps a verification response into an access token, a success flag, the user and the token's
 * expiry time.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so keys missing from the JSON leave an empty string, false,
 * User() or 0L.
 */
data class SampleVerifyResp(
    @ConfigKey("accessToken")
    var accessToken: String = "",
    @ConfigKey("success")
    var success: Boolean = false,
    @ConfigKey("user")
    var user: User = User(),
    @ConfigKey("accessTokenExpiresAt")
    var accessTokenExpiresAt: Long = 0L
)
