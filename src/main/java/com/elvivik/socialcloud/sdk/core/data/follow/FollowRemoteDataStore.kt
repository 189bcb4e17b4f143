package com.elvivik.socialcloud.sdk.core.data.follow

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import io.reactivex.rxjava3.core.Single

internal class FollowRemoteDataStore {

    /**
     * The users the active user blocked.
     */
    fun getBlockedUsers(limit: Int?, token: String?): Single<EkoFollowQueryDto> =
        AmityHttpClient.get(FollowApi::class).flatMap { it.queryBlockedUsers(limit, token) }

    /**
     * The users who blocked the active user.
     */
    fun getBlockingUsers(limit: Int?, token: String?): Single<EkoFollowQueryDto> =
        AmityHttpClient.get(FollowApi::class).flatMap { it.queryBlockingUsers(limit, token) }
}
