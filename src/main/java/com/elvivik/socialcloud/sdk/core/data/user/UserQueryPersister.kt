/*
 * Saves one page of users from the server as a single deferred chain; RenewTokenHandler and
 * UserListPersister hand their DTOs here.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a page of users: their files, the users, then their flag rows (which refer to the users).
 */
internal class UserQueryPersister : QueryPersister<EkoUserListDto>() {

    override fun persist(dto: EkoUserListDto): Completable {
        // Null users or files count as empty lists, so a page with no users still runs the chain
        // and completes.
        val users = dto.users.orEmpty()
        // andThen runs each save only after the previous one completes, and a failure stops the
        // rest.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files.orEmpty()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(users)))
    }
}
