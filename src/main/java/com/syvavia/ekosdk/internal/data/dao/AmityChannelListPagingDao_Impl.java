/*
 * Turns rows of the channel table into EkoChannelEntity objects, either as a paged list or as an
 * observable list. queryPagingData wraps a caller-built raw query in a LimitOffsetPagingSource
 * that loads pages by offset. getChannelByIdsImpl runs a raw query inside an RxRoom Flowable that
 * emits again when the watched tables change. Both send every result row through the one private
 * mapper at the end, which finds columns by name, so a query may select any subset of columns. The
 * query builders and getChannels hand this instance to the interface's DefaultImpls as the
 * receiver.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao.Order;
import co.amity.rxremotemediator.AmityPagingDao.Sorting;

import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityChannelListPagingDao_Impl implements AmityChannelListPagingDao {
  // Database handle shared by both read paths: statements are prepared on its connections, and its
  // invalidation tracking drives paging refresh and Flowable re-emission.
  private final RoomDatabase __db;

  // Reused for the two JSON text columns, metadata and pinnedMessage.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Reused for the five timestamp text columns: lastActivity, lastMessageAt, createdAt, updatedAt
  // and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // The caller owns the database; this class stores it and never closes it.
  public AmityChannelListPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Empty because the three converters are built in the field initializers above, so none has to
  // be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @NonNull
  @Override
  public PagingSource<Integer, EkoChannelEntity> queryPagingData(
      @NonNull final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and its bound arguments out of the SimpleSQLiteQuery into the
    // RoomRawQuery form that the paging source and statement API expect.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sqlQuery = _rawQuery.getSql();
    // The refresh query reuses the same SQL, and its binder delegates to the original one, so
    // every refresh or new page binds the caller's original arguments again.
    final RoomRawQuery _refreshQuery = new RoomRawQuery(_sqlQuery, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement stmt) {
        _rawQuery.getBindingFunction().invoke(stmt);
        return Unit.INSTANCE;
      }
    });
    // The paging source watches the "channel" and "amity_paging_id" tables and invalidates itself
    // when either is written. Its keys are integer row offsets, and it adds the LIMIT and OFFSET
    // clauses itself.
    return new LimitOffsetPagingSource<EkoChannelEntity>(_refreshQuery, __db, "channel", "amity_paging_id") {
      @NonNull
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends EkoChannelEntity>> $completion) {
        // Runs the page read off the caller's coroutine as a read-only operation outside a
        // transaction, then resumes $completion with the mapped list.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // limitOffsetQuery is the refresh query with this page's LIMIT and OFFSET already added,
          // so both its SQL and its binder are taken from it rather than from _rawQuery.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>();
            // step() returns false once the rows run out, so a page past the end yields an empty
            // list instead of an error.
            while (_stmt.step()) {
              final EkoChannelEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is closed even if mapping a row throws, so the connection is not left
            // holding an open statement.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @NonNull
  @Override
  public Flowable<List<EkoChannelEntity>> getChannelByIdsImpl(@NonNull final SimpleSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The Flowable reruns the lambda and emits a new list whenever either named table is
    // invalidated. The false argument keeps the read outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"channel",
        "amity_paging_id"}, (_connection) -> {
      // Uses the SQL captured once at subscription setup; only the statement is new on each rerun.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding happens inside the try, so a failed bind still reaches the close in the finally
        // block.
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>();
        while (_stmt.step()) {
          final EkoChannelEntity _item;
          _item = __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(_stmt);
          _result.add(_item);
        }
        // Every emission is a freshly built list. When no row matches, the Flowable emits an empty
        // list rather than completing.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public SimpleSQLiteQuery generateSqlQuery(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName,
      @NonNull final Map<String, ? extends Object> additionalPrimaryKeys,
      @NonNull final Map<String, ? extends Object> queryParameters, final int nonce,
      @NonNull final Order order,
      @NonNull final List<? extends Sorting> sortColumns,
      @Nullable final String additionalFilter) {
    // Overload that takes a list of sort columns. The query is built entirely by the interface's
    // default implementation, with this instance as the receiver.
    return AmityChannelListPagingDao.DefaultImpls.generateSqlQuery(AmityChannelListPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @NonNull
  @Override
  public SimpleSQLiteQuery generateSqlQuery(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName,
      @NonNull final Map<String, ? extends Object> additionalPrimaryKeys,
      @NonNull final Map<String, ? extends Object> queryParameters, final int nonce,
      @NonNull final Order order,
      @NonNull final String sortColumn, @Nullable final String additionalFilter) {
    // Same delegation as above, but for a single sort column given by name.
    return AmityChannelListPagingDao.DefaultImpls.generateSqlQuery(AmityChannelListPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @NonNull
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName,
      @NonNull final Map<String, ? extends Object> additionalPrimaryKeys,
      @NonNull final QueryStreamKeyCreator queryStreamKeyCreator, final int nonce,
      @NonNull final Order order) {
    // Builds the stream query through the default implementation. The key creator is passed along
    // unchanged.
    return AmityChannelListPagingDao.DefaultImpls.generateQueryStreamSQL(AmityChannelListPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @NonNull
  @Override
  public Flowable<List<EkoChannelEntity>> getChannels(@NonNull final List<String> channelIds) {
    // Delegates to the default implementation with this instance as the receiver, so any call it
    // makes back into this DAO lands on the methods above.
    return AmityChannelListPagingDao.DefaultImpls.getChannels(AmityChannelListPagingDao_Impl.this, channelIds);
  }

  // Maps the statement's current row to one entity. Each column index is looked up by name again
  // for every row. An index of -1 means the query did not select that column, so its setter is
  // skipped and the field keeps the value the no-arg constructor gave it.
  private EkoChannelEntity __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(
      final SQLiteStatement _stmt) {
    final EkoChannelEntity _entity;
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
    final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndex(_stmt, "isRateLimited");
    final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndex(_stmt, "isMuted");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActivity");
    final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastMessageAt");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndex(_stmt, "channelMarkerHash");
    final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndex(_stmt, "messagePreviewId");
    final int _columnIndexOfPinnedMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedMessage");
    final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "isPublic");
    final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "attachedToPostId");
    final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndex(_stmt, "attachedToVideoStreamId");
    final int _columnIndexOfNotificationMode = SQLiteStatementUtil.getColumnIndex(_stmt, "notificationMode");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    // Fields are filled one by one through setters, so a partial projection, for example selecting
    // only channelId and displayName, still yields an entity with those two fields set.
    _entity = new EkoChannelEntity();
    // Nullable text columns follow one pattern: SQL NULL becomes a Java null and any other value
    // is read as text.
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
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
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      // Metadata is stored as text and parsed into a JSON object by the converter. A NULL column
      // passes null into the converter.
      _entity.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
    }
    if (_columnIndexOfTags != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfTags);
      }
      // Tags are stored as a single text value, and the converter turns it back into the tags
      // type.
      _entity.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_1));
    }
    if (_columnIndexOfMemberCount != -1) {
      final int _tmpMemberCount;
      // Count columns are read as 64-bit values and narrowed with a cast, which keeps only the low
      // 32 bits. For example, 4294967301 (2^32 + 5) becomes 5. There is no NULL check on these
      // columns.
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
    if (_columnIndexOfIsRateLimited != -1) {
      final boolean _tmpIsRateLimited;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
      // Booleans are stored as integers, and any nonzero value counts as true. For example, 2
      // gives true and 0 gives false.
      _tmpIsRateLimited = _tmp_2 != 0;
      _entity.setRateLimited(_tmpIsRateLimited);
    }
    if (_columnIndexOfIsMuted != -1) {
      final boolean _tmpIsMuted;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
      _tmpIsMuted = _tmp_3 != 0;
      _entity.setMuted(_tmpIsMuted);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_4;
      _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfLastActivity != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfLastActivity)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
      }
      // Timestamps are stored as text and parsed by the shared date-time converter. The same
      // pattern repeats for lastMessageAt, createdAt, updatedAt and expiresAt.
      _entity.setLastActivity(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
    }
    if (_columnIndexOfLastMessageAt != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfLastMessageAt);
      }
      _entity.setLastMessageAt(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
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
    if (_columnIndexOfChannelMarkerHash != -1) {
      final int _tmpChannelMarkerHash;
      // The hash is narrowed to int in the same way as the counts, so it keeps only the low 32
      // bits of the stored value.
      _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
      _entity.setChannelMarkerHash(_tmpChannelMarkerHash);
    }
    if (_columnIndexOfMessagePreviewId != -1) {
      final String _tmpMessagePreviewId;
      if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
        _tmpMessagePreviewId = null;
      } else {
        _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
      }
      _entity.setMessagePreviewId(_tmpMessagePreviewId);
    }
    if (_columnIndexOfPinnedMessage != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfPinnedMessage)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfPinnedMessage);
      }
      // The pinned message uses the same JSON converter as metadata, so it is stored in the same
      // text form.
      _entity.setPinnedMessage(__jsonObjectTypeConverter.stringToJsonObject(_tmp_7));
    }
    if (_columnIndexOfIsPublic != -1) {
      final boolean _tmpIsPublic;
      final int _tmp_8;
      _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
      _tmpIsPublic = _tmp_8 != 0;
      // Follows the same nonzero-is-true rule as the other boolean columns.
      _entity.setPublic(_tmpIsPublic);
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
      final String _tmpNotificationMode;
      if (_stmt.isNull(_columnIndexOfNotificationMode)) {
        _tmpNotificationMode = null;
      } else {
        _tmpNotificationMode = _stmt.getText(_columnIndexOfNotificationMode);
      }
      // The notification mode is kept as raw text; no converter is applied here.
      _entity.setNotificationMode(_tmpNotificationMode);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _entity.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _entity.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_10));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _entity.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_11));
    }
    // The entity is returned for the calling loop to append. This method does not advance the
    // statement; each caller's step() loop does.
    return _entity;
  }
}
