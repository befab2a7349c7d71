/*
 * Wraps a single email string; with no annotation, its JSON key is the property name.
 */
package com.synelix.mbid.loginsdk.data.model

data class SimpleEmail (
    var email: String
)
