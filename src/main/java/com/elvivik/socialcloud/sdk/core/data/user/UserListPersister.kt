package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a page of users listed by another query (such as the viewers of a post), the same way
 * a user query is stored.
 */
internal class UserListPersister : QueryPersister<EkoUserListDto>() {

    override fun persist(dto: EkoUserListDto): Completable = UserQueryPersister().persist(dto)
}
