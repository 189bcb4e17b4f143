/*
 * Models an event record that can be passed between Android components as a Parcelable and is
 * identified and versioned through ReactorObject's uniqueId and updatedAt. The related cover
 * image, creator and target community sit in internal mutable fields that outside code reads only
 * through getters. Each RSVP operation builds a fresh use case and passes it only this event's
 * eventId. writeToParcel and Creator.createFromParcel must handle fields in the same order, with a
 * 0/1 int flag before each nullable nested Parcelable.
 */
package com.elvivik.socialcloud.sdk.model.social.event

import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.domain.event.EventCreateRSVPUseCase
import com.elvivik.socialcloud.sdk.social.domain.event.EventGetMyRSVPUseCase
import com.elvivik.socialcloud.sdk.social.domain.event.EventRSVPQueryUseCase
import com.elvivik.socialcloud.sdk.social.domain.event.EventUpdateRSVPUseCase
import com.syvavia.ekosdk.ReactorObject

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * AmityEvent depicts an Event.
 */
data class AmityEvent internal constructor(
        val publicId: String = ObjectId.get().toHexString(),
        val eventId: String = ObjectId.get().toHexString(),
        val title: String,
        val description: String,
        val type: AmityEventType,
        val status: AmityEventStatus,
        val startTime: DateTime,
        val endTime: DateTime?,
        val coverImageFileId: String?,
        internal var coverImage: AmityImage?,
        val originType: AmityEventOriginType,
        val originId: String,
        val isOriginPublic: Boolean = false,
        val userId: String,
        internal var creator: AmityUser?,
        val discussionCommunityId: String?,
        internal var targetCommunity: AmityCommunity?,
        val postId: String?,
        val rsvpCount: Int,
        val interestedCount: Int,
        val isLocationVisible: Boolean,
        val location: String?,
        val externalUrl: String?,
        val createdAt: DateTime,
        val updatedAt: DateTime,
        internal val path: String
) : Parcelable, ReactorObject {

    /**
     * Returns the internally set image, which can be null even when coverImageFileId is not,
     * because nothing here links the two.
     */
    fun getCoverImage(): AmityImage? {
        return coverImage
    }

    /**
     * Null until internal code assigns a creator, whatever userId holds.
     */
    fun getCreator(): AmityUser? {
        return creator
    }

    fun getTargetCommunity(): AmityCommunity? {
        return targetCommunity
    }

    /**
     * Event is updated at.
     */
    override fun updatedAt(): DateTime {
        return updatedAt
    }

    /**
     * Event's unique identifier.
     */
    override fun uniqueId(): String {
        // Identity comes from eventId, not publicId; when not supplied, each defaults to its own
        // newly generated ObjectId hex string.
        return eventId
    }

    /**
     *     Creating RVSP can be done using this function.
     *
     *     If successful, [Single] of [AmityEventResponse] or Exception will be called.
     *
     *     @param status to indicate with RSVP status.
     *     @return [Single] of [AmityEventResponse] or [Throwable]
     */
    fun createRSVP(status: AmityEventResponseStatus): Single<AmityEventResponse> {
        // A new use case instance is made on every call, and its Single is returned as is, with no
        // caching or retry here.
        return EventCreateRSVPUseCase().createRSVP(eventId = eventId, status = status)
    }

    /**
     *     Updating RVSP can be done using this function.
     *
     *     If successful, [Single] of [AmityEventResponse] or Exception will be called.
     *
     *     @param status to indicate with RSVP status.
     *     @return [Single] of [AmityEventResponse] or [Throwable]
     */
    fun updateRSVP(status: AmityEventResponseStatus): Single<AmityEventResponse> {
        // Whether to create or update is the caller's choice; this method does not check for an
        // existing RSVP first.
        return EventUpdateRSVPUseCase().updateRSVP(eventId = eventId, status = status)
    }

    /**
     *     To retrieve RSVPs of this event.
     *
     *     If successful, [Flowable] of [PagingData] of [AmityEventResponse] or Exception will be called.
     *
     *     @param status (optional) to indicate the status [AmityEventResponseStatus].
     *     @return [Flowable] of [PagingData] of [AmityEventResponse] or [Throwable]
     */
    fun getRSVPs(status: AmityEventResponseStatus? = null): Flowable<PagingData<AmityEventResponse>> {
        // With the default null status, null is passed straight to the query use case, and this
        // method applies no filter of its own.
        return EventRSVPQueryUseCase().execute(eventId = eventId, status = status)
    }

    /**
     *     Gets my RSVP.
     *
     *     If successful, [Single] of [AmityEventResponse] or Exception will be called.
     *
     *     @return [Single] of [AmityEventResponse] or [Throwable]
     */
    fun getMyRSVP(): Single<AmityEventResponse> {
        // Only eventId is passed; this method itself supplies no user identity.
        return EventGetMyRSVPUseCase().getMyRSVP(eventId = eventId)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicId)
        dest.writeString(eventId)
        dest.writeString(title)
        dest.writeString(description)
        // Enums travel as their name strings, and createFromParcel restores them with valueOf.
        dest.writeString(type.name)
        dest.writeString(status.name)
        // Dates are written with writeSerializable; endTime may be null and is read back as a
        // nullable DateTime.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeString(coverImageFileId)
        // Presence flag: 0 means null, and 1 is followed by the image's own parcel data, so the
        // reader checks this int before calling AmityImage.CREATOR.
        if (coverImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coverImage?.writeToParcel(dest, flags)
        }
        dest.writeString(originType.name)
        dest.writeString(originId)
        // Booleans are stored as ints, 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (isOriginPublic) 1 else 0)
        dest.writeString(userId)
        if (creator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creator?.writeToParcel(dest, flags)
        }
        dest.writeString(discussionCommunityId)
        if (targetCommunity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            targetCommunity?.writeToParcel(dest, flags)
        }
        dest.writeString(postId)
        dest.writeInt(rsvpCount)
        dest.writeInt(interestedCount)
        dest.writeInt(if (isLocationVisible) 1 else 0)
        dest.writeString(location)
        dest.writeString(externalUrl)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        // Path is written last and read last with a non-null assertion.
        dest.writeString(path)
    }

    /**
     * Compose Event object using parcel.
     */
    class Creator : Parcelable.Creator<AmityEvent> {
        /**
         * Reads values in exactly the write order and passes them positionally to the constructor,
         * so both the write order and the constructor parameter order must stay aligned. Values
         * written from non-null fields are read with !!, so a parcel holding null there throws
         * NullPointerException. For example, a parcel with coverImage null holds coverImageFileId,
         * then int 0, then originType's name, and the reader skips AmityImage.CREATOR accordingly.
         */
        override fun createFromParcel(parcel: Parcel): AmityEvent {
            return AmityEvent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AmityEventType.valueOf(parcel.readString()!!),
                    AmityEventStatus.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime?,
                    parcel.readString(),
                if (parcel.readInt() == 0) null else AmityImage.CREATOR.createFromParcel(parcel),
                    AmityEventOriginType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                if (parcel.readInt() == 0) null else AmityUser.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                if (parcel.readInt() == 0) null else AmityCommunity.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel framework
         * fills in afterwards.
         */
        override fun newArray(size: Int): Array<AmityEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmityEvent> = Creator()
    }
}
