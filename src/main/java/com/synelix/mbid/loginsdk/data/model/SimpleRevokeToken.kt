/*
 * Wraps a revoke reason string, which the caller must supply because it has no default.
 */
package com.synelix.mbid.loginsdk.data.model

data class SimpleRevokeToken(
    var reason: String
)
