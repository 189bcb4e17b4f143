/*
 * Carries a community join request through an Android Parcel. writeToParcel flattens the ids,
 * status, responder, timestamps and the optional requesting user. CREATOR rebuilds the request,
 * reading the values back in the same order.
 */
package com.elvivik.socialcloud.sdk.model.social.community

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import org.joda.time.DateTime

/**
 * A user's request to join a community (targetId), its status and who responded when; the
 * requesting user is attached after mapping.
 */
data class AmityJoinRequest(
    internal val joinRequestId: String,
    internal val targetId: String,
    internal val targetType: String,
    internal val userId: String,
    internal val status: String,
    internal val respondedAt: DateTime?,
    internal val responderPublicId: String?,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var user: AmityUser? = null,
) : Parcelable {

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here is matched by a read at the same position in createFromParcel. Inserting or
     * reordering a field on one side alone shifts all the values after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(joinRequestId)
        dest.writeString(targetId)
        dest.writeString(targetType)
        dest.writeString(userId)
        dest.writeString(status)
        // Joda DateTime is Serializable. A null timestamp is written as null and read back as null
        // through the DateTime? cast.
        dest.writeSerializable(respondedAt)
        // responderPublicId is read with readString and no orEmpty, so a request nobody has
        // answered keeps a null responder.
        dest.writeString(responderPublicId)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        // Presence marker for the user. With 0 nothing follows. With 1 the user's own parcel data
        // follows, and AmityUser.CREATOR reads it.
        dest.writeInt(if (user == null) 0 else 1)
        user?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AmityJoinRequest> {
        /**
         * orEmpty turns a null string into "" for the non-null ids and the status.
         */
        override fun createFromParcel(parcel: Parcel) = AmityJoinRequest(
            joinRequestId = parcel.readString().orEmpty(),
            targetId = parcel.readString().orEmpty(),
            targetType = parcel.readString().orEmpty(),
            userId = parcel.readString().orEmpty(),
            status = parcel.readString().orEmpty(),
            respondedAt = parcel.readSerializable() as DateTime?,
            responderPublicId = parcel.readString(),
            createdAt = parcel.readSerializable() as DateTime?,
            updatedAt = parcel.readSerializable() as DateTime?,
            user = if (parcel.readInt() == 0) null else AmityUser.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<AmityJoinRequest>(size)
    }
}
