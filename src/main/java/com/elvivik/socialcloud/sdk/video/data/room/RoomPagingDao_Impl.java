/*
 * Serves paged lists of RoomEntity rows from the database and forwards the query-building methods
 * and queryRoomList to the shared default bodies in RoomPagingDao.DefaultImpls. queryPagingData
 * takes any SimpleSQLiteQuery, the type the generate methods return, and wraps it in a
 * LimitOffsetPagingSource that runs the query one page at a time. For each page, convertRows
 * prepares the limited statement on a read-only connection and maps each row to a RoomEntity
 * through the private row converter. The database handle and the four type converters are fields
 * shared by every call, and none of them is ever reassigned.
 */
package com.elvivik.socialcloud.sdk.video.data.room;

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

import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomPagingDao_Impl implements RoomPagingDao {
  // Database handle given at construction. queryPagingData registers it with each paging source,
  // and convertRows runs every page read on it.
  private final RoomDatabase __db;

  // Turns stored text back into List<String> for childRoomIds, recordedUrl and
  // recordedThumbnailUrl. One instance serves every row of every page.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Parses the stored text of deletedAt, liveAt, endedAt, recordedAt, createdAt, updatedAt and
  // expiresAt into date-time values.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the metadata column's text into a JSON object value for the entity.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the participants column's text into the value that setParticipants receives.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Keeps only the database. No query runs here; reads happen later, when a paging source loads a
  // page.
  public RoomPagingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds a PagingSource whose Integer key is a row offset. Nothing is read until the paging
  // library asks for a page; the source then adds LIMIT and OFFSET to the query and hands the
  // limited query to convertRows. For example, a key of 40 with a load size of 20 covers the rows
  // at offsets 40 through 59.
  @Override
  public PagingSource<Integer, RoomEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Turns the support-library query and its bound arguments into the RoomRawQuery form that
    // LimitOffsetPagingSource takes. The SQL text and the binding function are both read back from
    // it below.
    final RoomRawQuery _statement = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _statement.getSql();
    // Re-wrap the copied query so its bindings are applied to each prepared statement
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement _stmt) {
        // Delegates to the converted query's binder, so each prepared statement receives the
        // arguments that came with sqlQuery.
        _statement.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // The two names after the database are the tables the source watches. A write to either one
    // marks the source invalid, and the paging library must then get a fresh source from this
    // method.
    return new LimitOffsetPagingSource<RoomEntity>(_pagingQuery, __db, "room", "amity_paging_id") {
      // Called by the paging source for each page, with the query already limited. The loop maps
      // every row the statement yields, so a final short page returns fewer items and an empty
      // page returns an empty list.
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends RoomEntity>> $completion) {
        // Runs the block as a suspending call with read-only set to true and no transaction. The
        // Continuation links the work to the caller's coroutine, which receives the list when the
        // block returns.
        return DBUtil.performSuspending(RoomPagingDao_Impl.this.__db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding must happen before the first step; otherwise the query's placeholders have no
          // values when it runs.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          final List<RoomEntity> _result;
          try {
            _result = new ArrayList<RoomEntity>();
            // step returns false once the rows run out, which ends the loop. Each true result
            // leaves the statement on one row for the converter to read.
            while (_stmt.step()) {
              _result.add(RoomPagingDao_Impl.this.__entityStatementConverter_comAmitySocialcloudSdkEntityVideoRoomRoomEntity(_stmt));
            }
          } finally {
            // close sits in finally, so the statement is released even when step or a row
            // conversion throws, before the exception leaves performSuspending.
            _stmt.close();
          }
          return _result;
        }, $completion);
      }
    };
  }

  // Forwards to the interface's shared default body, passing this as the receiver so that body can
  // call the DAO's other methods. This overload takes a list of Sorting entries, so it can sort on
  // several columns.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return RoomPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys,
        queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Single-column form of the same forwarding. It differs from the overload above only in taking
  // one sort column name instead of a list of Sorting entries.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return RoomPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys,
        queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Stream variant: it takes a DynamicQueryStreamKeyCreator in place of the queryParameters map
  // and has no additionalFilter argument. Like the other forwarders, it keeps no state and returns
  // whatever the default body builds.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return RoomPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // List-of-Sorting counterpart of the stream variant above, forwarded in the same way with the
  // receiver first.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return RoomPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Returns the default body's PagingSource directly. statuses, types, isDeleted and sortBy pass
  // through unchanged, including a null for the boxed isDeleted.
  @Override
  public PagingSource<Integer, RoomEntity> queryRoomList(final List<String> statuses, final List<String> types,
      final Boolean isDeleted, final String sortBy) {
    return RoomPagingDao.DefaultImpls.queryRoomList(this, statuses, types, isDeleted, sortBy);
  }

  // The four converters are built in this class's own field initializers, so the list is empty: no
  // converter instance has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the statement currently sits on to a new RoomEntity. Column positions are looked
  // up by name for every row, so the query may return the columns in any order or only some of
  // them. A failed lookup gives -1, and the setter for that column is skipped, which leaves
  // whatever value RoomEntity's constructor set.
  private RoomEntity __entityStatementConverter_comAmitySocialcloudSdkEntityVideoRoomRoomEntity(
      final SQLiteStatement statement) {
    final int _cursorIndexOfRoomId = SQLiteStatementUtil.getColumnIndex(statement, "roomId");
    final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(statement, "referenceType");
    final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(statement, "referenceId");
    final int _cursorIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndex(statement, "channelEnabled");
    final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(statement, "channelId");
    final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(statement, "title");
    final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndex(statement, "description");
    final int _cursorIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndex(statement, "thumbnailFileId");
    final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(statement, "status");
    final int _cursorIndexOfLivePlaybackUrl = SQLiteStatementUtil.getColumnIndex(statement, "livePlaybackUrl");
    final int _cursorIndexOfDurationSeconds = SQLiteStatementUtil.getColumnIndex(statement, "durationSeconds");
    final int _cursorIndexOfParentRoomId = SQLiteStatementUtil.getColumnIndex(statement, "parentRoomId");
    final int _cursorIndexOfChildRoomIds = SQLiteStatementUtil.getColumnIndex(statement, "childRoomIds");
    final int _cursorIndexOfCreatorId = SQLiteStatementUtil.getColumnIndex(statement, "creatorId");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _cursorIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndex(statement, "deletedAt");
    final int _cursorIndexOfDeletedById = SQLiteStatementUtil.getColumnIndex(statement, "deletedById");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(statement, "metadata");
    final int _cursorIndexOfLiveAt = SQLiteStatementUtil.getColumnIndex(statement, "liveAt");
    final int _cursorIndexOfEndedAt = SQLiteStatementUtil.getColumnIndex(statement, "endedAt");
    final int _cursorIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndex(statement, "recordedAt");
    final int _cursorIndexOfRecordedUrl = SQLiteStatementUtil.getColumnIndex(statement, "recordedUrl");
    final int _cursorIndexOfRecordedThumbnailUrl = SQLiteStatementUtil.getColumnIndex(statement, "recordedThumbnailUrl");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(statement, "path");
    final int _cursorIndexOfParticipants = SQLiteStatementUtil.getColumnIndex(statement, "participants");
    final int _cursorIndexOfLiveThumbnailUrl = SQLiteStatementUtil.getColumnIndex(statement, "liveThumbnailUrl");
    final int _cursorIndexOfLiveResolutionAspectRatio = SQLiteStatementUtil.getColumnIndex(statement, "liveResolutionAspectRatio");
    final int _cursorIndexOfLiveResolutionWidth = SQLiteStatementUtil.getColumnIndex(statement, "liveResolutionWidth");
    final int _cursorIndexOfLiveResolutionHeight = SQLiteStatementUtil.getColumnIndex(statement, "liveResolutionHeight");
    final int _cursorIndexOfRecordedResolutionAspectRatio = SQLiteStatementUtil.getColumnIndex(statement, "recordedResolutionAspectRatio");
    final int _cursorIndexOfRecordedResolutionWidth = SQLiteStatementUtil.getColumnIndex(statement, "recordedResolutionWidth");
    final int _cursorIndexOfRecordedResolutionHeight = SQLiteStatementUtil.getColumnIndex(statement, "recordedResolutionHeight");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    // A new entity is built for each row, so no two entries in the page list share an instance.
    final RoomEntity _item = new RoomEntity();
    // Text columns all follow one pattern: SQL NULL becomes a Java null, and any other value is
    // read as text. A missing column and a NULL column therefore differ: the first leaves the
    // field untouched, and the second sets it to null.
    if (_cursorIndexOfRoomId != -1) {
      final String _tmpRoomId;
      if (statement.isNull(_cursorIndexOfRoomId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = statement.getText(_cursorIndexOfRoomId);
      }
      _item.setRoomId(_tmpRoomId);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (statement.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = statement.getText(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (statement.isNull(_cursorIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = statement.getText(_cursorIndexOfTargetType);
      }
      _item.setTargetType(_tmpTargetType);
    }
    if (_cursorIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (statement.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = statement.getText(_cursorIndexOfTargetId);
      }
      _item.setTargetId(_tmpTargetId);
    }
    if (_cursorIndexOfReferenceType != -1) {
      final String _tmpReferenceType;
      if (statement.isNull(_cursorIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = statement.getText(_cursorIndexOfReferenceType);
      }
      _item.setReferenceType(_tmpReferenceType);
    }
    if (_cursorIndexOfReferenceId != -1) {
      final String _tmpReferenceId;
      if (statement.isNull(_cursorIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = statement.getText(_cursorIndexOfReferenceId);
      }
      _item.setReferenceId(_tmpReferenceId);
    }
    // Booleans are stored as integers: 0 gives false, and any other value, such as 1 or -5, gives
    // true. No null check is made here; SQLite reads a NULL as 0, so a NULL cell also gives false.
    if (_cursorIndexOfChannelEnabled != -1) {
      final boolean _tmpChannelEnabled;
      final int _tmp;
      _tmp = (int) statement.getLong(_cursorIndexOfChannelEnabled);
      _tmpChannelEnabled = _tmp != 0;
      _item.setChannelEnabled(_tmpChannelEnabled);
    }
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (statement.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = statement.getText(_cursorIndexOfChannelId);
      }
      _item.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (statement.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = statement.getText(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (statement.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = statement.getText(_cursorIndexOfDescription);
      }
      _item.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfThumbnailFileId != -1) {
      final String _tmpThumbnailFileId;
      if (statement.isNull(_cursorIndexOfThumbnailFileId)) {
        _tmpThumbnailFileId = null;
      } else {
        _tmpThumbnailFileId = statement.getText(_cursorIndexOfThumbnailFileId);
      }
      _item.setThumbnailFileId(_tmpThumbnailFileId);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (statement.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = statement.getText(_cursorIndexOfStatus);
      }
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfLivePlaybackUrl != -1) {
      final String _tmpLivePlaybackUrl;
      if (statement.isNull(_cursorIndexOfLivePlaybackUrl)) {
        _tmpLivePlaybackUrl = null;
      } else {
        _tmpLivePlaybackUrl = statement.getText(_cursorIndexOfLivePlaybackUrl);
      }
      _item.setLivePlaybackUrl(_tmpLivePlaybackUrl);
    }
    // Nullable integer: a NULL cell gives a null Integer. Any other value is read as 64 bits and
    // narrowed by a cast that keeps only the low 32 bits, so 90 stays 90, but 4294967386 would
    // also become 90.
    if (_cursorIndexOfDurationSeconds != -1) {
      final Integer _tmpDurationSeconds;
      if (statement.isNull(_cursorIndexOfDurationSeconds)) {
        _tmpDurationSeconds = null;
      } else {
        _tmpDurationSeconds = (int) statement.getLong(_cursorIndexOfDurationSeconds);
      }
      _item.setDurationSeconds(_tmpDurationSeconds);
    }
    if (_cursorIndexOfParentRoomId != -1) {
      final String _tmpParentRoomId;
      if (statement.isNull(_cursorIndexOfParentRoomId)) {
        _tmpParentRoomId = null;
      } else {
        _tmpParentRoomId = statement.getText(_cursorIndexOfParentRoomId);
      }
      _item.setParentRoomId(_tmpParentRoomId);
    }
    // List columns hand their nullable text, null included, to the string-list converter. That
    // converter alone decides what a NULL cell becomes.
    if (_cursorIndexOfChildRoomIds != -1) {
      final List<String> _tmpChildRoomIds;
      final String _tmp_1;
      if (statement.isNull(_cursorIndexOfChildRoomIds)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_cursorIndexOfChildRoomIds);
      }
      _tmpChildRoomIds = __stringListConverter.stringToStringList(_tmp_1);
      _item.setChildRoomIds(_tmpChildRoomIds);
    }
    if (_cursorIndexOfCreatorId != -1) {
      final String _tmpCreatorId;
      if (statement.isNull(_cursorIndexOfCreatorId)) {
        _tmpCreatorId = null;
      } else {
        _tmpCreatorId = statement.getText(_cursorIndexOfCreatorId);
      }
      _item.setCreatorId(_tmpCreatorId);
    }
    // The value goes through setDeleted and follows the same 0-or-nonzero rule as channelEnabled,
    // including false for a NULL cell.
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_2;
      _tmp_2 = (int) statement.getLong(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp_2 != 0;
      _item.setDeleted(_tmpIsDeleted);
    }
    // Date-time columns pass their raw text, or null, to the shared DateTimeTypeConverter. All
    // seven date columns use that one converter, so a change to its parsing affects all of them at
    // once.
    if (_cursorIndexOfDeletedAt != -1) {
      final String _tmp_3;
      if (statement.isNull(_cursorIndexOfDeletedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_cursorIndexOfDeletedAt);
      }
      _item.setDeletedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
    }
    if (_cursorIndexOfDeletedById != -1) {
      final String _tmpDeletedById;
      if (statement.isNull(_cursorIndexOfDeletedById)) {
        _tmpDeletedById = null;
      } else {
        _tmpDeletedById = statement.getText(_cursorIndexOfDeletedById);
      }
      _item.setDeletedById(_tmpDeletedById);
    }
    // metadata text goes to the JSON object converter, and a NULL cell reaches it as null.
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp_4;
      if (statement.isNull(_cursorIndexOfMetadata)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_cursorIndexOfMetadata);
      }
      _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
    }
    if (_cursorIndexOfLiveAt != -1) {
      final String _tmp_5;
      if (statement.isNull(_cursorIndexOfLiveAt)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = statement.getText(_cursorIndexOfLiveAt);
      }
      _item.setLiveAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
    }
    if (_cursorIndexOfEndedAt != -1) {
      final String _tmp_6;
      if (statement.isNull(_cursorIndexOfEndedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = statement.getText(_cursorIndexOfEndedAt);
      }
      _item.setEndedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
    }
    if (_cursorIndexOfRecordedAt != -1) {
      final String _tmp_7;
      if (statement.isNull(_cursorIndexOfRecordedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = statement.getText(_cursorIndexOfRecordedAt);
      }
      _item.setRecordedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_7));
    }
    // recordedUrl is a list, not a single string, and is decoded by the same string-list converter
    // as childRoomIds.
    if (_cursorIndexOfRecordedUrl != -1) {
      final List<String> _tmpRecordedUrl;
      final String _tmp_8;
      if (statement.isNull(_cursorIndexOfRecordedUrl)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = statement.getText(_cursorIndexOfRecordedUrl);
      }
      _tmpRecordedUrl = __stringListConverter.stringToStringList(_tmp_8);
      _item.setRecordedUrl(_tmpRecordedUrl);
    }
    if (_cursorIndexOfRecordedThumbnailUrl != -1) {
      final List<String> _tmpRecordedThumbnailUrl;
      final String _tmp_9;
      if (statement.isNull(_cursorIndexOfRecordedThumbnailUrl)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = statement.getText(_cursorIndexOfRecordedThumbnailUrl);
      }
      _tmpRecordedThumbnailUrl = __stringListConverter.stringToStringList(_tmp_9);
      _item.setRecordedThumbnailUrl(_tmpRecordedThumbnailUrl);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (statement.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = statement.getText(_cursorIndexOfPath);
      }
      _item.setPath(_tmpPath);
    }
    // participants uses the JSON array converter's stringToJsonObject method, and setParticipants
    // receives whatever that method returns.
    if (_cursorIndexOfParticipants != -1) {
      final String _tmp_10;
      if (statement.isNull(_cursorIndexOfParticipants)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = statement.getText(_cursorIndexOfParticipants);
      }
      _item.setParticipants(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
    }
    if (_cursorIndexOfLiveThumbnailUrl != -1) {
      final String _tmpLiveThumbnailUrl;
      if (statement.isNull(_cursorIndexOfLiveThumbnailUrl)) {
        _tmpLiveThumbnailUrl = null;
      } else {
        _tmpLiveThumbnailUrl = statement.getText(_cursorIndexOfLiveThumbnailUrl);
      }
      _item.setLiveThumbnailUrl(_tmpLiveThumbnailUrl);
    }
    // The aspect ratio is kept as plain text and is not parsed into a number, unlike the width and
    // height that follow.
    if (_cursorIndexOfLiveResolutionAspectRatio != -1) {
      final String _tmpLiveResolutionAspectRatio;
      if (statement.isNull(_cursorIndexOfLiveResolutionAspectRatio)) {
        _tmpLiveResolutionAspectRatio = null;
      } else {
        _tmpLiveResolutionAspectRatio = statement.getText(_cursorIndexOfLiveResolutionAspectRatio);
      }
      _item.setLiveResolutionAspectRatio(_tmpLiveResolutionAspectRatio);
    }
    // Width and height use the same nullable narrowing as durationSeconds, so a NULL dimension
    // stays null instead of becoming 0.
    if (_cursorIndexOfLiveResolutionWidth != -1) {
      final Integer _tmpLiveResolutionWidth;
      if (statement.isNull(_cursorIndexOfLiveResolutionWidth)) {
        _tmpLiveResolutionWidth = null;
      } else {
        _tmpLiveResolutionWidth = (int) statement.getLong(_cursorIndexOfLiveResolutionWidth);
      }
      _item.setLiveResolutionWidth(_tmpLiveResolutionWidth);
    }
    if (_cursorIndexOfLiveResolutionHeight != -1) {
      final Integer _tmpLiveResolutionHeight;
      if (statement.isNull(_cursorIndexOfLiveResolutionHeight)) {
        _tmpLiveResolutionHeight = null;
      } else {
        _tmpLiveResolutionHeight = (int) statement.getLong(_cursorIndexOfLiveResolutionHeight);
      }
      _item.setLiveResolutionHeight(_tmpLiveResolutionHeight);
    }
    // The recorded resolution fields repeat the live ones: the ratio is read as text, and width
    // and height are read as nullable Integers.
    if (_cursorIndexOfRecordedResolutionAspectRatio != -1) {
      final String _tmpRecordedResolutionAspectRatio;
      if (statement.isNull(_cursorIndexOfRecordedResolutionAspectRatio)) {
        _tmpRecordedResolutionAspectRatio = null;
      } else {
        _tmpRecordedResolutionAspectRatio = statement.getText(_cursorIndexOfRecordedResolutionAspectRatio);
      }
      _item.setRecordedResolutionAspectRatio(_tmpRecordedResolutionAspectRatio);
    }
    if (_cursorIndexOfRecordedResolutionWidth != -1) {
      final Integer _tmpRecordedResolutionWidth;
      if (statement.isNull(_cursorIndexOfRecordedResolutionWidth)) {
        _tmpRecordedResolutionWidth = null;
      } else {
        _tmpRecordedResolutionWidth = (int) statement.getLong(_cursorIndexOfRecordedResolutionWidth);
      }
      _item.setRecordedResolutionWidth(_tmpRecordedResolutionWidth);
    }
    if (_cursorIndexOfRecordedResolutionHeight != -1) {
      final Integer _tmpRecordedResolutionHeight;
      if (statement.isNull(_cursorIndexOfRecordedResolutionHeight)) {
        _tmpRecordedResolutionHeight = null;
      } else {
        _tmpRecordedResolutionHeight = (int) statement.getLong(_cursorIndexOfRecordedResolutionHeight);
      }
      _item.setRecordedResolutionHeight(_tmpRecordedResolutionHeight);
    }
    // createdAt and updatedAt are parsed the same way as the other date columns.
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_11;
      if (statement.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = statement.getText(_cursorIndexOfCreatedAt);
      }
      _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_11));
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_12;
      if (statement.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = statement.getText(_cursorIndexOfUpdatedAt);
      }
      _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
    }
    // expiresAt is the last mapped column. A query that selects none of these columns still yields
    // an entity, which holds only its constructor defaults.
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_13;
      if (statement.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = statement.getText(_cursorIndexOfExpiresAt);
      }
      _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
    }
    // The entity goes back to convertRows, which appends it to the page list in the order the
    // statement returned the rows.
    return _item;
  }
}
