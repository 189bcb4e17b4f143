// Stand-in for the co.amity.rxremotemediator library (not served here): the Room implementation of
// AmityQueryTokenDao that the committed UserDatabase_Impl creates, written as Room writes its DAOs.
package co.amity.rxremotemediator;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class AmityQueryTokenDao_Impl extends AmityQueryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AmityQueryToken> __insertAdapterOfAmityQueryToken;

  private final EntityInsertAdapter<AmityPagingId> __insertAdapterOfAmityPagingId;

  private final EntityInsertAdapter<AmityPagingId> __insertAdapterOfAmityPagingId_1;

  public AmityQueryTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAmityQueryToken = new EntityInsertAdapter<AmityQueryToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `amity_query_token` (`next`,`previous`,`pageNumber`,`hash`,`nonce`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AmityQueryToken entity) {
        if (entity.getNext() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNext());
        }
        if (entity.getPrevious() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPrevious());
        }
        statement.bindLong(3, entity.getPageNumber());
        statement.bindLong(4, entity.getHash());
        statement.bindLong(5, entity.getNonce());
      }
    };
    this.__insertAdapterOfAmityPagingId = new PagingIdInsertAdapter("INSERT OR REPLACE");
    this.__insertAdapterOfAmityPagingId_1 = new PagingIdInsertAdapter("INSERT OR IGNORE");
  }

  @Override
  public AmityQueryToken getLastToken(final int hash, final int nonce) {
    final String _sql = "SELECT * FROM amity_query_token WHERE hash = ? AND nonce = ? ORDER BY pageNumber DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, hash);
        _stmt.bindLong(2, nonce);
        if (!_stmt.step()) {
          return null;
        }
        final AmityQueryToken _result = new AmityQueryToken();
        final int _columnIndexOfNext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next");
        final int _columnIndexOfPrevious = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous");
        _result.setNext(_stmt.isNull(_columnIndexOfNext) ? null : _stmt.getText(_columnIndexOfNext));
        _result.setPrevious(_stmt.isNull(_columnIndexOfPrevious) ? null : _stmt.getText(_columnIndexOfPrevious));
        _result.setPageNumber((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNumber")));
        _result.setHash((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash")));
        _result.setNonce((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce")));
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getLastPosition(final int hash, final int nonce) {
    final String _sql = "SELECT COALESCE(MAX(position), -1) FROM amity_paging_id WHERE hash = ? AND nonce = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, hash);
        _stmt.bindLong(2, nonce);
        _stmt.step();
        return (int) _stmt.getLong(0);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertToken(final AmityQueryToken token) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAmityQueryToken.insert(_connection, token);
      return null;
    });
  }

  @Override
  public void insertPagingIds(final List<AmityPagingId> pagingIds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAmityPagingId.insert(_connection, pagingIds);
      return null;
    });
  }

  @Override
  public void insertPagingIdsIfAbsent(final List<AmityPagingId> pagingIds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAmityPagingId_1.insert(_connection, pagingIds);
      return null;
    });
  }

  @Override
  public void deleteTokens(final int hash, final int nonce) {
    delete("DELETE FROM amity_query_token WHERE hash = ? AND nonce = ?", hash, nonce);
  }

  @Override
  public void deletePagingIds(final int hash, final int nonce) {
    delete("DELETE FROM amity_paging_id WHERE hash = ? AND nonce = ?", hash, nonce);
  }

  @Override
  public void clear(final int hash, final int nonce) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.clear(hash, nonce);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void savePage(final AmityQueryToken token, final boolean isFirstPage) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.savePage(token, isFirstPage);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void addPagingIds(final int hash, final int nonce, final List<String> ids) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.addPagingIds(hash, nonce, ids);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void delete(final String _sql, final int hash, final int nonce) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, hash);
        _stmt.bindLong(2, nonce);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  private static final class PagingIdInsertAdapter extends EntityInsertAdapter<AmityPagingId> {
    private final String verb;

    PagingIdInsertAdapter(final String verb) {
      this.verb = verb;
    }

    @Override
    @NonNull
    protected String createQuery() {
      return verb + " INTO `amity_paging_id` (`id`,`hash`,`nonce`,`position`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull final SQLiteStatement statement,
        @NonNull final AmityPagingId entity) {
      statement.bindText(1, entity.getId());
      statement.bindLong(2, entity.getHash());
      statement.bindLong(3, entity.getNonce());
      statement.bindLong(4, entity.getPosition());
    }
  }
}
