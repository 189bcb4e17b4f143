package com.syvavia.ekosdk

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of the string lists that models carry (tags, roles, permissions, category ids): a plain
 * list, sent and stored as a JSON array and parcelled as a string list.
 */
abstract class EkoStringList(values: List<String>) : ArrayList<String>(values), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(this)
}

/**
 * The Parcelable.Creator of an [EkoStringList] subclass, built from its list constructor.
 */
inline fun <reified T : EkoStringList> stringListCreator(crossinline create: (List<String>) -> T) =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = create(parcel.createStringArrayList().orEmpty())
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
