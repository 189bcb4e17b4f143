package com.elvivik.socialcloud.sdk.model.social.community

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.events.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetJoinRequestQueryUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetMyJoinRequestUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityJoinRequestUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityPostCountUseCase
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.usecase.invitation.CreateCommunitytInvitationsUseCase
import com.syvavia.ekosdk.internal.usecase.invitation.GetCommunityInvitationUseCase
import com.syvavia.ekosdk.internal.usecase.invitation.InvitationPagingDataUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A [AmityCommunity] represents a community of users in the social platform.
 */
data class AmityCommunity(
    // The community id
    val communityId: String = ObjectId.get().toHexString(),
    // The channelId associated with the [AmityCommunity]
    val channelId: String,
    // The id of user who creates this [AmityCommunity]
    private val userId: String,
    // The display name of the [AmityCommunity]
    val displayName: String,
    // The description of the [AmityCommunity]
    val description: String,
    // The avatarFileId of the [AmityCommunity]
    internal val avatarFileId: String,
    // Indicates that the [AmityCommunity] is an official community or not.
    val isOfficial: Boolean,
    // Indicates that the [AmityCommunity] is a public community or not.
    val isPublic: Boolean,
    // The setting that who is allowed to create a post.
    private val onlyAdminCanPost: Boolean,
    private val allowCommentInStory: Boolean,
    // The tag information
    val tags: AmityTags = AmityTags(),
    // The metadata associated with the [AmityCommunity]
    val metadata: JsonObject?,
    // The number of posts created in this [AmityCommunity]
    private val postsCount: Int = 0,
    // The number of user involving this [AmityCommunity]
    private val membersCount: Int = 0,
    // Indicates that the current user is joined this [AmityCommunity] or not.
    val isJoined: Boolean,
    // Indicates that the [AmityCommunity] is deleted or not.
    val isDeleted: Boolean,
    // The category ids information
    val categoryIds: EkoCategoryIds,
    // [List] of categories inside the [AmityCommunity]
    internal var categories: List<AmityCommunityCategory>,
    // An associated User object
    internal var user: AmityUser?,
    // An avatar image
    internal var avatarImage: AmityImage?,
    internal var joinRequest: List<AmityJoinRequest>? = emptyList(),
    // Indicates whether review system is enabled for posts.
    private val isPostReviewEnabled: Boolean,
    // Indicates whether review system is enabled for comments.
    val isCommentReviewEnabled: Boolean = false,
    // The timestamp showing when this [AmityCommunity] has been created.
    val createdAt: DateTime,
    // Return the date at which the [AmityCommunity] has been updated.
    val updatedAt: DateTime,
    // Determine if the [AmityCommunity] is "Discoverable"
    val isDiscoverable: Boolean,
    // Determine if a user should be approved to join the community.
    private val requiresJoinApproval: Boolean,
    internal val path: String,
) : Parcelable, ReactorObject {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one method must
     * be mirrored in the other, or every later field is read from the wrong position. The non-null
     * strings are always written, so the !! holds for parcels produced by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        communityId = parcel.readString()!!,
        channelId = parcel.readString()!!,
        userId = parcel.readString()!!,
        displayName = parcel.readString()!!,
        description = parcel.readString()!!,
        avatarFileId = parcel.readString()!!,
        isOfficial = parcel.readInt() != 0,
        isPublic = parcel.readInt() != 0,
        onlyAdminCanPost = parcel.readInt() != 0,
        allowCommentInStory = parcel.readInt() != 0,
        tags = AmityTags.CREATOR.createFromParcel(parcel),
        metadata = JsonObjectParceler.create(parcel),
        postsCount = parcel.readInt(),
        membersCount = parcel.readInt(),
        isJoined = parcel.readInt() != 0,
        isDeleted = parcel.readInt() != 0,
        categoryIds = EkoCategoryIds.CREATOR.createFromParcel(parcel),
        categories = mutableListOf<AmityCommunityCategory>().apply {
            // A count comes first, then that many categories; a count of 0 yields an empty list.
            val size = parcel.readInt()
            repeat(size) { add(AmityCommunityCategory.CREATOR.createFromParcel(parcel)) }
        },
        user = if (parcel.readInt() != 0) AmityUser.CREATOR.createFromParcel(parcel) else null,
        avatarImage = if (parcel.readInt() != 0) AmityImage.CREATOR.createFromParcel(parcel) else null,
        joinRequest = if (parcel.readInt() != 0) mutableListOf<AmityJoinRequest>().apply {
            // Read only when the presence flag was 1, so a null list comes back as null rather
            // than as an empty list.
            val size = parcel.readInt()
            repeat(size) { add(AmityJoinRequest.CREATOR.createFromParcel(parcel)) }
        } else null,
        isPostReviewEnabled = parcel.readInt() != 0,
        isCommentReviewEnabled = parcel.readInt() != 0,
        createdAt = parcel.readSerializable() as DateTime,
        updatedAt = parcel.readSerializable() as DateTime,
        isDiscoverable = parcel.readInt() != 0,
        requiresJoinApproval = parcel.readInt() != 0,
        path = parcel.readString()!!
    )

    /**
     * Booleans are written as 1 or 0 ints, and the constructor treats any nonzero value as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(communityId)
        dest.writeString(channelId)
        dest.writeString(userId)
        dest.writeString(displayName)
        dest.writeString(description)
        dest.writeString(avatarFileId)
        dest.writeInt(if (isOfficial) 1 else 0)
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeInt(if (onlyAdminCanPost) 1 else 0)
        dest.writeInt(if (allowCommentInStory) 1 else 0)
        tags.writeToParcel(dest, flags)
        JsonObjectParceler.write(metadata, dest, flags)
        dest.writeInt(postsCount)
        dest.writeInt(membersCount)
        dest.writeInt(if (isJoined) 1 else 0)
        dest.writeInt(if (isDeleted) 1 else 0)
        categoryIds.writeToParcel(dest, flags)
        // The size is written before the elements so the reader knows how many to consume.
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        // A 0/1 presence flag precedes each nullable object. The !! is needed because a mutable
        // property cannot be smart-cast after the null check.
        if (user == null) dest.writeInt(0) else {
            dest.writeInt(1)
            user!!.writeToParcel(dest, flags)
        }
        if (avatarImage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            avatarImage!!.writeToParcel(dest, flags)
        }
        // Writes a presence flag and then a size, keeping null distinct from an empty list across
        // the parcel round trip.
        if (joinRequest == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(joinRequest!!.size)
            joinRequest!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (isPostReviewEnabled) 1 else 0)
        dest.writeInt(if (isCommentReviewEnabled) 1 else 0)
        // DateTime travels as a Serializable, and the constructor casts it back to DateTime.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeInt(if (isDiscoverable) 1 else 0)
        dest.writeInt(if (requiresJoinApproval) 1 else 0)
        dest.writeString(path)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmityCommunity> {
        override fun createFromParcel(parcel: Parcel): AmityCommunity {
            return AmityCommunity(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, which the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<AmityCommunity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These public read-only views expose the private and internal constructor fields under their
     * public names.
     */
    val creatorId: String
        get() = userId
    val postCount: Int
        get() = postsCount
    val memberCount: Int
        get() = membersCount
    val creator: AmityUser?
        get() = user
    val localJoinRequest: List<AmityJoinRequest>?
        get() = joinRequest
    val avatar: AmityImage?
        get() = avatarImage

    fun getCategories() = categories

    @Deprecated(message = "Use getPostCount(reviewStatus: AmityReviewStatus) instead")
    fun getPostCount(feedType: AmityFeedType): Flowable<Int> {
        return CommunityPostCountUseCase().execute(communityId, feedType)
    }

    fun getPostCount(reviewStatus: AmityReviewStatus): Flowable<Int> {
        // Converts the review status into a feed type through its apiKey, so both variants share
        // one use case.
        return CommunityPostCountUseCase().execute(communityId, AmityFeedType.enumOf(reviewStatus.apiKey))
    }

    /**
     * Both methods satisfy ReactorObject, which identifies this object by communityId and versions
     * it by updatedAt.
     */
    override fun updatedAt() = updatedAt
    override fun uniqueId() = communityId

    val postSettings: AmityCommunityPostSettings
        get() {
            return when {
                // Post review only matters when non-admins may post. If onlyAdminCanPost is true,
                // the result is ADMIN_CAN_POST_ONLY whatever isPostReviewEnabled holds.
                !onlyAdminCanPost && isPostReviewEnabled -> {
                    AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED
                }
                !onlyAdminCanPost && !isPostReviewEnabled -> {
                    AmityCommunityPostSettings.ANYONE_CAN_POST
                }
                else -> {
                    // Reached only when onlyAdminCanPost is true; for example, true with review
                    // enabled still lands here.
                    AmityCommunityPostSettings.ADMIN_CAN_POST_ONLY
                }
            }
        }

    val storySettings: AmityCommunityStorySettings
        get() {
            // A new settings object is built on every access from allowCommentInStory.
            return AmityCommunityStorySettings(allowCommentInStory)
        }


    /**
     * Wraps this community and the requested events in a topic; each call returns a new
     * subscription object.
     */
    fun subscription(events: AmityCommunityEvents): AmityTopicSubscription {
        return AmityTopicSubscription(
            AmityTopic.COMMUNITY(this, events)
        )
    }

    /**
     * Create a [AmityInvitation] using the [AmityCommunity]
     *
     * This creates [AmityInvitation]s in this community for the target users.
     *
     * @param userIds The list of userId
     * @return a [Completable] where the result will be notified in [Completable.subscribe].
     */
    fun createInvitations(userIds: List<String>) = CreateCommunitytInvitationsUseCase().execute(
        communityId,
        userIds
    )

    /**
     * Get community invitation for current user.
     *
     * @return [Single] where the emitted result will be used in [Single.subscribe].
     * @itemType [AmityInvitation] The list of [AmityInvitation]
     */
    fun getInvitation(): Single<List<AmityInvitation>> =
        GetCommunityInvitationUseCase().execute(communityId)

    /**
     * Get community member invitations.
     *
     * @return a [Flowable] where the emitted result will be notified in [Flowable.subscribe].
     * @itemType [AmityInvitation] The list of [AmityInvitation]
     */
    fun getMemberInvitations() =
        InvitationPagingDataUseCase().execute(
            AmityInvitationType.COMMUNITY_MEMBER,
            InvitationMediator.Target.COMMUNITY(communityId)
        )

    /**
     * Exposes the private flag as a function, since the property itself stays private.
     */
    fun requiresJoinApproval(): Boolean = requiresJoinApproval

    /**
     * Get paginated joinRequestQuery
     *
     * @return a [Flowable] where the emitted result will be notified in [Flowable.subscribe].
     * @itemType [AmityJoinRequest] The list of [AmityJoinRequest]
     */
    fun getJoinRequests(status: AmityJoinRequestStatus) : Flowable<PagingData<AmityJoinRequest>> {
        // A new use case is created per call, and the paging stream is scoped to this communityId
        // and the given status.
        return CommunityGetJoinRequestQueryUseCase().execute(communityId, status)
    }

    /**
     * Get my pending join request
     *
     * @return [Single] where the emitted result will be notified in [Single.subscribe].
     * @ItemTyper [AmityJoinRequest]
     */
    fun getMyJoinRequest(): Single<AmityJoinRequest> {
       return CommunityGetMyJoinRequestUseCase().execute(communityId)
    }

    /**
     * Join the [AmityCommunity]
     *
     * @return [Single] where the emitted result will be notified in [Single.subscribe].
     * @ItemTyper [AmityJoinResult]
     */
    fun join(): Single<AmityJoinResult> {
        // Returns an AmityJoinResult rather than completing silently, because the shown
        // requiresJoinApproval flag means a join may go through an approval request.
        return CommunityJoinRequestUseCase().execute(communityId)
    }
}
