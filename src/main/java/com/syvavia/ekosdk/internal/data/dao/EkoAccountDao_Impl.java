/*
 * Stores and reads account rows in a Room-managed SQLite table named account, mapping each
 * EkoAccount to nine text columns and back. Writes (insert, delete, update, deleteAll and the
 * wrapped superclass routines) block the calling thread inside a write transaction opened by
 * DBUtil.performBlocking, while the one-shot lookups run read-only without a transaction. The two
 * Flowable queries are registered against the account table, so their mapping lambda runs again
 * whenever a write touches that table. The three date fields pass through one shared
 * DateTimeTypeConverter: to a string when written, back to a date-time when read. Any field that
 * is null is stored as SQL NULL and read back as null.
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
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Concrete DAO for the abstract EkoAccountDao. The superclass supplies activateAccount,
 * activateVisitor, deactivateAccount and logoutAccount; the overrides here only wrap those bodies
 * in a transaction, and implement the plain queries and writes directly.
 */
public final class EkoAccountDao_Impl extends EkoAccountDao {
  /**
   * Database that every blocking call and both Flowables run against; it is set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns in the order of the INSERT column list; built once in the constructor
   * and reused for every insert.
   */
  private final EntityInsertAdapter<EkoAccount> __insertAdapterOfEkoAccount;

  /**
   * One converter instance is shared by the insert and update binders and by every row mapper, so
   * the stored string form and its parsed form always come from the same object.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Binds only userId, so the delete matches rows by that one column.
   */
  private final EntityDeleteOrUpdateAdapter<EkoAccount> __deleteAdapterOfEkoAccount;

  /**
   * Binds nine SET values and then userId again for the WHERE clause, ten parameters in all.
   */
  private final EntityDeleteOrUpdateAdapter<EkoAccount> __updateAdapterOfEkoAccount;

