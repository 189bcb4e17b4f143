/*
 * Pages channel rows out of the local database for Android Paging, in the same way as the
 * membership DAO. A SQLite query built elsewhere is wrapped into a LimitOffsetPagingSource that
 * observes the channel, amity_paging_id and channel_archive tables. Each row of each page becomes
 * an EkoChannelEntity through the private converter at the end. That converter looks up columns by
 * name, maps NULL text to null, turns integer flags into booleans, and parses JSON, tag and date
 * text with the converter fields. The four query-building methods and getChannelPagingSource pass
 * this instance and their arguments to the interface's DefaultImpls helpers, which assemble the
 * SQL and filters.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging;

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

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel;
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter;
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy;
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelPagingDao_Impl implements ChannelPagingDao {
  // This database is shared by every paging source this DAO creates and is where the invalidation
  // observer for the listed tables is registered.
  private final RoomDatabase __db;

  // One JSON converter instance handles both metadata and pinnedMessage; the tag and date
  // converters below are likewise shared by all rows.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Empty because each converter used here is built directly as a field and nothing needs to be
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PagingSource<Integer, EkoChannelEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // The caller's SimpleSQLiteQuery is copied into Room's raw-query form so its SQL and arguments
    // outlive the call and can be replayed for each page.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Every page load prepares a new statement, so this function rebinds the copied arguments each
    // time instead of binding them once.
    final Function1<SQLiteStatement, Unit> _bindingAction = new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement it) {
        _rawQuery.getBindingFunction().invoke(it);
        return Unit.INSTANCE;
      }
    };
    final RoomRawQuery _query = new RoomRawQuery(_sql, _bindingAction);
    // Invalidation covers three tables here: a write to channel, amity_paging_id or
    // channel_archive makes this source invalid, and Paging then creates a fresh one.
    return new LimitOffsetPagingSource<EkoChannelEntity>(_query,__db,"channel","amity_paging_id","channel_archive") {
      @Nullable
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int limit,
          @NonNull final Continuation<? super List<? extends EkoChannelEntity>> $completion) {
        // The page is read as a read-only suspending operation outside any transaction, as the
        // true and false flags request.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // The paging source adds LIMIT and OFFSET for the requested page to limitOffsetQuery;
          // binding it before stepping gives that page the same filter values as the original
          // query.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>();
            // Rows are converted in cursor order, so the page keeps the SQL's ordering; when the
            // offset is past the last row, the loop never runs and the result is an empty list.
            while (_stmt.step()) {
              final EkoChannelEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Releasing the statement in finally means a converter that throws on a bad row still
            // leaves no open statement behind.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // This overload sorts by a list of Sorting entries; the next one sorts by a single column name.
  // Both are thin pass-throughs to the interface's default helper, with this DAO as receiver.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return ChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return ChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds query-stream SQL through the interface's default helper; this overload takes a single
  // sort column and the next one takes a list of Sorting entries.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return ChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // All filters go unchanged to the interface's default helper, which turns them into a paging
  // source: channel types, the filter, including and excluding tags, the deletion flag,
  // excludeArchived, keyword and sort order.
  @Override
  public PagingSource<Integer, EkoChannelEntity> getChannelPagingSource(final Set<? extends AmityChannel.Type> types,
      final AmityChannelFilter filter, final AmityTags includingTags, final AmityTags excludingTags,
      final Boolean isDeleted, final boolean excludeArchived, final String keyword,
      final AmityChannelSortBy sortBy) {
    return ChannelPagingDao.DefaultImpls.getChannelPagingSource(this, types, filter, includingTags, excludingTags,
        isDeleted, excludeArchived, keyword, sortBy);
  }

  @NonNull
  private EkoChannelEntity __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(
      @NonNull final SQLiteStatement _stmt) {
    // Lookups are by column name, so the query may return columns in any order; any column it
    // omits yields -1, and that field is then left at the entity's default.
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "internalChannelId");
    final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndex(_stmt, "channelType");
    final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarFileId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndex(_stmt, "memberCount");
    final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndex(_stmt, "moderatorMemberCount");
    final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndex(_stmt, "messageCount");
    final int _columnIndexOfRateLimited = SQLiteStatementUtil.getColumnIndex(_stmt, "isRateLimited");
    final int _columnIndexOfMuted = SQLiteStatementUtil.getColumnIndex(_stmt, "isMuted");
    final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActivity");
    final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastMessageAt");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    // The stored column is channelMarkerHash, and its value goes to setChannelMarkerHash.
    final int _columnIndexOfHash_ = SQLiteStatementUtil.getColumnIndex(_stmt, "channelMarkerHash");
    // This column is named messagePreviewId, and its value goes to setMessagePreviewId.
    final int _columnIndexOfMessagePreviewItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "messagePreviewId");
    final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedMessage");
    final int _columnIndexOfPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "isPublic");
    final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "attachedToPostId");
    final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndex(_stmt, "attachedToVideoStreamId");
    final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndex(_stmt, "notificationMode");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final EkoChannelEntity _entity = new EkoChannelEntity();
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
      // NULL is checked before reading text, so an absent value becomes a Java null rather than
      // text; the text columns below repeat this.
      if (_stmt.isNull(_columnIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_columnIndexOfInternalChannelId != -1) {
      final String _tmpInternalChannelId;
      if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
        _tmpInternalChannelId = null;
      } else {
        _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
      }
      _entity.setInternalChannelId(_tmpInternalChannelId);
    }
    if (_columnIndexOfChannelType != -1) {
      final String _tmpChannelType;
      if (_stmt.isNull(_columnIndexOfChannelType)) {
        _tmpChannelType = null;
      } else {
        _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
      }
      _entity.setChannelType(_tmpChannelType);
    }
    if (_columnIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (_stmt.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_columnIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    if (_columnIndexOfMetadata != -1) {
      final String _tmpMetadata;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmpMetadata = null;
      } else {
        _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
      }
      // Metadata is stored as JSON text and turned into an object by the JSON converter; a null
      // column value is passed to the converter as null.
      _entity.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata));
    }
    if (_columnIndexOfTags != -1) {
      final String _tmpTags;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = _stmt.getText(_columnIndexOfTags);
      }
      // Tags are stored as a single text value and split back into a tag collection by the tags
      // converter.
      _entity.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmpTags));
    }
    if (_columnIndexOfMemberCount != -1) {
      final int _tmpMemberCount;
      // Counts are read as long and narrowed to int with no range check, so a stored 2147483648
      // would come back as -2147483648; none of the integer columns checks for NULL.
      _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
      _entity.setMemberCount(_tmpMemberCount);
    }
    if (_columnIndexOfModeratorMemberCount != -1) {
      final int _tmpModeratorMemberCount;
      _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
      _entity.setModeratorMemberCount(_tmpModeratorMemberCount);
    }
    if (_columnIndexOfMessageCount != -1) {
      final int _tmpMessageCount;
      _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
      _entity.setMessageCount(_tmpMessageCount);
    }
    if (_columnIndexOfRateLimited != -1) {
      final boolean _tmpRateLimited;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfRateLimited));
      // Flags are stored as integers: any nonzero value such as 1 gives true and 0 gives false;
      // muted, deleted and public below follow the same rule.
      _tmpRateLimited = _tmp != 0;
      _entity.setRateLimited(_tmpRateLimited);
    }
    if (_columnIndexOfMuted != -1) {
      final boolean _tmpMuted;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfMuted));
      _tmpMuted = _tmp_1 != 0;
      _entity.setMuted(_tmpMuted);
    }
    if (_columnIndexOfDeleted != -1) {
      final boolean _tmpDeleted;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfDeleted));
      _tmpDeleted = _tmp_2 != 0;
      _entity.setDeleted(_tmpDeleted);
    }
    if (_columnIndexOfLastActivity != -1) {
      final String _tmpLastActivity;
      if (_stmt.isNull(_columnIndexOfLastActivity)) {
        _tmpLastActivity = null;
      } else {
        _tmpLastActivity = _stmt.getText(_columnIndexOfLastActivity);
      }
      // Timestamps are kept as text and parsed by the shared date-time converter, as are
      // lastMessageAt, createdAt, updatedAt and expiresAt.
      _entity.setLastActivity(__dateTimeTypeConverter.stringToDateTime(_tmpLastActivity));
    }
    if (_columnIndexOfLastMessageAt != -1) {
      final String _tmpLastMessageAt;
      if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
        _tmpLastMessageAt = null;
      } else {
        _tmpLastMessageAt = _stmt.getText(_columnIndexOfLastMessageAt);
      }
      _entity.setLastMessageAt(__dateTimeTypeConverter.stringToDateTime(_tmpLastMessageAt));
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_columnIndexOfHash_ != -1) {
      final int _tmpHash_;
      // The hash is also narrowed from long to int, so only the low 32 bits of the stored value
      // survive.
      _tmpHash_ = (int) (_stmt.getLong(_columnIndexOfHash_));
      _entity.setChannelMarkerHash(_tmpHash_);
    }
    if (_columnIndexOfMessagePreviewItemId != -1) {
      final String _tmpMessagePreviewItemId;
      if (_stmt.isNull(_columnIndexOfMessagePreviewItemId)) {
        _tmpMessagePreviewItemId = null;
      } else {
        _tmpMessagePreviewItemId = _stmt.getText(_columnIndexOfMessagePreviewItemId);
      }
      _entity.setMessagePreviewId(_tmpMessagePreviewItemId);
    }
    if (_columnIndexOfPinnedMessage != -1) {
      final String _tmpPinnedMessage;
      if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
        _tmpPinnedMessage = null;
      } else {
        _tmpPinnedMessage = _stmt.getText(_columnIndexOfPinnedMessage);
      }
      // The pinned message is JSON text decoded by the same converter as metadata, so both fields
      // parse stored text the same way.
      _entity.setPinnedMessage(__jsonObjectTypeConverter.stringToJsonObject(_tmpPinnedMessage));
    }
    if (_columnIndexOfPublic != -1) {
      final boolean _tmpPublic;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfPublic));
      _tmpPublic = _tmp_3 != 0;
      _entity.setPublic(_tmpPublic);
    }
    if (_columnIndexOfAttachedToPostId != -1) {
      final String _tmpAttachedToPostId;
      if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
        _tmpAttachedToPostId = null;
      } else {
        _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
      }
      _entity.setAttachedToPostId(_tmpAttachedToPostId);
    }
    if (_columnIndexOfAttachedToVideoStreamId != -1) {
      final String _tmpAttachedToVideoStreamId;
      if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
        _tmpAttachedToVideoStreamId = null;
      } else {
        _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
      }
      _entity.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
    }
    if (_columnIndexOfNotificationMode != -1) {
      final String _tmpNotificationMod;
      if (_stmt.isNull(_columnIndexOfNotificationMode)) {
        _tmpNotificationMod = null;
      } else {
        _tmpNotificationMod = _stmt.getText(_columnIndexOfNotificationMode);
      }
      // The notification mode is kept as its raw stored string; no converter is applied.
      _entity.setNotificationMode(_tmpNotificationMod);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
      }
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
    // Whatever subset of columns was present has been copied at this point, and every other field
    // keeps the value EkoChannelEntity's constructor gave it.
    return _entity;
  }
}
