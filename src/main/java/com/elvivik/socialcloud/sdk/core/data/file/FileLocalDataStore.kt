package com.elvivik.socialcloud.sdk.core.data.file

import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class FileLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A file already stored is
     * replaced.
     */
    fun saveFiles(files: List<EkoFileEntity>): Completable =
        Completable.fromAction { UserDatabase.get().fileDao().save(files) }

    fun getFile(fileId: String): EkoFileEntity? = UserDatabase.get().fileDao().getByIdNow(fileId)
}
