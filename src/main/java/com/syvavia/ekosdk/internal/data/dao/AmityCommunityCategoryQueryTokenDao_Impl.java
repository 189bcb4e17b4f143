/*
 * Stores and reads paging tokens for community-category queries in the
 * community_category_query_token table through RxJava types. insertToken writes a whole token with
 * INSERT OR REPLACE, so a row that clashes on the table's key is replaced instead of failing.
 * queryToken runs a caller-built query and maps only its first row back to a token. The same two
 * converter instances turn ids and updatedAt into text on write and parse them back on read.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommunityCategoryQueryTokenDao_Impl extends AmityCommunityCategoryQueryTokenDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert; it holds the INSERT statement and
  // the rules for binding fields to it.
  private final EntityInsertAdapter<EkoCommunityCategoryQueryToken> __insertAdapterOfEkoCommunityCategoryQueryToken;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityCommunityCategoryQueryTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter reads the converter fields declared above, which are already set
    // because field initialisers run before the constructor body.
    this.__insertAdapterOfEkoCommunityCategoryQueryToken = new EntityInsertAdapter<EkoCommunityCategoryQueryToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven placeholders are filled in bind by position 1 to 7 in this same column order,
        // so a new column needs a new placeholder and a matching bind index.
        return "INSERT OR REPLACE INTO `community_category_query_token` (`sortBy`,`isDeleted`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoCommunityCategoryQueryToken entity) {
        // Null strings are bound as SQL NULL explicitly; the non-null branch binds the text
        // itself.
        if (entity.getSortBy() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSortBy());
        }
        // The boolean is stored as 1 or 0, which the reader below turns back with a non-zero
        // check.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getPrevious() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPrevious());
        }
        if (entity.getNext() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNext());
        }
        statement.bindLong(5, entity.getPageNumber());
        // ids is flattened to one string by the list converter; a null result is stored as SQL
        // NULL.
        final String _tmp_1 = __stringListConverter.stringListToString(entity.getIds());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // updatedAt is written as text; the reader parses it back with the same converter
        // instance.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
      }
    };
  }

  @Override
  @NonNull
  public Completable insertToken(@NonNull final EkoCommunityCategoryQueryToken token) {
    // The flags ask for a writable connection inside a transaction. The block returns Unit only
    // because the callback must return a value, and the insert runs only when the Completable is
    // subscribed.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoCommunityCategoryQueryToken.insert(_connection, token);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public Maybe<EkoCommunityCategoryQueryToken> queryToken(
      @NonNull final SimpleSQLiteQuery queryToken) {
    // Copies the caller's SQL and arguments into a RoomRawQuery so they can be bound on the
    // connection.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(queryToken).toRoomRawQuery();
    // Runs on a read-only connection without a transaction, and only when the Maybe is subscribed.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
        final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
        try {
          _rawQuery.getBindingFunction().invoke(_stmt);
          final EkoCommunityCategoryQueryToken _result;
          // Only the first row is used and any later rows are ignored. No row gives null, which
          // the Maybe turns into completing without a value.
          if (_stmt.step()) {
            _result = __entityStatementConverter_comSyvaviaEkosdkInternalDataModelEkoCommunityCategoryQueryToken(_stmt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _stmt.close();
        }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no converter has to be supplied from outside, since both are created
    // here as fields.
    return Collections.emptyList();
  }

  // Starts from a no-argument token and calls a setter only for each column the query selected, so
  // a missing column keeps the token's default value.
  private EkoCommunityCategoryQueryToken __entityStatementConverter_comSyvaviaEkosdkInternalDataModelEkoCommunityCategoryQueryToken(
      final SQLiteStatement _stmt) {
    final int _cursorIndexOfSortBy = SQLiteStatementUtil.getColumnIndex(_stmt, "sortBy");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _cursorIndexOfPrevious = SQLiteStatementUtil.getColumnIndex(_stmt, "previous");
    final int _cursorIndexOfNext = SQLiteStatementUtil.getColumnIndex(_stmt, "next");
    final int _cursorIndexOfPageNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "pageNumber");
    final int _cursorIndexOfIds = SQLiteStatementUtil.getColumnIndex(_stmt, "ids");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final EkoCommunityCategoryQueryToken _result;
    _result = new EkoCommunityCategoryQueryToken();
    if (_cursorIndexOfSortBy != -1) {
      final String _tmpSortBy;
      if (_stmt.isNull(_cursorIndexOfSortBy)) {
        _tmpSortBy = null;
      } else {
        _tmpSortBy = _stmt.getText(_cursorIndexOfSortBy);
      }
      _result.setSortBy(_tmpSortBy);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp;
      // NULL reads as 0 and gives false; any non-zero value such as 1 gives true.
      _tmp = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
      _tmpIsDeleted = _tmp != 0;
      _result.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfPrevious != -1) {
      final String _tmpPrevious;
      if (_stmt.isNull(_cursorIndexOfPrevious)) {
        _tmpPrevious = null;
      } else {
        _tmpPrevious = _stmt.getText(_cursorIndexOfPrevious);
      }
      _result.setPrevious(_tmpPrevious);
    }
    if (_cursorIndexOfNext != -1) {
      final String _tmpNext;
      if (_stmt.isNull(_cursorIndexOfNext)) {
        _tmpNext = null;
      } else {
        _tmpNext = _stmt.getText(_cursorIndexOfNext);
      }
      _result.setNext(_tmpNext);
    }
    if (_cursorIndexOfPageNumber != -1) {
      final int _tmpPageNumber;
      // The stored long is narrowed to int, so values beyond the int range wrap.
      _tmpPageNumber = (int) (_stmt.getLong(_cursorIndexOfPageNumber));
      _result.setPageNumber(_tmpPageNumber);
    }
    if (_cursorIndexOfIds != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfIds)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfIds);
      }
      final List<String> _tmpIds;
      _tmpIds = __stringListConverter.stringToStringList(_tmp_1);
      _result.setIds(_tmpIds);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    return _result;
  }
}
