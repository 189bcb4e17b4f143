/*
 * Keeps one process-wide handle to the per-user local database and exposes its data-access objects
 * for chat, social, video, ads, analytics and notification data. Before opening, init checks the
 * database file against the requested encryption mode: it re-encrypts a plain file, or deletes a
 * file it can no longer use. It then opens the database through BaseRoomDatabase.init and stores
 * the result in a shared static field. Last, it starts a background pass that resets in-flight
 * message, comment and story states left over from an earlier run. All other code reaches the DAOs
 * through get(), which works only after init has run at least once.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import co.amity.rxremotemediator.AmityQueryTokenDao;

import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption;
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
import com.elvivik.socialcloud.sdk.infra.db.DBEncryptionUtils;
import com.elvivik.socialcloud.sdk.log.AmityLog;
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

import co.amity.rxremotemediator.AmityPagingId;
import co.amity.rxremotemediator.AmityQueryToken;
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveEntity;
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity;
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity;
import com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity;
import com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity;
import com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity;
import com.elvivik.socialcloud.sdk.entity.core.module.ModuleSettingsEntity;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity;
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity;
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity;
import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity;
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity;
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity;
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity;
import com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity;
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity;
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamSessionEntity;
import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity;
import com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.internal.ChannelMarkerEntity;
import com.syvavia.ekosdk.internal.ChannelReadReceiptEntity;
import com.syvavia.ekosdk.internal.ChannelUnreadEntity;
import com.syvavia.ekosdk.internal.ChannelUnreadInfoEntity;
import com.syvavia.ekosdk.internal.ChatSettingsEntity;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.EkoFileEntity;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.MessageMarkerEntity;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.SocialSettingsEntity;
import com.syvavia.ekosdk.internal.SubChannelEntity;
import com.syvavia.ekosdk.internal.SubChannelMarkerEntity;
import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity;
import com.syvavia.ekosdk.internal.SubChannelUnreadInfoEntity;
import com.syvavia.ekosdk.internal.UserMarkerEntity;
import com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityFeedQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMemberQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoChannelQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag;
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;
import com.syvavia.ekosdk.internal.data.model.FollowerQueryToken;
import com.syvavia.ekosdk.internal.data.model.FollowingQueryToken;
import com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.InvitationEntity;
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity;
import com.syvavia.ekosdk.internal.data.model.PinEntity;
import com.syvavia.ekosdk.internal.data.model.RecommendedCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.TrendingCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.UserFeedQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity;
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import com.syvavia.ekosdk.internal.entity.FeedEntity;
import com.syvavia.ekosdk.internal.entity.GlobalPostEntity;
import com.syvavia.ekosdk.internal.entity.PollEntity;
import com.syvavia.ekosdk.internal.entity.ProductEntity;
import com.syvavia.ekosdk.internal.entity.TombstoneEntity;
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.ProductTagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayActorIdMapTypeConverter;
import androidx.room.Database;
import androidx.room.TypeConverters;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Declared abstract, and every DAO accessor below is abstract too, so this class holds no query
 * code of its own. The only concrete logic is the static open, encryption reconcile and startup
 * cleanup path, whose result is shared through the userDatabase field.
 */
