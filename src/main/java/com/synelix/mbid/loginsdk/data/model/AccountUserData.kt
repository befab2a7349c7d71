/*
 * A Parcelable account record whose custom Parceler writes the five strings in declaration order
 * and reads them back in the same order, so a null string read from the parcel becomes an empty
 * one.
 */
package com.synelix.mbid.loginsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountUserData(
    var createBy: String = "",
    var email: String = "",
    var mbid: String = "",
    var username: String = "",
    var token: String = ""
) : Parcelable {
    // Missing strings are read back as empty ones
    private companion object : Parceler<AccountUserData> {
        override fun create(parcel: Parcel): AccountUserData = AccountUserData(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * The write order must match the read order in create, or fields swap places when the
         * object is rebuilt.
         */
        override fun AccountUserData.write(parcel: Parcel, flags: Int) {
            parcel.writeString(createBy)
            parcel.writeString(email)
            parcel.writeString(mbid)
            parcel.writeString(username)
            parcel.writeString(token)
        }
    }
}
