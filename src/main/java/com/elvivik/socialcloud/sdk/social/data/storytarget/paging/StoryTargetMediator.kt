/*
 * Pages the global story-target feed by fetching pages remotely, persisting them and turning each
 * response into a query token that lists the keys of the targets to show. For SMART it runs two
 * phases: it pages UNSEEN targets first, then injects the SMART key as a next token that restarts
 * on a first page of SEEN targets. The hasLoadedUnSeen flag marks the phase, and both token
 * conversion and request building read it.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.dto.social.story.StoryTargetDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import org.amity.types.ObjectId
import org.joda.time.DateTime

class StoryTargetMediator(
    private val option: AmityGlobalStoryTargetsQueryOption,
) : DynamicQueryStreamMediator<StoryTargetEntity, StoryQueryDto, AmityStoryTarget>(
    131,
    StoryTargetKeyCreator(option)
) {

    /**
     * False during the UNSEEN phase of SMART; only getRequest sets it, on meeting the SMART token,
     * and nothing resets it, so an instance runs the two phases once.
     */
    private var hasLoadedUnSeen: Boolean = false

    override fun provideReactorPublisher(): Flowable<AmityStoryTarget> {
        val repository = StoryTargetRepository()
        return repository.getLatestStoryTargets(option, dynamicQueryStreamKeyCreator, nonce)
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<StoryQueryDto> {
        return getRequest(pageSize, null)
    }

    override fun getFetchByTokenRequest(token: String): Single<StoryQueryDto> {
        return getRequest(null, token)
    }

    override fun persistResponse(dto: StoryQueryDto): Completable {
        return StoryQueryPersister().persist(dto)
            .toRx2()
    }

    /**
     * Example for SMART: an UNSEEN page whose paging.next is null, with the flag still false,
     * yields next = SMART.apiKey, so the following fetch reaches getRequest with that token; once
     * in the SEEN phase, a null next stays null and paging ends.
     */
    override fun convertResponseToQueryToken(dto: StoryQueryDto): DynamicQueryStreamQueryToken {
        val nextToken = if (option == AmityGlobalStoryTargetsQueryOption.SMART) {
            // no next token after load unseen, return smart
            if (dto.paging?.next == null && !hasLoadedUnSeen) AmityGlobalStoryTargetsQueryOption.SMART.apiKey
            else dto.paging?.next
        } else dto.paging?.next
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            nextToken,
            dto.paging?.previous,
            getPrimaryKeys(dto.paging?.previous, dto.storyTargets)
        )
    }

    private fun getPrimaryKeys(
        previousToken: String?,
        storyTargets: List<StoryTargetDto>?
    ): List<String> {
        // The set drops keys that appear both in the cache and in the response, and keeps
        // insertion order, so cached keys come first.
        val primaryKeys = mutableSetOf<String>()
        // Cached keys are merged only on a first page (no previous token) of a non-SEEN query
        // before the SEEN phase, with the first target's lastStoryExpiresAt as the cutoff, or now
        // when the page is empty.
        if (previousToken == null && !hasLoadedUnSeen && option != AmityGlobalStoryTargetsQueryOption.SEEN) {
            primaryKeys.addAll(
                StoryTargetLocalDataStore().findCacheKeys(
                    option, storyTargets?.firstOrNull()?.lastStoryExpiresAt ?: DateTime.now()
                )
            )
        }
        primaryKeys.addAll(
            storyTargets?.map {
                // A missing type becomes "unknown" and a missing public id a fresh ObjectId, so
                // such a target gets a key matching no earlier one.
                AmityStoryTarget.generateUniqueId(
                    it.targetType ?: "unknown",
                    it.targetPublicId ?: ObjectId.get().toHexString()
                )
            } ?: emptyList()
        )
        return primaryKeys.toList()
    }

    private fun getRequest(limit: Int?, token: String?): Single<StoryQueryDto> {
        // SMART option after unseen load should queries first page seen
        if (token == AmityGlobalStoryTargetsQueryOption.SMART.apiKey) {
            // The flag is set before the call so the option switch below picks SEEN rather than
            // UNSEEN; the SMART token itself is never sent.
            hasLoadedUnSeen = true
            return getFirstPageRequest(StoryTargetRepository().defaultPageSize)
        }
        return StoryTargetRemoteDataStore().getGlobalFeed(
            when (option) {
                AmityGlobalStoryTargetsQueryOption.SEEN -> AmityGlobalStoryTargetsQueryOption.SEEN.apiKey
                AmityGlobalStoryTargetsQueryOption.UNSEEN -> AmityGlobalStoryTargetsQueryOption.UNSEEN.apiKey
                AmityGlobalStoryTargetsQueryOption.ALL -> AmityGlobalStoryTargetsQueryOption.ALL.apiKey
                else -> if (hasLoadedUnSeen) AmityGlobalStoryTargetsQueryOption.SEEN.apiKey else AmityGlobalStoryTargetsQueryOption.UNSEEN.apiKey
            },
            limit,
            token
        ).toRx2()
    }

    override fun forceRefresh(): Boolean {
        return true
    }
}
