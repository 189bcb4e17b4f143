/*
 * Wraps a notification tray actor's public id, read by Gson from the JSON field publicId, and
 * passes it through a Parcel as one string.
 */
package com.elvivik.socialcloud.sdk.model.core.notificationtray

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A user who took part in a notification tray item, named by public id.
 */
data class AmityNotificationTrayActor(
    @SerializedName("publicId") val publicId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(publicId)

    companion object CREATOR : Parcelable.Creator<AmityNotificationTrayActor> {
        // A null string read from the parcel becomes an empty id, so publicId is never null after
        // unparcelling.
        override fun createFromParcel(parcel: Parcel) = AmityNotificationTrayActor(parcel.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<AmityNotificationTrayActor>(size)
    }
}
