/*
 * Persists `ModuleSettingsEntity` rows in the `module_settings` table and reads them back. There
 * are three statement adapters, keyed by `settingId`: insert-or-replace, delete, and
 * update-or-abort. `modules` and `catalog` are stored as JSON text, and the three timestamps as
 * date-time text, using the two converters held as fields. Every write blocks the calling thread
 * inside a write transaction. The public `insert` and `update` methods wrap the base class's own
 * logic in such a transaction, while `insertImpl`, `updateImpl` and `delete` drive the adapters
 * directly. `getModuleSettings` reads a single row and returns a `Flowable` that re-runs the query
 * when the table changes.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.module;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.core.module.ModuleSettingsEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class ModuleSettingsDao_Impl extends ModuleSettingsDao {
    /**
     * Both converters are shared by the three adapters and by the read query, so text written by
     * one is parsed back by the same instance.
     */
    private final DateTimeTypeConverter __dateTimeTypeConverter;
    private final JsonObjectTypeConverter __jsonObjectTypeConverter;
    private final RoomDatabase __db;
    private final EntityInsertAdapter<ModuleSettingsEntity> __insertAdapterOfModuleSettingsEntity;
    private final EntityDeleteOrUpdateAdapter<ModuleSettingsEntity> __deleteAdapterOfModuleSettingsEntity;
    private final EntityDeleteOrUpdateAdapter<ModuleSettingsEntity> __updateAdapterOfModuleSettingsEntity;

    public ModuleSettingsDao_Impl(RoomDatabase __db) {
        this.__jsonObjectTypeConverter = new JsonObjectTypeConverter();
        this.__dateTimeTypeConverter = new DateTimeTypeConverter();
        this.__db = __db;
        // OR REPLACE means an insert whose key collides with an existing row overwrites that row
        // instead of failing. The bind positions 1 to 7 must follow the column order in the SQL
        // text.
        this.__insertAdapterOfModuleSettingsEntity = new EntityInsertAdapter<ModuleSettingsEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_settings` (`settingId`,`enforcement`,`modules`,`catalog`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, ModuleSettingsEntity entity) {
                if (entity.getSettingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getSettingId());
                }
                if (entity.getEnforcement() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getEnforcement());
                }
                // A null `JsonObject`, or any value the converter maps to null, is stored as SQL
                // NULL rather than as a string.
                String _tmp = ModuleSettingsDao_Impl.this.__jsonObjectTypeConverter.jsonObjectToString(entity.getModules());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp);
                }
                String _tmp2 = ModuleSettingsDao_Impl.this.__jsonObjectTypeConverter.jsonObjectToString(entity.getCatalog());
                if (_tmp2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmp2);
                }
                // Timestamps are written through the same converter that `getModuleSettings` uses
                // to parse them, keeping the stored format consistent both ways.
                String _tmp3 = ModuleSettingsDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
                if (_tmp3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp3);
                }
                String _tmp4 = ModuleSettingsDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
                if (_tmp4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, _tmp4);
                }
                String _tmp5 = ModuleSettingsDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp5);
                }
            }
        };
        // Only the key is bound, so a delete matches on `settingId` alone and ignores the entity's
        // other fields.
        this.__deleteAdapterOfModuleSettingsEntity = new EntityDeleteOrUpdateAdapter<ModuleSettingsEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `module_settings` WHERE `settingId` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, ModuleSettingsEntity entity) {
                if (entity.getSettingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getSettingId());
                }
            }
        };
        // OR ABORT rolls back just this statement on a constraint conflict. There are eight
        // parameters: the seven column values followed by the key in the WHERE clause.
        this.__updateAdapterOfModuleSettingsEntity = new EntityDeleteOrUpdateAdapter<ModuleSettingsEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `module_settings` SET `settingId` = ?,`enforcement` = ?,`modules` = ?,`catalog` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `settingId` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, ModuleSettingsEntity entity) {
                if (entity.getSettingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getSettingId());
                }
                if (entity.getEnforcement() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getEnforcement());
                }
                String _tmp = ModuleSettingsDao_Impl.this.__jsonObjectTypeConverter.jsonObjectToString(entity.getModules());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp);
                }
                String _tmp2 = ModuleSettingsDao_Impl.this.__jsonObjectTypeConverter.jsonObjectToString(entity.getCatalog());
                if (_tmp2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmp2);
                }
                String _tmp3 = ModuleSettingsDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
                if (_tmp3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp3);
                }
                String _tmp4 = ModuleSettingsDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
                if (_tmp4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, _tmp4);
                }
                String _tmp5 = ModuleSettingsDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, _tmp5);
                }
                // The eighth parameter binds the same `settingId` that was written to column 1. An
                // entity with id "x" therefore updates the row whose id is already "x", and no
                // update through this adapter can change a row's key.
                if (entity.getSettingId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getSettingId());
                }
            }
        };
    }

    @Override
    public void insertImpl(final ModuleSettingsEntity value) {
        // The arguments `false, true` mean a writable connection inside a transaction. The call
        // blocks the caller until it commits, and a single entity either is stored completely or
        // is not stored.
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            __insertAdapterOfModuleSettingsEntity.insert(_connection, value);
            return null;
        });
    }

    @Override
    public void insertImpl(final List<? extends ModuleSettingsEntity> values) {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            // The whole list is inserted in one transaction, so a failure part-way through rolls
            // back the rows written before it.
            __insertAdapterOfModuleSettingsEntity.insert(_connection, values);
            return null;
        });
    }

    @Override
    public void delete(final ModuleSettingsEntity value) {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            // `handle` reports how many rows changed, and this method discards that count.
            // Deleting an entity that has no row is not an error.
            __deleteAdapterOfModuleSettingsEntity.handle(_connection, value);
            return null;
        });
    }

    @Override
    public void delete(final List<? extends ModuleSettingsEntity> values) {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            // `handleMultiple` runs the keyed delete once per entity, and all of them share this
            // one transaction.
            __deleteAdapterOfModuleSettingsEntity.handleMultiple(_connection, values);
            return null;
        });
    }

    @Override
    public void updateImpl(final ModuleSettingsEntity value) {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            __updateAdapterOfModuleSettingsEntity.handle(_connection, value);
            return null;
        });
    }

    @Override
    public void insert(final ModuleSettingsEntity entity) {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            // The base class's insert logic runs inside a write transaction opened here. The
            // lambda's connection argument is not used; the transaction is what matters.
            super.insert(entity);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insert(final List<? extends ModuleSettingsEntity> entities) {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            super.insert(entities);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void update(final ModuleSettingsEntity entity) {
        // As with `insert`, the base class's update runs wrapped in a write transaction, in
        // contrast to `updateImpl`, which goes straight to the adapter.
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            super.update(entity);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Flowable<ModuleSettingsEntity> getModuleSettings(final String settingId) {
        // The `Flowable` runs the query once it is subscribed and again whenever `module_settings`
        // is written. The `false` argument means the query does not run in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"module_settings"}, (SQLiteConnection _connection) -> {
            ModuleSettingsEntity _result = null;
            SQLiteStatement _stmt = _connection.prepare("select * from module_settings where settingId = ?");
            try {
                if (settingId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, settingId);
                }
                // Unlike a lookup that returns -1, `getColumnIndexOrThrow` fails outright if a
                // column is missing. This is sound here because `select *` on this table always
                // returns all seven columns.
                int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
                int _columnIndexOfEnforcement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enforcement");
                int _columnIndexOfModules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modules");
                int _columnIndexOfCatalog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "catalog");
                int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                // Only the first matching row is read. If no row matches, `step` returns false and
                // the result stays null.
                if (_stmt.step()) {
                    String _tmpSettingId = _stmt.isNull(_columnIndexOfSettingId) ? null : _stmt.getText(_columnIndexOfSettingId);
                    String _tmpEnforcement = _stmt.isNull(_columnIndexOfEnforcement) ? null : _stmt.getText(_columnIndexOfEnforcement);
                    String _tmp = _stmt.isNull(_columnIndexOfModules) ? null : _stmt.getText(_columnIndexOfModules);
                    JsonObject _tmpModules = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
                    String _tmp2 = _stmt.isNull(_columnIndexOfCatalog) ? null : _stmt.getText(_columnIndexOfCatalog);
                    JsonObject _tmpCatalog = __jsonObjectTypeConverter.stringToJsonObject(_tmp2);
                    // The constructor takes only the four stored fields, so the three timestamps
                    // are filled in afterward through their setters.
                    _result = new ModuleSettingsEntity(_tmpSettingId, _tmpEnforcement, _tmpModules, _tmpCatalog);
                    String _tmp3 = _stmt.isNull(_columnIndexOfCreatedAt) ? null : _stmt.getText(_columnIndexOfCreatedAt);
                    _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp3));
                    String _tmp4 = _stmt.isNull(_columnIndexOfUpdatedAt) ? null : _stmt.getText(_columnIndexOfUpdatedAt);
                    _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp4));
                    String _tmp5 = _stmt.isNull(_columnIndexOfExpiresAt) ? null : _stmt.getText(_columnIndexOfExpiresAt);
                    _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp5));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
            // There is no WHERE clause, so every row in the table is removed. A single `step` is
            // enough to execute a statement that returns no rows.
            String _sql = "DELETE from module_settings";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * The list is empty because the converters are constructed inside this class rather than
     * supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
