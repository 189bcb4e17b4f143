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

/*
 * Builds the on-device SQLite schema for locally stored chat, social, video, ad and settings
 * records, and checks that an existing database file still matches that schema. createOpenDelegate
 * returns one open delegate with four jobs: create every table and index on a new file, drop them
 * all for a destructive reset, turn on foreign keys and change tracking at each open, and compare
 * each live table against its expected shape. The CREATE statements, the DROP list and the
 * expected TableInfo objects describe the same tables. A change to any one of them must be copied
 * into the other two, or the next open fails validation.
 */

/*
 * Links a Room database to its tables for change tracking and bulk wiping. The tracker built here
 * watches a fixed list of table names, so writes to any of them notify observers. clearAllTables
 * deletes rows from the same names in the same order. A table added to one list but not the other
 * would either go unobserved or keep its rows after a clear.
 */

/*
 * Supplies the database with a table that pairs each DAO interface it exposes with the list of
 * type converter classes that the matching _Impl class reports through its static
 * getRequiredConverters method. The single method builds a new HashMap, adds one entry per DAO,
 * and returns it. No state is kept between calls, so every call rebuilds the whole table from the
 * put lines alone. Keys are always the interface Class objects, never the _Impl classes, so a
 * lookup must use the interface type to find anything.
 */

/*
 * Supplies the concrete UserDatabase, which hands out one data access object for each kind of
 * stored chat data, such as channels, sub-channels, markers, unread counts, read receipts,
 * memberships and messages. Each accessor keeps its object in a private volatile field that starts
 * null. The first call fills it with a new implementation built around this database, and every
 * later call on any thread gets that same instance. All accessors share one lock, the database
 * object itself, and none depends on another, so they can be called in any order. Both
 * auto-migration hooks report nothing, so this class adds no automatic schema migrations.
 */

/*
 * Supplies the data access objects for one database instance. Each one is created on first request
 * and then cached for as long as that instance lives. Every getter follows the same steps: it
 * reads a volatile field without locking, and only if that field is still null does it check again
 * and build the object inside a lock on this instance. Each object is built with this database as
 * its constructor argument, so all of them work against the same underlying store. The cache
 * fields are the only shared state, and nothing here ever clears them, so the getters may be
 * called in any order and from any thread.
 */

/*
 * Hands out one data access object of each kind, and builds every one of them against this
 * database instance. Each accessor follows the same steps. It reads its own cache field without a
 * lock, and returns the value if it is set. Otherwise it locks on this instance, checks the field
 * again, and constructs the object only if the field is still null. Accessors are independent of
 * one another, so they may be called in any order and from any thread.
 */

/*
 * Supplies the DAO objects of a UserDatabase subclass, creating each one on its first request and
 * handing back that same object on every later request to this instance. Every accessor uses one
 * double-checked pattern: an unlocked read of a volatile field, and if it is still null, a block
 * synchronized on this database that checks the field again, fills it with a new implementation
 * built from this instance, and returns it. All accessors share that one monitor, so the
 * first-time creation of different DAOs is serialized, while calls made after creation take no
 * lock.
 */
