/*
 * Holds a user account record that Gson maps to and from JSON, each property bound through the
 * aliased SerializedName annotation to a key spelled exactly like it.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so a no-argument constructor exists, and a key absent from the
 * JSON keeps its empty or zero default.
 */
data class User(
    @ConfigKey("created") var created: Int = 0,
    @ConfigKey("displayName") var displayName: String = "",
    @ConfigKey("email") var email: String = "",
    @ConfigKey("enteredEmail") var enteredEmail: String = "",
    @ConfigKey("enteredHandle") var enteredHandle: String = "",
    @ConfigKey("handle") var handle: String = "",
    @ConfigKey("handleReviseTimes") var handleReviseTimes: Int = 0,
    @ConfigKey("updated") var updated: Int = 0,
    @ConfigKey("uuid") var uuid: String = "",
    @ConfigKey("birthDate") var birthDate: String = "",
    @ConfigKey("handleIsSystemGenerated") var handleIsSystemGenerated: Boolean = false,
    @ConfigKey("metadata") var metadata: Metadata = Metadata(),
    @ConfigKey("phoneNumber") var phoneNumber: String = "",
    @ConfigKey("phoneNumbers") var phoneNumbers: List<PhoneNumber> = listOf(),

    )
