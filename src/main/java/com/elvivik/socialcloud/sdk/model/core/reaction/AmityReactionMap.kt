/*
 * Stores reaction counts in a HashMap copied from the given map, and writes them to a Parcel as a
 * count followed by name and count pairs.
 */
package com.elvivik.socialcloud.sdk.model.core.reaction

import android.os.Parcel
import android.os.Parcelable

/**
 * How many times each reaction was given to a post, comment, message or story, by reaction name.
 */
class AmityReactionMap(reactions: Map<String, Int> = emptyMap()) : HashMap<String, Int>(reactions), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For {like=3, love=1} the parcel holds 2, then each name and its count in the map's
        // iteration order.
        dest.writeInt(size)
        forEach { (name, count) ->
            dest.writeString(name)
            dest.writeInt(count)
        }
    }

    companion object CREATOR : Parcelable.Creator<AmityReactionMap> {
        override fun createFromParcel(parcel: Parcel): AmityReactionMap {
            val size = parcel.readInt()
            return AmityReactionMap((0 until size).associate { parcel.readString().orEmpty() to parcel.readInt() })
        }

        override fun newArray(size: Int) = arrayOfNulls<AmityReactionMap>(size)
    }
}
