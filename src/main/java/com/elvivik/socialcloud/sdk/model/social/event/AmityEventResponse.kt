package com.elvivik.socialcloud.sdk.model.social.event

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.social.data.event.AmityEventResponseRepository
import com.syvavia.ekosdk.ReactorObject
import io.reactivex.rxjava3.core.Flowable
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * Represents a user’s RSVP response to an event.
 * Tracks their attendance status and metadata.
 */
data class AmityEventResponse(
    /** Unique identifier for the RSVP response. */
    private val rsvpId: String = ObjectId.get().toHexString(),

    /** The user’s attendance status. */
    private val status: AmityEventResponseStatus,

    /** The ID of the event the user responded to. */
    internal val eventId: String,

    /** The event object that the user responded to. */
    internal var event: AmityEvent?,

    /** The ID of the user who responded. */
    internal val userId: String,

    /** The user object who responded. */
    internal var user: AmityUser?,

    /** The timestamp indicating when the response was created. */
    private val createdAt: DateTime,

    /** The timestamp indicating when the user responded to the event. */
    private val respondedAt: DateTime?,

    /** The timestamp of the last update to the response. */
    private val updatedAt: DateTime

) : Parcelable, ReactorObject {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other misaligns every later read. Each optional nested object is preceded by a 0/1 presence
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AmityEventResponseStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AmityEvent.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AmityUser.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as DateTime,
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime
    ) {
    }

    fun getRsvpId(): String {
        return rsvpId
    }

    fun getStatus(): AmityEventResponseStatus {
        return status
    }

    fun getEventId(): String {
        return eventId
    }

    fun getEvent(): AmityEvent? {
        return event
    }

    fun getUserId(): String {
        return userId
    }

    fun getUser(): AmityUser? {
        return user
    }

    fun getCreatedAt(): DateTime {
        return createdAt
    }

    fun getRespondedAt(): DateTime? {
        return respondedAt
    }

    fun getUpdatedAt(): DateTime {
        return updatedAt
    }

    override fun updatedAt(): DateTime {
        return updatedAt
    }

    /**
     * The rsvpId serves as the identity key for ReactorObject.
     */
    override fun uniqueId(): String {
        return rsvpId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rsvpId)
        // Writes the constant name, not apiKey, because the parcel constructor restores it with
        // valueOf. That call throws on a name this enum lacks.
        parcel.writeString(status.name)
        parcel.writeString(eventId)
        // The 0 or 1 flag tells the reader whether an AmityEvent follows, since event may be null.
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event?.writeToParcel(parcel, flags)
        }
        parcel.writeString(userId)
        // Same presence flag as for event, here guarding the optional AmityUser.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user?.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(createdAt)
        // respondedAt may be null. Serializable write and read carry the null through, so the
        // matching read casts to DateTime?.
        parcel.writeSerializable(respondedAt)
        parcel.writeSerializable(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmityEventResponse> {
            override fun createFromParcel(parcel: Parcel): AmityEventResponse {
                return AmityEventResponse(parcel)
            }

            override fun newArray(size: Int): Array<AmityEventResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns a Flowable that emits updates for the specified event response.
         * @param rsvpId The ID of the event response to observe
         * @return A Flowable that emits AmityEventResponse updates
         */
        @JvmStatic
        fun liveObject(rsvpId: String): Flowable<AmityEventResponse> {
            return AmityEventResponseRepository().observe(rsvpId)
        }
    }
}
