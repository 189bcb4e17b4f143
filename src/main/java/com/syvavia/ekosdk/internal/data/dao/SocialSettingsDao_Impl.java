/*
 * Maps SocialSettingsEntity objects to rows of the social_settings SQLite table and back, for the
 * SocialSettingsDao contract. The constructor builds three statement adapters, for insert, delete
 * and update, and keeps them for reuse; each one pairs its SQL with a bind method that copies
 * entity fields into numbered parameters. Each write method runs its work through
 * DBUtil.performBlocking as one write transaction. Reads go through RxRoom, which reruns the
 * lookup whenever social_settings changes. Booleans are stored as 1/0 integers and the three
 * timestamps as strings from the shared DateTimeTypeConverter, so the bind code and the read code
 * must agree on column names and encodings.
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

import com.syvavia.ekosdk.internal.SocialSettingsEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialSettingsDao_Impl extends SocialSettingsDao {
  // One converter instance serves all three adapters and the read query. Because it is created
  // here, getRequiredConverters has nothing to ask the database for.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertAdapter<SocialSettingsEntity> __insertAdapterOfSocialSettingsEntity;

  private final EntityDeleteOrUpdateAdapter<SocialSettingsEntity> __deleteAdapterOfSocialSettingsEntity;

  private final EntityDeleteOrUpdateAdapter<SocialSettingsEntity> __updateAdapterOfSocialSettingsEntity;

  public SocialSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter numbers in bind must follow the column list in the SQL: 1 is settingId, 2 enabled,
    // 3 allowAllUserToCreateStory, 4 membershipAcceptance, 5 the comment-editing flag, and 6 to 8
    // the three timestamps. A new column needs matching changes here, in the update adapter and in
    // the read mapping.
    this.__insertAdapterOfSocialSettingsEntity = new EntityInsertAdapter<SocialSettingsEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means that when a row would break a uniqueness constraint, SQLite deletes the
        // old row and writes the new one instead of failing. Inserting a setting that already
        // exists therefore overwrites it.
        return "INSERT OR REPLACE INTO `social_settings` (`settingId`,`enabled`,`allowAllUserToCreateStory`,`membershipAcceptance`,`isAllowEditCommentWhenReviewingEnabled`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SocialSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        // A boolean becomes an integer, true as 1 and false as 0. The read side turns any nonzero
        // value back into true.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getAllowAllUserToCreateStory() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMembershipAcceptance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMembershipAcceptance());
        }
        final int _tmp_2 = entity.isAllowEditCommentWhenReviewingEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        // When the converter returns null, SQL NULL is bound rather than text. The same pattern
        // applies to columns 7 and 8.
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_5);
        }
      }
    };
    this.__deleteAdapterOfSocialSettingsEntity = new EntityDeleteOrUpdateAdapter<SocialSettingsEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Rows are matched by settingId alone. A null id binds NULL, and `settingId = NULL` is
        // never true in SQL, so deleting an entity that has no id removes nothing.
        return "DELETE FROM `social_settings` WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SocialSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
      }
    };
    this.__updateAdapterOfSocialSettingsEntity = new EntityDeleteOrUpdateAdapter<SocialSettingsEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error rather than
        // replace rows. The statement takes nine parameters: the eight new values and then the
        // WHERE key.
        return "UPDATE OR ABORT `social_settings` SET `settingId` = ?,`enabled` = ?,`allowAllUserToCreateStory` = ?,`membershipAcceptance` = ?,`isAllowEditCommentWhenReviewingEnabled` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SocialSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getAllowAllUserToCreateStory() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMembershipAcceptance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMembershipAcceptance());
        }
        final int _tmp_2 = entity.isAllowEditCommentWhenReviewingEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_5);
        }
        // The id is bound twice, once as the new value and once as the lookup key, so an update
        // rewrites a row with its own id. With a null id no row matches and nothing changes.
        if (entity.getSettingId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSettingId());
        }
      }
    };
  }

  @Override
  public void insertImpl(@NonNull final SocialSettingsEntity object) {
    // The arguments mean not read-only and inside a transaction. The adapter's insert therefore
    // runs on a writable connection and commits only if the lambda returns normally.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSocialSettingsEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(@NonNull final List<? extends SocialSettingsEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written in that one transaction. If any row throws, the exception leaves
      // the block and the transaction is not committed, so none of the rows are kept.
      __insertAdapterOfSocialSettingsEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final SocialSettingsEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSocialSettingsEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final List<? extends SocialSettingsEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple binds and runs the DELETE once per entity in the list, all inside the same
      // transaction.
      __deleteAdapterOfSocialSettingsEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(@NonNull final SocialSettingsEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfSocialSettingsEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final SocialSettingsEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The superclass logic runs inside the write transaction opened here, so every statement it
      // issues commits or fails together. Unit.INSTANCE serves as the block's required return
      // value.
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends SocialSettingsEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final SocialSettingsEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<SocialSettingsEntity> getSocialSettings(final String settingId) {
    final String _sql = "select * from social_settings where settingId = ?";
    // The table-name array tells RxRoom which table's changes should trigger a new run of this
    // block. The false argument means the query itself is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"social_settings"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null settingId binds NULL, which matches no row, so the lookup yields null.
        if (settingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, settingId);
        }
        // `select *` returns columns in table order, so each index is looked up by name.
        // getColumnIndexOrThrow fails if the table lacks a column this mapping expects.
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfAllowAllUserToCreateStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowAllUserToCreateStory");
        final int _columnIndexOfMembershipAcceptance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membershipAcceptance");
        final int _columnIndexOfIsAllowEditCommentWhenReviewingEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllowEditCommentWhenReviewingEnabled");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SocialSettingsEntity _result;
        // Only the first row is read. When step() returns false there was no match, and the result
        // is null.
        if (_stmt.step()) {
          _result = new SocialSettingsEntity();
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          _result.setSettingId(_tmpSettingId);
          final boolean _tmpEnabled;
          final int _tmp;
          // The stored integer is narrowed and compared with zero. For example, 1 or 2 gives true
          // and 0 gives false, and under SQLite's conversion rules a NULL reads as 0, which gives
          // false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          _result.setEnabled(_tmpEnabled);
          final boolean _tmpAllowAllUserToCreateStory;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfAllowAllUserToCreateStory));
          _tmpAllowAllUserToCreateStory = _tmp_1 != 0;
          _result.setAllowAllUserToCreateStory(_tmpAllowAllUserToCreateStory);
          final String _tmpMembershipAcceptance;
          if (_stmt.isNull(_columnIndexOfMembershipAcceptance)) {
            _tmpMembershipAcceptance = null;
          } else {
            _tmpMembershipAcceptance = _stmt.getText(_columnIndexOfMembershipAcceptance);
          }
          _result.setMembershipAcceptance(_tmpMembershipAcceptance);
          final boolean _tmpIsAllowEditCommentWhenReviewingEnabled;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsAllowEditCommentWhenReviewingEnabled));
          _tmpIsAllowEditCommentWhenReviewingEnabled = _tmp_2 != 0;
          _result.setAllowEditCommentWhenReviewingEnabled(_tmpIsAllowEditCommentWhenReviewingEnabled);
          final String _tmp_3;
          // A NULL column reaches the converter as null. What stringToDateTime returns for it
          // decides the entity's createdAt.
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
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
    // The DELETE runs in a write transaction like the adapter-based methods.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from social_settings";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE. The statement returns no rows, so the result of
        // step() is not needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The list is empty because the only converter used is built inside this class rather than
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
