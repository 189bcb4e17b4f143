/*
 * Stores event records in the SQLite table `event` and reads them back as EventEntity objects,
 * using the Room runtime. The constructor builds three statement adapters once: an INSERT OR
 * REPLACE, a DELETE keyed on eventId and an UPDATE OR ABORT keyed on eventId. The write methods
 * run those adapters inside DBUtil.performBlocking as read-write transactions. Reads either block
 * and return at once, or come back as RxJava Flowables from RxRoom.createFlowable that run again
 * whenever a named table changes. Every read copies all 26 columns into a new EventEntity, using
 * the two shared converter fields for DateTime and JsonObject values and turning stored integers
 * into booleans and ints.
 */
package com.elvivik.socialcloud.sdk.social.data.event;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Concrete EventDao whose only state is the final database handle, the three adapters and the two
 * converters set up at construction. Each call prepares and closes its own statements, and nothing
 * is carried from one call to the next beyond those fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
  // Database that every method runs against. Writes and blocking reads borrow a connection from it
  // through DBUtil.performBlocking, and the Flowables register their table names with it so they
  // learn when those tables are written.
  private final RoomDatabase __db;

  // Fills all 26 columns of one EventEntity into the INSERT OR REPLACE statement. Both insertImpl
  // overloads use it, one entity at a time or a whole list.
  private final EntityInsertAdapter<EventEntity> __insertAdapterOfEventEntity;

  // Binds only eventId into the DELETE. The entity's other fields play no part, so any stored row
  // carrying that id is removed whatever its title, status or times are.
  private final EntityDeleteOrUpdateAdapter<EventEntity> __deleteAdapterOfEventEntity;

  // Binds the 26 SET values and then eventId a second time for the WHERE clause. updateImpl is its
  // only user.
  private final EntityDeleteOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  // Turns DateTime into stored text and back. It is used for the five time columns and for the
  // `now` argument of getLatestEventImpl. Writers and readers share this one instance, so both
  // sides use the same text format, and comparisons between stored times and `now` are comparisons
  // of that text.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the metadata JsonObject into stored text when writing, and parses it back when reading.
  // The insert binder, the update binder and every reader share this one instance.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Builds the three adapters once, before any query can run. Each adapter gives its SQL through
  // createQuery and fills the placeholders through bind. The Room runtime prepares that SQL and
  // calls bind for each entity passed to insert, handle or handleMultiple.
  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEventEntity = new EntityInsertAdapter<EventEntity>() {
      @Override
      protected String createQuery() {
        // REPLACE means that a new row clashing with a stored row on a unique or primary-key
        // constraint makes SQLite delete the old row and write the new one, so storing an event a
        // second time overwrites it instead of failing. The column order in this text sets the
        // bind indexes 1 to 26 used below.
        return "INSERT OR REPLACE INTO `event` (`publicId`,`eventId`,`title`,`description`,`type`,`status`,`startTime`,`endTime`,`coverImageFileId`,`originType`,`originId`,`isOriginPublic`,`userId`,`discussionCommunityId`,`targetCommunityId`,`postId`,`rsvpCount`,`interestedCount`,`isLocationVisible`,`location`,`externalUrl`,`metadata`,`path`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes start at 1 and must match the column list above one for one. If a
      // column moved without its index moving too, values would land in the wrong columns with no
      // error whenever the types still fit, so the SQL text and this binder change together.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // Each nullable text field is tested first and bound as SQL NULL when absent, and as text
        // otherwise. The same pattern covers every text column that follows.
        if (entity.getPublicId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicId());
        }
        // eventId is the column both the delete and the update adapters match on. An entity stored
        // with a null eventId therefore cannot be reached by them later, because `eventId = NULL`
        // is never true.
        if (entity.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStatus());
        }
        // startTime is stored as whatever text the converter produces. A null result from the
        // converter binds NULL, and any string binds as text, so the converter alone decides how
        // an absent time is stored.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // endTime goes through the same converter as startTime, so both columns share one text
        // format and sort alike when compared as text.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        if (entity.getCoverImageFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCoverImageFileId());
        }
        if (entity.getOriginType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOriginType());
        }
        if (entity.getOriginId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOriginId());
        }
        // Booleans are stored as integers, 1 for true and 0 for false. The readers turn any
        // nonzero value back into true.
        final int _tmp_2 = entity.isOriginPublic() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getUserId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getUserId());
        }
        if (entity.getDiscussionCommunityId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDiscussionCommunityId());
        }
        if (entity.getTargetCommunityId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTargetCommunityId());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPostId());
        }
        // Both counts go straight into bindLong with no null test, so these two columns always
        // receive a number; for example, an rsvpCount of 0 is stored as the integer 0.
        statement.bindLong(17, entity.getRsvpCount());
        statement.bindLong(18, entity.getInterestedCount());
        final int _tmp_3 = entity.isLocationVisible() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (entity.getLocation() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getLocation());
        }
        if (entity.getExternalUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getExternalUrl());
        }
        // metadata is stored as JSON text made by the converter. A null result binds NULL, so the
        // column holds either NULL or the converter's string form.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_4);
        }
        if (entity.getPath() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getPath());
        }
        // The three timestamps use the same converter as startTime. This matters to
        // getLatestEventImpl, whose `updatedAt > ?` compares this stored text with `now` converted
        // the same way.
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
        // expiresAt fills placeholder 26, the last column named in the INSERT. Adding a column
        // means extending the SQL and appending a bind here at the matching index.
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_7);
        }
      }
    };
    // Delete adapter; rows are matched on eventId alone.
    this.__deleteAdapterOfEventEntity = new EntityDeleteOrUpdateAdapter<EventEntity>() {
      @Override
      protected String createQuery() {
        // If several rows shared one eventId, a single delete would remove them all. An eventId
        // with no stored row removes nothing and raises no error.
        return "DELETE FROM `event` WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // A null eventId binds NULL, and `eventId = NULL` is never true in SQL, so an entity
        // without an id deletes no row.
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
      }
    };
    // Update adapter that rewrites every column of the stored row found through the entity's own
    // eventId.
    this.__updateAdapterOfEventEntity = new EntityDeleteOrUpdateAdapter<EventEntity>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. If no
        // row has the eventId, nothing is updated and no error is raised. Because all 26 columns
        // are written, any field holding null or a default on the entity replaces what was stored,
        // not just the fields that changed.
        return "UPDATE OR ABORT `event` SET `publicId` = ?,`eventId` = ?,`title` = ?,`description` = ?,`type` = ?,`status` = ?,`startTime` = ?,`endTime` = ?,`coverImageFileId` = ?,`originType` = ?,`originId` = ?,`isOriginPublic` = ?,`userId` = ?,`discussionCommunityId` = ?,`targetCommunityId` = ?,`postId` = ?,`rsvpCount` = ?,`interestedCount` = ?,`isLocationVisible` = ?,`location` = ?,`externalUrl` = ?,`metadata` = ?,`path` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // Indexes 1 to 26 mirror the insert binder exactly. Only index 27 is new, and it feeds the
        // WHERE clause.
        if (entity.getPublicId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicId());
        }
        // eventId is written in SET as well. Since it carries the same value as the WHERE key at
        // index 27, this write leaves the id as it was.
        if (entity.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEventId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStatus());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        if (entity.getCoverImageFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCoverImageFileId());
        }
        if (entity.getOriginType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOriginType());
        }
        if (entity.getOriginId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOriginId());
        }
        final int _tmp_2 = entity.isOriginPublic() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getUserId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getUserId());
        }
        if (entity.getDiscussionCommunityId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDiscussionCommunityId());
        }
        if (entity.getTargetCommunityId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTargetCommunityId());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPostId());
        }
        statement.bindLong(17, entity.getRsvpCount());
        statement.bindLong(18, entity.getInterestedCount());
        final int _tmp_3 = entity.isLocationVisible() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (entity.getLocation() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getLocation());
        }
        if (entity.getExternalUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getExternalUrl());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_4);
        }
        if (entity.getPath() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getPath());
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
        // Index 27 is the same eventId as index 2, so an update can change every other column but
        // can never move a row to a different id. A null eventId here matches no row.
        if (entity.getEventId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getEventId());
        }
      }
    };
  }

  // Inserts one entity and blocks the calling thread until the write transaction ends. The
  // arguments false and true ask for a connection that can write and for a transaction around the
  // work.
  @Override
  public void insertImpl(@NonNull final EventEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // insert binds the entity through the adapter's bind and runs the INSERT OR REPLACE, so a
      // row clashing with a stored one replaces it.
      __insertAdapterOfEventEntity.insert(_connection, data);
      return null;
    });
  }

  // Inserts the whole list inside one transaction. If any insert throws, the transaction is rolled
  // back and none of the list is kept; an empty list writes nothing.
  @Override
  public void insertImpl(@NonNull final List<? extends EventEntity> data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEventEntity.insert(_connection, data);
      return null;
    });
  }

  // Removes the stored row whose eventId matches the entity. handle returns a count of affected
  // rows, and this method drops it, so callers cannot tell whether a row existed.
  @Override
  public void delete(@NonNull final EventEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEventEntity.handle(_connection, entity);
      return null;
    });
  }

  // Deletes each listed entity by its eventId inside one transaction. Entities with no stored row
  // are passed over without error, and an empty list changes nothing.
  @Override
  public void delete(@NonNull final List<? extends EventEntity> entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEventEntity.handleMultiple(_connection, entity);
      return null;
    });
  }

  // Overwrites the stored row with the entity's values. If no row has its eventId, the call does
  // nothing and reports nothing.
  @Override
  public void updateImpl(@NonNull final EventEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfEventEntity.handle(_connection, entity);
      return null;
    });
  }

  // Calls the superclass insert from inside a write transaction opened by performBlocking. The
  // lambda ignores the connection it is given and returns Unit.INSTANCE only because the block
  // must produce a value.
  @Override
  public void insert(@NonNull final EventEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EventDao_Impl.super.insert(data);
      return Unit.INSTANCE;
    });
  }

  // List form of the wrapper above: the superclass insert for the whole list runs inside one write
  // transaction.
  @Override
  public void insert(@NonNull final List<? extends EventEntity> data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EventDao_Impl.super.insert(data);
      return Unit.INSTANCE;
    });
  }

  // Calls the superclass update from inside a write transaction. The connection passed to the
  // lambda is not used here.
  @Override
  public void update(@NonNull final EventEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EventDao_Impl.super.update(entity);
      return Unit.INSTANCE;
    });
  }

  // Emits the one row with the given eventId and runs the query again each time the event table is
  // written. The false argument means the SELECT runs without a wrapping transaction.
  @Override
  public Flowable<EventEntity> getEventImpl(final String eventId) {
    // LIMIT 1 keeps at most one row even if several share the id. With no ORDER BY, which of them
    // comes back is up to SQLite.
    final String _sql = "SELECT * FROM event WHERE eventId = ? LIMIT 1";
    // Only writes to the tables named in this array trigger a new run. Changes to any other table
    // leave this Flowable silent.
    return RxRoom.createFlowable(__db, false, new String[] {"event"}, (_connection) -> {
      // A fresh statement is prepared on each run and closed in the finally block, so a failing
      // bind or read still releases it before the error propagates.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and `eventId = NULL` never holds, so a null id finds no row and
        // the result is null.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // throws if the result lacks a named column, so a schema mismatch shows up before any row
        // is read.
        final int _columnIndexOfPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCoverImageFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImageFileId");
        final int _columnIndexOfOriginType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originType");
        final int _columnIndexOfOriginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originId");
        final int _columnIndexOfIsOriginPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOriginPublic");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDiscussionCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discussionCommunityId");
        final int _columnIndexOfTargetCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetCommunityId");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfRsvpCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpCount");
        final int _columnIndexOfInterestedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestedCount");
        final int _columnIndexOfIsLocationVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationVisible");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Assigned exactly once, on one branch or the other of the step() test, so the method
        // returns either a fully filled entity or null, never one that is half built.
        final EventEntity _result;
        // step() moves to the first row and returns false when nothing matched, which leads to the
        // null result at the end.
        if (_stmt.step()) {
          // A new EventEntity is made on every run, so each emission hands out a separate object,
          // and changing one does not affect a later emission.
          _result = new EventEntity();
          final String _tmpPublicId;
          // Every text column is copied as null when the stored value is SQL NULL and as text
          // otherwise, then passed to its setter; the same test repeats for each text column.
          if (_stmt.isNull(_columnIndexOfPublicId)) {
            _tmpPublicId = null;
          } else {
            _tmpPublicId = _stmt.getText(_columnIndexOfPublicId);
          }
          _result.setPublicId(_tmpPublicId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          // The stored text becomes a DateTime through the shared converter. A NULL column hands
          // the converter null, and the converter decides what the entity receives.
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setStartTime(_tmpStartTime);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setEndTime(_tmpEndTime);
          final String _tmpCoverImageFileId;
          if (_stmt.isNull(_columnIndexOfCoverImageFileId)) {
            _tmpCoverImageFileId = null;
          } else {
            _tmpCoverImageFileId = _stmt.getText(_columnIndexOfCoverImageFileId);
          }
          _result.setCoverImageFileId(_tmpCoverImageFileId);
          final String _tmpOriginType;
          if (_stmt.isNull(_columnIndexOfOriginType)) {
            _tmpOriginType = null;
          } else {
            _tmpOriginType = _stmt.getText(_columnIndexOfOriginType);
          }
          _result.setOriginType(_tmpOriginType);
          final String _tmpOriginId;
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null;
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId);
          }
          _result.setOriginId(_tmpOriginId);
          final boolean _tmpIsOriginPublic;
          final int _tmp_2;
          // Boolean columns are read as integers. A stored 1 gives true and 0 gives false, and a
          // NULL reads as 0 through getLong and so also gives false.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsOriginPublic));
          _tmpIsOriginPublic = _tmp_2 != 0;
          _result.setOriginPublic(_tmpIsOriginPublic);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDiscussionCommunityId;
          if (_stmt.isNull(_columnIndexOfDiscussionCommunityId)) {
            _tmpDiscussionCommunityId = null;
          } else {
            _tmpDiscussionCommunityId = _stmt.getText(_columnIndexOfDiscussionCommunityId);
          }
          _result.setDiscussionCommunityId(_tmpDiscussionCommunityId);
          final String _tmpTargetCommunityId;
          if (_stmt.isNull(_columnIndexOfTargetCommunityId)) {
            _tmpTargetCommunityId = null;
          } else {
            _tmpTargetCommunityId = _stmt.getText(_columnIndexOfTargetCommunityId);
          }
          _result.setTargetCommunityId(_tmpTargetCommunityId);
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
          final int _tmpRsvpCount;
          // Counts are read as long and narrowed to int. For example, 42 stays 42, while a stored
          // value outside the int range would wrap under Java's narrowing cast.
          _tmpRsvpCount = (int) (_stmt.getLong(_columnIndexOfRsvpCount));
          _result.setRsvpCount(_tmpRsvpCount);
          final int _tmpInterestedCount;
          _tmpInterestedCount = (int) (_stmt.getLong(_columnIndexOfInterestedCount));
          _result.setInterestedCount(_tmpInterestedCount);
          final boolean _tmpIsLocationVisible;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLocationVisible));
          _tmpIsLocationVisible = _tmp_3 != 0;
          _result.setLocationVisible(_tmpIsLocationVisible);
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          _result.setLocation(_tmpLocation);
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          _result.setExternalUrl(_tmpExternalUrl);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          // Metadata text is parsed back into a JsonObject by the converter. A NULL column hands
          // it null.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setMetadata(_tmpMetadata);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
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
          // When no row matched, the result is null rather than an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like getEventImpl, but with no LIMIT: it emits every row with the eventId as a list, and it
  // runs again whenever the event table changes. An id with no stored row, or a null id, emits an
  // empty list.
  @Override
  public Flowable<List<EventEntity>> observeEventImpl(final String eventId) {
    final String _sql = "SELECT * FROM event WHERE eventId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"event"}, (_connection) -> {
      // Each run prepares its own statement, so overlapping runs do not share binding state.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        final int _columnIndexOfPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCoverImageFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImageFileId");
        final int _columnIndexOfOriginType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originType");
        final int _columnIndexOfOriginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originId");
        final int _columnIndexOfIsOriginPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOriginPublic");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDiscussionCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discussionCommunityId");
        final int _columnIndexOfTargetCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetCommunityId");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfRsvpCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpCount");
        final int _columnIndexOfInterestedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestedCount");
        final int _columnIndexOfIsLocationVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationVisible");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The list is filled in the order SQLite returns rows. No ORDER BY is given, so the order
        // among several matching rows is not fixed.
        final List<EventEntity> _result = new ArrayList<EventEntity>();
        // Each pass of step() builds one new entity and appends it. If the loop makes zero passes,
        // the empty list is returned.
        while (_stmt.step()) {
          final EventEntity _item;
          _item = new EventEntity();
          final String _tmpPublicId;
          if (_stmt.isNull(_columnIndexOfPublicId)) {
            _tmpPublicId = null;
          } else {
            _tmpPublicId = _stmt.getText(_columnIndexOfPublicId);
          }
          _item.setPublicId(_tmpPublicId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setStartTime(_tmpStartTime);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setEndTime(_tmpEndTime);
          final String _tmpCoverImageFileId;
          if (_stmt.isNull(_columnIndexOfCoverImageFileId)) {
            _tmpCoverImageFileId = null;
          } else {
            _tmpCoverImageFileId = _stmt.getText(_columnIndexOfCoverImageFileId);
          }
          _item.setCoverImageFileId(_tmpCoverImageFileId);
          final String _tmpOriginType;
          if (_stmt.isNull(_columnIndexOfOriginType)) {
            _tmpOriginType = null;
          } else {
            _tmpOriginType = _stmt.getText(_columnIndexOfOriginType);
          }
          _item.setOriginType(_tmpOriginType);
          final String _tmpOriginId;
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null;
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId);
          }
          _item.setOriginId(_tmpOriginId);
          final boolean _tmpIsOriginPublic;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsOriginPublic));
          _tmpIsOriginPublic = _tmp_2 != 0;
          _item.setOriginPublic(_tmpIsOriginPublic);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpDiscussionCommunityId;
          if (_stmt.isNull(_columnIndexOfDiscussionCommunityId)) {
            _tmpDiscussionCommunityId = null;
          } else {
            _tmpDiscussionCommunityId = _stmt.getText(_columnIndexOfDiscussionCommunityId);
          }
          _item.setDiscussionCommunityId(_tmpDiscussionCommunityId);
          final String _tmpTargetCommunityId;
          if (_stmt.isNull(_columnIndexOfTargetCommunityId)) {
            _tmpTargetCommunityId = null;
          } else {
            _tmpTargetCommunityId = _stmt.getText(_columnIndexOfTargetCommunityId);
          }
          _item.setTargetCommunityId(_tmpTargetCommunityId);
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item.setPostId(_tmpPostId);
          final int _tmpRsvpCount;
          _tmpRsvpCount = (int) (_stmt.getLong(_columnIndexOfRsvpCount));
          _item.setRsvpCount(_tmpRsvpCount);
          final int _tmpInterestedCount;
          _tmpInterestedCount = (int) (_stmt.getLong(_columnIndexOfInterestedCount));
          _item.setInterestedCount(_tmpInterestedCount);
          final boolean _tmpIsLocationVisible;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLocationVisible));
          _tmpIsLocationVisible = _tmp_3 != 0;
          _item.setLocationVisible(_tmpIsLocationVisible);
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          _item.setExternalUrl(_tmpExternalUrl);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item.setMetadata(_tmpMetadata);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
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
          // The entity is added only after all 26 setters have run, so the list never holds an
          // entity that is only partly filled.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot, blocking counterpart of getEventImpl. It reads once on the calling thread, returns
  // the entity or null, and does not follow later changes.
  @Override
  public EventEntity getByIdNowImpl(final String eventId) {
    final String _sql = "SELECT * FROM event WHERE eventId = ? LIMIT 1";
    // The arguments true and false ask for a read-only connection with no transaction, since a
    // single SELECT does not need one.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        final int _columnIndexOfPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCoverImageFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImageFileId");
        final int _columnIndexOfOriginType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originType");
        final int _columnIndexOfOriginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originId");
        final int _columnIndexOfIsOriginPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOriginPublic");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDiscussionCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discussionCommunityId");
        final int _columnIndexOfTargetCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetCommunityId");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfRsvpCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpCount");
        final int _columnIndexOfInterestedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestedCount");
        final int _columnIndexOfIsLocationVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationVisible");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EventEntity _result;
        // If the id is not stored, the else branch sets null, which performBlocking passes
        // straight back to the caller.
        if (_stmt.step()) {
          _result = new EventEntity();
          final String _tmpPublicId;
          if (_stmt.isNull(_columnIndexOfPublicId)) {
            _tmpPublicId = null;
          } else {
            _tmpPublicId = _stmt.getText(_columnIndexOfPublicId);
          }
          _result.setPublicId(_tmpPublicId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setStartTime(_tmpStartTime);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setEndTime(_tmpEndTime);
          final String _tmpCoverImageFileId;
          if (_stmt.isNull(_columnIndexOfCoverImageFileId)) {
            _tmpCoverImageFileId = null;
          } else {
            _tmpCoverImageFileId = _stmt.getText(_columnIndexOfCoverImageFileId);
          }
          _result.setCoverImageFileId(_tmpCoverImageFileId);
          final String _tmpOriginType;
          if (_stmt.isNull(_columnIndexOfOriginType)) {
            _tmpOriginType = null;
          } else {
            _tmpOriginType = _stmt.getText(_columnIndexOfOriginType);
          }
          _result.setOriginType(_tmpOriginType);
          final String _tmpOriginId;
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null;
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId);
          }
          _result.setOriginId(_tmpOriginId);
          final boolean _tmpIsOriginPublic;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsOriginPublic));
          _tmpIsOriginPublic = _tmp_2 != 0;
          _result.setOriginPublic(_tmpIsOriginPublic);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDiscussionCommunityId;
          if (_stmt.isNull(_columnIndexOfDiscussionCommunityId)) {
            _tmpDiscussionCommunityId = null;
          } else {
            _tmpDiscussionCommunityId = _stmt.getText(_columnIndexOfDiscussionCommunityId);
          }
          _result.setDiscussionCommunityId(_tmpDiscussionCommunityId);
          final String _tmpTargetCommunityId;
          if (_stmt.isNull(_columnIndexOfTargetCommunityId)) {
            _tmpTargetCommunityId = null;
          } else {
            _tmpTargetCommunityId = _stmt.getText(_columnIndexOfTargetCommunityId);
          }
          _result.setTargetCommunityId(_tmpTargetCommunityId);
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
          final int _tmpRsvpCount;
          _tmpRsvpCount = (int) (_stmt.getLong(_columnIndexOfRsvpCount));
          _result.setRsvpCount(_tmpRsvpCount);
          final int _tmpInterestedCount;
          _tmpInterestedCount = (int) (_stmt.getLong(_columnIndexOfInterestedCount));
          _result.setInterestedCount(_tmpInterestedCount);
          final boolean _tmpIsLocationVisible;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLocationVisible));
          _tmpIsLocationVisible = _tmp_3 != 0;
          _result.setLocationVisible(_tmpIsLocationVisible);
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          _result.setLocation(_tmpLocation);
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          _result.setExternalUrl(_tmpExternalUrl);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setMetadata(_tmpMetadata);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Fetches every row whose eventId is in the given list, in one blocking, read-only query.
  @Override
  public List<EventEntity> getByIdsNowImpl(final List<String> eventIds) {
    // The SQL is built before any connection is taken, because its length depends on the input:
    // one placeholder per id, so three ids give `IN (?,?,?)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM event WHERE eventId IN (");
    // size() is called on the list directly, so a null list throws here before any database work.
    final int _inputSize = eventIds.size();
    // With an empty list no placeholder is added and the text becomes `IN ()`. SQLite accepts that
    // form and matches no row, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Ids are bound in list order to placeholders 1 to n. The counter must advance once per id
        // so that each placeholder gets exactly one value; skipping the increment would leave
        // later placeholders unbound.
        int _argIndex = 1;
        for (String _item : eventIds) {
          // A null id binds NULL, and IN never matches NULL, so that entry contributes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCoverImageFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImageFileId");
        final int _columnIndexOfOriginType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originType");
        final int _columnIndexOfOriginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originId");
        final int _columnIndexOfIsOriginPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOriginPublic");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDiscussionCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discussionCommunityId");
        final int _columnIndexOfTargetCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetCommunityId");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfRsvpCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpCount");
        final int _columnIndexOfInterestedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestedCount");
        final int _columnIndexOfIsLocationVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationVisible");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Rows come back in SQLite's order, not in the order of eventIds. An id listed twice still
        // returns its row once, and ids with no stored row are simply absent from the result.
        final List<EventEntity> _result = new ArrayList<EventEntity>();
        while (_stmt.step()) {
          final EventEntity _item_1;
          _item_1 = new EventEntity();
          final String _tmpPublicId;
          if (_stmt.isNull(_columnIndexOfPublicId)) {
            _tmpPublicId = null;
          } else {
            _tmpPublicId = _stmt.getText(_columnIndexOfPublicId);
          }
          _item_1.setPublicId(_tmpPublicId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item_1.setEventId(_tmpEventId);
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item_1.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item_1.setStartTime(_tmpStartTime);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item_1.setEndTime(_tmpEndTime);
          final String _tmpCoverImageFileId;
          if (_stmt.isNull(_columnIndexOfCoverImageFileId)) {
            _tmpCoverImageFileId = null;
          } else {
            _tmpCoverImageFileId = _stmt.getText(_columnIndexOfCoverImageFileId);
          }
          _item_1.setCoverImageFileId(_tmpCoverImageFileId);
          final String _tmpOriginType;
          if (_stmt.isNull(_columnIndexOfOriginType)) {
            _tmpOriginType = null;
          } else {
            _tmpOriginType = _stmt.getText(_columnIndexOfOriginType);
          }
          _item_1.setOriginType(_tmpOriginType);
          final String _tmpOriginId;
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null;
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId);
          }
          _item_1.setOriginId(_tmpOriginId);
          final boolean _tmpIsOriginPublic;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsOriginPublic));
          _tmpIsOriginPublic = _tmp_2 != 0;
          _item_1.setOriginPublic(_tmpIsOriginPublic);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final String _tmpDiscussionCommunityId;
          if (_stmt.isNull(_columnIndexOfDiscussionCommunityId)) {
            _tmpDiscussionCommunityId = null;
          } else {
            _tmpDiscussionCommunityId = _stmt.getText(_columnIndexOfDiscussionCommunityId);
          }
          _item_1.setDiscussionCommunityId(_tmpDiscussionCommunityId);
          final String _tmpTargetCommunityId;
          if (_stmt.isNull(_columnIndexOfTargetCommunityId)) {
            _tmpTargetCommunityId = null;
          } else {
            _tmpTargetCommunityId = _stmt.getText(_columnIndexOfTargetCommunityId);
          }
          _item_1.setTargetCommunityId(_tmpTargetCommunityId);
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item_1.setPostId(_tmpPostId);
          final int _tmpRsvpCount;
          _tmpRsvpCount = (int) (_stmt.getLong(_columnIndexOfRsvpCount));
          _item_1.setRsvpCount(_tmpRsvpCount);
          final int _tmpInterestedCount;
          _tmpInterestedCount = (int) (_stmt.getLong(_columnIndexOfInterestedCount));
          _item_1.setInterestedCount(_tmpInterestedCount);
          final boolean _tmpIsLocationVisible;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLocationVisible));
          _tmpIsLocationVisible = _tmp_3 != 0;
          _item_1.setLocationVisible(_tmpIsLocationVisible);
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          _item_1.setLocation(_tmpLocation);
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          _item_1.setExternalUrl(_tmpExternalUrl);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setMetadata(_tmpMetadata);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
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
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits at most one event. The event must pass up to five optional equality filters, have an
  // updatedAt after `now`, and not be listed in amity_paging_id under the given hash and nonce.
  // Among those that pass, the first under the requested sort is chosen.
  @Override
  public Flowable<EventEntity> getLatestEventImpl(final boolean isFilterByOriginType,
      final String originType, final boolean isFilterByOriginId, final String originId,
      final boolean isFilterByUserId, final String userId, final boolean isFilterByStatus,
      final String status, final boolean isFilterByType, final String type, final int hash,
      final int nonce, final DateTime now, final String sortBy, final String orderBy) {
    // Each `(? = 0 OR col = ?)` pair is switched by a flag. Binding 0 makes the pair true for
    // every row and ignores the value, and binding 1 keeps only rows whose column equals the
    // value. For example, isFilterByStatus true with a status bound lets only that status through,
    // while false lets every status through.
    final String _sql = "SELECT * FROM event WHERE (? = 0 OR originType = ?) AND (? = 0 OR originId = ?) AND (? = 0 OR userId = ?) AND (? = 0 OR status = ?) AND (? = 0 OR type = ?) AND updatedAt > ? AND eventId NOT IN (SELECT id FROM amity_paging_id WHERE hash = ? AND nonce = ?) ORDER BY CASE WHEN ? = 'startTime' AND ? = 'asc' THEN startTime END ASC, CASE WHEN ? = 'startTime' AND ? = 'desc' THEN startTime END DESC, CASE WHEN ? = 'createdAt' AND ? = 'asc' THEN createdAt END ASC, CASE WHEN ? = 'createdAt' AND ? = 'desc' THEN createdAt END DESC LIMIT 1";
    // The Flowable watches both event and amity_paging_id. Adding or removing paging ids therefore
    // runs the query again, just as event writes do, and can change which row is first.
    return RxRoom.createFlowable(__db, false, new String[] {"event",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are bound at fixed positions 1 to 21, in the order they appear in the SQL
        // text. Adding a condition means renumbering every later index by hand.
        int _argIndex = 1;
        // Each flag is bound as 1 or 0, which is exactly what the `? = 0` test reads.
        final int _tmp = isFilterByOriginType ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // With the flag off, the value is never compared, so null is harmless there. With the flag
        // on, a null value binds NULL and `originType = NULL` never holds, so no row passes.
        if (originType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, originType);
        }
        _argIndex = 3;
        final int _tmp_1 = isFilterByOriginId ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        if (originId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, originId);
        }
        _argIndex = 5;
        final int _tmp_2 = isFilterByUserId ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 6;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 7;
        final int _tmp_3 = isFilterByStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 8;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, status);
        }
        _argIndex = 9;
        final int _tmp_4 = isFilterByType ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_4);
        _argIndex = 10;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        // `now` is converted with the same DateTime converter as the stored timestamps, and
        // `updatedAt > ?` compares the two as text. The value is fixed when this method is called
        // and is reused on every later run. If the converter returns null, NULL is bound and the
        // comparison passes no row.
        _argIndex = 11;
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_5);
        }
        // hash and nonce choose which paging ids to leave out. Any eventId stored in
        // amity_paging_id.id under the same hash and the same nonce is excluded from the result.
        _argIndex = 12;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 13;
        _stmt.bindLong(_argIndex, nonce);
        // sortBy and orderBy feed four CASE pairs. Only the CASE whose pair matches gives a value;
        // the other three are NULL for every row and do not change the order. For example, sortBy
        // 'createdAt' with orderBy 'desc' makes only the fourth CASE return createdAt, so the row
        // whose createdAt text sorts highest comes first.
        _argIndex = 14;
        if (sortBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sortBy);
        }
        _argIndex = 15;
        if (orderBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderBy);
        }
        // Each CASE has its own two placeholders, so the same sortBy and orderBy strings are bound
        // again for the second, third and fourth CASE. If one pair fell out of step, the rows
        // would be sorted by a rule other than the one asked for.
        _argIndex = 16;
        if (sortBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sortBy);
        }
        _argIndex = 17;
        if (orderBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderBy);
        }
        _argIndex = 18;
        if (sortBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sortBy);
        }
        _argIndex = 19;
        if (orderBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderBy);
        }
        _argIndex = 20;
        // The `=` tests in the CASEs compare text exactly, so 'DESC' does not match 'desc'. If
        // sortBy or orderBy matches none of the four pairs, every CASE is NULL, no ordering
        // applies, and LIMIT 1 returns whichever passing row SQLite reaches first.
        if (sortBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sortBy);
        }
        _argIndex = 21;
        if (orderBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderBy);
        }
        // Column lookup starts only after all 21 values are bound. The row copy below follows the
        // same steps as getEventImpl.
        final int _columnIndexOfPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCoverImageFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImageFileId");
        final int _columnIndexOfOriginType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originType");
        final int _columnIndexOfOriginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originId");
        final int _columnIndexOfIsOriginPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOriginPublic");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDiscussionCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discussionCommunityId");
        final int _columnIndexOfTargetCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetCommunityId");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfRsvpCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpCount");
        final int _columnIndexOfInterestedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interestedCount");
        final int _columnIndexOfIsLocationVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationVisible");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EventEntity _result;
        // step() reads the first row under the chosen order, and LIMIT 1 means there is no second
        // one.
        if (_stmt.step()) {
          _result = new EventEntity();
          final String _tmpPublicId;
          if (_stmt.isNull(_columnIndexOfPublicId)) {
            _tmpPublicId = null;
          } else {
            _tmpPublicId = _stmt.getText(_columnIndexOfPublicId);
          }
          _result.setPublicId(_tmpPublicId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setStartTime(_tmpStartTime);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setEndTime(_tmpEndTime);
          final String _tmpCoverImageFileId;
          if (_stmt.isNull(_columnIndexOfCoverImageFileId)) {
            _tmpCoverImageFileId = null;
          } else {
            _tmpCoverImageFileId = _stmt.getText(_columnIndexOfCoverImageFileId);
          }
          _result.setCoverImageFileId(_tmpCoverImageFileId);
          final String _tmpOriginType;
          if (_stmt.isNull(_columnIndexOfOriginType)) {
            _tmpOriginType = null;
          } else {
            _tmpOriginType = _stmt.getText(_columnIndexOfOriginType);
          }
          _result.setOriginType(_tmpOriginType);
          final String _tmpOriginId;
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null;
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId);
          }
          _result.setOriginId(_tmpOriginId);
          final boolean _tmpIsOriginPublic;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOriginPublic));
          _tmpIsOriginPublic = _tmp_8 != 0;
          _result.setOriginPublic(_tmpIsOriginPublic);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDiscussionCommunityId;
          if (_stmt.isNull(_columnIndexOfDiscussionCommunityId)) {
            _tmpDiscussionCommunityId = null;
          } else {
            _tmpDiscussionCommunityId = _stmt.getText(_columnIndexOfDiscussionCommunityId);
          }
          _result.setDiscussionCommunityId(_tmpDiscussionCommunityId);
          final String _tmpTargetCommunityId;
          if (_stmt.isNull(_columnIndexOfTargetCommunityId)) {
            _tmpTargetCommunityId = null;
          } else {
            _tmpTargetCommunityId = _stmt.getText(_columnIndexOfTargetCommunityId);
          }
          _result.setTargetCommunityId(_tmpTargetCommunityId);
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
          final int _tmpRsvpCount;
          _tmpRsvpCount = (int) (_stmt.getLong(_columnIndexOfRsvpCount));
          _result.setRsvpCount(_tmpRsvpCount);
          final int _tmpInterestedCount;
          _tmpInterestedCount = (int) (_stmt.getLong(_columnIndexOfInterestedCount));
          _result.setInterestedCount(_tmpInterestedCount);
          final boolean _tmpIsLocationVisible;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsLocationVisible));
          _tmpIsLocationVisible = _tmp_9 != 0;
          _result.setLocationVisible(_tmpIsLocationVisible);
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          _result.setLocation(_tmpLocation);
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          _result.setExternalUrl(_tmpExternalUrl);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
          _result.setMetadata(_tmpMetadata);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // When every row is filtered out or excluded, the result is null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the event table in one write transaction. Other tables, amity_paging_id among them,
  // are left as they are, and observers of event run their queries again.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM event";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step() carries it out in full.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the rows with the given eventId and returns how many were removed. For example, it
  // returns 1 for an id stored once and 0 for an unknown or null id.
  @Override
  public int deleteByIdImpl(final String eventId) {
    final String _sql = "DELETE FROM event WHERE eventId = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        _stmt.step();
        // The change count is read on the same connection straight after the DELETE and before
        // anything else runs on it, so it reflects this statement alone.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Touches the rows for one id without altering their data, so that observers of the event table,
  // such as the Flowables above, run their queries again.
  @Override
  public void notifyChanges(final String id) {
    // Setting eventId to its own value leaves the data unchanged but still counts as an UPDATE on
    // event. An id with no stored row updates nothing.
    final String _sql = "UPDATE event SET eventId = ? WHERE eventId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same id fills both placeholders. A null id binds NULL twice and matches no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list. Both converters this class uses are created directly as fields above,
  // so none has to be supplied from elsewhere.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
