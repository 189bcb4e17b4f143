/*
 * An immutable product record that serves as a ReactorObject, identified by productId and
 * versioned by updatedAt, and can be passed through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and encodings, because a Parcel is read
 * back in the order it was written. analytics() hands this same instance to a helper that reports
 * view and click events for it.
 */
package com.elvivik.socialcloud.sdk.model.core.product

import android.os.Parcel
import android.os.Parcelable
import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

data class AmityProduct(
    val productId: String,
    val productName: String,
    val productUrl: String,
    val status: AmityProductStatus,
    val price: Double,
    val currency: String,
    val thumbnailUrl: String? = null,
    val thumbnailMode: AmityProductThumbnailImageMode? = null,
    val createdBy: String,
    val updatedBy: String?,
    val isDeleted: Boolean,
    val createdAt: DateTime,
    val updatedAt: DateTime,
): ReactorObject, Parcelable {

    /**
     * Builds a new AmityProductAnalytics bound to this product on every call, so it holds no state
     * across calls.
     */
    fun analytics(): AmityProductAnalytics = AmityProductAnalytics(this)

    override fun updatedAt(): DateTime = updatedAt
    override fun uniqueId(): String = productId
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(productUrl)
        // The status is stored by its constant name, and createFromParcel restores it with
        // valueOf, which throws if the name matches no constant.
        dest.writeString(status.name)
        dest.writeDouble(price)
        dest.writeString(currency)
        dest.writeString(thumbnailUrl)
        // A 0/1 marker comes before the optional mode name so the reader knows whether a string
        // follows. For example, a null mode writes only 0, and the mode name is skipped.
        if (thumbnailMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(thumbnailMode.name)
        }
        dest.writeString(createdBy)
        dest.writeString(updatedBy)
        dest.writeInt(if (isDeleted) 1 else 0)
        // Both timestamps go in as Serializable objects, and the reader casts them back to
        // DateTime.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }
    
    companion object CREATOR : Parcelable.Creator<AmityProduct> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The !! on each required
         * string throws if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): AmityProduct = AmityProduct(
            productId = parcel.readString()!!,
            productName = parcel.readString()!!,
            productUrl = parcel.readString()!!,
            status = AmityProductStatus.valueOf(parcel.readString()!!),
            price = parcel.readDouble(),
            currency = parcel.readString()!!,
            thumbnailUrl = parcel.readString(),
            thumbnailMode = if (parcel.readInt() == 0) null else AmityProductThumbnailImageMode.valueOf(parcel.readString()!!),
            createdBy = parcel.readString()!!,
            updatedBy = parcel.readString(),
            isDeleted = parcel.readInt() != 0,
            createdAt = parcel.readSerializable() as DateTime,
            updatedAt = parcel.readSerializable() as DateTime,
        )

        override fun newArray(size: Int): Array<AmityProduct?> {
            return arrayOfNulls(size)
        }
    }
}
