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
}