@Database(entities = {
        EkoChannelEntity.class, EkoChannelTag.class, ChannelMembershipEntity.class,
        ChannelMembershipRoleEntity.class, ChannelMembershipPermissionEntity.class,
        CommunityMembershipRoleEntity.class, CommunityMembershipPermissionEntity.class,
        EkoChannelQueryToken.class, UserQueryTokenEntity.class, EkoChannelMembershipQueryToken.class,
        EkoChannelExtra.class, EkoMessageEntity.class, EkoMessageTag.class, EkoReactionEntity.class,
        EkoMessageFlag.class, UserEntity.class, EkoUserFlag.class, PostEntity.class, PollEntity.class,
        CommentEntity.class, EkoPostFlag.class, EkoCommentFlagEntity.class, CommunityEntity.class,
        CommunityCategoryEntity.class, CommunityMembershipEntity.class, EkoFileEntity.class,
        EkoCategoryEntity.class, RecommendedCommunityEntity.class, TrendingCommunityEntity.class,
        EkoStreamEntity.class, EkoStreamSessionEntity.class, EkoUserFollowStatusEntity.class,
        FollowerQueryToken.class, FollowingQueryToken.class, EkoFollowCountEntity.class,
        FeedEntity.class, UserFeedQueryTokenEntity.class, CommunityFeedQueryTokenEntity.class,
        GlobalFeedQueryTokenEntity.class, CommunityMemberQueryTokenEntity.class,
        GlobalPostEntity.class, ChatSettingsEntity.class, SocialSettingsEntity.class,
        AmityQueryToken.class, AmityPagingId.class, EkoCommunityCategoryQueryToken.class,
        TombstoneEntity.class, SubChannelEntity.class, UserMarkerEntity.class,
        ChannelMarkerEntity.class, SubChannelMarkerEntity.class, UserSubChannelMarkerEntity.class,
        MessageMarkerEntity.class, SubChannelUnreadInfoEntity.class, ChannelUnreadInfoEntity.class,
        SubChannelReadReceiptEntity.class, UserPresenceEntity.class, AnalyticsEventEntity.class,
        MessagePreviewEntity.class, StoryEntity.class, StoryTargetEntity.class,
        StreamModerationEntity.class, AdEntity.class, AdsSettingsEntity.class,
        ModuleSettingsEntity.class, AdvertiserEntity.class, PinEntity.class, ChannelUnreadEntity.class,
        ChannelReadReceiptEntity.class, UserSettingsEntity.class, NotificationTrayItemEntity.class,
        NotificationTraySeenEntity.class, InvitationEntity.class, JoinRequestEntity.class,
        EventEntity.class, EventResponseEntity.class, RoomEntity.class, RoomModerationEntity.class,
        WatchSessionEntity.class, ProductEntity.class, ChannelArchiveEntity.class},
        version = 72900000, exportSchema = false)
@TypeConverters({DateTimeTypeConverter.class, EkoCategoriesTypeConverter.class, EkoPermissionsTypeConverter.class, EkoReactionMapConverter.class, EkoRolesTypeConverter.class, EkoTagsTypeConverter.class, JsonArrayTypeConverter.class, JsonObjectTypeConverter.class, MentioneesConverter.class, ProductTagTypeConverter.class, NotificationTrayActorIdMapTypeConverter.class, StringListConverter.class})
public abstract class UserDatabase extends BaseRoomDatabase {

    /**
     * Used both to find the file on disk with getDatabasePath and as the name passed to
     * BaseRoomDatabase.init, so the encryption checks and the opened database always refer to the
     * same file.
     */
    private static final String USER_DB_NAME = "user";
    /**
     * Shared singleton. It is null until the first init call, is replaced on every init that does
     * not return early, and is passed back into BaseRoomDatabase.init as the previous instance.
     */
    private static UserDatabase userDatabase;

