/*
 * Wraps one refresh token as a single-property body that has no default value.
 */
package com.synelix.mbid.loginsdk.data.model

data class SimpleRefreshToken(
    var refreshToken: String
)
