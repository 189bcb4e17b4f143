package com.syvavia.ekosdk.internal.usecase.product

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.data.product.ProductRepository
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import io.reactivex.rxjava3.core.Flowable

internal class ProductSearchUseCase {

    /**
     * The pages of the products the server finds for the keyword.
     */
    fun execute(keyword: String): Flowable<PagingData<AmityProduct>> {
        return ProductRepository().getProductSearchPagingData(keyword)
    }
}
