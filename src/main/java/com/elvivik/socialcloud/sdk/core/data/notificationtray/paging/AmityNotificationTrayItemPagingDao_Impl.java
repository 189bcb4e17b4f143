/*
 * Turns a caller-built raw SQL query into a Paging `PagingSource` of `NotificationTrayItemEntity`
 * rows, which the paging library loads one page at a time. `queryPagingData` wraps the query in a
 * `LimitOffsetPagingSource`. For each page, that source calls `convertRows`, which runs the
 * limited and offset SQL on a read connection. `convertRows` passes every row to the
 * column-by-name mapper at the bottom. The mapper uses two converter instances that are shared
 * across all rows: one for the actor map and one for date-time text. The SQL-building methods and
 * `queryNotificationTrayItems` hold no logic here; they forward to the interface's default
 * implementations, passing this DAO.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayActorIdMapTypeConverter;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AmityNotificationTrayItemPagingDao_Impl implements AmityNotificationTrayItemPagingDao {
    /**
     * Both converters are created once and reused for every row that any page maps.
     */
    private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();
    private final RoomDatabase __db;
    private final NotificationTrayActorIdMapTypeConverter __notificationTrayActorIdMapTypeConverter;

    public AmityNotificationTrayItemPagingDao_Impl(RoomDatabase database) {
        this.__notificationTrayActorIdMapTypeConverter = new NotificationTrayActorIdMapTypeConverter();
        this.__db = database;
    }

    @Override
    public PagingSource<Integer, NotificationTrayItemEntity> queryPagingData(SimpleSQLiteQuery simpleSQLiteQuery) {
        // Copying gives access to the SQL text and to the binding function that applies the
        // caller's bind arguments, so the arguments survive the move to the newer `RoomRawQuery`
        // type.
        final RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(simpleSQLiteQuery).toRoomRawQuery();
        // The wrapper re-applies the original bindings to whatever statement it is given, so every
        // page query prepared from this SQL gets the same arguments.
        RoomRawQuery roomRawQuery = new RoomRawQuery(rawQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
            @Override
            public Unit invoke(SQLiteStatement _stmt) {
                rawQuery.getBindingFunction().invoke(_stmt);
                return Unit.INSTANCE;
            }
        });
        final RoomDatabase roomDatabase = this.__db;
        // The trailing strings are table names the source observes. A write to either table
        // invalidates the source, and the paging library then asks for a fresh one. Keys are
        // integer row offsets.
        return new LimitOffsetPagingSource<NotificationTrayItemEntity>(roomRawQuery, roomDatabase, "notificationTrayItem", "amity_paging_id") {
            @Override
            protected Object convertRows(final RoomRawQuery limitOffsetQuery, int itemCount, Continuation<? super List<? extends NotificationTrayItemEntity>> continuation) {
                // The work runs on a read-only connection (`true`) outside an explicit transaction
                // (`false`), suspending rather than blocking the caller.
                return DBUtil.performSuspending(AmityNotificationTrayItemPagingDao_Impl.this.__db, true, false, new Function1<SQLiteConnection, List<NotificationTrayItemEntity>>() {
                    @Override
                    public List<NotificationTrayItemEntity> invoke(SQLiteConnection connection) {
                        // `limitOffsetQuery` is the source's version of the original SQL with the
                        // page's LIMIT and OFFSET applied. It must be bound before the first
                        // `step`.
                        SQLiteStatement stmt = connection.prepare(limitOffsetQuery.getSql());
                        limitOffsetQuery.getBindingFunction().invoke(stmt);
                        // The `finally` closes the statement even if a converter throws part-way
                        // through a page, so no prepared statement is leaked.
                        try {
                            ArrayList<NotificationTrayItemEntity> _result = new ArrayList<>();
                            // Each `step` advances one row. A page past the end yields an empty
                            // list rather than null.
                            while (stmt.step()) {
                                _result.add(__entityStatementConverter_comAmitySocialcloudSdkEntityCoreNotificationtrayNotificationTrayItemEntity(stmt));
                            }
                            return _result;
                        } finally {
                            stmt.close();
                        }
                    }
                }, continuation);
            }
        };
    }

    /**
     * Nothing is listed because both converters this class uses are created by the class itself
     * rather than supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Columns are found by name, and `getColumnIndex` returns -1 for a column the query did not
     * select. A custom query that selects only some columns therefore leaves the other fields at
     * the entity's defaults instead of failing. The lookups are repeated for every row.
     */
    private NotificationTrayItemEntity __entityStatementConverter_comAmitySocialcloudSdkEntityCoreNotificationtrayNotificationTrayItemEntity(SQLiteStatement _stmt) {
        NotificationTrayItemEntity _entity;
        int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndex(_stmt, "notificationId");
        int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
        int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
        int _columnIndexOfActionType = SQLiteStatementUtil.getColumnIndex(_stmt, "actionType");
        int _columnIndexOfActionReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "actionReferenceId");
        int _columnIndexOfActors = SQLiteStatementUtil.getColumnIndex(_stmt, "actors");
        int _columnIndexOfActorsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "actorsCount");
        int _columnIndexOfDaySegment = SQLiteStatementUtil.getColumnIndex(_stmt, "daySegment");
        int _columnIndexOfLastOccurredAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastOccurredAt");
        int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastSeenAt");
        int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
        int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceId");
        int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceType");
        int _columnIndexOfTemplatedText = SQLiteStatementUtil.getColumnIndex(_stmt, "templatedText");
        int _columnIndexOfText = SQLiteStatementUtil.getColumnIndex(_stmt, "text");
        int _columnIndexOfTrayItemCategory = SQLiteStatementUtil.getColumnIndex(_stmt, "trayItemCategory");
        int _columnIndexOfLatestCommentId = SQLiteStatementUtil.getColumnIndex(_stmt, "latestCommentId");
        int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndex(_stmt, "rootId");
        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
        int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
        int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
        _entity = new NotificationTrayItemEntity();
        if (_columnIndexOfNotificationId != -1) {
            _entity.setNotificationId(_stmt.isNull(_columnIndexOfNotificationId) ? null : _stmt.getText(_columnIndexOfNotificationId));
        }
        if (_columnIndexOfTargetId != -1) {
            _entity.setTargetId(_stmt.isNull(_columnIndexOfTargetId) ? null : _stmt.getText(_columnIndexOfTargetId));
        }
        if (_columnIndexOfTargetType != -1) {
            _entity.setTargetType(_stmt.isNull(_columnIndexOfTargetType) ? null : _stmt.getText(_columnIndexOfTargetType));
        }
        if (_columnIndexOfActionType != -1) {
            _entity.setActionType(_stmt.isNull(_columnIndexOfActionType) ? null : _stmt.getText(_columnIndexOfActionType));
        }
        if (_columnIndexOfActionReferenceId != -1) {
            _entity.setActionReferenceId(_stmt.isNull(_columnIndexOfActionReferenceId) ? null : _stmt.getText(_columnIndexOfActionReferenceId));
        }
        if (_columnIndexOfActors != -1) {
            // `actors` is stored as text. A SQL NULL reaches the converter as a Java null, and the
            // converter decides how to map it.
            String _tmp = _stmt.isNull(_columnIndexOfActors) ? null : _stmt.getText(_columnIndexOfActors);
            _entity.setActors(this.__notificationTrayActorIdMapTypeConverter.fromString(_tmp));
        }
        if (_columnIndexOfActorsCount != -1) {
            // The count is read as a 64-bit value and narrowed with an `(int)` cast, so a stored
            // value outside int range wraps. For example, 4294967297 becomes 1.
            _entity.setActorsCount(_stmt.isNull(_columnIndexOfActorsCount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfActorsCount)));
        }
        if (_columnIndexOfDaySegment != -1) {
            // Timestamps are stored as text and parsed by the shared date-time converter; this
            // holds for all six date fields below.
            String _tmp2 = _stmt.isNull(_columnIndexOfDaySegment) ? null : _stmt.getText(_columnIndexOfDaySegment);
            _entity.setDaySegment(__dateTimeTypeConverter.stringToDateTime(_tmp2));
        }
        if (_columnIndexOfLastOccurredAt != -1) {
            String _tmp3 = _stmt.isNull(_columnIndexOfLastOccurredAt) ? null : _stmt.getText(_columnIndexOfLastOccurredAt);
            _entity.setLastOccurredAt(__dateTimeTypeConverter.stringToDateTime(_tmp3));
        }
        if (_columnIndexOfLastSeenAt != -1) {
            String _tmp4 = _stmt.isNull(_columnIndexOfLastSeenAt) ? null : _stmt.getText(_columnIndexOfLastSeenAt);
            _entity.setLastSeenAt(__dateTimeTypeConverter.stringToDateTime(_tmp4));
        }
        if (_columnIndexOfParentId != -1) {
            _entity.setParentId(_stmt.isNull(_columnIndexOfParentId) ? null : _stmt.getText(_columnIndexOfParentId));
        }
        if (_columnIndexOfReferenceId != -1) {
            _entity.setReferenceId(_stmt.isNull(_columnIndexOfReferenceId) ? null : _stmt.getText(_columnIndexOfReferenceId));
        }
        if (_columnIndexOfReferenceType != -1) {
            _entity.setReferenceType(_stmt.isNull(_columnIndexOfReferenceType) ? null : _stmt.getText(_columnIndexOfReferenceType));
        }
        if (_columnIndexOfTemplatedText != -1) {
            _entity.setTemplatedText(_stmt.isNull(_columnIndexOfTemplatedText) ? null : _stmt.getText(_columnIndexOfTemplatedText));
        }
        if (_columnIndexOfText != -1) {
            _entity.setText(_stmt.isNull(_columnIndexOfText) ? null : _stmt.getText(_columnIndexOfText));
        }
        if (_columnIndexOfTrayItemCategory != -1) {
            _entity.setTrayItemCategory(_stmt.isNull(_columnIndexOfTrayItemCategory) ? null : _stmt.getText(_columnIndexOfTrayItemCategory));
        }
        if (_columnIndexOfLatestCommentId != -1) {
            _entity.setLatestCommentId(_stmt.isNull(_columnIndexOfLatestCommentId) ? null : _stmt.getText(_columnIndexOfLatestCommentId));
        }
        if (_columnIndexOfRootId != -1) {
            _entity.setRootId(_stmt.isNull(_columnIndexOfRootId) ? null : _stmt.getText(_columnIndexOfRootId));
        }
        if (_columnIndexOfCreatedAt != -1) {
            String _tmp5 = _stmt.isNull(_columnIndexOfCreatedAt) ? null : _stmt.getText(_columnIndexOfCreatedAt);
            _entity.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp5));
        }
        if (_columnIndexOfUpdatedAt != -1) {
            String _tmp6 = _stmt.isNull(_columnIndexOfUpdatedAt) ? null : _stmt.getText(_columnIndexOfUpdatedAt);
            _entity.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp6));
        }
        if (_columnIndexOfExpiresAt != -1) {
            String _tmp7 = _stmt.isNull(_columnIndexOfExpiresAt) ? null : _stmt.getText(_columnIndexOfExpiresAt);
            _entity.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp7));
        }
        return _entity;
    }

    /**
     * The interface's default bodies run with this DAO as their receiver. This overload takes a
     * list of sort columns, while the next takes a single column name.
     */
    @Override
    public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName, Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce, AmityPagingDao.Order order, List<? extends AmityPagingDao.Sorting> sortColumns, String additionalFilter) {
        return AmityNotificationTrayItemPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
    }

    @Override
    public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName, Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce, AmityPagingDao.Order order, String sortColumn, String additionalFilter) {
        return AmityNotificationTrayItemPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
    }

    /**
     * The key creator is passed through unchanged; how it shapes the SQL is decided by the default
     * implementation.
     */
    @Override
    public SimpleSQLiteQuery generateQueryStreamSQL(String tableName, String primaryKeyColumnName, Map<String, ?> additionalPrimaryKeys, QueryStreamKeyCreator queryStreamKeyCreator, int nonce, AmityPagingDao.Order order) {
        return AmityNotificationTrayItemPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
    }

    /**
     * The default implementation receives this DAO, so it can call `queryPagingData` above.
     */
    @Override
    public PagingSource<Integer, NotificationTrayItemEntity> queryNotificationTrayItems() {
        return AmityNotificationTrayItemPagingDao.DefaultImpls.queryNotificationTrayItems(this);
    }
}