  /**
   * All three adapters are created here, before any query method can run, so every later call
   * finds them ready.
   */
  public EkoAccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoAccount = new EntityInsertAdapter<EkoAccount>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoAccount entity) {
        // Parameter positions are 1-based and must match the column order in createQuery; a null
        // getter becomes SQL NULL rather than an empty string. Example: an account with userId u1
        // and no device id puts text u1 at position 1 and NULL at position 2.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceId());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRefreshToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAccessToken());
        }
        // Dates are stored as whatever string the converter produces. A null result is written as
        // NULL, so the column holds no value at all rather than some placeholder text.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getIssuedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getAboutToExpireAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getUserType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserType());
        }
        if (entity.getLoginMethod() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLoginMethod());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means inserting an account whose userId already has a row replaces that whole
        // row instead of failing on the conflict, so insert also acts as an upsert of all nine
        // columns.
        return "INSERT OR REPLACE INTO `account` (`userId`,`deviceId`,`refreshToken`,`accessToken`,`issuedAt`,`expiresAt`,`aboutToExpireAt`,`userType`,`loginMethod`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Only the key is read from the entity. Any EkoAccount instance that carries the right userId
    // deletes the row, whatever its other fields hold.
    this.__deleteAdapterOfEkoAccount = new EntityDeleteOrUpdateAdapter<EkoAccount>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoAccount entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }

      @Override
      protected String createQuery() {
        // A userId with no matching row deletes nothing and raises no error. A null userId binds
        // NULL, and userId = NULL is never true in SQL, so that case also deletes nothing.
        return "DELETE FROM `account` WHERE `userId` = ?";
      }
    };
    // Position order here must stay in step with the SET list and then the WHERE clause in
    // createQuery, or values land in the wrong columns.
    this.__updateAdapterOfEkoAccount = new EntityDeleteOrUpdateAdapter<EkoAccount>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoAccount entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceId());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRefreshToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAccessToken());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getIssuedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getAboutToExpireAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getUserType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserType());
        }
        if (entity.getLoginMethod() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLoginMethod());
        }
        // Position 10 binds the same userId again for the WHERE clause. The row updated is
        // therefore the one keyed by the entity's own userId, and the SET of userId writes back
        // the value it already has.
        if (entity.getUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUserId());
        }
      }

      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE: if the new values collide with a uniqueness constraint on another
        // row, that other row is removed instead of the update failing. When no row has this
        // userId nothing changes, unlike insert, which would add a row.
        return "UPDATE OR REPLACE `account` SET `userId` = ?,`deviceId` = ?,`refreshToken` = ?,`accessToken` = ?,`issuedAt` = ?,`expiresAt` = ?,`aboutToExpireAt` = ?,`userType` = ?,`loginMethod` = ? WHERE `userId` = ?";
      }
    };
  }

  @Override
  void insert(final EkoAccount ekoAccount) {
    // The arguments are isReadOnly=false and inTransaction=true. The insert runs on the calling
    // thread inside a write transaction and returns only after it finishes, so call it off any
    // thread that must not block.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoAccount.insert(_connection, ekoAccount);
      return null;
    });
  }

  @Override
  public void delete(final EkoAccount account) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the number of rows affected; the count is dropped here, so callers cannot
      // tell a missing row from a deleted one.
      __deleteAdapterOfEkoAccount.handle(_connection, account);
      return null;
    });
  }

  @Override
  public void update(final EkoAccount ekoAccount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of updated rows is likewise discarded; an update for a userId that has no row
      // returns normally.
      __updateAdapterOfEkoAccount.handle(_connection, ekoAccount);
      return null;
    });
  }

  @Override
  @NonNull
  public EkoAccount activateAccount(final String userId, final String accessToken) {
    // The superclass body runs inside the write transaction opened here. Whatever reads and writes
    // it performs therefore commit or roll back together, and an exception thrown by it propagates
    // out of this call. The connection handed to the lambda is not used directly.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return EkoAccountDao_Impl.super.activateAccount(userId, accessToken);
    });
  }

  @Override
  @NonNull
  public EkoAccount activateVisitor() {
    // Same wrapping as activateAccount: one transaction around the superclass call, with its
    // result returned unchanged.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return EkoAccountDao_Impl.super.activateVisitor();
    });
  }

  @Override
  @NonNull
  public EkoAccount deactivateAccount(final String userId) {
    // Same transactional wrapping; the account the superclass returns is passed straight back to
    // the caller.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return EkoAccountDao_Impl.super.deactivateAccount(userId);
    });
  }

  @Override
  public void logoutAccount(final String userId) {
    // The superclass method returns nothing, yet the block must return a value, so it returns
    // Unit.INSTANCE. The other void writes return null, to the same effect.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoAccountDao_Impl.super.logoutAccount(userId);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<List<EkoAccount>> getAll() {
    // No WHERE or ORDER BY: every row is listed in whatever order SQLite returns them, and an
    // empty table yields an empty list rather than null.
    final String _sql = "SELECT * from account";
    // The second argument is false, so no transaction is opened for the read. The table array
    // names account, so each committed write to that table makes this lambda run again and emit a
    // fresh list.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once per run, before stepping. The lookup throws
        // if the result lacks a column, so renaming a column here without matching the schema
        // fails at read time rather than silently skipping the field.
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
        final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
        final int _columnIndexOfIssuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfAboutToExpireAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboutToExpireAt");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfLoginMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginMethod");
        final List<EkoAccount> _result = new ArrayList<EkoAccount>();
        // Each step advances one row and returns false after the last; the column indexes found
        // above are reused for every row.
        while (_stmt.step()) {
          final EkoAccount _item;
          // Fields are filled through setters after construction, so EkoAccount needs a
          // no-argument constructor and setters for all nine fields.
          _item = new EkoAccount();
          final String _tmpUserId;
          // isNull is checked before getText so a NULL column becomes Java null instead of being
          // read as text.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpRefreshToken;
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
          }
          _item.setRefreshToken(_tmpRefreshToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
          }
          _item.setAccessToken(_tmpAccessToken);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIssuedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIssuedAt);
          }
          // The converter receives the raw stored string, or null when the column is NULL, and its
          // result is set directly on the item.
          _item.setIssuedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAboutToExpireAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAboutToExpireAt);
          }
          _item.setAboutToExpireAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          _item.setUserType(_tmpUserType);
          final String _tmpLoginMethod;
          if (_stmt.isNull(_columnIndexOfLoginMethod)) {
            _tmpLoginMethod = null;
          } else {
            _tmpLoginMethod = _stmt.getText(_columnIndexOfLoginMethod);
          }
          _item.setLoginMethod(_tmpLoginMethod);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // conversion throws partway through a row.
        _stmt.close();
      }
    });
  }

  @Override
  Flowable<EkoAccount> getCurrentAccountFlowableImpl() {
    // LIMIT 1 with no ORDER BY yields the first row SQLite returns; this query and
    // getCurrentAccountNow both treat that row as the current account.
    final String _sql = "SELECT * from account  LIMIT 1";
    // Watches the account table like getAll, so inserts, updates and deletes all cause a new read
    // of the first row.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
        final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
        final int _columnIndexOfIssuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfAboutToExpireAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboutToExpireAt");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfLoginMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginMethod");
        final EkoAccount _result;
        // A single step decides the result: true means a row exists and is mapped field by field,
        // false means the table is empty.
        if (_stmt.step()) {
          _result = new EkoAccount();
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _result.setDeviceId(_tmpDeviceId);
          final String _tmpRefreshToken;
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
          }
          _result.setRefreshToken(_tmpRefreshToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
          }
          _result.setAccessToken(_tmpAccessToken);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIssuedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIssuedAt);
          }
          _result.setIssuedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAboutToExpireAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAboutToExpireAt);
          }
          _result.setAboutToExpireAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          _result.setUserType(_tmpUserType);
          final String _tmpLoginMethod;
          if (_stmt.isNull(_columnIndexOfLoginMethod)) {
            _tmpLoginMethod = null;
          } else {
            _tmpLoginMethod = _stmt.getText(_columnIndexOfLoginMethod);
          }
          _result.setLoginMethod(_tmpLoginMethod);
        } else {
          // With an empty table the lambda returns null instead of an EkoAccount.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public EkoAccount getCurrentAccountNow() {
    // The arguments are isReadOnly=true and inTransaction=false: a plain read on the calling
    // thread that maps the first row exactly as the Flowable version does, but only once and
    // without watching for later changes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * from account LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
        final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
        final int _columnIndexOfIssuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfAboutToExpireAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboutToExpireAt");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfLoginMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginMethod");
        final EkoAccount _result;
        if (_stmt.step()) {
          _result = new EkoAccount();
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _result.setDeviceId(_tmpDeviceId);
          final String _tmpRefreshToken;
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
          }
          _result.setRefreshToken(_tmpRefreshToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
          }
          _result.setAccessToken(_tmpAccessToken);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIssuedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIssuedAt);
          }
          _result.setIssuedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAboutToExpireAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAboutToExpireAt);
          }
          _result.setAboutToExpireAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          _result.setUserType(_tmpUserType);
          final String _tmpLoginMethod;
          if (_stmt.isNull(_columnIndexOfLoginMethod)) {
            _tmpLoginMethod = null;
          } else {
            _tmpLoginMethod = _stmt.getText(_columnIndexOfLoginMethod);
          }
          _result.setLoginMethod(_tmpLoginMethod);
        } else {
          // An empty table gives null, so callers must check the result before using it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  EkoAccount getByIdNow(final String userId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Filters on the key column; LIMIT 1 stops the read after the first match.
      final String _sql = "SELECT * from account where userId = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One parameter at position 1. A null userId binds NULL, and userId = NULL is never true
        // in SQL, so the query finds no row and the method returns null.
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
        final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
        final int _columnIndexOfIssuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfAboutToExpireAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboutToExpireAt");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfLoginMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginMethod");
        final EkoAccount _result;
        if (_stmt.step()) {
          _result = new EkoAccount();
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _result.setDeviceId(_tmpDeviceId);
          final String _tmpRefreshToken;
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
          }
          _result.setRefreshToken(_tmpRefreshToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
          }
          _result.setAccessToken(_tmpAccessToken);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIssuedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIssuedAt);
          }
          _result.setIssuedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAboutToExpireAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAboutToExpireAt);
          }
          _result.setAboutToExpireAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          _result.setUserType(_tmpUserType);
          final String _tmpLoginMethod;
          if (_stmt.isNull(_columnIndexOfLoginMethod)) {
            _tmpLoginMethod = null;
          } else {
            _tmpLoginMethod = _stmt.getText(_columnIndexOfLoginMethod);
          }
          _result.setLoginMethod(_tmpLoginMethod);
        } else {
          // Also reached when no row has the given userId, so a missing account and a null
          // argument look the same to the caller.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  EkoAccount getByUserTypeNow(final String userType) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // userType is not the column that delete and update match on, so several rows may share a
      // value; LIMIT 1 returns only the first one SQLite finds, in no defined order.
      final String _sql = "SELECT * from account where userType = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As with getByIdNow, a null userType binds NULL and can never match, so the method
        // returns null.
        if (userType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userType);
        }
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
        final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
        final int _columnIndexOfIssuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfAboutToExpireAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboutToExpireAt");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfLoginMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginMethod");
        final EkoAccount _result;
        if (_stmt.step()) {
          _result = new EkoAccount();
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _result.setDeviceId(_tmpDeviceId);
          final String _tmpRefreshToken;
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
          }
          _result.setRefreshToken(_tmpRefreshToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
          }
          _result.setAccessToken(_tmpAccessToken);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfIssuedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfIssuedAt);
          }
          _result.setIssuedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAboutToExpireAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAboutToExpireAt);
          }
          _result.setAboutToExpireAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          _result.setUserType(_tmpUserType);
          final String _tmpLoginMethod;
          if (_stmt.isNull(_columnIndexOfLoginMethod)) {
            _tmpLoginMethod = null;
          } else {
            _tmpLoginMethod = _stmt.getText(_columnIndexOfLoginMethod);
          }
          _result.setLoginMethod(_tmpLoginMethod);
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
    // Runs in a write transaction like the other writes. Removing every row also touches the
    // account table, so both Flowables rerun their queries.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from account";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE; a DELETE returns no rows, so nothing is read back.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns an empty list: the only converter this DAO uses is created in its own field, so none
   * has to be supplied to the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
