/*
 * Sends community member queries to the server through the Retrofit CommunityMembershipApi.
 * AmityHttpClient supplies the service asynchronously, and the request is chained onto it with
 * flatMap, so nothing is sent until the Single is subscribed.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import io.reactivex.rxjava3.core.Single

internal class CommunityMembershipRemoteDataStore {

    /**
     * Roles go out as the list from roles.get(). A null keyword, isDeleted, limit or token is left
     * out of the URL by Retrofit.
     */
    fun queryCommunityUsers(
        communityId: String,
        memberships: List<String>,
        roles: AmityRoles,
        sortBy: String,
        isDeleted: Boolean?,
        options: QueryOptionsRequestParams,
        keyword: String? = null,
    ): Single<CommunityListQueryDto> = AmityHttpClient.get(CommunityMembershipApi::class).flatMap {
        // Arguments are positional and follow the API method's order (isDeleted, then keyword,
        // then limit and token), so reordering either signature changes which query parameter gets
        // which value.
        it.queryCommunityUsers(
            communityId, memberships, roles.get(), sortBy, isDeleted, keyword, options.limit, options.token
        )
    }
}
