/*
 * Stores product rows keyed by productId, with a live stream, id lookups and deletes; the
 * overrides map EkoObjectDao's lookups onto the annotated queries.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.ProductEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class ProductDao : EkoObjectDao<ProductEntity>(){

    /**
     * LIMIT 1 makes the list hold at most one product, and it stays empty while no row has the id.
     */
    @Query("SELECT * FROM product WHERE productId = :productId LIMIT 1")
    abstract fun observeProductImpl(productId: String): Flowable<List<ProductEntity>>

    @Query("SELECT * FROM product WHERE productId = :id LIMIT 1")
    abstract fun getByIdNowImpl(id: String): ProductEntity?

    @Query("SELECT * FROM product WHERE productId in (:productIds) ")
    abstract fun getByIdsNowImpl(productIds: List<String>): List<ProductEntity?>

    /**
     * The row is removed only when the returned Completable is subscribed.
     */
    @Query("DELETE FROM product WHERE productId = :id")
    abstract fun deleteById(id: String): Completable

    @Query("DELETE FROM product")
    abstract override fun deleteAll()

    fun observeProduct(productId: String): Flowable<List<ProductEntity>> {
        return observeProductImpl(productId)
    }

    override fun getByIdNow(id: String): ProductEntity? {
        return getByIdNowImpl(id)
    }

    /**
     * The list holds only the ids that were found, in no guaranteed order.
     */
    override fun getByIdsNow(ids: List<String>): List<ProductEntity?> {
        return getByIdsNowImpl(ids)
    }
}
