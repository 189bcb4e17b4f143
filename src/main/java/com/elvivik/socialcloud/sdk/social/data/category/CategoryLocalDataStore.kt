package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class CategoryLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A category already stored
     * is replaced.
     */
    fun saveCategories(categories: List<CommunityCategoryEntity>): Completable =
        Completable.fromAction { UserDatabase.get().categoryDao().save(categories) }

    /**
     * The stored categories of these ids; ids not stored are left out.
     */
    fun getCategories(categoryIds: List<String>): List<CommunityCategoryEntity> =
        if (categoryIds.isEmpty()) emptyList() else UserDatabase.get().categoryDao().getByIdsNow(categoryIds)
}
