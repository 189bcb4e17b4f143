/*
 * Flattens a community category into an Android Parcel and rebuilds it from one. CREATOR reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.elvivik.socialcloud.sdk.model.social.category

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A category communities can be filed under, with its avatar image once attached.
 */
data class AmityCommunityCategory(
    internal val categoryId: String,
    internal val name: String,
    internal val avatarFileId: String?,
    internal val metadata: JsonObject?,
    internal val isDeleted: Boolean,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var avatar: AmityImage? = null,
) : Parcelable {

    /**
     * The parcel holds no file descriptors, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel format. Adding, removing or moving a field needs the same
     * change in createFromParcel, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(name)
        dest.writeString(avatarFileId)
        JsonObjectParceler.write(metadata, dest, flags)
        // The flag is written as 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        // A marker comes before the optional avatar. 0 means nothing follows. 1 means the image's
        // own parcel data follows, and AmityImage.CREATOR consumes it.
        dest.writeInt(if (avatar == null) 0 else 1)
        avatar?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AmityCommunityCategory> {
        /**
         * readString returns a nullable value, so orEmpty gives the non-null id and name an empty
         * string, while avatarFileId keeps its null.
         */
        override fun createFromParcel(parcel: Parcel) = AmityCommunityCategory(
            categoryId = parcel.readString().orEmpty(),
            name = parcel.readString().orEmpty(),
            avatarFileId = parcel.readString(),
            metadata = JsonObjectParceler.create(parcel),
            isDeleted = parcel.readInt() != 0,
            createdAt = parcel.readSerializable() as DateTime?,
            updatedAt = parcel.readSerializable() as DateTime?,
            avatar = if (parcel.readInt() == 0) null else AmityImage.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<AmityCommunityCategory>(size)
    }
}
