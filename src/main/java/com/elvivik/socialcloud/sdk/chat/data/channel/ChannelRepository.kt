/*
 * Wraps the remote and local channel data stores behind one repository that returns RxJava types.
 * Write operations such as create, join, update and search first call the remote store, which
 * returns a ChannelQueryDto. Some of them then fetch unread markers, persist the DTO through
 * ChannelQueryPersister and read the saved channel back from the local store, mapping it with
 * ChannelModelMapper. Read operations observe the local store. Paged lists combine a mediator with
 * a local paging source. Each call builds fresh data store and mapper instances, so the only
 * shared state is the mutable companion page size.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.chat.channel.create.AmityChannelCreator
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveEntity
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelMediator
import com.elvivik.socialcloud.sdk.chat.data.channel.singlepage.ChannelListMediator
import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerRepository
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelUpdateOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.SinglePagePagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Supplies the remote fetch, cache lookup, cache observation and mapping overrides required by
 * AmityObjectRepository for EkoChannelEntity and AmityChannel.
 */
internal class ChannelRepository : AmityObjectRepository<EkoChannelEntity, AmityChannel>() {

    /**
     * Markers are fetched before the DTO is persisted. fetchChannelMarker completes on its own
     * errors, so a marker failure still lets persistence run.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return ChannelRemoteDataStore()
            .getChannel(objectId)
            .flatMapCompletable { channelQueryDto ->
                fetchChannelMarker(channelQueryDto).andThen(persistChannels(channelQueryDto))
            }
    }

    override fun queryFromCache(objectId: String): EkoChannelEntity? {
        return ChannelLocalDataStore().getChannel(objectId)
    }

    override fun mapper(): ModelMapper<EkoChannelEntity, AmityChannel> {
        return ChannelModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<EkoChannelEntity> {
        return ChannelLocalDataStore().observeChannel(objectId)
    }

    /**
     * Reads the mutable companion value on every call, so a change to DEFAULT_PAGE_SIZE affects
     * only pagers created afterwards.
     */
    private fun getDefaultPageSize(): Int {
        return DEFAULT_PAGE_SIZE
    }

