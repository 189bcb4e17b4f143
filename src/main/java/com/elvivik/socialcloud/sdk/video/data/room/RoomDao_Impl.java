/*
 * Stores room records in a SQLite table named room and reads them back as RoomEntity objects.
 * Three adapters, built once in the constructor, hold the SQL for insert-or-replace, delete by
 * roomId and full-row update, and bind the entity's 38 columns in one fixed order. The write
 * methods run these adapters in a blocking write transaction. Reads run SELECT * statements, find
 * each column by name and rebuild entities field by field, passing list, date-time and JSON
 * columns through four shared converters. Two reads are Flowables that RxRoom re-runs when the
 * room table changes, while the "Now" reads run once and block.
 */
package com.elvivik.socialcloud.sdk.video.data.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Extends RoomDao by supplying the statement-level bodies of its Impl methods and queries. It also
 * overrides insert, update and updateRoom so that the inherited logic runs inside a transaction
 * opened here. All state is final and set during construction: the database, three adapters and
 * four converter instances. Every method uses these same objects, so behaviour does not vary from
 * call to call on one instance.
 */
@SuppressWarnings("unchecked")
public final class RoomDao_Impl extends RoomDao {
  /**
   * The database every method works against. Blocking reads and writes hand it to
   * DBUtil.performBlocking to get a connection. The two Flowable queries and the Completable hand
   * it to RxRoom, which also uses it to watch the room table for invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its 38-parameter binder, and is used by both
   * insertImpl overloads. Each bind position must stay in step with the column list written in its
   * SQL string.
   */
  private final EntityInsertAdapter<RoomEntity> __insertAdapterOfRoomEntity;

  /**
   * Binds only roomId into a DELETE keyed on that column, so every other field of the entity
   * passed in is ignored. Both delete overloads share this adapter.
   */
  private final EntityDeleteOrUpdateAdapter<RoomEntity> __deleteAdapterOfRoomEntity;

  /**
   * Rewrites every column of the row whose roomId matches the entity. It binds 39 parameters
   * because roomId appears once in SET and once more in WHERE.
   */
  private final EntityDeleteOrUpdateAdapter<RoomEntity> __updateAdapterOfRoomEntity;

