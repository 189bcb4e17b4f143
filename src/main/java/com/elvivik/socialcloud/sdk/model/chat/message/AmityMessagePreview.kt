/*
 * Carries a sub-channel's latest message for channel lists and moves it between Android components
 * as a Parcel. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order,
 * since a Parcel holds no field names; adding, removing or reordering a field means changing both
 * together.
 */
package com.elvivik.socialcloud.sdk.model.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * The latest message of a channel's sub-channel as shown in a channel list.
 */
data class AmityMessagePreview(
    val messagePreviewId: String,
    val channelId: String,
    val subChannelId: String,
    val subChannelName: String?,
    val subChannelUpdatedAt: DateTime?,
    val creatorId: String,
    val dataType: AmityMessage.DataType,
    val data: JsonObject?,
    val isDeleted: Boolean,
    val segment: Int,
    val createdAt: DateTime?,
    val updatedAt: DateTime?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messagePreviewId)
        dest.writeString(channelId)
        dest.writeString(subChannelId)
        dest.writeString(subChannelName)
        // Date-times go through Java serialization, so a null date is written as null and read
        // back as null by the matching readSerializable cast.
        dest.writeSerializable(subChannelUpdatedAt)
        dest.writeString(creatorId)
        // The constant name is written and read back with DataType.valueOf, so the two sides must
        // agree on the enum's constants.
        dest.writeString(dataType.name)
        JsonObjectParceler.write(data, dest, flags)
        // The flag travels as an int: true is written as 1 and read back as true because any
        // nonzero int counts as true.
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(segment)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<AmityMessagePreview> {
        override fun createFromParcel(parcel: Parcel) = AmityMessagePreview(
            messagePreviewId = parcel.readString().orEmpty(),
            channelId = parcel.readString().orEmpty(),
            subChannelId = parcel.readString().orEmpty(),
            subChannelName = parcel.readString(),
            subChannelUpdatedAt = parcel.readSerializable() as DateTime?,
            creatorId = parcel.readString().orEmpty(),
            dataType = AmityMessage.DataType.valueOf(parcel.readString()!!),
            data = JsonObjectParceler.create(parcel),
            isDeleted = parcel.readInt() != 0,
            segment = parcel.readInt(),
            createdAt = parcel.readSerializable() as DateTime?,
            updatedAt = parcel.readSerializable() as DateTime?,
        )

        override fun newArray(size: Int) = arrayOfNulls<AmityMessagePreview>(size)
    }
}
