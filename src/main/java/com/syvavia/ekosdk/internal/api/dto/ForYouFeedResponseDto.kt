/*
 * Holds one For You feed response as parsed by Gson: the feed's posts plus side lists of the
 * users, comments, files, communities, streams, polls, rooms and products they refer to.
 * toEkoPostQueryDto hands those lists to an EkoPostQueryDto, so code that already processes post
 * queries can consume this feed unchanged.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamDto
import com.elvivik.socialcloud.sdk.dto.video.RoomDto
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * when Gson builds the object through it, a JSON key that is absent leaves that list empty and
 * paging null. The JSON keys "postChildren" and "videoStreamings" map to the properties children
 * and streams.
 */
data class ForYouFeedResponseDto(

    @SerializedName("posts")
    val posts: List<EkoPostDto> = emptyList(),

    @SerializedName("feedMetadata")
    val feedMetadata: List<ForYouFeedMetadataDto> = emptyList(),

    @SerializedName("paging")
    val paging: ForYouFeedPagingDto? = null,

    @SerializedName("comments")
    val comments: List<EkoCommentDto> = emptyList(),

    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),

    @SerializedName("postChildren")
    val children: List<EkoPostDto> = emptyList(),

    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),

    @SerializedName("communities")
    val communities: List<EkoCommunityDto> = emptyList(),

    @SerializedName("categories")
    val categories: List<EkoCommunityCategoryDto> = emptyList(),

    @SerializedName("communityUsers")
    val communityUsers: List<EkoCommunityMembershipDto> = emptyList(),

    @SerializedName("feeds")
    val feeds: List<EkoFeedDto> = emptyList(),

    @SerializedName("videoStreamings")
    val streams: List<EkoStreamDto> = emptyList(),

    @SerializedName("polls")
    val polls: List<EkoPollDto> = emptyList(),

    @SerializedName("rooms")
    val rooms: List<RoomDto> = emptyList(),

    @SerializedName("products")
    val products: List<ProductDto> = emptyList()
) {
    /**
     * Converts this For You Feed response DTO to the standard EkoPostQueryDto.
     */
    fun toEkoPostQueryDto(): EkoPostQueryDto {
        // Only the shared lists are copied. feedMetadata and paging are dropped, so callers that
        // need them must read them from this object before converting.
        return EkoPostQueryDto(
            posts = posts,
            comments = comments,
            users = users,
            children = children,
            files = files,
            communities = communities,
            categories = categories,
            communityUsers = communityUsers,
            feeds = feeds,
            streams = streams,
            polls = polls,
            rooms = rooms,
            products = products
        )
    }
}