  /**
   * Turns the List<String> fields childRoomIds, recordedUrl and recordedThumbnailUrl into one text
   * column each and back again. This same instance serves the adapters and every query.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Converts DateTime fields to text and back for the seven timestamp columns: deletedAt, liveAt,
   * endedAt, recordedAt, createdAt, updatedAt and expiresAt. It also formats the updatedAt
   * argument of getLatestRoomImpl, so the stored values and that query argument share one text
   * format.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Converts the metadata JsonObject to the text stored in its column and parses that text back
   * when rows are read.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Handles the participants column. Its methods are called jsonObjectToString and
   * stringToJsonObject, but here they take and return a JsonArray.
   */
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Builds the three adapters once, as anonymous subclasses that read this instance's converter
   * fields inside bind. Java runs the field initializers before the constructor body, so the
   * converters already exist by the time any adapter can be used.
   */
  public RoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoomEntity = new EntityInsertAdapter<RoomEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // When the new row clashes with a uniqueness constraint, REPLACE removes the existing row
        // and writes the new one. An insert therefore acts as a full overwrite: any field left
        // null on the entity becomes NULL in the table instead of keeping its old value.
        return "INSERT OR REPLACE INTO `room` (`roomId`,`type`,`targetType`,`targetId`,`referenceType`,`referenceId`,`channelEnabled`,`channelId`,`title`,`description`,`thumbnailFileId`,`status`,`livePlaybackUrl`,`durationSeconds`,`parentRoomId`,`childRoomIds`,`creatorId`,`isDeleted`,`deletedAt`,`deletedById`,`metadata`,`liveAt`,`endedAt`,`recordedAt`,`recordedUrl`,`recordedThumbnailUrl`,`path`,`participants`,`liveThumbnailUrl`,`liveResolutionAspectRatio`,`liveResolutionWidth`,`liveResolutionHeight`,`recordedResolutionAspectRatio`,`recordedResolutionWidth`,`recordedResolutionHeight`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final RoomEntity entity) {
        if (entity.getRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRoomId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getReferenceId());
        }
        // channelEnabled is a primitive boolean, so it is never null and is always written as 1
        // for true or 0 for false. The read side turns any nonzero value back into true.
        final int _tmp = entity.getChannelEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getChannelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getChannelId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDescription());
        }
        if (entity.getThumbnailFileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getThumbnailFileId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getLivePlaybackUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getLivePlaybackUrl());
        }
        // durationSeconds is a nullable Integer. A null becomes SQL NULL; any other value is
        // widened to a long for bindLong, so 90 is stored as the integer 90.
        if (entity.getDurationSeconds() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDurationSeconds());
        }
        if (entity.getParentRoomId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getParentRoomId());
        }
        // Lists are not bound directly. The converter produces one string, and if it returns null
        // the column is written as NULL. The same pattern fills recordedUrl and
        // recordedThumbnailUrl at positions 25 and 26.
        final String _tmp_1 = __stringListConverter.stringListToString(entity.getChildRoomIds());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCreatorId());
        }
        // isDeleted uses the same 0/1 encoding as channelEnabled and, likewise, is never left NULL
        // by this binder.
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        // Timestamps go through the shared DateTime converter and are stored as whatever text it
        // returns. A null result from the converter binds NULL.
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_3);
        }
        if (entity.getDeletedById() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getDeletedById());
        }
        // metadata is serialized by the JsonObject converter at position 21; NULL is written when
        // the converter yields null.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_4);
        }
        // liveAt, endedAt and recordedAt fill positions 22 to 24 with the same converter and the
        // same null handling as deletedAt.
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getLiveAt());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEndedAt());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getRecordedAt());
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_7);
        }
        final String _tmp_8 = __stringListConverter.stringListToString(entity.getRecordedUrl());
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_8);
        }
        final String _tmp_9 = __stringListConverter.stringListToString(entity.getRecordedThumbnailUrl());
        if (_tmp_9 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_9);
        }
        // path is plain text at position 27, between the two URL lists and the participants array.
        if (entity.getPath() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getPath());
        }
        final String _tmp_10 = __jsonArrayTypeConverter.jsonObjectToString(entity.getParticipants());
        if (_tmp_10 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_10);
        }
        if (entity.getLiveThumbnailUrl() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getLiveThumbnailUrl());
        }
        if (entity.getLiveResolutionAspectRatio() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getLiveResolutionAspectRatio());
        }
        // The four resolution integers at positions 31, 32, 34 and 35 use the same nullable
        // Integer handling as durationSeconds. The two aspect ratios at 30 and 33 are bound as
        // text.
        if (entity.getLiveResolutionWidth() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getLiveResolutionWidth());
        }
        if (entity.getLiveResolutionHeight() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getLiveResolutionHeight());
        }
        if (entity.getRecordedResolutionAspectRatio() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getRecordedResolutionAspectRatio());
        }
        if (entity.getRecordedResolutionWidth() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getRecordedResolutionWidth());
        }
        if (entity.getRecordedResolutionHeight() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getRecordedResolutionHeight());
        }
        // The createdAt and updatedAt strings stored here are the values that getLatestRoomImpl
        // later compares against its converted argument, so both must come from this converter.
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, _tmp_12);
        }
        // expiresAt fills the 38th and last placeholder, matching the 38 question marks in VALUES.
        // Binding past 38 is an error, and a placeholder left unbound is treated by SQLite as
        // NULL.
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_13 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_13);
        }
      }
    };
    this.__deleteAdapterOfRoomEntity = new EntityDeleteOrUpdateAdapter<RoomEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // If the entity's roomId is null, NULL is bound, and roomId = NULL is never true in SQL.
        // In that case nothing is deleted, not even rows whose id is null.
        return "DELETE FROM `room` WHERE `roomId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final RoomEntity entity) {
        if (entity.getRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRoomId());
        }
      }
    };
    this.__updateAdapterOfRoomEntity = new EntityDeleteOrUpdateAdapter<RoomEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement with an error and undo its
        // change. SET roomId and WHERE roomId receive the same value, so the key never moves. An
        // entity whose roomId matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `room` SET `roomId` = ?,`type` = ?,`targetType` = ?,`targetId` = ?,`referenceType` = ?,`referenceId` = ?,`channelEnabled` = ?,`channelId` = ?,`title` = ?,`description` = ?,`thumbnailFileId` = ?,`status` = ?,`livePlaybackUrl` = ?,`durationSeconds` = ?,`parentRoomId` = ?,`childRoomIds` = ?,`creatorId` = ?,`isDeleted` = ?,`deletedAt` = ?,`deletedById` = ?,`metadata` = ?,`liveAt` = ?,`endedAt` = ?,`recordedAt` = ?,`recordedUrl` = ?,`recordedThumbnailUrl` = ?,`path` = ?,`participants` = ?,`liveThumbnailUrl` = ?,`liveResolutionAspectRatio` = ?,`liveResolutionWidth` = ?,`liveResolutionHeight` = ?,`recordedResolutionAspectRatio` = ?,`recordedResolutionWidth` = ?,`recordedResolutionHeight` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `roomId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final RoomEntity entity) {
        if (entity.getRoomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRoomId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getReferenceId());
        }
        // Every column is written on update, not just changed ones. A field left at its default on
        // the entity, such as false here or null elsewhere, replaces whatever the row held.
        final int _tmp = entity.getChannelEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getChannelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getChannelId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDescription());
        }
        if (entity.getThumbnailFileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getThumbnailFileId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getLivePlaybackUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getLivePlaybackUrl());
        }
        if (entity.getDurationSeconds() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDurationSeconds());
        }
        if (entity.getParentRoomId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getParentRoomId());
        }
        // The list converters are applied exactly as on insert, so a row written by either path
        // stores its lists in the same text form.
        final String _tmp_1 = __stringListConverter.stringListToString(entity.getChildRoomIds());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCreatorId());
        }
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_3);
        }
        if (entity.getDeletedById() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getDeletedById());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getLiveAt());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEndedAt());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getRecordedAt());
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_7);
        }
        final String _tmp_8 = __stringListConverter.stringListToString(entity.getRecordedUrl());
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_8);
        }
        final String _tmp_9 = __stringListConverter.stringListToString(entity.getRecordedThumbnailUrl());
        if (_tmp_9 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_9);
        }
        if (entity.getPath() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getPath());
        }
        final String _tmp_10 = __jsonArrayTypeConverter.jsonObjectToString(entity.getParticipants());
        if (_tmp_10 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_10);
        }
        if (entity.getLiveThumbnailUrl() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getLiveThumbnailUrl());
        }
        if (entity.getLiveResolutionAspectRatio() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getLiveResolutionAspectRatio());
        }
        if (entity.getLiveResolutionWidth() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getLiveResolutionWidth());
        }
        if (entity.getLiveResolutionHeight() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getLiveResolutionHeight());
        }
        if (entity.getRecordedResolutionAspectRatio() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getRecordedResolutionAspectRatio());
        }
        if (entity.getRecordedResolutionWidth() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getRecordedResolutionWidth());
        }
        if (entity.getRecordedResolutionHeight() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getRecordedResolutionHeight());
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, _tmp_12);
        }
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_13 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_13);
        }
        // The 39th value fills the WHERE clause with the same roomId bound at position 1. A null
        // roomId here matches no row.
        if (entity.getRoomId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getRoomId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final RoomEntity entity) {
    // Runs the adapter's insert on a connection from __db, with read-only false and in-transaction
    // true, blocking the caller until it commits. The lambda returns null because no value is
    // needed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends RoomEntity> entityList) {
    // The whole list is inserted inside a single transaction, so an exception on any element rolls
    // back the rows already written from that list. An empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomEntity.insert(_connection, entityList);
      return null;
    });
  }

  @Override
  public void delete(final RoomEntity entity) {
    // handle runs the keyed DELETE and yields the number of affected rows, which is discarded
    // here. A roomId that is not in the table causes no change and no error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRoomEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends RoomEntity> entityList) {
    // handleMultiple binds and runs the DELETE once per entity, all inside this one transaction,
    // so the list is removed as a unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRoomEntity.handleMultiple(_connection, entityList);
      return null;
    });
  }

  @Override
  public void updateImpl(final RoomEntity entity) {
    // Runs the UPDATE OR ABORT adapter. The affected-row count from handle is dropped, so callers
    // cannot tell whether a matching row existed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfRoomEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public void insert(final RoomEntity entity) {
    // Calls the inherited insert inside a write transaction, so every database call that body
    // makes joins this transaction and is committed or rolled back with it. Unit.INSTANCE is
    // returned because the block expects a Kotlin value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomDao_Impl.super.insert(entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends RoomEntity> entityList) {
    // The list form is wrapped the same way: the inherited body for the whole list runs in one
    // transaction, so a failure part-way through leaves none of its writes committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomDao_Impl.super.insert(entityList);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final RoomEntity entity) {
    // The inherited update runs in one write transaction, so however many statements it issues,
    // they commit together or not at all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomDao_Impl.super.update(entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updateRoom(final String roomId) {
    // Wraps the inherited updateRoom in a write transaction, in the same way as insert and update.
    // The statement-level self-update itself lives in updateRoomImpl.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomDao_Impl.super.updateRoom(roomId);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<RoomEntity> getByIdImpl(final String roomId) {
    // Uses the same SQL text as getByIdNowImpl and differs only in how it runs. The statement is
    // prepared afresh on every re-query, because the lambda owns the statement and closes it.
    final String _sql = "SELECT * FROM room WHERE roomId = ?";
    // RxRoom watches only the room table named here and re-runs the lambda when a write
    // invalidates that table. Subscribers therefore see the row again after inserts, updates or
    // deletes. The inTransaction flag is false because a single SELECT needs none.
    return RxRoom.createFlowable(__db, false, new String[] {"room"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null roomId binds NULL, and roomId = NULL matches no row, so the query behaves as if
        // the id were absent.
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        // Column positions are looked up by name rather than assumed from SELECT *, so the table's
        // physical column order does not matter. A missing column throws at once instead of
        // reading the wrong data. Each index is found once per run, before any row is stepped.
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfLivePlaybackUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePlaybackUrl");
        final int _columnIndexOfDurationSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durationSeconds");
        final int _columnIndexOfParentRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentRoomId");
        final int _columnIndexOfChildRoomIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childRoomIds");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfDeletedById = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedById");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfLiveAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveAt");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
        final int _columnIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt");
        final int _columnIndexOfRecordedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedUrl");
        final int _columnIndexOfRecordedThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedThumbnailUrl");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfLiveThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveThumbnailUrl");
        final int _columnIndexOfLiveResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionAspectRatio");
        final int _columnIndexOfLiveResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionWidth");
        final int _columnIndexOfLiveResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionHeight");
        final int _columnIndexOfRecordedResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionAspectRatio");
        final int _columnIndexOfRecordedResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionWidth");
        final int _columnIndexOfRecordedResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionHeight");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final RoomEntity _result;
        // Only one step is taken, so at most one row is decoded even if several match. With no
        // match, _result stays null.
        if (_stmt.step()) {
          _result = new RoomEntity();
          // Each text column is checked with isNull before getText, so SQL NULL becomes a Java
          // null. The setter receives that value unchanged.
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          _result.setRoomId(_tmpRoomId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final boolean _tmpChannelEnabled;
          final int _tmp;
          // Booleans are read through getLong with no NULL check, narrowed to int, and compared
          // with zero. A stored 1 or 2 both give true; only 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          _tmpChannelEnabled = _tmp != 0;
          _result.setChannelEnabled(_tmpChannelEnabled);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _result.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpLivePlaybackUrl;
          if (_stmt.isNull(_columnIndexOfLivePlaybackUrl)) {
            _tmpLivePlaybackUrl = null;
          } else {
            _tmpLivePlaybackUrl = _stmt.getText(_columnIndexOfLivePlaybackUrl);
          }
          _result.setLivePlaybackUrl(_tmpLivePlaybackUrl);
          final Integer _tmpDurationSeconds;
          if (_stmt.isNull(_columnIndexOfDurationSeconds)) {
            _tmpDurationSeconds = null;
          } else {
            // Nullable integers are read as long and narrowed to int, so a stored 3600 becomes
            // 3600. A value outside the int range wraps: 4294967297 reads back as 1. SQL NULL is
            // checked first and kept as a null Integer.
            _tmpDurationSeconds = (int) (_stmt.getLong(_columnIndexOfDurationSeconds));
          }
          _result.setDurationSeconds(_tmpDurationSeconds);
          final String _tmpParentRoomId;
          if (_stmt.isNull(_columnIndexOfParentRoomId)) {
            _tmpParentRoomId = null;
          } else {
            _tmpParentRoomId = _stmt.getText(_columnIndexOfParentRoomId);
          }
          _result.setParentRoomId(_tmpParentRoomId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfChildRoomIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChildRoomIds);
          }
          final List<String> _tmpChildRoomIds;
          // The raw text, which is null when the column is NULL, is handed to the converter. What
          // a null input produces is up to the converter, and its result is set on the entity as
          // is.
          _tmpChildRoomIds = __stringListConverter.stringToStringList(_tmp_1);
          _result.setChildRoomIds(_tmpChildRoomIds);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final boolean _tmpIsDeleted;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_2 != 0;
          // The isDeleted column is stored on the entity through setDeleted, following the
          // nonzero-is-true rule.
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final org.joda.time.DateTime _tmpDeletedAt;
          // deletedAt is rebuilt by stringToDateTime, so reading it back depends on that method
          // accepting whatever dateTimeToString wrote.
          _tmpDeletedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setDeletedAt(_tmpDeletedAt);
          final String _tmpDeletedById;
          if (_stmt.isNull(_columnIndexOfDeletedById)) {
            _tmpDeletedById = null;
          } else {
            _tmpDeletedById = _stmt.getText(_columnIndexOfDeletedById);
          }
          _result.setDeletedById(_tmpDeletedById);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          // The metadata text is parsed into a JsonObject by the same converter instance that
          // serialized it in the adapters.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLiveAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLiveAt);
          }
          final org.joda.time.DateTime _tmpLiveAt;
          _tmpLiveAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLiveAt(_tmpLiveAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEndedAt);
          }
          final org.joda.time.DateTime _tmpEndedAt;
          _tmpEndedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setEndedAt(_tmpEndedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecordedAt);
          }
          final org.joda.time.DateTime _tmpRecordedAt;
          _tmpRecordedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setRecordedAt(_tmpRecordedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfRecordedUrl)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRecordedUrl);
          }
          final List<String> _tmpRecordedUrl;
          _tmpRecordedUrl = __stringListConverter.stringToStringList(_tmp_8);
          _result.setRecordedUrl(_tmpRecordedUrl);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfRecordedThumbnailUrl)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRecordedThumbnailUrl);
          }
          final List<String> _tmpRecordedThumbnailUrl;
          _tmpRecordedThumbnailUrl = __stringListConverter.stringToStringList(_tmp_9);
          _result.setRecordedThumbnailUrl(_tmpRecordedThumbnailUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfParticipants);
          }
          final JsonArray _tmpParticipants;
          // The array converter's stringToJsonObject yields the JsonArray passed to
          // setParticipants.
          _tmpParticipants = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
          _result.setParticipants(_tmpParticipants);
          final String _tmpLiveThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfLiveThumbnailUrl)) {
            _tmpLiveThumbnailUrl = null;
          } else {
            _tmpLiveThumbnailUrl = _stmt.getText(_columnIndexOfLiveThumbnailUrl);
          }
          _result.setLiveThumbnailUrl(_tmpLiveThumbnailUrl);
          final String _tmpLiveResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfLiveResolutionAspectRatio)) {
            _tmpLiveResolutionAspectRatio = null;
          } else {
            _tmpLiveResolutionAspectRatio = _stmt.getText(_columnIndexOfLiveResolutionAspectRatio);
          }
          _result.setLiveResolutionAspectRatio(_tmpLiveResolutionAspectRatio);
          final Integer _tmpLiveResolutionWidth;
          if (_stmt.isNull(_columnIndexOfLiveResolutionWidth)) {
            _tmpLiveResolutionWidth = null;
          } else {
            _tmpLiveResolutionWidth = (int) (_stmt.getLong(_columnIndexOfLiveResolutionWidth));
          }
          _result.setLiveResolutionWidth(_tmpLiveResolutionWidth);
          final Integer _tmpLiveResolutionHeight;
          if (_stmt.isNull(_columnIndexOfLiveResolutionHeight)) {
            _tmpLiveResolutionHeight = null;
          } else {
            _tmpLiveResolutionHeight = (int) (_stmt.getLong(_columnIndexOfLiveResolutionHeight));
          }
          _result.setLiveResolutionHeight(_tmpLiveResolutionHeight);
          final String _tmpRecordedResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionAspectRatio)) {
            _tmpRecordedResolutionAspectRatio = null;
          } else {
            _tmpRecordedResolutionAspectRatio = _stmt.getText(_columnIndexOfRecordedResolutionAspectRatio);
          }
          _result.setRecordedResolutionAspectRatio(_tmpRecordedResolutionAspectRatio);
          final Integer _tmpRecordedResolutionWidth;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionWidth)) {
            _tmpRecordedResolutionWidth = null;
          } else {
            _tmpRecordedResolutionWidth = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionWidth));
          }
          _result.setRecordedResolutionWidth(_tmpRecordedResolutionWidth);
          final Integer _tmpRecordedResolutionHeight;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionHeight)) {
            _tmpRecordedResolutionHeight = null;
          } else {
            _tmpRecordedResolutionHeight = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionHeight));
          }
          _result.setRecordedResolutionHeight(_tmpRecordedResolutionHeight);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final org.joda.time.DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final org.joda.time.DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final org.joda.time.DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          // expiresAt is the last of the 38 columns; once it is set, the entity holds a value for
          // every column of the row.
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even if a column lookup or a
        // converter throws during decoding.
        _stmt.close();
      }
    });
  }

  @Override
  public RoomEntity getByIdNowImpl(final String roomId) {
    final String _sql = "SELECT * FROM room WHERE roomId = ?";
    // Runs the same lookup once on the calling thread, read-only and outside a transaction, and
    // returns the entity or null. Unlike getByIdImpl, it does not react to later changes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfLivePlaybackUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePlaybackUrl");
        final int _columnIndexOfDurationSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durationSeconds");
        final int _columnIndexOfParentRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentRoomId");
        final int _columnIndexOfChildRoomIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childRoomIds");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfDeletedById = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedById");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfLiveAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveAt");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
        final int _columnIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt");
        final int _columnIndexOfRecordedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedUrl");
        final int _columnIndexOfRecordedThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedThumbnailUrl");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfLiveThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveThumbnailUrl");
        final int _columnIndexOfLiveResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionAspectRatio");
        final int _columnIndexOfLiveResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionWidth");
        final int _columnIndexOfLiveResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionHeight");
        final int _columnIndexOfRecordedResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionAspectRatio");
        final int _columnIndexOfRecordedResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionWidth");
        final int _columnIndexOfRecordedResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionHeight");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final RoomEntity _result;
        // Decoding matches getByIdImpl field for field. If the step finds no row, the method
        // returns null rather than throwing.
        if (_stmt.step()) {
          _result = new RoomEntity();
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          _result.setRoomId(_tmpRoomId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final boolean _tmpChannelEnabled;
          final int _tmp;
          // channelEnabled is decoded as in the Flowable query: cast to int, with any nonzero
          // value meaning true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          _tmpChannelEnabled = _tmp != 0;
          _result.setChannelEnabled(_tmpChannelEnabled);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _result.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpLivePlaybackUrl;
          if (_stmt.isNull(_columnIndexOfLivePlaybackUrl)) {
            _tmpLivePlaybackUrl = null;
          } else {
            _tmpLivePlaybackUrl = _stmt.getText(_columnIndexOfLivePlaybackUrl);
          }
          _result.setLivePlaybackUrl(_tmpLivePlaybackUrl);
          final Integer _tmpDurationSeconds;
          if (_stmt.isNull(_columnIndexOfDurationSeconds)) {
            _tmpDurationSeconds = null;
          } else {
            // durationSeconds is narrowed from long to int here too, so the wrap-around for
            // out-of-range values applies to this method as well.
            _tmpDurationSeconds = (int) (_stmt.getLong(_columnIndexOfDurationSeconds));
          }
          _result.setDurationSeconds(_tmpDurationSeconds);
          final String _tmpParentRoomId;
          if (_stmt.isNull(_columnIndexOfParentRoomId)) {
            _tmpParentRoomId = null;
          } else {
            _tmpParentRoomId = _stmt.getText(_columnIndexOfParentRoomId);
          }
          _result.setParentRoomId(_tmpParentRoomId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfChildRoomIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChildRoomIds);
          }
          final List<String> _tmpChildRoomIds;
          _tmpChildRoomIds = __stringListConverter.stringToStringList(_tmp_1);
          _result.setChildRoomIds(_tmpChildRoomIds);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final boolean _tmpIsDeleted;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_2 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final org.joda.time.DateTime _tmpDeletedAt;
          _tmpDeletedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setDeletedAt(_tmpDeletedAt);
          final String _tmpDeletedById;
          if (_stmt.isNull(_columnIndexOfDeletedById)) {
            _tmpDeletedById = null;
          } else {
            _tmpDeletedById = _stmt.getText(_columnIndexOfDeletedById);
          }
          _result.setDeletedById(_tmpDeletedById);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          // A NULL metadata column reaches the converter as null, and whatever it returns for that
          // input ends up on the entity.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLiveAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLiveAt);
          }
          final org.joda.time.DateTime _tmpLiveAt;
          _tmpLiveAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLiveAt(_tmpLiveAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEndedAt);
          }
          final org.joda.time.DateTime _tmpEndedAt;
          _tmpEndedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setEndedAt(_tmpEndedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecordedAt);
          }
          final org.joda.time.DateTime _tmpRecordedAt;
          _tmpRecordedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setRecordedAt(_tmpRecordedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfRecordedUrl)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRecordedUrl);
          }
          final List<String> _tmpRecordedUrl;
          _tmpRecordedUrl = __stringListConverter.stringToStringList(_tmp_8);
          _result.setRecordedUrl(_tmpRecordedUrl);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfRecordedThumbnailUrl)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRecordedThumbnailUrl);
          }
          final List<String> _tmpRecordedThumbnailUrl;
          _tmpRecordedThumbnailUrl = __stringListConverter.stringToStringList(_tmp_9);
          _result.setRecordedThumbnailUrl(_tmpRecordedThumbnailUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfParticipants);
          }
          final JsonArray _tmpParticipants;
          _tmpParticipants = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
          _result.setParticipants(_tmpParticipants);
          final String _tmpLiveThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfLiveThumbnailUrl)) {
            _tmpLiveThumbnailUrl = null;
          } else {
            _tmpLiveThumbnailUrl = _stmt.getText(_columnIndexOfLiveThumbnailUrl);
          }
          _result.setLiveThumbnailUrl(_tmpLiveThumbnailUrl);
          final String _tmpLiveResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfLiveResolutionAspectRatio)) {
            _tmpLiveResolutionAspectRatio = null;
          } else {
            _tmpLiveResolutionAspectRatio = _stmt.getText(_columnIndexOfLiveResolutionAspectRatio);
          }
          _result.setLiveResolutionAspectRatio(_tmpLiveResolutionAspectRatio);
          final Integer _tmpLiveResolutionWidth;
          if (_stmt.isNull(_columnIndexOfLiveResolutionWidth)) {
            _tmpLiveResolutionWidth = null;
          } else {
            _tmpLiveResolutionWidth = (int) (_stmt.getLong(_columnIndexOfLiveResolutionWidth));
          }
          _result.setLiveResolutionWidth(_tmpLiveResolutionWidth);
          final Integer _tmpLiveResolutionHeight;
          if (_stmt.isNull(_columnIndexOfLiveResolutionHeight)) {
            _tmpLiveResolutionHeight = null;
          } else {
            _tmpLiveResolutionHeight = (int) (_stmt.getLong(_columnIndexOfLiveResolutionHeight));
          }
          _result.setLiveResolutionHeight(_tmpLiveResolutionHeight);
          final String _tmpRecordedResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionAspectRatio)) {
            _tmpRecordedResolutionAspectRatio = null;
          } else {
            _tmpRecordedResolutionAspectRatio = _stmt.getText(_columnIndexOfRecordedResolutionAspectRatio);
          }
          _result.setRecordedResolutionAspectRatio(_tmpRecordedResolutionAspectRatio);
          final Integer _tmpRecordedResolutionWidth;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionWidth)) {
            _tmpRecordedResolutionWidth = null;
          } else {
            _tmpRecordedResolutionWidth = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionWidth));
          }
          _result.setRecordedResolutionWidth(_tmpRecordedResolutionWidth);
          final Integer _tmpRecordedResolutionHeight;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionHeight)) {
            _tmpRecordedResolutionHeight = null;
          } else {
            _tmpRecordedResolutionHeight = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionHeight));
          }
          _result.setRecordedResolutionHeight(_tmpRecordedResolutionHeight);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final org.joda.time.DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final org.joda.time.DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final org.joda.time.DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        // The returned entity is detached from the database: later writes do not change it, and
        // getByIdImpl is the variant that reflects them.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RoomEntity> getByIdsNowImpl(final List<String> roomIdList) {
    // The SQL is built outside the lambda because its length depends on the list, with one
    // placeholder per id. For three ids the text is SELECT * FROM room WHERE roomId in (?,?,?).
    // size() is called on roomIdList here, so the list must not be null.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM room WHERE roomId in (");
    final int _inputSize = roomIdList.size();
    // appendPlaceholders writes _inputSize comma-separated question marks, and that count must
    // equal the number of values bound in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This read is read-only and outside a transaction, like getByIdNowImpl. The list is consumed
    // immediately, so it only has to stay unchanged until this call returns.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order starting at 1, so ["a","b","c"] fills placeholders 1, 2 and
        // 3. A null entry binds NULL, which IN never matches.
        for (String _item : roomIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // The column indices are resolved once here and reused for every row in the loop below,
        // instead of being looked up per row.
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfLivePlaybackUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePlaybackUrl");
        final int _columnIndexOfDurationSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durationSeconds");
        final int _columnIndexOfParentRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentRoomId");
        final int _columnIndexOfChildRoomIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childRoomIds");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfDeletedById = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedById");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfLiveAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveAt");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
        final int _columnIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt");
        final int _columnIndexOfRecordedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedUrl");
        final int _columnIndexOfRecordedThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedThumbnailUrl");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfLiveThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveThumbnailUrl");
        final int _columnIndexOfLiveResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionAspectRatio");
        final int _columnIndexOfLiveResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionWidth");
        final int _columnIndexOfLiveResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionHeight");
        final int _columnIndexOfRecordedResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionAspectRatio");
        final int _columnIndexOfRecordedResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionWidth");
        final int _columnIndexOfRecordedResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionHeight");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<RoomEntity> _result = new ArrayList<RoomEntity>();
        // Every matching row is decoded. With no ORDER BY, the order is whatever SQLite returns,
        // not the order of roomIdList. Each row matches once, so a repeated id in the input does
        // not repeat the entity, and ids with no row are simply missing from the result.
        while (_stmt.step()) {
          final RoomEntity _item_1;
          // A new RoomEntity is created for each row, so each list element is a separate object.
          _item_1 = new RoomEntity();
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          _item_1.setRoomId(_tmpRoomId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item_1.setReferenceType(_tmpReferenceType);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item_1.setReferenceId(_tmpReferenceId);
          final boolean _tmpChannelEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          _tmpChannelEnabled = _tmp != 0;
          _item_1.setChannelEnabled(_tmpChannelEnabled);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item_1.setChannelId(_tmpChannelId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item_1.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _item_1.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item_1.setStatus(_tmpStatus);
          final String _tmpLivePlaybackUrl;
          if (_stmt.isNull(_columnIndexOfLivePlaybackUrl)) {
            _tmpLivePlaybackUrl = null;
          } else {
            _tmpLivePlaybackUrl = _stmt.getText(_columnIndexOfLivePlaybackUrl);
          }
          _item_1.setLivePlaybackUrl(_tmpLivePlaybackUrl);
          final Integer _tmpDurationSeconds;
          if (_stmt.isNull(_columnIndexOfDurationSeconds)) {
            _tmpDurationSeconds = null;
          } else {
            _tmpDurationSeconds = (int) (_stmt.getLong(_columnIndexOfDurationSeconds));
          }
          _item_1.setDurationSeconds(_tmpDurationSeconds);
          final String _tmpParentRoomId;
          if (_stmt.isNull(_columnIndexOfParentRoomId)) {
            _tmpParentRoomId = null;
          } else {
            _tmpParentRoomId = _stmt.getText(_columnIndexOfParentRoomId);
          }
          _item_1.setParentRoomId(_tmpParentRoomId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfChildRoomIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChildRoomIds);
          }
          final List<String> _tmpChildRoomIds;
          _tmpChildRoomIds = __stringListConverter.stringToStringList(_tmp_1);
          _item_1.setChildRoomIds(_tmpChildRoomIds);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _item_1.setCreatorId(_tmpCreatorId);
          final boolean _tmpIsDeleted;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_2 != 0;
          // The isDeleted flag is decoded per row with the same nonzero-is-true rule as the
          // single-row queries.
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final org.joda.time.DateTime _tmpDeletedAt;
          _tmpDeletedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setDeletedAt(_tmpDeletedAt);
          final String _tmpDeletedById;
          if (_stmt.isNull(_columnIndexOfDeletedById)) {
            _tmpDeletedById = null;
          } else {
            _tmpDeletedById = _stmt.getText(_columnIndexOfDeletedById);
          }
          _item_1.setDeletedById(_tmpDeletedById);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setMetadata(_tmpMetadata);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLiveAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLiveAt);
          }
          final org.joda.time.DateTime _tmpLiveAt;
          _tmpLiveAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setLiveAt(_tmpLiveAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEndedAt);
          }
          final org.joda.time.DateTime _tmpEndedAt;
          _tmpEndedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item_1.setEndedAt(_tmpEndedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfRecordedAt);
          }
          final org.joda.time.DateTime _tmpRecordedAt;
          _tmpRecordedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item_1.setRecordedAt(_tmpRecordedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfRecordedUrl)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRecordedUrl);
          }
          final List<String> _tmpRecordedUrl;
          _tmpRecordedUrl = __stringListConverter.stringToStringList(_tmp_8);
          _item_1.setRecordedUrl(_tmpRecordedUrl);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfRecordedThumbnailUrl)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRecordedThumbnailUrl);
          }
          final List<String> _tmpRecordedThumbnailUrl;
          _tmpRecordedThumbnailUrl = __stringListConverter.stringToStringList(_tmp_9);
          _item_1.setRecordedThumbnailUrl(_tmpRecordedThumbnailUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfParticipants);
          }
          final JsonArray _tmpParticipants;
          _tmpParticipants = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
          _item_1.setParticipants(_tmpParticipants);
          final String _tmpLiveThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfLiveThumbnailUrl)) {
            _tmpLiveThumbnailUrl = null;
          } else {
            _tmpLiveThumbnailUrl = _stmt.getText(_columnIndexOfLiveThumbnailUrl);
          }
          _item_1.setLiveThumbnailUrl(_tmpLiveThumbnailUrl);
          final String _tmpLiveResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfLiveResolutionAspectRatio)) {
            _tmpLiveResolutionAspectRatio = null;
          } else {
            _tmpLiveResolutionAspectRatio = _stmt.getText(_columnIndexOfLiveResolutionAspectRatio);
          }
          _item_1.setLiveResolutionAspectRatio(_tmpLiveResolutionAspectRatio);
          final Integer _tmpLiveResolutionWidth;
          if (_stmt.isNull(_columnIndexOfLiveResolutionWidth)) {
            _tmpLiveResolutionWidth = null;
          } else {
            _tmpLiveResolutionWidth = (int) (_stmt.getLong(_columnIndexOfLiveResolutionWidth));
          }
          _item_1.setLiveResolutionWidth(_tmpLiveResolutionWidth);
          final Integer _tmpLiveResolutionHeight;
          if (_stmt.isNull(_columnIndexOfLiveResolutionHeight)) {
            _tmpLiveResolutionHeight = null;
          } else {
            _tmpLiveResolutionHeight = (int) (_stmt.getLong(_columnIndexOfLiveResolutionHeight));
          }
          _item_1.setLiveResolutionHeight(_tmpLiveResolutionHeight);
          final String _tmpRecordedResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionAspectRatio)) {
            _tmpRecordedResolutionAspectRatio = null;
          } else {
            _tmpRecordedResolutionAspectRatio = _stmt.getText(_columnIndexOfRecordedResolutionAspectRatio);
          }
          _item_1.setRecordedResolutionAspectRatio(_tmpRecordedResolutionAspectRatio);
          final Integer _tmpRecordedResolutionWidth;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionWidth)) {
            _tmpRecordedResolutionWidth = null;
          } else {
            _tmpRecordedResolutionWidth = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionWidth));
          }
          _item_1.setRecordedResolutionWidth(_tmpRecordedResolutionWidth);
          final Integer _tmpRecordedResolutionHeight;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionHeight)) {
            _tmpRecordedResolutionHeight = null;
          } else {
            _tmpRecordedResolutionHeight = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionHeight));
          }
          _item_1.setRecordedResolutionHeight(_tmpRecordedResolutionHeight);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final org.joda.time.DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final org.joda.time.DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final org.joda.time.DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _item_1.setExpiresAt(_tmpExpiresAt);
          // Each fully decoded entity is appended before the next step moves the statement to the
          // following row.
          _result.add(_item_1);
        }
        // The list is returned even when empty, so callers get an empty list rather than null when
        // no id matched.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<RoomEntity> getLatestRoomImpl(final List<String> status,
      final DateTime updatedAt) {
    // The SQL is built at call time because the number of status values varies. For status
    // ["A","B"], the text becomes SELECT * FROM room WHERE status in (?,?) AND room.updatedAt > ?
    // ORDER BY room.updatedAt DESC LIMIT 1.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM room WHERE status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // updatedAt is compared as the text produced by the DateTime converter. Which rows count as
    // newer therefore follows how those strings sort, and the argument must go through the same
    // converter as the stored column.
    _stringBuilder.append(") AND room.updatedAt > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    // Sorting in descending order and keeping one row picks the most recently updated matching
    // room. If several rows tie on updatedAt, SQLite decides which one is returned.
    _stringBuilder.append("ORDER BY room.updatedAt DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // The status list is iterated again on every re-run, but the placeholder count was fixed when
    // the SQL was built. The list must therefore keep its size and contents for as long as the
    // Flowable is subscribed.
    return RxRoom.createFlowable(__db, false, new String[] {"room"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : status) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // After the loop, _argIndex already equals _inputSize + 1. It is set explicitly so the
        // DateTime always lands on the placeholder after the status list: with two statuses, it
        // binds at 3.
        _argIndex = 1 + _inputSize;
        // If the converter returns null, NULL is bound, and updatedAt > NULL is never true, so the
        // query finds no row.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(updatedAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The column lookups run after all arguments are bound and before the first step, as in
        // the other queries.
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfLivePlaybackUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePlaybackUrl");
        final int _columnIndexOfDurationSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durationSeconds");
        final int _columnIndexOfParentRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentRoomId");
        final int _columnIndexOfChildRoomIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childRoomIds");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfDeletedById = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedById");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfLiveAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveAt");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endedAt");
        final int _columnIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt");
        final int _columnIndexOfRecordedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedUrl");
        final int _columnIndexOfRecordedThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedThumbnailUrl");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfLiveThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveThumbnailUrl");
        final int _columnIndexOfLiveResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionAspectRatio");
        final int _columnIndexOfLiveResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionWidth");
        final int _columnIndexOfLiveResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liveResolutionHeight");
        final int _columnIndexOfRecordedResolutionAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionAspectRatio");
        final int _columnIndexOfRecordedResolutionWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionWidth");
        final int _columnIndexOfRecordedResolutionHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedResolutionHeight");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final RoomEntity _result;
        // Only the first row is read, and after the descending sort and LIMIT 1 that row is the
        // newest match.
        if (_stmt.step()) {
          _result = new RoomEntity();
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          _result.setRoomId(_tmpRoomId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final boolean _tmpChannelEnabled;
          // In this method _tmp already holds the bound updatedAt text, so the per-row temporaries
          // start at _tmp_1 and are each one higher than in the other queries. The decoding itself
          // is the same.
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          _tmpChannelEnabled = _tmp_1 != 0;
          _result.setChannelEnabled(_tmpChannelEnabled);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _result.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpLivePlaybackUrl;
          if (_stmt.isNull(_columnIndexOfLivePlaybackUrl)) {
            _tmpLivePlaybackUrl = null;
          } else {
            _tmpLivePlaybackUrl = _stmt.getText(_columnIndexOfLivePlaybackUrl);
          }
          _result.setLivePlaybackUrl(_tmpLivePlaybackUrl);
          final Integer _tmpDurationSeconds;
          if (_stmt.isNull(_columnIndexOfDurationSeconds)) {
            _tmpDurationSeconds = null;
          } else {
            _tmpDurationSeconds = (int) (_stmt.getLong(_columnIndexOfDurationSeconds));
          }
          _result.setDurationSeconds(_tmpDurationSeconds);
          final String _tmpParentRoomId;
          if (_stmt.isNull(_columnIndexOfParentRoomId)) {
            _tmpParentRoomId = null;
          } else {
            _tmpParentRoomId = _stmt.getText(_columnIndexOfParentRoomId);
          }
          _result.setParentRoomId(_tmpParentRoomId);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChildRoomIds)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChildRoomIds);
          }
          final List<String> _tmpChildRoomIds;
          _tmpChildRoomIds = __stringListConverter.stringToStringList(_tmp_2);
          _result.setChildRoomIds(_tmpChildRoomIds);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          // isDeleted is held in _tmp_3 here rather than _tmp_2, but it follows the same
          // nonzero-is-true rule.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final org.joda.time.DateTime _tmpDeletedAt;
          _tmpDeletedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setDeletedAt(_tmpDeletedAt);
          final String _tmpDeletedById;
          if (_stmt.isNull(_columnIndexOfDeletedById)) {
            _tmpDeletedById = null;
          } else {
            _tmpDeletedById = _stmt.getText(_columnIndexOfDeletedById);
          }
          _result.setDeletedById(_tmpDeletedById);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfLiveAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfLiveAt);
          }
          final org.joda.time.DateTime _tmpLiveAt;
          _tmpLiveAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setLiveAt(_tmpLiveAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfEndedAt);
          }
          final org.joda.time.DateTime _tmpEndedAt;
          _tmpEndedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setEndedAt(_tmpEndedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfRecordedAt);
          }
          final org.joda.time.DateTime _tmpRecordedAt;
          _tmpRecordedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setRecordedAt(_tmpRecordedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfRecordedUrl)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRecordedUrl);
          }
          final List<String> _tmpRecordedUrl;
          _tmpRecordedUrl = __stringListConverter.stringToStringList(_tmp_9);
          _result.setRecordedUrl(_tmpRecordedUrl);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfRecordedThumbnailUrl)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfRecordedThumbnailUrl);
          }
          final List<String> _tmpRecordedThumbnailUrl;
          _tmpRecordedThumbnailUrl = __stringListConverter.stringToStringList(_tmp_10);
          _result.setRecordedThumbnailUrl(_tmpRecordedThumbnailUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfParticipants);
          }
          final JsonArray _tmpParticipants;
          // participants comes from _tmp_11 in this method, because of the shifted temporaries; it
          // still goes through the array converter.
          _tmpParticipants = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
          _result.setParticipants(_tmpParticipants);
          final String _tmpLiveThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfLiveThumbnailUrl)) {
            _tmpLiveThumbnailUrl = null;
          } else {
            _tmpLiveThumbnailUrl = _stmt.getText(_columnIndexOfLiveThumbnailUrl);
          }
          _result.setLiveThumbnailUrl(_tmpLiveThumbnailUrl);
          final String _tmpLiveResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfLiveResolutionAspectRatio)) {
            _tmpLiveResolutionAspectRatio = null;
          } else {
            _tmpLiveResolutionAspectRatio = _stmt.getText(_columnIndexOfLiveResolutionAspectRatio);
          }
          _result.setLiveResolutionAspectRatio(_tmpLiveResolutionAspectRatio);
          final Integer _tmpLiveResolutionWidth;
          if (_stmt.isNull(_columnIndexOfLiveResolutionWidth)) {
            _tmpLiveResolutionWidth = null;
          } else {
            _tmpLiveResolutionWidth = (int) (_stmt.getLong(_columnIndexOfLiveResolutionWidth));
          }
          _result.setLiveResolutionWidth(_tmpLiveResolutionWidth);
          final Integer _tmpLiveResolutionHeight;
          if (_stmt.isNull(_columnIndexOfLiveResolutionHeight)) {
            _tmpLiveResolutionHeight = null;
          } else {
            _tmpLiveResolutionHeight = (int) (_stmt.getLong(_columnIndexOfLiveResolutionHeight));
          }
          _result.setLiveResolutionHeight(_tmpLiveResolutionHeight);
          final String _tmpRecordedResolutionAspectRatio;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionAspectRatio)) {
            _tmpRecordedResolutionAspectRatio = null;
          } else {
            _tmpRecordedResolutionAspectRatio = _stmt.getText(_columnIndexOfRecordedResolutionAspectRatio);
          }
          _result.setRecordedResolutionAspectRatio(_tmpRecordedResolutionAspectRatio);
          final Integer _tmpRecordedResolutionWidth;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionWidth)) {
            _tmpRecordedResolutionWidth = null;
          } else {
            _tmpRecordedResolutionWidth = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionWidth));
          }
          _result.setRecordedResolutionWidth(_tmpRecordedResolutionWidth);
          final Integer _tmpRecordedResolutionHeight;
          if (_stmt.isNull(_columnIndexOfRecordedResolutionHeight)) {
            _tmpRecordedResolutionHeight = null;
          } else {
            _tmpRecordedResolutionHeight = (int) (_stmt.getLong(_columnIndexOfRecordedResolutionHeight));
          }
          _result.setRecordedResolutionHeight(_tmpRecordedResolutionHeight);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final org.joda.time.DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final org.joda.time.DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final org.joda.time.DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        // A null result means no room matched both the status list and the newer-than condition.
        // The query runs again after the next write to the room table.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Clears the table with one unconditional DELETE inside a write transaction. RoomEntity
    // objects already returned to callers are not affected, and the Flowable queries re-run and
    // find no rows.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM room";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no result rows, so a single step executes it completely.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateRoomImpl(final String roomId) {
    // Runs in a write transaction like the other writes. The statement is prepared inside the
    // lambda, so it belongs to the connection the lambda receives.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Writes the id back onto itself so that observers of the room table are notified.
      final String _sql = "UPDATE room set roomId = ? where roomId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        // The same roomId fills both placeholders, as the new value and as the WHERE key, so the
        // stored data is unchanged. With a null id, the WHERE matches nothing and no row is
        // touched.
        _argIndex = 2;
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        // A single step executes the UPDATE; nothing is returned, because the point of the
        // statement is its effect on table observers.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deleteById(final String roomId) {
    // Unlike the blocking writes, this DELETE is wrapped in a Completable: it runs as a
    // non-read-only write in a transaction when the Completable is subscribed. Success or failure
    // is reported through the Completable.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from room where roomId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null roomId binds NULL, which matches no row, so the Completable completes without
        // deleting anything.
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        _stmt.step();
        // Unit.INSTANCE is returned only to satisfy the block's Kotlin return type; the
        // Completable carries no value.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list because all four converters are created directly in this class's fields,
   * so none has to be supplied when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
