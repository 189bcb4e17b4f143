package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject

/**
 * A product that posts and live rooms can tag, as stored in the `product` table.
 */
@Entity(tableName = "product")
data class ProductEntity(
    @PrimaryKey
    val productId: String,
    val productName: String,
    val productUrl: String,
    val status: String?,
    val price: Double?,
    val currency: String?,
    val thumbnailUrl: String?,
    val thumbnailMode: String?,
    val createdBy: String,
    val updatedBy: String?,
    val isDeleted: Boolean,
) : EkoObject() {

    override fun getId(): String = productId
}
