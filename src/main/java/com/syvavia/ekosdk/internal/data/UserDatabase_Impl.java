/*
 * Keeps, in a final subclass of UserDatabase, one private volatile reference for each of many
 * data-access types: chat channels and messages, communities, posts and feeds, stories, events,
 * rooms and streams, ads, settings, read markers, notification tray items and users. No field has
 * an initializer, so every reference starts as null when an instance is built. Because the fields
 * are private, only this class can assign them. Because each field is volatile, a reference
 * written by one thread is seen by a later read of that field in another thread, along with the
 * writes that came before it. Each data-access type has exactly one field, and assigning one field
 * never changes another.
 */
package com.syvavia.ekosdk.internal.data;

import co.amity.rxremotemediator.AmityQueryTokenDao;

import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao;
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelPagingDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdsSettingsDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdvertiserDao;
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersPagingDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.AmityNotificationTrayItemDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.AmityNotificationTraySeenDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.AmityNotificationTrayItemPagingDao;
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDao;
import com.elvivik.socialcloud.sdk.core.data.user.UserDao;
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao;
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestDao;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberDynamicQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberSearchPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchPagingDao;
import com.elvivik.socialcloud.sdk.social.data.event.EventDao;
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseDao;
import com.elvivik.socialcloud.sdk.social.data.post.live.LiveRoomPostSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.story.StoryDao;
import com.elvivik.socialcloud.sdk.social.data.story.StoryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.story.StorySinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetPagingDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetSinglePageDao;
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomPagingDao;
import com.elvivik.socialcloud.sdk.video.data.session.EkoStreamSessionDao;
import com.elvivik.socialcloud.sdk.video.data.stream.AmityStreamPagingDao;
import com.elvivik.socialcloud.sdk.video.data.stream.EkoStreamDao;
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionDao;
import com.syvavia.ekosdk.internal.data.dao.AmityChannelListPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityForYouFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityProductPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchCommunitiesPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySemanticSearchPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AnalyticsEventDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelReadReceiptDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadInfoDao;
import com.syvavia.ekosdk.internal.data.dao.ChatSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityWithCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFeedDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFileDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowCountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EventPagingDao;
import com.syvavia.ekosdk.internal.data.dao.EventResponsePagingDao;
import com.syvavia.ekosdk.internal.data.dao.InvitationDao;
import com.syvavia.ekosdk.internal.data.dao.InvitationPagingDao;
import com.syvavia.ekosdk.internal.data.dao.MessageMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.MessagePreviewDao;
import com.syvavia.ekosdk.internal.data.dao.PinDao;
import com.syvavia.ekosdk.internal.data.dao.PollDao;
import com.syvavia.ekosdk.internal.data.dao.PostDao;
import com.syvavia.ekosdk.internal.data.dao.ProductDao;
import com.syvavia.ekosdk.internal.data.dao.SocialSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelReadReceiptDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelUnreadInfoDao;
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao;
import com.syvavia.ekosdk.internal.data.dao.UserMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.UserPresenceDao;
import com.syvavia.ekosdk.internal.data.dao.UserSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.UserSubChannelMarkerDao;

