/*
 * Maps NotificationTrayItemEntity objects to and from rows of the notificationTrayItem SQLite
 * table through Room. The constructor builds three statement adapters: insert-or-replace, delete
 * by notificationId, and full update by notificationId. All three share one 21-column order and
 * two type-converter instances. Write methods run these adapters or hand-written SQL inside a
 * blocking write transaction on the RoomDatabase. Reads build an entity from the first matching
 * row, column by column, either once or as an RxJava Flowable that Room re-runs when the table
 * changes.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayActorIdMapTypeConverter;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Concrete DAO for the notificationTrayItem table. Each write goes through DBUtil.performBlocking
 * with isReadOnly false and inTransaction true, so a failure inside a block rolls back that
 * block's changes. The one-shot read uses a read-only connection without a transaction. Adding a
 * column means changing the insert query and its binds, the update query and its binds (keeping
 * the WHERE key last), and both row readers together, because each relies on the same names and
 * positions.
 */
@SuppressWarnings(value = "unchecked")
public final class AmityNotificationTrayItemDao_Impl extends AmityNotificationTrayItemDao {
  /**
   * Database that every operation runs against. performBlocking and createFlowable both take it to
   * get a connection, and the Flowable also uses it to learn when notificationTrayItem has been
   * written.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for single and list inserts; it prepares its INSERT
   * OR REPLACE statement for the connection it is given.
   */
  private final EntityInsertAdapter<NotificationTrayItemEntity> __insertAdapterOfNotificationTrayItemEntity;

  /**
   * Single converter instance shared by the insert binds, the update binds and both row readers.
   * The text written to the actors column is therefore the same format that fromString parses
   * back.
   */
  private final NotificationTrayActorIdMapTypeConverter __notificationTrayActorIdMapTypeConverter = new NotificationTrayActorIdMapTypeConverter();

  /**
   * Converts the six DateTime columns (daySegment, lastOccurredAt, lastSeenAt, createdAt,
   * updatedAt, expiresAt) and the updateLastSeenAt argument to and from text. Changing its format
   * changes how existing rows read back.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Deletes by notificationId only; no other entity field affects which row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity> __deleteAdapterOfNotificationTrayItemEntity;

  /**
   * Rewrites all 21 columns of the row whose notificationId matches the entity's own id.
   */
  private final EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity> __updateAdapterOfNotificationTrayItemEntity;

