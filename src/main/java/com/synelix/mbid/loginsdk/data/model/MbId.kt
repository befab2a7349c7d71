/*
 * Room entity for a user's id, uuid, username, email and two token strings, also passed between
 * Android components as a Parcelable through its own Parceler.
 */
package com.synelix.mbid.loginsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class MbId(
    @PrimaryKey var id: Int = 0,
    @ColumnInfo var uuid: String = "",
    @ColumnInfo var username: String = "",
    @ColumnInfo var email: String = "",
    @ColumnInfo var encryptToken: String = "",
    @ColumnInfo var token: String = "",
) : Parcelable {

    // Null strings read from the parcel fall back to empty strings
    private companion object : Parceler<MbId> {
        /**
         * Reads the id as an int and then five strings in constructor order, matching the order
         * write emits them; reordering one side without the other would mix up fields.
         */
        override fun create(parcel: Parcel): MbId {
            return MbId(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        /**
         * Writes id first, then each string in constructor order, which create relies on.
         */
        override fun MbId.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(uuid)
            parcel.writeString(username)
            parcel.writeString(email)
            parcel.writeString(encryptToken)
            parcel.writeString(token)
        }
    }
}