/**
 * Implementation of the user database. Its data-access object instances are
 * kept in volatile fields.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Null until assigned, since it has no initializer; any reader needs either a null check or an
   * assignment that is sure to happen before its read.
   */
  private volatile AdDao _adDao;

  private volatile AdsSettingsDao _adsSettingsDao;

  private volatile AdvertiserDao _advertiserDao;

  /**
   * The stream paging type and the plain stream type below are distinct classes with separate
   * fields, so filling one leaves the other null.
   */
  private volatile AmityStreamPagingDao _amityStreamPagingDao;

  private volatile EkoStreamDao _ekoStreamDao;

  private volatile EkoStreamSessionDao _ekoStreamSessionDao;

  private volatile AnalyticsEventDao _analyticsEventDao;

  /**
   * The paging fields from here down to the search-communities field all use types from the SDK's
   * internal dao package, the same package as most of the non-paging types further down.
   */
  private volatile AmityCommentPagingDao _amityCommentPagingDao;

  private volatile AmityGlobalFeedPagingDao _amityGlobalFeedPagingDao;

  /**
   * Held apart from the global feed paging field above, with its own type, so the two feed
   * references are set and read independently.
   */
  private volatile AmityGlobalFeedV5PagingDao _amityGlobalFeedV5PagingDao;

  private volatile AmityUserFeedPagingDao _amityUserFeedPagingDao;

  private volatile AmityForYouFeedPagingDao _amityForYouFeedPagingDao;

  private volatile AmitySemanticSearchPostPagingDao _amitySemanticSearchPostPagingDao;

  private volatile AmityChannelListPagingDao _amityChannelListPagingDao;

  private volatile AmityFollowPagingDao _amityFollowPagingDao;

  private volatile AmityUserPostPagingDao _amityUserPostPagingDao;

  private volatile AmitySearchPostPagingDao _amitySearchPostPagingDao;

  /**
   * Not the same type as the query-token field below, which comes from a different package, so
   * each needs its own assignment.
   */
  private volatile AmityCommunityCategoryQueryTokenDao _amityCommunityCategoryQueryTokenDao;

  private volatile AmityCommunityPostPagingDao _amityCommunityPostPagingDao;

  /**
   * The only field whose type is imported from co.amity.rxremotemediator rather than from the
   * SDK's own packages.
   */
  private volatile AmityQueryTokenDao _amityQueryTokenDao;

  private volatile AmityPinPagingDao _amityPinPagingDao;

  private volatile AmityProductPagingDao _amityProductPagingDao;

  private volatile AmityReactionPagingDao _amityReactionPagingDao;

  private volatile AmitySearchCommunitiesPagingDao _amitySearchCommunitiesPagingDao;

  /**
   * Volatile makes each single read or write of this reference visible across threads, but a null
   * check followed by an assignment is two separate steps. Code that fills the field on first use
   * needs a lock around both steps if only one instance may ever exist.
   */
  private volatile ChannelPagingDao _channelPagingDao;

  private volatile MessagePagingDao _messagePagingDao;

  private volatile MessageReadUsersPagingDao _messageReadUsersPagingDao;

  private volatile MessageDeliveredUsersPagingDao _messageDeliveredUsersPagingDao;

  private volatile SubChannelPagingDao _subChannelPagingDao;

  private volatile ChannelMembershipPagingDao _channelMembershipPagingDao;

  private volatile ChannelMemberSearchPagingDao _channelMemberSearchPagingDao;

  private volatile CommunityQueryPagingDao _communityQueryPagingDao;

  private volatile CommunitySearchPagingDao _communitySearchPagingDao;

  private volatile CategoryPagingDao _categoryPagingDao;

  private volatile CommunityJoinRequestPagingDao _communityJoinRequestPagingDao;

  /**
   * Sits among the community membership paging types but is a plain, non-paging join-request type,
   * separate from the join-request paging field just above.
   */
  private volatile CommunityJoinRequestDao _communityJoinRequestDao;

  private volatile CommunityMemberQueryPagingDao _communityMemberQueryPagingDao;

  private volatile CommunityMemberDynamicQueryPagingDao _communityMemberDynamicQueryPagingDao;

  private volatile CommunityMemberSearchPagingDao _communityMemberSearchPagingDao;

  /**
   * Story data is spread over four separately typed fields here and below: paging, single page,
   * target and plain story. Each is null until set on its own.
   */
  private volatile StoryPagingDao _storyPagingDao;

  private volatile StorySinglePageDao _storySinglePageDao;

  private volatile ViewedUsersPagingDao _viewedUsersPagingDao;

  private volatile StoryTargetPagingDao _storyTargetPagingDao;

  private volatile StoryTargetSinglePageDao _storyTargetSinglePageDao;

  private volatile StoryTargetDao _storyTargetDao;

  /**
   * The plain story type shares its package with the story paging and single-page types above, yet
   * still has its own field.
   */
  private volatile StoryDao _storyDao;

  /**
   * The event paging types come from the internal dao package, while the plain event and
   * event-response types further down come from the social event package. All four references are
   * independent.
   */
  private volatile EventPagingDao _eventPagingDao;

  private volatile EventResponsePagingDao _eventResponsePagingDao;

  private volatile LiveRoomPostSinglePageDao _liveRoomPostSinglePageDao;

  /**
   * The room paging, room and room moderation types share one package and sit in three adjacent
   * fields with no shared state between them.
   */
  private volatile RoomPagingDao _roomPagingDao;

  private volatile RoomDao _roomDao;

  private volatile RoomModerationDao _roomModerationDao;

  private volatile EkoFollowCountDao _ekoFollowCountDao;

  private volatile EkoFollowDao _ekoFollowDao;

  private volatile PostDao _postDao;

  private volatile PollDao _pollDao;

  private volatile EkoFeedDao _ekoFeedDao;

  private volatile EkoFileDao _ekoFileDao;

  private volatile EkoPostFlagDao _ekoPostFlagDao;

  private volatile EkoCommentFlagDao _ekoCommentFlagDao;

  private volatile EkoReactionDao _ekoReactionDao;

  /**
   * A different type from the event paging field above; a value held in one is never read through
   * the other.
   */
  private volatile EventDao _eventDao;

  private volatile PinDao _pinDao;

  /**
   * The single-page pin type comes from the social post package, while the plain pin type above
   * and the pin paging type come from the internal dao package.
   */
  private volatile GlobalPinSinglePageDao _globalPinSinglePageDao;

  private volatile ProductDao _productDao;

  private volatile EventResponseDao _eventResponseDao;

  private volatile EkoCommentDao _ekoCommentDao;

  private volatile EkoUserFlagDao _ekoUserFlagDao;

  private volatile EkoMessageFlagDao _ekoMessageFlagDao;

  private volatile StreamModerationDao _streamModerationDao;

  /**
   * The settings types run from here through the user settings field. The module settings type is
   * the only one of them imported from the core settings package.
   */
  private volatile SocialSettingsDao _socialSettingsDao;

  private volatile ChatSettingsDao _chatSettingsDao;

  private volatile ModuleSettingsDao _moduleSettingsDao;

  private volatile ChannelUnreadInfoDao _channelUnreadInfoDao;

  private volatile UserSettingsDao _userSettingsDao;

  /**
   * Read receipts, unread info and markers for sub-channels, channels, users and messages each get
   * their own field from here to the message marker field. None is derived from another.
   */
  private volatile SubChannelReadReceiptDao _subChannelReadReceiptDao;

  private volatile SubChannelUnreadInfoDao _subChannelUnreadInfoDao;

  private volatile UserSubChannelMarkerDao _userSubChannelMarkerDao;

  private volatile SubChannelMarkerDao _subChannelMarkerDao;

  private volatile ChannelUnreadDao _channelUnreadDao;

  private volatile ChannelReadReceiptDao _channelReadReceiptDao;

  private volatile ChannelMarkerDao _channelMarkerDao;

  private volatile UserMarkerDao _userMarkerDao;

  private volatile MessageMarkerDao _messageMarkerDao;

  /**
   * The channel permission, role, membership, plain, extra and tag types each have their own
   * field, even though all of them come from the same internal dao package.
   */
  private volatile EkoChannelPermissionDao _ekoChannelPermissionDao;

  private volatile EkoChannelRoleDao _ekoChannelRoleDao;

  private volatile SubChannelDao _subChannelDao;

  private volatile EkoChannelMembershipDao _ekoChannelMembershipDao;

  private volatile EkoChannelDao _ekoChannelDao;

  private volatile EkoChannelExtraDao _ekoChannelExtraDao;

  private volatile EkoChannelTagDao _ekoChannelTagDao;

  /**
   * The community fields follow the same split as the channel ones above: permission, role,
   * membership, category and the plain type. The community-with-category type is kept further
   * down.
   */
  private volatile EkoCommunityPermissionDao _ekoCommunityPermissionDao;

  private volatile EkoCommunityRoleDao _ekoCommunityRoleDao;

  private volatile EkoCommunityMembershipDao _ekoCommunityMembershipDao;

  private volatile EkoCommunityCategoryDao _ekoCommunityCategoryDao;

  private volatile EkoCommunityDao _ekoCommunityDao;

  /**
   * The invitation types are split into a plain field and a paging field, both taken from the
   * internal dao package.
   */
  private volatile InvitationDao _invitationDao;

  private volatile InvitationPagingDao _invitationPagingDao;

  private volatile EkoMessageTagDao _ekoMessageTagDao;

  private volatile EkoCommunityWithCategoryDao _ekoCommunityWithCategoryDao;

  private volatile UserPresenceDao _userPresenceDao;

  private volatile MessagePreviewDao _messagePreviewDao;

  private volatile TombstoneDao _tombstoneDao;

  private volatile EkoMessageDao _ekoMessageDao;

  /**
   * The user type and the user paging type are imported from the core user package, not from the
   * internal dao package used by the user flag and presence fields.
   */
  private volatile UserDao _userDao;

  private volatile UserPagingDao _userPagingDao;

  /**
   * The three notification tray fields hold a plain item type, an item paging type and a seen
   * type, each imported from its own notification tray package.
   */
  private volatile AmityNotificationTrayItemDao _amityNotificationTrayItemDao;

  private volatile AmityNotificationTrayItemPagingDao _amityNotificationTrayItemPagingDao;

  private volatile AmityNotificationTraySeenDao _amityNotificationTraySeenDao;

  private volatile WatchSessionDao _watchSessionDao;

  /**
   * The last declared field. Java gives declaration order no meaning for fields without
   * initializers, so moving this declaration or any other changes nothing at runtime.
   */
  private volatile ChannelArchiveDao _channelArchiveDao;

}
