package com.elvivik.socialcloud.sdk.social.data.community.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The page requests of a mediator over pages of communities (or their members): the first page
 * by size, later ones by the token of the one before, each stored through CommunityQueryPersister.
 */
internal class CommunityListPages(
    private val request: (QueryOptionsRequestParams) -> io.reactivex.rxjava3.core.Single<CommunityListQueryDto>,
) {

    fun first(pageSize: Int): Single<CommunityListQueryDto> = request(QueryOptionsRequestParams(limit = pageSize)).toRx2()

    fun byToken(token: String): Single<CommunityListQueryDto> = request(QueryOptionsRequestParams(token = token)).toRx2()

    fun persist(dto: CommunityListQueryDto): Completable = CommunityQueryPersister().persist(dto).toRx2()

    companion object {

        /**
         * The pages of a community query (empty keyword or category: none sent).
         */
        fun ofQuery(
            keyword: String,
            categoryId: String,
            filter: AmityCommunityFilter,
            sortBy: AmityCommunitySortOption,
            isDeleted: Boolean?,
            includeDiscoverablePrivateCommunity: Boolean,
            tags: List<String>?,
        ) = CommunityListPages {
            CommunityRemoteDataStore().queryCommunities(
                keyword.ifEmpty { null }, categoryId.ifEmpty { null }, filter.apiKey, sortBy.apiKey, isDeleted,
                includeDiscoverablePrivateCommunity, tags, it
            )
        }
    }
}
