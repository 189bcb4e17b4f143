/*
 * Supplies the database with a table that pairs each DAO interface it exposes with the list of
 * type converter classes that the matching _Impl class reports through its static
 * getRequiredConverters method. The single method builds a new HashMap, adds one entry per DAO,
 * and returns it. No state is kept between calls, so every call rebuilds the whole table from the
 * put lines alone. Keys are always the interface Class objects, never the _Impl classes, so a
 * lookup must use the interface type to find anything.
 */
package com.syvavia.ekosdk.internal.data;

import co.amity.rxremotemediator.AmityQueryTokenDao;
import co.amity.rxremotemediator.AmityQueryTokenDao_Impl;

import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao;
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelPagingDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.ad.AdDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.ad.AdsSettingsDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdsSettingsDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.ad.AdvertiserDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdvertiserDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersPagingDao;
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersPagingDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.AmityNotificationTrayItemDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.AmityNotificationTrayItemDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.AmityNotificationTraySeenDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.AmityNotificationTraySeenDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.AmityNotificationTrayItemPagingDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.AmityNotificationTrayItemPagingDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDao;
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.user.UserDao;
import com.elvivik.socialcloud.sdk.core.data.user.UserDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao;
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestDao;
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberDynamicQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberDynamicQueryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberQueryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberSearchPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberSearchPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.event.EventDao;
import com.elvivik.socialcloud.sdk.social.data.event.EventDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseDao;
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.post.live.LiveRoomPostSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.post.live.LiveRoomPostSinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.story.StoryDao;
import com.elvivik.socialcloud.sdk.social.data.story.StoryDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.story.StoryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.story.StoryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.story.StorySinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.story.StorySinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetPagingDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetSinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationDao;
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.room.RoomDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.room.RoomPagingDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomPagingDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.session.EkoStreamSessionDao;
import com.elvivik.socialcloud.sdk.video.data.session.EkoStreamSessionDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.stream.AmityStreamPagingDao;
import com.elvivik.socialcloud.sdk.video.data.stream.AmityStreamPagingDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.stream.EkoStreamDao;
import com.elvivik.socialcloud.sdk.video.data.stream.EkoStreamDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionDao;
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityChannelListPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityChannelListPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityForYouFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityForYouFeedPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityProductPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityProductPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchCommunitiesPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchCommunitiesPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmitySemanticSearchPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySemanticSearchPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityUserFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserFeedPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AnalyticsEventDao;
import com.syvavia.ekosdk.internal.data.dao.AnalyticsEventDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelReadReceiptDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelReadReceiptDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadInfoDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadInfoDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChatSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.ChatSettingsDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentFlagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityCategoryDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityWithCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityWithCategoryDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoFeedDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFeedDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoFileDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFileDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowCountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowCountDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoReactionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EventPagingDao;
import com.syvavia.ekosdk.internal.data.dao.EventPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EventResponsePagingDao;
import com.syvavia.ekosdk.internal.data.dao.EventResponsePagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.InvitationDao;
import com.syvavia.ekosdk.internal.data.dao.InvitationDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.InvitationPagingDao;
import com.syvavia.ekosdk.internal.data.dao.InvitationPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.MessageMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.MessageMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.MessagePreviewDao;
import com.syvavia.ekosdk.internal.data.dao.MessagePreviewDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.PinDao;
import com.syvavia.ekosdk.internal.data.dao.PinDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.PollDao;
import com.syvavia.ekosdk.internal.data.dao.PollDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.PostDao;
import com.syvavia.ekosdk.internal.data.dao.PostDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ProductDao;
import com.syvavia.ekosdk.internal.data.dao.ProductDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SocialSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.SocialSettingsDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelReadReceiptDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelReadReceiptDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelUnreadInfoDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelUnreadInfoDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao;
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.UserMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.UserMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.UserPresenceDao;
import com.syvavia.ekosdk.internal.data.dao.UserPresenceDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.UserSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.UserSettingsDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.UserSubChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.UserSubChannelMarkerDao_Impl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Builds the map from each DAO type to the type converters it requires.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new HashMap is created on each call and returned directly, so each caller gets its own
    // mutable map that no other call shares. With the default initial capacity of 16 and load
    // factor of 0.75, the 111 puts below grow the table at the 13th, 25th, 49th and 97th
    // insertions. It ends at a capacity of 256 with a resize threshold of 192. The table itself is
    // allocated lazily on the first put.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every line has one shape: the key is the DAO interface literal and the value is the result
    // of a static call on the same-named _Impl class. Because the call is static, no DAO instance
    // is created while this table is built. If any of these calls throws, the exception leaves the
    // method and no partly filled map is returned.
    _typeConvertersMap.put(EkoChannelDao.class, EkoChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityChannelListPagingDao.class, AmityChannelListPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubChannelDao.class, SubChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubChannelPagingDao.class, SubChannelPagingDao_Impl.getRequiredConverters());
    // Channel tag, role and permission DAOs are three separate keys, each with its own list. A
    // HashMap lookup for EkoChannelRoleDao finds nothing stored under EkoChannelTagDao, even if
    // both lists hold the same converters.
    _typeConvertersMap.put(EkoChannelTagDao.class, EkoChannelTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoChannelRoleDao.class, EkoChannelRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoChannelPermissionDao.class, EkoChannelPermissionDao_Impl.getRequiredConverters());
    // ChannelPagingDao and ChannelArchiveDao are imported from the chat channel packages rather
    // than the internal dao package, yet they are registered the same way. The map depends only on
    // the Class identity of each key, not on its package.
    _typeConvertersMap.put(ChannelPagingDao.class, ChannelPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelArchiveDao.class, ChannelArchiveDao_Impl.getRequiredConverters());
    // The marker, unread-info and read-receipt DAOs form a run of ten entries. Their place in this
    // run has no effect, because a HashMap does not keep insertion order. Iterating the returned
    // map yields entries in hash order, so code that relies on the order of these puts would see a
    // different sequence.
    _typeConvertersMap.put(UserMarkerDao.class, UserMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelMarkerDao.class, ChannelMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubChannelMarkerDao.class, SubChannelMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSubChannelMarkerDao.class, UserSubChannelMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelUnreadInfoDao.class, ChannelUnreadInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelUnreadDao.class, ChannelUnreadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubChannelUnreadInfoDao.class, SubChannelUnreadInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageMarkerDao.class, MessageMarkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubChannelReadReceiptDao.class, SubChannelReadReceiptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelReadReceiptDao.class, ChannelReadReceiptDao_Impl.getRequiredConverters());
    // The community role and permission DAOs sit among the channel entries. That placement is
    // harmless for the same reason: only the key decides where a value can be found.
    _typeConvertersMap.put(EkoCommunityRoleDao.class, EkoCommunityRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoCommunityPermissionDao.class, EkoCommunityPermissionDao_Impl.getRequiredConverters());
    // Channel membership has one plain DAO and two paging DAOs, each a distinct key. Each key
    // appears only once in this method. A second put with the same interface would replace the
    // earlier list without error, and only the last value would remain.
    _typeConvertersMap.put(EkoChannelMembershipDao.class, EkoChannelMembershipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelMembershipPagingDao.class, ChannelMembershipPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelMemberSearchPagingDao.class, ChannelMemberSearchPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoChannelExtraDao.class, EkoChannelExtraDao_Impl.getRequiredConverters());
    // The message, message tag, reaction and message flag DAOs follow. AmityReactionPagingDao,
    // registered further down, is a different interface from EkoReactionDao, so it needs and gets
    // its own entry.
    _typeConvertersMap.put(EkoMessageDao.class, EkoMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoMessageTagDao.class, EkoMessageTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoReactionDao.class, EkoReactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoMessageFlagDao.class, EkoMessageFlagDao_Impl.getRequiredConverters());
    // UserDao is imported from the core user package, while UserPresenceDao and EkoUserFlagDao
    // come from the internal dao package. A same-named interface in another package would be a
    // different Class object and therefore a different key, so the import line decides which
    // interface each put registers.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPresenceDao.class, UserPresenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoUserFlagDao.class, EkoUserFlagDao_Impl.getRequiredConverters());
    // For post, poll, post flag, comment and comment flag DAOs, as for every key, the value is
    // exactly what the _Impl method returns. This method does not inspect, merge or filter the
    // lists, so the table holds whatever each implementation reports.
    _typeConvertersMap.put(PostDao.class, PostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollDao.class, PollDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoPostFlagDao.class, EkoPostFlagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoCommentDao.class, EkoCommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoCommentFlagDao.class, EkoCommentFlagDao_Impl.getRequiredConverters());
    // The community, category, membership, file and community-with-category DAOs follow.
    // EkoFileDao sits in this run, but the grouping is only textual; nothing in the map links
    // entries to their neighbours.
    _typeConvertersMap.put(EkoCommunityDao.class, EkoCommunityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoCommunityCategoryDao.class, EkoCommunityCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoCommunityMembershipDao.class, EkoCommunityMembershipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoFileDao.class, EkoFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoCommunityWithCategoryDao.class, EkoCommunityWithCategoryDao_Impl.getRequiredConverters());
    // The stream, stream moderation and stream session DAOs come from the video packages. RoomDao,
    // RoomPagingDao and RoomModerationDao, registered near the end, are separate keys and share
    // nothing with these entries.
    _typeConvertersMap.put(EkoStreamDao.class, EkoStreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamModerationDao.class, StreamModerationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoStreamSessionDao.class, EkoStreamSessionDao_Impl.getRequiredConverters());
    // The follow, follow count and feed DAOs come next. AmityFollowPagingDao, registered later, is
    // a separate interface, so the list stored for EkoFollowDao cannot be found under it.
    _typeConvertersMap.put(EkoFollowDao.class, EkoFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoFollowCountDao.class, EkoFollowCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EkoFeedDao.class, EkoFeedDao_Impl.getRequiredConverters());
    // The chat, social and user settings DAOs each keep their own entry. ModuleSettingsDao and
    // AdsSettingsDao further down are likewise separate keys.
    _typeConvertersMap.put(ChatSettingsDao.class, ChatSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialSettingsDao.class, SocialSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSettingsDao.class, UserSettingsDao_Impl.getRequiredConverters());
    // AmityQueryTokenDao is the only key imported from the co.amity.rxremotemediator package. It
    // is registered exactly like the others, so the map draws no line between DAOs from that
    // package and the SDK's own.
    _typeConvertersMap.put(AmityQueryTokenDao.class, AmityQueryTokenDao_Impl.getRequiredConverters());
    // Community member query, dynamic query and search paging DAOs come next, followed by join
    // requests in paging and plain form. The plain and paging join-request DAOs are distinct
    // interfaces, and each has an independent entry.
    _typeConvertersMap.put(CommunityMemberQueryPagingDao.class, CommunityMemberQueryPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityMemberDynamicQueryPagingDao.class, CommunityMemberDynamicQueryPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityMemberSearchPagingDao.class, CommunityMemberSearchPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityJoinRequestPagingDao.class, CommunityJoinRequestPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityJoinRequestDao.class, CommunityJoinRequestDao_Impl.getRequiredConverters());
    // Four feed paging DAOs follow, including both AmityGlobalFeedPagingDao and
    // AmityGlobalFeedV5PagingDao. These are separate classes, so each needs its own put, and
    // neither receives the other's converter list through this map.
    _typeConvertersMap.put(AmityGlobalFeedPagingDao.class, AmityGlobalFeedPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmitySearchPostPagingDao.class, AmitySearchPostPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityGlobalFeedV5PagingDao.class, AmityGlobalFeedV5PagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityForYouFeedPagingDao.class, AmityForYouFeedPagingDao_Impl.getRequiredConverters());
    // The notification tray item, seen and item paging DAOs are registered together. Removing one
    // of these lines removes only that DAO's entry and leaves the other two unchanged.
    _typeConvertersMap.put(AmityNotificationTrayItemDao.class, AmityNotificationTrayItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityNotificationTraySeenDao.class, AmityNotificationTraySeenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityNotificationTrayItemPagingDao.class, AmityNotificationTrayItemPagingDao_Impl.getRequiredConverters());
    // AmityCommunityCategoryQueryTokenDao is a class distinct from AmityQueryTokenDao above, so it
    // keeps its own entry. UserPagingDao comes from the core user paging package.
    _typeConvertersMap.put(AmityCommunityCategoryQueryTokenDao.class, AmityCommunityCategoryQueryTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPagingDao.class, UserPagingDao_Impl.getRequiredConverters());
    // User post, user feed, community post, comment, reaction and follow paging DAOs each get a
    // key apart from any non-paging counterpart. For example, a lookup under AmityCommentPagingDao
    // never returns the list stored for EkoCommentDao.
    _typeConvertersMap.put(AmityUserPostPagingDao.class, AmityUserPostPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityUserFeedPagingDao.class, AmityUserFeedPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityCommunityPostPagingDao.class, AmityCommunityPostPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityCommentPagingDao.class, AmityCommentPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityReactionPagingDao.class, AmityReactionPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityFollowPagingDao.class, AmityFollowPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagePagingDao.class, MessagePagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryPagingDao.class, CategoryPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityQueryPagingDao.class, CommunityQueryPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunitySearchPagingDao.class, CommunitySearchPagingDao_Impl.getRequiredConverters());
    // TombstoneDao sits between paging DAOs without being one, which shows again that the order of
    // puts carries no meaning for the result.
    _typeConvertersMap.put(TombstoneDao.class, TombstoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityStreamPagingDao.class, AmityStreamPagingDao_Impl.getRequiredConverters());
    // The read-user and delivered-user paging DAOs come next, then the analytics event DAO and the
    // viewed-users paging DAO. AnalyticsEventDao comes from the internal dao package and
    // ViewedUsersPagingDao from the core analytics paging package; each is keyed by its own Class
    // object.
    _typeConvertersMap.put(MessageReadUsersPagingDao.class, MessageReadUsersPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDeliveredUsersPagingDao.class, MessageDeliveredUsersPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsEventDao.class, AnalyticsEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewedUsersPagingDao.class, ViewedUsersPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagePreviewDao.class, MessagePreviewDao_Impl.getRequiredConverters());
    // Six story DAOs follow, in plain, paging and single-page forms for stories and for story
    // targets. Stories are registered as plain, paging, single-page, while story targets use
    // plain, single-page, paging. The difference has no effect on the map.
    _typeConvertersMap.put(StoryDao.class, StoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryPagingDao.class, StoryPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorySinglePageDao.class, StorySinglePageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryTargetDao.class, StoryTargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryTargetSinglePageDao.class, StoryTargetSinglePageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryTargetPagingDao.class, StoryTargetPagingDao_Impl.getRequiredConverters());
    // The ad, ads settings, module settings and advertiser DAOs come next. ModuleSettingsDao comes
    // from the settings network module package; its place among the ad entries does not affect
    // lookups.
    _typeConvertersMap.put(AdDao.class, AdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsSettingsDao.class, AdsSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModuleSettingsDao.class, ModuleSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvertiserDao.class, AdvertiserDao_Impl.getRequiredConverters());
    // Next come the pin and pin paging DAOs, then the semantic search post paging, global pin
    // single-page, live room post single-page and search communities paging DAOs.
    // AmitySemanticSearchPostPagingDao and the earlier AmitySearchPostPagingDao are different
    // interfaces, so each needs its own entry.
    _typeConvertersMap.put(PinDao.class, PinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityPinPagingDao.class, AmityPinPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmitySemanticSearchPostPagingDao.class, AmitySemanticSearchPostPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlobalPinSinglePageDao.class, GlobalPinSinglePageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveRoomPostSinglePageDao.class, LiveRoomPostSinglePageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmitySearchCommunitiesPagingDao.class, AmitySearchCommunitiesPagingDao_Impl.getRequiredConverters());
    // Invitation, event and event response DAOs each come in a plain and a paging form. EventDao
    // and EventResponseDao are imported from the social event package, while their paging
    // counterparts come from the internal dao package.
    _typeConvertersMap.put(InvitationDao.class, InvitationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvitationPagingDao.class, InvitationPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventResponseDao.class, EventResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventPagingDao.class, EventPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventResponsePagingDao.class, EventResponsePagingDao_Impl.getRequiredConverters());
    // The room, room paging, room moderation and watch session DAOs come from the video packages,
    // and the product and product paging DAOs are the last entries. Being last gives them no
    // priority. The map ends with 111 entries, one per put.
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomPagingDao.class, RoomPagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomModerationDao.class, RoomModerationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchSessionDao.class, WatchSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmityProductPagingDao.class, AmityProductPagingDao_Impl.getRequiredConverters());
    // The map is returned as is, not wrapped as unmodifiable, so whoever receives it may add or
    // remove entries. Because it is rebuilt on the next call, such changes never carry into later
    // results. A DAO interface with no put line above is absent from the returned map, and a get
    // for it returns null.
    return _typeConvertersMap;
  }

}
