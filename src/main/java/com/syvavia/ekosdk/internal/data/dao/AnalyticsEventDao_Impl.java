/*
 * Stores and reads analytics event rows in the SQLite table `analytics_event` through Room, as the
 * concrete subclass of AnalyticsEventDao. The constructor builds three statement adapters:
 * insert-or-replace, delete by eventId and update by eventId. The insert and update adapters share
 * two converters that turn the metadata JsonObject and the three timestamps into text. Every write
 * method runs its adapter or SQL inside DBUtil.performBlocking as a non-read-only call in a
 * transaction. Reads prepare SQL on a connection, bind arguments by position and look up column
 * indexes by name. Each entity is rebuilt by passing 21 columns to its constructor and setting the
 * three timestamps afterwards through setters; two reads are returned as RxJava Singles, while the
 * rest block the caller.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The class is final, so the binding and row-reading logic cannot be changed by subclassing; any
 * change to the mapping has to be made here and kept in step with AnalyticsEventEntity and its
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsEventDao_Impl extends AnalyticsEventDao {
  // The database that every method takes its connections and transactions from; it is given once
  // to the constructor and never replaced.
  private final RoomDatabase __db;

  // Used by both insertImpl overloads; its SQL text and bind order are fixed in the constructor.
  private final EntityInsertAdapter<AnalyticsEventEntity> __insertAdapterOfAnalyticsEventEntity;

  // Matches rows on eventId only; no other field of the entity passed in is read by this adapter.
  private final EntityDeleteOrUpdateAdapter<AnalyticsEventEntity> __deleteAdapterOfAnalyticsEventEntity;

  // Rewrites every column of the row whose eventId equals the entity's current eventId.
  private final EntityDeleteOrUpdateAdapter<AnalyticsEventEntity> __updateAdapterOfAnalyticsEventEntity;

  // One instance serves insert, update and both read paths, so metadata always goes in through
  // jsonObjectToString and comes back through stringToJsonObject on the same object.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns createdAt, updatedAt and expiresAt into text and back; because the values are bound as
  // text, the `order by createdAt` clauses below sort by this text, which matches time order only
  // as far as the converter's string format sorts chronologically.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only builds the three adapters around the given database; nothing touches the database until
  // one of the methods below runs an adapter or prepares SQL.
  public AnalyticsEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that clashes on a unique or primary key is removed and the new row is
    // written in its place, so inserting an entity again overwrites every stored column, createdAt
    // included, instead of failing.
    this.__insertAdapterOfAnalyticsEventEntity = new EntityInsertAdapter<AnalyticsEventEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // The 24 placeholders take their values by position from bind below; adding, removing or
        // reordering a column here requires the same change to the bind indexes and to the update
        // query and its bind method.
        return "INSERT OR REPLACE INTO `analytics_event` (`eventId`,`userId`,`contentId`,`contentType`,`activityType`,`metadata`,`deduplicationKey`,`syncPriority`,`location`,`sourceType`,`sourceId`,`feedScoringId`,`feedSnapshotPosition`,`feedRenderPosition`,`feedInjectionType`,`feedRelevanceScore`,`feedPopularityScore`,`feedFreshnessScore`,`feedAffinityScore`,`feedFinalScore`,`feedMmrPenalty`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to its 1-based position; every getter or converter result is checked for
      // null first, so a missing value becomes SQL NULL instead of reaching bindText, bindLong or
      // bindDouble.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContentId());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContentType());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActivityType());
        }
        // The JsonObject is converted to text first and the null check applies to that converted
        // string, so the converter alone decides what a missing metadata object becomes in column
        // 6.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getDeduplicationKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDeduplicationKey());
        }
        if (entity.getSyncPriority() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSyncPriority());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLocation());
        }
        if (entity.getSourceType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSourceType());
        }
        if (entity.getSourceId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSourceId());
        }
        if (entity.getFeedScoringId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFeedScoringId());
        }
        // The two positions are Integer values widened to long for bindLong; the read paths narrow
        // them back to int.
        if (entity.getFeedSnapshotPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getFeedSnapshotPosition());
        }
        if (entity.getFeedRenderPosition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getFeedRenderPosition());
        }
        if (entity.getFeedInjectionType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFeedInjectionType());
        }
        // The six feed scores are bound as REAL through bindDouble; a null score stays NULL rather
        // than becoming 0.0, and the read paths keep that difference by checking isNull before
        // getDouble.
        if (entity.getFeedRelevanceScore() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getFeedRelevanceScore());
        }
        if (entity.getFeedPopularityScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getFeedPopularityScore());
        }
        if (entity.getFeedFreshnessScore() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getFeedFreshnessScore());
        }
        if (entity.getFeedAffinityScore() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getFeedAffinityScore());
        }
        if (entity.getFeedFinalScore() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getFeedFinalScore());
        }
        if (entity.getFeedMmrPenalty() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getFeedMmrPenalty());
        }
        // Each timestamp is converted on its own, so createdAt, updatedAt and expiresAt can each
        // be null independently of the others.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_3);
        }
      }
    };
    // handle removes the row whose eventId equals the entity's; an entity whose row is absent
    // deletes nothing, and a null eventId binds NULL, which `eventId = ?` never matches in SQL.
    this.__deleteAdapterOfAnalyticsEventEntity = new EntityDeleteOrUpdateAdapter<AnalyticsEventEntity>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `analytics_event` WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
      }
    };
    // With OR ABORT, a constraint violation stops the statement and raises an exception; since the
    // callers run it inside a transaction, the exception propagates out of performBlocking and the
    // call is not committed.
    this.__updateAdapterOfAnalyticsEventEntity = new EntityDeleteOrUpdateAdapter<AnalyticsEventEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Positions 1 to 24 mirror the insert column order and position 25 is the WHERE key; an
        // update whose eventId matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `analytics_event` SET `eventId` = ?,`userId` = ?,`contentId` = ?,`contentType` = ?,`activityType` = ?,`metadata` = ?,`deduplicationKey` = ?,`syncPriority` = ?,`location` = ?,`sourceType` = ?,`sourceId` = ?,`feedScoringId` = ?,`feedSnapshotPosition` = ?,`feedRenderPosition` = ?,`feedInjectionType` = ?,`feedRelevanceScore` = ?,`feedPopularityScore` = ?,`feedFreshnessScore` = ?,`feedAffinityScore` = ?,`feedFinalScore` = ?,`feedMmrPenalty` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `eventId` = ?";
      }

      // Positions 1 to 24 here must stay identical in order and conversion to the insert adapter's
      // bind, since both queries list the columns in the same sequence.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContentId());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContentType());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActivityType());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getDeduplicationKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDeduplicationKey());
        }
        if (entity.getSyncPriority() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSyncPriority());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLocation());
        }
        if (entity.getSourceType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSourceType());
        }
        if (entity.getSourceId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSourceId());
        }
        if (entity.getFeedScoringId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFeedScoringId());
        }
        if (entity.getFeedSnapshotPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getFeedSnapshotPosition());
        }
        if (entity.getFeedRenderPosition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getFeedRenderPosition());
        }
        if (entity.getFeedInjectionType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFeedInjectionType());
        }
        if (entity.getFeedRelevanceScore() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getFeedRelevanceScore());
        }
        if (entity.getFeedPopularityScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getFeedPopularityScore());
        }
        if (entity.getFeedFreshnessScore() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getFeedFreshnessScore());
        }
        if (entity.getFeedAffinityScore() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getFeedAffinityScore());
        }
        if (entity.getFeedFinalScore() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getFeedFinalScore());
        }
        if (entity.getFeedMmrPenalty() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getFeedMmrPenalty());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_3);
        }
        // eventId is bound a second time for the WHERE clause; both copies come from the same
        // getter, so the update keeps the row's id, and an entity whose eventId was changed in
        // memory targets the row holding the new id, not its old row.
        if (entity.getEventId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getEventId());
        }
      }
    };
  }

  // Inserts one entity through the insert-or-replace adapter within a transaction.
  @Override
  public void insertImpl(final AnalyticsEventEntity object) {
    // A null argument is rejected with NullPointerException before any connection is opened, so
    // nothing is written.
    if (object == null) throw new NullPointerException();
    // The arguments are the database, read-only false and in-transaction true; the lambda returns
    // null because the insert's row id is not needed.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfAnalyticsEventEntity.insert(_connection, object);
      return null;
    });
  }

  // Every entity in the list is written within the same transaction, so an exception on one
  // element leaves the whole batch uncommitted.
  @Override
  public void insertImpl(final List<? extends AnalyticsEventEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfAnalyticsEventEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes by the entity's eventId within a transaction; the number of removed rows is not
  // returned to the caller.
  @Override
  public void delete(final AnalyticsEventEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfAnalyticsEventEntity.handle(_connection, object);
      return null;
    });
  }

  // handleMultiple runs the delete for each entity in the list inside one transaction; a duplicate
  // entry in the list finds its row already gone and deletes nothing the second time.
  @Override
  public void delete(final List<? extends AnalyticsEventEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfAnalyticsEventEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Every other column of the matching row is overwritten with the entity's current values, nulls
  // included, so a partially filled entity clears the fields it leaves null.
  @Override
  public void updateImpl(final AnalyticsEventEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __updateAdapterOfAnalyticsEventEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the base class's insert inside one transaction, so whatever that method does to the
  // database commits or fails together; unlike insertImpl, no null check is done here before
  // delegating.
  @Override
  public void insert(final AnalyticsEventEntity object) {
    // The lambda must return a value, so it hands back Unit.INSTANCE, which the caller ignores.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // The list form is wrapped the same way: the base class's list insert runs as one transaction.
  @Override
  public void insert(final List<? extends AnalyticsEventEntity> objects) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the base class's update inside one transaction, without the null check that updateImpl
  // performs.
  @Override
  public void update(final AnalyticsEventEntity object) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns up to limit events for one user at one sync priority, newest createdAt first, as a
  // Single that emits the whole list at once.
  @Override
  public Single<List<AnalyticsEventEntity>> getAnalyticEvents(final String userId,
      final String syncPriority, final int limit) {
    // Both filters are plain equality, so a null userId or syncPriority binds NULL and matches no
    // row, giving an empty list; SQLite reads a negative LIMIT as no limit and LIMIT 0 as no rows.
    final String _sql = "select * from analytics_event where userId =? and syncPriority = ? order by createdAt desc limit ?";
    // The query runs read-only and outside a transaction when the Single is subscribed; the
    // statement is prepared inside the block, so each subscription prepares and closes its own.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments are bound by the position of their ? marks: 1 is userId, 2 is syncPriority and
        // 3 is limit.
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (syncPriority == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, syncPriority);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        // Column positions are looked up by name once, before stepping, and reused for every row;
        // getColumnIndexOrThrow throws when a name is absent, so a table missing any of these 24
        // columns fails here rather than partway through a row.
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentId");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfActivityType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activityType");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfDeduplicationKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deduplicationKey");
        final int _columnIndexOfSyncPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncPriority");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceType");
        final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceId");
        final int _columnIndexOfFeedScoringId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedScoringId");
        final int _columnIndexOfFeedSnapshotPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedSnapshotPosition");
        final int _columnIndexOfFeedRenderPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedRenderPosition");
        final int _columnIndexOfFeedInjectionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedInjectionType");
        final int _columnIndexOfFeedRelevanceScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedRelevanceScore");
        final int _columnIndexOfFeedPopularityScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedPopularityScore");
        final int _columnIndexOfFeedFreshnessScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedFreshnessScore");
        final int _columnIndexOfFeedAffinityScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedAffinityScore");
        final int _columnIndexOfFeedFinalScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedFinalScore");
        final int _columnIndexOfFeedMmrPenalty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedMmrPenalty");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Starts empty, so when no row matches, the Single emits an empty list rather than null.
        final List<AnalyticsEventEntity> _result = new ArrayList<AnalyticsEventEntity>();
        // Each step moves to the next row in the query's createdAt order until the LIMIT is
        // reached or the rows run out.
        while (_stmt.step()) {
          final AnalyticsEventEntity _item;
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpContentId;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId);
          }
          final String _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType);
          }
          final String _tmpActivityType;
          if (_stmt.isNull(_columnIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _stmt.getText(_columnIndexOfActivityType);
          }
          final String _tmpMetadata;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
          }
          // A NULL column reaches the converter as null, leaving stringToJsonObject to decide what
          // missing metadata becomes on the entity.
          final JsonObject _tmpMetadata_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
          final String _tmpDeduplicationKey;
          if (_stmt.isNull(_columnIndexOfDeduplicationKey)) {
            _tmpDeduplicationKey = null;
          } else {
            _tmpDeduplicationKey = _stmt.getText(_columnIndexOfDeduplicationKey);
          }
          final String _tmpSyncPriority;
          if (_stmt.isNull(_columnIndexOfSyncPriority)) {
            _tmpSyncPriority = null;
          } else {
            _tmpSyncPriority = _stmt.getText(_columnIndexOfSyncPriority);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_columnIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType);
          }
          final String _tmpSourceId;
          if (_stmt.isNull(_columnIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
          }
          final String _tmpFeedScoringId;
          if (_stmt.isNull(_columnIndexOfFeedScoringId)) {
            _tmpFeedScoringId = null;
          } else {
            _tmpFeedScoringId = _stmt.getText(_columnIndexOfFeedScoringId);
          }
          final Integer _tmpFeedSnapshotPosition;
          if (_stmt.isNull(_columnIndexOfFeedSnapshotPosition)) {
            _tmpFeedSnapshotPosition = null;
          } else {
            // The value is read as long and narrowed by the cast, so only values that fit in 32
            // bits come back unchanged.
            _tmpFeedSnapshotPosition = (int) (_stmt.getLong(_columnIndexOfFeedSnapshotPosition));
          }
          final Integer _tmpFeedRenderPosition;
          if (_stmt.isNull(_columnIndexOfFeedRenderPosition)) {
            _tmpFeedRenderPosition = null;
          } else {
            _tmpFeedRenderPosition = (int) (_stmt.getLong(_columnIndexOfFeedRenderPosition));
          }
          final String _tmpFeedInjectionType;
          if (_stmt.isNull(_columnIndexOfFeedInjectionType)) {
            _tmpFeedInjectionType = null;
          } else {
            _tmpFeedInjectionType = _stmt.getText(_columnIndexOfFeedInjectionType);
          }
          final Double _tmpFeedRelevanceScore;
          if (_stmt.isNull(_columnIndexOfFeedRelevanceScore)) {
            _tmpFeedRelevanceScore = null;
          } else {
            _tmpFeedRelevanceScore = _stmt.getDouble(_columnIndexOfFeedRelevanceScore);
          }
          final Double _tmpFeedPopularityScore;
          if (_stmt.isNull(_columnIndexOfFeedPopularityScore)) {
            _tmpFeedPopularityScore = null;
          } else {
            _tmpFeedPopularityScore = _stmt.getDouble(_columnIndexOfFeedPopularityScore);
          }
          final Double _tmpFeedFreshnessScore;
          if (_stmt.isNull(_columnIndexOfFeedFreshnessScore)) {
            _tmpFeedFreshnessScore = null;
          } else {
            _tmpFeedFreshnessScore = _stmt.getDouble(_columnIndexOfFeedFreshnessScore);
          }
          final Double _tmpFeedAffinityScore;
          if (_stmt.isNull(_columnIndexOfFeedAffinityScore)) {
            _tmpFeedAffinityScore = null;
          } else {
            _tmpFeedAffinityScore = _stmt.getDouble(_columnIndexOfFeedAffinityScore);
          }
          final Double _tmpFeedFinalScore;
          if (_stmt.isNull(_columnIndexOfFeedFinalScore)) {
            _tmpFeedFinalScore = null;
          } else {
            _tmpFeedFinalScore = _stmt.getDouble(_columnIndexOfFeedFinalScore);
          }
          final Double _tmpFeedMmrPenalty;
          if (_stmt.isNull(_columnIndexOfFeedMmrPenalty)) {
            _tmpFeedMmrPenalty = null;
          } else {
            _tmpFeedMmrPenalty = _stmt.getDouble(_columnIndexOfFeedMmrPenalty);
          }
          // Arguments follow the constructor's order with metadata already converted; the three
          // timestamps are not constructor arguments and are applied through setters just below.
          _item = new AnalyticsEventEntity(_tmpEventId,_tmpUserId,_tmpContentId,_tmpContentType,_tmpActivityType,_tmpMetadata_1,_tmpDeduplicationKey,_tmpSyncPriority,_tmpLocation,_tmpSourceType,_tmpSourceId,_tmpFeedScoringId,_tmpFeedSnapshotPosition,_tmpFeedRenderPosition,_tmpFeedInjectionType,_tmpFeedRelevanceScore,_tmpFeedPopularityScore,_tmpFeedFreshnessScore,_tmpFeedAffinityScore,_tmpFeedFinalScore,_tmpFeedMmrPenalty);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // Because the timestamps are set after construction, any value the constructor gives
          // them is replaced by the stored one, null included.
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          // Rows are appended in the order SQLite returns them, which keeps the query's
          // newest-first order in the returned list.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement whether the block returns normally or
        // a bind or read throws.
        _stmt.close();
      }
    });
  }

  // Emits the total number of rows in the table, across all users and sync priorities.
  @Override
  public Single<Integer> getAnalyticEventsCount() {
    final String _sql = "SELECT count(*) from analytics_event";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // count(*) always yields exactly one non-null row, 0 for an empty table, so the null
        // branches are not reached by this query.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the first row whose userId column equals the given id, or null when none matches; the
  // id is compared against userId, not eventId, and the call blocks while it reads.
  @Override
  public AnalyticsEventEntity getByIdNowImpl(final String id) {
    // With no ORDER BY, which of several rows sharing a userId comes back is left to SQLite; a
    // null id binds NULL and so always yields null.
    final String _sql = "select * from analytics_event where userId = ? limit 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentId");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfActivityType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activityType");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfDeduplicationKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deduplicationKey");
        final int _columnIndexOfSyncPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncPriority");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceType");
        final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceId");
        final int _columnIndexOfFeedScoringId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedScoringId");
        final int _columnIndexOfFeedSnapshotPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedSnapshotPosition");
        final int _columnIndexOfFeedRenderPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedRenderPosition");
        final int _columnIndexOfFeedInjectionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedInjectionType");
        final int _columnIndexOfFeedRelevanceScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedRelevanceScore");
        final int _columnIndexOfFeedPopularityScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedPopularityScore");
        final int _columnIndexOfFeedFreshnessScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedFreshnessScore");
        final int _columnIndexOfFeedAffinityScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedAffinityScore");
        final int _columnIndexOfFeedFinalScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedFinalScore");
        final int _columnIndexOfFeedMmrPenalty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedMmrPenalty");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Only the first row is read, matching LIMIT 1; the column mapping below is the same
        // field-by-field reading that getAnalyticEvents uses.
        final AnalyticsEventEntity _result;
        if (_stmt.step()) {
          final AnalyticsEventEntity _item;
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpContentId;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId);
          }
          final String _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType);
          }
          final String _tmpActivityType;
          if (_stmt.isNull(_columnIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _stmt.getText(_columnIndexOfActivityType);
          }
          final String _tmpMetadata;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
          final String _tmpDeduplicationKey;
          if (_stmt.isNull(_columnIndexOfDeduplicationKey)) {
            _tmpDeduplicationKey = null;
          } else {
            _tmpDeduplicationKey = _stmt.getText(_columnIndexOfDeduplicationKey);
          }
          final String _tmpSyncPriority;
          if (_stmt.isNull(_columnIndexOfSyncPriority)) {
            _tmpSyncPriority = null;
          } else {
            _tmpSyncPriority = _stmt.getText(_columnIndexOfSyncPriority);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_columnIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType);
          }
          final String _tmpSourceId;
          if (_stmt.isNull(_columnIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
          }
          final String _tmpFeedScoringId;
          if (_stmt.isNull(_columnIndexOfFeedScoringId)) {
            _tmpFeedScoringId = null;
          } else {
            _tmpFeedScoringId = _stmt.getText(_columnIndexOfFeedScoringId);
          }
          final Integer _tmpFeedSnapshotPosition;
          if (_stmt.isNull(_columnIndexOfFeedSnapshotPosition)) {
            _tmpFeedSnapshotPosition = null;
          } else {
            _tmpFeedSnapshotPosition = (int) (_stmt.getLong(_columnIndexOfFeedSnapshotPosition));
          }
          final Integer _tmpFeedRenderPosition;
          if (_stmt.isNull(_columnIndexOfFeedRenderPosition)) {
            _tmpFeedRenderPosition = null;
          } else {
            _tmpFeedRenderPosition = (int) (_stmt.getLong(_columnIndexOfFeedRenderPosition));
          }
          final String _tmpFeedInjectionType;
          if (_stmt.isNull(_columnIndexOfFeedInjectionType)) {
            _tmpFeedInjectionType = null;
          } else {
            _tmpFeedInjectionType = _stmt.getText(_columnIndexOfFeedInjectionType);
          }
          final Double _tmpFeedRelevanceScore;
          if (_stmt.isNull(_columnIndexOfFeedRelevanceScore)) {
            _tmpFeedRelevanceScore = null;
          } else {
            _tmpFeedRelevanceScore = _stmt.getDouble(_columnIndexOfFeedRelevanceScore);
          }
          final Double _tmpFeedPopularityScore;
          if (_stmt.isNull(_columnIndexOfFeedPopularityScore)) {
            _tmpFeedPopularityScore = null;
          } else {
            _tmpFeedPopularityScore = _stmt.getDouble(_columnIndexOfFeedPopularityScore);
          }
          final Double _tmpFeedFreshnessScore;
          if (_stmt.isNull(_columnIndexOfFeedFreshnessScore)) {
            _tmpFeedFreshnessScore = null;
          } else {
            _tmpFeedFreshnessScore = _stmt.getDouble(_columnIndexOfFeedFreshnessScore);
          }
          final Double _tmpFeedAffinityScore;
          if (_stmt.isNull(_columnIndexOfFeedAffinityScore)) {
            _tmpFeedAffinityScore = null;
          } else {
            _tmpFeedAffinityScore = _stmt.getDouble(_columnIndexOfFeedAffinityScore);
          }
          final Double _tmpFeedFinalScore;
          if (_stmt.isNull(_columnIndexOfFeedFinalScore)) {
            _tmpFeedFinalScore = null;
          } else {
            _tmpFeedFinalScore = _stmt.getDouble(_columnIndexOfFeedFinalScore);
          }
          final Double _tmpFeedMmrPenalty;
          if (_stmt.isNull(_columnIndexOfFeedMmrPenalty)) {
            _tmpFeedMmrPenalty = null;
          } else {
            _tmpFeedMmrPenalty = _stmt.getDouble(_columnIndexOfFeedMmrPenalty);
          }
          _item = new AnalyticsEventEntity(_tmpEventId,_tmpUserId,_tmpContentId,_tmpContentType,_tmpActivityType,_tmpMetadata_1,_tmpDeduplicationKey,_tmpSyncPriority,_tmpLocation,_tmpSourceType,_tmpSourceId,_tmpFeedScoringId,_tmpFeedSnapshotPosition,_tmpFeedRenderPosition,_tmpFeedInjectionType,_tmpFeedRelevanceScore,_tmpFeedPopularityScore,_tmpFeedFreshnessScore,_tmpFeedAffinityScore,_tmpFeedFinalScore,_tmpFeedMmrPenalty);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          _result = _item;
        } else {
          // No matching row gives a null result instead of an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row in one transaction; the table and its schema stay in place.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from analytics_event";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // DELETE returns no result rows, so a single step runs it to completion.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes the stored event with the smallest createdAt, if the table holds any rows.
  @Override
  public void deleteOldestEvent() {
    // The subquery picks one eventId; SQLite sorts NULL before every other value in ascending
    // order, so a row without createdAt is picked first. Every row carrying that eventId is
    // deleted, ties on createdAt leave the pick to SQLite, and an empty table makes the statement
    // delete nothing.
    final String _sql = "delete from analytics_event where eventId in (select eventId from analytics_event order by createdAt asc limit 1)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the whole statement, subquery included, within the transaction opened
        // above.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists converters that have to be supplied from outside; it is empty because both converters
  // used here are created with new in the fields above.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
