/*
 * Fetches pages of a community query from the server and stores them, and feeds communities that
 * appear later back into the stream. Page requests and persistence go through one
 * CommunityListPages built from the query. The live publisher comes from CommunityRepository with
 * the same key creator and nonce, and each page's token keeps its community ids in server order.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Flowable

/**
 * Pages a community query from the server into the local store; communities that match it and
 * come in later (created or joined meanwhile) join the stream. Tags go to the server only.
 */
internal class CommunityQueryMediator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean,
    private val tags: List<String>?,
) : DynamicQueryStreamMediator<CommunityEntity, CommunityListQueryDto, AmityCommunity>(
    CommunityQueryKeyCreator.NONCE,
    CommunityQueryKeyCreator(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity),
) {

    /**
     * Built once per mediator; tags are used only in these requests.
     */
    private val pages =
        CommunityListPages.ofQuery(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity, tags)

    /**
     * The base mediator takes communities from this publisher into the stream. It gets categoryId,
     * filter, isDeleted, the key creator and the nonce, and is bridged to RxJava 2.
     */
    override fun provideReactorPublisher(): Flowable<AmityCommunity> =
        CommunityRepository().getLatestCommunity(categoryId, filter, isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .toRx2()

    /**
     * The first page is asked for by size only.
     */
    override fun getFirstPageRequest(pageSize: Int) = pages.first(pageSize)

    /**
     * Later pages are asked for by token only.
     */
    override fun getFetchByTokenRequest(token: String) = pages.byToken(token)

    /**
     * Stored through CommunityQueryPersister.
     */
    override fun persistResponse(dto: CommunityListQueryDto) = pages.persist(dto)

    /**
     * A missing communities list gives no ids. The ids keep the server's order for the stream.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto) = DynamicQueryStreamQueryToken(
        dynamicQueryStreamKeyCreator, dto.paging?.next, dto.paging?.previous, dto.communities.orEmpty().map { it.communityId }
    )
}
