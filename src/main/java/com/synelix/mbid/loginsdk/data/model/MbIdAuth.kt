/*
 * Groups five nullable authorization strings, each defaulting to empty.
 */
package com.synelix.mbid.loginsdk.data.model

data class MbIdAuth(
    var code: String? = "",
    var verifyToken: String? = "",
    var challengeResponse: String? = "",
    var idTokenNonce: String? = "",
    var idTokenCustom: String? = ""
)
