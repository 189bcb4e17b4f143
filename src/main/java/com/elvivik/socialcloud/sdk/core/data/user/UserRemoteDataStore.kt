/*
 * Sends user requests to the remote user API and returns the raw response DTOs. Each method first
 * gets the UserApi from AmityHttpClient as a Single, then flatMaps into the matching endpoint. The
 * request therefore starts only after the client resolves, and an error from either step reaches
 * the subscriber. The class keeps no state, so calls are independent and can happen in any order.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.dto.core.user.UserFlagByMeDto
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagUserRequest
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest
import io.reactivex.rxjava3.core.Single

internal class UserRemoteDataStore {

    fun updateUser(userId: String, option: UserUpdateOption): Single<EkoUserListDto> {
        // Arguments are passed by position, so their order must match the UserUpdateRequest
        // constructor; a swapped pair of same-typed fields would still compile.
        val request = UserUpdateRequest(
            userId,
            option.displayName,
            option.roles,
            option.metadata,
            option.avatarFileId,
            option.avatarCustomUrl,
            option.description
        )
        return AmityHttpClient.get(UserApi::class).flatMap { it.updateUser(request) }
    }

    fun getUsers(
        keyword: String?,
        matchType: String?,
        sortBy: String?,
        searchBy: List<String>? = null,
        limit: Int?,
        token: String?
    ): Single<EkoUserListDto> {
        // A null keyword is sent as an empty string, so the query parameter always has a value.
        val resolvedKeyword = keyword ?: ""
        return AmityHttpClient.get(UserApi::class).flatMap {
            it.queryUsers(
                resolvedKeyword,
                matchType,
                sortBy,
                searchBy?.takeIf { list -> list.isNotEmpty() },
                limit,
                token
            )
        }
    }

    fun getUser(userId: String): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class).flatMap { it.getUser(userId) }
    }

    fun getUserByIds(userIds: List<String>): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class).flatMap { it.getUserByIds(userIds) }
    }

    fun flagUser(userId: String): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class).flatMap { it.flagUser(userId) }
    }

    /**
     * This overload sends a FlagUserRequest body with the flag; the one above sends only the user
     * id.
     */
    fun flagUser(userId: String, request: FlagUserRequest): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class).flatMap { it.flagUser(userId, request) }
    }

    /**
     * With the default null reportType, the call is the same as passing no report type.
     */
    fun unflagUser(userId: String, reportType: String? = null): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class).flatMap { it.unflagUser(userId, reportType) }
    }

    fun getFlagsByMe(userId: String): Single<UserFlagByMeDto> {
        return AmityHttpClient.get(UserApi::class).flatMap { it.getFlagsByMe(userId) }
    }
}
