/*
 * Serves paged reads of pin rows. queryPagingData wraps a caller-built query in a
 * LimitOffsetPagingSource over "pin", and for each page its convertRows runs the limited SQL on a
 * read-only connection and maps every row through __convertPinEntity. The query-building methods
 * and getPinnedPostPagingSource hold no logic here; they forward their arguments to the
 * interface's DefaultImpls with this instance as receiver. One DateTimeTypeConverter instance is
 * shared by every row conversion to turn stored text into DateTime values.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.PinEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityPinPagingDao_Impl implements AmityPinPagingDao {
  // Database handed to each paging source, both to run page queries and to track table changes
  // that invalidate the source.
  private final RoomDatabase __db;

  // Reused across all rows and pages; each date column's text goes through stringToDateTime on it.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityPinPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  @NonNull
  public PagingSource<Integer, PinEntity> queryPagingData(
      @NonNull final SimpleSQLiteQuery sqLiteQuery) {
    // Converts the caller's SimpleSQLiteQuery into the RoomRawQuery form LimitOffsetPagingSource
    // takes; the paging source later derives the per-page LIMIT/OFFSET query from it.
    final RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(sqLiteQuery).toRoomRawQuery();
    // Both strings are passed as names of tables to observe, so a write to any of them invalidates
    // this source and the pager reloads.
    return new LimitOffsetPagingSource<PinEntity>(rawQuery, __db, "pin","amity_paging_id") {
      // Gets the query already bounded for one page, so limit is not read here: the SQL itself
      // caps the number of rows returned.
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int limit,
          @NonNull final Continuation<? super List<? extends PinEntity>> $completion) {
        // The two flags ask for a read-only connection and no transaction; the block's returned
        // list becomes the suspending result delivered through $completion.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the query's arguments, including the page bounds, onto the prepared statement;
          // this must happen before the first step or the placeholders would run unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PinEntity> _result = new ArrayList<PinEntity>();
            // Each step advances one row and false ends the loop, so a page past the end yields an
            // empty list, not null.
            while (_stmt.step()) {
              final PinEntity _item;
              _item = __convertPinEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    // Pure forwarding: the list-of-sortings overload goes to the interface default with this DAO
    // as the receiver, and whatever it builds is returned unchanged.
    return AmityPinPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return AmityPinPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return AmityPinPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order,
        sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return AmityPinPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order,
        sortColumns);
  }

  @Override
  public PagingSource<Integer, PinEntity> getPinnedPostPagingSource(final String targetId,
      final String targetType, final String placement, final boolean includeMixedStructure) {
    // The pinned-post paging source is built by the interface default, not here, from the four
    // filter arguments.
    return AmityPinPagingDao.DefaultImpls.getPinnedPostPagingSource(this, targetId, targetType,
        placement, includeMixedStructure);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the only converter used is constructed inside this class rather than supplied
    // from outside.
    return Collections.emptyList();
  }

  // Looks columns up by name, getting -1 when the result set lacks one, so a projection without a
  // column leaves that field null instead of failing; for text fields both an absent column and a
  // SQL NULL give null.
  private PinEntity __convertPinEntity(final SQLiteStatement _stmt) {
    final int _columnIndexOfPinId = SQLiteStatementUtil.getColumnIndex(_stmt, "pinId");
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceId");
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceType");
    final int _columnIndexOfPlacement = SQLiteStatementUtil.getColumnIndex(_stmt, "placement");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _columnIndexOfPinnedBy = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedBy");
    final int _columnIndexOfPinnedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedAt");
    final int _columnIndexOfLastPinsUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastPinsUpdatedAt");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final String _tmpPinId;
    if (_columnIndexOfPinId == -1 || _stmt.isNull(_columnIndexOfPinId)) {
      _tmpPinId = null;
    } else {
      _tmpPinId = _stmt.getText(_columnIndexOfPinId);
    }
    final String _tmpReferenceId;
    if (_columnIndexOfReferenceId == -1 || _stmt.isNull(_columnIndexOfReferenceId)) {
      _tmpReferenceId = null;
    } else {
      _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
    }
    final String _tmpReferenceType;
    if (_columnIndexOfReferenceType == -1 || _stmt.isNull(_columnIndexOfReferenceType)) {
      _tmpReferenceType = null;
    } else {
      _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
    }
    final String _tmpPlacement;
    if (_columnIndexOfPlacement == -1 || _stmt.isNull(_columnIndexOfPlacement)) {
      _tmpPlacement = null;
    } else {
      _tmpPlacement = _stmt.getText(_columnIndexOfPlacement);
    }
    final String _tmpTargetId;
    if (_columnIndexOfTargetId == -1 || _stmt.isNull(_columnIndexOfTargetId)) {
      _tmpTargetId = null;
    } else {
      _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
    }
    final String _tmpTargetType;
    if (_columnIndexOfTargetType == -1 || _stmt.isNull(_columnIndexOfTargetType)) {
      _tmpTargetType = null;
    } else {
      _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
    }
    final String _tmpPinnedBy;
    if (_columnIndexOfPinnedBy == -1 || _stmt.isNull(_columnIndexOfPinnedBy)) {
      _tmpPinnedBy = null;
    } else {
      _tmpPinnedBy = _stmt.getText(_columnIndexOfPinnedBy);
    }
    // Unlike the text fields, an absent date column skips the converter and gives null, while a
    // present but NULL column passes null into stringToDateTime, so that method decides the value
    // for stored NULLs.
    final DateTime _tmpPinnedAt;
    if (_columnIndexOfPinnedAt == -1) {
      _tmpPinnedAt = null;
    } else {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfPinnedAt)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfPinnedAt);
      }
      _tmpPinnedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
    }
    final DateTime _tmpLastPinsUpdatedAt;
    if (_columnIndexOfLastPinsUpdatedAt == -1) {
      _tmpLastPinsUpdatedAt = null;
    } else {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfLastPinsUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfLastPinsUpdatedAt);
      }
      _tmpLastPinsUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
    }
    // Only these nine values go through the constructor; the three remaining timestamps are
    // applied afterwards through setters.
    final PinEntity _result = new PinEntity(_tmpPinId,_tmpReferenceId,_tmpReferenceType,_tmpPlacement,_tmpTargetId,_tmpTargetType,_tmpPinnedBy,_tmpPinnedAt,_tmpLastPinsUpdatedAt);
    // Guarded by column presence alone: when createdAt is not in the result, the setter is never
    // called and the entity keeps whatever value its constructor set.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
    }
    // Same presence-only rule for expiresAt: a NULL cell still calls the setter with the
    // converter's result for null.
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
    }
    return _result;
  }
}
