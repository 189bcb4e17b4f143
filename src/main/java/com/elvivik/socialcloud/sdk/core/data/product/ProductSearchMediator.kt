/*
 * Fetches keyword product search pages from the server and stores them, then records each page's
 * next and previous cursors with its product ids. The first page is requested by size and later
 * pages by cursor, and both go through one request builder.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import co.amity.rxbridge.toRx2

import com.syvavia.ekosdk.internal.api.dto.ProductQueryDto
import com.syvavia.ekosdk.internal.entity.ProductEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the products a keyword finds, in the server's order; the nonce is the one the product
 * search paging source reads the stream with.
 */
internal class ProductSearchMediator(
    private val keyword: String,
) : QueryStreamMediator<ProductEntity, ProductQueryDto>(
    119,
    ProductSearchKeyCreator(keyword)
) {

    override fun getFirstPageRequest(pageSize: Int): Single<ProductQueryDto> = getRequest(limit = pageSize)

    /**
     * Later pages send only the server's cursor, with no limit.
     */
    override fun getFetchByTokenRequest(token: String): Single<ProductQueryDto> = getRequest(token = token)

    /**
     * toRx2 bridges the persister's result to the RxJava 2 Completable this override returns.
     */
    override fun persistResponse(dto: ProductQueryDto): Completable = ProductQueryPersister().persist(dto).toRx2()

    /**
     * The ids keep the order the server listed the products in.
     */
    override fun convertResponseToQueryToken(dto: ProductQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.token.next,
            dto.token.previous,
            dto.products.map { it.productId }
        )
    }

    /**
     * Each caller sets exactly one of limit and token, and the keyword is sent every time.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<ProductQueryDto> {
        return ProductRemoteDataStore().searchProducts(keyword, limit, token).toRx2()
    }
}
