/*
 * Searches products by keyword as paged results and fetches one product by id as a Flowable. Each
 * call uses a new use case.
 */
package com.elvivik.socialcloud.sdk.api.core.product

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.syvavia.ekosdk.internal.usecase.product.ProductLiveObjectUseCase
import com.syvavia.ekosdk.internal.usecase.product.ProductSearchUseCase

import io.reactivex.rxjava3.core.Flowable

class AmityProductRepository {

    fun searchProduct(keyword: String): Flowable<PagingData<AmityProduct>> {
        return ProductSearchUseCase().execute(keyword)
    }

    fun getProduct(productId: String): Flowable<AmityProduct> {
        return ProductLiveObjectUseCase().execute(productId)
    }
}
