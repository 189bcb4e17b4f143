/*
 * Stores one product query response locally by saving its users, then its files, then its
 * products, mapping each to entities first.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ProductQueryDto

import io.reactivex.rxjava3.core.Completable

internal class ProductQueryPersister : QueryPersister<ProductQueryDto>() {
    override fun persist(dto: ProductQueryDto): Completable {
        // andThen starts each save only after the previous one completes, so a failing save skips
        // the later ones and fails the whole Completable.
        return UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users))
            .andThen(FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files)))
            .andThen(ProductLocalDataStore().saveProducts(ProductEntityMapper().map(dto.products)))
    }
}
