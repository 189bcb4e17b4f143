/*
 * Serves paged reads of product rows. queryPagingData wraps a caller-built query in a
 * LimitOffsetPagingSource over "product", and each page is read on a read-only connection and
 * mapped row by row through __convertProductEntity. The query-building methods and
 * getProductSearchPagingSource forward to the interface's DefaultImpls with this instance as
 * receiver and add no logic of their own. A single DateTimeTypeConverter is shared by all
 * conversions for the three timestamp columns set after construction.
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
import com.syvavia.ekosdk.internal.entity.ProductEntity;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityProductPagingDao_Impl implements AmityProductPagingDao {
  // Used both to execute page queries and to watch the observed tables for invalidation.
  private final RoomDatabase __db;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityProductPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  @NonNull
  public PagingSource<Integer, ProductEntity> queryPagingData(
      @NonNull final SimpleSQLiteQuery sqLiteQuery) {
    // Turns the caller's query into the raw form the paging source expects; the per-page
    // LIMIT/OFFSET variant is derived from it by LimitOffsetPagingSource.
    final RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(sqLiteQuery).toRoomRawQuery();
    // Writes to either named table invalidate this source, making the pager request a fresh one.
    return new LimitOffsetPagingSource<ProductEntity>(rawQuery, __db, "product","amity_paging_id") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int limit,
          @NonNull final Continuation<? super List<? extends ProductEntity>> $completion) {
        // Runs without a transaction on a read-only connection; the returned list completes the
        // suspending call.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Arguments, including page bounds, must be bound before stepping, since the statement
          // was prepared from SQL with placeholders.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<ProductEntity> _result = new ArrayList<ProductEntity>();
            // A page with no rows produces an empty list; each row yields exactly one
            // ProductEntity in result order.
            while (_stmt.step()) {
              final ProductEntity _item;
              _item = __convertProductEntity(_stmt);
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
    // Forwarding only: arguments go to the interface default with this DAO as receiver, and its
    // query is returned as is.
    return AmityProductPagingDao.DefaultImpls.generateSqlQuery(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns,
        additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return AmityProductPagingDao.DefaultImpls.generateSqlQuery(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn,
        additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final QueryStreamKeyCreator queryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order) {
    // This overload takes a QueryStreamKeyCreator and no sort column, and is still just handed to
    // the default.
    return AmityProductPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public PagingSource<Integer, ProductEntity> getProductSearchPagingSource(final String keyword) {
    // The keyword search source is produced entirely by the interface default.
    return AmityProductPagingDao.DefaultImpls.getProductSearchPagingSource(this, keyword);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty since the one converter needed is created as a field here.
    return Collections.emptyList();
  }

  // Resolves each column by name, with -1 meaning the result does not include it; text fields then
  // become null when the column is absent or its cell is NULL.
  private ProductEntity __convertProductEntity(final SQLiteStatement _stmt) {
    final int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndex(_stmt, "productId");
    final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndex(_stmt, "productName");
    final int _columnIndexOfProductUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "productUrl");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
    final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "price");
    final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "currency");
    final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "thumbnailUrl");
    final int _columnIndexOfThumbnailMode = SQLiteStatementUtil.getColumnIndex(_stmt, "thumbnailMode");
    final int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndex(_stmt, "createdBy");
    final int _columnIndexOfUpdatedBy = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedBy");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final String _tmpProductId;
    if (_columnIndexOfProductId == -1 || _stmt.isNull(_columnIndexOfProductId)) {
      _tmpProductId = null;
    } else {
      _tmpProductId = _stmt.getText(_columnIndexOfProductId);
    }
    final String _tmpProductName;
    if (_columnIndexOfProductName == -1 || _stmt.isNull(_columnIndexOfProductName)) {
      _tmpProductName = null;
    } else {
      _tmpProductName = _stmt.getText(_columnIndexOfProductName);
    }
    final String _tmpProductUrl;
    if (_columnIndexOfProductUrl == -1 || _stmt.isNull(_columnIndexOfProductUrl)) {
      _tmpProductUrl = null;
    } else {
      _tmpProductUrl = _stmt.getText(_columnIndexOfProductUrl);
    }
    final String _tmpStatus;
    if (_columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = _stmt.getText(_columnIndexOfStatus);
    }
    // Held as a boxed Double so a NULL or absent price stays null and is not confused with 0.0.
    final Double _tmpPrice;
    if (_columnIndexOfPrice == -1 || _stmt.isNull(_columnIndexOfPrice)) {
      _tmpPrice = null;
    } else {
      _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
    }
    final String _tmpCurrency;
    if (_columnIndexOfCurrency == -1 || _stmt.isNull(_columnIndexOfCurrency)) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
    }
    final String _tmpThumbnailUrl;
    if (_columnIndexOfThumbnailUrl == -1 || _stmt.isNull(_columnIndexOfThumbnailUrl)) {
      _tmpThumbnailUrl = null;
    } else {
      _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
    }
    final String _tmpThumbnailMode;
    if (_columnIndexOfThumbnailMode == -1 || _stmt.isNull(_columnIndexOfThumbnailMode)) {
      _tmpThumbnailMode = null;
    } else {
      _tmpThumbnailMode = _stmt.getText(_columnIndexOfThumbnailMode);
    }
    final String _tmpCreatedBy;
    if (_columnIndexOfCreatedBy == -1 || _stmt.isNull(_columnIndexOfCreatedBy)) {
      _tmpCreatedBy = null;
    } else {
      _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy);
    }
    final String _tmpUpdatedBy;
    if (_columnIndexOfUpdatedBy == -1 || _stmt.isNull(_columnIndexOfUpdatedBy)) {
      _tmpUpdatedBy = null;
    } else {
      _tmpUpdatedBy = _stmt.getText(_columnIndexOfUpdatedBy);
    }
    // Absent column gives false; a present column is read with getLong without a NULL check, and
    // SQLite reports NULL as 0 there, so NULL also gives false; 1 gives true and 0 gives false.
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp != 0;
    }
    // Eleven values go through the constructor; the timestamps are not among them.
    final ProductEntity _result = new ProductEntity(_tmpProductId,_tmpProductName,_tmpProductUrl,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpThumbnailUrl,_tmpThumbnailMode,_tmpCreatedBy,_tmpUpdatedBy,_tmpIsDeleted);
    // Set only when the column exists: without createdAt in the projection the entity keeps its
    // constructor's value, while a NULL cell passes null to the converter.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
    }
    // expiresAt follows the same presence check, so queries that omit it leave that field
    // untouched.
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
    }
    return _result;
  }
}
