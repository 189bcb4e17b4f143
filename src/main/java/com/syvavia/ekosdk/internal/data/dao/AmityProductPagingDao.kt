/*
 * Pages product search results from the product table, keyed by productId. The keyword alone
 * builds the ProductSearchKeyCreator.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.core.data.product.ProductSearchKeyCreator
import com.syvavia.ekosdk.internal.entity.ProductEntity

@Dao
internal interface AmityProductPagingDao : QueryStreamPagingDao<ProductEntity> {

    /**
     * The nonce 119 is a literal here rather than a key creator constant, so it can be changed
     * only at this line. No sort column is passed.
     */
    fun getProductSearchPagingSource(keyword: String): PagingSource<Int, ProductEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "product",
            primaryKeyColumnName = "productId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = ProductSearchKeyCreator(keyword),
            nonce = 119,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
