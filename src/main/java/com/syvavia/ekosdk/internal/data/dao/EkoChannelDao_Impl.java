/*
 * Maps channel rows of a local SQLite database to channel objects and back through Room, and gives
 * the rest of the SDK blocking reads, observable queries and narrow column updates. Whole-row
 * writes go through three statement adapters built once in the constructor; the other writes are
 * small UPDATE and DELETE statements. Every write runs through DBUtil.performBlocking as a
 * non-read-only block inside a transaction. Reads either run once and return a value, or are
 * wrapped by RxRoom.createFlowable so that they run again whenever a listed table changes. JSON,
 * tag and date columns are encoded and decoded by one shared set of converter instances, so writes
 * and reads agree on the stored text.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.model.ChannelActivityTimestamps;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements EkoChannelDao against the channel table and the channel_membership, channel_extra,
 * channel_tag and channel_archive tables its queries join or filter on. The superclass's concrete
 * write methods are overridden only to run them inside a transaction. Beyond the database handle,
 * the converters and the adapters, the class keeps no state between calls.
 */
@SuppressWarnings("unchecked")
public final class EkoChannelDao_Impl extends EkoChannelDao {
  /**
   * Database whose connections every method borrows, through DBUtil.performBlocking for one-off
   * work or RxRoom.createFlowable for observed queries. RxRoom also watches it for table
   * invalidations to decide when to run a query again.
   */
  private final RoomDatabase __db;

  /**
   * Turns JsonObject values into text and back, for the metadata and pinnedMessage columns and for
   * updatePinnedMessage. Writes and reads use this single instance, so the stored form is always
   * produced and parsed by the same pair of functions.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Turns the tags value into text for the tags column and back. The insert adapter, the update
   * adapter and every full-row mapping below share this instance.
   */
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  /**
   * Turns DateTime into text and back for the five timestamp columns, and for the now parameter of
   * the latest-channel query. Whenever it returns null, the value is bound as SQL NULL rather than
   * as text.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Holds the 26-column INSERT OR REPLACE and its binder. Both insertImpl overloads use it, so the
   * column list and the bind order are defined in one place.
   */
  private final EntityInsertAdapter<EkoChannelEntity> __insertAdapterOfEkoChannelEntity;

  /**
   * Holds the DELETE keyed on channelId, used by both delete overloads; only the key of each
   * entity passed in is read.
   */
  private final EntityDeleteOrUpdateAdapter<EkoChannelEntity> __deleteAdapterOfEkoChannelEntity;

  /**
   * Holds the full-row UPDATE keyed on channelId, used by updateImpl. It binds 27 values: the 26
   * columns followed by the key again for the WHERE clause.
   */
  private final EntityDeleteOrUpdateAdapter<EkoChannelEntity> __updateAdapterOfEkoChannelEntity;

