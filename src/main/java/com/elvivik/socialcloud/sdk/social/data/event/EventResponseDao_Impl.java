/*
 * Stores, removes and reads event_response rows for a Room database, turning each row into an
 * EventResponseEntity with eight columns: four plain text values and four DateTime values that go
 * through the shared DateTimeTypeConverter both ways. The constructor builds three statement
 * adapters once: insert-or-replace, delete by rsvpId and update by rsvpId. Each write method runs
 * its adapter or raw SQL inside a blocking write transaction. Reads come in two kinds: Flowable
 * queries that Room runs again whenever a listed table changes, and blocking one-shot reads done
 * without a transaction. Each read finds its columns by name, walks the rows with step(), and
 * closes its statement in a finally block.
 */
package com.elvivik.socialcloud.sdk.social.data.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

/**
 * Concrete DAO tied to one RoomDatabase. Each public method hands a lambda to
 * DBUtil.performBlocking or to RxRoom.createFlowable, and that lambda prepares its statement on
 * the connection it is given.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventResponseDao_Impl extends EventResponseDao {
  // Database that every operation runs against. Both DBUtil and RxRoom receive it, so write
  // transactions and table-change tracking work on the same database.
  private final RoomDatabase __db;

  // Serves both the single and the list insert methods. Its SQL comes from createQuery, and bind
  // fills the eight placeholders from one entity at a time.
  private final EntityInsertAdapter<EventResponseEntity> __insertAdapterOfEventResponseEntity;

  // Matches rows on rsvpId alone, so the other fields of an entity passed for deletion play no
  // part in which row is removed.
  private final EntityDeleteOrUpdateAdapter<EventResponseEntity> __deleteAdapterOfEventResponseEntity;

  // Rewrites every column of the row whose rsvpId equals the entity's rsvpId, and binds nine
  // values per entity.
  private final EntityDeleteOrUpdateAdapter<EventResponseEntity> __updateAdapterOfEventResponseEntity;

  // The only converter this DAO uses, shared by every bind and every read. getRequiredConverters
  // returns an empty list, so the DAO creates this instance itself instead of receiving one from
  // the database.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public EventResponseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEventResponseEntity = new EntityInsertAdapter<EventResponseEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides on a uniqueness constraint is removed and the new
        // row is written in its place, instead of the insert failing. The column order here fixes
        // the meaning of bind indices 1 to 8 below.
        return "INSERT OR REPLACE INTO `event_response` (`rsvpId`,`status`,`eventId`,`userId`,`respondedAt`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventResponseEntity entity) {
        // Each nullable text field binds SQL NULL when its getter returns null, because bindText
        // is only called with a real string. The same pattern repeats for indices 2 to 4.
        if (entity.getRsvpId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRsvpId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStatus());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUserId());
        }
        // DateTime fields are first turned into strings by the converter, and the converter's
        // result decides whether NULL or text is bound. Whatever text form the converter produces
        // is what later queries compare and sort on.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getRespondedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
      }
    };
    // Delete adapter. Its single placeholder is the entity's rsvpId, bound the same null-aware way
    // as in the insert adapter.
    this.__deleteAdapterOfEventResponseEntity = new EntityDeleteOrUpdateAdapter<EventResponseEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A null rsvpId binds NULL, and "rsvpId = NULL" is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `event_response` WHERE `rsvpId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventResponseEntity entity) {
        if (entity.getRsvpId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRsvpId());
        }
      }
    };
    // Update adapter. It binds the full row first and then the key, so the positions here must
    // stay aligned with the SET list and the WHERE clause of its query.
    this.__updateAdapterOfEventResponseEntity = new EntityDeleteOrUpdateAdapter<EventResponseEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes, instead
        // of replacing another row as the insert does. Nine placeholders: eight for SET and one
        // for WHERE.
        return "UPDATE OR ABORT `event_response` SET `rsvpId` = ?,`status` = ?,`eventId` = ?,`userId` = ?,`respondedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `rsvpId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventResponseEntity entity) {
        if (entity.getRsvpId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRsvpId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStatus());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUserId());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getRespondedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        // The ninth placeholder repeats the entity's rsvpId as the WHERE key. For an entity with
        // rsvpId "r1", the statement sets rsvpId to "r1" where rsvpId is "r1", so the key never
        // changes through this adapter.
        if (entity.getRsvpId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getRsvpId());
        }
      }
    };
  }

  @Override
  public void insertImpl(@NonNull final EventResponseEntity object) {
    // Fails at once, with an exception naming the parameter, when a null reaches this method,
    // before any connection or transaction is opened.
    Intrinsics.checkNotNullParameter(object, "object");
    // The arguments false and true mean not read-only and inside a transaction. The lambda returns
    // null only because the block must produce a value, and that value is discarded here.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfEventResponseEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(@NonNull final List<? extends EventResponseEntity> objects) {
    Intrinsics.checkNotNullParameter(objects, "objects");
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // The whole list is inserted within the one transaction opened by this call. An exception
      // part-way through means the transaction is not committed, so none of the list's rows are
      // kept.
      __insertAdapterOfEventResponseEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final EventResponseEntity object) {
    Intrinsics.checkNotNullParameter(object, "object");
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // handle binds the entity's rsvpId into the delete statement and runs it once. An entity
      // with no matching row changes nothing.
      __deleteAdapterOfEventResponseEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final List<? extends EventResponseEntity> objects) {
    Intrinsics.checkNotNullParameter(objects, "objects");
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // handleMultiple runs the delete once per entity in the list, all inside this single
      // transaction.
      __deleteAdapterOfEventResponseEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(@NonNull final EventResponseEntity object) {
    Intrinsics.checkNotNullParameter(object, "object");
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // Runs the UPDATE OR ABORT statement for this entity. If no stored row has the entity's
      // rsvpId, nothing is written, because update never inserts.
      __updateAdapterOfEventResponseEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final EventResponseEntity object) {
    // Unlike insertImpl, this method has no null check. It runs the superclass's insert inside a
    // write transaction opened here, so everything that method does commits or fails together.
    // Unit.INSTANCE is returned to satisfy the block's return type.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(@NonNull final List<? extends EventResponseEntity> objects) {
    // List version of the wrapper above: the superclass's list insert runs inside one write
    // transaction opened here.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(@NonNull final EventResponseEntity object) {
    // Runs the superclass's update inside a write transaction opened here, with no null check on
    // the argument.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<EventResponseEntity> getEventResponseImpl(@NonNull final String rsvpId) {
    // LIMIT 1 stops after the first matching row, so at most one entity is built.
    final String _sql = "SELECT * FROM event_response WHERE rsvpId = ? LIMIT 1";
    // The false argument means the query runs outside a transaction. Listing event_response makes
    // Room run the lambda again, and emit a fresh result, whenever that table changes.
    return RxRoom.createFlowable(__db, false, new String[] {"event_response"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The parameter is marked NonNull, but a null is still handled by binding NULL. With
        // "rsvpId = ?", a NULL key matches no row.
        if (rsvpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rsvpId);
        }
        // Columns are located by name in the SELECT * result, so the mapping does not depend on
        // the table's column order. A missing column throws instead of reading the wrong index.
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EventResponseEntity _result;
        // step() returning true means a row exists, and it is copied column by column. Otherwise
        // the lambda returns null for this run.
        if (_stmt.step()) {
          _result = new EventResponseEntity();
          final String _tmpRsvpId;
          // A NULL column stays null in the entity. getText is only called on columns that hold a
          // value.
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _result.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          // Stored dates come back as text or null. The converter alone decides how that text
          // becomes a DateTime, so it must read back the same form it writes.
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _result.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed whether mapping succeeds or throws, so a failed run does not
        // leave a prepared statement open on the connection.
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<EventResponseEntity>> observeEventResponseImpl(
      @NonNull final String rsvpId) {
    // No LIMIT here, so every row with this rsvpId is returned, in whatever order SQLite produces
    // without an ORDER BY.
    final String _sql = "SELECT * FROM event_response WHERE rsvpId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"event_response"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (rsvpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rsvpId);
        }
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Starts empty and only grows inside the loop, so a query with no matches yields an empty
        // list rather than null.
        final List<EventResponseEntity> _result = new ArrayList<EventResponseEntity>();
        // Each pass of step() moves to the next row, and the same field-by-field mapping as the
        // single-row reads builds one entity per row.
        while (_stmt.step()) {
          final EventResponseEntity _item = new EventResponseEntity();
          final String _tmpRsvpId;
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _item.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _item.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public EventResponseEntity getByIdNowImpl(@NonNull final String rsvpId) {
    final String _sql = "SELECT * FROM event_response WHERE rsvpId = ? LIMIT 1";
    // The arguments true and false mean read-only and no transaction. The query runs on the
    // calling thread and blocks it until the result is mapped.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in the observable lookup, a null id binds NULL and therefore finds no row, so the
        // method returns null.
        if (rsvpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rsvpId);
        }
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Holds the single mapped row, or null when step() finds nothing. That null is what this
        // method returns directly to its caller.
        final EventResponseEntity _result;
        if (_stmt.step()) {
          _result = new EventResponseEntity();
          final String _tmpRsvpId;
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _result.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _result.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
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

  @Override
  public List<EventResponseEntity> getByIdsNowImpl(@NonNull final List<String> rsvpIds) {
    // The IN list is sized to the input before the SQL is prepared. With three ids,
    // StringUtil.appendPlaceholders writes three comma-separated question marks, giving "IN
    // (?,?,?)". With zero ids, no placeholders are written.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM event_response WHERE rsvpId IN (");
    final int _inputSize = rsvpIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Read-only and outside a transaction, like getByIdNowImpl. The SQL string is built once,
    // outside the lambda, and captured by it.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds ids in list order, starting at index 1. _argIndex rises once per id, so it stays
        // in step with the placeholders; for ids a, b, c it binds 1 to a, 2 to b and 3 to c.
        for (String _item : rsvpIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EventResponseEntity> _result = new ArrayList<EventResponseEntity>();
        // The order of results follows SQLite's scan, not the order of rsvpIds, and ids that match
        // nothing simply add no entry.
        while (_stmt.step()) {
          final EventResponseEntity _item_1 = new EventResponseEntity();
          final String _tmpRsvpId;
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _item_1.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item_1.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item_1.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _item_1.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<EventResponseEntity>> getByEventIdImpl(@NonNull final String eventId) {
    // Observable list of every response for one event, with no LIMIT and no ORDER BY. It is
    // emitted again whenever event_response changes.
    final String _sql = "SELECT * FROM event_response WHERE eventId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"event_response"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventId binds NULL, and "eventId = NULL" matches nothing, so such a call yields
        // an empty list.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EventResponseEntity> _result = new ArrayList<EventResponseEntity>();
        while (_stmt.step()) {
          final EventResponseEntity _item = new EventResponseEntity();
          final String _tmpRsvpId;
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _item.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _item.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<EventResponseEntity> getByEventAndUserImpl(@NonNull final String eventId,
      @NonNull final String userId) {
    // Both conditions must hold. With LIMIT 1 and no ORDER BY, if several rows share this event
    // and user, which one is returned is not fixed by this query.
    final String _sql = "SELECT * FROM event_response WHERE eventId = ? AND userId = ? LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"event_response"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        // Positions follow the placeholders in the SQL text: 1 for eventId, 2 for userId.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Only the first row that step() finds is mapped; any further matches are never read
        // because of LIMIT 1.
        final EventResponseEntity _result;
        if (_stmt.step()) {
          _result = new EventResponseEntity();
          final String _tmpRsvpId;
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _result.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _result.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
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

  @Override
  public Flowable<EventResponseEntity> getLatestEventResponseImpl(@NonNull final String eventId,
      final boolean isFilterByStatus, @NonNull final String status, final int hash, final int nonce,
      @NonNull final DateTime now) {
    // Returns the row for this event with the greatest updatedAt that is later than now. When the
    // flag bound as "? = 0" is zero, the status test is skipped; otherwise status must equal the
    // bound value. Rows whose rsvpId appears in amity_paging_id under this hash and nonce are left
    // out.
    final String _sql = "SELECT * FROM event_response WHERE eventId = ? AND (? = 0 OR status = ?) AND updatedAt > ? AND rsvpId NOT IN (SELECT id FROM amity_paging_id WHERE hash = ? AND nonce = ?) ORDER BY updatedAt DESC LIMIT 1";
    // Both tables are observed, so a change to amity_paging_id as well as to event_response makes
    // the query run again and emit.
    return RxRoom.createFlowable(__db, false, new String[] {"event_response",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        _argIndex = 2;
        // The boolean becomes 1 or 0 for the "? = 0" test. For false it binds 0, the OR is true
        // for every row, and the status bound at index 3 has no effect.
        final int _tmp = isFilterByStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, status);
        }
        _argIndex = 4;
        // now is turned into text by the same converter used to store updatedAt. The "updatedAt >
        // ?" test and the ORDER BY therefore compare strings, and they follow time order only as
        // far as the converter's text form does.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 5;
        // hash at index 5 and nonce at index 6 select which entries of amity_paging_id act as the
        // exclusion list.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rsvpId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EventResponseEntity _result;
        // The ORDER BY with LIMIT 1 leaves at most the newest row that passed every filter. No row
        // gives null.
        if (_stmt.step()) {
          _result = new EventResponseEntity();
          final String _tmpRsvpId;
          if (_stmt.isNull(_columnIndexOfRsvpId)) {
            _tmpRsvpId = null;
          } else {
            _tmpRsvpId = _stmt.getText(_columnIndexOfRsvpId);
          }
          _result.setRsvpId(_tmpRsvpId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _result.setEventId(_tmpEventId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _text;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _text = null;
          } else {
            _text = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_text);
          _result.setRespondedAt(_tmpRespondedAt);
          final String _text_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _text_1 = null;
          } else {
            _text_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_text_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _text_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _text_2 = null;
          } else {
            _text_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_text_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _text_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _text_3 = null;
          } else {
            _text_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_text_3);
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

  @Override
  public void deleteAll() {
    // No WHERE clause, so every row of event_response is removed.
    final String _sql = "DELETE FROM event_response";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the DELETE. There are no result rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByIdImpl(@NonNull final String rsvpId) {
    final String _sql = "DELETE FROM event_response WHERE rsvpId = ?";
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (rsvpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rsvpId);
        }
        _stmt.step();
        // Read right after step(), so it reports the rows changed by this DELETE. For example, it
        // returns 0 when no row had this rsvpId and 1 when one did.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByEventIdImpl(@NonNull final String eventId) {
    final String _sql = "DELETE FROM event_response WHERE eventId = ?";
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null eventId binds NULL, and "eventId = NULL" matches nothing, so the count returned
        // is 0.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eventId);
        }
        _stmt.step();
        // Number of rows this DELETE removed for the event, read within the same transaction
        // before it commits.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Rewrites the row's id onto itself so observers of the table are notified.
  @Override
  public void notifyChanges(@Nullable final String rsvpId) {
    // Both placeholders receive the same id, so the row's value does not change.
    final String _sql = "UPDATE event_response SET rsvpId = ? WHERE rsvpId = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null id both positions bind NULL, and "rsvpId = NULL" matches no row, so no row
        // is updated.
        if (rsvpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rsvpId);
        }
        _argIndex = 2;
        if (rsvpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rsvpId);
        }
        // Running the UPDATE inside a write transaction counts as a write to event_response even
        // though no value changes.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty list: the converter this DAO needs is created in the field above, not supplied by the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
