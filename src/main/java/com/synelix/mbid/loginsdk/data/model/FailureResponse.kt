/*
 * Immutable failure result whose every field defaults to empty, zero or false.
 */
package com.synelix.mbid.loginsdk.data.model

data class FailureResponse(
    val code: String = "",
    val message: String = "",
    val statusCode: Int =0,
    val success: Boolean = false,
    val token: String = ""
)
