/*
 * Fetches a product from the server and persists the response, reads and observes it from the
 * local cache, and maps entities to the public model; keyword search pages come from a pager that
 * combines a ProductSearchMediator with the local paging source.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.amity.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.syvavia.ekosdk.internal.entity.ProductEntity
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class ProductRepository : AmityObjectRepository<ProductEntity, AmityProduct>() {

    fun getProductSearchPagingData(keyword: String): Flowable<PagingData<AmityProduct>> {
        // Pages hold 20 items without placeholders, and the paging source factory creates a new
        // local source on each call.
        return QueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = 20, enablePlaceholders = false),
            mediator = ProductSearchMediator(keyword),
            pagingSourceFactory = { ProductLocalDataStore().getProductSearchPagingSource(keyword) },
            mapper = ProductModelMapper()
        ).create().toRx3()
    }

    override fun fetchAndSave(objectId: String): Completable {
        return ProductRemoteDataStore().getProduct(objectId)
            .flatMapCompletable { dto -> ProductQueryPersister().persist(dto) }
            .onErrorResumeNext {
                // When the server reports the product missing, the cached row is deleted and the
                // original error is still emitted, so callers see the failure either way.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    return@onErrorResumeNext ProductLocalDataStore().hardDelete(objectId)
                        .andThen(Completable.error(it))
                }
                return@onErrorResumeNext Completable.error(it)
            }
    }

    override fun queryFromCache(objectId: String): ProductEntity? {
        return ProductLocalDataStore().getProduct(objectId)
    }

    override fun mapper(): ModelMapper<ProductEntity, AmityProduct> {
        return ProductModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<ProductEntity> {
        return ProductLocalDataStore().observeProduct(objectId)
    }

    fun getProducts(productIds: List<String>): List<AmityProduct> {
        // Reads only the cache, with no network call; ids missing locally are simply absent from
        // the result.
        return ProductLocalDataStore().getProducts(productIds).map {
            mapper().map(it)
        }
    }
}
