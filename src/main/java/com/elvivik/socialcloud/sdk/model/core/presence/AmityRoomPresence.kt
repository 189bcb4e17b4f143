/*
 * Carries a room id and its user presences across an Android Parcel. writeToParcel writes the id,
 * the presence count, then each presence in turn, and Creator reads them back in exactly that
 * order, so both sides must change together.
 */
package com.elvivik.socialcloud.sdk.model.core.presence

import android.os.Parcel
import android.os.Parcelable

data class AmityRoomPresence(
    val roomId: String,
    val userPresences: List<AmityUserPresence>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        // The count goes first so createFromParcel knows how many presences to read; an empty list
        // writes 0 and reads back as empty.
        dest.writeInt(userPresences.size)
        for (presence in userPresences) {
            presence.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AmityRoomPresence> {
        override fun createFromParcel(parcel: Parcel): AmityRoomPresence {
            val roomId = parcel.readString()!!
            val userPresencesSize: Int = parcel.readInt()
            val userPresences = ArrayList<AmityUserPresence>(userPresencesSize)
            for (i in 0 until userPresencesSize) {
                // Each nested read must consume exactly what the presence's own writeToParcel
                // wrote, or every later presence is misread.
                val presence: AmityUserPresence = AmityUserPresence.CREATOR.createFromParcel(parcel)
                userPresences.add(presence)
            }
            return AmityRoomPresence(
                roomId = roomId,
                userPresences = userPresences
            )
        }

        override fun newArray(size: Int): Array<AmityRoomPresence?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmityRoomPresence> = Creator()
    }
}