  /**
   * Stores the database and builds the three adapters; no SQL runs here. The adapters' bind
   * methods read this instance's converter fields. Java runs field initializers before the
   * constructor body, so those fields already hold converters when the adapters are created.
   */
  public EkoChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the binding. Running the statement,
    // once or once per list element, is left to EntityInsertAdapter.insert.
    this.__insertAdapterOfEkoChannelEntity = new EntityInsertAdapter<EkoChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing key or unique value is
        // removed and the new row written. Every one of the 26 columns therefore takes the
        // entity's value and nothing from the old row survives. The column order here fixes bind
        // positions 1 to 26 below, so adding or moving a column means renumbering every later bind
        // in both this adapter and the update adapter.
        return "INSERT OR REPLACE INTO `channel` (`channelId`,`internalChannelId`,`channelType`,`displayName`,`avatarFileId`,`metadata`,`tags`,`memberCount`,`moderatorMemberCount`,`messageCount`,`isRateLimited`,`isMuted`,`isDeleted`,`lastActivity`,`lastMessageAt`,`path`,`channelMarkerHash`,`messagePreviewId`,`pinnedMessage`,`isPublic`,`attachedToPostId`,`attachedToVideoStreamId`,`notificationMode`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders in column order. Text fields and converter outputs are null-checked
      // because a null has to go through bindNull. Counts, the marker hash and the flags are
      // primitives and are bound directly.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelEntity entity) {
        // Position 1 is the key. A null id is bound as NULL; whether the table accepts that
        // depends on the column's constraints.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getInternalChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getInternalChannelId());
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelType());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatarFileId());
        }
        // Metadata is stored as the converter's JSON text. Whenever the converter returns null,
        // the column gets SQL NULL rather than the four letters null.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // Tags are flattened to one text value by the tags converter. A null result stores NULL,
        // and the readers below pass that NULL straight back to stringToEkoTags.
        final String _tmp_1 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        // The three counts are bound as 64-bit integers. Readers narrow them back to int with a
        // cast, so only values inside the int range round-trip unchanged.
        statement.bindLong(8, entity.getMemberCount());
        statement.bindLong(9, entity.getModeratorMemberCount());
        statement.bindLong(10, entity.getMessageCount());
        // Flags are stored as 1 or 0. Every reader below treats any nonzero value as true, so a
        // stored 1 reads back as true and a stored 0 as false.
        statement.bindLong(11, entity.isRateLimited() ? 1L : 0L);
        statement.bindLong(12, entity.isMuted() ? 1L : 0L);
        statement.bindLong(13, entity.isDeleted() ? 1L : 0L);
        // Timestamps are stored as the DateTime converter's text, not as numbers. Comparisons made
        // in SQL, such as updatedAt > ? in the latest-channel query, therefore compare these
        // strings.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getLastActivity());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        // lastMessageAt follows the same text encoding as lastActivity, so the two can be written
        // together by updateActivityTimestampsImpl and read together by getActivityTimestampsNow.
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getLastMessageAt());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_3);
        }
        // path is plain text; a null path binds NULL, and readers turn NULL back into null.
        if (entity.getPath() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPath());
        }
        // channelMarkerHash is an int bound as a long. updateMarkerHash and notifyChannelsChanges
        // overwrite just this column without touching the rest of the row.
        statement.bindLong(17, entity.getChannelMarkerHash());
        // The preview id is stored as given. updateMessagePreview changes only this column and
        // getMessagePreviewId reads only this column.
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMessagePreviewId());
        }
        // pinnedMessage uses the same JSON converter as metadata. updatePinnedMessage writes this
        // column alone, and getPinnedMessageNow reads it alone.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getPinnedMessage());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        // isPublic follows the 1 or 0 rule of the other flags.
        statement.bindLong(20, entity.isPublic() ? 1L : 0L);
        if (entity.getAttachedToPostId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getAttachedToPostId());
        }
        if (entity.getAttachedToVideoStreamId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAttachedToVideoStreamId());
        }
        // notificationMode is plain text, bound as is, with NULL for null.
        if (entity.getNotificationMode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getNotificationMode());
        }
        // The last three timestamps fill positions 24 to 26. updatedAt is the column the
        // latest-channel query filters and sorts on.
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_6);
        }
        // Position 26 is the last placeholder. The VALUES list must contain exactly as many
        // question marks as bind positions used here, or preparing the statement fails.
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_7);
        }
      }
    };
    // Delete adapter: only the key of each entity is read, so an entity built with just its
    // channelId set is enough to remove the row.
    this.__deleteAdapterOfEkoChannelEntity = new EntityDeleteOrUpdateAdapter<EkoChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching is by channelId alone. An id that is not stored deletes nothing and raises no
        // error.
        return "DELETE FROM `channel` WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelEntity entity) {
        // A null id binds NULL. channelId = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
      }
    };
    // Update adapter: rewrites every column of an existing row. It never creates a row, so
    // updating a channel that is not stored changes nothing.
    this.__updateAdapterOfEkoChannelEntity = new EntityDeleteOrUpdateAdapter<EkoChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint failure, UPDATE OR ABORT stops this statement and undoes its changes,
        // and the error reaches the caller through performBlocking. The SET list repeats
        // channelId, and position 27 binds the same getter result as position 1, so the key is
        // written back with the value the WHERE clause matched.
        return "UPDATE OR ABORT `channel` SET `channelId` = ?,`internalChannelId` = ?,`channelType` = ?,`displayName` = ?,`avatarFileId` = ?,`metadata` = ?,`tags` = ?,`memberCount` = ?,`moderatorMemberCount` = ?,`messageCount` = ?,`isRateLimited` = ?,`isMuted` = ?,`isDeleted` = ?,`lastActivity` = ?,`lastMessageAt` = ?,`path` = ?,`channelMarkerHash` = ?,`messagePreviewId` = ?,`pinnedMessage` = ?,`isPublic` = ?,`attachedToPostId` = ?,`attachedToVideoStreamId` = ?,`notificationMode` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      // Positions 1 to 26 repeat the insert adapter's order exactly. Any column change has to be
      // mirrored here, or values land in the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelEntity entity) {
        // Position 1 sets channelId. Because position 27 uses the same value, a row is never moved
        // to another key by this adapter.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getInternalChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getInternalChannelId());
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelType());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatarFileId());
        }
        // Metadata and tags are converted again for each update, using the same converters as
        // insert.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        // Counts and flags are bound the same way as on insert: integers, and 1 or 0 for the
        // flags.
        statement.bindLong(8, entity.getMemberCount());
        statement.bindLong(9, entity.getModeratorMemberCount());
        statement.bindLong(10, entity.getMessageCount());
        // Flags stay 1 or 0 so that the readers' nonzero test keeps working.
        statement.bindLong(11, entity.isRateLimited() ? 1L : 0L);
        statement.bindLong(12, entity.isMuted() ? 1L : 0L);
        statement.bindLong(13, entity.isDeleted() ? 1L : 0L);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getLastActivity());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getLastMessageAt());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_3);
        }
        if (entity.getPath() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPath());
        }
        // The marker hash is rewritten with whatever the entity holds, so a full update can undo a
        // value set earlier by updateMarkerHash.
        statement.bindLong(17, entity.getChannelMarkerHash());
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMessagePreviewId());
        }
        // Pinned message is rewritten from the entity too, replacing any value set by
        // updatePinnedMessage.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getPinnedMessage());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        statement.bindLong(20, entity.isPublic() ? 1L : 0L);
        if (entity.getAttachedToPostId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getAttachedToPostId());
        }
        if (entity.getAttachedToVideoStreamId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAttachedToVideoStreamId());
        }
        if (entity.getNotificationMode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getNotificationMode());
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_7);
        }
        // The 27th placeholder is the WHERE key. Leaving it out would leave the statement with an
        // unbound parameter, which SQLite treats as NULL, and no row would match.
        if (entity.getChannelId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getChannelId());
        }
      }
    };
  }

  /**
   * The second and third arguments of performBlocking mean not read-only and inside a transaction.
   * The single insert therefore commits on its own and fails as a whole.
   */
  @Override
  public void insertImpl(final EkoChannelEntity entity) {
    // The block returns null because insert yields nothing the caller needs.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelEntity.insert(_connection, entity);
      return null;
    });
  }

  /**
   * All entities are inserted within one transaction. If any insert throws, those already written
   * in the same call are rolled back as well. An empty list runs no statement.
   */
  @Override
  public void insertImpl(final List<? extends EkoChannelEntity> entities) {
    // The adapter runs the same prepared INSERT OR REPLACE once per entity, in list order. When
    // two entities share a key, the later one is the row that remains.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelEntity.insert(_connection, entities);
      return null;
    });
  }

  /**
   * The adapter returns the number of rows removed and the sum is handed back to performBlocking.
   * This method returns nothing, so callers cannot tell whether the row existed.
   */
  @Override
  public void delete(final EkoChannelEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _sum = 0;
      // For a single entity the count is 0 or 1, since the WHERE clause matches at most the one
      // key.
      _sum += __deleteAdapterOfEkoChannelEntity.handle(_connection, entity);
      return _sum;
    });
  }

  /**
   * Deletes every listed entity in one transaction, so a failure partway leaves all rows in place.
   * Keys that are not stored simply add 0 to the count.
   */
  @Override
  public void delete(final List<? extends EkoChannelEntity> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _sum = 0;
      // handleMultiple runs the DELETE once per entity and returns the total. Two entities with
      // the same key count the row only once, because the second delete finds nothing.
      _sum += __deleteAdapterOfEkoChannelEntity.handleMultiple(_connection, entities);
      return _sum;
    });
  }

  /**
   * Runs the full-row UPDATE as a single write transaction. A missing row is not an error and is
   * not inserted.
   */
  @Override
  public void updateImpl(final EkoChannelEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _sum = 0;
      // The update count, 0 or 1 here, is computed and then dropped, because the method is void.
      _sum += __updateAdapterOfEkoChannelEntity.handle(_connection, entity);
      return _sum;
    });
  }

  /**
   * Runs the superclass's insert inside one write transaction, so every statement it makes through
   * this DAO commits together or not at all. The block returns Unit.INSTANCE because
   * performBlocking is a Kotlin function and Unit is Kotlin's value for a block with no result.
   */
  @Override
  public void insert(final EkoChannelEntity channel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // super is used so the superclass's own logic runs, not this class's adapter-based
      // insertImpl; insertImpl is reached only if that logic calls it.
      super.insert(channel);
      return Unit.INSTANCE;
    });
  }

  /**
   * List form: the whole superclass body for all channels shares one transaction, so a failure for
   * any channel rolls back the changes for all of them.
   */
  @Override
  public void insert(final List<? extends EkoChannelEntity> channels) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(channels);
      return Unit.INSTANCE;
    });
  }

  /**
   * Runs the superclass's update inside a write transaction. Whatever checks and writes that body
   * makes see a consistent row, because no other write can commit between them.
   */
  @Override
  public void update(final EkoChannelEntity channel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(channel);
      return Unit.INSTANCE;
    });
  }

  /**
   * Wraps the superclass's timestamp logic in one transaction. Any read of the current timestamps
   * and the later write made through this DAO happen without another writer changing the row in
   * between.
   */
  @Override
  public void updateActivityTimestamps(final String channelId, final DateTime at,
      final boolean lastActivity, final boolean lastMessageAt) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.updateActivityTimestamps(channelId, at, lastActivity, lastMessageAt);
      return Unit.INSTANCE;
    });
  }

  /**
   * Runs the superclass's confirmation logic, which receives both a local and a server activity
   * time, as one transaction. Its reads and writes through this DAO are applied together or not at
   * all.
   */
  @Override
  public void confirmOwnMessage(final String channelId, final DateTime localLastActivity,
      final DateTime serverLastActivity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.confirmOwnMessage(channelId, localLastActivity, serverLastActivity);
      return Unit.INSTANCE;
    });
  }

  /**
   * Transaction wrapper for the superclass's deleteById. The plain single-statement delete is
   * deleteByIdImpl near the end of the class.
   */
  @Override
  public void deleteById(final String channelId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.deleteById(channelId);
      return Unit.INSTANCE;
    });
  }

  /**
   * Runs the superclass's combined delete-and-update body as one transaction. A failure in either
   * part leaves the database as it was before the call.
   */
  @Override
  public void deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading();
      return Unit.INSTANCE;
    });
  }

  /**
   * Observable list of the channels in which userId has the given membership state, each with the
   * user's two membership segments and the channel's two local segments attached. RxRoom runs the
   * query again and emits a new list after any change to channel, channel_membership or
   * channel_extra. The names passed below must cover every table the SQL reads, or a change to a
   * missing table would bring no new emission.
   */
  @Override
  public Flowable<List<EkoChannelWithMembershipAndExtra>> getAllJoinedChannelsImpl(
      final String userId, final String membership) {
    // Inner join across three tables: a channel appears only if it has both a channel_membership
    // row for userId and a channel_extra row. The subquery matches the channels where userId has
    // that membership state, and the outer condition keeps the joined channel_membership row to
    // userId. The four aliased columns keep their names apart from the columns of channel.*.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId in (SELECT channelId from channel_membership where membership = ? and userId = ?) and channel_membership.userId = ?";
    // The second argument is false, so each run is a plain read without an explicit transaction.
    // The table array is the invalidation set, not part of the SQL.
    return RxRoom.createFlowable(__db, false, new String[] {"channel",
        "channel_membership",
        "channel_extra"}, (_connection) -> {
      // A fresh statement is prepared for every run and closed in the finally block. A failing
      // step or a throwing converter still releases it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // membership binds at position 1 and userId at 2 and 3, because that is their order in the
        // SQL. It is the reverse of the method's parameter order.
        int _argIndex = 1;
        // An unbound or null membership binds NULL, and membership = NULL is never true, so a null
        // membership yields an empty list.
        if (membership == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, membership);
        }
        // Positions 2 and 3 both receive userId: one restricts the subquery and the other
        // restricts the joined channel_membership row.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Column positions are looked up by name once per run, before stepping.
        // getColumnIndexOrThrow throws when a name is missing from the result, so a schema change
        // that drops or renames a channel column fails loudly here instead of reading the wrong
        // column.
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedMessage");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationMode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The aliased columns are found by the exact spelling used in the SELECT. Changing an
        // alias in the SQL without changing it here makes getColumnIndexOrThrow throw on every
        // run.
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        // One list item per result row. With inner joins, a channel appears once for each matching
        // pair of a channel_membership row for userId and a channel_extra row.
        final List<EkoChannelWithMembershipAndExtra> _result = new ArrayList<EkoChannelWithMembershipAndExtra>();
        // step() returns false after the last row, so no matching row gives an empty list, never
        // null.
        while (_stmt.step()) {
          final EkoChannelWithMembershipAndExtra _item;
          final ChannelMembershipEntity _tmpMembership;
          // The membership object is null only when both of its columns are NULL. If just one is
          // NULL, the object is still built and getLong reads that NULL as 0: readToSegment 5 with
          // lastMentionedSegment NULL becomes readToSegment 5 and lastMentionedSegment 0.
          if (_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = new ChannelMembershipEntity();
            // The long is narrowed to int. A stored value outside the int range would not
            // round-trip unchanged.
            _tmpMembership.setReadToSegment((int) (_stmt.getLong(_columnIndexOfReadToSegment)));
            _tmpMembership.setLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLastMentionedSegment)));
          }
          final EkoChannelExtra _tmpExtra;
          // Same both-NULL rule for the extra object, applied to the two local segment columns
          // from channel_extra.
          if (_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment)) {
            _tmpExtra = null;
          } else {
            // The constructor gets null and only the two local segment fields are filled; no other
            // channel_extra column is selected by this query.
            _tmpExtra = new EkoChannelExtra(null);
            _tmpExtra.setLocalReadToSegment((int) (_stmt.getLong(_columnIndexOfLocalReadToSegment)));
            _tmpExtra.setLocalLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment)));
          }
          // The channel fields are copied one by one from the channel.* columns. Each text column
          // is tested with isNull first, so NULL becomes a Java null instead of going through
          // getText.
          _item = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          // channelId is checked for NULL like the other text columns, even though the join
          // condition on channelId means a matching row always has one.
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _item.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _item.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item.setAvatarFileId(_tmpAvatarFileId);
          // The metadata text, or null for NULL, is always passed to the converter, so the
          // converter alone decides what a missing value becomes.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          // The parsed JsonObject is a new object per row; list items do not share metadata
          // instances.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          // Tags text goes through stringToEkoTags even when NULL, the inverse of the encoding
          // used by the insert and update adapters.
          _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_1));
          // Counts are read as long and narrowed, matching the int setters.
          _item.setMemberCount((int) (_stmt.getLong(_columnIndexOfMemberCount)));
          _item.setModeratorMemberCount((int) (_stmt.getLong(_columnIndexOfModeratorMemberCount)));
          _item.setMessageCount((int) (_stmt.getLong(_columnIndexOfMessageCount)));
          final boolean _tmpIsRateLimited;
          // Flags use a nonzero test, so 1 reads as true and 0 reads as false.
          _tmpIsRateLimited = (int) (_stmt.getLong(_columnIndexOfIsRateLimited)) != 0;
          _item.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          _tmpIsMuted = (int) (_stmt.getLong(_columnIndexOfIsMuted)) != 0;
          _item.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setLastActivity(_tmpLastActivity);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastMessageAt);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item.setLastMessageAt(_tmpLastMessageAt);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          // The marker hash is narrowed to int like the counts.
          _item.setChannelMarkerHash((int) (_stmt.getLong(_columnIndexOfChannelMarkerHash)));
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _item.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPinnedMessage);
          }
          final JsonObject _tmpPinnedMessage;
          _tmpPinnedMessage = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          // Pinned message is parsed with the same converter as metadata.
          _item.setPinnedMessage(_tmpPinnedMessage);
          final boolean _tmpIsPublic;
          _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic)) != 0;
          _item.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _item.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _item.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmpNotificationMode;
          if (_stmt.isNull(_columnIndexOfNotificationMode)) {
            _tmpNotificationMode = null;
          } else {
            _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
          }
          _item.setNotificationMode(_tmpNotificationMode);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item.setExpiresAt(_tmpExpiresAt);
          // Membership and extra are attached last. Either may be null under the both-NULL rule,
          // so readers of an item must allow for that.
          _item.setChannelMembership(_tmpMembership);
          _item.setChannelExtra(_tmpExtra);
          _result.add(_item);
        }
        // Each run returns a new list. RxRoom emits it, and a later table change produces another
        // list rather than changing this one.
        return _result;
      } finally {
        // Closing here also runs when mapping a row throws, so a partly read result does not keep
        // the statement open.
        _stmt.close();
      }
    });
  }

  /**
   * Observes the most recently updated channel that passes every enabled filter, was updated after
   * now, and is not recorded for the given hash and nonce pair. The SQL is built once per call
   * because the four arrays set how many placeholders each IN list needs; every later run reuses
   * that text. A null array throws NullPointerException when its length is read, before any
   * Flowable exists.
   */
  @Override
  public Flowable<EkoChannelEntity> getLatestChannelImpl(final String[] types,
      final boolean filterByMemberships, final String userId, final String[] memberships,
      final boolean includeTags, final String[] includingTags, final boolean excludeTags,
      final String[] excludingTags, final Boolean filterDeleted, final boolean excludeArchived,
      final int hash, final int nonce, final DateTime now) {
    // The statement is assembled piece by piece. The order of the appended question marks is the
    // order the binding code below has to follow.
    final StringBuilder _stringBuilder = new StringBuilder();
    // An empty types array gives channelType in (), which SQLite accepts and treats as false, so
    // no channel matches at all.
    _stringBuilder.append("SELECT * from channel where channel.channelType in (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Each optional filter is a CASE. When the bound flag is 1 the THEN condition applies; when it
    // is 0 the ELSE condition channelId is not null holds for every row with a key, so the filter
    // has no effect.
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    // Membership filter: the channel needs a channel_membership row for userId whose state is in
    // memberships. With the flag on and memberships empty, the list is empty and no channel
    // passes.
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_membership where membership in (");
    final int _inputSize_1 = memberships.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    // Include filter: the channel needs at least one channel_tag row whose tagName is in
    // includingTags. With the flag on and no tags given, no channel passes.
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_2 = includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    // Exclude filter: the channel must have no channel_tag row whose tagName is in excludingTags.
    // With the flag on and an empty list, the subquery is empty, NOT IN an empty set is true, and
    // nothing is excluded.
    _stringBuilder.append(" then channel.channelId not in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_3 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    // The deleted filter uses filterDeleted twice, once to test for null and once to compare. A
    // null makes the test NULL is not null, which is false, so the ELSE branch keeps every row.
    // true keeps rows with isDeleted = 1, and false keeps rows with isDeleted = 0.
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then channel.isDeleted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" else channel.channelId is not null end and case when ");
    // Archive filter: when on, channels with any row in channel_archive are left out; when off,
    // archived channels are kept.
    _stringBuilder.append("?");
    // updatedAt is compared with the converted text of now. The comparison is between the stored
    // strings and that text, so it follows the order of the converter's string form.
    _stringBuilder.append(" then channel.channelId not in (SELECT channelId from channel_archive) else channel.channelId is not null end and channel.updatedAt > ");
    _stringBuilder.append("?");
    // Channels whose id is recorded in the paging id table under both the given hash and the given
    // nonce are left out. A row with only one of the two values matching does not exclude a
    // channel.
    _stringBuilder.append(" and channel.channelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Newest updatedAt first, and LIMIT 1, so at most one row comes back. When two channels share
    // the top updatedAt, the query does not fix which one is returned.
    _stringBuilder.append(") ) order by channel.updatedAt  desc limit 1");
    // The SQL string is fixed here, outside the lambda. Changing an array after this call does not
    // change the number of placeholders used by later runs.
    final String _sql = _stringBuilder.toString();
    // The five watched tables are the five the SQL reads. A change to any of them, such as a new
    // channel_archive row, runs the query again and can change which channel comes out on top.
    return RxRoom.createFlowable(__db, false, new String[] {"channel",
        "channel_membership",
        "channel_tag",
        "channel_archive",
        "amity_paging_id"}, (_connection) -> {
      // Each run prepares the same text again and binds the values captured when the method was
      // called, so every run uses the same filters.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered across the whole statement. With t types, m memberships, i
        // included tags and e excluded tags there are 10 + t + m + i + e of them, and the index of
        // each fixed parameter adds the sizes of the lists that come before it.
        int _argIndex = 1;
        // Null elements bind NULL. channelType in (NULL) never matches, so a null type adds
        // nothing to the result.
        for (String _item : types) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Worked example for t = 2, m = 1, i = 0, e = 0: types at 1 and 2, filterByMemberships 3,
        // membership 4, userId 5, includeTags 6, excludeTags 7, filterDeleted 8 and 9,
        // excludeArchived 10, now 11, hash 12, nonce 13.
        _argIndex = 1 + _inputSize;
        // The flag for the first CASE follows directly after the types list.
        _stmt.bindLong(_argIndex, filterByMemberships ? 1L : 0L);
        _argIndex = 2 + _inputSize;
        // Memberships start one past the flag, at 2 + t.
        for (String _item_1 : memberships) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // userId follows the last membership. With memberships empty it lands at 2 + t, directly
        // after the flag.
        _argIndex = 2 + _inputSize + _inputSize_1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // includeTags is placed after userId, one slot later than the base index of the
        // memberships.
        _argIndex = 3 + _inputSize + _inputSize_1;
        _stmt.bindLong(_argIndex, includeTags ? 1L : 0L);
        // Included tags start right after the includeTags flag.
        _argIndex = 4 + _inputSize + _inputSize_1;
        for (String _item_2 : includingTags) {
          if (_item_2 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_2);
          }
          _argIndex++;
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, excludeTags ? 1L : 0L);
        // Excluded tags start after the excludeTags flag, which itself follows the included tags.
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : excludingTags) {
          if (_item_3 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_3);
          }
          _argIndex++;
        }
        // The boxed Boolean becomes 1, 0 or null. A null binds NULL, so the IS NOT NULL test in
        // the CASE is false.
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        final Integer _tmp;
        if (filterDeleted == null) {
          _tmp = null;
        } else {
          _tmp = filterDeleted ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // The same value is bound a second time for the isDeleted comparison. Both slots have to
        // agree, or the CASE would test one value and compare with another.
        _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        final Integer _tmp_1;
        if (filterDeleted == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = filterDeleted ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        // excludeArchived is bound as 1 or 0 like the other flags.
        _stmt.bindLong(_argIndex, excludeArchived ? 1L : 0L);
        _argIndex = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        // If the converter returns null, the value binds NULL. updatedAt > NULL is never true, so
        // no channel would be returned.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 9 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        // hash and nonce are the last two placeholders, in that order, matching the two
        // parenthesised values in the paging subquery.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 10 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        // nonce is bound at the final index, 10 + t + m + i + e.
        _stmt.bindLong(_argIndex, nonce);
        // channel.* is read by column name, so the order of columns in the table does not matter
        // to this mapping.
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedMessage");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationMode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoChannelEntity _result;
        // At most one row comes back because of LIMIT 1. When no channel passes the filters, the
        // block yields null.
        if (_stmt.step()) {
          _result = new EkoChannelEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_4));
          _result.setMemberCount((int) (_stmt.getLong(_columnIndexOfMemberCount)));
          _result.setModeratorMemberCount((int) (_stmt.getLong(_columnIndexOfModeratorMemberCount)));
          _result.setMessageCount((int) (_stmt.getLong(_columnIndexOfMessageCount)));
          final boolean _tmpIsRateLimited;
          _tmpIsRateLimited = (int) (_stmt.getLong(_columnIndexOfIsRateLimited)) != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          _tmpIsMuted = (int) (_stmt.getLong(_columnIndexOfIsMuted)) != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfLastMessageAt);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setLastMessageAt(_tmpLastMessageAt);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          _result.setChannelMarkerHash((int) (_stmt.getLong(_columnIndexOfChannelMarkerHash)));
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfPinnedMessage);
          }
          final JsonObject _tmpPinnedMessage;
          _tmpPinnedMessage = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
          _result.setPinnedMessage(_tmpPinnedMessage);
          final boolean _tmpIsPublic;
          _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic)) != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmpNotificationMode;
          if (_stmt.isNull(_columnIndexOfNotificationMode)) {
            _tmpNotificationMode = null;
          } else {
            _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
          }
          _result.setNotificationMode(_tmpNotificationMode);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No row: the result stays null instead of an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Observes one channel with its membership and extra data. The inner join means a channel
   * lacking a channel_membership row or a channel_extra row is not found. Membership rows are not
   * filtered by user here, so when the channel has several of them, LIMIT 1 takes whichever SQLite
   * returns first.
   */
  @Override
  public Flowable<EkoChannelWithMembershipAndExtra> getChannelImpl(final String channelId) {
    // Same column list and aliases as the joined-channels query, so the row mapping below is the
    // same; only the WHERE clause differs.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = ? LIMIT 1";
    // Runs again on changes to any of the three joined tables, including changes to rows of other
    // channels in them.
    return RxRoom.createFlowable(__db, false, new String[] {"channel",
        "channel_membership",
        "channel_extra"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null channelId binds NULL, which matches no row, so the block yields null on every
        // run.
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedMessage");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationMode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        final EkoChannelWithMembershipAndExtra _result;
        // Only the first row is read. When none matches, the result is null.
        if (_stmt.step()) {
          final ChannelMembershipEntity _tmpMembership;
          // Membership is null only when both of its aliased columns are NULL; a single NULL
          // column reads as 0.
          if (_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = new ChannelMembershipEntity();
            _tmpMembership.setReadToSegment((int) (_stmt.getLong(_columnIndexOfReadToSegment)));
            _tmpMembership.setLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLastMentionedSegment)));
          }
          final EkoChannelExtra _tmpExtra;
          // Extra follows the same rule, using the two local segment columns.
          if (_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment)) {
            _tmpExtra = null;
          } else {
            // Only the two local segment fields are set on the extra object.
            _tmpExtra = new EkoChannelExtra(null);
            _tmpExtra.setLocalReadToSegment((int) (_stmt.getLong(_columnIndexOfLocalReadToSegment)));
            _tmpExtra.setLocalLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment)));
          }
          // The channel fields are mapped exactly as in the list query, so a change to the mapping
          // has to be made in every such copy in this class.
          _result = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_1));
          _result.setMemberCount((int) (_stmt.getLong(_columnIndexOfMemberCount)));
          _result.setModeratorMemberCount((int) (_stmt.getLong(_columnIndexOfModeratorMemberCount)));
          _result.setMessageCount((int) (_stmt.getLong(_columnIndexOfMessageCount)));
          final boolean _tmpIsRateLimited;
          _tmpIsRateLimited = (int) (_stmt.getLong(_columnIndexOfIsRateLimited)) != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          _tmpIsMuted = (int) (_stmt.getLong(_columnIndexOfIsMuted)) != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastMessageAt);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setLastMessageAt(_tmpLastMessageAt);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          _result.setChannelMarkerHash((int) (_stmt.getLong(_columnIndexOfChannelMarkerHash)));
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPinnedMessage);
          }
          final JsonObject _tmpPinnedMessage;
          _tmpPinnedMessage = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setPinnedMessage(_tmpPinnedMessage);
          final boolean _tmpIsPublic;
          _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic)) != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmpNotificationMode;
          if (_stmt.isNull(_columnIndexOfNotificationMode)) {
            _tmpNotificationMode = null;
          } else {
            _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
          }
          _result.setNotificationMode(_tmpNotificationMode);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setExpiresAt(_tmpExpiresAt);
          // Membership and extra are attached after the channel fields, and either may be null.
          _result.setChannelMembership(_tmpMembership);
          _result.setChannelExtra(_tmpExtra);
        } else {
          // No matching row leaves the result null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same query and mapping as getChannelImpl, but run once on the calling thread with the value
   * returned directly. The call blocks until the read finishes.
   */
  @Override
  public EkoChannelWithMembershipAndExtra getByIdNowImpl(final String channelId) {
    // The SQL text equals the observed single-channel query, so both return the same row for the
    // same database state.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = ? LIMIT 1";
    // The arguments true and false mean a read-only use of a connection with no transaction
    // opened, unlike the writes, which pass false and true.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared and closed within this one call; nothing is kept for later
      // calls.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedMessage");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationMode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        final EkoChannelWithMembershipAndExtra _result;
        // At most one row because of LIMIT 1. A missing channel, or one without a membership or
        // extra row, yields null.
        if (_stmt.step()) {
          final ChannelMembershipEntity _tmpMembership;
          if (_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = new ChannelMembershipEntity();
            _tmpMembership.setReadToSegment((int) (_stmt.getLong(_columnIndexOfReadToSegment)));
            _tmpMembership.setLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLastMentionedSegment)));
          }
          final EkoChannelExtra _tmpExtra;
          // Extra is null only when both local segment columns are NULL.
          if (_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment)) {
            _tmpExtra = null;
          } else {
            _tmpExtra = new EkoChannelExtra(null);
            _tmpExtra.setLocalReadToSegment((int) (_stmt.getLong(_columnIndexOfLocalReadToSegment)));
            _tmpExtra.setLocalLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment)));
          }
          // The channel fields are filled by the same column-by-column mapping as the observed
          // query.
          _result = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_1));
          _result.setMemberCount((int) (_stmt.getLong(_columnIndexOfMemberCount)));
          _result.setModeratorMemberCount((int) (_stmt.getLong(_columnIndexOfModeratorMemberCount)));
          _result.setMessageCount((int) (_stmt.getLong(_columnIndexOfMessageCount)));
          final boolean _tmpIsRateLimited;
          _tmpIsRateLimited = (int) (_stmt.getLong(_columnIndexOfIsRateLimited)) != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          _tmpIsMuted = (int) (_stmt.getLong(_columnIndexOfIsMuted)) != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastMessageAt);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setLastMessageAt(_tmpLastMessageAt);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          _result.setChannelMarkerHash((int) (_stmt.getLong(_columnIndexOfChannelMarkerHash)));
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPinnedMessage);
          }
          final JsonObject _tmpPinnedMessage;
          _tmpPinnedMessage = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setPinnedMessage(_tmpPinnedMessage);
          final boolean _tmpIsPublic;
          _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic)) != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmpNotificationMode;
          if (_stmt.isNull(_columnIndexOfNotificationMode)) {
            _tmpNotificationMode = null;
          } else {
            _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
          }
          _result.setNotificationMode(_tmpNotificationMode);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setExpiresAt(_tmpExpiresAt);
          _result.setChannelMembership(_tmpMembership);
          _result.setChannelExtra(_tmpExtra);
        } else {
          // No row: null is returned to the caller.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns the stored internal id for a public channel id. It returns null when no row matches,
   * when the stored internal id is empty or NULL, or when it equals the public id itself.
   */
  @Override
  public String getInternalChannelIdNow(final String publicChannelId) {
    // The two inequality tests remove empty and same-as-public values. A NULL internalChannelId
    // also fails them, because comparisons with NULL are never true.
    final String _sql = "SELECT internalChannelId from channel where channelId = ? and internalChannelId != '' and internalChannelId != ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // publicChannelId fills both placeholders: once for the key lookup and once for the
        // not-equal test.
        int _argIndex = 1;
        if (publicChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicChannelId);
        }
        // Position 2 repeats the same value. With a null id both slots bind NULL and no row
        // matches.
        _argIndex = 2;
        if (publicChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicChannelId);
        }
        final String _result;
        // Only one column is selected, so it is read by position 0 instead of by name.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          // No row gives null, the same result as a filtered-out value, so callers cannot tell the
          // two apart.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Looks up a channel by internal id in the channel table alone, with no join. A channel is found
   * even without membership or extra rows, and the result carries none of their fields. When
   * several rows share the internal id, LIMIT 1 picks one.
   */
  @Override
  public EkoChannelEntity getByInternalIdNowImpl(final String internalChannelId) {
    // channel.* is the only source of columns here, so the mapping reads just the 26 entity
    // columns.
    final String _sql = "SELECT channel.* from channel where channel.internalChannelId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null internal id binds NULL, which matches no row, so null is returned.
        if (internalChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, internalChannelId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedMessage");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationMode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoChannelEntity _result;
        // The first row, if any, becomes a plain entity; otherwise the result is null.
        if (_stmt.step()) {
          _result = new EkoChannelEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_1));
          _result.setMemberCount((int) (_stmt.getLong(_columnIndexOfMemberCount)));
          _result.setModeratorMemberCount((int) (_stmt.getLong(_columnIndexOfModeratorMemberCount)));
          _result.setMessageCount((int) (_stmt.getLong(_columnIndexOfMessageCount)));
          final boolean _tmpIsRateLimited;
          _tmpIsRateLimited = (int) (_stmt.getLong(_columnIndexOfIsRateLimited)) != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          _tmpIsMuted = (int) (_stmt.getLong(_columnIndexOfIsMuted)) != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastMessageAt);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setLastMessageAt(_tmpLastMessageAt);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          _result.setChannelMarkerHash((int) (_stmt.getLong(_columnIndexOfChannelMarkerHash)));
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPinnedMessage);
          }
          final JsonObject _tmpPinnedMessage;
          _tmpPinnedMessage = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setPinnedMessage(_tmpPinnedMessage);
          final boolean _tmpIsPublic;
          _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic)) != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmpNotificationMode;
          if (_stmt.isNull(_columnIndexOfNotificationMode)) {
            _tmpNotificationMode = null;
          } else {
            _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
          }
          _result.setNotificationMode(_tmpNotificationMode);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No row: the caller receives null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Loads channels with membership and extra data for a list of ids in one statement. The IN list
   * gets one placeholder per element, so an empty list matches nothing and returns an empty list.
   * A repeated id does not repeat its rows, and a very long list can exceed SQLite's limit on
   * bound parameters and fail when prepared. Rows come back in no defined order, not in the order
   * of channelIds.
   */
  @Override
  public List<EkoChannelWithMembershipAndExtra> getByIdsNowImpl(final List<String> channelIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The joins are the same as the single-channel query but without LIMIT, so every matching
    // combination of joined rows for each id becomes an item.
    _stringBuilder.append("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId  IN (");
    // The list size is read when the SQL is built. A null list throws here, before the database is
    // touched.
    final int _inputSize = channelIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The read runs once, read-only, without a transaction, and its list is returned directly.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids bind at positions 1 to n in list order. A null element binds NULL and matches
        // nothing.
        for (String _item : channelIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedMessage");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationMode");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        // Starts empty, so no match returns an empty list rather than null.
        final List<EkoChannelWithMembershipAndExtra> _result = new ArrayList<EkoChannelWithMembershipAndExtra>();
        while (_stmt.step()) {
          final EkoChannelWithMembershipAndExtra _item_1;
          final ChannelMembershipEntity _tmpMembership;
          // Same both-NULL rule for membership as the other joined queries.
          if (_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = new ChannelMembershipEntity();
            _tmpMembership.setReadToSegment((int) (_stmt.getLong(_columnIndexOfReadToSegment)));
            _tmpMembership.setLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLastMentionedSegment)));
          }
          final EkoChannelExtra _tmpExtra;
          // Same both-NULL rule for extra.
          if (_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment)) {
            _tmpExtra = null;
          } else {
            _tmpExtra = new EkoChannelExtra(null);
            _tmpExtra.setLocalReadToSegment((int) (_stmt.getLong(_columnIndexOfLocalReadToSegment)));
            _tmpExtra.setLocalLastMentionedSegment((int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment)));
          }
          _item_1 = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item_1.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _item_1.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _item_1.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _item_1.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item_1.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item_1.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _item_1.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_1));
          _item_1.setMemberCount((int) (_stmt.getLong(_columnIndexOfMemberCount)));
          _item_1.setModeratorMemberCount((int) (_stmt.getLong(_columnIndexOfModeratorMemberCount)));
          _item_1.setMessageCount((int) (_stmt.getLong(_columnIndexOfMessageCount)));
          final boolean _tmpIsRateLimited;
          _tmpIsRateLimited = (int) (_stmt.getLong(_columnIndexOfIsRateLimited)) != 0;
          _item_1.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          _tmpIsMuted = (int) (_stmt.getLong(_columnIndexOfIsMuted)) != 0;
          _item_1.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setLastActivity(_tmpLastActivity);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastMessageAt);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setLastMessageAt(_tmpLastMessageAt);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
          _item_1.setChannelMarkerHash((int) (_stmt.getLong(_columnIndexOfChannelMarkerHash)));
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _item_1.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPinnedMessage);
          }
          final JsonObject _tmpPinnedMessage;
          _tmpPinnedMessage = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setPinnedMessage(_tmpPinnedMessage);
          final boolean _tmpIsPublic;
          _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic)) != 0;
          _item_1.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _item_1.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _item_1.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmpNotificationMode;
          if (_stmt.isNull(_columnIndexOfNotificationMode)) {
            _tmpNotificationMode = null;
          } else {
            _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
          }
          _item_1.setNotificationMode(_tmpNotificationMode);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _item_1.setChannelMembership(_tmpMembership);
          _item_1.setChannelExtra(_tmpExtra);
          // Each row becomes its own item, even when two rows share a channelId through several
          // membership or extra rows.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Reads just the two activity timestamps of one channel. It returns null when the channel is not
   * stored; otherwise each column, NULL included, goes through stringToDateTime.
   */
  @Override
  public ChannelActivityTimestamps getActivityTimestampsNow(final String channelId) {
    // Only two columns are selected, so this read avoids mapping a whole row.
    final String _sql = "SELECT lastActivity, lastMessageAt from channel where channelId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final ChannelActivityTimestamps _result;
        // LIMIT 1 and a key lookup give at most one row.
        if (_stmt.step()) {
          final String _tmp;
          // Columns are read by position: 0 is lastActivity and 1 is lastMessageAt, following the
          // SELECT order.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp);
          final String _tmp_1;
          // Position 1 holds lastMessageAt; swapping the names in the SELECT would swap the two
          // values.
          if (_stmt.isNull(1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(1);
          }
          final DateTime _tmpLastMessageAt;
          _tmpLastMessageAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          // The constructor receives lastActivity first and lastMessageAt second.
          _result = new ChannelActivityTimestamps(_tmpLastActivity,_tmpLastMessageAt);
        } else {
          // A missing channel gives null, not an object with null fields.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns the pinned message of one channel. A missing channel gives null, while a stored NULL
   * is passed to the converter, so callers get whatever it returns for null.
   */
  @Override
  public JsonObject getPinnedMessageNow(final String channelId) {
    // Reads only the pinnedMessage column, so no other field is decoded.
    final String _sql = "SELECT pinnedMessage from channel where channelId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final JsonObject _result;
        // At most one row because of LIMIT 1.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          // The stored text is parsed each call, so every call gets a new JsonObject.
          _result = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Observes the ids of channels in which userId's membership is the literal 'member'. A new list
   * is emitted after changes to channel or channel_membership. Only channels that have a row in
   * channel are listed, even when membership rows exist for others.
   */
  @Override
  public Flowable<List<String>> getActiveIds(final String userId) {
    // The state is written into the SQL as the text 'member'; only userId is bound.
    final String _sql = "SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where membership = 'member' and userId = ?)";
    // Both tables the SQL reads are watched, so joining or leaving a channel triggers a new list.
    return RxRoom.createFlowable(__db, false, new String[] {"channel",
        "channel_membership"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final List<String> _result = new ArrayList<String>();
        // Rows are read until step() returns false; no match gives an empty list.
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking read of the ids of channels in which userId's membership is 'none' or 'banned'.
   * Returns an empty list when none match.
   */
  @Override
  public List<String> getInactiveIds(final String userId) {
    // The parentheses keep the OR inside the membership test, so the userId condition applies to
    // both states.
    final String _sql = "SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where (membership = 'none' or membership = 'banned') and userId = ?)";
    // Read-only and without a transaction, returning the list directly to the caller.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns the stored preview id of one channel, or null when the channel is missing or has no
   * preview. The two cases cannot be told apart from the result.
   */
  @Override
  public String getMessagePreviewId(final String channelId) {
    // Only the one column is selected, read by position 0.
    final String _sql = "SELECT messagePreviewId FROM  channel WHERE channelId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final String _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          // No row: null is returned.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Removes every row of channel in one write transaction. The statement names only the channel
   * table.
   */
  @Override
  public void deleteAll() {
    // There is no WHERE clause, so all rows are affected.
    final String _sql = "DELETE from channel";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // step() runs the DELETE. A DELETE returns no rows, so the result of step() is not needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Overwrites both timestamps of one channel; no comparison with the stored values happens here.
   * A converter result of null stores NULL in that column.
   */
  @Override
  public void updateActivityTimestampsImpl(final String channelId, final DateTime lastActivity,
      final DateTime lastMessageAt) {
    // Both timestamps are always written together. To keep one unchanged, the caller has to pass
    // its current value back in.
    final String _sql = "UPDATE channel set lastActivity = ?, lastMessageAt = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding order follows the SQL: lastActivity at 1, lastMessageAt at 2, channelId at 3.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastActivity);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(lastMessageAt);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        // A channelId that is not stored updates nothing and raises no error.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Sets the muted flag of one channel. Other columns, and channels that are not stored, are left
   * alone.
   */
  @Override
  public void updateIsMuted(final String channelId, final boolean isMuted) {
    final String _sql = "UPDATE channel set isMuted = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bound as 1 or 0, the same encoding as the adapters, so readers see the value through
        // their nonzero test.
        _stmt.bindLong(_argIndex, isMuted ? 1L : 0L);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Replaces the pinned message of one channel with the converter's text of pinnedMessage; a
   * converter result of null clears the column.
   */
  @Override
  public void updatePinnedMessage(final String channelId, final JsonObject pinnedMessage) {
    final String _sql = "UPDATE channel set pinnedMessage = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Encoded with the same converter that getPinnedMessageNow and the row mappings use to
        // decode.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(pinnedMessage);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Writes a channel's key back to itself. No value changes, but the row counts as updated, so
   * Room records the channel table as changed and every Flowable here that watches channel runs
   * again. If the id is not stored, no row is touched and no change is recorded.
   */
  @Override
  public void notifyChanges(final String channelId) {
    // Setting channelId to the same value keeps the row and its key as they were; only the update
    // itself matters.
    final String _sql = "UPDATE channel set channelId = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        // The same id fills both the SET value and the WHERE key, so the row can never be moved to
        // another key by this call.
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Only ever raises the stored count: the row changes only when its current messageCount is below
   * the new value. Stored 10 and a call with 8 or 10 leaves 10; a call with 12 stores 12. A NULL
   * stored count fails the comparison and stays NULL.
   */
  @Override
  public void updateMessageCount(final String channelId, final int messageCount) {
    // The strict less-than also makes a call with the current value a no-op that writes no row.
    final String _sql = "UPDATE channel set messageCount = ? where channelId = ? and messageCount < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, messageCount);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        // messageCount fills positions 1 and 3, once as the new value and once as the threshold.
        _stmt.bindLong(_argIndex, messageCount);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Single-statement delete by key, in its own write transaction. The public deleteById above runs
   * the superclass body in a transaction instead.
   */
  @Override
  public void deleteByIdImpl(final String channelId) {
    // Matches at most one row, since channelId is the key the adapters also use.
    final String _sql = "DELETE from channel where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Sets one channel's channelMarkerHash. As an UPDATE on channel, it also makes observers of that
   * table run again when the row exists.
   */
  @Override
  public void updateMarkerHash(final String channelId, final int hash) {
    final String _sql = "UPDATE channel set channelMarkerHash = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The hash is bound first because it is the SET value; the key comes second.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Sets one channel's messagePreviewId; a null messageId clears it to NULL.
   */
  @Override
  public void updateMessagePreview(final String channelId, final String messageId) {
    final String _sql = "UPDATE channel set messagePreviewId = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Position 1 is the new preview id and position 2 is the channel key, following the SQL
        // order.
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Sets the same channelMarkerHash on every listed channel with one UPDATE, in one write
   * transaction. An empty list matches no row, and ids that are not stored are skipped.
   */
  @Override
  public void notifyChannelsChanges(final List<String> channels, final int hash) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The hash comes first in the SQL, so it binds at position 1 and the ids start at 2.
    _stringBuilder.append("UPDATE channel set channelMarkerHash = ? where channelId in (");
    // The list size is read while the SQL is built; a null list throws before the database is
    // touched.
    final int _inputSize = channels.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // For three ids the positions are 1 for the hash, then 2, 3 and 4 for the ids in list
        // order.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        for (String _item : channels) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          // Each id takes the next position. A null id binds NULL and matches no row.
          _argIndex++;
        }
        // One step runs the whole UPDATE for all listed ids.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * No converter has to be supplied from outside, because the three converters used here are
   * created by this class as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
