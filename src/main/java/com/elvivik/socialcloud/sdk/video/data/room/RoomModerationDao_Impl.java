/*
 * Stores and reads rows of the room_moderation SQLite table as RoomModerationEntity objects
 * through Room. Writes go through three statement adapters built once in the constructor
 * (insert-or-replace, delete by moderationId, update by moderationId), and DBUtil.performBlocking
 * runs each one inside a write transaction. The public insert, list insert and update overrides
 * instead run the base class's own logic inside such a transaction. Reads prepare a SELECT, bind
 * the key, copy each column by name into a new entity, and close the statement in a finally block.
 * Label columns pass through JsonArrayTypeConverter and the three timestamps through
 * DateTimeTypeConverter, one shared instance of each.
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

import com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Concrete RoomModerationDao whose every override opens its own database access through DBUtil or
 * RxRoom, so callers supply no connection or transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomModerationDao_Impl extends RoomModerationDao {
  // Database handed to DBUtil and RxRoom in every method; it supplies the connection each lambda
  // receives.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for single and list inserts; its statement text and
  // its bind order must stay matched column for column.
  private final EntityInsertAdapter<RoomModerationEntity> __insertAdapterOfRoomModerationEntity;

  // Turns flagLabels and terminateLabels into the text stored in the table and back again; the
  // same instance serves the insert and update adapters and every read method.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EntityDeleteOrUpdateAdapter<RoomModerationEntity> __deleteAdapterOfRoomModerationEntity;

  private final EntityDeleteOrUpdateAdapter<RoomModerationEntity> __updateAdapterOfRoomModerationEntity;

  // Turns createdAt, updatedAt and expiresAt into stored text on write and parses that text back
  // into entity values on read.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only stores the database and builds the three adapters; nothing touches the database until a
  // method is called.
  public RoomModerationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRoomModerationEntity = new EntityInsertAdapter<RoomModerationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique key removes
        // that row first, so re-inserting an entity acts as an overwrite instead of failing.
        return "INSERT OR REPLACE INTO `room_moderation` (`moderationId`,`roomId`,`flagLabels`,`terminateLabels`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the seven placeholders in the column order of the statement: 1 moderationId, 2
      // roomId, 3 and 4 label text, 5 to 7 timestamps. A null from the entity or from a converter
      // is bound as SQL NULL, not as text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final RoomModerationEntity entity) {
        if (entity.getModerationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getModerationId());
        }
        if (entity.getRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoomId());
        }
        // When the converter gives null, the branch below binds NULL, so an entity with no label
        // value is stored as NULL.
        final String _tmp = __jsonArrayTypeConverter.jsonObjectToString(entity.getFlagLabels());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __jsonArrayTypeConverter.jsonObjectToString(entity.getTerminateLabels());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfRoomModerationEntity = new EntityDeleteOrUpdateAdapter<RoomModerationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete finds its row by moderationId alone; the other fields of the entity passed in
        // play no part in which row is removed.
        return "DELETE FROM `room_moderation` WHERE `moderationId` = ?";
      }

      // Only moderationId is bound. A null id gives `moderationId = NULL`, which is never true in
      // SQL, so no row is deleted.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final RoomModerationEntity entity) {
        if (entity.getModerationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getModerationId());
        }
      }
    };
    this.__updateAdapterOfRoomModerationEntity = new EntityDeleteOrUpdateAdapter<RoomModerationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an error, not replace
        // rows. The WHERE clause targets the existing row with the same moderationId.
        return "UPDATE OR ABORT `room_moderation` SET `moderationId` = ?,`roomId` = ?,`flagLabels` = ?,`terminateLabels` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `moderationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final RoomModerationEntity entity) {
        if (entity.getModerationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getModerationId());
        }
        if (entity.getRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoomId());
        }
        final String _tmp = __jsonArrayTypeConverter.jsonObjectToString(entity.getFlagLabels());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __jsonArrayTypeConverter.jsonObjectToString(entity.getTerminateLabels());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        // Placeholder 8 feeds the WHERE clause with the same moderationId that placeholder 1
        // writes, so the row keeps its key. When no row has that id, nothing is written and no row
        // is created.
        if (entity.getModerationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getModerationId());
        }
      }
    };
  }

  // Inserts one entity with the insert-or-replace adapter on a blocking call.
  @Override
  public void insertImpl(final RoomModerationEntity obj) {
    // Arguments false, true mean not read-only and wrapped in a transaction, so the write commits
    // or rolls back as one unit and blocks the calling thread until done.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRoomModerationEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends RoomModerationEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Every list item uses the one insert statement within a single transaction; an exception on
      // any item rolls back the items already written in this call.
      __insertAdapterOfRoomModerationEntity.insert(_connection, list);
      return null;
    });
  }

  @Override
  public void delete(final RoomModerationEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the delete for this entity's moderationId; a row that does not exist is not an error.
      __deleteAdapterOfRoomModerationEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends RoomModerationEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes each entity of the list by its moderationId inside one transaction, so either all
      // of these deletes take effect or none do.
      __deleteAdapterOfRoomModerationEntity.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public void updateImpl(final RoomModerationEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Applies the update adapter to one entity; a failure under OR ABORT throws out of
      // performBlocking and rolls back the transaction.
      __updateAdapterOfRoomModerationEntity.handle(_connection, obj);
      return null;
    });
  }

  // Wraps the base class's single insert in a blocking write transaction, so every database step
  // it takes commits or rolls back together.
  @Override
  public void insert(final RoomModerationEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomModerationDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single insert, for the base class's list insert.
  @Override
  public void insert(final List<? extends RoomModerationEntity> obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomModerationDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  // Runs the base class's update inside one blocking write transaction.
  @Override
  public void update(final RoomModerationEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      RoomModerationDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  // Builds a Flowable that runs the lookup once when subscribed and again whenever the watched
  // table changes.
  @Override
  public Flowable<RoomModerationEntity> getByIdImpl(final String id) {
    final String _sql = "SELECT * FROM room_moderation WHERE moderationId = ?";
    // The table list drives re-querying: when a write through this database invalidates
    // room_moderation, the lambda runs again and the Flowable emits the new result. The false
    // means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"room_moderation"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and `moderationId = NULL` never matches, so that lookup finds no
        // row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Columns are located by name in the SELECT * result; if the table lacks one of these
        // seven columns the lookup throws before any row is read.
        final int _cursorIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _cursorIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _cursorIndexOfFlagLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagLabels");
        final int _cursorIndexOfTerminateLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminateLabels");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final RoomModerationEntity _result;
        // step() moves to the first matching row; only that row is read, and no match leaves
        // _result null.
        if (_stmt.step()) {
          _result = new RoomModerationEntity();
          final String _tmpModerationId;
          if (_stmt.isNull(_cursorIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_cursorIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpRoomId;
          if (_stmt.isNull(_cursorIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_cursorIndexOfRoomId);
          }
          _result.setRoomId(_tmpRoomId);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfFlagLabels)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfFlagLabels);
          }
          // A NULL column passes null into the converter, which decides what the entity gets for
          // it.
          _result.setFlagLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTerminateLabels)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfTerminateLabels);
          }
          _result.setTerminateLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          // Timestamps come back as stored text and are parsed by the date-time converter; a NULL
          // column again passes null to it.
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking form of the lookup by moderationId: returns the entity at once, or null when no row
  // matches.
  @Override
  public RoomModerationEntity getByIdNowImpl(final String id) {
    final String _sql = "SELECT * FROM room_moderation WHERE moderationId = ?";
    // Arguments true, false mean read-only and no transaction; the calling thread waits until the
    // row has been read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _cursorIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _cursorIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _cursorIndexOfFlagLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagLabels");
        final int _cursorIndexOfTerminateLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminateLabels");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final RoomModerationEntity _result;
        // At most one row is read; with no match the method returns null.
        if (_stmt.step()) {
          _result = new RoomModerationEntity();
          final String _tmpModerationId;
          if (_stmt.isNull(_cursorIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_cursorIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpRoomId;
          if (_stmt.isNull(_cursorIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_cursorIndexOfRoomId);
          }
          _result.setRoomId(_tmpRoomId);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfFlagLabels)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfFlagLabels);
          }
          _result.setFlagLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTerminateLabels)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfTerminateLabels);
          }
          _result.setTerminateLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up many entities by moderationId in one query and returns those found.
  @Override
  public List<RoomModerationEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM room_moderation WHERE moderationId in (");
    // ids must not be null: size() is called here, before any database work.
    final int _inputSize = ids.size();
    // One placeholder per id. For example three ids give "SELECT * FROM room_moderation WHERE
    // moderationId in (?,?,?)". An empty list gives "in ()", which SQLite accepts and which
    // matches no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text is fixed before this lambda runs, so the list must not change size between
    // building the text and binding the values.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Values bind in list order starting at index 1, one for each placeholder. A null item
        // binds NULL and matches nothing. A repeated id binds twice, but IN is a set test, so its
        // row still appears once.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _cursorIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _cursorIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _cursorIndexOfFlagLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagLabels");
        final int _cursorIndexOfTerminateLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminateLabels");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The query has no ORDER BY, so rows come back in SQLite's order, not the order of ids.
        // Ids with no row simply produce no entry.
        final List<RoomModerationEntity> _result = new ArrayList<RoomModerationEntity>();
        // Each step() gives one matching row, mapped into a fresh entity; the loop ends when
        // step() returns false.
        while (_stmt.step()) {
          final RoomModerationEntity _item_1;
          _item_1 = new RoomModerationEntity();
          final String _tmpModerationId;
          if (_stmt.isNull(_cursorIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_cursorIndexOfModerationId);
          }
          _item_1.setModerationId(_tmpModerationId);
          final String _tmpRoomId;
          if (_stmt.isNull(_cursorIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_cursorIndexOfRoomId);
          }
          _item_1.setRoomId(_tmpRoomId);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfFlagLabels)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfFlagLabels);
          }
          _item_1.setFlagLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTerminateLabels)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfTerminateLabels);
          }
          _item_1.setTerminateLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _item_1.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns one entity whose roomId equals the argument, or null when none does.
  @Override
  public RoomModerationEntity getByRoomIdNow(final String roomId) {
    // LIMIT 1 stops after one row. With several rows for the same roomId, which one comes back is
    // up to SQLite, because there is no ORDER BY.
    final String _sql = "SELECT * FROM room_moderation WHERE roomId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null roomId binds NULL; `roomId = NULL` is never true, so the result is null even if
        // rows with a NULL roomId exist.
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        final int _cursorIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _cursorIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final int _cursorIndexOfFlagLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagLabels");
        final int _cursorIndexOfTerminateLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminateLabels");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final RoomModerationEntity _result;
        // Only the single row allowed by LIMIT 1 is read; no row gives null.
        if (_stmt.step()) {
          _result = new RoomModerationEntity();
          final String _tmpModerationId;
          if (_stmt.isNull(_cursorIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_cursorIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpRoomId;
          if (_stmt.isNull(_cursorIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_cursorIndexOfRoomId);
          }
          _result.setRoomId(_tmpRoomId);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfFlagLabels)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfFlagLabels);
          }
          _result.setFlagLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTerminateLabels)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfTerminateLabels);
          }
          _result.setTerminateLabels(__jsonArrayTypeConverter.stringToJsonObject(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the room_moderation table on a blocking call in a write transaction.
  @Override
  public void deleteAll() {
    // No WHERE clause, so every row of the table is removed.
    final String _sql = "DELETE FROM room_moderation";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the DELETE; it returns no rows, so the step result is not needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty, so the database has to supply no converter instances: both converters are
    // created as fields of this class.
    return Collections.emptyList();
  }
}
