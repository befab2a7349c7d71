/*
 * Holds the parsed body of a verification response: Gson fills each property from the JSON key
 * named in its SerializedName annotation, imported here under the alias ConfigKey.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; Gson uses it,
 * leaving these defaults in place for keys missing from the JSON.
 */
data class VerifyResp (
    @ConfigKey("accessToken")
    var accessToken: String = "",
    @ConfigKey("identityToken")
    var identityToken: String = "",
    @ConfigKey("expired")
    var expired: Long = 0,
    @ConfigKey("isNew")
    var isNew: Boolean = false,
    @ConfigKey("message")
    var message: String = "",
    @ConfigKey("success")
    var success: Boolean = false,
    @ConfigKey("user")
    var user: User = User(),
    @ConfigKey("accessTokenExpiresAt")
    var accessTokenExpiresAt: Long = 0,
    @ConfigKey("accessTokenExpiresIn")
    var accessTokenExpiresIn: Long = 0,
    @ConfigKey("identityTokenExpiresAt")
    var identityTokenExpiresAt: Int = 0,
    @ConfigKey("identityTokenExpiresIn")
    var identityTokenExpiresIn: Long = 0,
    @ConfigKey("refreshToken")
    var refreshToken: String = "",
    @ConfigKey("refreshTokenExpiresAt")
    var refreshTokenExpiresAt: Long = 0,
    @ConfigKey("refreshTokenExpiresIn")
    var refreshTokenExpiresIn: Long = 0,
    @ConfigKey("idToken")
    var idToken: String = "",
)