  /**
   * Only stores the database and builds the adapters; nothing touches the database until a method
   * runs.
   */
  public AmityNotificationTrayItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose bind fills placeholders 1 to 21 in exactly the column order of its
    // query string.
    this.__insertAdapterOfNotificationTrayItemEntity = new EntityInsertAdapter<NotificationTrayItemEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that when a row with a colliding key already exists, SQLite
        // deletes that row and inserts this one. Repeated inserts of the same item therefore
        // overwrite it rather than fail. The 21 placeholders map one-to-one, by position, to the
        // column list.
        return "INSERT OR REPLACE INTO `notificationTrayItem` (`notificationId`,`targetId`,`targetType`,`actionType`,`actionReferenceId`,`actors`,`actorsCount`,`daySegment`,`lastOccurredAt`,`lastSeenAt`,`parentId`,`referenceId`,`referenceType`,`templatedText`,`text`,`trayItemCategory`,`latestCommentId`,`rootId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationTrayItemEntity entity) {
        // Each nullable field follows the same rule: a null value binds SQL NULL, otherwise the
        // value binds as text at its fixed index. The index here must stay equal to the column's
        // position in the query string.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNotificationId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetType());
        }
        if (entity.getActionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getActionType());
        }
        if (entity.getActionReferenceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActionReferenceId());
        }
        // The actors value is stored as one text column produced by the converter. If the
        // converter returns null, the column is written as NULL instead of text.
        final String _tmp = __notificationTrayActorIdMapTypeConverter.toString(entity.getActors());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // actorsCount is an Integer, so a null stays NULL. A present value is widened to long for
        // bindLong; for example, 3 is stored as the integer 3.
        if (entity.getActorsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getActorsCount());
        }
        // Date columns are stored as converter-produced text, not as numbers. A null converter
        // result becomes NULL, which the readers turn back into a null string before calling
        // stringToDateTime.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getDaySegment());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getLastOccurredAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getLastSeenAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getParentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getParentId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReferenceType());
        }
        if (entity.getTemplatedText() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTemplatedText());
        }
        if (entity.getText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getText());
        }
        if (entity.getTrayItemCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTrayItemCategory());
        }
        if (entity.getLatestCommentId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLatestCommentId());
        }
        if (entity.getRootId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getRootId());
        }
        // createdAt, updatedAt and expiresAt use the same converter path as the earlier date
        // fields, at indices 19 to 21, which are the last three columns of the insert.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_6);
        }
      }
    };
    // Delete adapter that binds only the entity's notificationId into the single WHERE
    // placeholder.
    this.__deleteAdapterOfNotificationTrayItemEntity = new EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on notificationId alone. A row is removed even if its other columns differ from
        // the entity passed in.
        return "DELETE FROM `notificationTrayItem` WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationTrayItemEntity entity) {
        // Binding NULL here matches no row, because NULL = NULL is not true in SQL. Deleting an
        // entity with a null id therefore removes nothing and does not fail.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNotificationId());
        }
      }
    };
    // Update adapter that binds 22 values: the 21 new column values, then the key for the WHERE
    // clause.
    this.__updateAdapterOfNotificationTrayItemEntity = new EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its partial changes on a constraint
        // violation; the error then propagates out of performBlocking. If no row has the id,
        // nothing is updated and no error is raised.
        return "UPDATE OR ABORT `notificationTrayItem` SET `notificationId` = ?,`targetId` = ?,`targetType` = ?,`actionType` = ?,`actionReferenceId` = ?,`actors` = ?,`actorsCount` = ?,`daySegment` = ?,`lastOccurredAt` = ?,`lastSeenAt` = ?,`parentId` = ?,`referenceId` = ?,`referenceType` = ?,`templatedText` = ?,`text` = ?,`trayItemCategory` = ?,`latestCommentId` = ?,`rootId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationTrayItemEntity entity) {
        // Indices 1 to 21 repeat the insert adapter's binding order exactly. The SET list must
        // stay in the same order as the insert column list for these indices to stay correct.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNotificationId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetType());
        }
        if (entity.getActionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getActionType());
        }
        if (entity.getActionReferenceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActionReferenceId());
        }
        final String _tmp = __notificationTrayActorIdMapTypeConverter.toString(entity.getActors());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getActorsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getActorsCount());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getDaySegment());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getLastOccurredAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getLastSeenAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getParentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getParentId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReferenceType());
        }
        if (entity.getTemplatedText() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTemplatedText());
        }
        if (entity.getText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getText());
        }
        if (entity.getTrayItemCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTrayItemCategory());
        }
        if (entity.getLatestCommentId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLatestCommentId());
        }
        if (entity.getRootId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getRootId());
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_6);
        }
        // Index 22 is the WHERE key. It is bound from the same getter as index 1, so the row keeps
        // its id. For example, an entity with id "n1" rewrites only the row "n1", and a null id
        // updates no row.
        if (entity.getNotificationId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getNotificationId());
        }
      }
    };
  }

  /**
   * Inserts one entity inside a write transaction using the shared insert adapter, replacing any
   * row with a colliding key.
   */
  @Override
  public void insertImpl(final NotificationTrayItemEntity object) {
    // Calling getClass on a null reference throws NullPointerException. A null argument therefore
    // fails here, before any connection or transaction is opened.
    object.getClass();
    // The flags mean not read-only and inside a transaction. The lambda returns null because there
    // is no result to pass back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfNotificationTrayItemEntity.insert(_connection, object);
      return null;
    });
  }

  /**
   * Inserts a whole list in one transaction, so either every item is written or, if one bind or
   * step throws, none are kept. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertImpl(final List<? extends NotificationTrayItemEntity> objects) {
    // Fails fast on a null list; null elements inside the list are not checked at this point.
    objects.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfNotificationTrayItemEntity.insert(_connection, objects);
      return null;
    });
  }

  /**
   * Deletes every listed entity by notificationId in one transaction. Entities whose id matches no
   * row are skipped silently.
   */
  @Override
  public void delete(final List<? extends NotificationTrayItemEntity> objects) {
    objects.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete statement once per entity on the same connection. Its
      // row-count result is not used here.
      __deleteAdapterOfNotificationTrayItemEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  /**
   * Deletes the single row whose notificationId equals this entity's id, in its own write
   * transaction.
   */
  @Override
  public void delete(final NotificationTrayItemEntity notitray) {
    // Rejects a null entity with NullPointerException before the database is touched.
    notitray.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfNotificationTrayItemEntity.handle(_connection, notitray);
      return null;
    });
  }

  /**
   * Overwrites all columns of the row keyed by the entity's notificationId. An entity with an id
   * not in the table changes nothing and raises no error.
   */
  @Override
  public void updateImpl(final NotificationTrayItemEntity object) {
    // Null entities fail here rather than inside the transaction.
    object.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfNotificationTrayItemEntity.handle(_connection, object);
      return null;
    });
  }

  /**
   * Runs the superclass insert(entity) inside a write transaction opened here. Whatever database
   * calls the superclass makes therefore commit or roll back together.
   */
  @Override
  public void insert(final NotificationTrayItemEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      // Unit.INSTANCE is returned only because the block must produce a value; callers of this
      // void method ignore it.
      return Unit.INSTANCE;
    });
  }

  /**
   * Same transactional wrapper as the single insert, but around the superclass list insert.
   * Everything that call writes commits or rolls back as one unit.
   */
  @Override
  public void insert(final List<? extends NotificationTrayItemEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  /**
   * Wraps the superclass update(entity) in one write transaction, so its database work commits or
   * rolls back as a single unit.
   */
  @Override
  public void update(final NotificationTrayItemEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  /**
   * Returns the stored entity for an id, or null when no row matches. It blocks the calling thread
   * until the query finishes.
   */
  @Override
  public NotificationTrayItemEntity getByIdNowImpl(final String notificationId) {
    // isReadOnly true and inTransaction false: this runs as a plain read without opening a write
    // transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * from notificationTrayItem where notificationId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and because NULL never equals anything in SQL, the query finds no
        // row and the method returns null.
        if (notificationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationId);
        }
        // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
        // the table lacks any of the 21 columns, since SELECT * returns whatever columns the table
        // currently has.
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionType");
        final int _columnIndexOfActionReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionReferenceId");
        final int _columnIndexOfActors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actors");
        final int _columnIndexOfActorsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actorsCount");
        final int _columnIndexOfDaySegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daySegment");
        final int _columnIndexOfLastOccurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOccurredAt");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTemplatedText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "templatedText");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfTrayItemCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trayItemCategory");
        final int _columnIndexOfLatestCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestCommentId");
        final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final NotificationTrayItemEntity _result;
        // step() moves to the first result row and returns false when there is none. Only this
        // first row is read; any further matches would be ignored.
        if (_stmt.step()) {
          // Starts from an empty entity and fills every field through its setter, in the same
          // 21-column order the adapters write.
          _result = new NotificationTrayItemEntity();
          final String _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getText(_columnIndexOfNotificationId);
          }
          _result.setNotificationId(_tmpNotificationId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpActionType;
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null;
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType);
          }
          _result.setActionType(_tmpActionType);
          final String _tmpActionReferenceId;
          if (_stmt.isNull(_columnIndexOfActionReferenceId)) {
            _tmpActionReferenceId = null;
          } else {
            _tmpActionReferenceId = _stmt.getText(_columnIndexOfActionReferenceId);
          }
          _result.setActionReferenceId(_tmpActionReferenceId);
          // The raw actors text, or null, is handed to the converter, which builds the value set
          // on the entity.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActors)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActors);
          }
          _result.setActors(__notificationTrayActorIdMapTypeConverter.fromString(_tmp));
          final Integer _tmpActorsCount;
          if (_stmt.isNull(_columnIndexOfActorsCount)) {
            _tmpActorsCount = null;
          } else {
            // The stored integer is read as a long and narrowed to int. For example, a stored 5
            // becomes Integer 5; a value outside the int range would wrap on this cast.
            _tmpActorsCount = (int) (_stmt.getLong(_columnIndexOfActorsCount));
          }
          _result.setActorsCount(_tmpActorsCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDaySegment)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDaySegment);
          }
          // Date text is parsed back through the same converter that wrote it. A NULL column
          // passes a null string to stringToDateTime.
          _result.setDaySegment(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastOccurredAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastOccurredAt);
          }
          _result.setLastOccurredAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastSeenAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastSeenAt);
          }
          _result.setLastSeenAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          _result.setParentId(_tmpParentId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpTemplatedText;
          if (_stmt.isNull(_columnIndexOfTemplatedText)) {
            _tmpTemplatedText = null;
          } else {
            _tmpTemplatedText = _stmt.getText(_columnIndexOfTemplatedText);
          }
          _result.setTemplatedText(_tmpTemplatedText);
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          _result.setText(_tmpText);
          final String _tmpTrayItemCategory;
          if (_stmt.isNull(_columnIndexOfTrayItemCategory)) {
            _tmpTrayItemCategory = null;
          } else {
            _tmpTrayItemCategory = _stmt.getText(_columnIndexOfTrayItemCategory);
          }
          _result.setTrayItemCategory(_tmpTrayItemCategory);
          final String _tmpLatestCommentId;
          if (_stmt.isNull(_columnIndexOfLatestCommentId)) {
            _tmpLatestCommentId = null;
          } else {
            _tmpLatestCommentId = _stmt.getText(_columnIndexOfLatestCommentId);
          }
          _result.setLatestCommentId(_tmpLatestCommentId);
          final String _tmpRootId;
          if (_stmt.isNull(_columnIndexOfRootId)) {
            _tmpRootId = null;
          } else {
            _tmpRootId = _stmt.getText(_columnIndexOfRootId);
          }
          _result.setRootId(_tmpRootId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
        } else {
          // No matching row yields null rather than an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a getter, a converter or
        // getColumnIndexOrThrow throws partway through building the entity.
        _stmt.close();
      }
    });
  }

  /**
   * Emits the entity for an id through an RxJava Flowable. The query runs again after writes that
   * touch the notificationTrayItem table, even writes to other rows.
   */
  @Override
  public Flowable<NotificationTrayItemEntity> observeNotificationTrayItemImpl(
      final String notificationItemId) {
    // The String array lists the tables whose changes trigger a re-query. The false argument runs
    // each query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"notificationTrayItem"}, (_connection) -> {
      final String _sql = "SELECT * from notificationTrayItem where notificationId = ?";
      // A fresh statement is prepared on every re-run and closed in the finally block below. No
      // statement is kept between emissions.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so every run of the block produces null.
        if (notificationItemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationItemId);
        }
        // Column positions are resolved again on each run, using the same names and with the same
        // throw-on-missing rule as the one-shot read.
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionType");
        final int _columnIndexOfActionReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionReferenceId");
        final int _columnIndexOfActors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actors");
        final int _columnIndexOfActorsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actorsCount");
        final int _columnIndexOfDaySegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daySegment");
        final int _columnIndexOfLastOccurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOccurredAt");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTemplatedText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "templatedText");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfTrayItemCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trayItemCategory");
        final int _columnIndexOfLatestCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestCommentId");
        final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final NotificationTrayItemEntity _result;
        // Only the first matching row is mapped. The field-by-field conversion below mirrors
        // getByIdNowImpl exactly and must be kept in step with it.
        if (_stmt.step()) {
          _result = new NotificationTrayItemEntity();
          final String _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getText(_columnIndexOfNotificationId);
          }
          _result.setNotificationId(_tmpNotificationId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpActionType;
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null;
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType);
          }
          _result.setActionType(_tmpActionType);
          final String _tmpActionReferenceId;
          if (_stmt.isNull(_columnIndexOfActionReferenceId)) {
            _tmpActionReferenceId = null;
          } else {
            _tmpActionReferenceId = _stmt.getText(_columnIndexOfActionReferenceId);
          }
          _result.setActionReferenceId(_tmpActionReferenceId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActors)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActors);
          }
          _result.setActors(__notificationTrayActorIdMapTypeConverter.fromString(_tmp));
          final Integer _tmpActorsCount;
          if (_stmt.isNull(_columnIndexOfActorsCount)) {
            _tmpActorsCount = null;
          } else {
            // Same long-to-int narrowing as the one-shot read: a stored value is cast to int
            // before being boxed.
            _tmpActorsCount = (int) (_stmt.getLong(_columnIndexOfActorsCount));
          }
          _result.setActorsCount(_tmpActorsCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDaySegment)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDaySegment);
          }
          _result.setDaySegment(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfLastOccurredAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfLastOccurredAt);
          }
          _result.setLastOccurredAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastSeenAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastSeenAt);
          }
          _result.setLastSeenAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          _result.setParentId(_tmpParentId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpTemplatedText;
          if (_stmt.isNull(_columnIndexOfTemplatedText)) {
            _tmpTemplatedText = null;
          } else {
            _tmpTemplatedText = _stmt.getText(_columnIndexOfTemplatedText);
          }
          _result.setTemplatedText(_tmpTemplatedText);
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          _result.setText(_tmpText);
          final String _tmpTrayItemCategory;
          if (_stmt.isNull(_columnIndexOfTrayItemCategory)) {
            _tmpTrayItemCategory = null;
          } else {
            _tmpTrayItemCategory = _stmt.getText(_columnIndexOfTrayItemCategory);
          }
          _result.setTrayItemCategory(_tmpTrayItemCategory);
          final String _tmpLatestCommentId;
          if (_stmt.isNull(_columnIndexOfLatestCommentId)) {
            _tmpLatestCommentId = null;
          } else {
            _tmpLatestCommentId = _stmt.getText(_columnIndexOfLatestCommentId);
          }
          _result.setLatestCommentId(_tmpLatestCommentId);
          final String _tmpRootId;
          if (_stmt.isNull(_columnIndexOfRootId)) {
            _tmpRootId = null;
          } else {
            _tmpRootId = _stmt.getText(_columnIndexOfRootId);
          }
          _result.setRootId(_tmpRootId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
        } else {
          // When no row matches, the block returns null instead of an entity.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released whether mapping succeeds or throws, before the next
        // invalidation re-runs the block.
        _stmt.close();
      }
    });
  }

  /**
   * Removes every row of the table in one write transaction. The Flowable readers re-run
   * afterwards and find no row.
   */
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from notificationTrayItem";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE. There is no WHERE clause, so an empty table is not an
        // error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Touches the row with this id without changing its data. A null or unknown id matches no row
   * and has no effect.
   */
  @Override
  public void updateNotificationItem(final String notificationId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Rewrites the row unchanged so that observers of the table are invalidated
      final String _sql = "UPDATE notificationTrayItem set notificationId = notificationId where notificationId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Same null rule as the other keyed statements: NULL binds but never matches.
        if (notificationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationId);
        }
        // One step runs the UPDATE. The number of rows changed is not reported to the caller.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets only the lastSeenAt column of the matching row and returns how many rows the UPDATE
   * changed. The value is 0 when the id is null or absent and 1 when a row has that id.
   */
  @Override
  public int updateLastSeenAt(final String notificationId, final DateTime lastSeenAt) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE notificationTrayItem SET lastSeenAt = ? WHERE notificationId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The DateTime is converted with the same converter as the entity columns, so this value
        // reads back through stringToDateTime. A null result clears the column to NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastSeenAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The placeholder order follows the SQL text: the new value comes first and the id second.
        // Swapping the two indices would write the id into lastSeenAt and match on the date text.
        _argIndex = 2;
        if (notificationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationId);
        }
        _stmt.step();
        // The change count is read on the same connection right after step(), inside the same
        // transaction, so it reflects this UPDATE. For example, updating an existing id "n1"
        // returns 1.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list because both converters are created directly as fields of this class, so
   * none have to be supplied to the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
