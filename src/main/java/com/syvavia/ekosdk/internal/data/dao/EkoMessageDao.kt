/*
 * Stores and queries chat messages, and keeps a separate message-tag table in step whenever
 * messages are inserted or updated. Single and batch writes first go through the inherited
 * EkoObjectDao write, then pass the same message or list to EkoTagDao.update together with
 * messageTagDao and EkoMessageTag.factory. Most other members are thin wrappers over abstract
 * queries. They turn a sort option, tag sets and a type list into the flags and arrays those
 * queries take, and an empty type list always selects the variant with no type parameter. The tag
 * DAO is taken from UserDatabase.get() when an instance is built, so the database must be
 * reachable by then.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

private const val PARENT = "SELECT * from message where subChannelId = :subChannelId" +
    " and case when :isFilterByParentId = 1 then (case when :parentId is null then parentId is null else parentId = :parentId end) else 1 end"
private const val DELETED = " and isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end)"
private const val OBSERVE = PARENT +
    " and case when :isFilterByTags = 1 then messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else 1 end" +
    " and messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags))" + DELETED
private const val ORDER = " order by case when :isSortedAsc = 1 then createdAt end asc, case when :isSortedAsc = 0 then createdAt end desc"
private const val LATEST = PARENT +
    " and case when :isIncludingTags = 1 then messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else 1 end" +
    " and case when :isExcludingTags = 1 then messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else 1 end" + DELETED

// The newest matching message that the stream (hash, nonce) does not list yet.
private const val NOT_LISTED = " and messageId not in (SELECT amity_paging_id.id from amity_paging_id" +
    " where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce)) order by createdAt desc LIMIT 1"

@Dao
internal abstract class EkoMessageDao : EkoObjectDao<EkoMessageEntity>(),
    AmityPagingDao<EkoMessageEntity> {

    /**
     * The inherited insert writes the message row first, and EkoTagDao.update refreshes its tags
     * afterwards, building tag rows with EkoMessageTag.factory.
     */
    override fun insert(message: EkoMessageEntity) {
        super.insert(message)
        EkoTagDao.update(message, messageTagDao, EkoMessageTag.factory)
    }

    /**
     * Batch form: the whole list is inserted before a single EkoTagDao.update call refreshes the
     * tags of every message in it.
     */
    override fun insert(messages: List<@JvmWildcard EkoMessageEntity>) {
        super.insert(messages)
        EkoTagDao.update(messages, messageTagDao, EkoMessageTag.factory)
    }

    /**
     * Updates go through the same tag refresh as inserts, so tag rows are refreshed on both write
     * paths.
     */
    override fun update(message: EkoMessageEntity) {
        super.update(message)
        EkoTagDao.update(message, messageTagDao, EkoMessageTag.factory)
    }

    /**
     * Returns the stream from getByIdImpl unchanged; it is keyed by message id, whereas getByIdNow
     * takes a uniqueId.
     */
    fun getById(messageId: String): Flowable<EkoMessageEntity> {
        return getByIdImpl(messageId)
    }

    @Query("SELECT * from message where messageId = :messageId LIMIT 1")
    abstract fun getByIdImpl(messageId: String): Flowable<EkoMessageEntity>

    /**
     * Implements EkoObjectDao's synchronous lookup, keyed by uniqueId; getUniqueIdByMessageId
     * gives the uniqueId for a message id.
     */
    override fun getByIdNow(uniqueId: String): EkoMessageEntity? {
        return getByIdNowImpl(uniqueId)
    }

    @Query("SELECT * from message where uniqueId = :uniqueId LIMIT 1")
    abstract fun getByIdNowImpl(uniqueId: String): EkoMessageEntity?

    fun getUniqueIdByMessageId(messageId: String): String? {
        return getUniqueIdByMessageIdImpl(messageId)
    }

    @Query("SELECT uniqueId from message where messageId = :messageId LIMIT 1")
    abstract fun getUniqueIdByMessageIdImpl(messageId: String): String?

    fun getByMessageIdNow(messageId: String): EkoMessageEntity? {
        return getByMessageIdNowImpl(messageId)
    }

    @Query("SELECT * from message where messageId = :messageId LIMIT 1")
    abstract fun getByMessageIdNowImpl(messageId: String): EkoMessageEntity?

    @Query("SELECT * from message where messageId IN (:messageIds)")
    abstract fun getByMessageIdsNow(messageIds: List<String>): List<EkoMessageEntity>

    @Query("UPDATE message set isDeleted = 1 where channelId = :channelId")
    abstract fun deleteAllFromChannel(channelId: String)

    @Query("DELETE from message")
    abstract override fun deleteAll()

    /**
     * Elements are nullable, so callers must handle nulls; the ids go to getByIdsNowImpl as
     * uniqueIds.
     */
    override fun getByIdsNow(ids: List<String>): List<EkoMessageEntity?> {
        return getByIdsNowImpl(ids)
    }

    @Query("SELECT * from message where uniqueId IN (:uniqueIds)")
    abstract fun getByIdsNowImpl(uniqueIds: List<String>): List<EkoMessageEntity?>

    /**
     * Dispatches to one of two abstract queries. An empty type list calls observeMessagesImpl,
     * which has no type parameter; otherwise observeMessagesWithTypeImpl gets the list.
     * isFilterByTags is true only when includingTags is non-empty, while excludingTags is always
     * passed as an array, even when empty. Sorting is ascending only for FIRST_CREATED, and every
     * other option maps to false. Example: type [], includingTags {"a"}, empty excludingTags and
     * FIRST_CREATED give observeMessagesImpl(..., true, ["a"], [], isDeleted, true).
     */
    fun observeMessages(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: List<String?>,
        sortOption: AmityMessageQuerySortOption
    ): Flowable<List<EkoMessageEntity>> {
        return if (type.isEmpty()) {
            observeMessagesImpl(
                subChannelId, isFilterByParentId, parentId,
                !includingTags.isEmpty(), includingTags.toTypedArray(),
                excludingTags.toTypedArray(), isDeleted,
                sortOption == AmityMessageQuerySortOption.FIRST_CREATED
            )
        } else {
            observeMessagesWithTypeImpl(
                subChannelId, isFilterByParentId, parentId,
                !includingTags.isEmpty(), includingTags.toTypedArray(),
                excludingTags.toTypedArray(), isDeleted, type,
                sortOption == AmityMessageQuerySortOption.FIRST_CREATED
            )
        }
    }

    @Query(OBSERVE + ORDER)
    abstract fun observeMessagesImpl(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isFilterByTags: Boolean,
        includingTags: Array<String?>,
        excludingTags: Array<String?>,
        isDeleted: Boolean?,
        isSortedAsc: Boolean
    ): Flowable<List<EkoMessageEntity>>

    @Query(OBSERVE + " and type in (:type)" + ORDER)
    abstract fun observeMessagesWithTypeImpl(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isFilterByTags: Boolean,
        includingTags: Array<String?>,
        excludingTags: Array<String?>,
        isDeleted: Boolean?,
        type: List<String?>,
        isSortedAsc: Boolean?
    ): Flowable<List<EkoMessageEntity>>

    /**
     * Supplies the rows that retainLatestFromChannel deletes; offset is passed through from that
     * caller unchanged.
     */
    @Query("SELECT * from message where channelId = :channelId order by createdAt desc LIMIT -1 OFFSET :offset")
    abstract fun getOldMessages(
        channelId: String,
        offset: Int
    ): List<EkoMessageEntity>

    @Query("SELECT IFNULL(MAX(channelSegment), 0) from message where subChannelId = :subChannelId")
    abstract fun getHighestSegment(subChannelId: String): Int

    @Query("SELECT * from message where subChannelId = :subChannelId" + DELETED + " order by createdAt desc LIMIT 1")
    abstract fun getLatestMessageImpl(
        subChannelId: String,
        isDeleted: Boolean?
    ): Flowable<EkoMessageEntity>

    /**
     * Channel-only form: passes null as isDeleted to the two-argument getLatestMessageImpl.
     */
    fun getLatestMessage(channelId: String): Flowable<EkoMessageEntity> {
        return getLatestMessageImpl(channelId, null)
    }

    fun getLatestMessage(channelId: String, isDeleted: Boolean?): Flowable<EkoMessageEntity> {
        return getLatestMessageImpl(channelId, isDeleted)
    }

    /**
     * Unlike observeMessages, each tag array gets its own flag, true only when that array is
     * non-empty. Example: includingTags [] and excludingTags ["x"] give false, [], true, ["x"]. An
     * empty type list selects the getLatestMessageImpl overload without a type; otherwise
     * getLatestMessageWithTypeImpl is used. hash, nonce and now are forwarded unchanged.
     */
    fun getLatestMessage(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        includingTags: Array<String>,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String?>,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoMessageEntity> {
        return if (type.isEmpty()) {
            getLatestMessageImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags, isDeleted, hash,
                nonce, now
            )
        } else {
            getLatestMessageWithTypeImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags, isDeleted, type,
                hash, nonce, now
            )
        }
    }

    @Query(LATEST + " and type in (:type) and updatedAt > :now" + NOT_LISTED)
    abstract fun getLatestMessageWithTypeImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String?>,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoMessageEntity>

    @Query(LATEST + " and updatedAt > :now" + NOT_LISTED)
    abstract fun getLatestMessageImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoMessageEntity>

    /**
     * Uses the same dispatch and tag flags as the filtered getLatestMessage, but without the now
     * argument. An empty type list goes to getLatestUnsyncMessageImpl; otherwise
     * getLatestUnsyncMessageWithTypeImpl is used.
     */
    fun getLatestUnsyncMessage(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        includingTags: Array<String>,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String?>,
        hash: Int,
        nonce: Int
    ): Flowable<EkoMessageEntity> {
        return if (type.isEmpty()) {
            getLatestUnsyncMessageImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags, isDeleted, hash,
                nonce
            )
        } else {
            getLatestUnsyncMessageWithTypeImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags, isDeleted, type,
                hash, nonce
            )
        }
    }

    @Query(LATEST + " and type in (:type) and syncState != 'synced'" + NOT_LISTED)
    abstract fun getLatestUnsyncMessageWithTypeImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String?>,
        hash: Int,
        nonce: Int
    ): Flowable<EkoMessageEntity>

    @Query(LATEST + " and syncState != 'synced'" + NOT_LISTED)
    abstract fun getLatestUnsyncMessageImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int
    ): Flowable<EkoMessageEntity>

    @Query("UPDATE message set syncState = 'failed' where syncState = 'syncing'")
    abstract fun cleanUpSyncingStateOnStartup()

    @Query("UPDATE message set syncState = 'failed' where syncState = 'uploading'")
    abstract fun cleanUpUploadingStateOnStartup()

    @Query("DELETE from message where syncState = 'failed'")
    abstract fun cleanUpFailedMessages()

    /**
     * Returns a Completable, so the state change happens only once it is subscribed.
     */
    @Query("UPDATE message set syncState = :state where uniqueId = :messageId")
    abstract fun updateSyncState(
        messageId: String,
        state: String
    ): Completable

    /**
     * Reads the rows from getOldMessages and hands them to the inherited delete in one call, as
     * two separate steps; tag rows are not touched here, unlike in insert and update.
     */
    open fun retainLatestFromChannel(
        channelId: String,
        offset: Int
    ) {
        delete(getOldMessages(channelId, offset))
    }

    @Query("DELETE from message where messageId = :messageId")
    abstract fun hardDeleteMessage(messageId: String): Completable

    @Query("DELETE from message where channelId = :channelId")
    abstract fun hardDeleteAllFromChannel(channelId: String)

    /**
     * Open so a subclass can change it; the base version only forwards to
     * softDeleteFromChannelByUserIdImpl.
     */
    open fun softDeleteFromChannelByUserId(channelId: String, userId: String) {
        softDeleteFromChannelByUserIdImpl(channelId, userId)
    }

    @Query("UPDATE message set isDeleted = 1 where channelId = :channelId and userId = :userId")
    abstract fun softDeleteFromChannelByUserIdImpl(channelId: String, userId: String)

    /**
     * Open wrapper; the base version passes the user id on to updateUserImpl.
     */
    open fun updateUser(userId: String) {
        updateUserImpl(userId)
    }

    @Query("UPDATE message set userId = userId where userId = :userId")
    abstract fun updateUserImpl(userId: String)

    /**
     * Returns the list from getCacheBeforeMessageIdImpl unchanged, as getCacheAfterMessageId does
     * below for its own query.
     */
    fun getCacheBeforeMessageId(messageId: String): List<EkoMessageEntity> {
        return getCacheBeforeMessageIdImpl(messageId)
    }

    @Query(
        "SELECT * from message where subChannelId = (SELECT subChannelId from message where messageId = :messageId)" +
            " and channelSegment < (SELECT channelSegment from message where messageId = :messageId) order by channelSegment desc"
    )
    abstract fun getCacheBeforeMessageIdImpl(messageId: String): List<EkoMessageEntity>

    fun getCacheAfterMessageId(messageId: String): List<EkoMessageEntity> {
        return getCacheAfterMessageIdImpl(messageId)
    }

    @Query(
        "SELECT * from message where subChannelId = (SELECT subChannelId from message where messageId = :messageId)" +
            " and channelSegment > (SELECT channelSegment from message where messageId = :messageId) order by channelSegment asc"
    )
    abstract fun getCacheAfterMessageIdImpl(messageId: String): List<EkoMessageEntity>

    @Query("UPDATE message set messageMarkerHash = :hash where messageId = :messageId")
    abstract fun updateMarkerHash(messageId: String, hash: Int)

    // Message tags are kept in their own table and refreshed on every write.
    private val messageTagDao: EkoMessageTagDao = UserDatabase.get().messageTagDao()
}
