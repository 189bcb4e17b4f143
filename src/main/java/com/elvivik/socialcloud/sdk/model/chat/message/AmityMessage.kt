package com.elvivik.socialcloud.sdk.model.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A chat message as handed to the app: where it is (channel, sub-channel, segment), by whom, its
 * data by data type, tags, reactions and how far sending it got (state).
 */
data class AmityMessage(
    internal val messageId: String,
    internal val channelId: String,
    internal val subChannelId: String,
    internal val userId: String,
    internal val parentId: String?,
    internal val segment: Int,
    internal val childrenNumber: Int,
    internal val dataType: DataType,
    internal val data: Data,
    internal val metadata: JsonObject?,
    internal val tags: AmityTags,
    internal val reactions: AmityReactionMap,
    internal val reactionCount: Int,
    internal val flagCount: Int,
    internal val isDeleted: Boolean,
    internal val state: State,
    internal val editedAt: DateTime?,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var user: AmityUser? = null,
) : ReactorObject {

    override fun uniqueId(): String = messageId

    override fun updatedAt(): DateTime? = updatedAt

    /**
     * How far sending a message made on this device got; stateName is how it is stored.
     */
    enum class State(val stateName: String) {
        CREATED("created"),
        UPLOADING("uploading"),
        SYNCING("syncing"),
        SYNCED("synced"),
        FAILED("failed");

        companion object {
            /**
             * An unknown or missing state counts as synced (a message that came from the server).
             */
            fun enumOf(stateName: String?): State = values().firstOrNull { it.stateName == stateName } ?: SYNCED
        }
    }

    /**
     * The kind of data a message carries; apiKey is the name the server uses.
     */
    enum class DataType(val apiKey: String) {
        TEXT("text"),
        IMAGE("image"),
        FILE("file"),
        AUDIO("audio"),
        VIDEO("video"),
        CUSTOM("custom");

        companion object {
            /**
             * An unknown or missing type name counts as custom data.
             */
            fun enumOf(apiKey: String?): DataType = values().firstOrNull { it.apiKey == apiKey } ?: CUSTOM
        }
    }

    /**
     * The data of a message as sent, read by its data type.
     */
    data class Data(
        internal val messageId: String,
        internal val dataType: DataType,
        internal val rawData: JsonObject?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeString(dataType.name)
            JsonObjectParceler.write(rawData, dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) =
                Data(parcel.readString().orEmpty(), DataType.valueOf(parcel.readString()!!), JsonObjectParceler.create(parcel))

            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }
    }
}
