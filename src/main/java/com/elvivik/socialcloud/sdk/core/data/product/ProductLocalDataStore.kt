/*
 * Wraps the product DAOs of the user database: a keyword paging source, lookup and observation by
 * id, saving, deletion, and a batch lookup that keeps the caller's id order. getProducts blocks
 * its caller until a query on the IO scheduler completes.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import androidx.paging.PagingSource

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.ProductEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ProductLocalDataStore {

    fun getProductSearchPagingSource(keyword: String): PagingSource<Int, ProductEntity> {
        return UserDatabase.get().productPagingDao().getProductSearchPagingSource(keyword)
    }

    fun getProduct(productId: String): ProductEntity? {
        return UserDatabase.get().productDao().getByIdNow(productId)
    }

    fun observeProduct(productId: String): Flowable<ProductEntity> {
        return UserDatabase.get().productDao()
            .observeProduct(productId)
            .map { products ->
                if (products.isEmpty()) {
                    // An empty query result becomes an ITEM_NOT_FOUND error, which ends the
                    // Flowable instead of letting it emit nothing.
                    throw AmityException.create(
                        "item not found",
                        null,
                        AmityError.ITEM_NOT_FOUND
                    )
                }
                products.first()
            }
    }

    fun saveProducts(products: List<ProductEntity>): Completable {
        // fromAction defers the write until subscription.
        return Completable.fromAction {
            UserDatabase.get().productDao().save(products)
        }
    }

    fun hardDelete(productId: String): Completable {
        return UserDatabase.get().productDao().deleteById(productId)
    }

    fun getProducts(productIds: List<String>): List<ProductEntity> {
        var result: List<ProductEntity> = emptyList()
        Completable.fromCallable {
            // Null rows are dropped; if nothing remains, the empty default list is returned.
            val queryResult = UserDatabase.get().productDao().getByIdsNow(productIds).filterNotNull()
            if (queryResult.isNotEmpty()) {
                // keep the order of the requested ids
                val idToIndex = productIds.withIndex().associate { it.value to it.index }
                // Example: ids [b, a] with rows [a, b] give the index map {b=0, a=1} and the
                // result [b, a]; for a duplicated id the map keeps its last index.
                result = queryResult.sortedBy { idToIndex[it.productId] }
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return result
    }
}
