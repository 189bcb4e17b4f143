/*
 * Pairs a user id with the time of the user's last heartbeat and carries both through a Parcel,
 * the id first and then the date-time.
 */
package com.elvivik.socialcloud.sdk.model.core.presence

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * A user's presence: the last heartbeat the server saw from the user.
 */
data class AmityUserPresence(
    val userId: String,
    val lastHeartbeat: DateTime?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeSerializable(lastHeartbeat)
    }

    companion object CREATOR : Parcelable.Creator<AmityUserPresence> {
        /**
         * A null id reads back as an empty string, and a null heartbeat stays null through
         * writeSerializable and readSerializable.
         */
        override fun createFromParcel(parcel: Parcel) =
            AmityUserPresence(parcel.readString().orEmpty(), parcel.readSerializable() as DateTime?)

        override fun newArray(size: Int) = arrayOfNulls<AmityUserPresence>(size)
    }
}
