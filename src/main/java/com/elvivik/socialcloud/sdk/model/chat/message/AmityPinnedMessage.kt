/*
 * Holds a chat message together with who pinned it and when, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor, so
 * the two lists must always change together.
 */
package com.elvivik.socialcloud.sdk.model.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.google.gson.JsonObject
import org.joda.time.DateTime

data class AmityPinnedMessage(
    val messageId: String,
    val parentId: String?,
    val channelId: String,
    val channelPublicId: String,
    private val messageFeedId: String,
    val segment: Int,
    val dataType: AmityMessage.DataType,
    val data: AmityMessage.Data,
    internal val rawData: JsonObject?,
    val creatorId: String,
    val creatorPublicId: String,
    val isDeleted: Boolean,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val pinnedBy: String,
    val pinnedAt: DateTime
) : Parcelable {


    // The message feed is exposed publicly as the sub-channel.
    val subChannelId: String get() = messageFeedId


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(parentId)
        parcel.writeString(channelId)
        parcel.writeString(channelPublicId)
        // The private feed id is written under its own name even though callers only see it as
        // subChannelId.
        parcel.writeString(messageFeedId)
        parcel.writeInt(segment)
        // The enum is stored by name; on reading, valueOf throws if the name no longer matches a
        // DataType constant.
        parcel.writeString(dataType.name)
        parcel.writeParcelable(data, flags)
        JsonObjectParceler.write(rawData, parcel, flags)
        parcel.writeString(creatorId)
        parcel.writeString(creatorPublicId)
        // Stored as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        // DateTime goes through Java serialization and is cast back on reading.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(pinnedBy)
        parcel.writeSerializable(pinnedAt)
    }

    companion object CREATOR : Parcelable.Creator<AmityPinnedMessage> {
        override fun createFromParcel(parcel: Parcel): AmityPinnedMessage {
            // Every string except parentId is asserted non-null with !!, so a null in those slots
            // throws on reading.
            return AmityPinnedMessage(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                AmityMessage.DataType.valueOf(parcel.readString()!!),
                parcel.readParcelable<AmityMessage.Data>(AmityPinnedMessage::class.java.classLoader)!!,
                JsonObjectParceler.create(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
                parcel.readSerializable() as DateTime
            )
        }

        /**
         * Returns a sized array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<AmityPinnedMessage?> {
            return arrayOfNulls(size)
        }
    }


}
