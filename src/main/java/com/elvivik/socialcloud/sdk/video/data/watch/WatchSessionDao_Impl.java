package com.elvivik.socialcloud.sdk.video.data.watch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.processing.Generated;

import kotlin.Unit;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchSessionDao_Impl extends WatchSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<WatchSessionEntity> __insertAdapterOfWatchSessionEntity;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<WatchSessionEntity> __deleteAdapterOfWatchSessionEntity;

  private final EntityDeleteOrUpdateAdapter<WatchSessionEntity> __updateAdapterOfWatchSessionEntity;

  public WatchSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWatchSessionEntity = new EntityInsertAdapter<WatchSessionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WatchSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
        if (entity.getRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoomId());
        }
        statement.bindLong(3, entity.getWatchSeconds());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSyncState());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getSyncedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        statement.bindLong(8, entity.getRetryCount());
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `watch_session` (`sessionId`,`roomId`,`watchSeconds`,`startTime`,`endTime`,`syncState`,`syncedAt`,`retryCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfWatchSessionEntity = new EntityDeleteOrUpdateAdapter<WatchSessionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WatchSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `watch_session` WHERE `sessionId` = ?";
      }
    };
    this.__updateAdapterOfWatchSessionEntity = new EntityDeleteOrUpdateAdapter<WatchSessionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WatchSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
        if (entity.getRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoomId());
        }
        statement.bindLong(3, entity.getWatchSeconds());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSyncState());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getSyncedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        statement.bindLong(8, entity.getRetryCount());
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSessionId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `watch_session` SET `sessionId` = ?,`roomId` = ?,`watchSeconds` = ?,`startTime` = ?,`endTime` = ?,`syncState` = ?,`syncedAt` = ?,`retryCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `sessionId` = ?";
      }
    };
  }

  @Override
  public void insertImpl(@NonNull final WatchSessionEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfWatchSessionEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(@NonNull final List<? extends WatchSessionEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfWatchSessionEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final WatchSessionEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfWatchSessionEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final List<? extends WatchSessionEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfWatchSessionEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(@NonNull final WatchSessionEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfWatchSessionEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final WatchSessionEntity object) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      WatchSessionDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(@NonNull final List<? extends WatchSessionEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      WatchSessionDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(@NonNull final WatchSessionEntity object) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      WatchSessionDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updateSyncState(@NonNull final WatchSessionSyncState fromState,
      @NonNull final WatchSessionSyncState toState) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      WatchSessionDao_Impl.super.updateSyncState(fromState, toState);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public Flowable<List<WatchSessionEntity>> getAllImpl(@NonNull final String[] syncStates) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from watch_session where syncState in (");
    final int _inputSize = syncStates.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND watchSeconds > 0 order by startTime DESC");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"watch_session"},
        (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            for (String _item : syncStates) {
              if (_item == null) {
                _stmt.bindNull(_argIndex);
              } else {
                _stmt.bindText(_argIndex, _item);
              }
              _argIndex++;
            }
            final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
            final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
            final int _columnIndexOfWatchSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watchSeconds");
            final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
            final int _columnIndexOfSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncedAt");
            final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
            final List<WatchSessionEntity> _result = new ArrayList<WatchSessionEntity>();
            while (_stmt.step()) {
              final WatchSessionEntity _item_1;
              _item_1 = new WatchSessionEntity();
              final String _tmpSessionId;
              if (_stmt.isNull(_columnIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
              }
              _item_1.setSessionId(_tmpSessionId);
              final String _tmpRoomId;
              if (_stmt.isNull(_columnIndexOfRoomId)) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
              }
              _item_1.setRoomId(_tmpRoomId);
              final long _tmpWatchSeconds;
              _tmpWatchSeconds = _stmt.getLong(_columnIndexOfWatchSeconds);
              _item_1.setWatchSeconds(_tmpWatchSeconds);
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfStartTime)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfStartTime);
              }
              _item_1.setStartTime(__dateTimeTypeConverter.stringToDateTime(_tmp));
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfEndTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
              }
              _item_1.setEndTime(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
              final String _tmpSyncState;
              if (_stmt.isNull(_columnIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
              }
              _item_1.setSyncState(_tmpSyncState);
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfSyncedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfSyncedAt);
              }
              _item_1.setSyncedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final int _tmpRetryCount;
              _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
              _item_1.setRetryCount(_tmpRetryCount);
              final String _tmp_3;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
              }
              _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
              final String _tmp_4;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
              }
              _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
              final String _tmp_5;
              if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
              }
              _item_1.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
              _result.add(_item_1);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @Override
  @Nullable
  public Flowable<WatchSessionEntity> getByIdImpl(@NonNull final String sessionId) {
    final String _sql = "SELECT * from watch_session where sessionId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"watch_session"},
        (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            if (sessionId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, sessionId);
            }
            final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
            final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
            final int _columnIndexOfWatchSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watchSeconds");
            final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
            final int _columnIndexOfSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncedAt");
            final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
            final WatchSessionEntity _result;
            if (_stmt.step()) {
              _result = new WatchSessionEntity();
              final String _tmpSessionId;
              if (_stmt.isNull(_columnIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
              }
              _result.setSessionId(_tmpSessionId);
              final String _tmpRoomId;
              if (_stmt.isNull(_columnIndexOfRoomId)) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
              }
              _result.setRoomId(_tmpRoomId);
              final long _tmpWatchSeconds;
              _tmpWatchSeconds = _stmt.getLong(_columnIndexOfWatchSeconds);
              _result.setWatchSeconds(_tmpWatchSeconds);
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfStartTime)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfStartTime);
              }
              _result.setStartTime(__dateTimeTypeConverter.stringToDateTime(_tmp));
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfEndTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
              }
              _result.setEndTime(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
              final String _tmpSyncState;
              if (_stmt.isNull(_columnIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
              }
              _result.setSyncState(_tmpSyncState);
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfSyncedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfSyncedAt);
              }
              _result.setSyncedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final int _tmpRetryCount;
              _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
              _result.setRetryCount(_tmpRetryCount);
              final String _tmp_3;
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
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from watch_session";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateSyncStateImpl(@NonNull final String fromState,
      @NonNull final String toState) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE watch_session set syncState = ? where syncState = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (toState == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, toState);
        }
        _argIndex = 2;
        if (fromState == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fromState);
        }
        _stmt.step();
        return null;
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
