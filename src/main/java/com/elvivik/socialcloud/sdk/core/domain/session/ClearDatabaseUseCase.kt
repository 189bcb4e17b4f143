package com.elvivik.socialcloud.sdk.core.domain.session

import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

class ClearDatabaseUseCase {
    /**
     * Empties every table of the user database (the session's cached data).
     */
    fun execute(): Completable {
        return Completable.fromAction { UserDatabase.get().clearAllTables() }
    }
}
