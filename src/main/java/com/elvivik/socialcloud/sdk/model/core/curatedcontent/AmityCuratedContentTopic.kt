/*
 * Describes a curated content topic, hands out an analytics helper bound to itself, and
 * round-trips through Android parcels.
 */
package com.elvivik.socialcloud.sdk.model.core.curatedcontent

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class AmityCuratedContentTopic(
        val topicId: String,
        val topicName: String,
        val refreshedAt: DateTime?,
        val poolSize: Int
) : Parcelable {

    fun analytics() = AmityCuratedContentAnalytics(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicId)
        parcel.writeString(topicName)
        // refreshedAt is written as a Serializable so a null value survives the trip, and
        // createFromParcel casts it back to a nullable DateTime.
        parcel.writeSerializable(refreshedAt)
        parcel.writeInt(poolSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmityCuratedContentTopic> {
        override fun createFromParcel(parcel: Parcel): AmityCuratedContentTopic {
            // Fields are read in the same order writeToParcel wrote them, and the !! on both
            // strings throws if a null ID or name was read.
            return AmityCuratedContentTopic(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as DateTime?,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AmityCuratedContentTopic?> {
            return arrayOfNulls(size)
        }
    }
}
