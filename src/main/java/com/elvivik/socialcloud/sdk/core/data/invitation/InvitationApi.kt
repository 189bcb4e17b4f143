/*
 * Declares the Retrofit endpoints for invitations: two paged listings that take a type plus an
 * optional limit and cursor token, and create, accept, reject and cancel calls. Retrofit leaves
 * out a query parameter whose value is null, so the defaults omit paging and, for the user's own
 * list, the target. The paging options are marked encoded, so their bracketed names and the token
 * go into the URL exactly as given, which means the token must already be URL-safe.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateInvitationsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InvitationApi {

    /**
     * The invitations of a type to a target (a community or a room), with the users and
     * communities they name.
     */
    @GET("api/v1/invitations")
    fun getInvitations(
        @Query("type") type: String,
        @Query("targetType") targetType: String,
        @Query("targetId") targetId: String,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<InvitationsQueryDto>

    /**
     * The current user's invitations of a type, to one target when it is given.
     */
    @GET("api/v1/invitations/me")
    fun getMyInvitations(
        @Query("type") type: String,
        @Query("targetType") targetType: String? = null,
        @Query("targetId") targetId: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<InvitationsQueryDto>

    /**
     * Creating answers with the same query shape as the two listings.
     */
    @POST("api/v1/invitations")
    fun createInvitations(@Body request: CreateInvitationsRequest): Single<InvitationsQueryDto>

    /**
     * Accept, reject and cancel each act on one invitation id in the path and answer with a
     * deletion result, not the updated invitation.
     */
    @POST("api/v1/invitations/{invitationId}/accept")
    fun acceptInvitation(@Path("invitationId") invitationId: String): Single<EkoDeletionDto>

    @POST("api/v1/invitations/{invitationId}/reject")
    fun rejectInvitation(@Path("invitationId") invitationId: String): Single<EkoDeletionDto>

    /**
     * Cancelling is a DELETE on the same path that accept and reject extend, and it sends no body.
     */
    @DELETE("api/v1/invitations/{invitationId}")
    fun cancelInvitation(@Path("invitationId") invitationId: String): Single<EkoDeletionDto>
}