    /**
     * Synchronized so that two concurrent init calls cannot both inspect, delete or encrypt the
     * file and overwrite the singleton at the same time. dbEncryption must not be null. A null
     * value fails the instanceof test and takes the else branch, and then getUserDBKey is called
     * on it at the open step unless the early return is reached first.
     */
    public static synchronized void init(Context context, AmityDBEncryption dbEncryption) {
        final File databaseFile = context.getDatabasePath(USER_DB_NAME);
        // The state is read before any branch. Only ENCRYPTED and UNENCRYPTED are handled, so any
        // other state skips every branch below and goes straight to opening the database.
        DBEncryptionUtils.State databaseState = DBEncryptionUtils.INSTANCE.getDatabaseState(context, databaseFile);

        // bring the database file in line with the requested encryption mode before opening it
        if (dbEncryption instanceof AmityDBEncryption.ALL) {
            if (databaseState == DBEncryptionUtils.State.ENCRYPTED) {
                // Tries the current user key against the existing encrypted file. A file that was
                // encrypted under a different key is unreadable with this one, so it has to be
                // removed rather than opened.
                boolean isIncorrectPassPhrase = !DBEncryptionUtils.INSTANCE.isPassPhraseCorrect(context, databaseFile, dbEncryption.getUserDBKey());
                if (isIncorrectPassPhrase) {
                    AmityLog.INSTANCE.tag("amityEncryption").d("re-creating feature file with new key");
                    // The cached local data is discarded here, and the open step below then starts
                    // from a missing file. Content kept in this file is lost, so any later step
                    // that expects data to survive a key change will not find it.
                    if (userDatabase != null) {
                        userDatabase.close();
                    }
                    context.deleteDatabase(USER_DB_NAME);
                }
            } else if (databaseState == DBEncryptionUtils.State.UNENCRYPTED) {
                AmityLog.INSTANCE.tag("amityEncryption").d("re-creating feature file with encryption");
                // Converts the existing plain file to an encrypted one with the user key instead
                // of deleting it, so cached data survives the switch into full encryption mode.
                DBEncryptionUtils.INSTANCE.encrypt(context, databaseFile, dbEncryption.getUserDBKey());
            }
        } else {
            // Encryption is not requested, yet the file on disk is encrypted. The file is deleted
            // so that it can be reopened without a key rather than failing to read.
            if (databaseState == DBEncryptionUtils.State.ENCRYPTED) {
                AmityLog.INSTANCE.tag("amityEncryption").d("re-creating feature file without encryption");
                if (userDatabase != null) {
                    userDatabase.close();
                }
                context.deleteDatabase(USER_DB_NAME);
            } else if (databaseState == DBEncryptionUtils.State.UNENCRYPTED) {
                // Only in this case (no encryption wanted, file already plain, database already
                // opened) does init become a no-op. The existing instance is kept, and the open
                // and cleanup steps are not repeated. In full encryption mode there is no such
                // shortcut, so every init call reopens and reruns the cleanup.
                if (userDatabase != null) {
                    return;
                }
            }
        }

        // The key is passed even when encryption is not requested, along with the previous
        // instance and a fixed true flag. How these are used is decided inside
        // BaseRoomDatabase.init, and this class only stores whatever it returns.
        userDatabase = BaseRoomDatabase.init(context, UserDatabase.class, USER_DB_NAME, userDatabase, true, dbEncryption.getUserDBKey());
        // Runs on the io scheduler without waiting, so init returns before the cleanup finishes.
        // Callers that read message, comment or story state right after init may still see the old
        // states briefly.
        cleanUpSyncState()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Builds four steps that run strictly in order. Each andThen starts only after the previous
     * action completes, and an exception in one step skips every step after it. The receiver
     * expressions such as userDatabase.messageDao() are evaluated when this method builds the
     * chain, inside synchronized init. Because of this, the chain keeps using the DAOs of the
     * instance that was just opened, even if a later init replaces the field before the io thread
     * runs.
     */
    private static Completable cleanUpSyncState() {

        return Completable
                .fromAction(userDatabase.messageDao()::cleanUpSyncingStateOnStartup)
                .andThen(Completable.fromAction(userDatabase.messageDao()::cleanUpUploadingStateOnStartup))
                .andThen(Completable.fromAction(userDatabase.commentDao()::initSyncStateOnStartup))
                .andThen(Completable.fromAction(userDatabase.storyDao()::initSyncStateOnStartup));
    }

    /**
     * Not synchronized and does no initialisation of its own. It returns null until init has
     * completed once, and after a reopen it returns whichever instance the latest init stored.
     */
    public static UserDatabase get() {
        return userDatabase;
    }

    /**
     * The accessors from here to the end are abstract and have no body in this class. Callers
     * obtain them through get(), so each one depends on init having already run.
     */
    public abstract EkoCommunityDao communityDao();

    public abstract EkoChannelDao channelDao();

    public abstract EkoChannelMembershipDao channelMembershipDao();

    /**
     * Used twice by the startup cleanup: once to clear syncing states and once to clear uploading
     * states. The syncing step always runs first.
     */
    public abstract EkoMessageDao messageDao();

    public abstract EkoFileDao fileDao();

    /**
     * Returns UserDao from the core user package, unlike most entity DAOs here, which come from
     * the internal dao package.
     */
    public abstract UserDao userDao();

    public abstract EkoCommunityMembershipDao communityMembershipDao();

    public abstract InvitationDao invitationDao();

    public abstract EkoChannelTagDao channelTagDao();

    public abstract EkoMessageTagDao messageTagDao();

    public abstract SocialSettingsDao socialSettingsDao();

    public abstract UserSettingsDao userSettingsDao();

    public abstract EkoChannelRoleDao channelRoleDao();

    public abstract EkoChannelPermissionDao channelPermissionDao();

    public abstract EkoCommunityRoleDao communityRoleDao();

    public abstract EkoCommunityPermissionDao communityPermissionDao();

    public abstract EkoMessageFlagDao messageFlagDao();

    public abstract EkoCommentFlagDao commentFlagDao();

    public abstract EkoPostFlagDao postFlagDao();

    public abstract EkoUserFlagDao userFlagDao();

    public abstract EkoFollowDao followDao();

    public abstract EkoFollowCountDao followCountDao();

    /**
     * Its type comes from the rxremotemediator library rather than from this SDK.
     */
    public abstract AmityQueryTokenDao queryTokenDao();

    public abstract ModuleSettingsDao moduleSettingsDao();

    public abstract ChatSettingsDao chatSettingsDao();

    public abstract ProductDao productDao();

    public abstract PinDao pinDao();

    public abstract PollDao pollDao();

    public abstract EventDao eventDao();

    public abstract EventResponseDao eventResponseDao();

    public abstract UserPagingDao userPagingDao();

    public abstract CategoryPagingDao categoryPagingDao();

    /**
     * The accessor name differs from its type: categoryDao returns EkoCommunityCategoryDao. Search
     * by type when tracing its callers.
     */
    public abstract EkoCommunityCategoryDao categoryDao();

    public abstract TombstoneDao tombstoneDao();

    public abstract UserPresenceDao userPresenceDao();

    public abstract CommunityJoinRequestDao communityJoinRequestDao();

    /**
     * Third in the startup cleanup order is commentDao; this one is fourth and last, and it runs
     * only if the message and comment steps completed without error.
     */
    public abstract StoryDao storyDao();

    /**
     * Its initSyncStateOnStartup step runs after both message cleanup steps and before the story
     * step.
     */
    public abstract EkoCommentDao commentDao();

    public abstract PostDao postDao();

    public abstract EkoReactionDao reactionDao();

    public abstract StoryTargetDao storyTargetDao();

    public abstract AdDao adDao();

    public abstract AdvertiserDao advertiserDao();

    public abstract AdsSettingsDao adsSettingsDao();

    public abstract AmityNotificationTrayItemDao notificationTrayItemDao();

    public abstract AmityNotificationTraySeenDao notificationTraySeenDao();

    public abstract ViewedUsersPagingDao viewedUsersPagingDao();

    public abstract AnalyticsEventDao analyticsEventDao();

    public abstract ChannelMarkerDao channelMarkerDao();

    public abstract SubChannelMarkerDao subChannelMarkerDao();

    public abstract UserMarkerDao userMarkerDao();

    public abstract UserSubChannelMarkerDao userSubChannelMarkerDao();

    public abstract MessageMarkerDao messageMarkerDao();

    public abstract ChannelUnreadDao channelUnreadDao();

    public abstract ChannelUnreadInfoDao channelUnreadInfoDao();

    public abstract SubChannelUnreadInfoDao subChannelUnreadInfoDao();

    public abstract ChannelReadReceiptDao channelReadReceiptDao();

    public abstract SubChannelReadReceiptDao subChannelReadReceiptDao();

    public abstract EkoChannelExtraDao channelExtraDao();

    public abstract ChannelArchiveDao channelArchiveDao();

    public abstract MessagePreviewDao messagePreviewDao();

    public abstract EkoStreamDao streamDao();

    public abstract EkoStreamSessionDao streamSessionDao();

    public abstract RoomDao roomDao();

    public abstract StreamModerationDao streamModerationDao();

    public abstract WatchSessionDao watchSessionDao();

    public abstract RoomModerationDao roomModerationDao();

    /**
     * From here on, most accessors return paging or single-page DAOs that sit alongside the entity
     * DAOs above in the same database.
     */
    public abstract MessageDeliveredUsersPagingDao messageDeliveredUsersPagingDao();

    public abstract MessageReadUsersPagingDao messageReadUsersPagingDao();

    public abstract ChannelPagingDao channelPagingDao();

    /**
     * The accessor name differs from its type: communityMembersPagingDao returns
     * CommunityMemberQueryPagingDao, while the dynamic-query variant has its own accessor further
     * down.
     */
    public abstract CommunityMemberQueryPagingDao communityMembersPagingDao();

    public abstract ChannelMembershipPagingDao channelMembershipPagingDao();

    public abstract CommunityMemberSearchPagingDao communityMemberSearchPagingDao();

    public abstract EkoCommunityWithCategoryDao communityWithCategoryDao();

    public abstract CommunityMemberDynamicQueryPagingDao communityMembersDynamicQueryPagingDao();

    public abstract CommunityQueryPagingDao communityQueryPagingDao();

    public abstract CommunitySearchPagingDao communitySearchPagingDao();

    public abstract SubChannelDao subChannelDao();

    public abstract SubChannelPagingDao subChannelPagingDao();

    public abstract MessagePagingDao messagePagingDao();

    public abstract ChannelMemberSearchPagingDao channelMemberSearchPagingDao();

    public abstract CommunityJoinRequestPagingDao communityJoinRequestPagingDao();

    public abstract EventPagingDao eventPagingDao();

    public abstract InvitationPagingDao invitationPagingDao();

    public abstract AmityPinPagingDao pinPagingDao();

    public abstract EventResponsePagingDao eventResponsePagingDao();

    public abstract AmityProductPagingDao productPagingDao();

    public abstract AmitySearchCommunitiesPagingDao searchCommunitiesPagingDao();

    public abstract AmitySearchPostPagingDao searchPostsPagingDao();

    public abstract AmitySemanticSearchPostPagingDao semanticSearchPostPagingDao();

    public abstract AmityCommunityCategoryQueryTokenDao communityCategoryQueryTokenDao();

    public abstract AmityChannelListPagingDao channelListPagingDao();

    public abstract AmityUserFeedPagingDao userFeedPagingDao();

    public abstract EkoFeedDao feedDao();

    public abstract StorySinglePageDao storySinglePageDao();

    public abstract StoryPagingDao storyPagingDao();

    public abstract AmityCommunityPostPagingDao communityPostPagingDao();

    public abstract StoryTargetPagingDao storyTargetPagingDao();

    public abstract AmityUserPostPagingDao userPostPagingDao();

    public abstract AmityGlobalFeedPagingDao globalFeedPagingDao();

    public abstract AmityForYouFeedPagingDao forYouFeedPagingDao();

    public abstract AmityGlobalFeedV5PagingDao globalFeedV5PagingDao();

    public abstract AmityCommentPagingDao commentPagingDao();

    public abstract AmityReactionPagingDao reactionPagingDao();

    /**
     * The accessor name differs from its type: followingPagingDao returns AmityFollowPagingDao.
     */
    public abstract AmityFollowPagingDao followingPagingDao();

    public abstract StoryTargetSinglePageDao storyTargetSinglePageDao();

    /**
     * The accessor name differs from its type: globalPinPagingDao returns GlobalPinSinglePageDao,
     * not a paging type. Search by type when tracing callers.
     */
    public abstract GlobalPinSinglePageDao globalPinPagingDao();

    public abstract AmityNotificationTrayItemPagingDao notificationTrayItemPagingDao();

    public abstract LiveRoomPostSinglePageDao liveRoomPostSinglePageDao();

    public abstract AmityStreamPagingDao streamPagingDao();

    /**
     * Last accessor. A DAO added to this database needs an abstract accessor declared here, just
     * like the ones above.
     */
    public abstract RoomPagingDao roomPagingDao();
}
