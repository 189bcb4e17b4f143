package com.elvivik.socialcloud.sdk.model.core.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetByIdsUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * A snapshot of online users that provides paginated access to the user list.
 * The user data is fetched when the snapshot is created and will not be refreshed automatically.
 */
class AmityOnlineUsersSnapshot {

    companion object {
        /**
         * Each page covers presences [page*20, page*20+20). Page 0 is indices 0..19, and page 2 of
         * 45 presences is 40..44.
         */
        private const val PAGE_SIZE = 20

        /**
         * Creates an AmityOnlineUsersSnapshot by fetching initial user presences and loading the first page.
         *
         * @return Single emitting the AmityOnlineUsersSnapshot with loaded first page
         */
        internal fun create(): Single<AmityOnlineUsersSnapshot> {
            // The snapshot is emitted only after presences are fetched and the first page is
            // loaded, so users already holds that page.
            val snapshot = AmityOnlineUsersSnapshot()
            return snapshot.getOnlineUsers()
                .toSingle { snapshot }
        }

        /**
         * Creates an AmityOnlineUsersSnapshot by fetching room presences and loading the first page.
         *
         * @param roomId The room ID
         * @return Single emitting the AmityOnlineUsersSnapshot with loaded first page
         */
        internal fun createByRoomId(roomId: String): Single<AmityOnlineUsersSnapshot> {
            val snapshot = AmityOnlineUsersSnapshot()
            return snapshot.getOnlineRoomUsers(roomId)
                .toSingle { snapshot }
        }
    }

    private var currentPage = 0
    private var userPresences: List<AmityUserPresence> = mutableListOf()
    private val mutableUsers: MutableList<AmityUser> = mutableListOf()

    /**
     * Exposes the backing list itself, so a held reference sees later pages appended by loadMore.
     */
    val users: List<AmityUser>
        get() = mutableUsers

    var fetchedAt: DateTime = DateTime.now()
        private set


    /**
     * Loads more users if there are more users available after the current page.
     * Updates [users].
     *
     * @return Completable that completes when the next page is loaded
     */
    fun loadMore(): Completable {
        if (!canLoadMore()) {
            return Completable.complete()
        }

        // The page index advances before loadPage, which reads it straight away to pick the slice.
        currentPage++
        return loadPage().doOnError { currentPage-- }
    }

    /**
     * Returns true if more users can be loaded.
     *
     * @return Boolean indicating whether more users can be loaded
     */
    fun canLoadMore(): Boolean {
        // Counts pages of presences, not resolved users. With no presences this is 20 < 0, so false.
        return (currentPage + 1) * PAGE_SIZE < userPresences.size
    }

    /**
     * Fetches online users from the repository.
     * Updates [userPresences], [fetchedAt], and loads the first page of users.
     *
     * @return Completable that completes when the first page is loaded
     */
    private fun getOnlineUsers(): Completable {
        val presenceRepository = PresenceRepository()
        return presenceRepository.getOnlineUsers()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { presences ->
                this.userPresences = presences
                this.fetchedAt = DateTime.now()
                loadPage()
            }
    }

    /**
     * Fetches online users of a room from the repository.
     * Updates [userPresences], [fetchedAt], and loads the first page of users.
     *
     * @param roomId The room ID to get online users from
     * @return Completable that completes when the first page is loaded
     */
    private fun getOnlineRoomUsers(roomId: String): Completable {
        val presenceRepository = PresenceRepository()
        return presenceRepository.getRoomUserPresences(roomId)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { presences ->
                userPresences = presences
                fetchedAt = DateTime.now()
                loadPage()
            }
    }


    /**
     * Loads the next page of users based on the current page index.
     * Fetches user data for the user presences in the current page.
     */
    private fun loadPage(): Completable {
        val pagedPresences = getPaginatedUserPresences()

        // Only the user lookup waits for subscription; the page slice above was taken when
        // loadPage was called.
        return Completable.fromAction {
            // Duplicate user IDs within a page are requested once.
            val userIds = pagedPresences.map { it.userId }.toSet()
            val fetchedUsers = getUsersByIds(userIds)
            mutableUsers.addAll(fetchedUsers)
        }
    }

    /**
     * Gets the paginated user presences for the current page.
     *
     * @return List of AmityUserPresence for the current page
     */
    private fun getPaginatedUserPresences(): List<AmityUserPresence> {
        if (userPresences.isEmpty()) {
            return emptyList()
        }

        val totalPresences = userPresences.size
        // Capped at size - 1 so subList never starts past the end.
        val startIndex = (currentPage * PAGE_SIZE).coerceAtMost(totalPresences - 1)
        val endIndex = (startIndex + PAGE_SIZE).coerceAtMost(totalPresences)

        return userPresences.subList(startIndex, endIndex)
    }

    /**
     * Fetches user data for the given user IDs.
     *
     * @param userIds Set of user IDs to fetch
     * @return List of AmityUser objects
     */
    private fun getUsersByIds(userIds: Set<String>): List<AmityUser> {
        if (userIds.isEmpty()) {
            return emptyList()
        }

        val userGetByIdsUseCase = UserGetByIdsUseCase()
        // Blocks the thread running the Completable. A failed lookup is thrown as an error,
        // and only the first emission is used.
        return userGetByIdsUseCase.execute(userIds)
            .subscribeOn(Schedulers.io())
            .blockingFirst(emptyList())
    }
}
