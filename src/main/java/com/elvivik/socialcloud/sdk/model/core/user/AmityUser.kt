/*
 * Holds one network user's profile data, carries it between Android components as a Parcel, and as
 * a ReactorObject is identified by userId and reports updatedAt. The fields are internal, so
 * callers outside the module read them through the public getters. writeToParcel and
 * createFromParcel must visit the fields in the same order, since the parcel stores only values.
 */
package com.elvivik.socialcloud.sdk.model.core.user

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A user of the network as handed to the app: profile, roles and permissions, flags and the
 * avatar image (attached after mapping).
 */
data class AmityUser(
    internal val userId: String,
    internal val displayName: String?,
    internal val description: String?,
    internal val avatarFileId: String?,
    internal val avatarCustomUrl: String?,
    internal val roles: AmityRoles,
    internal val permissions: AmityPermissions,
    internal val flagCount: Int,
    internal val metadata: JsonObject?,
    internal val isGlobalBan: Boolean,
    internal val isDeleted: Boolean,
    internal val isBrand: Boolean,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var avatar: AmityImage? = null,
) : Parcelable, ReactorObject {

    fun getUserId(): String = userId

    fun getDisplayName(): String? = displayName

    fun isGlobalBan(): Boolean = isGlobalBan

    fun isDeleted(): Boolean = isDeleted

    fun isBrand(): Boolean = isBrand

    override fun uniqueId(): String = userId

    override fun updatedAt(): DateTime? = updatedAt

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, the avatar behind a presence flag (0 or 1).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(displayName)
        dest.writeString(description)
        dest.writeString(avatarFileId)
        dest.writeString(avatarCustomUrl)
        // Roles and permissions write themselves, and the reader rebuilds them with their own
        // CREATORs at the same position, so each list must be read back by its matching creator.
        roles.writeToParcel(dest, flags)
        permissions.writeToParcel(dest, flags)
        dest.writeInt(flagCount)
        // Metadata goes through JsonObjectParceler, and the reader calls JsonObjectParceler.create
        // at this same point.
        JsonObjectParceler.write(metadata, dest, flags)
        // Each boolean is written as 1 or 0; for example isBrand true gives 1, which reads back as
        // true because the reader tests for nonzero.
        dest.writeInt(if (isGlobalBan) 1 else 0)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(if (isBrand) 1 else 0)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeInt(if (avatar == null) 0 else 1)
        // When present, the avatar writes its raw file, which AmityImage.CREATOR reads back only
        // after it sees the flag 1; with flag 0 nothing follows and avatar stays null.
        avatar?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AmityUser> {
        override fun createFromParcel(parcel: Parcel): AmityUser = AmityUser(
            userId = parcel.readString().orEmpty(),
            displayName = parcel.readString(),
            description = parcel.readString(),
            avatarFileId = parcel.readString(),
            avatarCustomUrl = parcel.readString(),
            roles = AmityRoles.CREATOR.createFromParcel(parcel),
            permissions = AmityPermissions.CREATOR.createFromParcel(parcel),
            flagCount = parcel.readInt(),
            metadata = JsonObjectParceler.create(parcel),
            isGlobalBan = parcel.readInt() != 0,
            isDeleted = parcel.readInt() != 0,
            isBrand = parcel.readInt() != 0,
            createdAt = parcel.readSerializable() as DateTime?,
            updatedAt = parcel.readSerializable() as DateTime?,
            avatar = if (parcel.readInt() == 0) null else AmityImage.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<AmityUser?> = arrayOfNulls(size)
    }
}
