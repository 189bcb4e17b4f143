/*
 * Reads event rows from a Room database into EventEntity objects for paged display.
 * queryPagingData wraps a caller-built SimpleSQLiteQuery in a LimitOffsetPagingSource, whose
 * convertRows step runs each page query and hands every result row to the private row converter,
 * which copies columns into a new EventEntity. The query-building and event-filter methods forward
 * to the EventPagingDao interface's default implementations, passing this instance along. The
 * database handle and the two type converters are fields shared by every paging source this object
 * creates.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption;
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption;
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity;
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType;
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus;
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventPagingDao_Impl implements EventPagingDao {
  // The database that every paging source and page read from this class runs against, supplied
  // once through the constructor.
  private final RoomDatabase __db;

  // Turns the text stored in startTime, endTime, createdAt, updatedAt and expiresAt into date-time
  // values during row conversion.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the text stored in the metadata column into a JSON object during row conversion.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  public EventPagingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds a paging source over an arbitrary caller-supplied query against the event data. The
  // query is copied into Room's own query type and then into a raw query, and its SQL is carried
  // into a fresh RoomRawQuery whose binder forwards to the original one. The paging source can
  // then wrap that query with its own LIMIT and OFFSET while still binding the caller's arguments.
  @Override
  public PagingSource<Integer, EventEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    final RoomRawQuery _rawQuery = _internalQuery.toRoomRawQuery();
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_rawQuery.getSql(),
        new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement _stmt) {
        // Replays the caller's argument bindings on whatever statement the paging source prepares;
        // without this, any ? placeholders in the SQL would be left unbound.
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });

    // The strings after the database are the tables whose changes invalidate this source and make
    // the pager reload, so a write to "event" or "amity_paging_id" triggers a fresh load.
    return new LimitOffsetPagingSource<EventEntity>(_pagingQuery, __db, "event", "amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery,
          final int itemCount, final Continuation<? super List<? extends EventEntity>> $completion
      ) {
        // Runs the page read on the database as a read-only operation outside a transaction (the
        // true and false flags), suspending until it finishes and reporting the list through the
        // continuation.
        return DBUtil.performSuspending(EventPagingDao_Impl.this.__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the arguments carried by the page query; this has to come after prepare and
          // before the first step.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EventEntity> _result = new ArrayList<EventEntity>();
            // Each step advances one row, and the loop ends when the page's rows run out, so an
            // empty page yields an empty list rather than null.
            while (_stmt.step()) {
              _result.add(EventPagingDao_Impl.this.__entityStatementConverter_comAmitySocialcloudSdkEntitySocialEventEventEntity(_stmt));
            }
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even when a row conversion
            // throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Delegates to the interface's default implementation, passing this instance as the receiver so
  // that code runs against this DAO; this overload takes a list of sort columns.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return EventPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same delegation, for the overload that sorts by a single column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return EventPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Delegates building the query-stream SQL to the interface's default implementation, with this
  // instance as receiver; this overload takes a single sort column.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return EventPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same query-stream delegation, for the overload that takes a list of sort columns.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return EventPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Forwards all event filters and sort options unchanged to the interface's default
  // implementation, with this instance as receiver, so no filtering logic sits in this class.
  @Override
  public PagingSource<Integer, EventEntity> getEventPagingSource(
      final AmityEventOriginType originType,
      final String originId,
      final String userId,
      final AmityEventStatus status,
      final AmityEventType type,
      final Boolean onlyAttendee,
      final Boolean excludeOwnEvents,
      final AmityEventSortOption sortBy,
      final AmityEventOrderOption orderBy) {
    return EventPagingDao.DefaultImpls.getEventPagingSource(this, originType, originId, userId, status, type, onlyAttendee, excludeOwnEvents, sortBy, orderBy);
  }

  // Returns an empty list, so no converter classes are declared as required from outside; both
  // converters used here are created in this class's own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one EventEntity from the statement's current row. Each column is located by name, and a
  // lookup result of -1 means the query did not select that column. In that case its setter is
  // skipped and the field keeps whatever value the entity's constructor gave, so narrower SELECTs
  // still map: a query returning only eventId and title fills just those two fields. Text columns
  // turn SQL NULL into a null string, while the integer columns are read without a null check.
  private EventEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialEventEventEntity(
      final SQLiteStatement _stmt) {
    // Indexes are looked up on every call rather than cached, so each row is mapped against
    // whatever columns the current statement actually returns.
    final int _columnIndexOfPublicId = SQLiteStatementUtil.getColumnIndex(_stmt, "publicId");
    final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndex(_stmt, "eventId");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndex(_stmt, "startTime");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndex(_stmt, "endTime");
    final int _columnIndexOfCoverImageFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "coverImageFileId");
    final int _columnIndexOfOriginType = SQLiteStatementUtil.getColumnIndex(_stmt, "originType");
    final int _columnIndexOfOriginId = SQLiteStatementUtil.getColumnIndex(_stmt, "originId");
    final int _columnIndexOfOriginPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "isOriginPublic");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfDiscussionCommunityId = SQLiteStatementUtil.getColumnIndex(_stmt, "discussionCommunityId");
    final int _columnIndexOfTargetCommunityId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetCommunityId");
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _columnIndexOfRsvpCount = SQLiteStatementUtil.getColumnIndex(_stmt, "rsvpCount");
    final int _columnIndexOfInterestedCount = SQLiteStatementUtil.getColumnIndex(_stmt, "interestedCount");
    final int _columnIndexOfIsLocationVisible = SQLiteStatementUtil.getColumnIndex(_stmt, "isLocationVisible");
    final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndex(_stmt, "location");
    final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "externalUrl");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final EventEntity _item;
    _item = new EventEntity();
    if (_columnIndexOfPublicId != -1) {
      final String _tmp;
      // Checking isNull first keeps a SQL NULL as a Java null instead of reading it as text.
      if (_stmt.isNull(_columnIndexOfPublicId)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfPublicId);
      }
      _item.setPublicId(_tmp);
    }
    if (_columnIndexOfEventId != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfEventId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfEventId);
      }
      _item.setEventId(_tmp_1);
    }
    if (_columnIndexOfTitle != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfTitle)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfTitle);
      }
      _item.setTitle(_tmp_2);
    }
    if (_columnIndexOfDescription != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfDescription)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfDescription);
      }
      _item.setDescription(_tmp_3);
    }
    if (_columnIndexOfType != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfType)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfType);
      }
      _item.setType(_tmp_4);
    }
    if (_columnIndexOfStatus != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfStatus)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfStatus);
      }
      _item.setStatus(_tmp_5);
    }
    if (_columnIndexOfStartTime != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfStartTime)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfStartTime);
      }
      // The date text, or null when the column is NULL, goes through the shared converter;
      // endTime, createdAt, updatedAt and expiresAt follow the same path.
      _item.setStartTime(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
    }
    if (_columnIndexOfEndTime != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfEndTime)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfEndTime);
      }
      _item.setEndTime(__dateTimeTypeConverter.stringToDateTime(_tmp_7));
    }
    if (_columnIndexOfCoverImageFileId != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_columnIndexOfCoverImageFileId)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_columnIndexOfCoverImageFileId);
      }
      _item.setCoverImageFileId(_tmp_8);
    }
    if (_columnIndexOfOriginType != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfOriginType)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfOriginType);
      }
      _item.setOriginType(_tmp_9);
    }
    if (_columnIndexOfOriginId != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfOriginId)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfOriginId);
      }
      _item.setOriginId(_tmp_10);
    }
    // Booleans are stored as integers, and any nonzero value reads as true: 1 or 2 give true and 0
    // gives false. Unlike the text columns, there is no isNull check here.
    if (_columnIndexOfOriginPublic != -1) {
      final boolean _tmp_11;
      final int _tmp_12;
      _tmp_12 = (int) (_stmt.getLong(_columnIndexOfOriginPublic));
      _tmp_11 = _tmp_12 != 0;
      _item.setOriginPublic(_tmp_11);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmp_13;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_columnIndexOfUserId);
      }
      _item.setUserId(_tmp_13);
    }
    if (_columnIndexOfDiscussionCommunityId != -1) {
      final String _tmp_14;
      if (_stmt.isNull(_columnIndexOfDiscussionCommunityId)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _stmt.getText(_columnIndexOfDiscussionCommunityId);
      }
      _item.setDiscussionCommunityId(_tmp_14);
    }
    if (_columnIndexOfTargetCommunityId != -1) {
      final String _tmp_15;
      if (_stmt.isNull(_columnIndexOfTargetCommunityId)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _stmt.getText(_columnIndexOfTargetCommunityId);
      }
      _item.setTargetCommunityId(_tmp_15);
    }
    if (_columnIndexOfPostId != -1) {
      final String _tmp_16;
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = _stmt.getText(_columnIndexOfPostId);
      }
      _item.setPostId(_tmp_16);
    }
    if (_columnIndexOfRsvpCount != -1) {
      final int _tmp_17;
      // The stored 64-bit value is narrowed to int by a plain cast, which keeps only the low 32
      // bits. A count up to 2147483647 comes through unchanged, while 4294967297 would become 1;
      // interestedCount below is read the same way.
      _tmp_17 = (int) (_stmt.getLong(_columnIndexOfRsvpCount));
      _item.setRsvpCount(_tmp_17);
    }
    if (_columnIndexOfInterestedCount != -1) {
      final int _tmp_18;
      _tmp_18 = (int) (_stmt.getLong(_columnIndexOfInterestedCount));
      _item.setInterestedCount(_tmp_18);
    }
    // Same integer-to-boolean rule as isOriginPublic: any nonzero value means visible.
    if (_columnIndexOfIsLocationVisible != -1) {
      final boolean _tmp_19;
      final int _tmp_20;
      _tmp_20 = (int) (_stmt.getLong(_columnIndexOfIsLocationVisible));
      _tmp_19 = _tmp_20 != 0;
      _item.setLocationVisible(_tmp_19);
    }
    if (_columnIndexOfLocation != -1) {
      final String _tmp_21;
      if (_stmt.isNull(_columnIndexOfLocation)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = _stmt.getText(_columnIndexOfLocation);
      }
      _item.setLocation(_tmp_21);
    }
    if (_columnIndexOfExternalUrl != -1) {
      final String _tmp_22;
      if (_stmt.isNull(_columnIndexOfExternalUrl)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = _stmt.getText(_columnIndexOfExternalUrl);
      }
      _item.setExternalUrl(_tmp_22);
    }
    if (_columnIndexOfMetadata != -1) {
      final String _tmp_23;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp_23 = null;
      } else {
        _tmp_23 = _stmt.getText(_columnIndexOfMetadata);
      }
      // The metadata text, or null for a NULL column, is parsed into a JSON object by the shared
      // converter before being set.
      _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_23));
    }
    if (_columnIndexOfPath != -1) {
      final String _tmp_24;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmp_24 = null;
      } else {
        _tmp_24 = _stmt.getText(_columnIndexOfPath);
      }
      _item.setPath(_tmp_24);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_25;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_25 = null;
      } else {
        _tmp_25 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_25));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_26;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_26 = null;
      } else {
        _tmp_26 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_26));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_27;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_27 = null;
      } else {
        _tmp_27 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_27));
    }
    return _item;
  }
}
