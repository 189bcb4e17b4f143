/*
 * Pages a keyword search of one channel's members from the server into the local store and streams
 * the stored results. First-page and token requests both go through getRequest to the remote data
 * store. Each response is saved by ChannelMembershipQueryPersister and turned into a query token
 * that holds the next and previous page tokens and the returned user ids. provideReactorPublisher
 * streams members from ChannelMembershipRepository. The constructor hands every filter, including
 * keyword and searchBy, to ChannelMemberSearchKeyCreator.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class ChannelMemberSearchMediator(
    private val channelId: String,
    private val keyword: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles,
    private val isDeleted: Boolean?,

    private val searchBy: List<AmitySearchUserBy>? = null
) : DynamicQueryStreamMediator<ChannelMembershipEntity, ChannelMembershipQueryDto, AmityChannelMember>(
    field = 119,
    keyCreator = ChannelMemberSearchKeyCreator(
        channelId, keyword, roles, memberships, isMuted, isDeleted, searchBy
    )
) {

    override fun provideReactorPublisher(): Flowable<AmityChannelMember> {
        val repository = ChannelMembershipRepository()
        // The repository gets null as its muted filter here, even though the key creator still
        // carries isMuted.
        return repository.getLatestChannel(
            channelId,
            roles,
            memberships,
            null,
            dynamicQueryStreamKeyCreator,
            getNonce()
        ).toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<ChannelMembershipQueryDto> {
        // The first page sends only a limit; a token request sends only the page token and leaves
        // the limit null.
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<ChannelMembershipQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: ChannelMembershipQueryDto): Completable {
        return ChannelMembershipQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: ChannelMembershipQueryDto): DynamicQueryStreamQueryToken {
        // A missing page token stays null, and a missing member list becomes an empty id list.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.channelMembershipDtoList?.map { channelMember -> channelMember.userId }
                ?: listOf()
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<ChannelMembershipQueryDto> {
        // Roles are sent as the plain list from roles.get() and search fields as their api keys; a
        // null searchBy stays null rather than becoming an empty list.
        return ChannelMembershipRemoteDataStore().queryChannelMembers(
            channelId = channelId,
            keyword = keyword,
            roles = roles.get(),
            memberships = generateMembershipParams(memberships, isMuted),
            searchBy = searchBy?.map { it.apiKey },
            isDeleted = isDeleted,
            queryOptions = QueryOptionsRequestParams(
                limit = limit,
                page = token
            )
        ).toRx2()
    }

    private fun generateMembershipParams(
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?
    ): List<String> {
        // Any non-null isMuted, true or false, appends the MUTED api key. For example, [MEMBER]
        // with isMuted false gives [member key, muted key], and with isMuted null gives just
        // [member key].
        return memberships.map { it.apiKey } +
                (isMuted?.let { listOf(AmityChannelMembership.MUTED.apiKey) }
                    ?: listOf<String>())
    }

    override fun forceRefresh(): Boolean {
        // Fixed at true for every search, whatever its filters.
        return true
    }
}
