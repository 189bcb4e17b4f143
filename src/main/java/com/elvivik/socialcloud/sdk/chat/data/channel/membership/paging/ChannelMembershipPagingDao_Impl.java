/*
 * Pages channel-membership rows out of the local database for Android Paging. SQL built elsewhere
 * is wrapped into a LimitOffsetPagingSource, which cuts it into pages with LIMIT/OFFSET and is
 * invalidated when the tables it observes change. Each fetched row becomes a
 * ChannelMembershipEntity through the private converter at the end, which reads columns by name
 * and skips any the query did not select. The query-building methods and the filtered
 * paging-source method add no logic of their own: they pass this instance and their arguments to
 * the interface's DefaultImpls helpers. The three converter fields are shared by every row
 * conversion.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption;
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelMembershipPagingDao_Impl implements ChannelMembershipPagingDao {
  // Every paging source and prepared statement in this class runs against this database, and
  // LimitOffsetPagingSource registers its table observer on it.
  private final RoomDatabase __db;

  // Created once per DAO and reused for every row, so converting a page does not create a new
  // converter per row.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelMembershipPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Empty because the converters this class needs are built directly as fields and are not
  // supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PagingSource<Integer, ChannelMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // The caller's query is copied into Room's raw-query form so its SQL text and bound arguments
    // can be reused each time a page is loaded.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Each page prepares a fresh statement, so the original arguments must be rebound every time;
    // this wrapper replays the copied binding function onto whichever statement it is given.
    final Function1<SQLiteStatement, Unit> _bindingAction = new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement it) {
        _rawQuery.getBindingFunction().invoke(it);
        return Unit.INSTANCE;
      }
    };
    final RoomRawQuery _query = new RoomRawQuery(_sql, _bindingAction);
    // Writes to either listed table, channel_membership or amity_paging_id, invalidate this source
    // so the pages are reloaded. The limitOffsetQuery passed to convertRows is the wrapped SQL
    // with the page's LIMIT and OFFSET applied.
    return new LimitOffsetPagingSource<ChannelMembershipEntity>(_query,__db,"channel_membership","amity_paging_id") {
      @Nullable
      @Override
      protected Object convertRows(
          @NonNull final RoomRawQuery limitOffsetQuery, final int limit,
          @NonNull final Continuation<? super List<? extends ChannelMembershipEntity>> $completion) {
        // The true and false flags ask for a read-only connection and no transaction; the work
        // runs as a suspending call completed through $completion.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding must happen before the first step, and it uses the same arguments the query
          // carried into queryPagingData.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>();
            // One row per step, converted in cursor order, so the list keeps the query's sort; a
            // page with no rows returns an empty list, not null.
            while (_stmt.step()) {
              final ChannelMembershipEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The finally block closes the statement even when a row conversion throws partway
            // through a page.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // This overload takes a list of sort columns, while the one below takes a single column name;
    // both hand the work to the interface's default helper with this DAO as receiver.
    return ChannelMembershipPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return ChannelMembershipPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds query-stream SQL through the interface's default helper, with the key creator passed
  // through unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelMembershipPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return ChannelMembershipPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Channel id, membership types, mute and deletion flags, roles and sort option all go to the
  // interface's default helper, which builds the paging source; no filtering happens in this
  // method.
  @Override
  public PagingSource<Integer, ChannelMembershipEntity> getChannelMembershipPagingSource(final String channelId,
      final List<? extends AmityMembershipType> memberships, final Boolean isMuted, final Boolean isDeleted,
      final AmityRoles roles, final AmityChannelMembershipSortOption sortOption) {
    return ChannelMembershipPagingDao.DefaultImpls.getChannelMembershipPagingSource(this, channelId, memberships,
        isMuted, isDeleted, roles, sortOption);
  }

  @NonNull
  private ChannelMembershipEntity __entityStatementConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(
      @NonNull final SQLiteStatement _stmt) {
    // Columns are found by name because a raw query may order or omit them freely; getColumnIndex
    // gives -1 for a column that is not in the result, and the matching setter is then skipped, so
    // that field keeps the entity's default.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndex(_stmt, "readToSegment");
    final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndex(_stmt, "lastMentionedSegment");
    final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndex(_stmt, "membership");
    final int _columnIndexOfMuted = SQLiteStatementUtil.getColumnIndex(_stmt, "isMuted");
    final int _columnIndexOfBanned = SQLiteStatementUtil.getColumnIndex(_stmt, "isBanned");
    final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(_stmt, "roles");
    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final ChannelMembershipEntity _entity = new ChannelMembershipEntity();
    if (_columnIndexOfId != -1) {
      final String _tmpId;
      // A SQL NULL becomes a Java null string instead of being read as text; the other text
      // columns below follow the same pattern.
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _stmt.getText(_columnIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_stmt.isNull(_columnIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfReadToSegment != -1) {
      final int _tmpReadToSegment;
      // The long is narrowed to int with no range check, so out-of-range values wrap: a stored
      // 4294967297 becomes 1. This column has no null check.
      _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
      _entity.setReadToSegment(_tmpReadToSegment);
    }
    if (_columnIndexOfLastMentionedSegment != -1) {
      final int _tmpLastMentionedSegment;
      _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
      _entity.setLastMentionedSegment(_tmpLastMentionedSegment);
    }
    if (_columnIndexOfMembership != -1) {
      final String _tmpMembership;
      if (_stmt.isNull(_columnIndexOfMembership)) {
        _tmpMembership = null;
      } else {
        _tmpMembership = _stmt.getText(_columnIndexOfMembership);
      }
      _entity.setMembership(_tmpMembership);
    }
    if (_columnIndexOfMuted != -1) {
      final boolean _tmpMuted;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfMuted));
      // Booleans are stored as integers: any nonzero value, such as 1 or 2, gives true, and 0
      // gives false.
      _tmpMuted = _tmp != 0;
      _entity.setMuted(_tmpMuted);
    }
    if (_columnIndexOfBanned != -1) {
      final boolean _tmpBanned;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBanned));
      _tmpBanned = _tmp_1 != 0;
      _entity.setBanned(_tmpBanned);
    }
    if (_columnIndexOfRoles != -1) {
      final String _tmpRoles;
      if (_stmt.isNull(_columnIndexOfRoles)) {
        _tmpRoles = null;
      } else {
        _tmpRoles = _stmt.getText(_columnIndexOfRoles);
      }
      // The raw text, which may be null, goes straight to the roles converter, and that converter
      // decides what a null or empty value becomes.
      _entity.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmpRoles));
    }
    if (_columnIndexOfPermissions != -1) {
      final String _tmpPermissions;
      if (_stmt.isNull(_columnIndexOfPermissions)) {
        _tmpPermissions = null;
      } else {
        _tmpPermissions = _stmt.getText(_columnIndexOfPermissions);
      }
      _entity.setPermissions(__ekoPermissionsTypeConverter.stringToEkoPermissions(_tmpPermissions));
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
      }
      // Dates are stored as text and parsed by the shared date-time converter; updatedAt and
      // expiresAt below use the same instance.
      _entity.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAt;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _entity.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmpExpiresAt;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmpExpiresAt = null;
      } else {
        _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _entity.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt));
    }
    // The entity is returned even when none of the expected columns were found; in that case every
    // field keeps its constructor default.
    return _entity;
  }
}
