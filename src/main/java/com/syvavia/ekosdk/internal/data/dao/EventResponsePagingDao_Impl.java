/*
 * Reads RSVP response rows from the "event_response" table of a Room database into
 * EventResponseEntity objects for paged display. queryPagingData wraps a caller-built query in a
 * LimitOffsetPagingSource whose convertRows runs each page query and passes every row to the
 * private converter. The query-building methods and the eventId/status lookup forward to the
 * EventResponsePagingDao interface's default implementations, with this instance as receiver. The
 * database handle and the date converter are fields shared by every paging source created here.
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

import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity;
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventResponsePagingDao_Impl implements EventResponsePagingDao {
  // The database that the paging sources and page reads run against, set once in the constructor.
  private final RoomDatabase __db;

  // Parses the text of respondedAt, createdAt, updatedAt and expiresAt into date-time values
  // during row conversion.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public EventResponsePagingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Copies the caller's SimpleSQLiteQuery into Room's query types and rebuilds it as a
  // RoomRawQuery with the same SQL and a binder that forwards to the original. This gives the
  // paging source a query it can page while keeping the caller's arguments.
  @Override
  public PagingSource<Integer, EventResponseEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    final RoomRawQuery _rawQuery = _internalQuery.toRoomRawQuery();
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_rawQuery.getSql(),
        new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement _stmt) {
        // Without this forwarding, any ? placeholders in the caller's SQL would stay unbound on
        // the prepared page statements.
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });

    // The trailing strings are the tables watched for changes; a write to "event_response" or
    // "amity_paging_id" invalidates this source and makes the pager load again.
    return new LimitOffsetPagingSource<EventResponseEntity>(_pagingQuery, __db, "event_response", "amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery,
          final int itemCount,
          final Continuation<? super List<? extends EventResponseEntity>> $completion
      ) {
        // Performs a read-only, non-transactional page read (the true and false flags) that
        // suspends until the rows are collected and returns them through the continuation.
        return DBUtil.performSuspending(EventResponsePagingDao_Impl.this.__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Arguments are bound after prepare and before the first step, as the statement
          // requires.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EventResponseEntity> _result = new ArrayList<EventResponseEntity>();
            // Adds one converted entity per row, so a page with no rows yields an empty list.
            while (_stmt.step()) {
              _result.add(EventResponsePagingDao_Impl.this.__entityStatementConverter_comAmitySocialcloudSdkEntitySocialEventEventResponseEntity(_stmt));
            }
            return _result;
          } finally {
            // The finally block closes the statement even when a row conversion throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Forwards to the interface's default implementation with this instance as receiver; this
  // overload takes a list of sort columns.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return EventResponsePagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same forwarding, for the overload that takes a single sort column.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return EventResponsePagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds query-stream SQL through the interface's default implementation, with this instance as
  // receiver; this overload takes a single sort column.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return EventResponsePagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same query-stream forwarding, for the overload that takes a list of sort columns.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return EventResponsePagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Passes the event id and response status unchanged to the interface's default implementation,
  // with this instance as receiver.
  @Override
  public PagingSource<Integer, EventResponseEntity> getEventResponsePagingSource(
      final String eventId,
      final AmityEventResponseStatus status) {
    return EventResponsePagingDao.DefaultImpls.getEventResponsePagingSource(this, eventId, status);
  }

  // Returns an empty list: no converter classes are required from outside, because the date
  // converter is created in this class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one EventResponseEntity from the current row. Columns are found by name, and -1 means
  // the query did not select that column, so its setter is skipped and the field keeps the
  // entity's constructor value; a query selecting only rsvpId and status fills just those two.
  // Every column here is read as text, with SQL NULL becoming a null string before any conversion.
  private EventResponseEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialEventEventResponseEntity(
      final SQLiteStatement _stmt) {
    final int _columnIndexOfRsvpId = SQLiteStatementUtil.getColumnIndex(_stmt, "rsvpId");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
    final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndex(_stmt, "eventId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "respondedAt");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final EventResponseEntity _item;
    _item = new EventResponseEntity();
    if (_columnIndexOfRsvpId != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfRsvpId)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfRsvpId);
      }
      _item.setRsvpId(_tmp);
    }
    if (_columnIndexOfStatus != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfStatus)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfStatus);
      }
      _item.setStatus(_tmp_1);
    }
    if (_columnIndexOfEventId != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfEventId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfEventId);
      }
      _item.setEventId(_tmp_2);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfUserId);
      }
      _item.setUserId(_tmp_3);
    }
    if (_columnIndexOfRespondedAt != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfRespondedAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfRespondedAt);
      }
      // The respondedAt text, or null for a NULL column, is parsed by the shared converter; the
      // three timestamps below take the same path.
      _item.setRespondedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_7));
    }
    return _item;
  }
}
