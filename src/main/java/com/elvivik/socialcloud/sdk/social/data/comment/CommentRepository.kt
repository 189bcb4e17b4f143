package com.elvivik.socialcloud.sdk.social.data.comment

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.amity.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.ApproveTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.CreateTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.DeleteTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.syvavia.ekosdk.internal.repository.comment.CommentMediator
import com.syvavia.ekosdk.internal.repository.comment.CommentReviewQueueMediator
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * Comment repository over the remote and local comment stores. Every write persists the server
 * response first and then reads the comment back from the local database, so callers always get
 * the stored version.
 */
class CommentRepository : EkoObjectRepository() {
    private val defaultPageSize: Int
        get() = 15

    /**
     * Reads only the local store. Returns null when the comment is not cached; no request is made.
     */
    fun getComment(commentId: String): AmityComment? {
        val commentEntity = CommentLocalDataStore().getComment(commentId)
        return commentEntity?.let { CommentModelMapper().map(it) }
    }

    /**
     * Retrieves a list of Amity comments based on the provided comment IDs.
     *
     * @param commentIds The list of comment IDs to retrieve.
     * @return A Flowable containing the list of Amity comments.
     */
    fun getCommentByIds(commentIds: List<String>): Flowable<List<AmityComment>> {
        // The ids come from the response, so only comments the server returned are read back. The
        // result then comes from the local query, sorted newest first, not from the response body.
        return CommentRemoteDataStore()
            .getCommentByIds(commentIds)
            .flatMap { response ->
                CommentQueryPersister().persist(response)
                    .andThen(Single.just(response.comments.map { it.commentId }))
            }
            .flatMapPublisher { ids ->
                UserDatabase.get().commentDao()
                    .getAllByIds(ids, null, AmityCommentSortOption.LAST_CREATED)
                    .map { entities -> entities.map { CommentModelMapper().map(it) } }
            }
    }

    fun getLatestComments(referenceType: String, referenceId: String): List<AmityComment> {
        return CommentLocalDataStore().getLatestComments(referenceType, referenceId)
    }

    fun getLatestReplies(referenceType: String, referenceId: String, parentId: String): List<AmityComment> {
        return CommentLocalDataStore().getLatestReplies(referenceType, referenceId, parentId)
    }

    fun observeComment(commentId: String): Flowable<AmityComment> {
        return CommentLocalDataStore()
            .observeComment(commentId)
            .map { CommentModelMapper().map(it) }
    }