package com.syvavia.ekosdk.internal.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the user database. Its data-access object instances are
 * kept in volatile fields.
 *
 * The suppression covers the whole class. Any unchecked cast or deprecated call added anywhere
 * below will also compile silently, so such additions have to be checked by hand rather than
 * through compiler warnings.
 *
 * Room database implementation. Its data access objects are created lazily, with
 * double-checked locking so each one is built only once.
 *
 * Overrides the accessors declared by UserDatabase. The fields are private and assigned only
 * inside these getters under the lock, so at most one object of each DAO type exists per database
 * instance.
 *
 * Each data access object accessor creates its object lazily on first request,
 * using double-checked locking on the instance.
 *
 * Each DAO implementation receives this object in its constructor, so the DAOs returned here
 * belong to this database instance; a second UserDatabase_Impl would build and cache its own
 * separate set. The fields below are assigned only while null, so once set, a DAO stays cached for
 * the life of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Null until assigned, since it has no initializer; any reader needs either a null check or an
   * assignment that is sure to happen before its read.
   *
   * _adDao, _adsSettingsDao and _advertiserDao are filled independently, so asking for one never
   * creates the others.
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

  /**
   * Every cache field is volatile because each accessor reads it outside the lock. Under the Java
   * memory model, a thread that gets a non-null reference this way then also sees the object's
   * fully constructed state. Without volatile, that thread could see the reference before the
   * writes made by the constructor.
   */
  private volatile AmityGlobalFeedPagingDao _amityGlobalFeedPagingDao;

  /**
   * Held apart from the global feed paging field above, with its own type, so the two feed
   * references are set and read independently.
   */
  private volatile AmityGlobalFeedV5PagingDao _amityGlobalFeedV5PagingDao;

  private volatile AmityUserFeedPagingDao _amityUserFeedPagingDao;

  private volatile AmityForYouFeedPagingDao _amityForYouFeedPagingDao;

  private volatile AmitySemanticSearchPostPagingDao _amitySemanticSearchPostPagingDao;

  /**
   * Written only inside channelListPagingDao while holding the lock on this database, and read
   * without the lock on that method's fast path.
   */
  private volatile AmityChannelListPagingDao _amityChannelListPagingDao;

  private volatile AmityFollowPagingDao _amityFollowPagingDao;

  private volatile AmityUserPostPagingDao _amityUserPostPagingDao;

  /**
   * Like every field here, this one starts null and is written only by its accessor. It is only
   * ever given a new non-null object, so once it is set it keeps that object for the life of this
   * database.
   */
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
   *
   * Holds a DAO type from another package, but it is cached and created exactly like the others,
   * with this database as its only constructor argument.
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
   *
   * Code in this class that reads any of these fields directly, instead of calling the accessor,
   * may get null if that accessor has not yet run.
   */
  private volatile CommunityJoinRequestDao _communityJoinRequestDao;

  /**
   * The three community-member paging DAOs have separate types and separate fields. Requesting one
   * never creates the other two.
   */
  private volatile CommunityMemberQueryPagingDao _communityMemberQueryPagingDao;

  private volatile CommunityMemberDynamicQueryPagingDao _communityMemberDynamicQueryPagingDao;

  private volatile CommunityMemberSearchPagingDao _communityMemberSearchPagingDao;

  /**
   * Story data is spread over four separately typed fields here and below: paging, single page,
   * target and plain story. Each is null until set on its own.
   */
  private volatile StoryPagingDao _storyPagingDao;

  private volatile StorySinglePageDao _storySinglePageDao;

  /**
   * One cache slot per DAO type, null until the matching accessor first runs. The fields are
   * volatile so that a thread seeing a non-null value in the unlocked check also sees the DAO
   * fully constructed; without volatile, the fast path could return an object whose constructor
   * writes are not yet visible to that thread.
   */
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

  /**
   * _roomDao, _roomPagingDao and _roomModerationDao each hold a separate object, even though all
   * three are built from the same database.
   */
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

  /**
   * Stays null until the first channelDao call and is never reset afterwards. It is volatile
   * because channelDao reads it without the lock. A thread that sees a non-null value must also
   * see the object's constructor writes, or it could use a half-built DAO.
   */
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

  /**
   * A field stays null until its own getter is first called. Callers should always go through the
   * getter rather than reading the field.
   */
  private volatile EkoCommunityDao _ekoCommunityDao;

  /**
   * The invitation types are split into a plain field and a paging field, both taken from the
   * internal dao package.
   */
  private volatile InvitationDao _invitationDao;

  private volatile InvitationPagingDao _invitationPagingDao;

  /**
   * Each cache field starts as null and is written at most once, while the lock is held. Marking
   * it volatile makes the fully built object visible to threads that read it on the unlocked fast
   * path. Without it, such a thread could see the reference before the constructor's writes are
   * visible.
   */
  private volatile EkoMessageTagDao _ekoMessageTagDao;

  private volatile EkoCommunityWithCategoryDao _ekoCommunityWithCategoryDao;

  private volatile UserPresenceDao _userPresenceDao;

  private volatile MessagePreviewDao _messagePreviewDao;

  private volatile TombstoneDao _tombstoneDao;

  /**
   * The last of the cached fields. Like the others, it moves from null to an instance once and is
   * never set back.
   */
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

  /**
   * Declared apart from the other notification tray fields, but it is handled exactly like them:
   * it stays null until notificationTrayItemPagingDao() is first called.
   */
  private volatile AmityNotificationTrayItemPagingDao _amityNotificationTrayItemPagingDao;

  private volatile AmityNotificationTraySeenDao _amityNotificationTraySeenDao;

  private volatile WatchSessionDao _watchSessionDao;

  /**
   * The last declared field. Java gives declaration order no meaning for fields without
   * initializers, so moving this declaration or any other changes nothing at runtime.
   *
   * The implementation is built with this database as its constructor argument, so the cached
   * instance stays tied to this one database for as long as the field holds it.
   */
  private volatile ChannelArchiveDao _channelArchiveDao;

    // Returns a new anonymous delegate on each call. The delegate keeps no fields of its own, so
    // every callback works only through the connection it is handed. Callers can therefore hold
    // any number of these delegates without shared state between them.
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The constructor takes the schema version, the identity hash, and an older-format
        // identity hash that the library also accepts. The identity hash string here must equal
        // the one that createAllTables writes into room_master_table. If the two copies drift
        // apart, the hash stored in a file no longer matches the delegate on the next open.
        return new RoomOpenDelegate(72900000, "8e57b0c0e59893d6ce32cadae906165c", "dac4d7df2a43245c3c7f711a259f6d18") {
            // Runs each statement in the order written. Every CREATE uses IF NOT EXISTS, so
            // running the method against a file that already holds some of these tables leaves
            // those tables and their rows alone instead of failing. A table may name a foreign-key
            // parent that is declared further down, because SQLite resolves the parent table only
            // when rows are written, not when the child is created.
            @Override
            public void createAllTables(final SQLiteConnection connection) {
                // Creates 26 columns with channelId as the single-column primary key, which is why
                // the validation map for this table is sized 26. internalChannelId, channelType,
                // displayName, tags, lastActivity and path are NOT NULL text, so an insert that
                // leaves any of them null fails. memberCount, moderatorMemberCount, messageCount,
                // isRateLimited, isMuted, isDeleted, channelMarkerHash and isPublic are NOT NULL
                // integers. The remaining columns accept null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel` (`channelId` TEXT NOT NULL, `internalChannelId` TEXT NOT NULL, `channelType` TEXT NOT NULL, `displayName` TEXT NOT NULL, `avatarFileId` TEXT, `metadata` TEXT, `tags` TEXT NOT NULL, `memberCount` INTEGER NOT NULL, `moderatorMemberCount` INTEGER NOT NULL, `messageCount` INTEGER NOT NULL, `isRateLimited` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `lastActivity` TEXT NOT NULL, `lastMessageAt` TEXT, `path` TEXT NOT NULL, `channelMarkerHash` INTEGER NOT NULL, `messagePreviewId` TEXT, `pinnedMessage` TEXT, `isPublic` INTEGER NOT NULL, `attachedToPostId` TEXT, `attachedToVideoStreamId` TEXT, `notificationMode` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`))");
                // Adds a non-unique index on channelId, the same column that forms the primary
                // key. onValidateSchema expects an index with exactly this name, this single
                // column and ascending order. Renaming or removing it here without editing the
                // expected index set makes validation fail for the channel table.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channel_channelId` ON `channel` (`channelId`)");
                // Stores one row per (channelId, tagName) pair, so writing the same tag twice for
                // one channel conflicts on the key. ON DELETE CASCADE removes a channel's tag rows
                // when its channel row is deleted, but only while foreign_keys is ON, which onOpen
                // sets on each connection. ON UPDATE NO ACTION makes changing a channel's id fail
                // at the end of the statement while tag rows still point at the old id.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_tag` (`channelId` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`channelId`, `tagName`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by the (channelId, userId) pair, so a user has at most one membership row
                // per channel. The id column is NOT NULL but sits outside the key and has no
                // uniqueness rule, so two rows could share an id. roles and permissions are NOT
                // NULL text, so even an empty value must be written as some non-null string.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_membership` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `readToSegment` INTEGER NOT NULL, `lastMentionedSegment` INTEGER NOT NULL, `membership` TEXT NOT NULL, `isMuted` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `roles` TEXT NOT NULL, `permissions` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`, `userId`))");
                // Stores each role as its own row under the three-part key (channelId, userId,
                // roleName). The composite foreign key lists its columns in the same order as
                // channel_membership's key, which is what lets it resolve against that key.
                // Deleting a membership row cascades to its role rows when foreign keys are on.
                // Inserting a role for a pair with no membership row is rejected.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_role` (`channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `roleName` TEXT NOT NULL, PRIMARY KEY(`channelId`, `userId`, `roleName`), FOREIGN KEY(`channelId`, `userId`) REFERENCES `channel_membership`(`channelId`, `userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Mirrors the role table, with permissionName as the third key column. Both child
                // tables hang off the same membership pair, so deleting one membership row clears
                // that user's roles and permissions for the channel in a single delete. Deleting
                // one permission row leaves the membership row and its roles untouched.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_permission` (`channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `permissionName` TEXT NOT NULL, PRIMARY KEY(`channelId`, `userId`, `permissionName`), FOREIGN KEY(`channelId`, `userId`) REFERENCES `channel_membership`(`channelId`, `userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Created before its parent, community_membership, which appears further down.
                // SQLite accepts this forward reference because it checks the parent only when
                // rows change. The parent's key is (communityId, userId), matching the column
                // order of this foreign key, so the composite reference resolves once both tables
                // exist.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_role` (`communityId` TEXT NOT NULL, `userId` TEXT NOT NULL, `roleName` TEXT NOT NULL, PRIMARY KEY(`communityId`, `userId`, `roleName`), FOREIGN KEY(`communityId`, `userId`) REFERENCES `community_membership`(`communityId`, `userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same key shape and cascade as community_role, with permissionName in the third
                // key position. While foreign keys are enforced, a row inserted here before the
                // matching community_membership row exists is rejected. Membership rows must
                // therefore be written before their permissions.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_permission` (`communityId` TEXT NOT NULL, `userId` TEXT NOT NULL, `permissionName` TEXT NOT NULL, PRIMARY KEY(`communityId`, `userId`, `permissionName`), FOREIGN KEY(`communityId`, `userId`) REFERENCES `community_membership`(`communityId`, `userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Holds one paging row per query and page. The key is five columns: types, filter,
                // includingTags, excludingTags and pageNumber. Because all five are in the key
                // they are NOT NULL, so an absent filter must still be stored as a non-null value.
                // previous, next, ids and updatedAt may be null. Writing the same query and page a
                // second time with a plain INSERT conflicts on the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_query_token` (`types` TEXT NOT NULL, `filter` TEXT NOT NULL, `includingTags` TEXT NOT NULL, `excludingTags` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`types`, `filter`, `includingTags`, `excludingTags`, `pageNumber`))");
                // Keyed by keyword, sortBy and pageNumber. For example, one keyword under one
                // sortBy with two fetched pages takes two rows, pageNumber 1 and 2. The same
                // keyword under a different sortBy gets its own separate rows. previous and next
                // may be null, such as when no further page exists in that direction.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_query_token` (`keyword` TEXT NOT NULL, `sortBy` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`keyword`, `sortBy`, `pageNumber`))");
                // The key order is channelId, roles, filter, sortBy, pageNumber. Validation
                // expects these columns at key positions 1 to 5 in exactly that order. Reordering
                // only the PRIMARY KEY clause therefore breaks the schema check, even when the
                // column list itself stays the same.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_membership_query_token` (`channelId` TEXT NOT NULL, `roles` TEXT NOT NULL, `filter` TEXT NOT NULL, `sortBy` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`channelId`, `roles`, `filter`, `sortBy`, `pageNumber`))");
                // Keyed by channelId alone, with no foreign key to channel. A row here can exist
                // without a matching channel row and is not removed when a channel row is deleted.
                // localReadToSegment and localLastMentionedSegment are NOT NULL integers, while
                // readStatus may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_extra` (`channelId` TEXT NOT NULL, `readStatus` TEXT, `localReadToSegment` INTEGER NOT NULL, `localLastMentionedSegment` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`))");
                // Keyed by uniqueId rather than messageId. messageId is NOT NULL but has no
                // uniqueness rule, so two rows may share a messageId as long as their uniqueId
                // values differ. There is no foreign key to channel or sub_channel, so deleting
                // those rows leaves messages in place. editedAt is NOT NULL here but nullable in
                // post.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message` (`uniqueId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `subChannelId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `parentId` TEXT, `channelSegment` INTEGER NOT NULL, `childrenNumber` INTEGER NOT NULL, `editedAt` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `flagCount` INTEGER NOT NULL, `tags` TEXT NOT NULL, `reactions` TEXT NOT NULL, `reactionCount` INTEGER NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `metadata` TEXT, `mentionees` TEXT NOT NULL, `pii` TEXT, `path` TEXT NOT NULL, `syncState` TEXT NOT NULL, `messageMarkerHash` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`uniqueId`))");
                // This is the first of four non-unique secondary indexes on message. Each index
                // name must equal the name listed in the validation index set, because TableInfo
                // compares indexes by name, uniqueness, column list and sort order.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_message_subChannelId` ON `message` (`subChannelId`)");
                // Indexes syncState on its own, so lookups that filter only by sync state can
                // avoid a full table scan. The column is NOT NULL, so every row has an entry in
                // this index.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_message_syncState` ON `message` (`syncState`)");
                // Composite index with subChannelId first and createdAt second. SQLite uses a
                // composite index only from its leftmost column, so this index can serve filters
                // on subChannelId alone or on both columns, but not a filter on createdAt alone.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_message_subChannelId_createdAt` ON `message` (`subChannelId`, `createdAt`)");
                // Pairs subChannelId with channelSegment, giving lookups within one sub-channel an
                // ordered path by segment. The single-column subChannelId index shares this
                // leading column. Adding or dropping any of these four indexes must be mirrored in
                // the expected index set in onValidateSchema.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_message_subChannelId_channelSegment` ON `message` (`subChannelId`, `channelSegment`)");
                // Composite key (messageId, tagName) with no foreign key. Unlike channel_tag,
                // these rows are not removed automatically when a message row goes away, so they
                // must be deleted explicitly if they are to disappear with their message.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_tag` (`messageId` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`messageId`, `tagName`))");
                // The PRIMARY KEY clause lists userId, reactionName, referenceType and referenceId
                // in that order, which fixes their key positions 1 to 4 even though the columns
                // are declared in a different order. reactionId is nullable and outside the key.
                // One user therefore holds at most one row per reaction name on a given referenced
                // item.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reaction` (`reactionId` TEXT, `reactionName` TEXT NOT NULL, `userId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `referenceType` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`, `reactionName`, `referenceType`, `referenceId`))");
                // Holds one flag row per messageId. flag and localFlag are separate nullable text
                // columns, so either can be set without the other. There is no foreign key to
                // message, so these rows survive the removal of their message row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_flag` (`messageId` TEXT NOT NULL, `flag` TEXT, `localFlag` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`messageId`))");
                // Creates 18 columns keyed by userId. mid and path are NOT NULL text, and
                // flagCount, isGlobalBan, isDeleted and isBrand are NOT NULL integers.
                // displayName, roles, permissions, metadata and the avatar fields may be null.
                // roles is nullable here but NOT NULL in channel_membership, so the two tables
                // treat that column differently.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `mid` TEXT NOT NULL, `path` TEXT NOT NULL, `displayName` TEXT, `roles` TEXT, `permissions` TEXT, `flagCount` INTEGER NOT NULL, `metadata` TEXT, `avatarFileId` TEXT, `avatarCustomUrl` TEXT, `description` TEXT, `isGlobalBan` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isBrand` INTEGER NOT NULL, `lastHeartbeat` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`))");
                // Keyed by and foreign-keyed on userId. A flag row therefore needs an existing
                // user row, and while foreign keys are on it is deleted when that user row is
                // deleted. This is the only table in the schema with a foreign key to user.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_flag` (`userId` TEXT NOT NULL, `flag` TEXT, `localFlag` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Creates 36 columns keyed by postId. reactions, childPostIds, mentionees,
                // hashtags, tags and productTags are NOT NULL text, so each must be stored even
                // when it holds nothing. data, links, pii, pinnedProductId and eventId may be
                // null. commentCount, localCommentCount and pendingAuthoredCommentCount are three
                // separate NOT NULL counters that the database never reconciles with each other.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `post` (`postId` TEXT NOT NULL, `mid` TEXT NOT NULL, `path` TEXT NOT NULL, `parentPostId` TEXT, `postedUserId` TEXT NOT NULL, `sharedUserId` TEXT, `metadata` TEXT, `sharedCount` INTEGER NOT NULL, `reactions` TEXT NOT NULL, `reactionCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `localCommentCount` INTEGER NOT NULL, `pendingAuthoredCommentCount` INTEGER NOT NULL, `flagCount` INTEGER NOT NULL, `structureType` TEXT NOT NULL, `editedAt` TEXT, `isDeleted` INTEGER NOT NULL, `targetType` TEXT NOT NULL, `targetId` TEXT NOT NULL, `postDataType` TEXT NOT NULL, `data` TEXT, `childPostIds` TEXT NOT NULL, `feedType` TEXT NOT NULL, `mentionees` TEXT NOT NULL, `impression` INTEGER NOT NULL, `reach` INTEGER NOT NULL, `hashtags` TEXT NOT NULL, `tags` TEXT NOT NULL, `pii` TEXT, `links` TEXT, `productTags` TEXT NOT NULL, `pinnedProductId` TEXT, `eventId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`postId`))");
                // Keyed by pollId. closedAt is NOT NULL text, unlike most time columns in this
                // schema, so every poll row must carry a value for it. answers and answerType are
                // NOT NULL text, and isDeleted and isVoted are NOT NULL integers.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `poll` (`pollId` TEXT NOT NULL, `userId` TEXT NOT NULL, `question` TEXT NOT NULL, `title` TEXT NOT NULL, `answers` TEXT NOT NULL, `answerType` TEXT NOT NULL, `status` TEXT NOT NULL, `closedAt` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isVoted` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`pollId`))");
                // Creates 30 columns keyed by commentId, with no foreign key to post or to another
                // comment. parentId and rootId are nullable text, so rows link to one another only
                // through id values the database does not check. editedAt, syncState,
                // approvalStatus, myReactions and segmentNumber are all NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `comment` (`commentId` TEXT NOT NULL, `path` TEXT NOT NULL, `referenceType` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `parentId` TEXT, `rootId` TEXT, `dataType` TEXT NOT NULL, `dataTypes` TEXT NOT NULL, `data` TEXT, `attachments` TEXT, `metadata` TEXT, `childrenNumber` INTEGER NOT NULL, `flagCount` INTEGER NOT NULL, `reactions` TEXT NOT NULL, `reactionCount` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `editedAt` TEXT NOT NULL, `syncState` TEXT NOT NULL, `segmentNumber` INTEGER NOT NULL, `mentionees` TEXT NOT NULL, `targetType` TEXT NOT NULL, `targetId` TEXT NOT NULL, `pii` TEXT, `links` TEXT, `approvalStatus` TEXT NOT NULL, `myReactions` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`commentId`))");
                // Child of post through a single-column foreign key with cascade. No other table
                // references post, so post_flag rows are the only rows removed automatically when
                // a post row is deleted.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `post_flag` (`postId` TEXT NOT NULL, `flag` TEXT, `localFlag` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `post`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Child of comment with cascade. It is the only table that references comment, so
                // comment_flag rows are the only rows removed automatically when a comment row is
                // deleted with foreign keys on.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `comment_flag` (`commentId` TEXT NOT NULL, `flag` TEXT, `localFlag` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`commentId`), FOREIGN KEY(`commentId`) REFERENCES `comment`(`commentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Creates 28 columns in which nearly every flag and counter is a nullable INTEGER,
                // including isOfficial, isPublic, postsCount, membersCount, isJoined, isDeleted
                // and the approval settings. A value that is never set stays null instead of
                // becoming 0. Only communityId, mid, path, tags and categoryIds are NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community` (`communityId` TEXT NOT NULL, `mid` TEXT NOT NULL, `path` TEXT NOT NULL, `channelId` TEXT, `userId` TEXT, `displayName` TEXT, `description` TEXT, `avatarFileId` TEXT, `isOfficial` INTEGER, `isPublic` INTEGER, `onlyAdminCanPost` INTEGER, `tags` TEXT NOT NULL, `metadata` TEXT, `postsCount` INTEGER, `membersCount` INTEGER, `isJoined` INTEGER, `isDeleted` INTEGER, `needApprovalOnPostCreation` INTEGER, `needApprovalOnCommentCreation` INTEGER, `allowCommentInStory` INTEGER, `editedAt` TEXT, `isDiscoverable` INTEGER, `requiresJoinApproval` INTEGER, `communityType` TEXT, `categoryIds` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`communityId`))");
                // Keyed by categoryId, with name and isDeleted NOT NULL. The category link table
                // and community.categoryIds both hold category ids, but neither has a foreign key
                // to this table, so deleting a category here leaves those references in place.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_category` (`categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `avatarFileId` TEXT, `metadata` TEXT, `isDeleted` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`categoryId`))");
                // Adds a non-unique index on categoryId, which is also the primary key column.
                // Validation expects it under exactly this name.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_community_category_categoryId` ON `community_category` (`categoryId`)");
                // Declares userId before communityId, but PRIMARY KEY(communityId, userId) gives
                // communityId key position 1 and userId position 2. The foreign keys from
                // community_role and community_permission use that same order. isBanned, roles,
                // permissions and communityMembership are nullable here, unlike the NOT NULL
                // equivalents in channel_membership.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_membership` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `communityId` TEXT NOT NULL, `channelId` TEXT, `metadata` TEXT, `communityMembership` TEXT, `isBanned` INTEGER, `roles` TEXT, `permissions` TEXT, `lastJoin` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`communityId`, `userId`))");
                // Keyed by fileId, with every other column nullable. A row can therefore hold only
                // an id while the URL, path, type and attribute values are still unknown.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `file` (`fileId` TEXT NOT NULL, `fileUrl` TEXT, `filePath` TEXT, `type` TEXT, `accessType` TEXT, `attributes` TEXT, `altText` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`fileId`))");
                // Adds a non-unique index on the primary key column fileId. The validation block
                // for file expects this exact name, a single column and ascending order.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_fileId` ON `file` (`fileId`)");
                // Links a community to its category ids, keyed by the pair so each category
                // appears once per community. Deleting the community row cascades these links away
                // while foreign keys are on. community.categoryIds holds category ids as text too,
                // and the schema does nothing to keep the two in step.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category` (`communityId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`communityId`, `categoryId`), FOREIGN KEY(`communityId`) REFERENCES `community`(`communityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Holds only community ids plus the three timestamp columns, with no foreign key
                // to community. Entries here outlive the community rows they name.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recommended_community` (`communityId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`communityId`))");
                // Same shape as recommended_community. The two tables are separate, so the same
                // community id can sit in both at once without any key conflict.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trending_community` (`communityId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`communityId`))");
                // Creates 28 columns keyed by streamId. moderationId is NOT NULL, while the
                // moderation record itself lives in stream_moderation with no foreign key in
                // either direction. isDeleted and isReconnecting are NOT NULL integers.
                // channelEnabled, isBanned and isParent are nullable integers.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stream` (`streamId` TEXT NOT NULL, `moderationId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `metadata` TEXT, `isDeleted` INTEGER NOT NULL, `thumbnailFileId` TEXT, `userId` TEXT, `watcherData` TEXT, `broadcasterData` TEXT, `recordings` TEXT, `status` TEXT, `isReconnecting` INTEGER NOT NULL, `resolution` TEXT, `referenceId` TEXT, `referenceType` TEXT, `targetId` TEXT, `targetType` TEXT, `postId` TEXT, `channelId` TEXT, `channelEnabled` INTEGER, `isBanned` INTEGER, `isParent` INTEGER, `parentStreamId` TEXT, `childStreamIds` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`streamId`))");
                // Keyed by sessionId, with a nullable streamId that is not a foreign key.
                // watchSeconds and retryCount are NOT NULL integers and syncState is NOT NULL
                // text, so each row must carry a sync state from its very first insert.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stream_session` (`sessionId` TEXT NOT NULL, `streamId` TEXT, `title` TEXT, `watchSeconds` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `resolution` TEXT, `syncState` TEXT NOT NULL, `syncedAt` TEXT, `retryCount` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`sessionId`))");
                // The key is the ordered pair (sourceUserId, targetUserId). A following B and B
                // following A are therefore two distinct rows. The id column is NOT NULL but
                // outside the key, and status may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_follow` (`id` TEXT NOT NULL, `sourceUserId` TEXT NOT NULL, `targetUserId` TEXT NOT NULL, `status` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`sourceUserId`, `targetUserId`))");
                // Keyed by userId, filter and pageNumber. Each user and filter combination keeps
                // its own run of pages, and the nullable previous and next columns hold the
                // cursors around each page.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `follower_query_token` (`userId` TEXT NOT NULL, `filter` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`userId`, `filter`, `pageNumber`))");
                // Same columns and key as follower_query_token. Storing the two directions in
                // separate tables lets one user's follower pages and following pages use identical
                // keys without colliding.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `following_query_token` (`userId` TEXT NOT NULL, `filter` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`userId`, `filter`, `pageNumber`))");
                // Keyed by userId, with followerCount, followingCount and pendingCount all
                // nullable integers. A count that has not been loaded stays null rather than
                // reading as zero.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_follow_count` (`userId` TEXT NOT NULL, `followerCount` INTEGER, `followingCount` INTEGER, `pendingCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`))");
                // Keyed by feedId. postCount is the only NOT NULL column besides the key;
                // feedType, targetId and targetType may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `feed` (`feedId` TEXT NOT NULL, `feedType` TEXT, `targetId` TEXT, `targetType` TEXT, `postCount` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`feedId`))");
                // isDeleted is TEXT here and is part of the five-column key, while
                // global_feed_query_token declares isDeleted as INTEGER. Each table's validation
                // expects its own type, so copying a column definition from one table to the other
                // changes what the schema check looks for.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_feed_query_token` (`userId` TEXT NOT NULL, `sortBy` TEXT NOT NULL, `isDeleted` TEXT NOT NULL, `postTypes` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`userId`, `sortBy`, `isDeleted`, `postTypes`, `pageNumber`))");
                // Six-column key in the order communityId, sortBy, isDeleted, feedType, postTypes,
                // pageNumber. feedType is declared before isDeleted in the column list but comes
                // after it in the key, so validation gives isDeleted position 3 and feedType
                // position 4.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_feed_query_token` (`communityId` TEXT NOT NULL, `sortBy` TEXT NOT NULL, `feedType` TEXT NOT NULL, `isDeleted` TEXT NOT NULL, `postTypes` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`communityId`, `sortBy`, `isDeleted`, `feedType`, `postTypes`, `pageNumber`))");
                // Two-column key (isDeleted, pageNumber), both NOT NULL integers. Each isDeleted
                // value keeps its own set of pages, and there are no filter columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `global_feed_query_token` (`isDeleted` INTEGER NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`isDeleted`, `pageNumber`))");
                // Key order is communityId, memberships, roles, sortOption, pageNumber. Each of
                // the first four is NOT NULL text, so an absent role or membership filter must
                // still be stored as some non-null value.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_member_query_token` (`communityId` TEXT NOT NULL, `memberships` TEXT NOT NULL, `roles` TEXT NOT NULL, `sortOption` TEXT NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`communityId`, `memberships`, `roles`, `sortOption`, `pageNumber`))");
                // Keyed by postId alone, so a post appears once no matter how many pages mention
                // it. pageNumber and rank are NOT NULL integers stored beside the key. Writing the
                // same post for a second page conflicts on the key instead of adding a row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `global_post` (`postId` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`postId`))");
                // Keyed by settingId. enabled and isAllowMentionedChannelEnabled are NOT NULL
                // integers, and messagePreviewSetting is NOT NULL text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_settings` (`settingId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `isAllowMentionedChannelEnabled` INTEGER NOT NULL, `messagePreviewSetting` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`settingId`))");
                // Keyed by settingId, with three NOT NULL integer switches and
                // membershipAcceptance as NOT NULL text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `social_settings` (`settingId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `allowAllUserToCreateStory` INTEGER NOT NULL, `membershipAcceptance` TEXT NOT NULL, `isAllowEditCommentWhenReviewingEnabled` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`settingId`))");
                // Generic paging-token table keyed by (hash, nonce, pageNumber), all NOT NULL
                // integers. Unlike the feature-specific token tables it has no filter columns and
                // no ids list, so the hash and nonce alone keep one query's pages apart from
                // another's.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `amity_query_token` (`next` TEXT, `previous` TEXT, `pageNumber` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, PRIMARY KEY(`hash`, `nonce`, `pageNumber`))");
                // One row per (id, hash, nonce). The same item id can therefore appear under
                // several queries, each with its own position. position is NOT NULL and outside
                // the key, so changing an item's place within one query updates that row instead
                // of adding another.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `amity_paging_id` (`id` TEXT NOT NULL, `hash` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`, `hash`, `nonce`))");
                // Keyed by sortBy, isDeleted and pageNumber, with isDeleted as an INTEGER. This
                // matches global_feed_query_token's type and differs from the TEXT isDeleted in
                // the user and community feed token tables.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `community_category_query_token` (`sortBy` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `previous` TEXT, `next` TEXT, `pageNumber` INTEGER NOT NULL, `ids` TEXT, `updatedAt` TEXT, PRIMARY KEY(`sortBy`, `isDeleted`, `pageNumber`))");
                // Keyed by objectId. errorCode is a NOT NULL integer and modelType is NOT NULL
                // text, so each row records both alongside the id.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tombstone` (`objectId` TEXT NOT NULL, `errorCode` INTEGER NOT NULL, `modelType` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`objectId`))");
                // The key (channelId, subChannelId) puts channelId first, so validation gives
                // channelId position 1 and subChannelId position 2, even though subChannelId is
                // declared first. Nearly every column, including latestMessageId and editedAt, is
                // NOT NULL. messagePreviewId may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sub_channel` (`subChannelId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelPublicId` TEXT NOT NULL, `networkId` TEXT NOT NULL, `channelType` TEXT NOT NULL, `name` TEXT NOT NULL, `messageCount` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `latestMessageId` TEXT NOT NULL, `lastActivity` TEXT NOT NULL, `creatorId` TEXT NOT NULL, `creatorPublicId` TEXT NOT NULL, `path` TEXT NOT NULL, `editedAt` TEXT NOT NULL, `subChannelMarkerHash` INTEGER NOT NULL, `userSubChannelMarkerHash` INTEGER NOT NULL, `messagePreviewId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`, `subChannelId`))");
                // Keyed by userId. unreadCount and hasMentioned are NOT NULL integers, and
                // lastSyncAt is NOT NULL text, so a row cannot be stored before some sync time is
                // known.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_marker` (`userId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `lastSyncAt` TEXT NOT NULL, `hasMentioned` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`))");
                // Keyed by the (channelId, userId) pair. unreadCount, isDeleted and hasMentioned
                // are NOT NULL integers. There is no foreign key to channel or channel_membership.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_marker` (`channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `hasMentioned` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`, `userId`))");
                // Keyed by subChannelId alone, even though channelId is also stored, so one
                // sub-channel id maps to exactly one row. lastSegment is a NOT NULL integer.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sub_channel_marker` (`subChannelId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `lastSegment` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`subChannelId`))");
                // Keyed by (subChannelId, userId). unreadCount, readToSegment, deliveredToSegment
                // and hasMentioned are all NOT NULL integers, and channelId is NOT NULL text
                // outside the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_sub_channel_marker` (`subChannelId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `readToSegment` INTEGER NOT NULL, `deliveredToSegment` INTEGER NOT NULL, `hasMentioned` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`subChannelId`, `userId`))");
                // Keyed by messageId, with subChannelId NOT NULL. readCount and deliveredCount are
                // NOT NULL integers, so a marker row always carries both counts.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_marker` (`messageId` TEXT NOT NULL, `subChannelId` TEXT NOT NULL, `readCount` INTEGER NOT NULL, `deliveredCount` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`messageId`))");
                // Keyed by subChannelId. All eight non-time columns are NOT NULL, including
                // readToSegment, lastSegment and lastMentionSegment. This differs from
                // channel_unread below, where readToSegment and lastMentionedSegment may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sub_channel_unread_info` (`subChannelId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isMentioned` INTEGER NOT NULL, `readToSegment` INTEGER NOT NULL, `lastSegment` INTEGER NOT NULL, `lastMentionSegment` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`subChannelId`))");
                // Keyed by channelId, with unreadCount and isMentioned NOT NULL integers. It is a
                // separate table from channel_unread even though both are keyed by channelId, so
                // one channel can have a row in each.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_unread_info` (`channelId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isMentioned` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`))");
                // Keyed by subChannelId, with latestSegment and latestSyncSegment as NOT NULL
                // integers. channel_read_receipt has the same columns but is keyed by channelId.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `read_receipt` (`subChannelId` TEXT NOT NULL, `latestSegment` INTEGER NOT NULL, `latestSyncSegment` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`subChannelId`))");
                // Keyed by userId, with lastHeartbeat nullable. The user table also has a
                // lastHeartbeat column, and nothing in the schema ties the two values together.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_presence` (`userId` TEXT NOT NULL, `lastHeartbeat` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`))");
                // Creates 24 columns keyed by eventId. deduplicationKey and syncPriority are NOT
                // NULL, but deduplicationKey has no unique constraint or index. The six feed score
                // columns are nullable REAL, and the two feed position columns are nullable
                // INTEGER.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `analytics_event` (`eventId` TEXT NOT NULL, `userId` TEXT NOT NULL, `contentId` TEXT NOT NULL, `contentType` TEXT NOT NULL, `activityType` TEXT NOT NULL, `metadata` TEXT, `deduplicationKey` TEXT NOT NULL, `syncPriority` TEXT NOT NULL, `location` TEXT, `sourceType` TEXT, `sourceId` TEXT, `feedScoringId` TEXT, `feedSnapshotPosition` INTEGER, `feedRenderPosition` INTEGER, `feedInjectionType` TEXT, `feedRelevanceScore` REAL, `feedPopularityScore` REAL, `feedFreshnessScore` REAL, `feedAffinityScore` REAL, `feedFinalScore` REAL, `feedMmrPenalty` REAL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`eventId`))");
                // Keyed by subChannelId, not messagePreviewId. Each sub-channel holds at most one
                // preview row, and inserting a second preview for the same sub-channel conflicts
                // with the first on the key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_preview` (`messagePreviewId` TEXT NOT NULL, `dataType` TEXT NOT NULL, `data` TEXT, `channelId` TEXT NOT NULL, `subChannelId` TEXT NOT NULL, `subChannelName` TEXT, `subChannelUpdatedAt` TEXT, `creatorId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `segment` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`subChannelId`))");
                // Keyed by uniqueId, while storyId is a separate NOT NULL column with no
                // uniqueness rule. This is the same split as message's uniqueId and messageId.
                // storyExpiresAt is its own nullable column, distinct from the expiresAt column
                // most tables carry.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story` (`uniqueId` TEXT NOT NULL, `storyId` TEXT NOT NULL, `path` TEXT NOT NULL, `dataType` TEXT NOT NULL, `data` TEXT, `metadata` TEXT, `items` TEXT, `reactions` TEXT NOT NULL, `reactionCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `flagCount` INTEGER NOT NULL, `storyExpiresAt` TEXT, `isDeleted` INTEGER NOT NULL, `targetType` TEXT NOT NULL, `targetId` TEXT NOT NULL, `creatorId` TEXT NOT NULL, `impression` INTEGER NOT NULL, `reach` INTEGER NOT NULL, `syncState` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`uniqueId`))");
                // Keyed by uniqueId, with targetId, targetType and targetUpdatedAt NOT NULL and
                // hasUnseen a NOT NULL integer. The three local date columns sit beside their
                // non-local counterparts as separate nullable text columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `storyTarget` (`uniqueId` TEXT NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `lastStoryExpiresAt` TEXT, `lastStorySeenExpiresAt` TEXT, `targetUpdatedAt` TEXT NOT NULL, `hasUnseen` INTEGER NOT NULL, `localSortingDate` TEXT, `localLastStoryExpiresAt` TEXT, `localLastStorySeenExpiresAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`uniqueId`))");
                // Keyed by moderationId, with streamId NOT NULL but no foreign key to stream.
                // flagLabels and terminateLabels are nullable text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stream_moderation` (`moderationId` TEXT NOT NULL, `streamId` TEXT NOT NULL, `flagLabels` TEXT, `terminateLabels` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`moderationId`))");
                // Creates 17 columns keyed by adId. Apart from startAt, endAt and the three
                // timestamps, only image1_1 and image9_16 accept null. advertiserId is NOT NULL
                // but carries no foreign key to the advertiser table.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ad` (`adId` TEXT NOT NULL, `advertiserId` TEXT NOT NULL, `name` TEXT NOT NULL, `placements` TEXT NOT NULL, `headline` TEXT NOT NULL, `description` TEXT NOT NULL, `body` TEXT NOT NULL, `image1_1` TEXT, `image9_16` TEXT, `callToAction` TEXT NOT NULL, `callToActionUrl` TEXT NOT NULL, `target` TEXT NOT NULL, `startAt` TEXT, `endAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`adId`))");
                // Keyed by settingId. enabled and maxActiveAds are NOT NULL integers, and
                // frequency is NOT NULL text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ads_settings` (`settingId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `maxActiveAds` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`settingId`))");
                // Keyed by settingId, with enforcement, modules and catalog all NOT NULL text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `module_settings` (`settingId` TEXT NOT NULL, `enforcement` TEXT NOT NULL, `modules` TEXT NOT NULL, `catalog` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`settingId`))");
                // Keyed by advertiserId, with name and companyName NOT NULL and avatarFileId
                // nullable.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `advertiser` (`advertiserId` TEXT NOT NULL, `name` TEXT NOT NULL, `companyName` TEXT NOT NULL, `avatarFileId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`advertiserId`))");
                // Keyed by pinId. Every column other than the three timestamps is NOT NULL,
                // including pinnedBy, pinnedAt and lastPinsUpdatedAt, so a pin row must be
                // complete on insert.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pin` (`pinId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `referenceType` TEXT NOT NULL, `placement` TEXT NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `pinnedBy` TEXT NOT NULL, `pinnedAt` TEXT NOT NULL, `lastPinsUpdatedAt` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`pinId`))");
                // Keyed by channelId. unreadCount, isMentioned, lastSegment and isDeleted are NOT
                // NULL. readToSegment and lastMentionedSegment are nullable integers, so reading
                // them back must handle null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_unread` (`channelId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isMentioned` INTEGER NOT NULL, `readToSegment` INTEGER, `lastSegment` INTEGER NOT NULL, `lastMentionedSegment` INTEGER, `isDeleted` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`))");
                // Same columns as read_receipt but keyed by channelId instead of subChannelId.
                // latestSegment and latestSyncSegment are NOT NULL integers.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_read_receipt` (`channelId` TEXT NOT NULL, `latestSegment` INTEGER NOT NULL, `latestSyncSegment` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`channelId`))");
                // Keyed by settingId, with a single NOT NULL integer setting beside the
                // timestamps.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_settings` (`settingId` TEXT NOT NULL, `isAllowUpdateDisplayName` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`settingId`))");
                // Creates 21 columns keyed by notificationId. Only targetId, targetType and actors
                // are NOT NULL besides the key. actorsCount is a nullable integer, and every text
                // field from actionType to rootId may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notificationTrayItem` (`notificationId` TEXT NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `actionType` TEXT, `actionReferenceId` TEXT, `actors` TEXT NOT NULL, `actorsCount` INTEGER, `daySegment` TEXT, `lastOccurredAt` TEXT, `lastSeenAt` TEXT, `parentId` TEXT, `referenceId` TEXT, `referenceType` TEXT, `templatedText` TEXT, `text` TEXT, `trayItemCategory` TEXT, `latestCommentId` TEXT, `rootId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`notificationId`))");
                // Keyed by userId, with lastTrayOccurredAt and lastTraySeenAt as nullable text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notificationTraySeen` (`userId` TEXT NOT NULL, `lastTrayOccurredAt` TEXT, `lastTraySeenAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`userId`))");
                // Keyed by invitationId. type, targetId, targetType, invitedUserId, inviterUserId
                // and status are NOT NULL, while communityId may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `invitation` (`invitationId` TEXT NOT NULL, `type` TEXT NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `invitedUserId` TEXT NOT NULL, `inviterUserId` TEXT NOT NULL, `status` TEXT NOT NULL, `communityId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`invitationId`))");
                // Keyed by joinRequestId. It holds createdDate and updatedDate as well as the
                // createdAt and updatedAt found on most tables, as four independent nullable
                // columns. type, networkId, targetId, targetType, userId and status are NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `joinRequest` (`joinRequestId` TEXT NOT NULL, `type` TEXT NOT NULL, `networkId` TEXT NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `userId` TEXT NOT NULL, `status` TEXT NOT NULL, `respondedAt` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `requestorId` TEXT, `requestorInternalId` TEXT, `requestorPublicId` TEXT, `responderId` TEXT, `responderInternalId` TEXT, `responderPublicId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`joinRequestId`))");
                // Keyed by eventId, while publicId is NOT NULL but outside the key with no
                // uniqueness rule. startTime is NOT NULL and endTime nullable. rsvpCount,
                // interestedCount, isOriginPublic and isLocationVisible are NOT NULL integers.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event` (`publicId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `coverImageFileId` TEXT, `originType` TEXT NOT NULL, `originId` TEXT NOT NULL, `isOriginPublic` INTEGER NOT NULL, `userId` TEXT NOT NULL, `discussionCommunityId` TEXT, `targetCommunityId` TEXT, `postId` TEXT, `rsvpCount` INTEGER NOT NULL, `interestedCount` INTEGER NOT NULL, `isLocationVisible` INTEGER NOT NULL, `location` TEXT, `externalUrl` TEXT, `metadata` TEXT, `path` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`eventId`))");
                // Keyed by rsvpId. eventId and userId are NOT NULL, but there is no foreign key to
                // event and no uniqueness on the (eventId, userId) pair.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_response` (`rsvpId` TEXT NOT NULL, `status` TEXT NOT NULL, `eventId` TEXT NOT NULL, `userId` TEXT NOT NULL, `respondedAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`rsvpId`))");
                // Creates 38 columns keyed by roomId. Only channelEnabled and isDeleted are NOT
                // NULL besides the key, so even path and status may be null, unlike in most other
                // tables. The resolution width and height columns are nullable integers.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `room` (`roomId` TEXT NOT NULL, `type` TEXT, `targetType` TEXT, `targetId` TEXT, `referenceType` TEXT, `referenceId` TEXT, `channelEnabled` INTEGER NOT NULL, `channelId` TEXT, `title` TEXT, `description` TEXT, `thumbnailFileId` TEXT, `status` TEXT, `livePlaybackUrl` TEXT, `durationSeconds` INTEGER, `parentRoomId` TEXT, `childRoomIds` TEXT, `creatorId` TEXT, `isDeleted` INTEGER NOT NULL, `deletedAt` TEXT, `deletedById` TEXT, `metadata` TEXT, `liveAt` TEXT, `endedAt` TEXT, `recordedAt` TEXT, `recordedUrl` TEXT, `recordedThumbnailUrl` TEXT, `path` TEXT, `participants` TEXT, `liveThumbnailUrl` TEXT, `liveResolutionAspectRatio` TEXT, `liveResolutionWidth` INTEGER, `liveResolutionHeight` INTEGER, `recordedResolutionAspectRatio` TEXT, `recordedResolutionWidth` INTEGER, `recordedResolutionHeight` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`roomId`))");
                // Keyed by moderationId, with roomId NOT NULL and no foreign key to room.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `room_moderation` (`moderationId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `flagLabels` TEXT, `terminateLabels` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`moderationId`))");
                // Keyed by sessionId. watchSeconds, syncState and retryCount are NOT NULL, while
                // roomId is nullable. Compared with stream_session it lacks the title and
                // resolution columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_session` (`sessionId` TEXT NOT NULL, `roomId` TEXT, `watchSeconds` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `syncState` TEXT NOT NULL, `syncedAt` TEXT, `retryCount` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`sessionId`))");
                // Keyed by productId. price is a nullable REAL, and productName, productUrl,
                // createdBy and isDeleted are NOT NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product` (`productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `productUrl` TEXT NOT NULL, `status` TEXT, `price` REAL, `currency` TEXT, `thumbnailUrl` TEXT, `thumbnailMode` TEXT, `createdBy` TEXT NOT NULL, `updatedBy` TEXT, `isDeleted` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `expiresAt` TEXT, PRIMARY KEY(`productId`))");
                // Has only two columns, channelId as key and a nullable archivedAt. Unlike most
                // tables it has no createdAt, updatedAt or expiresAt.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_archive` (`channelId` TEXT NOT NULL, `archivedAt` TEXT, PRIMARY KEY(`channelId`))");
                // Creates the library's bookkeeping table, which records the identity hash of the
                // schema that built the file. It is created after every app table and is never
                // named in dropAllTables, so a destructive reset keeps it.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row: running this statement
                // again overwrites the stored hash instead of adding a second row. The hash
                // literal must equal the identity hash passed to the delegate's constructor.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e57b0c0e59893d6ce32cadae906165c')");
            }

            // Drops the app tables in the same order createAllTables creates them. IF EXISTS keeps
            // a partly built database from making the method fail. No DROP INDEX statements are
            // needed, because SQLite removes a table's indexes along with the table.
            // room_master_table is left in place.
            @Override
            public void dropAllTables(final SQLiteConnection connection) {
                // If foreign keys are enforced at this point, SQLite first empties channel before
                // dropping it. That cascades into channel_tag rows, and channel_tag is dropped
                // next anyway.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_tag`");
                // Drops the membership parent before its role and permission children. With
                // foreign keys on, the implicit delete cascades into those two tables before they
                // are dropped.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_membership`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_role`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_permission`");
                // community_role and community_permission are dropped before their parent
                // community_membership. Emptying the parent later therefore finds no child rows to
                // cascade into.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_role`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_permission`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_membership_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_extra`");
                // Removing message also removes its four secondary indexes, so nothing separate is
                // needed to clean them up.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_tag`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reaction`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_flag`");
                // user goes before user_flag. With foreign keys enforced, its rows are deleted
                // first and the cascade empties user_flag just ahead of that table's own drop.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_flag`");
                // post is dropped before post_flag, and comment before comment_flag, following the
                // same parent-then-child order as the creates.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `post`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `poll`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `comment`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `post_flag`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `comment_flag`");
                // community is dropped before category, so category's rows cascade away first when
                // foreign keys are on.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community`");
                // Dropping community_category also removes index_community_category_categoryId.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_category`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_membership`");
                // Dropping file also removes index_file_fileId.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `file`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recommended_community`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trending_community`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stream`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stream_session`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_follow`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `follower_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `following_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_follow_count`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `feed`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_feed_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_feed_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `global_feed_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_member_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `global_post`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `social_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `amity_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `amity_paging_id`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `community_category_query_token`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tombstone`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sub_channel`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_marker`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_marker`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sub_channel_marker`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_sub_channel_marker`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_marker`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sub_channel_unread_info`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_unread_info`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `read_receipt`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_presence`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `analytics_event`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_preview`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `storyTarget`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stream_moderation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ad`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ads_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `module_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `advertiser`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pin`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_unread`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_read_receipt`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notificationTrayItem`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notificationTraySeen`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `invitation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `joinRequest`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_response`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `room`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `room_moderation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watch_session`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product`");
                // channel_archive is both the last table created and the last dropped. A table
                // added to createAllTables needs a matching drop here, or a destructive reset
                // leaves it behind with its old columns.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_archive`");
            }

            @Override
            public void onOpen(final SQLiteConnection connection) {
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                // Sets up the library's change tracking on this connection, so code observing
                // these tables is notified when their rows change. It sits in onOpen, so it runs
                // for every connection this delegate opens.
                internalInitInvalidationTracker(connection);
            }

            // Called before any migrations run.
            @Override
            public void onPreMigrate(final SQLiteConnection connection) {
                // Removes the library's full-text-search sync triggers, so a migration can alter
                // or rebuild tables without those triggers firing partway through.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // No work happens here, so a newly created database holds only the empty app tables
            // and the single bookkeeping row.
            @Override
            public void onCreate(final SQLiteConnection connection) {
            }

            // No extra work runs after migrations.
            @Override
            public void onPostMigrate(final SQLiteConnection connection) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds on the connection, stopping at the first mismatch. The failure
            // message carries the table name, its mapped entity class, and both descriptions, so a
            // failed open shows which columns, keys or indexes differ. Tables are checked in
            // creation order, and the later ones go to validateRemainingTables.
            @Override
            public ValidationResult onValidateSchema(final SQLiteConnection connection) {
                // Each map entry is keyed by column name. A Column records the name, the declared
                // type, whether it is NOT NULL, its 1-based position in the primary key (0 when
                // outside the key), a default value (null throughout this file), and which side of
                // the comparison the definition comes from. The map is sized 26, the number of
                // channel columns.
                final Map<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(26);
                // channelId is NOT NULL and at key position 1, matching PRIMARY KEY(channelId).
                // Every other channel column has position 0.
                _columnsChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("internalChannelId", new TableInfo.Column("internalChannelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // avatarFileId is the first nullable column. The false third argument must agree
                // with the missing NOT NULL in the CREATE statement; if it does not, this column
                // alone makes the table fail validation.
                _columnsChannel.put("avatarFileId", new TableInfo.Column("avatarFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("moderatorMemberCount", new TableInfo.Column("moderatorMemberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("isRateLimited", new TableInfo.Column("isRateLimited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("lastActivity", new TableInfo.Column("lastActivity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("lastMessageAt", new TableInfo.Column("lastMessageAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("channelMarkerHash", new TableInfo.Column("channelMarkerHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("messagePreviewId", new TableInfo.Column("messagePreviewId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("pinnedMessage", new TableInfo.Column("pinnedMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("attachedToPostId", new TableInfo.Column("attachedToPostId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("attachedToVideoStreamId", new TableInfo.Column("attachedToVideoStreamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("notificationMode", new TableInfo.Column("notificationMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannel.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // channel declares no foreign keys, so the expected set is empty. A foreign key
                // found on the live table would make the two sets differ.
                final Set<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(1);
                // false marks the index as non-unique. The column list and the sort-order list
                // line up one to one, so a one-column index has one ASC entry.
                _indicesChannel.add(new TableInfo.Index("index_channel_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
                final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                // Reads the live definition of the table from the connection. A table that does
                // not exist reads back with no columns and cannot equal the expected info, so a
                // missing table is reported the same way as a changed one.
                final TableInfo _existingChannel = TableInfo.read(connection, "channel");
                // Returns at the first table that differs, and later tables are not checked.
                // Correcting one mismatch can therefore expose the next one on the following open.
                if (! _infoChannel.equals(_existingChannel)) {
                    // The message embeds both TableInfo strings, so the expected and found
                    // definitions can be compared side by side in the error text.
                    return new ValidationResult(false, "channel(com.syvavia.ekosdk.internal.EkoChannelEntity).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                // Both columns carry key positions 1 and 2, in the order of PRIMARY KEY(channelId,
                // tagName).
                final Map<String, TableInfo.Column> _columnsChannelTag = new HashMap<String, TableInfo.Column>(2);
                _columnsChannelTag.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelTag = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the parent table, the ON DELETE action, the ON UPDATE action,
                // then the child and parent column lists. CASCADE and NO ACTION must match the
                // CREATE clause exactly for the foreign-key sets to compare equal.
                _foreignKeysChannelTag.add(new TableInfo.ForeignKey("channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("channelId")));
                final Set<TableInfo.Index> _indicesChannelTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelTag = new TableInfo("channel_tag", _columnsChannelTag, _foreignKeysChannelTag, _indicesChannelTag);
                final TableInfo _existingChannelTag = TableInfo.read(connection, "channel_tag");
                if (! _infoChannelTag.equals(_existingChannelTag)) {
                    return new ValidationResult(false, "channel_tag(com.syvavia.ekosdk.internal.data.model.EkoChannelTag).\n"
                            + " Expected:\n" + _infoChannelTag + "\n"
                            + " Found:\n" + _existingChannelTag);
                }
                // Thirteen columns. id is NOT NULL but has key position 0, because nullability and
                // key membership are checked as separate properties. channelId is at position 1
                // and userId at position 2.
                final Map<String, TableInfo.Column> _columnsChannelMembership = new HashMap<String, TableInfo.Column>(13);
                _columnsChannelMembership.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("readToSegment", new TableInfo.Column("readToSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("lastMentionedSegment", new TableInfo.Column("lastMentionedSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("membership", new TableInfo.Column("membership", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("roles", new TableInfo.Column("roles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembership.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelMembership = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelMembership = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelMembership = new TableInfo("channel_membership", _columnsChannelMembership, _foreignKeysChannelMembership, _indicesChannelMembership);
                final TableInfo _existingChannelMembership = TableInfo.read(connection, "channel_membership");
                if (! _infoChannelMembership.equals(_existingChannelMembership)) {
                    return new ValidationResult(false, "channel_membership(com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity).\n"
                            + " Expected:\n" + _infoChannelMembership + "\n"
                            + " Found:\n" + _existingChannelMembership);
                }
                // roleName takes key position 3 after channelId and userId, matching the
                // three-part PRIMARY KEY.
                final Map<String, TableInfo.Column> _columnsChannelRole = new HashMap<String, TableInfo.Column>(3);
                _columnsChannelRole.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelRole.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelRole.put("roleName", new TableInfo.Column("roleName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelRole = new HashSet<TableInfo.ForeignKey>(1);
                // The child and parent column lists are both (channelId, userId) in the same
                // order. Swapping one list but not the other would describe a different foreign
                // key and fail the comparison.
                _foreignKeysChannelRole.add(new TableInfo.ForeignKey("channel_membership", "CASCADE", "NO ACTION", Arrays.asList("channelId", "userId"), Arrays.asList("channelId", "userId")));
                final Set<TableInfo.Index> _indicesChannelRole = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelRole = new TableInfo("channel_role", _columnsChannelRole, _foreignKeysChannelRole, _indicesChannelRole);
                final TableInfo _existingChannelRole = TableInfo.read(connection, "channel_role");
                if (! _infoChannelRole.equals(_existingChannelRole)) {
                    return new ValidationResult(false, "channel_role(com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity).\n"
                            + " Expected:\n" + _infoChannelRole + "\n"
                            + " Found:\n" + _existingChannelRole);
                }
                // Same three-column layout as channel_role, with permissionName at key position 3.
                final Map<String, TableInfo.Column> _columnsChannelPermission = new HashMap<String, TableInfo.Column>(3);
                _columnsChannelPermission.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelPermission.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelPermission.put("permissionName", new TableInfo.Column("permissionName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelPermission = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysChannelPermission.add(new TableInfo.ForeignKey("channel_membership", "CASCADE", "NO ACTION", Arrays.asList("channelId", "userId"), Arrays.asList("channelId", "userId")));
                final Set<TableInfo.Index> _indicesChannelPermission = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelPermission = new TableInfo("channel_permission", _columnsChannelPermission, _foreignKeysChannelPermission, _indicesChannelPermission);
                final TableInfo _existingChannelPermission = TableInfo.read(connection, "channel_permission");
                if (! _infoChannelPermission.equals(_existingChannelPermission)) {
                    return new ValidationResult(false, "channel_permission(com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity).\n"
                            + " Expected:\n" + _infoChannelPermission + "\n"
                            + " Found:\n" + _existingChannelPermission);
                }
                // communityId, userId and roleName hold key positions 1, 2 and 3.
                final Map<String, TableInfo.Column> _columnsCommunityRole = new HashMap<String, TableInfo.Column>(3);
                _columnsCommunityRole.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityRole.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityRole.put("roleName", new TableInfo.Column("roleName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityRole = new HashSet<TableInfo.ForeignKey>(1);
                // Points at community_membership with a two-column list that matches that table's
                // key order of communityId then userId.
                _foreignKeysCommunityRole.add(new TableInfo.ForeignKey("community_membership", "CASCADE", "NO ACTION", Arrays.asList("communityId", "userId"), Arrays.asList("communityId", "userId")));
                final Set<TableInfo.Index> _indicesCommunityRole = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunityRole = new TableInfo("community_role", _columnsCommunityRole, _foreignKeysCommunityRole, _indicesCommunityRole);
                final TableInfo _existingCommunityRole = TableInfo.read(connection, "community_role");
                if (! _infoCommunityRole.equals(_existingCommunityRole)) {
                    return new ValidationResult(false, "community_role(com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity).\n"
                            + " Expected:\n" + _infoCommunityRole + "\n"
                            + " Found:\n" + _existingCommunityRole);
                }
                // Uses the same positions and foreign key as community_role, with permissionName
                // in place of roleName.
                final Map<String, TableInfo.Column> _columnsCommunityPermission = new HashMap<String, TableInfo.Column>(3);
                _columnsCommunityPermission.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityPermission.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityPermission.put("permissionName", new TableInfo.Column("permissionName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityPermission = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysCommunityPermission.add(new TableInfo.ForeignKey("community_membership", "CASCADE", "NO ACTION", Arrays.asList("communityId", "userId"), Arrays.asList("communityId", "userId")));
                final Set<TableInfo.Index> _indicesCommunityPermission = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunityPermission = new TableInfo("community_permission", _columnsCommunityPermission, _foreignKeysCommunityPermission, _indicesCommunityPermission);
                final TableInfo _existingCommunityPermission = TableInfo.read(connection, "community_permission");
                if (! _infoCommunityPermission.equals(_existingCommunityPermission)) {
                    return new ValidationResult(false, "community_permission(com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity).\n"
                            + " Expected:\n" + _infoCommunityPermission + "\n"
                            + " Found:\n" + _existingCommunityPermission);
                }
                // Nine columns. The five key columns take positions 1 to 5 in key order. previous,
                // next, ids and updatedAt stay at 0 and are nullable.
                final Map<String, TableInfo.Column> _columnsChannelQueryToken = new HashMap<String, TableInfo.Column>(9);
                _columnsChannelQueryToken.put("types", new TableInfo.Column("types", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("filter", new TableInfo.Column("filter", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("includingTags", new TableInfo.Column("includingTags", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("excludingTags", new TableInfo.Column("excludingTags", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelQueryToken = new TableInfo("channel_query_token", _columnsChannelQueryToken, _foreignKeysChannelQueryToken, _indicesChannelQueryToken);
                final TableInfo _existingChannelQueryToken = TableInfo.read(connection, "channel_query_token");
                if (! _infoChannelQueryToken.equals(_existingChannelQueryToken)) {
                    return new ValidationResult(false, "channel_query_token(com.syvavia.ekosdk.internal.data.model.EkoChannelQueryToken).\n"
                            + " Expected:\n" + _infoChannelQueryToken + "\n"
                            + " Found:\n" + _existingChannelQueryToken);
                }
                // keyword and sortBy are at key positions 1 and 2 and pageNumber at 3, even though
                // pageNumber is added to the map after previous and next. Map insertion order
                // plays no part in the comparison.
                final Map<String, TableInfo.Column> _columnsUserQueryToken = new HashMap<String, TableInfo.Column>(7);
                _columnsUserQueryToken.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserQueryToken.put("sortBy", new TableInfo.Column("sortBy", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserQueryToken = new TableInfo("user_query_token", _columnsUserQueryToken, _foreignKeysUserQueryToken, _indicesUserQueryToken);
                final TableInfo _existingUserQueryToken = TableInfo.read(connection, "user_query_token");
                if (! _infoUserQueryToken.equals(_existingUserQueryToken)) {
                    return new ValidationResult(false, "user_query_token(com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity).\n"
                            + " Expected:\n" + _infoUserQueryToken + "\n"
                            + " Found:\n" + _existingUserQueryToken);
                }
                // channelId, roles, filter, sortBy and pageNumber take positions 1 to 5, which is
                // the order the PRIMARY KEY clause lists them.
                final Map<String, TableInfo.Column> _columnsChannelMembershipQueryToken = new HashMap<String, TableInfo.Column>(9);
                _columnsChannelMembershipQueryToken.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("roles", new TableInfo.Column("roles", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("filter", new TableInfo.Column("filter", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("sortBy", new TableInfo.Column("sortBy", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMembershipQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelMembershipQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelMembershipQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelMembershipQueryToken = new TableInfo("channel_membership_query_token", _columnsChannelMembershipQueryToken, _foreignKeysChannelMembershipQueryToken, _indicesChannelMembershipQueryToken);
                final TableInfo _existingChannelMembershipQueryToken = TableInfo.read(connection, "channel_membership_query_token");
                if (! _infoChannelMembershipQueryToken.equals(_existingChannelMembershipQueryToken)) {
                    return new ValidationResult(false, "channel_membership_query_token(com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken).\n"
                            + " Expected:\n" + _infoChannelMembershipQueryToken + "\n"
                            + " Found:\n" + _existingChannelMembershipQueryToken);
                }
                // Seven columns, with channelId as the only key column. The two local segment
                // integers are NOT NULL, and readStatus is nullable.
                final Map<String, TableInfo.Column> _columnsChannelExtra = new HashMap<String, TableInfo.Column>(7);
                _columnsChannelExtra.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelExtra.put("readStatus", new TableInfo.Column("readStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelExtra.put("localReadToSegment", new TableInfo.Column("localReadToSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelExtra.put("localLastMentionedSegment", new TableInfo.Column("localLastMentionedSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelExtra.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelExtra.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelExtra.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelExtra = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelExtra = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelExtra = new TableInfo("channel_extra", _columnsChannelExtra, _foreignKeysChannelExtra, _indicesChannelExtra);
                final TableInfo _existingChannelExtra = TableInfo.read(connection, "channel_extra");
                if (! _infoChannelExtra.equals(_existingChannelExtra)) {
                    return new ValidationResult(false, "channel_extra(com.syvavia.ekosdk.EkoChannelExtra).\n"
                            + " Expected:\n" + _infoChannelExtra + "\n"
                            + " Found:\n" + _existingChannelExtra);
                }
                // Sized 25 for the message columns. uniqueId alone has key position 1, and
                // messageId is NOT NULL with position 0.
                final Map<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(25);
                _columnsMessage.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("channelSegment", new TableInfo.Column("channelSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("childrenNumber", new TableInfo.Column("childrenNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("editedAt", new TableInfo.Column("editedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("reactions", new TableInfo.Column("reactions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("reactionCount", new TableInfo.Column("reactionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("mentionees", new TableInfo.Column("mentionees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("pii", new TableInfo.Column("pii", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("syncState", new TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("messageMarkerHash", new TableInfo.Column("messageMarkerHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                // The four expected indexes are held in a set, so the order in which they are
                // added does not matter. Only their names, uniqueness, columns and sort orders are
                // compared with the live table.
                final Set<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(4);
                _indicesMessage.add(new TableInfo.Index("index_message_subChannelId", false, Arrays.asList("subChannelId"), Arrays.asList("ASC")));
                _indicesMessage.add(new TableInfo.Index("index_message_syncState", false, Arrays.asList("syncState"), Arrays.asList("ASC")));
                // A two-column index needs two sort-order entries as well, one ASC per column, in
                // the same order as its columns.
                _indicesMessage.add(new TableInfo.Index("index_message_subChannelId_createdAt", false, Arrays.asList("subChannelId", "createdAt"), Arrays.asList("ASC", "ASC")));
                _indicesMessage.add(new TableInfo.Index("index_message_subChannelId_channelSegment", false, Arrays.asList("subChannelId", "channelSegment"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                final TableInfo _existingMessage = TableInfo.read(connection, "message");
                if (! _infoMessage.equals(_existingMessage)) {
                    return new ValidationResult(false, "message(com.syvavia.ekosdk.internal.EkoMessageEntity).\n"
                            + " Expected:\n" + _infoMessage + "\n"
                            + " Found:\n" + _existingMessage);
                }
                // messageId and tagName sit at key positions 1 and 2, with no foreign keys
                // expected.
                final Map<String, TableInfo.Column> _columnsMessageTag = new HashMap<String, TableInfo.Column>(2);
                _columnsMessageTag.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMessageTag = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesMessageTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageTag = new TableInfo("message_tag", _columnsMessageTag, _foreignKeysMessageTag, _indicesMessageTag);
                final TableInfo _existingMessageTag = TableInfo.read(connection, "message_tag");
                if (! _infoMessageTag.equals(_existingMessageTag)) {
                    return new ValidationResult(false, "message_tag(com.syvavia.ekosdk.internal.data.model.EkoMessageTag).\n"
                            + " Expected:\n" + _infoMessageTag + "\n"
                            + " Found:\n" + _existingMessageTag);
                }
                // Positions follow the PRIMARY KEY clause: userId 1, reactionName 2, referenceType
                // 3, referenceId 4. reactionId stays at 0 and is the only nullable non-timestamp
                // column.
                final Map<String, TableInfo.Column> _columnsReaction = new HashMap<String, TableInfo.Column>(8);
                _columnsReaction.put("reactionId", new TableInfo.Column("reactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("reactionName", new TableInfo.Column("reactionName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("referenceType", new TableInfo.Column("referenceType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaction.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysReaction = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesReaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReaction = new TableInfo("reaction", _columnsReaction, _foreignKeysReaction, _indicesReaction);
                final TableInfo _existingReaction = TableInfo.read(connection, "reaction");
                if (! _infoReaction.equals(_existingReaction)) {
                    return new ValidationResult(false, "reaction(com.syvavia.ekosdk.internal.data.model.EkoReactionEntity).\n"
                            + " Expected:\n" + _infoReaction + "\n"
                            + " Found:\n" + _existingReaction);
                }
                // messageId is the key. flag and localFlag are both expected to be nullable text.
                final Map<String, TableInfo.Column> _columnsMessageFlag = new HashMap<String, TableInfo.Column>(6);
                _columnsMessageFlag.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFlag.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFlag.put("localFlag", new TableInfo.Column("localFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFlag.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFlag.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFlag.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMessageFlag = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesMessageFlag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageFlag = new TableInfo("message_flag", _columnsMessageFlag, _foreignKeysMessageFlag, _indicesMessageFlag);
                final TableInfo _existingMessageFlag = TableInfo.read(connection, "message_flag");
                if (! _infoMessageFlag.equals(_existingMessageFlag)) {
                    return new ValidationResult(false, "message_flag(com.syvavia.ekosdk.internal.data.model.EkoMessageFlag).\n"
                            + " Expected:\n" + _infoMessageFlag + "\n"
                            + " Found:\n" + _existingMessageFlag);
                }
                // Eighteen columns with userId as the key. flagCount, isGlobalBan, isDeleted and
                // isBrand are expected NOT NULL integers, and displayName through description are
                // nullable.
                final Map<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(18);
                _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("mid", new TableInfo.Column("mid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("avatarFileId", new TableInfo.Column("avatarFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("avatarCustomUrl", new TableInfo.Column("avatarCustomUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isGlobalBan", new TableInfo.Column("isGlobalBan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isBrand", new TableInfo.Column("isBrand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastHeartbeat", new TableInfo.Column("lastHeartbeat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(connection, "user");
                if (! _infoUser.equals(_existingUser)) {
                    return new ValidationResult(false, "user(com.elvivik.socialcloud.sdk.entity.core.user.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // userId is both the key and the foreign-key column for user_flag.
                final Map<String, TableInfo.Column> _columnsUserFlag = new HashMap<String, TableInfo.Column>(6);
                _columnsUserFlag.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFlag.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFlag.put("localFlag", new TableInfo.Column("localFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFlag.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFlag.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFlag.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserFlag = new HashSet<TableInfo.ForeignKey>(1);
                // Expects a single-column foreign key to user with CASCADE on delete and NO ACTION
                // on update, matching the CREATE clause.
                _foreignKeysUserFlag.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
                final Set<TableInfo.Index> _indicesUserFlag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFlag = new TableInfo("user_flag", _columnsUserFlag, _foreignKeysUserFlag, _indicesUserFlag);
                final TableInfo _existingUserFlag = TableInfo.read(connection, "user_flag");
                if (! _infoUserFlag.equals(_existingUserFlag)) {
                    return new ValidationResult(false, "user_flag(com.syvavia.ekosdk.internal.data.model.EkoUserFlag).\n"
                            + " Expected:\n" + _infoUserFlag + "\n"
                            + " Found:\n" + _existingUserFlag);
                }
                // Thirty-six columns, so the map is sized 36. postId is the only key column.
                final Map<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(36);
                _columnsPost.put("postId", new TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("mid", new TableInfo.Column("mid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("parentPostId", new TableInfo.Column("parentPostId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("postedUserId", new TableInfo.Column("postedUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("sharedUserId", new TableInfo.Column("sharedUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("sharedCount", new TableInfo.Column("sharedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("reactions", new TableInfo.Column("reactions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("reactionCount", new TableInfo.Column("reactionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("localCommentCount", new TableInfo.Column("localCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("pendingAuthoredCommentCount", new TableInfo.Column("pendingAuthoredCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("structureType", new TableInfo.Column("structureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("editedAt", new TableInfo.Column("editedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("postDataType", new TableInfo.Column("postDataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("childPostIds", new TableInfo.Column("childPostIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("feedType", new TableInfo.Column("feedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("mentionees", new TableInfo.Column("mentionees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("impression", new TableInfo.Column("impression", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("reach", new TableInfo.Column("reach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("pii", new TableInfo.Column("pii", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("productTags", new TableInfo.Column("productTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("pinnedProductId", new TableInfo.Column("pinnedProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPost = new TableInfo("post", _columnsPost, _foreignKeysPost, _indicesPost);
                final TableInfo _existingPost = TableInfo.read(connection, "post");
                if (! _infoPost.equals(_existingPost)) {
                    return new ValidationResult(false, "post(com.syvavia.ekosdk.internal.PostEntity).\n"
                            + " Expected:\n" + _infoPost + "\n"
                            + " Found:\n" + _existingPost);
                }
                // Thirteen columns. closedAt is expected NOT NULL, which must match the CREATE
                // statement.
                final Map<String, TableInfo.Column> _columnsPoll = new HashMap<String, TableInfo.Column>(13);
                _columnsPoll.put("pollId", new TableInfo.Column("pollId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("answerType", new TableInfo.Column("answerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("closedAt", new TableInfo.Column("closedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("isVoted", new TableInfo.Column("isVoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoll.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysPoll = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesPoll = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPoll = new TableInfo("poll", _columnsPoll, _foreignKeysPoll, _indicesPoll);
                final TableInfo _existingPoll = TableInfo.read(connection, "poll");
                if (! _infoPoll.equals(_existingPoll)) {
                    return new ValidationResult(false, "poll(com.syvavia.ekosdk.internal.entity.PollEntity).\n"
                            + " Expected:\n" + _infoPoll + "\n"
                            + " Found:\n" + _existingPoll);
                }
                // Thirty columns keyed by commentId. editedAt, syncState, approvalStatus and
                // myReactions are expected NOT NULL, while parentId and rootId are nullable.
                final Map<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(30);
                _columnsComment.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("referenceType", new TableInfo.Column("referenceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("rootId", new TableInfo.Column("rootId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("dataTypes", new TableInfo.Column("dataTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("childrenNumber", new TableInfo.Column("childrenNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("reactions", new TableInfo.Column("reactions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("reactionCount", new TableInfo.Column("reactionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("editedAt", new TableInfo.Column("editedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("syncState", new TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("segmentNumber", new TableInfo.Column("segmentNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("mentionees", new TableInfo.Column("mentionees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("pii", new TableInfo.Column("pii", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("approvalStatus", new TableInfo.Column("approvalStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("myReactions", new TableInfo.Column("myReactions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsComment.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoComment = new TableInfo("comment", _columnsComment, _foreignKeysComment, _indicesComment);
                final TableInfo _existingComment = TableInfo.read(connection, "comment");
                if (! _infoComment.equals(_existingComment)) {
                    return new ValidationResult(false, "comment(com.syvavia.ekosdk.internal.entity.CommentEntity).\n"
                            + " Expected:\n" + _infoComment + "\n"
                            + " Found:\n" + _existingComment);
                }
                // postId is the key, and the one foreign key points back at post.
                final Map<String, TableInfo.Column> _columnsPostFlag = new HashMap<String, TableInfo.Column>(6);
                _columnsPostFlag.put("postId", new TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostFlag.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostFlag.put("localFlag", new TableInfo.Column("localFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostFlag.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostFlag.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostFlag.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysPostFlag = new HashSet<TableInfo.ForeignKey>(1);
                // Expects cascade on delete and no action on update, with postId on both sides.
                _foreignKeysPostFlag.add(new TableInfo.ForeignKey("post", "CASCADE", "NO ACTION", Arrays.asList("postId"), Arrays.asList("postId")));
                final Set<TableInfo.Index> _indicesPostFlag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPostFlag = new TableInfo("post_flag", _columnsPostFlag, _foreignKeysPostFlag, _indicesPostFlag);
                final TableInfo _existingPostFlag = TableInfo.read(connection, "post_flag");
                if (! _infoPostFlag.equals(_existingPostFlag)) {
                    return new ValidationResult(false, "post_flag(com.syvavia.ekosdk.internal.data.model.EkoPostFlag).\n"
                            + " Expected:\n" + _infoPostFlag + "\n"
                            + " Found:\n" + _existingPostFlag);
                }
                // commentId is the key, with one foreign key to comment using cascade on delete.
                final Map<String, TableInfo.Column> _columnsCommentFlag = new HashMap<String, TableInfo.Column>(6);
                _columnsCommentFlag.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommentFlag.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommentFlag.put("localFlag", new TableInfo.Column("localFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommentFlag.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommentFlag.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommentFlag.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommentFlag = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysCommentFlag.add(new TableInfo.ForeignKey("comment", "CASCADE", "NO ACTION", Arrays.asList("commentId"), Arrays.asList("commentId")));
                final Set<TableInfo.Index> _indicesCommentFlag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommentFlag = new TableInfo("comment_flag", _columnsCommentFlag, _foreignKeysCommentFlag, _indicesCommentFlag);
                final TableInfo _existingCommentFlag = TableInfo.read(connection, "comment_flag");
                if (! _infoCommentFlag.equals(_existingCommentFlag)) {
                    return new ValidationResult(false, "comment_flag(com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity).\n"
                            + " Expected:\n" + _infoCommentFlag + "\n"
                            + " Found:\n" + _existingCommentFlag);
                }
                // Twenty-eight columns. Apart from communityId, mid, path, tags and categoryIds,
                // every column is expected nullable, including the INTEGER flags and counters.
                final Map<String, TableInfo.Column> _columnsCommunity = new HashMap<String, TableInfo.Column>(28);
                _columnsCommunity.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("mid", new TableInfo.Column("mid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("avatarFileId", new TableInfo.Column("avatarFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("isOfficial", new TableInfo.Column("isOfficial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("onlyAdminCanPost", new TableInfo.Column("onlyAdminCanPost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("postsCount", new TableInfo.Column("postsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("membersCount", new TableInfo.Column("membersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("isJoined", new TableInfo.Column("isJoined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("needApprovalOnPostCreation", new TableInfo.Column("needApprovalOnPostCreation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("needApprovalOnCommentCreation", new TableInfo.Column("needApprovalOnCommentCreation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("allowCommentInStory", new TableInfo.Column("allowCommentInStory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("editedAt", new TableInfo.Column("editedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("isDiscoverable", new TableInfo.Column("isDiscoverable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("requiresJoinApproval", new TableInfo.Column("requiresJoinApproval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("communityType", new TableInfo.Column("communityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunity.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunity = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCommunity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunity = new TableInfo("community", _columnsCommunity, _foreignKeysCommunity, _indicesCommunity);
                final TableInfo _existingCommunity = TableInfo.read(connection, "community");
                if (! _infoCommunity.equals(_existingCommunity)) {
                    return new ValidationResult(false, "community(com.syvavia.ekosdk.internal.entity.CommunityEntity).\n"
                            + " Expected:\n" + _infoCommunity + "\n"
                            + " Found:\n" + _existingCommunity);
                }
                // Eight columns keyed by categoryId, with name and isDeleted expected NOT NULL.
                final Map<String, TableInfo.Column> _columnsCommunityCategory = new HashMap<String, TableInfo.Column>(8);
                _columnsCommunityCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("avatarFileId", new TableInfo.Column("avatarFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategory.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityCategory = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCommunityCategory = new HashSet<TableInfo.Index>(1);
                // Expects the single non-unique index on categoryId that createAllTables adds.
                _indicesCommunityCategory.add(new TableInfo.Index("index_community_category_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                final TableInfo _infoCommunityCategory = new TableInfo("community_category", _columnsCommunityCategory, _foreignKeysCommunityCategory, _indicesCommunityCategory);
                final TableInfo _existingCommunityCategory = TableInfo.read(connection, "community_category");
                if (! _infoCommunityCategory.equals(_existingCommunityCategory)) {
                    return new ValidationResult(false, "community_category(com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity).\n"
                            + " Expected:\n" + _infoCommunityCategory + "\n"
                            + " Found:\n" + _existingCommunityCategory);
                }
                // Map entries follow the declared column order, userId then communityId, but the
                // key positions come from the PRIMARY KEY clause: communityId is 1 and userId is
                // 2.
                final Map<String, TableInfo.Column> _columnsCommunityMembership = new HashMap<String, TableInfo.Column>(13);
                _columnsCommunityMembership.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("communityMembership", new TableInfo.Column("communityMembership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("lastJoin", new TableInfo.Column("lastJoin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMembership.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityMembership = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCommunityMembership = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunityMembership = new TableInfo("community_membership", _columnsCommunityMembership, _foreignKeysCommunityMembership, _indicesCommunityMembership);
                final TableInfo _existingCommunityMembership = TableInfo.read(connection, "community_membership");
                if (! _infoCommunityMembership.equals(_existingCommunityMembership)) {
                    return new ValidationResult(false, "community_membership(com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity).\n"
                            + " Expected:\n" + _infoCommunityMembership + "\n"
                            + " Found:\n" + _existingCommunityMembership);
                }
                // Ten columns. fileId is the only NOT NULL column and the only key column.
                final Map<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(10);
                _columnsFile.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("accessType", new TableInfo.Column("accessType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("altText", new TableInfo.Column("altText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFile.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(1);
                // Expects the non-unique ascending index on fileId under its exact name.
                _indicesFile.add(new TableInfo.Index("index_file_fileId", false, Arrays.asList("fileId"), Arrays.asList("ASC")));
                final TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);
                final TableInfo _existingFile = TableInfo.read(connection, "file");
                if (! _infoFile.equals(_existingFile)) {
                    return new ValidationResult(false, "file(com.syvavia.ekosdk.internal.EkoFileEntity).\n"
                            + " Expected:\n" + _infoFile + "\n"
                            + " Found:\n" + _existingFile);
                }
                // communityId and categoryId hold key positions 1 and 2.
                final Map<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
                _columnsCategory.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(1);
                // Expects one foreign key to community on communityId, with cascade on delete.
                _foreignKeysCategory.add(new TableInfo.ForeignKey("community", "CASCADE", "NO ACTION", Arrays.asList("communityId"), Arrays.asList("communityId")));
                final Set<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(connection, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    return new ValidationResult(false, "category(com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // Four columns. communityId is the key, and the three timestamps are nullable.
                final Map<String, TableInfo.Column> _columnsRecommendedCommunity = new HashMap<String, TableInfo.Column>(4);
                _columnsRecommendedCommunity.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendedCommunity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendedCommunity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendedCommunity.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysRecommendedCommunity = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesRecommendedCommunity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendedCommunity = new TableInfo("recommended_community", _columnsRecommendedCommunity, _foreignKeysRecommendedCommunity, _indicesRecommendedCommunity);
                final TableInfo _existingRecommendedCommunity = TableInfo.read(connection, "recommended_community");
                if (! _infoRecommendedCommunity.equals(_existingRecommendedCommunity)) {
                    return new ValidationResult(false, "recommended_community(com.syvavia.ekosdk.internal.data.model.RecommendedCommunityEntity).\n"
                            + " Expected:\n" + _infoRecommendedCommunity + "\n"
                            + " Found:\n" + _existingRecommendedCommunity);
                }
                // Same expected layout as recommended_community, checked against its own table
                // name.
                final Map<String, TableInfo.Column> _columnsTrendingCommunity = new HashMap<String, TableInfo.Column>(4);
                _columnsTrendingCommunity.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrendingCommunity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrendingCommunity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrendingCommunity.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTrendingCommunity = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTrendingCommunity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrendingCommunity = new TableInfo("trending_community", _columnsTrendingCommunity, _foreignKeysTrendingCommunity, _indicesTrendingCommunity);
                final TableInfo _existingTrendingCommunity = TableInfo.read(connection, "trending_community");
                if (! _infoTrendingCommunity.equals(_existingTrendingCommunity)) {
                    return new ValidationResult(false, "trending_community(com.syvavia.ekosdk.internal.data.model.TrendingCommunityEntity).\n"
                            + " Expected:\n" + _infoTrendingCommunity + "\n"
                            + " Found:\n" + _existingTrendingCommunity);
                }
                // Twenty-eight columns keyed by streamId. moderationId, isDeleted and
                // isReconnecting are expected NOT NULL, and all others are nullable.
                final Map<String, TableInfo.Column> _columnsStream = new HashMap<String, TableInfo.Column>(28);
                _columnsStream.put("streamId", new TableInfo.Column("streamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("moderationId", new TableInfo.Column("moderationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("thumbnailFileId", new TableInfo.Column("thumbnailFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("watcherData", new TableInfo.Column("watcherData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("broadcasterData", new TableInfo.Column("broadcasterData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("recordings", new TableInfo.Column("recordings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("isReconnecting", new TableInfo.Column("isReconnecting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("channelEnabled", new TableInfo.Column("channelEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("isParent", new TableInfo.Column("isParent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("parentStreamId", new TableInfo.Column("parentStreamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("childStreamIds", new TableInfo.Column("childStreamIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStream.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysStream = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesStream = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStream = new TableInfo("stream", _columnsStream, _foreignKeysStream, _indicesStream);
                final TableInfo _existingStream = TableInfo.read(connection, "stream");
                if (! _infoStream.equals(_existingStream)) {
                    return new ValidationResult(false, "stream(com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity).\n"
                            + " Expected:\n" + _infoStream + "\n"
                            + " Found:\n" + _existingStream);
                }
                // Thirteen columns keyed by sessionId. watchSeconds, syncState and retryCount are
                // expected NOT NULL.
                final Map<String, TableInfo.Column> _columnsStreamSession = new HashMap<String, TableInfo.Column>(13);
                _columnsStreamSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("watchSeconds", new TableInfo.Column("watchSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("syncState", new TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("syncedAt", new TableInfo.Column("syncedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamSession.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysStreamSession = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesStreamSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStreamSession = new TableInfo("stream_session", _columnsStreamSession, _foreignKeysStreamSession, _indicesStreamSession);
                final TableInfo _existingStreamSession = TableInfo.read(connection, "stream_session");
                if (! _infoStreamSession.equals(_existingStreamSession)) {
                    return new ValidationResult(false, "stream_session(com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamSessionEntity).\n"
                            + " Expected:\n" + _infoStreamSession + "\n"
                            + " Found:\n" + _existingStreamSession);
                }
                // id is NOT NULL at position 0, and sourceUserId and targetUserId take positions 1
                // and 2.
                final Map<String, TableInfo.Column> _columnsUserFollow = new HashMap<String, TableInfo.Column>(7);
                _columnsUserFollow.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollow.put("sourceUserId", new TableInfo.Column("sourceUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollow.put("targetUserId", new TableInfo.Column("targetUserId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollow.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollow.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollow.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollow.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserFollow = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserFollow = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFollow = new TableInfo("user_follow", _columnsUserFollow, _foreignKeysUserFollow, _indicesUserFollow);
                final TableInfo _existingUserFollow = TableInfo.read(connection, "user_follow");
                if (! _infoUserFollow.equals(_existingUserFollow)) {
                    return new ValidationResult(false, "user_follow(com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity).\n"
                            + " Expected:\n" + _infoUserFollow + "\n"
                            + " Found:\n" + _existingUserFollow);
                }
                // userId, filter and pageNumber take key positions 1, 2 and 3.
                final Map<String, TableInfo.Column> _columnsFollowerQueryToken = new HashMap<String, TableInfo.Column>(7);
                _columnsFollowerQueryToken.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowerQueryToken.put("filter", new TableInfo.Column("filter", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowerQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowerQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowerQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowerQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowerQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFollowerQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesFollowerQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFollowerQueryToken = new TableInfo("follower_query_token", _columnsFollowerQueryToken, _foreignKeysFollowerQueryToken, _indicesFollowerQueryToken);
                final TableInfo _existingFollowerQueryToken = TableInfo.read(connection, "follower_query_token");
                if (! _infoFollowerQueryToken.equals(_existingFollowerQueryToken)) {
                    return new ValidationResult(false, "follower_query_token(com.syvavia.ekosdk.internal.data.model.FollowerQueryToken).\n"
                            + " Expected:\n" + _infoFollowerQueryToken + "\n"
                            + " Found:\n" + _existingFollowerQueryToken);
                }
                // Identical expectations to the follower token table, under its own table name.
                final Map<String, TableInfo.Column> _columnsFollowingQueryToken = new HashMap<String, TableInfo.Column>(7);
                _columnsFollowingQueryToken.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowingQueryToken.put("filter", new TableInfo.Column("filter", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowingQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowingQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowingQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowingQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowingQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFollowingQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesFollowingQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFollowingQueryToken = new TableInfo("following_query_token", _columnsFollowingQueryToken, _foreignKeysFollowingQueryToken, _indicesFollowingQueryToken);
                final TableInfo _existingFollowingQueryToken = TableInfo.read(connection, "following_query_token");
                if (! _infoFollowingQueryToken.equals(_existingFollowingQueryToken)) {
                    return new ValidationResult(false, "following_query_token(com.syvavia.ekosdk.internal.data.model.FollowingQueryToken).\n"
                            + " Expected:\n" + _infoFollowingQueryToken + "\n"
                            + " Found:\n" + _existingFollowingQueryToken);
                }
                // userId is the key. All three counts are expected to be nullable integers.
                final Map<String, TableInfo.Column> _columnsUserFollowCount = new HashMap<String, TableInfo.Column>(7);
                _columnsUserFollowCount.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollowCount.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollowCount.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollowCount.put("pendingCount", new TableInfo.Column("pendingCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollowCount.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollowCount.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFollowCount.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserFollowCount = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserFollowCount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFollowCount = new TableInfo("user_follow_count", _columnsUserFollowCount, _foreignKeysUserFollowCount, _indicesUserFollowCount);
                final TableInfo _existingUserFollowCount = TableInfo.read(connection, "user_follow_count");
                if (! _infoUserFollowCount.equals(_existingUserFollowCount)) {
                    return new ValidationResult(false, "user_follow_count(com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity).\n"
                            + " Expected:\n" + _infoUserFollowCount + "\n"
                            + " Found:\n" + _existingUserFollowCount);
                }
                // feedId is the key, and postCount is the only other NOT NULL column.
                final Map<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(8);
                _columnsFeed.put("feedId", new TableInfo.Column("feedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("feedType", new TableInfo.Column("feedType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeed.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
                final TableInfo _existingFeed = TableInfo.read(connection, "feed");
                if (! _infoFeed.equals(_existingFeed)) {
                    return new ValidationResult(false, "feed(com.syvavia.ekosdk.internal.entity.FeedEntity).\n"
                            + " Expected:\n" + _infoFeed + "\n"
                            + " Found:\n" + _existingFeed);
                }
                // isDeleted is expected as TEXT at key position 3, between sortBy and postTypes.
                final Map<String, TableInfo.Column> _columnsUserFeedQueryToken = new HashMap<String, TableInfo.Column>(9);
                _columnsUserFeedQueryToken.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("sortBy", new TableInfo.Column("sortBy", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("isDeleted", new TableInfo.Column("isDeleted", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("postTypes", new TableInfo.Column("postTypes", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFeedQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserFeedQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserFeedQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFeedQueryToken = new TableInfo("user_feed_query_token", _columnsUserFeedQueryToken, _foreignKeysUserFeedQueryToken, _indicesUserFeedQueryToken);
                final TableInfo _existingUserFeedQueryToken = TableInfo.read(connection, "user_feed_query_token");
                if (! _infoUserFeedQueryToken.equals(_existingUserFeedQueryToken)) {
                    return new ValidationResult(false, "user_feed_query_token(com.syvavia.ekosdk.internal.data.model.UserFeedQueryTokenEntity).\n"
                            + " Expected:\n" + _infoUserFeedQueryToken + "\n"
                            + " Found:\n" + _existingUserFeedQueryToken);
                }
                // Ten columns with a six-part key.
                final Map<String, TableInfo.Column> _columnsCommunityFeedQueryToken = new HashMap<String, TableInfo.Column>(10);
                _columnsCommunityFeedQueryToken.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("sortBy", new TableInfo.Column("sortBy", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // feedType is at key position 4 and isDeleted at position 3, even though feedType
                // is added first. Positions follow the PRIMARY KEY clause, not the column order.
                _columnsCommunityFeedQueryToken.put("feedType", new TableInfo.Column("feedType", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("isDeleted", new TableInfo.Column("isDeleted", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("postTypes", new TableInfo.Column("postTypes", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityFeedQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityFeedQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCommunityFeedQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunityFeedQueryToken = new TableInfo("community_feed_query_token", _columnsCommunityFeedQueryToken, _foreignKeysCommunityFeedQueryToken, _indicesCommunityFeedQueryToken);
                final TableInfo _existingCommunityFeedQueryToken = TableInfo.read(connection, "community_feed_query_token");
                if (! _infoCommunityFeedQueryToken.equals(_existingCommunityFeedQueryToken)) {
                    return new ValidationResult(false, "community_feed_query_token(com.syvavia.ekosdk.internal.data.model.CommunityFeedQueryTokenEntity).\n"
                            + " Expected:\n" + _infoCommunityFeedQueryToken + "\n"
                            + " Found:\n" + _existingCommunityFeedQueryToken);
                }
                // isDeleted is expected as INTEGER at key position 1, and pageNumber at position
                // 2.
                final Map<String, TableInfo.Column> _columnsGlobalFeedQueryToken = new HashMap<String, TableInfo.Column>(6);
                _columnsGlobalFeedQueryToken.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalFeedQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalFeedQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalFeedQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalFeedQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalFeedQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGlobalFeedQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesGlobalFeedQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGlobalFeedQueryToken = new TableInfo("global_feed_query_token", _columnsGlobalFeedQueryToken, _foreignKeysGlobalFeedQueryToken, _indicesGlobalFeedQueryToken);
                final TableInfo _existingGlobalFeedQueryToken = TableInfo.read(connection, "global_feed_query_token");
                if (! _infoGlobalFeedQueryToken.equals(_existingGlobalFeedQueryToken)) {
                    return new ValidationResult(false, "global_feed_query_token(com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity).\n"
                            + " Expected:\n" + _infoGlobalFeedQueryToken + "\n"
                            + " Found:\n" + _existingGlobalFeedQueryToken);
                }
                // communityId, memberships, roles, sortOption and pageNumber take positions 1 to
                // 5.
                final Map<String, TableInfo.Column> _columnsCommunityMemberQueryToken = new HashMap<String, TableInfo.Column>(9);
                _columnsCommunityMemberQueryToken.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("memberships", new TableInfo.Column("memberships", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("roles", new TableInfo.Column("roles", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("sortOption", new TableInfo.Column("sortOption", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityMemberQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityMemberQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCommunityMemberQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunityMemberQueryToken = new TableInfo("community_member_query_token", _columnsCommunityMemberQueryToken, _foreignKeysCommunityMemberQueryToken, _indicesCommunityMemberQueryToken);
                final TableInfo _existingCommunityMemberQueryToken = TableInfo.read(connection, "community_member_query_token");
                if (! _infoCommunityMemberQueryToken.equals(_existingCommunityMemberQueryToken)) {
                    return new ValidationResult(false, "community_member_query_token(com.syvavia.ekosdk.internal.data.model.CommunityMemberQueryTokenEntity).\n"
                            + " Expected:\n" + _infoCommunityMemberQueryToken + "\n"
                            + " Found:\n" + _existingCommunityMemberQueryToken);
                }
                // postId is the key. pageNumber and rank are NOT NULL integers at position 0.
                final Map<String, TableInfo.Column> _columnsGlobalPost = new HashMap<String, TableInfo.Column>(6);
                _columnsGlobalPost.put("postId", new TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalPost.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalPost.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalPost.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalPost.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalPost.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysGlobalPost = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesGlobalPost = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGlobalPost = new TableInfo("global_post", _columnsGlobalPost, _foreignKeysGlobalPost, _indicesGlobalPost);
                final TableInfo _existingGlobalPost = TableInfo.read(connection, "global_post");
                if (! _infoGlobalPost.equals(_existingGlobalPost)) {
                    return new ValidationResult(false, "global_post(com.syvavia.ekosdk.internal.entity.GlobalPostEntity).\n"
                            + " Expected:\n" + _infoGlobalPost + "\n"
                            + " Found:\n" + _existingGlobalPost);
                }
                // settingId is the key, with two NOT NULL integers and one NOT NULL text column.
                final Map<String, TableInfo.Column> _columnsChatSettings = new HashMap<String, TableInfo.Column>(7);
                _columnsChatSettings.put("settingId", new TableInfo.Column("settingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatSettings.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatSettings.put("isAllowMentionedChannelEnabled", new TableInfo.Column("isAllowMentionedChannelEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatSettings.put("messagePreviewSetting", new TableInfo.Column("messagePreviewSetting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatSettings.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChatSettings = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChatSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatSettings = new TableInfo("chat_settings", _columnsChatSettings, _foreignKeysChatSettings, _indicesChatSettings);
                final TableInfo _existingChatSettings = TableInfo.read(connection, "chat_settings");
                if (! _infoChatSettings.equals(_existingChatSettings)) {
                    return new ValidationResult(false, "chat_settings(com.syvavia.ekosdk.internal.ChatSettingsEntity).\n"
                            + " Expected:\n" + _infoChatSettings + "\n"
                            + " Found:\n" + _existingChatSettings);
                }
                // Eight columns. Three NOT NULL integers and membershipAcceptance as NOT NULL
                // text, keyed by settingId.
                final Map<String, TableInfo.Column> _columnsSocialSettings = new HashMap<String, TableInfo.Column>(8);
                _columnsSocialSettings.put("settingId", new TableInfo.Column("settingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("allowAllUserToCreateStory", new TableInfo.Column("allowAllUserToCreateStory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("membershipAcceptance", new TableInfo.Column("membershipAcceptance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("isAllowEditCommentWhenReviewingEnabled", new TableInfo.Column("isAllowEditCommentWhenReviewingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialSettings.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSocialSettings = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesSocialSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSocialSettings = new TableInfo("social_settings", _columnsSocialSettings, _foreignKeysSocialSettings, _indicesSocialSettings);
                final TableInfo _existingSocialSettings = TableInfo.read(connection, "social_settings");
                if (! _infoSocialSettings.equals(_existingSocialSettings)) {
                    return new ValidationResult(false, "social_settings(com.syvavia.ekosdk.internal.SocialSettingsEntity).\n"
                            + " Expected:\n" + _infoSocialSettings + "\n"
                            + " Found:\n" + _existingSocialSettings);
                }
                // Five columns. The integer key columns are hash at 1, nonce at 2 and pageNumber
                // at 3, even though pageNumber is added to the map before the other two.
                final Map<String, TableInfo.Column> _columnsAmityQueryToken = new HashMap<String, TableInfo.Column>(5);
                _columnsAmityQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityQueryToken.put("hash", new TableInfo.Column("hash", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityQueryToken.put("nonce", new TableInfo.Column("nonce", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAmityQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAmityQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAmityQueryToken = new TableInfo("amity_query_token", _columnsAmityQueryToken, _foreignKeysAmityQueryToken, _indicesAmityQueryToken);
                final TableInfo _existingAmityQueryToken = TableInfo.read(connection, "amity_query_token");
                if (! _infoAmityQueryToken.equals(_existingAmityQueryToken)) {
                    return new ValidationResult(false, "amity_query_token(co.amity.rxremotemediator.AmityQueryToken).\n"
                            + " Expected:\n" + _infoAmityQueryToken + "\n"
                            + " Found:\n" + _existingAmityQueryToken);
                }
                // id, hash and nonce hold key positions 1 to 3, and position is a NOT NULL integer
                // outside the key.
                final Map<String, TableInfo.Column> _columnsAmityPagingId = new HashMap<String, TableInfo.Column>(4);
                _columnsAmityPagingId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityPagingId.put("hash", new TableInfo.Column("hash", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityPagingId.put("nonce", new TableInfo.Column("nonce", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAmityPagingId.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAmityPagingId = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAmityPagingId = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAmityPagingId = new TableInfo("amity_paging_id", _columnsAmityPagingId, _foreignKeysAmityPagingId, _indicesAmityPagingId);
                final TableInfo _existingAmityPagingId = TableInfo.read(connection, "amity_paging_id");
                if (! _infoAmityPagingId.equals(_existingAmityPagingId)) {
                    return new ValidationResult(false, "amity_paging_id(co.amity.rxremotemediator.AmityPagingId).\n"
                            + " Expected:\n" + _infoAmityPagingId + "\n"
                            + " Found:\n" + _existingAmityPagingId);
                }
                // sortBy, isDeleted and pageNumber take positions 1 to 3, with isDeleted as
                // INTEGER.
                final Map<String, TableInfo.Column> _columnsCommunityCategoryQueryToken = new HashMap<String, TableInfo.Column>(7);
                _columnsCommunityCategoryQueryToken.put("sortBy", new TableInfo.Column("sortBy", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategoryQueryToken.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategoryQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategoryQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategoryQueryToken.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategoryQueryToken.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommunityCategoryQueryToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCommunityCategoryQueryToken = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCommunityCategoryQueryToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunityCategoryQueryToken = new TableInfo("community_category_query_token", _columnsCommunityCategoryQueryToken, _foreignKeysCommunityCategoryQueryToken, _indicesCommunityCategoryQueryToken);
                final TableInfo _existingCommunityCategoryQueryToken = TableInfo.read(connection, "community_category_query_token");
                if (! _infoCommunityCategoryQueryToken.equals(_existingCommunityCategoryQueryToken)) {
                    return new ValidationResult(false, "community_category_query_token(com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken).\n"
                            + " Expected:\n" + _infoCommunityCategoryQueryToken + "\n"
                            + " Found:\n" + _existingCommunityCategoryQueryToken);
                }
                // objectId is the key, with errorCode a NOT NULL integer and modelType NOT NULL
                // text.
                final Map<String, TableInfo.Column> _columnsTombstone = new HashMap<String, TableInfo.Column>(6);
                _columnsTombstone.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTombstone.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTombstone.put("modelType", new TableInfo.Column("modelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTombstone.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTombstone.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTombstone.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTombstone = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTombstone = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTombstone = new TableInfo("tombstone", _columnsTombstone, _foreignKeysTombstone, _indicesTombstone);
                final TableInfo _existingTombstone = TableInfo.read(connection, "tombstone");
                if (! _infoTombstone.equals(_existingTombstone)) {
                    return new ValidationResult(false, "tombstone(com.syvavia.ekosdk.internal.entity.TombstoneEntity).\n"
                            + " Expected:\n" + _infoTombstone + "\n"
                            + " Found:\n" + _existingTombstone);
                }
                // Twenty columns. channelId is at key position 1 and subChannelId at 2, as the
                // PRIMARY KEY clause orders them, even though subChannelId is added first.
                final Map<String, TableInfo.Column> _columnsSubChannel = new HashMap<String, TableInfo.Column>(20);
                _columnsSubChannel.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("channelPublicId", new TableInfo.Column("channelPublicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("networkId", new TableInfo.Column("networkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("latestMessageId", new TableInfo.Column("latestMessageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("lastActivity", new TableInfo.Column("lastActivity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("creatorId", new TableInfo.Column("creatorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("creatorPublicId", new TableInfo.Column("creatorPublicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("editedAt", new TableInfo.Column("editedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("subChannelMarkerHash", new TableInfo.Column("subChannelMarkerHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("userSubChannelMarkerHash", new TableInfo.Column("userSubChannelMarkerHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("messagePreviewId", new TableInfo.Column("messagePreviewId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannel.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSubChannel = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesSubChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubChannel = new TableInfo("sub_channel", _columnsSubChannel, _foreignKeysSubChannel, _indicesSubChannel);
                final TableInfo _existingSubChannel = TableInfo.read(connection, "sub_channel");
                if (! _infoSubChannel.equals(_existingSubChannel)) {
                    return new ValidationResult(false, "sub_channel(com.syvavia.ekosdk.internal.SubChannelEntity).\n"
                            + " Expected:\n" + _infoSubChannel + "\n"
                            + " Found:\n" + _existingSubChannel);
                }
                // userId is the key. lastSyncAt is expected NOT NULL text.
                final Map<String, TableInfo.Column> _columnsUserMarker = new HashMap<String, TableInfo.Column>(7);
                _columnsUserMarker.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserMarker.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserMarker.put("lastSyncAt", new TableInfo.Column("lastSyncAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserMarker.put("hasMentioned", new TableInfo.Column("hasMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserMarker.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserMarker.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserMarker.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserMarker = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserMarker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserMarker = new TableInfo("user_marker", _columnsUserMarker, _foreignKeysUserMarker, _indicesUserMarker);
                final TableInfo _existingUserMarker = TableInfo.read(connection, "user_marker");
                if (! _infoUserMarker.equals(_existingUserMarker)) {
                    return new ValidationResult(false, "user_marker(com.syvavia.ekosdk.internal.UserMarkerEntity).\n"
                            + " Expected:\n" + _infoUserMarker + "\n"
                            + " Found:\n" + _existingUserMarker);
                }
                // channelId and userId take key positions 1 and 2.
                final Map<String, TableInfo.Column> _columnsChannelMarker = new HashMap<String, TableInfo.Column>(8);
                _columnsChannelMarker.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("hasMentioned", new TableInfo.Column("hasMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelMarker.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelMarker = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelMarker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelMarker = new TableInfo("channel_marker", _columnsChannelMarker, _foreignKeysChannelMarker, _indicesChannelMarker);
                final TableInfo _existingChannelMarker = TableInfo.read(connection, "channel_marker");
                if (! _infoChannelMarker.equals(_existingChannelMarker)) {
                    return new ValidationResult(false, "channel_marker(com.syvavia.ekosdk.internal.ChannelMarkerEntity).\n"
                            + " Expected:\n" + _infoChannelMarker + "\n"
                            + " Found:\n" + _existingChannelMarker);
                }
                // Only subChannelId is in the key. channelId is NOT NULL at position 0.
                final Map<String, TableInfo.Column> _columnsSubChannelMarker = new HashMap<String, TableInfo.Column>(6);
                _columnsSubChannelMarker.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelMarker.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelMarker.put("lastSegment", new TableInfo.Column("lastSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelMarker.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelMarker.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelMarker.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSubChannelMarker = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesSubChannelMarker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubChannelMarker = new TableInfo("sub_channel_marker", _columnsSubChannelMarker, _foreignKeysSubChannelMarker, _indicesSubChannelMarker);
                final TableInfo _existingSubChannelMarker = TableInfo.read(connection, "sub_channel_marker");
                if (! _infoSubChannelMarker.equals(_existingSubChannelMarker)) {
                    return new ValidationResult(false, "sub_channel_marker(com.syvavia.ekosdk.internal.SubChannelMarkerEntity).\n"
                            + " Expected:\n" + _infoSubChannelMarker + "\n"
                            + " Found:\n" + _existingSubChannelMarker);
                }
                // subChannelId is at position 1 and userId at 2, while channelId is NOT NULL
                // outside the key.
                final Map<String, TableInfo.Column> _columnsUserSubChannelMarker = new HashMap<String, TableInfo.Column>(10);
                _columnsUserSubChannelMarker.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("readToSegment", new TableInfo.Column("readToSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("deliveredToSegment", new TableInfo.Column("deliveredToSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("hasMentioned", new TableInfo.Column("hasMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSubChannelMarker.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserSubChannelMarker = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserSubChannelMarker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserSubChannelMarker = new TableInfo("user_sub_channel_marker", _columnsUserSubChannelMarker, _foreignKeysUserSubChannelMarker, _indicesUserSubChannelMarker);
                final TableInfo _existingUserSubChannelMarker = TableInfo.read(connection, "user_sub_channel_marker");
                if (! _infoUserSubChannelMarker.equals(_existingUserSubChannelMarker)) {
                    return new ValidationResult(false, "user_sub_channel_marker(com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity).\n"
                            + " Expected:\n" + _infoUserSubChannelMarker + "\n"
                            + " Found:\n" + _existingUserSubChannelMarker);
                }
                // messageId is the key. readCount and deliveredCount are NOT NULL integers.
                final Map<String, TableInfo.Column> _columnsMessageMarker = new HashMap<String, TableInfo.Column>(7);
                _columnsMessageMarker.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageMarker.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageMarker.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageMarker.put("deliveredCount", new TableInfo.Column("deliveredCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageMarker.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageMarker.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageMarker.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMessageMarker = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesMessageMarker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageMarker = new TableInfo("message_marker", _columnsMessageMarker, _foreignKeysMessageMarker, _indicesMessageMarker);
                final TableInfo _existingMessageMarker = TableInfo.read(connection, "message_marker");
                if (! _infoMessageMarker.equals(_existingMessageMarker)) {
                    return new ValidationResult(false, "message_marker(com.syvavia.ekosdk.internal.MessageMarkerEntity).\n"
                            + " Expected:\n" + _infoMessageMarker + "\n"
                            + " Found:\n" + _existingMessageMarker);
                }
                // Eleven columns keyed by subChannelId. All segment columns are expected NOT NULL
                // here.
                final Map<String, TableInfo.Column> _columnsSubChannelUnreadInfo = new HashMap<String, TableInfo.Column>(11);
                _columnsSubChannelUnreadInfo.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("isMentioned", new TableInfo.Column("isMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("readToSegment", new TableInfo.Column("readToSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("lastSegment", new TableInfo.Column("lastSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("lastMentionSegment", new TableInfo.Column("lastMentionSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubChannelUnreadInfo.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSubChannelUnreadInfo = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesSubChannelUnreadInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubChannelUnreadInfo = new TableInfo("sub_channel_unread_info", _columnsSubChannelUnreadInfo, _foreignKeysSubChannelUnreadInfo, _indicesSubChannelUnreadInfo);
                final TableInfo _existingSubChannelUnreadInfo = TableInfo.read(connection, "sub_channel_unread_info");
                if (! _infoSubChannelUnreadInfo.equals(_existingSubChannelUnreadInfo)) {
                    return new ValidationResult(false, "sub_channel_unread_info(com.syvavia.ekosdk.internal.SubChannelUnreadInfoEntity).\n"
                            + " Expected:\n" + _infoSubChannelUnreadInfo + "\n"
                            + " Found:\n" + _existingSubChannelUnreadInfo);
                }
                // channelId is the key, with unreadCount and isMentioned NOT NULL.
                final Map<String, TableInfo.Column> _columnsChannelUnreadInfo = new HashMap<String, TableInfo.Column>(6);
                _columnsChannelUnreadInfo.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnreadInfo.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnreadInfo.put("isMentioned", new TableInfo.Column("isMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnreadInfo.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnreadInfo.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnreadInfo.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelUnreadInfo = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelUnreadInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelUnreadInfo = new TableInfo("channel_unread_info", _columnsChannelUnreadInfo, _foreignKeysChannelUnreadInfo, _indicesChannelUnreadInfo);
                final TableInfo _existingChannelUnreadInfo = TableInfo.read(connection, "channel_unread_info");
                if (! _infoChannelUnreadInfo.equals(_existingChannelUnreadInfo)) {
                    return new ValidationResult(false, "channel_unread_info(com.syvavia.ekosdk.internal.ChannelUnreadInfoEntity).\n"
                            + " Expected:\n" + _infoChannelUnreadInfo + "\n"
                            + " Found:\n" + _existingChannelUnreadInfo);
                }
                // subChannelId is the key, with both segment integers NOT NULL.
                final Map<String, TableInfo.Column> _columnsReadReceipt = new HashMap<String, TableInfo.Column>(6);
                _columnsReadReceipt.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadReceipt.put("latestSegment", new TableInfo.Column("latestSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadReceipt.put("latestSyncSegment", new TableInfo.Column("latestSyncSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadReceipt.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadReceipt.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadReceipt.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysReadReceipt = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesReadReceipt = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadReceipt = new TableInfo("read_receipt", _columnsReadReceipt, _foreignKeysReadReceipt, _indicesReadReceipt);
                final TableInfo _existingReadReceipt = TableInfo.read(connection, "read_receipt");
                if (! _infoReadReceipt.equals(_existingReadReceipt)) {
                    return new ValidationResult(false, "read_receipt(com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity).\n"
                            + " Expected:\n" + _infoReadReceipt + "\n"
                            + " Found:\n" + _existingReadReceipt);
                }
                // userId is the key. lastHeartbeat is nullable.
                final Map<String, TableInfo.Column> _columnsUserPresence = new HashMap<String, TableInfo.Column>(5);
                _columnsUserPresence.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserPresence.put("lastHeartbeat", new TableInfo.Column("lastHeartbeat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserPresence.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserPresence.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserPresence.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserPresence = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserPresence = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserPresence = new TableInfo("user_presence", _columnsUserPresence, _foreignKeysUserPresence, _indicesUserPresence);
                final TableInfo _existingUserPresence = TableInfo.read(connection, "user_presence");
                if (! _infoUserPresence.equals(_existingUserPresence)) {
                    return new ValidationResult(false, "user_presence(com.syvavia.ekosdk.internal.entity.UserPresenceEntity).\n"
                            + " Expected:\n" + _infoUserPresence + "\n"
                            + " Found:\n" + _existingUserPresence);
                }
                // Twenty-four columns keyed by eventId. The six score columns are expected with
                // type REAL, so declaring any of them INTEGER in the CREATE statement would fail
                // this check.
                final Map<String, TableInfo.Column> _columnsAnalyticsEvent = new HashMap<String, TableInfo.Column>(24);
                _columnsAnalyticsEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("activityType", new TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("deduplicationKey", new TableInfo.Column("deduplicationKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("syncPriority", new TableInfo.Column("syncPriority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("sourceType", new TableInfo.Column("sourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedScoringId", new TableInfo.Column("feedScoringId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedSnapshotPosition", new TableInfo.Column("feedSnapshotPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedRenderPosition", new TableInfo.Column("feedRenderPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedInjectionType", new TableInfo.Column("feedInjectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedRelevanceScore", new TableInfo.Column("feedRelevanceScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedPopularityScore", new TableInfo.Column("feedPopularityScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedFreshnessScore", new TableInfo.Column("feedFreshnessScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedAffinityScore", new TableInfo.Column("feedAffinityScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedFinalScore", new TableInfo.Column("feedFinalScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("feedMmrPenalty", new TableInfo.Column("feedMmrPenalty", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnalyticsEvent.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAnalyticsEvent = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAnalyticsEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnalyticsEvent = new TableInfo("analytics_event", _columnsAnalyticsEvent, _foreignKeysAnalyticsEvent, _indicesAnalyticsEvent);
                final TableInfo _existingAnalyticsEvent = TableInfo.read(connection, "analytics_event");
                if (! _infoAnalyticsEvent.equals(_existingAnalyticsEvent)) {
                    return new ValidationResult(false, "analytics_event(com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity).\n"
                            + " Expected:\n" + _infoAnalyticsEvent + "\n"
                            + " Found:\n" + _existingAnalyticsEvent);
                }
                // messagePreviewId is NOT NULL at position 0, and subChannelId is the sole key
                // column at position 1.
                final Map<String, TableInfo.Column> _columnsMessagePreview = new HashMap<String, TableInfo.Column>(13);
                _columnsMessagePreview.put("messagePreviewId", new TableInfo.Column("messagePreviewId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("subChannelId", new TableInfo.Column("subChannelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("subChannelName", new TableInfo.Column("subChannelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("subChannelUpdatedAt", new TableInfo.Column("subChannelUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("creatorId", new TableInfo.Column("creatorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("segment", new TableInfo.Column("segment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagePreview.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMessagePreview = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesMessagePreview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessagePreview = new TableInfo("message_preview", _columnsMessagePreview, _foreignKeysMessagePreview, _indicesMessagePreview);
                final TableInfo _existingMessagePreview = TableInfo.read(connection, "message_preview");
                if (! _infoMessagePreview.equals(_existingMessagePreview)) {
                    return new ValidationResult(false, "message_preview(com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity).\n"
                            + " Expected:\n" + _infoMessagePreview + "\n"
                            + " Found:\n" + _existingMessagePreview);
                }
                // Twenty-two columns. uniqueId is at key position 1, and storyId is NOT NULL at
                // position 0.
                final Map<String, TableInfo.Column> _columnsStory = new HashMap<String, TableInfo.Column>(22);
                _columnsStory.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("reactions", new TableInfo.Column("reactions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("reactionCount", new TableInfo.Column("reactionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("storyExpiresAt", new TableInfo.Column("storyExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("creatorId", new TableInfo.Column("creatorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("impression", new TableInfo.Column("impression", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("reach", new TableInfo.Column("reach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("syncState", new TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStory.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesStory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStory = new TableInfo("story", _columnsStory, _foreignKeysStory, _indicesStory);
                final TableInfo _existingStory = TableInfo.read(connection, "story");
                if (! _infoStory.equals(_existingStory)) {
                    return new ValidationResult(false, "story(com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity).\n"
                            + " Expected:\n" + _infoStory + "\n"
                            + " Found:\n" + _existingStory);
                }
                // Thirteen columns keyed by uniqueId, with targetUpdatedAt and hasUnseen expected
                // NOT NULL.
                final Map<String, TableInfo.Column> _columnsStoryTarget = new HashMap<String, TableInfo.Column>(13);
                _columnsStoryTarget.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("lastStoryExpiresAt", new TableInfo.Column("lastStoryExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("lastStorySeenExpiresAt", new TableInfo.Column("lastStorySeenExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("targetUpdatedAt", new TableInfo.Column("targetUpdatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("hasUnseen", new TableInfo.Column("hasUnseen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("localSortingDate", new TableInfo.Column("localSortingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("localLastStoryExpiresAt", new TableInfo.Column("localLastStoryExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("localLastStorySeenExpiresAt", new TableInfo.Column("localLastStorySeenExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoryTarget.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysStoryTarget = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesStoryTarget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoryTarget = new TableInfo("storyTarget", _columnsStoryTarget, _foreignKeysStoryTarget, _indicesStoryTarget);
                final TableInfo _existingStoryTarget = TableInfo.read(connection, "storyTarget");
                if (! _infoStoryTarget.equals(_existingStoryTarget)) {
                    return new ValidationResult(false, "storyTarget(com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity).\n"
                            + " Expected:\n" + _infoStoryTarget + "\n"
                            + " Found:\n" + _existingStoryTarget);
                }
                // Every table above has matched by this point. The remaining tables are checked in
                // the helper, and its failure result is passed back unchanged, so its message
                // still names the table that failed.
                final ValidationResult remaining = validateRemainingTables(connection);
                if (!remaining.isValid) {
                    return remaining;
                }
                // Reached only when every table in both groups matches. A valid result carries no
                // message.
                return new ValidationResult(true, null);
            }

            // Applies the same per-table check to the tables created after storyTarget, in
            // creation order, and returns the first mismatch or a valid result. It is called only
            // from onValidateSchema. A table added to the schema can be checked in either method,
            // as long as it is checked somewhere.
            private ValidationResult validateRemainingTables(final SQLiteConnection connection) {
                // stream_moderation: seven columns. moderationId is the key, and streamId is NOT
                // NULL.
                final Map<String, TableInfo.Column> _columnsStreamModeration = new HashMap<String, TableInfo.Column>(7);
                _columnsStreamModeration.put("moderationId", new TableInfo.Column("moderationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamModeration.put("streamId", new TableInfo.Column("streamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamModeration.put("flagLabels", new TableInfo.Column("flagLabels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamModeration.put("terminateLabels", new TableInfo.Column("terminateLabels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamModeration.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamModeration.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStreamModeration.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysStreamModeration = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesStreamModeration = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStreamModeration = new TableInfo("stream_moderation", _columnsStreamModeration, _foreignKeysStreamModeration, _indicesStreamModeration);
                final TableInfo _existingStreamModeration = TableInfo.read(connection, "stream_moderation");
                if (! _infoStreamModeration.equals(_existingStreamModeration)) {
                    return new ValidationResult(false, "stream_moderation(com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity).\n"
                            + " Expected:\n" + _infoStreamModeration + "\n"
                            + " Found:\n" + _existingStreamModeration);
                }
                // Seventeen columns keyed by adId. image1_1, image9_16, startAt and endAt are the
                // only nullable fields apart from the timestamps.
                final Map<String, TableInfo.Column> _columnsAd = new HashMap<String, TableInfo.Column>(17);
                _columnsAd.put("adId", new TableInfo.Column("adId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("advertiserId", new TableInfo.Column("advertiserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("placements", new TableInfo.Column("placements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("image1_1", new TableInfo.Column("image1_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("image9_16", new TableInfo.Column("image9_16", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("callToAction", new TableInfo.Column("callToAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("callToActionUrl", new TableInfo.Column("callToActionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("startAt", new TableInfo.Column("startAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("endAt", new TableInfo.Column("endAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAd.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAd = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAd = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAd = new TableInfo("ad", _columnsAd, _foreignKeysAd, _indicesAd);
                final TableInfo _existingAd = TableInfo.read(connection, "ad");
                if (! _infoAd.equals(_existingAd)) {
                    return new ValidationResult(false, "ad(com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity).\n"
                            + " Expected:\n" + _infoAd + "\n"
                            + " Found:\n" + _existingAd);
                }
                // settingId is the key. enabled and maxActiveAds are NOT NULL integers, and
                // frequency is NOT NULL text.
                final Map<String, TableInfo.Column> _columnsAdsSettings = new HashMap<String, TableInfo.Column>(7);
                _columnsAdsSettings.put("settingId", new TableInfo.Column("settingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsSettings.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsSettings.put("maxActiveAds", new TableInfo.Column("maxActiveAds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsSettings.put("frequency", new TableInfo.Column("frequency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsSettings.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAdsSettings = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAdsSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdsSettings = new TableInfo("ads_settings", _columnsAdsSettings, _foreignKeysAdsSettings, _indicesAdsSettings);
                final TableInfo _existingAdsSettings = TableInfo.read(connection, "ads_settings");
                if (! _infoAdsSettings.equals(_existingAdsSettings)) {
                    return new ValidationResult(false, "ads_settings(com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity).\n"
                            + " Expected:\n" + _infoAdsSettings + "\n"
                            + " Found:\n" + _existingAdsSettings);
                }
                // settingId is the key, and enforcement, modules and catalog are all NOT NULL
                // text.
                final Map<String, TableInfo.Column> _columnsModuleSettings = new HashMap<String, TableInfo.Column>(7);
                _columnsModuleSettings.put("settingId", new TableInfo.Column("settingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModuleSettings.put("enforcement", new TableInfo.Column("enforcement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModuleSettings.put("modules", new TableInfo.Column("modules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModuleSettings.put("catalog", new TableInfo.Column("catalog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModuleSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModuleSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModuleSettings.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysModuleSettings = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesModuleSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModuleSettings = new TableInfo("module_settings", _columnsModuleSettings, _foreignKeysModuleSettings, _indicesModuleSettings);
                final TableInfo _existingModuleSettings = TableInfo.read(connection, "module_settings");
                if (! _infoModuleSettings.equals(_existingModuleSettings)) {
                    return new ValidationResult(false, "module_settings(com.elvivik.socialcloud.sdk.entity.core.module.ModuleSettingsEntity).\n"
                            + " Expected:\n" + _infoModuleSettings + "\n"
                            + " Found:\n" + _existingModuleSettings);
                }
                // advertiserId is the key. name and companyName are NOT NULL, and avatarFileId is
                // nullable.
                final Map<String, TableInfo.Column> _columnsAdvertiser = new HashMap<String, TableInfo.Column>(7);
                _columnsAdvertiser.put("advertiserId", new TableInfo.Column("advertiserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertiser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertiser.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertiser.put("avatarFileId", new TableInfo.Column("avatarFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertiser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertiser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertiser.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysAdvertiser = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAdvertiser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdvertiser = new TableInfo("advertiser", _columnsAdvertiser, _foreignKeysAdvertiser, _indicesAdvertiser);
                final TableInfo _existingAdvertiser = TableInfo.read(connection, "advertiser");
                if (! _infoAdvertiser.equals(_existingAdvertiser)) {
                    return new ValidationResult(false, "advertiser(com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity).\n"
                            + " Expected:\n" + _infoAdvertiser + "\n"
                            + " Found:\n" + _existingAdvertiser);
                }
                // Twelve columns keyed by pinId. Every non-timestamp column is expected NOT NULL.
                final Map<String, TableInfo.Column> _columnsPin = new HashMap<String, TableInfo.Column>(12);
                _columnsPin.put("pinId", new TableInfo.Column("pinId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("referenceType", new TableInfo.Column("referenceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("pinnedBy", new TableInfo.Column("pinnedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("pinnedAt", new TableInfo.Column("pinnedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("lastPinsUpdatedAt", new TableInfo.Column("lastPinsUpdatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPin.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysPin = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesPin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPin = new TableInfo("pin", _columnsPin, _foreignKeysPin, _indicesPin);
                final TableInfo _existingPin = TableInfo.read(connection, "pin");
                if (! _infoPin.equals(_existingPin)) {
                    return new ValidationResult(false, "pin(com.syvavia.ekosdk.internal.data.model.PinEntity).\n"
                            + " Expected:\n" + _infoPin + "\n"
                            + " Found:\n" + _existingPin);
                }
                // Ten columns. readToSegment and lastMentionedSegment are expected nullable here,
                // unlike the NOT NULL segments in sub_channel_unread_info.
                final Map<String, TableInfo.Column> _columnsChannelUnread = new HashMap<String, TableInfo.Column>(10);
                _columnsChannelUnread.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("isMentioned", new TableInfo.Column("isMentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("readToSegment", new TableInfo.Column("readToSegment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("lastSegment", new TableInfo.Column("lastSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("lastMentionedSegment", new TableInfo.Column("lastMentionedSegment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelUnread.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelUnread = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelUnread = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelUnread = new TableInfo("channel_unread", _columnsChannelUnread, _foreignKeysChannelUnread, _indicesChannelUnread);
                final TableInfo _existingChannelUnread = TableInfo.read(connection, "channel_unread");
                if (! _infoChannelUnread.equals(_existingChannelUnread)) {
                    return new ValidationResult(false, "channel_unread(com.syvavia.ekosdk.internal.ChannelUnreadEntity).\n"
                            + " Expected:\n" + _infoChannelUnread + "\n"
                            + " Found:\n" + _existingChannelUnread);
                }
                // channelId is the key, with latestSegment and latestSyncSegment NOT NULL.
                final Map<String, TableInfo.Column> _columnsChannelReadReceipt = new HashMap<String, TableInfo.Column>(6);
                _columnsChannelReadReceipt.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelReadReceipt.put("latestSegment", new TableInfo.Column("latestSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelReadReceipt.put("latestSyncSegment", new TableInfo.Column("latestSyncSegment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelReadReceipt.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelReadReceipt.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelReadReceipt.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelReadReceipt = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelReadReceipt = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelReadReceipt = new TableInfo("channel_read_receipt", _columnsChannelReadReceipt, _foreignKeysChannelReadReceipt, _indicesChannelReadReceipt);
                final TableInfo _existingChannelReadReceipt = TableInfo.read(connection, "channel_read_receipt");
                if (! _infoChannelReadReceipt.equals(_existingChannelReadReceipt)) {
                    return new ValidationResult(false, "channel_read_receipt(com.syvavia.ekosdk.internal.ChannelReadReceiptEntity).\n"
                            + " Expected:\n" + _infoChannelReadReceipt + "\n"
                            + " Found:\n" + _existingChannelReadReceipt);
                }
                // Five columns. settingId is the key, and the single setting is a NOT NULL
                // integer.
                final Map<String, TableInfo.Column> _columnsUserSettings = new HashMap<String, TableInfo.Column>(5);
                _columnsUserSettings.put("settingId", new TableInfo.Column("settingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSettings.put("isAllowUpdateDisplayName", new TableInfo.Column("isAllowUpdateDisplayName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserSettings.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysUserSettings = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesUserSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserSettings = new TableInfo("user_settings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
                final TableInfo _existingUserSettings = TableInfo.read(connection, "user_settings");
                if (! _infoUserSettings.equals(_existingUserSettings)) {
                    return new ValidationResult(false, "user_settings(com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity).\n"
                            + " Expected:\n" + _infoUserSettings + "\n"
                            + " Found:\n" + _existingUserSettings);
                }
                // Twenty-one columns. Only notificationId, targetId, targetType and actors are NOT
                // NULL, and actorsCount is a nullable integer.
                final Map<String, TableInfo.Column> _columnsNotificationTrayItem = new HashMap<String, TableInfo.Column>(21);
                _columnsNotificationTrayItem.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("actionReferenceId", new TableInfo.Column("actionReferenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("actors", new TableInfo.Column("actors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("actorsCount", new TableInfo.Column("actorsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("daySegment", new TableInfo.Column("daySegment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("lastOccurredAt", new TableInfo.Column("lastOccurredAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("templatedText", new TableInfo.Column("templatedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("trayItemCategory", new TableInfo.Column("trayItemCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("latestCommentId", new TableInfo.Column("latestCommentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("rootId", new TableInfo.Column("rootId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTrayItem.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysNotificationTrayItem = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesNotificationTrayItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationTrayItem = new TableInfo("notificationTrayItem", _columnsNotificationTrayItem, _foreignKeysNotificationTrayItem, _indicesNotificationTrayItem);
                final TableInfo _existingNotificationTrayItem = TableInfo.read(connection, "notificationTrayItem");
                if (! _infoNotificationTrayItem.equals(_existingNotificationTrayItem)) {
                    return new ValidationResult(false, "notificationTrayItem(com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity).\n"
                            + " Expected:\n" + _infoNotificationTrayItem + "\n"
                            + " Found:\n" + _existingNotificationTrayItem);
                }
                // userId is the key, and both tray timestamps are nullable.
                final Map<String, TableInfo.Column> _columnsNotificationTraySeen = new HashMap<String, TableInfo.Column>(6);
                _columnsNotificationTraySeen.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTraySeen.put("lastTrayOccurredAt", new TableInfo.Column("lastTrayOccurredAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTraySeen.put("lastTraySeenAt", new TableInfo.Column("lastTraySeenAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTraySeen.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTraySeen.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationTraySeen.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysNotificationTraySeen = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesNotificationTraySeen = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationTraySeen = new TableInfo("notificationTraySeen", _columnsNotificationTraySeen, _foreignKeysNotificationTraySeen, _indicesNotificationTraySeen);
                final TableInfo _existingNotificationTraySeen = TableInfo.read(connection, "notificationTraySeen");
                if (! _infoNotificationTraySeen.equals(_existingNotificationTraySeen)) {
                    return new ValidationResult(false, "notificationTraySeen(com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity).\n"
                            + " Expected:\n" + _infoNotificationTraySeen + "\n"
                            + " Found:\n" + _existingNotificationTraySeen);
                }
                // Eleven columns keyed by invitationId. communityId is the only nullable column
                // outside the timestamps.
                final Map<String, TableInfo.Column> _columnsInvitation = new HashMap<String, TableInfo.Column>(11);
                _columnsInvitation.put("invitationId", new TableInfo.Column("invitationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("invitedUserId", new TableInfo.Column("invitedUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("inviterUserId", new TableInfo.Column("inviterUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvitation.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysInvitation = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesInvitation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvitation = new TableInfo("invitation", _columnsInvitation, _foreignKeysInvitation, _indicesInvitation);
                final TableInfo _existingInvitation = TableInfo.read(connection, "invitation");
                if (! _infoInvitation.equals(_existingInvitation)) {
                    return new ValidationResult(false, "invitation(com.syvavia.ekosdk.internal.data.model.InvitationEntity).\n"
                            + " Expected:\n" + _infoInvitation + "\n"
                            + " Found:\n" + _existingInvitation);
                }
                // Nineteen columns keyed by joinRequestId. Seven columns, from type to status, are
                // expected NOT NULL, and the requestor and responder id columns are nullable.
                final Map<String, TableInfo.Column> _columnsJoinRequest = new HashMap<String, TableInfo.Column>(19);
                _columnsJoinRequest.put("joinRequestId", new TableInfo.Column("joinRequestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("networkId", new TableInfo.Column("networkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("respondedAt", new TableInfo.Column("respondedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("requestorId", new TableInfo.Column("requestorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("requestorInternalId", new TableInfo.Column("requestorInternalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("requestorPublicId", new TableInfo.Column("requestorPublicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("responderId", new TableInfo.Column("responderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("responderInternalId", new TableInfo.Column("responderInternalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("responderPublicId", new TableInfo.Column("responderPublicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJoinRequest.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysJoinRequest = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesJoinRequest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoJoinRequest = new TableInfo("joinRequest", _columnsJoinRequest, _foreignKeysJoinRequest, _indicesJoinRequest);
                final TableInfo _existingJoinRequest = TableInfo.read(connection, "joinRequest");
                if (! _infoJoinRequest.equals(_existingJoinRequest)) {
                    return new ValidationResult(false, "joinRequest(com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity).\n"
                            + " Expected:\n" + _infoJoinRequest + "\n"
                            + " Found:\n" + _existingJoinRequest);
                }
                // Twenty-six columns. eventId is the key at position 1, while publicId is NOT NULL
                // at position 0.
                final Map<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(26);
                _columnsEvent.put("publicId", new TableInfo.Column("publicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("coverImageFileId", new TableInfo.Column("coverImageFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("originType", new TableInfo.Column("originType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("originId", new TableInfo.Column("originId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isOriginPublic", new TableInfo.Column("isOriginPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("discussionCommunityId", new TableInfo.Column("discussionCommunityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("targetCommunityId", new TableInfo.Column("targetCommunityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("rsvpCount", new TableInfo.Column("rsvpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("interestedCount", new TableInfo.Column("interestedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isLocationVisible", new TableInfo.Column("isLocationVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                final TableInfo _existingEvent = TableInfo.read(connection, "event");
                if (! _infoEvent.equals(_existingEvent)) {
                    return new ValidationResult(false, "event(com.elvivik.socialcloud.sdk.entity.social.event.EventEntity).\n"
                            + " Expected:\n" + _infoEvent + "\n"
                            + " Found:\n" + _existingEvent);
                }
                // rsvpId is the key. status, eventId and userId are NOT NULL.
                final Map<String, TableInfo.Column> _columnsEventResponse = new HashMap<String, TableInfo.Column>(8);
                _columnsEventResponse.put("rsvpId", new TableInfo.Column("rsvpId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("respondedAt", new TableInfo.Column("respondedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventResponse.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysEventResponse = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesEventResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventResponse = new TableInfo("event_response", _columnsEventResponse, _foreignKeysEventResponse, _indicesEventResponse);
                final TableInfo _existingEventResponse = TableInfo.read(connection, "event_response");
                if (! _infoEventResponse.equals(_existingEventResponse)) {
                    return new ValidationResult(false, "event_response(com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity).\n"
                            + " Expected:\n" + _infoEventResponse + "\n"
                            + " Found:\n" + _existingEventResponse);
                }
                // Thirty-eight columns keyed by roomId. Only channelEnabled and isDeleted are
                // expected NOT NULL besides the key.
                final Map<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(38);
                _columnsRoom.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("channelEnabled", new TableInfo.Column("channelEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("thumbnailFileId", new TableInfo.Column("thumbnailFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("livePlaybackUrl", new TableInfo.Column("livePlaybackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("durationSeconds", new TableInfo.Column("durationSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("parentRoomId", new TableInfo.Column("parentRoomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("childRoomIds", new TableInfo.Column("childRoomIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("creatorId", new TableInfo.Column("creatorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("deletedById", new TableInfo.Column("deletedById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("liveAt", new TableInfo.Column("liveAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("endedAt", new TableInfo.Column("endedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("recordedAt", new TableInfo.Column("recordedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("recordedUrl", new TableInfo.Column("recordedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("recordedThumbnailUrl", new TableInfo.Column("recordedThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("participants", new TableInfo.Column("participants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("liveThumbnailUrl", new TableInfo.Column("liveThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("liveResolutionAspectRatio", new TableInfo.Column("liveResolutionAspectRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("liveResolutionWidth", new TableInfo.Column("liveResolutionWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("liveResolutionHeight", new TableInfo.Column("liveResolutionHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("recordedResolutionAspectRatio", new TableInfo.Column("recordedResolutionAspectRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("recordedResolutionWidth", new TableInfo.Column("recordedResolutionWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("recordedResolutionHeight", new TableInfo.Column("recordedResolutionHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoom.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoom = new TableInfo("room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
                final TableInfo _existingRoom = TableInfo.read(connection, "room");
                if (! _infoRoom.equals(_existingRoom)) {
                    return new ValidationResult(false, "room(com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity).\n"
                            + " Expected:\n" + _infoRoom + "\n"
                            + " Found:\n" + _existingRoom);
                }
                // moderationId is the key, and roomId is NOT NULL.
                final Map<String, TableInfo.Column> _columnsRoomModeration = new HashMap<String, TableInfo.Column>(7);
                _columnsRoomModeration.put("moderationId", new TableInfo.Column("moderationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomModeration.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomModeration.put("flagLabels", new TableInfo.Column("flagLabels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomModeration.put("terminateLabels", new TableInfo.Column("terminateLabels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomModeration.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomModeration.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomModeration.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysRoomModeration = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesRoomModeration = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomModeration = new TableInfo("room_moderation", _columnsRoomModeration, _foreignKeysRoomModeration, _indicesRoomModeration);
                final TableInfo _existingRoomModeration = TableInfo.read(connection, "room_moderation");
                if (! _infoRoomModeration.equals(_existingRoomModeration)) {
                    return new ValidationResult(false, "room_moderation(com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity).\n"
                            + " Expected:\n" + _infoRoomModeration + "\n"
                            + " Found:\n" + _existingRoomModeration);
                }
                // Eleven columns keyed by sessionId. watchSeconds, syncState and retryCount are
                // NOT NULL, and roomId is nullable.
                final Map<String, TableInfo.Column> _columnsWatchSession = new HashMap<String, TableInfo.Column>(11);
                _columnsWatchSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("watchSeconds", new TableInfo.Column("watchSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("syncState", new TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("syncedAt", new TableInfo.Column("syncedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWatchSession.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysWatchSession = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesWatchSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWatchSession = new TableInfo("watch_session", _columnsWatchSession, _foreignKeysWatchSession, _indicesWatchSession);
                final TableInfo _existingWatchSession = TableInfo.read(connection, "watch_session");
                if (! _infoWatchSession.equals(_existingWatchSession)) {
                    return new ValidationResult(false, "watch_session(com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity).\n"
                            + " Expected:\n" + _infoWatchSession + "\n"
                            + " Found:\n" + _existingWatchSession);
                }
                // Fourteen columns keyed by productId. price is expected as nullable REAL.
                final Map<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(14);
                _columnsProduct.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("productUrl", new TableInfo.Column("productUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("thumbnailMode", new TableInfo.Column("thumbnailMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProduct.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final TableInfo _existingProduct = TableInfo.read(connection, "product");
                if (! _infoProduct.equals(_existingProduct)) {
                    return new ValidationResult(false, "product(com.syvavia.ekosdk.internal.entity.ProductEntity).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                // Only two columns, channelId as the key and a nullable archivedAt, so the map is
                // sized 2.
                final Map<String, TableInfo.Column> _columnsChannelArchive = new HashMap<String, TableInfo.Column>(2);
                _columnsChannelArchive.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChannelArchive.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysChannelArchive = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesChannelArchive = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelArchive = new TableInfo("channel_archive", _columnsChannelArchive, _foreignKeysChannelArchive, _indicesChannelArchive);
                final TableInfo _existingChannelArchive = TableInfo.read(connection, "channel_archive");
                if (! _infoChannelArchive.equals(_existingChannelArchive)) {
                    return new ValidationResult(false, "channel_archive(com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveEntity).\n"
                            + " Expected:\n" + _infoChannelArchive + "\n"
                            + " Found:\n" + _existingChannelArchive);
                }
                // Every table in this second group matched. Returning a valid result lets
                // onValidateSchema report the whole schema as valid.
                return new ValidationResult(true, null);
            }
        };
    }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because no table here is backed by full-text shadow tables; the capacity is zero
    // since nothing is ever added.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view needs mapping to the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these names mark observed queries as stale; a table missing from this list
    // could change without any observer hearing of it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channel","channel_tag","channel_membership","channel_role","channel_permission","community_role","community_permission","channel_query_token","user_query_token","channel_membership_query_token","channel_extra","message","message_tag","reaction","message_flag","user","user_flag","post","poll","comment","post_flag","comment_flag","community","community_category","community_membership","file","category","recommended_community","trending_community","stream","stream_session","user_follow","follower_query_token","following_query_token","user_follow_count","feed","user_feed_query_token","community_feed_query_token","global_feed_query_token","community_member_query_token","global_post","chat_settings","social_settings","amity_query_token","amity_paging_id","community_category_query_token","tombstone","sub_channel","user_marker","channel_marker","sub_channel_marker","user_sub_channel_marker","message_marker","sub_channel_unread_info","channel_unread_info","read_receipt","user_presence","analytics_event","message_preview","story","storyTarget","stream_moderation","ad","ads_settings","module_settings","advertiser","pin","channel_unread","channel_read_receipt","user_settings","notificationTrayItem","notificationTraySeen","invitation","joinRequest","event","event_response","room","room_moderation","watch_session","product","channel_archive");
  }

  // Removes every row but keeps the schema, so the database stays usable right after the call with
  // no re-creation or migration needed.
  @Override
  public void clearAllTables() {
    // Deletes every row in all listed tables; the flag tells Room the schema has foreign keys
    super.performClear(true, "channel","channel_tag","channel_membership","channel_role","channel_permission","community_role","community_permission","channel_query_token","user_query_token","channel_membership_query_token","channel_extra","message","message_tag","reaction","message_flag","user","user_flag","post","poll","comment","post_flag","comment_flag","community","community_category","community_membership","file","category","recommended_community","trending_community","stream","stream_session","user_follow","follower_query_token","following_query_token","user_follow_count","feed","user_feed_query_token","community_feed_query_token","global_feed_query_token","community_member_query_token","global_post","chat_settings","social_settings","amity_query_token","amity_paging_id","community_category_query_token","tombstone","sub_channel","user_marker","channel_marker","sub_channel_marker","user_sub_channel_marker","message_marker","sub_channel_unread_info","channel_unread_info","read_receipt","user_presence","analytics_event","message_preview","story","storyTarget","stream_moderation","ad","ads_settings","module_settings","advertiser","pin","channel_unread","channel_read_receipt","user_settings","notificationTrayItem","notificationTraySeen","invitation","joinRequest","event","event_response","room","room_moderation","watch_session","product","channel_archive");
  }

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

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Builds a fresh empty set on every call, so a caller that changes the returned set does not
    // affect later calls. An empty set means no auto-migration spec classes have to be supplied.
    return new HashSet<>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The incoming map of spec instances is never read. The result is a new empty list, so no
    // automatic migrations are contributed, whatever the map holds.
    return new ArrayList<>();
  }

  @Override
  public EkoChannelDao channelDao() {
    // Fast path: once the field is set, the call returns with no locking at all, which is the
    // common case after the first use.
    if (_ekoChannelDao != null) {
      return _ekoChannelDao;
    } else {
      // Locks on the database object itself, the same monitor every accessor here uses. The
      // first-time build of one DAO therefore briefly blocks the first-time build of any other,
      // and any outside code that synchronizes on this database takes part in the same lock.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built the DAO
        // while this one waited. For example, threads A and B both see null at the fast path; A
        // enters first and builds the object, then B enters, finds it non-null and skips
        // construction. Both end up with A's instance.
        if(_ekoChannelDao == null) {
          _ekoChannelDao = new EkoChannelDao_Impl(this);
        }
        // Returns the field from inside the lock, so the caller gets the instance stored by
        // whichever thread won, never a second copy.
        return _ekoChannelDao;
      }
    }
  }

  @Override
  public AmityChannelListPagingDao channelListPagingDao() {
    // Same lazy, single-instance scheme as channelDao. The first caller pays the construction cost
    // and every later caller reads the volatile field directly.
    if (_amityChannelListPagingDao != null) {
      return _amityChannelListPagingDao;
    } else {
      synchronized(this) {
        if(_amityChannelListPagingDao == null) {
          _amityChannelListPagingDao = new AmityChannelListPagingDao_Impl(this);
        }
        return _amityChannelListPagingDao;
      }
    }
  }

  @Override
  public SubChannelDao subChannelDao() {
    if (_subChannelDao != null) {
      return _subChannelDao;
    } else {
      synchronized(this) {
        // Construction happens at most once per database instance, because this line runs only
        // under the lock and only while the field is still null.
        if(_subChannelDao == null) {
          _subChannelDao = new SubChannelDao_Impl(this);
        }
        return _subChannelDao;
      }
    }
  }

  @Override
  public SubChannelPagingDao subChannelPagingDao() {
    if (_subChannelPagingDao != null) {
      return _subChannelPagingDao;
    } else {
      synchronized(this) {
        // If this constructor throws, the field stays null and the exception reaches the caller.
        // The next call tries to build the DAO again.
        if(_subChannelPagingDao == null) {
          _subChannelPagingDao = new SubChannelPagingDao_Impl(this);
        }
        return _subChannelPagingDao;
      }
    }
  }

  @Override
  public EkoChannelTagDao channelTagDao() {
    if (_ekoChannelTagDao != null) {
      return _ekoChannelTagDao;
    } else {
      synchronized(this) {
        // The only write to this field in the class. Since it sits under the null check inside the
        // lock, two concurrent first callers still create just one object.
        if(_ekoChannelTagDao == null) {
          _ekoChannelTagDao = new EkoChannelTagDao_Impl(this);
        }
        return _ekoChannelTagDao;
      }
    }
  }

  @Override
  public EkoChannelRoleDao channelRoleDao() {
    if (_ekoChannelRoleDao != null) {
      return _ekoChannelRoleDao;
    } else {
      synchronized(this) {
        if(_ekoChannelRoleDao == null) {
          _ekoChannelRoleDao = new EkoChannelRoleDao_Impl(this);
        }
        return _ekoChannelRoleDao;
      }
    }
  }

  @Override
  public EkoChannelPermissionDao channelPermissionDao() {
    if (_ekoChannelPermissionDao != null) {
      return _ekoChannelPermissionDao;
    } else {
      synchronized(this) {
        if(_ekoChannelPermissionDao == null) {
          _ekoChannelPermissionDao = new EkoChannelPermissionDao_Impl(this);
        }
        return _ekoChannelPermissionDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors. The check, build and return use only its own field, so
   * calling it neither builds nor touches any other DAO.
   */
  @Override
  public ChannelPagingDao channelPagingDao() {
    if (_channelPagingDao != null) {
      return _channelPagingDao;
    } else {
      synchronized(this) {
        if(_channelPagingDao == null) {
          _channelPagingDao = new ChannelPagingDao_Impl(this);
        }
        return _channelPagingDao;
      }
    }
  }

  @Override
  public ChannelArchiveDao channelArchiveDao() {
    if (_channelArchiveDao != null) {
      return _channelArchiveDao;
    } else {
      synchronized(this) {
        if(_channelArchiveDao == null) {
          _channelArchiveDao = new ChannelArchiveDao_Impl(this);
        }
        return _channelArchiveDao;
      }
    }
  }

  /**
   * Several marker DAOs follow, each with its own field and the same double-checked build.
   * Creating one of them never creates the others.
   */
  @Override
  public UserMarkerDao userMarkerDao() {
    if (_userMarkerDao != null) {
      return _userMarkerDao;
    } else {
      synchronized(this) {
        // A second, unlocked read of the field could race with this write. The method avoids that
        // by returning the value it reads inside the same synchronized block.
        if(_userMarkerDao == null) {
          _userMarkerDao = new UserMarkerDao_Impl(this);
        }
        return _userMarkerDao;
      }
    }
  }

  @Override
  public ChannelMarkerDao channelMarkerDao() {
    if (_channelMarkerDao != null) {
      return _channelMarkerDao;
    } else {
      synchronized(this) {
        if(_channelMarkerDao == null) {
          _channelMarkerDao = new ChannelMarkerDao_Impl(this);
        }
        return _channelMarkerDao;
      }
    }
  }

  @Override
  public SubChannelMarkerDao subChannelMarkerDao() {
    if (_subChannelMarkerDao != null) {
      return _subChannelMarkerDao;
    } else {
      synchronized(this) {
        if(_subChannelMarkerDao == null) {
          _subChannelMarkerDao = new SubChannelMarkerDao_Impl(this);
        }
        return _subChannelMarkerDao;
      }
    }
  }

  @Override
  public UserSubChannelMarkerDao userSubChannelMarkerDao() {
    if (_userSubChannelMarkerDao != null) {
      return _userSubChannelMarkerDao;
    } else {
      synchronized(this) {
        if(_userSubChannelMarkerDao == null) {
          _userSubChannelMarkerDao = new UserSubChannelMarkerDao_Impl(this);
        }
        return _userSubChannelMarkerDao;
      }
    }
  }

  /**
   * Unread-info and unread accessors each cache their own separate instance, so the two never
   * share an object even though both are built around this database.
   */
  @Override
  public ChannelUnreadInfoDao channelUnreadInfoDao() {
    if (_channelUnreadInfoDao != null) {
      return _channelUnreadInfoDao;
    } else {
      synchronized(this) {
        if(_channelUnreadInfoDao == null) {
          _channelUnreadInfoDao = new ChannelUnreadInfoDao_Impl(this);
        }
        return _channelUnreadInfoDao;
      }
    }
  }

  @Override
  public ChannelUnreadDao channelUnreadDao() {
    if (_channelUnreadDao != null) {
      return _channelUnreadDao;
    } else {
      synchronized(this) {
        if(_channelUnreadDao == null) {
          _channelUnreadDao = new ChannelUnreadDao_Impl(this);
        }
        return _channelUnreadDao;
      }
    }
  }

  @Override
  public SubChannelUnreadInfoDao subChannelUnreadInfoDao() {
    if (_subChannelUnreadInfoDao != null) {
      return _subChannelUnreadInfoDao;
    } else {
      synchronized(this) {
        if(_subChannelUnreadInfoDao == null) {
          _subChannelUnreadInfoDao = new SubChannelUnreadInfoDao_Impl(this);
        }
        return _subChannelUnreadInfoDao;
      }
    }
  }

  @Override
  public MessageMarkerDao messageMarkerDao() {
    if (_messageMarkerDao != null) {
      return _messageMarkerDao;
    } else {
      synchronized(this) {
        if(_messageMarkerDao == null) {
          _messageMarkerDao = new MessageMarkerDao_Impl(this);
        }
        return _messageMarkerDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors: the first call stores a SubChannelReadReceiptDao_Impl
   * built around this database, and later calls return it from the fast path.
   */
  @Override
  public SubChannelReadReceiptDao subChannelReadReceiptDao() {
    if (_subChannelReadReceiptDao != null) {
      return _subChannelReadReceiptDao;
    } else {
      synchronized(this) {
        if(_subChannelReadReceiptDao == null) {
          _subChannelReadReceiptDao = new SubChannelReadReceiptDao_Impl(this);
        }
        return _subChannelReadReceiptDao;
      }
    }
  }

  @Override
  public ChannelReadReceiptDao channelReadReceiptDao() {
    if (_channelReadReceiptDao != null) {
      return _channelReadReceiptDao;
    } else {
      synchronized(this) {
        if(_channelReadReceiptDao == null) {
          _channelReadReceiptDao = new ChannelReadReceiptDao_Impl(this);
        }
        return _channelReadReceiptDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors: only the first caller takes the lock and builds the
   * instance, and later callers read the field directly.
   */
  @Override
  public EkoCommunityRoleDao communityRoleDao() {
    if (_ekoCommunityRoleDao != null) {
      return _ekoCommunityRoleDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityRoleDao == null) {
          _ekoCommunityRoleDao = new EkoCommunityRoleDao_Impl(this);
        }
        return _ekoCommunityRoleDao;
      }
    }
  }

  @Override
  public EkoCommunityPermissionDao communityPermissionDao() {
    if (_ekoCommunityPermissionDao != null) {
      return _ekoCommunityPermissionDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityPermissionDao == null) {
          _ekoCommunityPermissionDao = new EkoCommunityPermissionDao_Impl(this);
        }
        return _ekoCommunityPermissionDao;
      }
    }
  }

  @Override
  public EkoChannelMembershipDao channelMembershipDao() {
    if (_ekoChannelMembershipDao != null) {
      return _ekoChannelMembershipDao;
    } else {
      synchronized(this) {
        if(_ekoChannelMembershipDao == null) {
          _ekoChannelMembershipDao = new EkoChannelMembershipDao_Impl(this);
        }
        return _ekoChannelMembershipDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors: both the paging and the search membership accessors that
   * follow keep one instance each, built on first demand.
   */
  @Override
  public ChannelMembershipPagingDao channelMembershipPagingDao() {
    if (_channelMembershipPagingDao != null) {
      return _channelMembershipPagingDao;
    } else {
      synchronized(this) {
        if(_channelMembershipPagingDao == null) {
          _channelMembershipPagingDao = new ChannelMembershipPagingDao_Impl(this);
        }
        return _channelMembershipPagingDao;
      }
    }
  }

  @Override
  public ChannelMemberSearchPagingDao channelMemberSearchPagingDao() {
    if (_channelMemberSearchPagingDao != null) {
      return _channelMemberSearchPagingDao;
    } else {
      synchronized(this) {
        if(_channelMemberSearchPagingDao == null) {
          _channelMemberSearchPagingDao = new ChannelMemberSearchPagingDao_Impl(this);
        }
        return _channelMemberSearchPagingDao;
      }
    }
  }

  @Override
  public EkoChannelExtraDao channelExtraDao() {
    if (_ekoChannelExtraDao != null) {
      return _ekoChannelExtraDao;
    } else {
      synchronized(this) {
        if(_ekoChannelExtraDao == null) {
          _ekoChannelExtraDao = new EkoChannelExtraDao_Impl(this);
        }
        return _ekoChannelExtraDao;
      }
    }
  }

  /**
   * The final accessor follows the same rule as the rest. After its first call it always returns
   * the same EkoMessageDao instance for this database.
   */
  @Override
  public EkoMessageDao messageDao() {
    if (_ekoMessageDao != null) {
      return _ekoMessageDao;
    } else {
      synchronized(this) {
        if(_ekoMessageDao == null) {
          // Built with this database as its argument, like every other implementation here, so all
          // DAOs handed out by one database share that database object.
          _ekoMessageDao = new EkoMessageDao_Impl(this);
        }
        return _ekoMessageDao;
      }
    }
  }

  @Override
  public EkoMessageTagDao messageTagDao() {
    // Fast path: once the field is set, it is read without taking the lock, so every later call
    // costs only a single volatile read.
    if (_ekoMessageTagDao != null) {
      return _ekoMessageTagDao;
    } else {
      // Locks on the database object itself, the same monitor every getter in this class uses. A
      // first call to any getter can therefore briefly wait behind a first call to a different
      // getter. Once a field is set, calls to that getter never lock again.
      synchronized(this) {
        // This second check is needed because two threads can both see null above. For example,
        // threads A and B call at the same moment. A takes the lock, builds the object and
        // releases the lock. B then takes the lock, finds the field non-null here, and returns A's
        // object instead of building a second one and overwriting the first.
        if(_ekoMessageTagDao == null) {
          // Construction runs while the lock is held. If the constructor throws, the field stays
          // null, the exception reaches the caller, and the next call tries to build the object
          // again.
          _ekoMessageTagDao = new EkoMessageTagDao_Impl(this);
        }
        // Returns from inside the locked block, reading the field the lock now guards. The caller
        // therefore always gets the single stored instance, whether this thread built it or found
        // it already built.
        return _ekoMessageTagDao;
      }
    }
  }

  @Override
  public EkoReactionDao reactionDao() {
    // Uses the same double-checked steps as messageTagDao. The first caller pays for construction,
    // and every later caller gets the same reaction DAO back.
    if (_ekoReactionDao != null) {
      return _ekoReactionDao;
    } else {
      synchronized(this) {
        if(_ekoReactionDao == null) {
          _ekoReactionDao = new EkoReactionDao_Impl(this);
        }
        return _ekoReactionDao;
      }
    }
  }

  @Override
  public EkoMessageFlagDao messageFlagDao() {
    if (_ekoMessageFlagDao != null) {
      return _ekoMessageFlagDao;
    } else {
      synchronized(this) {
        if(_ekoMessageFlagDao == null) {
          _ekoMessageFlagDao = new EkoMessageFlagDao_Impl(this);
        }
        return _ekoMessageFlagDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // The fields are independent of each other. Building the user DAO here leaves every other
    // cache field null until its own getter runs.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserPresenceDao userPresenceDao() {
    if (_userPresenceDao != null) {
      return _userPresenceDao;
    } else {
      synchronized(this) {
        if(_userPresenceDao == null) {
          _userPresenceDao = new UserPresenceDao_Impl(this);
        }
        return _userPresenceDao;
      }
    }
  }

  @Override
  public EkoUserFlagDao userFlagDao() {
    if (_ekoUserFlagDao != null) {
      return _ekoUserFlagDao;
    } else {
      synchronized(this) {
        if(_ekoUserFlagDao == null) {
          _ekoUserFlagDao = new EkoUserFlagDao_Impl(this);
        }
        return _ekoUserFlagDao;
      }
    }
  }

  @Override
  public PostDao postDao() {
    // Two threads calling postDao and pollDao for the first time at the same moment still contend
    // for the one monitor. One waits until the other's constructor returns.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public PollDao pollDao() {
    // No DAO constructor here depends on another DAO. Each receives only this database, so the
    // order of first calls across getters does not matter.
    if (_pollDao != null) {
      return _pollDao;
    } else {
      synchronized(this) {
        if(_pollDao == null) {
          _pollDao = new PollDao_Impl(this);
        }
        return _pollDao;
      }
    }
  }

  @Override
  public EkoPostFlagDao postFlagDao() {
    if (_ekoPostFlagDao != null) {
      return _ekoPostFlagDao;
    } else {
      synchronized(this) {
        if(_ekoPostFlagDao == null) {
          _ekoPostFlagDao = new EkoPostFlagDao_Impl(this);
        }
        return _ekoPostFlagDao;
      }
    }
  }

  @Override
  public EkoCommentDao commentDao() {
    if (_ekoCommentDao != null) {
      return _ekoCommentDao;
    } else {
      synchronized(this) {
        if(_ekoCommentDao == null) {
          _ekoCommentDao = new EkoCommentDao_Impl(this);
        }
        return _ekoCommentDao;
      }
    }
  }

  @Override
  public EkoCommentFlagDao commentFlagDao() {
    if (_ekoCommentFlagDao != null) {
      return _ekoCommentFlagDao;
    } else {
      synchronized(this) {
        if(_ekoCommentFlagDao == null) {
          _ekoCommentFlagDao = new EkoCommentFlagDao_Impl(this);
        }
        return _ekoCommentFlagDao;
      }
    }
  }

  @Override
  public EkoCommunityDao communityDao() {
    // Once any thread has seen a non-null value here, every later read returns that same object,
    // because the field is never reassigned after the inner null check.
    if (_ekoCommunityDao != null) {
      return _ekoCommunityDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityDao == null) {
          _ekoCommunityDao = new EkoCommunityDao_Impl(this);
        }
        return _ekoCommunityDao;
      }
    }
  }

  @Override
  public EkoCommunityCategoryDao categoryDao() {
    if (_ekoCommunityCategoryDao != null) {
      return _ekoCommunityCategoryDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityCategoryDao == null) {
          _ekoCommunityCategoryDao = new EkoCommunityCategoryDao_Impl(this);
        }
        return _ekoCommunityCategoryDao;
      }
    }
  }

  @Override
  public EkoCommunityMembershipDao communityMembershipDao() {
    // The membership DAO is cached separately from the community DAO above. Obtaining one never
    // builds the other.
    if (_ekoCommunityMembershipDao != null) {
      return _ekoCommunityMembershipDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityMembershipDao == null) {
          _ekoCommunityMembershipDao = new EkoCommunityMembershipDao_Impl(this);
        }
        return _ekoCommunityMembershipDao;
      }
    }
  }

  @Override
  public EkoFileDao fileDao() {
    if (_ekoFileDao != null) {
      return _ekoFileDao;
    } else {
      synchronized(this) {
        if(_ekoFileDao == null) {
          _ekoFileDao = new EkoFileDao_Impl(this);
        }
        return _ekoFileDao;
      }
    }
  }

  @Override
  public EkoCommunityWithCategoryDao communityWithCategoryDao() {
    if (_ekoCommunityWithCategoryDao != null) {
      return _ekoCommunityWithCategoryDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityWithCategoryDao == null) {
          _ekoCommunityWithCategoryDao = new EkoCommunityWithCategoryDao_Impl(this);
        }
        return _ekoCommunityWithCategoryDao;
      }
    }
  }

  @Override
  public EkoStreamDao streamDao() {
    // The stream, stream-moderation and stream-session DAOs below each have their own field, so
    // each is built only when its own getter is first called.
    if (_ekoStreamDao != null) {
      return _ekoStreamDao;
    } else {
      synchronized(this) {
        if(_ekoStreamDao == null) {
          _ekoStreamDao = new EkoStreamDao_Impl(this);
        }
        return _ekoStreamDao;
      }
    }
  }

  @Override
  public StreamModerationDao streamModerationDao() {
    if (_streamModerationDao != null) {
      return _streamModerationDao;
    } else {
      synchronized(this) {
        if(_streamModerationDao == null) {
          _streamModerationDao = new StreamModerationDao_Impl(this);
        }
        return _streamModerationDao;
      }
    }
  }

  @Override
  public EkoStreamSessionDao streamSessionDao() {
    if (_ekoStreamSessionDao != null) {
      return _ekoStreamSessionDao;
    } else {
      synchronized(this) {
        if(_ekoStreamSessionDao == null) {
          _ekoStreamSessionDao = new EkoStreamSessionDao_Impl(this);
        }
        return _ekoStreamSessionDao;
      }
    }
  }

  @Override
  public EkoFollowDao followDao() {
    // Follow and follow-count DAOs are separate objects. Calling followDao does not build the
    // count DAO.
    if (_ekoFollowDao != null) {
      return _ekoFollowDao;
    } else {
      synchronized(this) {
        if(_ekoFollowDao == null) {
          _ekoFollowDao = new EkoFollowDao_Impl(this);
        }
        return _ekoFollowDao;
      }
    }
  }

  @Override
  public EkoFollowCountDao followCountDao() {
    if (_ekoFollowCountDao != null) {
      return _ekoFollowCountDao;
    } else {
      synchronized(this) {
        if(_ekoFollowCountDao == null) {
          _ekoFollowCountDao = new EkoFollowCountDao_Impl(this);
        }
        return _ekoFollowCountDao;
      }
    }
  }

  @Override
  public EkoFeedDao feedDao() {
    if (_ekoFeedDao != null) {
      return _ekoFeedDao;
    } else {
      synchronized(this) {
        if(_ekoFeedDao == null) {
          _ekoFeedDao = new EkoFeedDao_Impl(this);
        }
        return _ekoFeedDao;
      }
    }
  }

  @Override
  public ChatSettingsDao chatSettingsDao() {
    // Chat, social and user settings DAOs each follow the same once-only creation, keyed only by
    // their own null field.
    if (_chatSettingsDao != null) {
      return _chatSettingsDao;
    } else {
      synchronized(this) {
        if(_chatSettingsDao == null) {
          _chatSettingsDao = new ChatSettingsDao_Impl(this);
        }
        return _chatSettingsDao;
      }
    }
  }

  @Override
  public SocialSettingsDao socialSettingsDao() {
    if (_socialSettingsDao != null) {
      return _socialSettingsDao;
    } else {
      synchronized(this) {
        if(_socialSettingsDao == null) {
          _socialSettingsDao = new SocialSettingsDao_Impl(this);
        }
        return _socialSettingsDao;
      }
    }
  }

  @Override
  public UserSettingsDao userSettingsDao() {
    if (_userSettingsDao != null) {
      return _userSettingsDao;
    } else {
      synchronized(this) {
        if(_userSettingsDao == null) {
          _userSettingsDao = new UserSettingsDao_Impl(this);
        }
        return _userSettingsDao;
      }
    }
  }

  @Override
  public AmityQueryTokenDao queryTokenDao() {
    // This one is built from a type in another package, yet it receives the same database
    // instance, so it shares the store used by every other DAO here.
    if (_amityQueryTokenDao != null) {
      return _amityQueryTokenDao;
    } else {
      synchronized(this) {
        if(_amityQueryTokenDao == null) {
          _amityQueryTokenDao = new AmityQueryTokenDao_Impl(this);
        }
        return _amityQueryTokenDao;
      }
    }
  }

  @Override
  public CommunityMemberQueryPagingDao communityMembersPagingDao() {
    // The method name and the returned type differ in wording. Callers asking for
    // communityMembersPagingDao receive the CommunityMemberQueryPagingDao instance cached in this
    // field.
    if (_communityMemberQueryPagingDao != null) {
      return _communityMemberQueryPagingDao;
    } else {
      synchronized(this) {
        if(_communityMemberQueryPagingDao == null) {
          _communityMemberQueryPagingDao = new CommunityMemberQueryPagingDao_Impl(this);
        }
        return _communityMemberQueryPagingDao;
      }
    }
  }

  @Override
  public CommunityMemberDynamicQueryPagingDao communityMembersDynamicQueryPagingDao() {
    // Returns the dynamic-query variant held in its own field. It is unrelated to the instance
    // returned by communityMembersPagingDao.
    if (_communityMemberDynamicQueryPagingDao != null) {
      return _communityMemberDynamicQueryPagingDao;
    } else {
      synchronized(this) {
        if(_communityMemberDynamicQueryPagingDao == null) {
          _communityMemberDynamicQueryPagingDao = new CommunityMemberDynamicQueryPagingDao_Impl(this);
        }
        return _communityMemberDynamicQueryPagingDao;
      }
    }
  }

  @Override
  public CommunityMemberSearchPagingDao communityMemberSearchPagingDao() {
    // The last getter repeats the pattern. Its first call may wait on the shared monitor if
    // another getter is mid-construction, and its later calls return the cached search paging DAO
    // without locking.
    if (_communityMemberSearchPagingDao != null) {
      return _communityMemberSearchPagingDao;
    } else {
      synchronized(this) {
        if(_communityMemberSearchPagingDao == null) {
          _communityMemberSearchPagingDao = new CommunityMemberSearchPagingDao_Impl(this);
        }
        return _communityMemberSearchPagingDao;
      }
    }
  }

  /**
   * Returns the one CommunityJoinRequestPagingDao_Impl made for this database, and creates it on
   * the first call only.
   */
  @Override
  public CommunityJoinRequestPagingDao communityJoinRequestPagingDao() {
    // This is the fast path. After the first call, each call costs one volatile read and takes no
    // lock.
    if (_communityJoinRequestPagingDao != null) {
      return _communityJoinRequestPagingDao;
    } else {
      // Every accessor in the class locks on this same database instance. So a first call to one
      // accessor briefly blocks first calls to all the others, and so does any outside code that
      // synchronizes on the database.
      synchronized(this) {
        // The second check keeps construction to one object. Two threads can both see null above,
        // but only the first to get the lock finds null here.
        if(_communityJoinRequestPagingDao == null) {
          _communityJoinRequestPagingDao = new CommunityJoinRequestPagingDao_Impl(this);
        }
        // The return is inside the lock, so it hands back whatever is stored now, whether this
        // thread built it or a thread that got the lock earlier did.
        return _communityJoinRequestPagingDao;
      }
    }
  }

  /**
   * This object has its own field and is separate from the paging object above. Getting one never
   * creates the other.
   */
  @Override
  public CommunityJoinRequestDao communityJoinRequestDao() {
    if (_communityJoinRequestDao != null) {
      return _communityJoinRequestDao;
    } else {
      synchronized(this) {
        // For example, say threads A and B call this together while the field is null. Both pass
        // the outer check. A locks, finds null, builds the object and leaves. B then locks, finds
        // the field set, skips construction and returns A's object.
        if(_communityJoinRequestDao == null) {
          _communityJoinRequestDao = new CommunityJoinRequestDao_Impl(this);
        }
        return _communityJoinRequestDao;
      }
    }
  }

  /**
   * If the constructor throws, the field stays null, and the lock is released as the exception
   * leaves the synchronized block. The next call then tries construction again from the start.
   */
  @Override
  public AmityGlobalFeedPagingDao globalFeedPagingDao() {
    if (_amityGlobalFeedPagingDao != null) {
      return _amityGlobalFeedPagingDao;
    } else {
      synchronized(this) {
        if(_amityGlobalFeedPagingDao == null) {
          _amityGlobalFeedPagingDao = new AmityGlobalFeedPagingDao_Impl(this);
        }
        return _amityGlobalFeedPagingDao;
      }
    }
  }

  /**
   * Each _Impl gets this database as its only argument, so every object returned here is bound to
   * this instance and not to any other UserDatabase.
   */
  @Override
  public AmitySearchPostPagingDao searchPostsPagingDao() {
    if (_amitySearchPostPagingDao != null) {
      return _amitySearchPostPagingDao;
    } else {
      synchronized(this) {
        if(_amitySearchPostPagingDao == null) {
          _amitySearchPostPagingDao = new AmitySearchPostPagingDao_Impl(this);
        }
        return _amitySearchPostPagingDao;
      }
    }
  }

  /**
   * This accessor keeps its object in its own field, separate from globalFeedPagingDao(). The two
   * calls always return two distinct objects.
   */
  @Override
  public AmityGlobalFeedV5PagingDao globalFeedV5PagingDao() {
    if (_amityGlobalFeedV5PagingDao != null) {
      return _amityGlobalFeedV5PagingDao;
    } else {
      synchronized(this) {
        if(_amityGlobalFeedV5PagingDao == null) {
          _amityGlobalFeedV5PagingDao = new AmityGlobalFeedV5PagingDao_Impl(this);
        }
        return _amityGlobalFeedV5PagingDao;
      }
    }
  }

  /**
   * Repeated calls return the identical object, so callers can compare results by reference or
   * keep the result instead of calling again.
   */
  @Override
  public AmityForYouFeedPagingDao forYouFeedPagingDao() {
    if (_amityForYouFeedPagingDao != null) {
      return _amityForYouFeedPagingDao;
    } else {
      synchronized(this) {
        if(_amityForYouFeedPagingDao == null) {
          _amityForYouFeedPagingDao = new AmityForYouFeedPagingDao_Impl(this);
        }
        return _amityForYouFeedPagingDao;
      }
    }
  }

  /**
   * The three notification tray accessors each have their own field. Calling one of them
   * constructs nothing for the other two.
   */
  @Override
  public AmityNotificationTrayItemDao notificationTrayItemDao() {
    if (_amityNotificationTrayItemDao != null) {
      return _amityNotificationTrayItemDao;
    } else {
      synchronized(this) {
        if(_amityNotificationTrayItemDao == null) {
          _amityNotificationTrayItemDao = new AmityNotificationTrayItemDao_Impl(this);
        }
        return _amityNotificationTrayItemDao;
      }
    }
  }

  /**
   * Construction of this object can be triggered by whichever thread happens to call first. Any
   * work the constructor does runs on that thread while it holds the lock on this database.
   */
  @Override
  public AmityNotificationTraySeenDao notificationTraySeenDao() {
    if (_amityNotificationTraySeenDao != null) {
      return _amityNotificationTraySeenDao;
    } else {
      synchronized(this) {
        if(_amityNotificationTraySeenDao == null) {
          _amityNotificationTraySeenDao = new AmityNotificationTraySeenDao_Impl(this);
        }
        return _amityNotificationTraySeenDao;
      }
    }
  }

  /**
   * The field this accessor uses is declared last among the fields, but that order has no effect
   * here; only the first call to this method creates the object.
   */
  @Override
  public AmityNotificationTrayItemPagingDao notificationTrayItemPagingDao() {
    if (_amityNotificationTrayItemPagingDao != null) {
      return _amityNotificationTrayItemPagingDao;
    } else {
      synchronized(this) {
        if(_amityNotificationTrayItemPagingDao == null) {
          _amityNotificationTrayItemPagingDao = new AmityNotificationTrayItemPagingDao_Impl(this);
        }
        return _amityNotificationTrayItemPagingDao;
      }
    }
  }

  /**
   * Follows the same pattern: an unlocked read, then a check under the lock, then construction at
   * most once per database instance.
   */
  @Override
  public AmityCommunityCategoryQueryTokenDao communityCategoryQueryTokenDao() {
    if (_amityCommunityCategoryQueryTokenDao != null) {
      return _amityCommunityCategoryQueryTokenDao;
    } else {
      synchronized(this) {
        if(_amityCommunityCategoryQueryTokenDao == null) {
          _amityCommunityCategoryQueryTokenDao = new AmityCommunityCategoryQueryTokenDao_Impl(this);
        }
        return _amityCommunityCategoryQueryTokenDao;
      }
    }
  }

  /**
   * Once set, the cached UserPagingDao_Impl is never replaced. Any state it holds lasts as long as
   * this database object.
   */
  @Override
  public UserPagingDao userPagingDao() {
    if (_userPagingDao != null) {
      return _userPagingDao;
    } else {
      synchronized(this) {
        if(_userPagingDao == null) {
          _userPagingDao = new UserPagingDao_Impl(this);
        }
        return _userPagingDao;
      }
    }
  }

  /**
   * The user post and user feed accessors below use separate fields, so each hands out its own
   * object.
   */
  @Override
  public AmityUserPostPagingDao userPostPagingDao() {
    if (_amityUserPostPagingDao != null) {
      return _amityUserPostPagingDao;
    } else {
      synchronized(this) {
        if(_amityUserPostPagingDao == null) {
          _amityUserPostPagingDao = new AmityUserPostPagingDao_Impl(this);
        }
        return _amityUserPostPagingDao;
      }
    }
  }

  /**
   * Because the inner check runs under the lock, a first call here that races with a first call to
   * any other accessor simply waits; it never sees a half-built object.
   */
  @Override
  public AmityUserFeedPagingDao userFeedPagingDao() {
    if (_amityUserFeedPagingDao != null) {
      return _amityUserFeedPagingDao;
    } else {
      synchronized(this) {
        if(_amityUserFeedPagingDao == null) {
          _amityUserFeedPagingDao = new AmityUserFeedPagingDao_Impl(this);
        }
        return _amityUserFeedPagingDao;
      }
    }
  }

  /**
   * Returns the same AmityCommunityPostPagingDao_Impl to every caller after the first. Callers
   * share that instance and do not each get their own.
   */
  @Override
  public AmityCommunityPostPagingDao communityPostPagingDao() {
    if (_amityCommunityPostPagingDao != null) {
      return _amityCommunityPostPagingDao;
    } else {
      synchronized(this) {
        if(_amityCommunityPostPagingDao == null) {
          _amityCommunityPostPagingDao = new AmityCommunityPostPagingDao_Impl(this);
        }
        return _amityCommunityPostPagingDao;
      }
    }
  }

  /**
   * The comment paging object is created on its first request, not when the database is built. A
   * database that never calls this never constructs it.
   */
  @Override
  public AmityCommentPagingDao commentPagingDao() {
    if (_amityCommentPagingDao != null) {
      return _amityCommentPagingDao;
    } else {
      synchronized(this) {
        if(_amityCommentPagingDao == null) {
          _amityCommentPagingDao = new AmityCommentPagingDao_Impl(this);
        }
        return _amityCommentPagingDao;
      }
    }
  }

  /**
   * The double check stays correct only because the field is volatile and is written inside the
   * lock. Removing either one would allow duplicate objects or the early visibility described at
   * the first field.
   */
  @Override
  public AmityReactionPagingDao reactionPagingDao() {
    if (_amityReactionPagingDao != null) {
      return _amityReactionPagingDao;
    } else {
      synchronized(this) {
        if(_amityReactionPagingDao == null) {
          _amityReactionPagingDao = new AmityReactionPagingDao_Impl(this);
        }
        return _amityReactionPagingDao;
      }
    }
  }

  /**
   * The method name differs from the type and field name, but it returns the object cached in
   * _amityFollowPagingDao.
   */
  @Override
  public AmityFollowPagingDao followingPagingDao() {
    if (_amityFollowPagingDao != null) {
      return _amityFollowPagingDao;
    } else {
      synchronized(this) {
        if(_amityFollowPagingDao == null) {
          _amityFollowPagingDao = new AmityFollowPagingDao_Impl(this);
        }
        return _amityFollowPagingDao;
      }
    }
  }

  /**
   * Message paging and the read and delivered user paging accessors further down use three
   * unrelated fields, and each builds its own object.
   */
  @Override
  public MessagePagingDao messagePagingDao() {
    if (_messagePagingDao != null) {
      return _messagePagingDao;
    } else {
      synchronized(this) {
        if(_messagePagingDao == null) {
          _messagePagingDao = new MessagePagingDao_Impl(this);
        }
        return _messagePagingDao;
      }
    }
  }

  /**
   * Construction happens at most once per database instance. A second UserDatabase_Impl has its
   * own null fields and builds its own objects.
   */
  @Override
  public CategoryPagingDao categoryPagingDao() {
    if (_categoryPagingDao != null) {
      return _categoryPagingDao;
    } else {
      synchronized(this) {
        if(_categoryPagingDao == null) {
          _categoryPagingDao = new CategoryPagingDao_Impl(this);
        }
        return _categoryPagingDao;
      }
    }
  }

  /**
   * Community query and community search use separate fields below, so they return distinct
   * objects.
   */
  @Override
  public CommunityQueryPagingDao communityQueryPagingDao() {
    if (_communityQueryPagingDao != null) {
      return _communityQueryPagingDao;
    } else {
      synchronized(this) {
        if(_communityQueryPagingDao == null) {
          _communityQueryPagingDao = new CommunityQueryPagingDao_Impl(this);
        }
        return _communityQueryPagingDao;
      }
    }
  }

  /**
   * Follows the same pattern as the accessors above: the unlocked read, then the check under the
   * lock, then at most one construction.
   */
  @Override
  public CommunitySearchPagingDao communitySearchPagingDao() {
    if (_communitySearchPagingDao != null) {
      return _communitySearchPagingDao;
    } else {
      synchronized(this) {
        if(_communitySearchPagingDao == null) {
          _communitySearchPagingDao = new CommunitySearchPagingDao_Impl(this);
        }
        return _communitySearchPagingDao;
      }
    }
  }

  /**
   * A call on a fresh database creates the TombstoneDao_Impl. Every call after that returns the
   * cached instance, with no lock and no allocation.
   */
  @Override
  public TombstoneDao tombstoneDao() {
    if (_tombstoneDao != null) {
      return _tombstoneDao;
    } else {
      synchronized(this) {
        if(_tombstoneDao == null) {
          _tombstoneDao = new TombstoneDao_Impl(this);
        }
        return _tombstoneDao;
      }
    }
  }

  /**
   * As with every accessor, nothing here clears the field, so the stream paging object remains
   * cached until this database object is no longer referenced.
   */
  @Override
  public AmityStreamPagingDao streamPagingDao() {
    if (_amityStreamPagingDao != null) {
      return _amityStreamPagingDao;
    } else {
      synchronized(this) {
        if(_amityStreamPagingDao == null) {
          _amityStreamPagingDao = new AmityStreamPagingDao_Impl(this);
        }
        return _amityStreamPagingDao;
      }
    }
  }

  /**
   * Read users and delivered users each have their own cached object. The first call to each one
   * constructs it independently.
   */
  @Override
  public MessageReadUsersPagingDao messageReadUsersPagingDao() {
    if (_messageReadUsersPagingDao != null) {
      return _messageReadUsersPagingDao;
    } else {
      synchronized(this) {
        if(_messageReadUsersPagingDao == null) {
          _messageReadUsersPagingDao = new MessageReadUsersPagingDao_Impl(this);
        }
        return _messageReadUsersPagingDao;
      }
    }
  }

  /**
   * If two threads race here on the first call, only one MessageDeliveredUsersPagingDao_Impl is
   * built; the trace for communityJoinRequestDao() applies unchanged.
   */
  @Override
  public MessageDeliveredUsersPagingDao messageDeliveredUsersPagingDao() {
    if (_messageDeliveredUsersPagingDao != null) {
      return _messageDeliveredUsersPagingDao;
    } else {
      synchronized(this) {
        if(_messageDeliveredUsersPagingDao == null) {
          _messageDeliveredUsersPagingDao = new MessageDeliveredUsersPagingDao_Impl(this);
        }
        return _messageDeliveredUsersPagingDao;
      }
    }
  }

  /**
   * This accessor has the same lifecycle as the others. It returns null never, because it either
   * returns the stored object or constructs one before returning.
   */
  @Override
  public AnalyticsEventDao analyticsEventDao() {
    if (_analyticsEventDao != null) {
      return _analyticsEventDao;
    } else {
      synchronized(this) {
        if(_analyticsEventDao == null) {
          _analyticsEventDao = new AnalyticsEventDao_Impl(this);
        }
        return _analyticsEventDao;
      }
    }
  }

  @Override
  public ViewedUsersPagingDao viewedUsersPagingDao() {
    // Fast path: once the field is set, the DAO is returned without locking, which is what happens
    // on every call after the first.
    if (_viewedUsersPagingDao != null) {
      return _viewedUsersPagingDao;
    } else {
      // Locks on this database object, the same monitor every accessor here uses. Two threads
      // creating different DAOs for the first time therefore wait on each other, but only for the
      // length of one constructor call.
      synchronized(this) {
        // Checked again under the lock because two threads may both have read null above. Without
        // this re-check, each would build its own ViewedUsersPagingDao_Impl, and the second would
        // overwrite the one already returned to the first caller.
        if(_viewedUsersPagingDao == null) {
          _viewedUsersPagingDao = new ViewedUsersPagingDao_Impl(this);
        }
        // Reads the field while still holding the lock, so the caller gets whichever instance was
        // stored first, never null.
        return _viewedUsersPagingDao;
      }
    }
  }

  @Override
  public MessagePreviewDao messagePreviewDao() {
    // Example race: threads A and B both read null here. A takes the lock first and creates
    // MessagePreviewDao_Impl. B then finds the field set in the inner check, skips construction
    // and returns A's object, so both threads hold the same instance.
    if (_messagePreviewDao != null) {
      return _messagePreviewDao;
    } else {
      synchronized(this) {
        if(_messagePreviewDao == null) {
          _messagePreviewDao = new MessagePreviewDao_Impl(this);
        }
        return _messagePreviewDao;
      }
    }
  }

  /**
   * storyDao, storyPagingDao and storySinglePageDao each cache a distinct object; this class links
   * them only through the database passed to their constructors.
   */
  @Override
  public StoryDao storyDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }

  @Override
  public StoryPagingDao storyPagingDao() {
    if (_storyPagingDao != null) {
      return _storyPagingDao;
    } else {
      synchronized(this) {
        if(_storyPagingDao == null) {
          _storyPagingDao = new StoryPagingDao_Impl(this);
        }
        return _storyPagingDao;
      }
    }
  }

  @Override
  public StorySinglePageDao storySinglePageDao() {
    if (_storySinglePageDao != null) {
      return _storySinglePageDao;
    } else {
      synchronized(this) {
        if(_storySinglePageDao == null) {
          _storySinglePageDao = new StorySinglePageDao_Impl(this);
        }
        return _storySinglePageDao;
      }
    }
  }

  @Override
  public StoryTargetDao storyTargetDao() {
    if (_storyTargetDao != null) {
      return _storyTargetDao;
    } else {
      synchronized(this) {
        if(_storyTargetDao == null) {
          _storyTargetDao = new StoryTargetDao_Impl(this);
        }
        return _storyTargetDao;
      }
    }
  }

  @Override
  public StoryTargetSinglePageDao storyTargetSinglePageDao() {
    if (_storyTargetSinglePageDao != null) {
      return _storyTargetSinglePageDao;
    } else {
      synchronized(this) {
        if(_storyTargetSinglePageDao == null) {
          _storyTargetSinglePageDao = new StoryTargetSinglePageDao_Impl(this);
        }
        return _storyTargetSinglePageDao;
      }
    }
  }

  /**
   * Declared after storyTargetSinglePageDao and backed by the _storyTargetPagingDao field. The
   * order of accessors and fields has no effect, since each accessor reads and writes only its own
   * field.
   */
  @Override
  public StoryTargetPagingDao storyTargetPagingDao() {
    if (_storyTargetPagingDao != null) {
      return _storyTargetPagingDao;
    } else {
      synchronized(this) {
        if(_storyTargetPagingDao == null) {
          _storyTargetPagingDao = new StoryTargetPagingDao_Impl(this);
        }
        return _storyTargetPagingDao;
      }
    }
  }

  /**
   * If the AdDao_Impl constructor throws, the field stays null, the exception leaves the
   * synchronized block and releases the lock, and the next call attempts construction again.
   */
  @Override
  public AdDao adDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }

  @Override
  public AdsSettingsDao adsSettingsDao() {
    if (_adsSettingsDao != null) {
      return _adsSettingsDao;
    } else {
      synchronized(this) {
        if(_adsSettingsDao == null) {
          _adsSettingsDao = new AdsSettingsDao_Impl(this);
        }
        return _adsSettingsDao;
      }
    }
  }

  /**
   * A first call may block briefly while another thread holds this database's monitor, even one
   * creating an unrelated DAO; once _moduleSettingsDao is set, calls never block here.
   */
  @Override
  public ModuleSettingsDao moduleSettingsDao() {
    if (_moduleSettingsDao != null) {
      return _moduleSettingsDao;
    } else {
      synchronized(this) {
        if(_moduleSettingsDao == null) {
          _moduleSettingsDao = new ModuleSettingsDao_Impl(this);
        }
        return _moduleSettingsDao;
      }
    }
  }

  @Override
  public AdvertiserDao advertiserDao() {
    if (_advertiserDao != null) {
      return _advertiserDao;
    } else {
      synchronized(this) {
        if(_advertiserDao == null) {
          _advertiserDao = new AdvertiserDao_Impl(this);
        }
        return _advertiserDao;
      }
    }
  }

  /**
   * pinDao and pinPagingDao are cached in separate fields, so they always return two different
   * objects.
   */
  @Override
  public PinDao pinDao() {
    if (_pinDao != null) {
      return _pinDao;
    } else {
      synchronized(this) {
        if(_pinDao == null) {
          _pinDao = new PinDao_Impl(this);
        }
        return _pinDao;
      }
    }
  }

  /**
   * Named pinPagingDao but cached in _amityPinPagingDao and built as AmityPinPagingDao_Impl. Any
   * accessor added alongside it needs its own volatile field, its own implementation type and both
   * null checks, or it loses either single creation or safe publication.
   */
  @Override
  public AmityPinPagingDao pinPagingDao() {
    if (_amityPinPagingDao != null) {
      return _amityPinPagingDao;
    } else {
      synchronized(this) {
        if(_amityPinPagingDao == null) {
          _amityPinPagingDao = new AmityPinPagingDao_Impl(this);
        }
        return _amityPinPagingDao;
      }
    }
  }

  @Override
  public AmitySemanticSearchPostPagingDao semanticSearchPostPagingDao() {
    if (_amitySemanticSearchPostPagingDao != null) {
      return _amitySemanticSearchPostPagingDao;
    } else {
      synchronized(this) {
        if(_amitySemanticSearchPostPagingDao == null) {
          _amitySemanticSearchPostPagingDao = new AmitySemanticSearchPostPagingDao_Impl(this);
        }
        return _amitySemanticSearchPostPagingDao;
      }
    }
  }

  /**
   * Returns the GlobalPinSinglePageDao kept in _globalPinSinglePageDao; callers reach it through
   * the method name globalPinPagingDao declared on UserDatabase.
   */
  @Override
  public GlobalPinSinglePageDao globalPinPagingDao() {
    if (_globalPinSinglePageDao != null) {
      return _globalPinSinglePageDao;
    } else {
      synchronized(this) {
        if(_globalPinSinglePageDao == null) {
          _globalPinSinglePageDao = new GlobalPinSinglePageDao_Impl(this);
        }
        return _globalPinSinglePageDao;
      }
    }
  }

  /**
   * The first call builds LiveRoomPostSinglePageDao_Impl with this database, and every later call
   * returns that object unchanged.
   */
  @Override
  public LiveRoomPostSinglePageDao liveRoomPostSinglePageDao() {
    if (_liveRoomPostSinglePageDao != null) {
      return _liveRoomPostSinglePageDao;
    } else {
      synchronized(this) {
        if(_liveRoomPostSinglePageDao == null) {
          _liveRoomPostSinglePageDao = new LiveRoomPostSinglePageDao_Impl(this);
        }
        return _liveRoomPostSinglePageDao;
      }
    }
  }

  @Override
  public AmitySearchCommunitiesPagingDao searchCommunitiesPagingDao() {
    if (_amitySearchCommunitiesPagingDao != null) {
      return _amitySearchCommunitiesPagingDao;
    } else {
      synchronized(this) {
        if(_amitySearchCommunitiesPagingDao == null) {
          _amitySearchCommunitiesPagingDao = new AmitySearchCommunitiesPagingDao_Impl(this);
        }
        return _amitySearchCommunitiesPagingDao;
      }
    }
  }

  /**
   * invitationDao and invitationPagingDao are independent: calling one never initializes the
   * other.
   */
  @Override
  public InvitationDao invitationDao() {
    if (_invitationDao != null) {
      return _invitationDao;
    } else {
      synchronized(this) {
        if(_invitationDao == null) {
          _invitationDao = new InvitationDao_Impl(this);
        }
        return _invitationDao;
      }
    }
  }

  @Override
  public InvitationPagingDao invitationPagingDao() {
    if (_invitationPagingDao != null) {
      return _invitationPagingDao;
    } else {
      synchronized(this) {
        if(_invitationPagingDao == null) {
          _invitationPagingDao = new InvitationPagingDao_Impl(this);
        }
        return _invitationPagingDao;
      }
    }
  }

  /**
   * The four event accessors (eventDao, eventResponseDao, eventPagingDao, eventResponsePagingDao)
   * each have their own cache field and their own lazily built implementation.
   */
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public EventResponseDao eventResponseDao() {
    if (_eventResponseDao != null) {
      return _eventResponseDao;
    } else {
      synchronized(this) {
        if(_eventResponseDao == null) {
          _eventResponseDao = new EventResponseDao_Impl(this);
        }
        return _eventResponseDao;
      }
    }
  }

  @Override
  public EventPagingDao eventPagingDao() {
    if (_eventPagingDao != null) {
      return _eventPagingDao;
    } else {
      synchronized(this) {
        if(_eventPagingDao == null) {
          _eventPagingDao = new EventPagingDao_Impl(this);
        }
        return _eventPagingDao;
      }
    }
  }

  @Override
  public EventResponsePagingDao eventResponsePagingDao() {
    if (_eventResponsePagingDao != null) {
      return _eventResponsePagingDao;
    } else {
      synchronized(this) {
        if(_eventResponsePagingDao == null) {
          _eventResponsePagingDao = new EventResponsePagingDao_Impl(this);
        }
        return _eventResponsePagingDao;
      }
    }
  }

  /**
   * Creating RoomDao_Impl holds the shared monitor, so a concurrent first call to roomPagingDao or
   * roomModerationDao waits until this constructor returns.
   */
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  public RoomPagingDao roomPagingDao() {
    if (_roomPagingDao != null) {
      return _roomPagingDao;
    } else {
      synchronized(this) {
        if(_roomPagingDao == null) {
          _roomPagingDao = new RoomPagingDao_Impl(this);
        }
        return _roomPagingDao;
      }
    }
  }

  @Override
  public RoomModerationDao roomModerationDao() {
    if (_roomModerationDao != null) {
      return _roomModerationDao;
    } else {
      synchronized(this) {
        if(_roomModerationDao == null) {
          _roomModerationDao = new RoomModerationDao_Impl(this);
        }
        return _roomModerationDao;
      }
    }
  }

  /**
   * Once created, the single WatchSessionDao_Impl for this database is returned. Concurrent first
   * calls still produce exactly one instance, because only the thread that finds null under the
   * lock constructs it.
   */
  @Override
  public WatchSessionDao watchSessionDao() {
    if (_watchSessionDao != null) {
      return _watchSessionDao;
    } else {
      synchronized(this) {
        if(_watchSessionDao == null) {
          _watchSessionDao = new WatchSessionDao_Impl(this);
        }
        return _watchSessionDao;
      }
    }
  }

  /**
   * The volatile field and the inner null check are needed together here. The check keeps creation
   * to one instance, and volatile makes that instance safe to read on the lock-free path.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Returns the AmityProductPagingDao cached in _amityProductPagingDao, creating it on first use
   * under the shared lock.
   */
  @Override
  public AmityProductPagingDao productPagingDao() {
    if (_amityProductPagingDao != null) {
      return _amityProductPagingDao;
    } else {
      synchronized(this) {
        if(_amityProductPagingDao == null) {
          _amityProductPagingDao = new AmityProductPagingDao_Impl(this);
        }
        return _amityProductPagingDao;
      }
    }
  }

}
