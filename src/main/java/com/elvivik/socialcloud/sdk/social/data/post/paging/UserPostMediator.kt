package com.elvivik.socialcloud.sdk.social.data.post.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * The pages of a user's posts or of a user's feed (the key creator and request tell which). The
 * first page is sized by pageSize, later pages send only the server token. With untilAt, posts on
 * the far side of it (not after it for lastCreated, not before it otherwise) are dropped, and a page
 * that held one is the last. New posts on the user's own feed are added as they arrive.
 */
internal class UserPostMediator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
    private val untilAt: DateTime?,
    nonce: Int,
    keyCreator: DynamicQueryStreamKeyCreator,
    invalidateCache: Boolean,
    private val request: (limit: Int?, token: String?) -> io.reactivex.rxjava3.core.Single<EkoPostQueryDto>,
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    nonce, keyCreator, invalidateCache = invalidateCache
) {
    private val streamNonce = nonce

    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> = request(pageSize, null).toRx2()

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> = request(null, token).toRx2()

    override fun persistResponse(dto: EkoPostQueryDto): Completable = PostQueryPersister().persist(dto).toRx2()

    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): DynamicQueryStreamQueryToken {
        val kept = dto.posts.filter { isBeforeUntilAt(it.createdAt) }
        val next = if (kept.size < dto.posts.size) null else dto.paging.next
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator, next, dto.paging.previous, kept.map { it.postId })
    }

    override fun provideReactorPublisher(): Flowable<AmityPost> = PostReactorUseCase().execute(
        AmityPost.TargetType.USER, userId, isDeleted, dataTypes, includeMixedStructure,
        dynamicQueryStreamKeyCreator, streamNonce, null
    ).toRx2()

    override fun shouldInsertReactorId(reactorObject: AmityPost): Boolean = isBeforeUntilAt(reactorObject.createdAt)

    private fun isBeforeUntilAt(createdAt: DateTime?): Boolean = when {
        untilAt == null || createdAt == null -> true
        sortBy == "lastCreated" -> createdAt.isAfter(untilAt)
        else -> createdAt.isBefore(untilAt)
    }
}
