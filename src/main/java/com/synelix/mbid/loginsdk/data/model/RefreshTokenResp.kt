/*
 * Holds the access, identity and refresh tokens of a response, each with its expiry time, plus
 * status and user data, all read from JSON by Gson through the ConfigKey alias of SerializedName.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; any key
 * missing from the JSON keeps its empty, zero or false value.
 */
data class RefreshTokenResp(
    @ConfigKey("accessToken") var accessToken: String = "",
    @ConfigKey("accessTokenExpiresAt") var accessTokenExpiresAt: Long = 0,
    @ConfigKey("expired") var expired: Long = 0,
    @ConfigKey("identityToken") var identityToken: String = "",
    @ConfigKey("identityTokenExpiresAt") var identityTokenExpiresAt: Long = 0,
    @ConfigKey("isNew") var isNew: Boolean = false,
    @ConfigKey("message") var message: String = "",
    @ConfigKey("refreshToken") var refreshToken: String = "",
    @ConfigKey("refreshTokenExpiresAt") var refreshTokenExpiresAt: Long = 0,
    @ConfigKey("success") var success: Boolean = false,
    @ConfigKey("user") var user: User = User()
)
