package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CommunityMembershipApi {

    /**
     * The members of a community with these memberships and roles (all roles when none), whose
     * name matches the keyword when one is given, with their users and the community.
     */
    @GET("api/v3/communities/{communityId}/users")
    fun queryCommunityUsers(
        @Path("communityId") communityId: String,
        @Query("memberships[]", encoded = true) memberships: List<String>,
        @Query("roles[]", encoded = true) roles: List<String>,
        @Query("sortBy") sortBy: String,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("keyword") keyword: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<CommunityListQueryDto>
}
