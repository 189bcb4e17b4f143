/*
 * A Parcelable wrapper around a single catalogue on/off flag. The flag is written as the int 1 or
 * 0, and any nonzero value reads back as true.
 */
package com.elvivik.socialcloud.sdk.model.core.product

import android.os.Parcel
import android.os.Parcelable

data class AmityProductCatalogueSetting(val enabled: Boolean): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AmityProductCatalogueSetting> {
        override fun createFromParcel(parcel: Parcel): AmityProductCatalogueSetting {
            return AmityProductCatalogueSetting(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AmityProductCatalogueSetting?> {
            return arrayOfNulls(size)
        }
    }
}
