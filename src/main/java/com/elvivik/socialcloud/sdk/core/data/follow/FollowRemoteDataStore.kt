package com.elvivik.socialcloud.sdk.core.data.follow

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto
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

    /**
     * The follow relations that the user is part of, either way.
     */
    fun getUserFollowInfo(userId: String): Single<EkoFollowListDto> =
        AmityHttpClient.get(FollowApi::class).flatMap { it.getUserFollowInfo(userId) }

    fun follow(userId: String): Single<EkoFollowListDto> =
        AmityHttpClient.get(FollowApi::class).flatMap { it.requestFollow(userId) }

    fun unfollow(userId: String): Single<EkoFollowListDto> =
        AmityHttpClient.get(FollowApi::class).flatMap { it.unfollow(userId) }
}
