/*
 * Pages through video streams filtered by the given statuses, on top of the paging flow in
 * DynamicQueryStreamMediator. The first page is requested with the page size as limit, and later
 * pages by the server token. Each response is persisted through StreamListQueryPersister and
 * turned into a query token holding the next and previous tokens and the stream ids. Live changes
 * come from StreamReactorUseCase for the same statuses. The base class and each token get a
 * StreamKeyCreator built from the same status list, so a page's token lines up with the mediator
 * that made it.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamQueryDto
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.domain.stream.StreamReactorUseCase
import com.syvavia.ekosdk.internal.keycreator.StreamKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The statuses list is the one input shared by the cache key, the remote filter and the reactor,
 * so changing it changes all three together.
 */
class StreamMediator(val statuses: List<String>) :
    DynamicQueryStreamMediator<EkoStreamEntity, EkoStreamQueryDto, AmityStream>(
        120,
        StreamKeyCreator(statuses)
    ) {

    override fun forceRefresh(): Boolean {
        return true
    }

    override fun provideReactorPublisher(): Flowable<AmityStream> {
        return StreamReactorUseCase().execute(statuses).toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoStreamQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoStreamQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoStreamQueryDto): Completable {
        return StreamListQueryPersister().persist(dto).toRx2()
    }

    /**
     * A null streamId becomes an empty string, so each returned stream still yields one id in
     * order; a null streams list yields no ids.
     */
    override fun convertResponseToQueryToken(dto: EkoStreamQueryDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            keyCreator = StreamKeyCreator(statuses),
            token = dto.token.next,
            previousToken = dto.token?.previous,
            postIds = dto.result.streams?.map { it.streamId ?: "" } ?: emptyList()
        )
    }

    /**
     * Callers set either limit (first page) or token (later pages), never both; every other remote
     * filter is passed as null.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoStreamQueryDto> {
        return StreamRemoteDataStore().queryVideoStreaming(
            null,
            statuses,
            null,
            null,
            null,
            limit,
            token
        ).toRx2()
    }
}