    fun getChannelPagingData(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        excludeArchived: Boolean = false,
        keyword: String? = null,
        sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY,
    ): Flowable<PagingData<AmityChannel>> {
        // The same eight query arguments go to both ChannelMediator and the local paging source,
        // so a new filter must be added to both or they describe different queries. The factory
        // lambda builds a new paging source each time it is invoked.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            mediator = ChannelMediator(
                types,
                filter,
                includingTags,
                excludingTags,
                isDeleted,
                excludeArchived,
                keyword,
                sortBy
            ),
            pagingSourceFactory = {
                ChannelLocalDataStore().getChannelPagingSource(types, filter, includingTags, excludingTags, isDeleted, excludeArchived, keyword, sortBy)
            },
            mapper = ChannelModelMapper()
        ).create().toRx3()
    }

    fun createChannel(
        creationType: AmityChannelCreator.CreationType,
        option: ChannelCreateOption,
    ): Single<AmityChannel> {
        // After creation, markers are fetched and the response persisted, and only the first
        // channel in the response is returned.
        return ChannelRemoteDataStore()
            .createChannel(
                creationType = creationType,
                displayName = option.displayName,
                avatarFileId = option.avatarFileId,
                metadata = option.metadata,
                tags = option.tags,
                userIds = option.userIds,
                isPublic = option.isPublic,
                postId = option.postId,
                videoStreamId = option.videoStreamId,
                roomId = option.roomId
            )
            .flatMap { channelQueryDto ->
                fetchChannelMarker(channelQueryDto).andThen(persistAndReturnChannel(channelQueryDto))
            }
    }

    /**
     * Forwards only displayName, avatarFileId, metadata, tags and userIds, so isPublic, postId,
     * videoStreamId and roomId in the option are ignored here.
     */
    fun createConversationChannel(
        option: ChannelCreateOption,
    ): Single<AmityChannel> {
        return ChannelRemoteDataStore()
            .createConversationChannel(
                displayName = option.displayName,
                avatarFileId = option.avatarFileId,
                metadata = option.metadata,
                tags = option.tags,
                userIds = option.userIds
            )
            .flatMap { channelQueryDto ->
                fetchChannelMarker(channelQueryDto).andThen(persistAndReturnChannel(channelQueryDto))
            }
    }

    /**
     * Errors from the remote call, the marker fetch or persistence are all replaced by the Single
     * from joinChannelErrorHandler. That handler is built as soon as joinChannel is called, not
     * when an error occurs.
     */
    fun joinChannel(channelId: String): Single<AmityChannel> {
        return ChannelRemoteDataStore()
            .joinChannel(channelId)
            .flatMap { channelQueryDto ->
                fetchChannelMarker(channelQueryDto).andThen(persistAndReturnChannel(channelQueryDto))
            }
            .onErrorResumeNext(joinChannelErrorHandler(channelId))
    }

    /**
     * Persists the returned DTO without fetching markers and returns no channel.
     */
    fun leaveChannel(channelId: String): Completable {
        return ChannelRemoteDataStore()
            .leaveChannel(channelId)
            .flatMapCompletable { persistChannels(it) }
    }

    /**
     * Skips the marker fetch and returns the channel as read back from the cache after saving.
     */
    fun updateChannel(channelId: String, option: ChannelUpdateOption): Single<AmityChannel> {
        return ChannelRemoteDataStore().updateChannel(
            channelId = channelId,
            displayName = option.displayName,
            avatarFileId = option.avatarFileId,
            metadata = option.metadata,
            tags = option.tags,
            notificationMode = option.notificationMode
        )
            .flatMap { persistAndReturnChannel(it) }
    }

    /**
     * Reads only the local store. The key creator and nonce are passed through unchanged, and each
     * emitted entity is mapped.
     */
    fun getLatestChannel(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        excludeArchived: Boolean = false,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityChannel> {
        return ChannelLocalDataStore().getLatestChannel(
            types,
            filter,
            includingTags,
            excludingTags,
            isDeleted,
            excludeArchived,
            dynamicQueryStreamKeyCreator,
            nonce
        )
            .map { ChannelModelMapper().map(it) }
    }

    /**
     * Remaps the whole list on every emission of the local store.
     */
    fun getAllJoinedChannels(): Flowable<List<AmityChannel>> {
        return ChannelLocalDataStore().getAllJoinedChannels()
            .map { channels -> channels.map { ChannelModelMapper().map(it) } }
    }

    /** Internal functions **/

    internal fun persistChannels(channelQueryDto: ChannelQueryDto): Completable {
        return ChannelQueryPersister().persist(channelQueryDto)
    }

    /**
     * Takes only the first cached emission. If the observed stream completes without emitting,
     * firstOrError turns that into an error.
     */
    internal fun getChannel(channelId: String): Single<AmityChannel> {
        return ChannelLocalDataStore()
            .observeChannel(channelId)
            .firstOrError()
            .map { ChannelModelMapper().map(it) }
    }

    /**
     * The inner return exits the function with the mapped channel, so the result is null only when
     * the cache has no entity.
     */
    internal fun getChannelNow(channelId: String): AmityChannel? {
        return ChannelLocalDataStore().getChannel(channelId)?.let {
            return ChannelModelMapper().map(it)
        }
    }

    /**
     * Builds a single-page pager from a mediator over the given ids and the local entity source
     * for the same ids.
     */
    internal fun getChannels(channelIds: List<String>): Flowable<List<AmityChannel>> {
        return SinglePagePagerCreator(ChannelListMediator(channelIds),
            ChannelLocalDataStore().getChannels(channelIds),
            ChannelModelMapper()).create()
    }

    /**
     * The first() call runs while this chain is assembled. An empty channelDtoList therefore
     * throws NoSuchElementException before anything is persisted, and inside a flatMap this
     * surfaces as the Single's error.
     */
    internal fun persistAndReturnChannel(channelQueryDto: ChannelQueryDto): Single<AmityChannel> {
        return persistChannels(channelQueryDto).andThen(
            getChannel(
                channelQueryDto.channelDtoList.first().channelId
            )
        )
    }

    internal fun updateMarkerHash(channelId: String, hash: Int) {
        ChannelLocalDataStore().updateMarkerHash(channelId, hash)
    }

    /**
     * Returns completed at once when unread counts are off. Otherwise only DTOs whose type passes
     * MarkerSyncEngine.isMarkerSyncSupport are used. A DTO with mid "m1" contributes "m1", while
     * one with an empty mid and channelId "c1" contributes "c1".
     */
    private fun fetchChannelMarker(channelQueryDto: ChannelQueryDto): Completable {
        return if (CoreClient.isUnreadCountEnable) {
            // marker lookups use the message id when present, otherwise the channel id
            val channelIds = channelQueryDto.channelDtoList.filter {
                MarkerSyncEngine.isMarkerSyncSupport(it.type)
            }.map {
                if (it.mid.isNullOrEmpty()) it.channelId else it.mid.orEmpty()
            }

            // The empty check avoids a marker request with no ids. onErrorComplete wraps both
            // branches, so marker failures never fail the caller.
            return (if (channelIds.isEmpty()) Completable.complete()
            else ChannelMarkerRepository().fetchChannelMarker(channelIds))
                .onErrorComplete()
        } else Completable.complete()
    }

    internal fun updateMessagePreview(channelId: String, messagePreviewId: String): Completable {
        return ChannelLocalDataStore().updateMessagePreview(channelId, messagePreviewId)
    }

    internal fun notifyChanges(channelId: String) {
        ChannelLocalDataStore().notifyChanges(channelId)
    }

    /**
     * Reads the cache only and returns null when no preview id is stored.
     */
    fun getMessagePreviewId(channelId: String): String? {
        return ChannelLocalDataStore().getMessagePreviewId(channelId)
    }

    internal fun notifyChannelsChanges(channelIds: List<String>) {
        ChannelLocalDataStore().notifyChannelsChanges(channelIds)
    }

    /**
     * Checks the cache only and makes no network call.
     */
    fun isChannelCacheExists(channelId: String): Boolean {
        return ChannelLocalDataStore().getChannel(channelId) != null
    }

    /**
     * Each pair carries a channel id with an Int. The remote response value is dropped and only
     * success or error is kept.
     */
    fun bulkMarkRead(channels: List<Pair<String, Int>>): Completable {
        return ChannelRemoteDataStore().bulkMarkRead(channels).ignoreElement()
    }

    /**
     * The local archive entry is written only after the remote archive succeeds, and it is saved
     * with a null archivedAt.
     */
    fun archiveChannel(channelId: String): Completable {
        return ChannelRemoteDataStore().archiveChannel(channelId)
            .andThen(ChannelLocalDataStore().saveArchiveEntry(channelId, null))
    }

    /**
     * The local entry is deleted only after the remote unarchive succeeds.
     */
    fun unarchiveChannel(channelId: String): Completable {
        return ChannelRemoteDataStore().unarchiveChannel(channelId)
            .andThen(ChannelLocalDataStore().deleteArchiveEntry(channelId))
    }

    /**
     * Comes straight from the remote store and is not cached.
     */
    fun getArchivedChannelIds(): Single<List<String>> {
        return ChannelRemoteDataStore().getArchivedChannelIds()
    }

    /**
     * First saves the remote archive entries locally, then streams the local archive table. A
     * remote or save failure errors the Flowable before any list is emitted.
     */
    fun getArchivedChannels(): Flowable<List<AmityChannel>> {
        return ChannelRemoteDataStore()
            .getArchivedChannelEntries()
            .flatMapCompletable { entries ->
                val archiveEntities = entries.mapNotNull { entry ->
                    val channelId = entry.channelId ?: return@mapNotNull null
                    // An archivedAt string that fails to parse becomes null instead of failing the
                    // sync.
                    val archivedAt = entry.archivedAt?.let {
                        try {
                            DateTime.parse(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    ChannelArchiveEntity(
                        channelId = channelId,
                        archivedAt = archivedAt
                    )
                }
                ChannelLocalDataStore().saveArchiveEntries(archiveEntities)
            }
            .andThen(
                ChannelLocalDataStore()
                    .listenAllArchiveEntities()
                    .switchMap { entities ->
                        val channelIds = entities.map { it.channelId }
                        // An empty archive emits an empty list without building a pager.
                        if (channelIds.isEmpty()) {
                            Flowable.just(emptyList())
                        } else {
                            // switchMap cancels the previous channel query whenever the archive
                            // set changes.
                            getChannels(channelIds)
                                .map { channels ->
                                    val orderMap = channelIds.withIndex().associate { it.value to it.index }
                                    // Sorts channels into archive-table order. For ids [b, a] and
                                    // loaded channels [a, b], the result is [b, a]. Channels
                                    // missing from the map go last with Int.MAX_VALUE.
                                    channels.sortedBy { orderMap[it.getChannelId()] ?: Int.MAX_VALUE }
                                }
                        }
                    }
            )
    }

    fun searchChannels(
        query: String? = null,
        exactMatch: Boolean? = null,
        isMemberOnly: Boolean? = null,
        types: List<String>? = null,
        tags: List<String>? = null,
        sortBy: String? = null,
        orderBy: String? = null,
        limit: Int? = null,
        token: String? = null
    ): Single<List<AmityChannel>> {
        // Search results are persisted and then read back one by one from the cache, in the
        // server's order. Ids still absent from the cache are dropped.
        return ChannelRemoteDataStore()
            .searchChannels(query, exactMatch, isMemberOnly, types, tags, sortBy, orderBy, limit, token)
            .flatMap { channelQueryDto ->
                persistChannels(channelQueryDto).andThen(
                    Single.fromCallable {
                        channelQueryDto.channelDtoList.mapNotNull { dto ->
                            val entity = ChannelLocalDataStore().getChannel(dto.channelId)
                            entity?.let { ChannelModelMapper().map(it) }
                        }
                    }
                )
            }
    }

    /**
     * Changes only the local cache and notifies listeners for the channel after the update
     * completes.
     */
    fun setIsMutedChannel(channelId: String, isMuted: Boolean): Completable {
        return ChannelLocalDataStore().updateIsMuted(channelId, isMuted)
            .andThen(Completable.fromAction { ChannelLocalDataStore().notifyChanges(channelId) })
    }

    companion object {
        /**
         * Mutable and read each time getDefaultPageSize runs.
         */
        internal var DEFAULT_PAGE_SIZE = 20
    }
}
