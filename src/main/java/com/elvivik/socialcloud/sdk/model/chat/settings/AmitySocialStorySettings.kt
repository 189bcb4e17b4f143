/*
 * Holds the network's story setting and passes it through a Parcel as a single int, which
 * createFromParcel turns back into the flag.
 */
package com.elvivik.socialcloud.sdk.model.chat.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * The network's story settings: whether every user may create stories.
 */
data class AmitySocialStorySettings(
    val allowAllUserToCreateStory: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * True is written as 1 and false as 0, and any nonzero value reads back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (allowAllUserToCreateStory) 1 else 0)

    companion object CREATOR : Parcelable.Creator<AmitySocialStorySettings> {
        override fun createFromParcel(parcel: Parcel) = AmitySocialStorySettings(parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<AmitySocialStorySettings>(size)
    }
}
