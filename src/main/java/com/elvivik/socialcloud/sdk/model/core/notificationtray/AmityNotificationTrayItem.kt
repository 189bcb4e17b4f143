/*
 * Models one notification tray entry that can cross an Android Parcel and serves as a
 * ReactorObject keyed by id and timed by lastOccurredAt. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable list,
 * flag or event is preceded by an int presence marker, 0 for absent and 1 for present, and each
 * list also by its size. actorUsers and event are internal vars exposed read-only through users
 * and getEvent. markSeen passes the item id to MarkNotificationItemSeenUseCase and returns its
 * Completable.
 */
package com.elvivik.socialcloud.sdk.model.core.notificationtray

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.domain.notificationtray.seen.MarkNotificationItemSeenUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.syvavia.ekosdk.ReactorObject
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * actors defaults to an empty list but may still be null, and writeToParcel keeps null and empty
 * apart.
 */
data class AmityNotificationTrayItem(
    val targetId: String,
    val targetType: String,
    val actionType : String,
    val actionReferenceId : String,
    val actors: List<AmityNotificationTrayActor>? = emptyList(),
    val actorsCount: Int,
    val id: String,
    val daySegment: DateTime?,
    val lastOccurredAt: DateTime?,
    val lastSeenAt: DateTime?,
    val parentId: String,
    val referenceId: String,
    val referenceType: String,
    val templatedText: String,
    val text: String,
    val trayItemCategory: String,
    val isSeen: Boolean? = null,
    val isRecent: Boolean? = null,
    internal var actorUsers: List<AmityUser>? = null,
    internal var event: AmityEvent? = null,
    val latestCommentId: String? = null,
    val rootId: String? = null,
) : Parcelable, ReactorObject {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem> =
            object : Parcelable.Creator<com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem> {
                // Each read must match the write at the same position in writeToParcel. The !! on
                // readString throws if a non-null string field arrives as null.
                override fun createFromParcel(parcel: Parcel): com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem {
                    return com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem(
                        targetId = parcel.readString()!!,
                        targetType = parcel.readString()!!,
                        actionType  = parcel.readString()!!,
                        actionReferenceId  = parcel.readString()!!,
                        actors  = if (parcel.readInt() == 0) null else mutableListOf<com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor>().apply {
                            repeat(parcel.readInt()) {
                                add(com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor.CREATOR.createFromParcel(parcel))
                            }
                        },
                        actorsCount = parcel.readInt(),
                        id = parcel.readString()!!,
                        daySegment = parcel.readSerializable() as DateTime?,
                        lastOccurredAt = parcel.readSerializable() as DateTime?,
                        lastSeenAt = parcel.readSerializable() as DateTime?,
                        parentId = parcel.readString()!!,
                        referenceId = parcel.readString()!!,
                        referenceType = parcel.readString()!!,
                        templatedText = parcel.readString()!!,
                        text = parcel.readString()!!,
                        trayItemCategory = parcel.readString()!!,
                        isSeen = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isRecent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        actorUsers = if (parcel.readInt() == 0) null else mutableListOf<AmityUser>().apply {
                            repeat(parcel.readInt()) {
                                add(AmityUser.CREATOR.createFromParcel(parcel))
                            }
                        },
                        event = if (parcel.readInt() == 0) null else AmityEvent.CREATOR.createFromParcel(parcel),
                        latestCommentId = parcel.readString(),
                        rootId = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem?> {
                    return arrayOfNulls(size)
                }

            }

        /**
         * For targetType "post" and targetId "abc" this returns "post/abc".
         */
        internal fun generateUniqueId(targetType: String, targetId: String): String {
            return "$targetType/$targetId"
        }
    }


    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetId)
        parcel.writeString(targetType)
        parcel.writeString(actionType)
        parcel.writeString(actionReferenceId)
        // The presence marker is written first so that createFromParcel can tell null from an
        // empty list.
        if (actors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actors.size)
            actors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(actorsCount)
        parcel.writeString(id)
        // A null DateTime is written as a serialized null, and readSerializable returns it as null
        // again.
        parcel.writeSerializable(daySegment)
        parcel.writeSerializable(lastOccurredAt)
        parcel.writeSerializable(lastSeenAt)
        parcel.writeString(parentId)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        parcel.writeString(templatedText)
        parcel.writeString(text)
        parcel.writeString(trayItemCategory)
        if (isSeen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Comparing with true unwraps the Boolean? to 1 or 0 after the null case has been
            // ruled out.
            parcel.writeInt(if (isSeen == true) 1 else 0)
        }
        if (isRecent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecent == true) 1 else 0)
        }
        if (actorUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // actorUsers is a var, so Kotlin cannot smart cast it after the null check; !! is
            // needed to read it.
            parcel.writeInt(actorUsers!!.size)
            actorUsers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event!!.writeToParcel(parcel, flags)
        }
        // These nullable strings go out with no marker, since readString returns null for a null
        // written here.
        parcel.writeString(latestCommentId)
        parcel.writeString(rootId)
    }

    val users: List<AmityUser>?
        get() = actorUsers

    fun getEvent(): AmityEvent? = event

    /**
     * A new use case is built on each call. The isSeen value on this object is not changed here.
     */
    fun markSeen(): Completable {
        val targetUseCase = MarkNotificationItemSeenUseCase()
        return targetUseCase.execute(id)
    }

    /**
     * Uses lastOccurredAt as the update time, so this is null whenever that field is null.
     */
    override fun updatedAt(): DateTime? {
        return lastOccurredAt
    }

    /**
     * Returns the server id, not the "targetType/targetId" form built by generateUniqueId.
     */
    override fun uniqueId(): String? {
        return id
    }
}