    /**
     * Creates a new comment with the provided parameters.
     *
     * @param referenceType The type of reference for the comment.
     * @param referenceId The ID of the reference for the comment.
     * @param parentId The parent ID of the comment.
     * @param commentId The ID of the comment. Will be auto-generated if null or blank.
     * @param data Resource data to be added as comment's content
     * @param dataTypes Comment data types to be added to the comment. e.g. "text", "images".
     * @param attachments Comment attachments.
     * @param metadata Comment metadata.
     * @param mentionees Users that are mentioned in this comment.
     * @param links Comment links.
     * @param isOptimistic True if the comment creation should be optimistic, false otherwise.
     * @return A Single emitting the created Amity comment.
     */
    fun createComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        dataTypes: List<String>,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        links: List<AmityLink>? = null,
        isOptimistic: Boolean = true,
    ): Single<AmityComment> {
        // Optimistic mode builds a local placeholder first so the comment can show before the
        // server answers. Otherwise tempComment stays null and the caller's commentId is sent as
        // given.
        val tempComment = if (isOptimistic) createTempComment(
            referenceType,
            referenceId,
            parentId,
            commentId,
            data,
            dataTypes,
            attachments,
            metadata,
            mentionees
        ) else null
        // Deferred so the request is built only on subscription, after the placeholder row is
        // written. The placeholder id is sent so the server comment and the local row share one
        // id.
        val remoteSingle = Single.defer {
            CommentRemoteDataStore().createComment(
                referenceType,
                referenceId,
                parentId,
                tempComment?.commentId ?: commentId,
                data,
                attachments,
                metadata,
                mentionees,
                links
            )
        }
        val dataSingle = if (tempComment != null) {
            // The flag row is written together with the comment row by insertOrUpdate.
            val tempFlag = createTempFlag(tempComment.commentId)
            Single.fromCallable {
                insertOrUpdate(tempComment, tempFlag, AmityComment.State.SYNCING.stateName)
                tempComment
            }
                .flatMap { remoteSingle }
                .onErrorResumeNext { t ->
                    updateSyncState(tempComment, AmityComment.State.FAILED.stateName)
                    Single.error(t)
                }
                .flatMap { response ->
                    updateSyncState(tempComment, AmityComment.State.SYNCED.stateName)
                    // Expects at least one comment in the response. An empty list throws inside
                    // flatMap and reaches the caller as an error.
                    CommentQueryPersister().persist(response)
                    .andThen(Single.just(response.comments[0].commentId))
                }
        } else {
            remoteSingle.flatMap { response ->
                CommentQueryPersister().persist(response)
                .andThen(Single.just(response.comments[0].commentId))
            }
        }
        // Post counters are kept here because the server response does not update the cached post.
        // A PENDING comment is tracked as pending instead of counted. An approved one raises the
        // count and queues a CreateTask.
        return dataSingle
            .flatMap { id ->
                val comment = getComment(id)
                if (comment != null) {
                    val reference = comment.getReference()
                    if (reference != null) {
                        val store = PostLocalDataStore()
                        if (reference is AmityComment.Reference.POST) {
                            if (comment.getApprovalStatus() == AmityCommentApprovalStatus.PENDING) {
                                PostCommentCountEngine.addPendingAuthoredComment(reference.getPostId(), id)
                            } else {
                                store.incrementCommentCount(reference.getPostId())
                                PostCommentCountEngine.queueCommentChangeTask(CreateTask(reference.getPostId(), id, comment.getCreatedAt()))
                            }
                            // Runs for both pending and counted comments so observers of the post
                            // refresh either way.
                            store.notifyPost(reference.getPostId())
                        } else if (reference is AmityComment.Reference.CONTENT) {
                            // CONTENT references always increment; approval status is not checked
                            // here.
                            store.incrementCommentCount(reference.getContentId())
                            store.notifyPost(reference.getContentId())
                        }
                    }
                }
                // Replies refresh their parent so its reply list and child count update.
                comment?.getParentId()?.let { CommentLocalDataStore().notifyParentComment(it) }
                // If the comment cannot be read back from the local store, the returned Single
                // never emits or terminates.
                comment?.let { Single.just(it) } ?: Single.never()
            }
    }

    /**
     * Edits an existing comment with the provided parameters.
     *
     * @param commentId The ID of the comment to edit.
     * @param data Resource data to be added as comment's content
     * @param attachments Comment attachments.
     * @param metadata Comment metadata.
     * @param mentionees Users that are mentioned in this comment.
     * @param links Comment links.
     * @return A Single emitting the edited Amity comment.
     */
    fun editComment(
        commentId: String,
        data: JsonObject?,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        links: List<AmityLink>? = null
    ): Single<AmityComment> {
        // Editing does not change counts unless the edited comment turned PENDING.
        val singleResponse =
            CommentRemoteDataStore().updateComment(commentId, data, attachments, metadata, mentionees, links)
        // Whether the comment was stored as pending before the edit overwrites it.
        var wasPending = false
        return singleResponse
            .flatMap { response ->
                wasPending = CommentLocalDataStore().getComment(commentId)?.approvalStatus == AmityCommentApprovalStatus.PENDING.apiKey
                CommentQueryPersister().persist(response)
                    .andThen(Single.just(response.comments[0].commentId))
            }
            .flatMap { id ->
                val comment = getComment(id)
                if (comment != null) {
                    val reference = comment.getReference()
                    if (reference != null && reference is AmityComment.Reference.POST) {
                        val store = PostLocalDataStore()
                        // A comment moved to PENDING leaves the visible total. It is queued as a
                        // DeleteTask, tracked as pending, and the local count drops by one. One
                        // already pending was never in the total.
                        if (comment.getApprovalStatus() == AmityCommentApprovalStatus.PENDING && !wasPending) {
                            // reduce total count when status is changed to pending
                            PostCommentCountEngine.queueCommentChangeTask(DeleteTask(reference.getPostId(), id))
                            PostCommentCountEngine.addPendingAuthoredComment(reference.getPostId(), id)
                            store.decrementCommentCount(reference.getPostId())
                        }
                        // Notified for every post comment edit, not only status changes.
                        store.notifyPost(reference.getPostId())
                    }
                }
                // An unreadable comment yields a Single that never emits, as in createComment.
                comment?.getParentId()?.let { CommentLocalDataStore().notifyParentComment(it) }
                comment?.let { Single.just(it) } ?: Single.never()
            }
    }

    /**
     * Retrieves a paging data flowable for comments with the provided parameters.
     *
     * @param referenceId The ID of the reference for which comments are retrieved.
     * @param referenceType The type of reference for which comments are retrieved.
     * @param sortOption The sort option for the retrieved comments.
     * @param dataTypeFilter The data type filter for the retrieved comments.
     * @return A Flowable emitting paging data of Amity comments.
     */
    fun getCommentPagingData(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        dataTypeFilter: AmityCommentDataTypeFilter?,
        pageSize: Int,
    ): Flowable<PagingData<AmityComment>> = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false,
            ),
            mediator = CommentMediator(
                referenceId,
                referenceType,
                isFilterByParentId,
                parentId,
                isDeleted,
                sortOption,
                dataTypeFilter
            ),
            pagingSourceFactory = {
                CommentLocalDataStore()
                    .getCommentPagingSource(
                        referenceId,
                        referenceType,
                        isFilterByParentId,
                        parentId,
                        isDeleted,
                        sortOption,
                        dataTypeFilter
                    )
            },
            mapper = CommentModelMapper(),
        )
        .create()
        .toRx3()

    /**
     * The mediator fetches with the date range and time zone, but the local paging source filters
     * only by community and post. Rows fetched for other ranges can therefore appear.
     */
    fun getCommentReviewQueuePagingData(
        communityId: String,
        postId: String?,
        startDate: String?,
        endDate: String?,
        timeZone: String?,
        pageSize: Int,
    ): Flowable<PagingData<AmityComment>> = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false,
            ),
            mediator = CommentReviewQueueMediator(
                communityId,
                postId,
                startDate,
                endDate,
                timeZone
            ),
            pagingSourceFactory = {
                CommentLocalDataStore()
                    .getCommentReviewQueuePagingSource(
                            communityId = communityId,
                            postId = postId
                    )
            },
            mapper = CommentModelMapper(),
        )
        .create()
        .toRx3()

    /**
     * Retrieves the latest comment for the provided reference ID and type.
     *
     * @param referenceId The ID of the reference for which the latest comment is retrieved.
     * @param referenceType The type of reference for which the latest comment is retrieved.
     * @param isFilterByParentId Flag indicating whether to filter comments by parent ID.
     * @return A Single emitting the latest Amity comment.
     */
    fun getLatestComment(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean
    ): Single<AmityComment> {
        // One item, newest first, deleted excluded, gives the single latest comment.
        val options = CommentQueryRequest.CommentQueryRequestOptions(
            limit = 1,
            type = "pagination"
        )
        val request = CommentQueryRequest(
            referenceId = referenceId,
            referenceType = referenceType,
            isFilterByParentId = isFilterByParentId,
            isDeleted = false,
            sortBy = AmityCommentSortOption.LAST_CREATED.apiKey,
            options = options
        )
        // An empty result makes comments[0] throw, so the Single errors rather than emitting.
        return CommentRemoteDataStore()
            .queryComments(request)
            .flatMap { response ->
                CommentQueryPersister().persist(response)
                    .andThen(Single.just(response.comments[0].commentId))
            }
            .flatMap { id ->
                CommentLocalDataStore().getComment(id)
                    ?.let { Single.just(CommentModelMapper().map(it)) }
                    ?: Single.never()
            }
    }

    /**
     * Observes comments after the provided offset comment ID.
     *
     * @param referenceType The type of reference for which comments are observed.
     * @param referenceId The ID of the reference for which comments are observed.
     * @param parentId The parent ID of the comments.
     * @param isDeleted Flag indicating whether to include deleted comments.
     * @param sortOption The sort option for the observed comments.
     * @param offsetCommentId The ID of the comment offset.
     * @return A Flowable emitting the observed list of Amity comments.
     */
    fun observeCommentAfter(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        offsetCommentId: String?
    ): Flowable<List<AmityComment>> {
        return UserDatabase.get().commentDao()
            .observeCommentAfter(
                referenceType,
                referenceId,
                parentId,
                isFilterByParentId,
                isDeleted,
                sortOption,
                offsetCommentId
            )
            .map { entities -> entities.map { CommentModelMapper().map(it) } }
    }

    /**
     * Load comment list by given criteria using remote token
     * @param referenceId
     * @param referenceType
     * @param parentId
     * @param isFilterByParentId
     * @param isDeleted
     * @param token
     * @return [Single] an observable to be notified with result of loading operation
     */
    fun loadComments(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        token: String
    ): Single<CommentLoadResult> {
        // The page comes from token alone. No sortBy or limit is set, so server defaults apply.
        val options = CommentQueryRequest.CommentQueryRequestOptions()
        options.type = "pagination"
        options.token = token

        return CommentRemoteDataStore()
            .queryComments(
                CommentQueryRequest(
                    referenceId = referenceId,
                    referenceType = referenceType,
                    isFilterByParentId = isFilterByParentId,
                    parentCommentId = parentId,
                    isDeleted = isDeleted,
                    options = options
                )
            )
            .flatMap { response ->
                CommentQueryPersister().persist(response)
                    .andThen(Single.just(response))
            }
            .map { response ->
                CommentLoadResult(response.token.next, response.comments.map { it.commentId })
            }
    }

    /**
     * Loads the first page of comments with the provided parameters.
     *
     * @param referenceId The ID of the reference for which comments are retrieved.
     * @param referenceType The type of reference for which comments are retrieved.
     * @param parentId The parent ID of the comments.
     * @param isDeleted Flag indicating whether to include deleted comments.
     * @param limit The maximum number of comments to retrieve.
     * @return A Single emitting the result of loading the first page of comments.
     */
    fun loadFirstPageComments(
        referenceType: String,
        referenceId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        limit: Int
    ): Single<CommentLoadResult> {
        // skip = 0 with the given limit fetches from the top. For example, a limit of 15 returns
        // the first 15 comments in sortOption order.
        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            skip = 0
            this.limit = limit
            type = "pagination"
        }

        return CommentRemoteDataStore()
            .queryComments(
                CommentQueryRequest(
                    referenceId = referenceId,
                    referenceType = referenceType,
                    isFilterByParentId = isFilterByParentId,
                    parentCommentId = parentId,
                    isDeleted = isDeleted,
                    sortBy = sortOption.apiKey,
                    options = options
                )
            )
            .flatMap { response ->
                CommentQueryPersister().persist(response)
                    .andThen(Single.just(response))
            }
            .map { response ->
                CommentLoadResult(response.token.next, response.comments.map { it.commentId })
            }
    }

    /**
     * Marks comments as deleted after the provided comment ID.
     *
     * @param commentId The ID of the comment to mark as deleted after other comments.
     */
    fun markDeletedAfterCommentId(commentId: String) {
        CommentLocalDataStore().markDeletedAfterCommentId(commentId)
    }

    /**
     * Marks comments as deleted before the provided comment ID.
     *
     * @param commentId The ID of the comment to mark as deleted before other comments.
     */
    fun markDeletedBeforeCommentId(commentId: String) {
        CommentLocalDataStore().markDeletedBeforeCommentId(commentId)
    }

    /**
     * Deletes a comment.
     *
     * @param commentId The ID of the comment to delete.
     * @param hardDelete Flag indicating whether to permanently delete the comment (true) or soft delete it (false).
     * @return A Completable indicating the completion of the delete operation.
     */
    fun deleteComment(commentId: String, hardDelete: Boolean): Completable {
        // The local lookup gates the call. The remote delete is sent only after the local store
        // emits the comment, so the handler can read its reference and status.
        return CommentLocalDataStore().observeComment(commentId)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                CommentRemoteDataStore().deleteComment(commentId, hardDelete)
                    .flatMapCompletable(DeleteCommentResultHandler(commentId, hardDelete))
            }
    }

    fun getCommentCollection(
        ids: List<String>,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption
    ): Flowable<List<AmityComment>> {
        return UserDatabase
            .get()
            .commentDao()
            .getAllByIds(ids, isDeleted, sortOption)
            .map { entities -> entities.map { CommentModelMapper().map(it) } }
    }

    /**
     * The persisted response updates the cached comment's flag state.
     */
    fun flagComment(commentId: String, reason: FlagContentRequest): Completable {
        return CommentRemoteDataStore()
            .flagComment(commentId, reason)
            .flatMapCompletable { response -> CommentQueryPersister().persist(response) }
    }

    fun unflagComment(commentId: String): Completable {
        return CommentRemoteDataStore()
            .unflagComment(commentId)
            .flatMapCompletable { response -> CommentQueryPersister().persist(response) }
    }

    /**
     * Approved post comments are queued as ApproveTask only after persisting, so the count engine
     * sees the stored approval. For these, referenceId is the post id.
     */
    fun approveComment(commentId: String): Completable {
        return CommentRemoteDataStore()
            .approveComment(commentId)
            .flatMapCompletable { response ->
                CommentQueryPersister().persist(response)
                .doOnComplete {
                    // Only "post" references are queued; other reference types are persisted
                    // without count changes.
                    response.comments
                        .filter { it.referenceType == "post" }
                        .forEach { comment ->
                            PostCommentCountEngine.queueCommentChangeTask(ApproveTask(comment.referenceId, comment.commentId))
                        }
                }
            }
    }

    fun declineComment(commentId: String, reason: String?): Completable {
        return CommentRemoteDataStore()
            .declineComment(commentId, reason)
            .flatMapCompletable { response -> CommentQueryPersister().persist(response) }
    }

    fun isFlaggedByMe(commentId: String): Single<JsonObject> {
        return CommentRemoteDataStore().isFlaggedByMe(commentId)
    }

    /**
     * Reads the local store only; the key creator and nonce are passed through to scope the query.
     */
    fun getLatestComment(referenceId: String, referenceType: String, parentId: String?, isDeleted: Boolean?, dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator, nonce: Int): Flowable<AmityComment> {
        return CommentLocalDataStore().getLatestComment(referenceId, referenceType, parentId, isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .map { CommentModelMapper().map(it) }
    }

    /**
     * Builds the placeholder row. Its state goes CREATED here, then SYNCING on insert, then SYNCED
     * or FAILED.
     */
    private fun createTempComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        dataTypes: List<String>,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
    ): CommentEntity {
        // A null or blank id gets a fresh ObjectId hex string, so every placeholder has a unique
        // id.
        val commentIdTemp = if (commentId.isNullOrBlank()) ObjectId.get().toHexString() else commentId
        val currentDate = DateTime()
        return CommentEntity(
            commentId = commentIdTemp,
            referenceType = referenceType,
            referenceId = referenceId,
            userId = AmityCoreClient.getUserId(),
            parentId = parentId,
            dataTypes = dataTypes,
            data = data,
            attachments = attachments,
            metadata = metadata,
            syncState = AmityComment.State.CREATED.stateName,
            mentionees = getMentioneesDto(mentionees) ?: emptyList()
        ).apply {
            // updatedAt equals createdAt, marking the placeholder as never edited.
            this.createdAt = currentDate
            this.updatedAt = currentDate
        }
    }

    private fun getMentioneesDto(mentionees: List<AmityMentioneeTarget>?): List<EkoMentioneesDto>? {
        // Null mentionees give null; createTempComment maps that to an empty list.
        return mentionees?.map { EkoMentioneesDto(it.getType(), it.getUserIds()) }
    }

    private fun createTempFlag(commentId: String): EkoCommentFlagEntity {
        return EkoCommentFlagEntity(commentId)
    }

    /**
     * Insert then update, so the row is first stored as CREATED and immediately rewritten with
     * syncState.
     */
    private fun insertOrUpdate(
        comment: CommentEntity,
        commentFlag: EkoCommentFlagEntity,
        syncState: String
    ) {
        val userDb = UserDatabase.get()
        userDb.commentDao().insert(comment)
        userDb.commentFlagDao().insert(commentFlag)
        updateSyncState(comment, syncState)
    }

    private fun updateSyncState(comment: CommentEntity, syncState: String) {
        val userDb = UserDatabase.get()
        comment.apply {
            // Mutates the passed entity, so the caller's tempComment also carries the new state
            // for later updates.
            this.syncState = syncState
        }
        userDb.commentDao().update(comment)
    }
}
