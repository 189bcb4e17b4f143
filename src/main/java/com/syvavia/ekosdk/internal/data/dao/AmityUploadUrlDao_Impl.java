/*
 * Keeps an upload URL record in the upload_url table and reads it back through RxJava types.
 * insert writes one row by id using replace semantics. observeCurrentUploadUrl and
 * getCurrentUploadUrl run the same single-row select and map it the same way. The first query
 * re-runs whenever upload_url changes, while the second reads once.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal", "all"})
public final class AmityUploadUrlDao_Impl extends AmityUploadUrlDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding of an entity's three fields. It is built once in the
  // constructor and reused for every insert.
  private final EntityInsertAdapter<AmityUploadUrl> __insertAdapterOfAmityUploadUrl;

  public AmityUploadUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAmityUploadUrl = new EntityInsertAdapter<AmityUploadUrl>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that hits a uniqueness conflict is deleted and replaced instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `upload_url` (`id`,`uploadUrl`,`updateAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AmityUploadUrl entity) {
        // Bind positions 1 to 3 follow the column order in the SQL above. A null id or URL is
        // bound as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getUploadUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUploadUrl());
        }
        statement.bindLong(3, entity.getUpdateAt());
      }
    };
  }

  @Override
  public void insert(@NonNull final AmityUploadUrl uploadUrl) {
    // Blocks the calling thread and runs the insert inside a write transaction; Room then notifies
    // observers of upload_url, including the Flowable below.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAmityUploadUrl.insert(_connection, uploadUrl);
      return null;
    });
  }

  @Override
  @NonNull
  public Flowable<AmityUploadUrl> observeCurrentUploadUrl() {
    // With LIMIT 1 and no ORDER BY, the query returns whichever row SQLite yields first when
    // several rows exist.
    final String _sql = "SELECT * from upload_url LIMIT 1";
    // The query re-runs and re-emits each time Room reports a change to the upload_url table.
    return RxRoom.createFlowable(__db, false, new String[] {"upload_url"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Unlike the optional lookups in paging DAOs, these lookups throw if a column is missing
        // from the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final AmityUploadUrl _result;
        if (_stmt.step()) {
          _result = new AmityUploadUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUploadUrl;
          if (_stmt.isNull(_columnIndexOfUploadUrl)) {
            _tmpUploadUrl = null;
          } else {
            _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl);
          }
          _result.setUploadUrl(_tmpUploadUrl);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
        } else {
          // An empty table leaves the result null instead of creating an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public Maybe<AmityUploadUrl> getCurrentUploadUrl() {
    final String _sql = "SELECT * from upload_url LIMIT 1";
    // Reads once on a read-only connection. A null result, meaning no row, makes the Maybe
    // complete without emitting a value.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final AmityUploadUrl _result;
        if (_stmt.step()) {
          _result = new AmityUploadUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUploadUrl;
          if (_stmt.isNull(_columnIndexOfUploadUrl)) {
            _tmpUploadUrl = null;
          } else {
            _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl);
          }
          _result.setUploadUrl(_tmpUploadUrl);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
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
    return Collections.emptyList();
  }
}
