/*
 * Joins remote user calls, local user storage and mapping to AmityUser. Writes and fetches go to
 * UserRemoteDataStore first, are saved through UserQueryPersister, and are then read back from
 * UserLocalDataStore. Callers therefore see users as stored locally, not the raw response. The
 * AmityObjectRepository overrides give the base class cache lookup, cache observation, a
 * fetch-and-save step and the mapper. Flag and unflag also tell the message, channel membership,
 * community membership and follow stores that the user changed.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.follow.FollowLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagByMeMapper
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserMediator
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import com.elvivik.socialcloud.sdk.model.core.user.report.AmityUserFlagByMe
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagUserRequest
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class UserRepository : AmityObjectRepository<UserEntity, AmityUser>() {

    fun getUserPagingData(
        keyword: String?,
        matchType: AmityUserSearchMatchType?,
        sortBy: AmityUserSortOption,
        searchBy: List<AmitySearchUserBy>? = null,
    )
            : Flowable<PagingData<AmityUser>> {
        // Pages hold 20 items, from getDefaultPageSize, and placeholders are on, so the list can
        // show slots for items that are not loaded yet.
        val pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true)
        // The mediator gets the raw matchType.value string, while the local paging source gets the
        // enum. The lambda builds a new local source each time the pager asks for one.
        return DynamicQueryStreamPagerCreator(
            pagingConfig,
            null,
            UserMediator(keyword, matchType?.value, sortBy, searchBy),
            { UserLocalDataStore().getUserPagingSource(keyword, matchType, sortBy, searchBy) },
            UserModelMapper()
        ).create().toRx3()
    }

    fun getUser(userId: String): AmityUser? {
        // Returns null when the user is not in local storage; nothing is fetched from remote.
        return UserLocalDataStore().getUser(userId)?.let { UserModelMapper().map(it) }
    }

    fun getUserNow(userId: String): AmityUser? {
        return UserLocalDataStore().getUserNow(userId)?.let { UserModelMapper().map(it) }
    }

    fun getUserByIds(userIds: List<String>): Flowable<List<AmityUser>> {
        // The response is saved before its ids are emitted, so the local query after it finds the
        // rows. The ids come from the response, not from userIds, so ids the server leaves out are
        // not queried.
        return UserRemoteDataStore().getUserByIds(userIds)
            .flatMap { dto ->
                val persister = UserQueryPersister()
                persister.persist(dto).toSingleDefault(dto.users.orEmpty().map { it.userId })
            }
            .flatMapPublisher { users ->
                UserLocalDataStore().getUserByIds(users)
                    .map { entities ->
                        entities.map {  UserModelMapper().map(it) }
                    }
            }
    }

    fun getUserByIdsNow(userIds: List<String>): List<AmityUser> {
        // An empty id list returns at once, without a local query.
        if (userIds.isEmpty()) return emptyList()
        return UserLocalDataStore().getUserByIdsNow(userIds).map { UserModelMapper().map(it) }
    }

    fun updateUser(userId: String, option: UserUpdateOption): Single<AmityUser> {
        // After the response is saved, the user is read back from local storage. If the row is
        // missing, Single.never() is returned, so the subscriber gets neither a value nor an
        // error.
        return UserRemoteDataStore().updateUser(userId, option).flatMap { dto ->
            val persister = UserQueryPersister()
            persister.persist(dto)
                .andThen(Single.just(userId))
        }.flatMap { id ->
            val user = getUser(id)

            if (user != null) {
                Single.just(user)
            } else {
                Single.never()
            }
        }
    }

    fun hasInLocal(userId: String): Boolean {
        return UserLocalDataStore().getUser(userId) != null
    }

    override fun queryFromCache(objectId: String): UserEntity? {
        return UserLocalDataStore().getUser(objectId)
    }

    override fun observeFromCache(objectId: String): Flowable<UserEntity> {
        return UserLocalDataStore().observeUser(objectId)
    }

    /**
     * The response is saved by UserQueryPersister and then given to MyUserQueryPersister. The DTO
     * itself is dropped, and completion only signals that both steps ran.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return UserRemoteDataStore().getUser(objectId)
            .flatMap { dto -> UserQueryPersister().persist(dto).andThen(Single.just(dto)) }
            .doOnSuccess(MyUserQueryPersister()::persist)
            .ignoreElement()
    }

    override fun mapper(): ModelMapper<UserEntity, AmityUser> {
        return UserModelMapper()
    }

    fun flagUser(userId: String, request: FlagUserRequest? = null): Completable {
        // A non-null request selects the overload that sends a body; otherwise only the user id is
        // sent.
        val remote = if (request != null) {
            UserRemoteDataStore().flagUser(userId, request)
        } else {
            UserRemoteDataStore().flagUser(userId)
        }
        // The notification runs only after the response is saved, so stores that reload on it read
        // the updated user.
        return remote
            .flatMapCompletable { dto ->
                UserQueryPersister().persist(dto)
                    .andThen(notifyUserUpdate(userId))
            }
    }

    fun unflagUser(userId: String, reportType: String? = null): Completable {
        return UserRemoteDataStore().unflagUser(userId, reportType)
            .flatMapCompletable { dto ->
                UserQueryPersister().persist(dto)
                    .andThen(notifyUserUpdate(userId))
            }
    }

    fun getFlagsByMe(userId: String): Single<AmityUserFlagByMe> {
        // The result is mapped straight from the response and is not saved locally.
        return UserRemoteDataStore().getFlagsByMe(userId)
            .map { dto -> UserFlagByMeMapper().map(dto) }
    }

    /**
     * Fetches users by ids from remote and returns the dto.
     */
    fun getUserDtoByIds(userIds: List<String>): Single<EkoUserListDto> {
        // Unlike getUserByIds, nothing is saved and nothing is read from local storage.
        return UserRemoteDataStore().getUserByIds(userIds)
    }

    internal fun notifyUserUpdate(userId: String): Completable {
        // fromAction waits until subscription and runs the four stores in this order. If one
        // throws, the later stores are skipped and the Completable fails.
        return Completable.fromAction {
            MessageLocalDataStore().notifyUserUpdate(userId)
            ChannelMembershipLocalDataStore().notifyUserUpdate(userId)
            CommunityMembershipLocalDataStore().notifyUserUpdate(userId)
            FollowLocalDataStore().notifyUserUpdate(userId)
        }
    }

    /**
     * The same fixed size applies to every user paging query built here.
     */
    private fun getDefaultPageSize(): Int {
        return 20
    }
}
