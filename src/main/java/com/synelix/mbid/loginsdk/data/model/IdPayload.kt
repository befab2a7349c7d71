/*
 * Immutable payload of eight required values; none has a default, so each must be supplied.
 */
package com.synelix.mbid.loginsdk.data.model

data class IdPayload(
    val appId: String,
    val custom: String,
    val iat: Int,
    val issueType: String,
    val nonce: String,
    val sub: String,
    val subType: String,
    val tokenType: String
)
