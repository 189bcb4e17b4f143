package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.dto.core.user.UserFlagByMeDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagUserRequest
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Flag endpoints use v4 paths, while user reads, queries and updates use v3. Retrofit omits a
 * query parameter whose value is null. A null userId in a path makes Retrofit throw when the
 * request is built, despite the null defaults.
 */
internal interface UserApi {

  /**
   * Send A Flag Create Request by User ID
   *
   * @param userId <p> ID of the user to flag. </p>
   * @return [EkoUserListDto]
   */
  @POST("api/v4/me/flags/{userId}")
  fun flagUser(
      @Path("userId") userId: String? = null,

      ): Single<EkoUserListDto>

  /**
   * Send A Flag Create Request by User ID
   *
   * @param userId  <p> ID of the user to flag. </p>
   * @param request <p> Request parameters </p>
   * @return [EkoUserListDto]
   */
  @POST("api/v4/me/flags/{userId}")
  fun flagUser(
      @Path("userId") userId: String? = null,
      @Body request: FlagUserRequest,
  ): Single<EkoUserListDto>

  /**
   * Get a Flag Status Check Request by queried User ID
   *
   * @param userId <p> ID of the user to check. </p>
   * @return [UserFlagByMeDto]
   */
  @GET("api/v4/users/{userId}/isFlagByMe")
  fun getFlagsByMe(
      @Path("userId") userId: String? = null,
  ): Single<UserFlagByMeDto>

  /**
   * Get User Request
   *
   * @param userId <p> ID of the user to get. </p>
   * @return [EkoUserListDto]
   */
  @GET("api/v3/users/{userId}")
  fun getUser(@Path("userId") userId: String? = null): Single<EkoUserListDto>

  /**
   * Get Users by IDs Request
   *
   * @param userIds <p> IDs of the users to get. </p>
   * @return [EkoUserListDto]
   */
  @GET("api/v3/users/list")
  fun getUserByIds(
    @Query("userIds[]") userIds: List<String>
  ): Single<EkoUserListDto>

  /**
   * encoded = true keeps the brackets in "options[limit]" and "options[token]" literal rather than
   * percent-encoded. searchBy is sent as one repeated "searchBy[]" entry per value. Leaving limit
   * or token null drops that option from the request.
   */
  @GET("api/v3/users")
  fun queryUsers(
    @Query("keyword") keyword: String? = null,
    @Query("matchType") matchType: String? = null,
    @Query("sortBy") sortBy: String? = null,
    @Query("searchBy[]") searchBy: List<String>? = null,
    @Query(encoded = true, value = "options[limit]") limit: Int? = null,
    @Query(encoded = true, value = "options[token]") token: String? = null
  ): Single<EkoUserListDto>

  /**
   * Unflag a user request
   *
   * @param userId <p> ID of the user to unflag. </p>
   * @return [EkoUserListDto]
   */
  @DELETE("api/v4/me/flags/{userId}")
  fun unflagUser(
      @Path("userId") userId: String? = null,
      @Query("reportType") reportType: String? = null,
  ): Single<EkoUserListDto>

  /**
   * Update user request
   *
   * @param request <p> Request parameters </p>
   * @return [EkoUserListDto]
   */
  @PUT("api/v3/users")
  fun updateUser(@Body request: UserUpdateRequest): Single<EkoUserListDto>

}
