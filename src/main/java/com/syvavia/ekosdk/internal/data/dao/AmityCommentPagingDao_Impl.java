/*
 * Turns rows of the comment table into CommentEntity objects for Android Paging, backed by the
 * Room database given at construction. Callers build a SimpleSQLiteQuery through one of the
 * generateSqlQuery or generateQueryStreamSQL overloads, all of which forward to the interface's
 * DefaultImpls, and then hand that query to queryPagingData. queryPagingData wraps it in a
 * LimitOffsetPagingSource, which runs each page's SQL and passes every returned row to the private
 * row converter. The converter finds columns by name, so a query that selects only some columns
 * still yields an entity, with the missing fields left null, zero or false.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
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

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter;
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommentPagingDao_Impl implements AmityCommentPagingDao {
  // The database every page query runs on; it is also handed to LimitOffsetPagingSource so that
  // writes to the watched tables invalidate the source.
  private final RoomDatabase __db;

  // One instance of each converter is created with the DAO and reused for every row; they turn
  // stored text back into lists, JSON values, reaction maps, date-times and mentionee lists.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  public AmityCommentPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  @NonNull
  public PagingSource<Integer, CommentEntity> queryPagingData(
      @NonNull final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and bound arguments of the SimpleSQLiteQuery into the RoomRawQuery form
    // that LimitOffsetPagingSource accepts.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Both strings are table names passed as the source's watched tables, so a write to either one
    // invalidates this PagingSource and Paging loads again.
    return new LimitOffsetPagingSource<CommentEntity>(_rawQuery,__db,"comment","amity_paging_id") {
        @Override
        @NonNull
        protected Object convertRows(@NonNull final RoomRawQuery sqlQuery,
            final int itemCount, @NonNull final Continuation<? super List<? extends CommentEntity>> $completion) {
          // The two flags ask for a read-only connection and no surrounding transaction; the
          // lambda's list becomes the coroutine result.
          return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(sqlQuery.getSql());
            try {
              // Binds the query's arguments to the prepared statement; this has to happen before
              // the first step, or the placeholders would stay unbound.
              sqlQuery.getBindingFunction().invoke(_stmt);
              final List<CommentEntity> _result = new ArrayList<CommentEntity>();
              // Each step advances one row and returns false once rows run out, so a page with no
              // rows gives an empty list rather than null.
              while (_stmt.step()) {
                _result.add(__entityStatementConverter_comSyvaviaEkosdkInternalEntityCommentEntity(_stmt));
              }
              return _result;
            } finally {
              _stmt.close();
            }
          }, $completion);
        }
    };
  }

  @Override
  @NonNull
  public SimpleSQLiteQuery generateSqlQuery(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final Map<String, ?> queryParameters, final int nonce,
      @NonNull final AmityPagingDao.Order order,
      @NonNull final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Builds the query SQL with a list of sort columns by calling the interface's DefaultImpls,
    // with this DAO passed as the receiver.
    return AmityCommentPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  @NonNull
  public SimpleSQLiteQuery generateSqlQuery(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final Map<String, ?> queryParameters, final int nonce,
      @NonNull final AmityPagingDao.Order order, @NonNull final String sortColumn,
      final String additionalFilter) {
    // Same as the list overload but with one sort column given by name, again forwarded with this
    // DAO as the receiver.
    return AmityCommentPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  @NonNull
  public SimpleSQLiteQuery generateQueryStreamSQL(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      @NonNull final AmityPagingDao.Order order, @NonNull final String sortColumn) {
    // Builds stream query SQL whose key parts come from the DynamicQueryStreamKeyCreator, sorted
    // by one column.
    return AmityCommentPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  @NonNull
  public SimpleSQLiteQuery generateQueryStreamSQL(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      @NonNull final AmityPagingDao.Order order,
      @NonNull final List<? extends AmityPagingDao.Sorting> sortColumns) {
    // Variant of the stream query builder that takes several sort columns instead of one.
    return AmityCommentPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  @NonNull
  public PagingSource<Integer, CommentEntity> getCommentReviewQueuePagingSource(
      @NonNull final String communityId, final String postId) {
    // Review-queue source for a community; postId may be null and is passed on as it is.
    return AmityCommentPagingDao.DefaultImpls.getCommentReviewQueuePagingSource(this, communityId, postId);
  }

  @Override
  @NonNull
  public PagingSource<Integer, CommentEntity> getCommentPagingSource(
      @NonNull final String referenceId, @NonNull final String referenceType,
      final boolean isFilterByParentId, final String parentId, final Boolean isDeleted,
      @NonNull final AmityCommentSortOption sortOption,
      @NonNull final AmityCommentDataTypeFilter dataTypeFilter) {
    // The nullable parentId and isDeleted, together with isFilterByParentId, are passed on
    // unchanged to DefaultImpls, which builds the actual source.
    return AmityCommentPagingDao.DefaultImpls.getCommentPagingSource(this, referenceId, referenceType,
        isFilterByParentId, parentId, isDeleted, sortOption, dataTypeFilter);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means the database builder does not have to supply any converter, since this
    // DAO creates its own converter instances as fields.
    return Collections.emptyList();
  }

  // Reads the row the statement currently points at; it does not step the statement, so it must be
  // called only after step returned true.
  private CommentEntity __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommentEntity(
      final SQLiteStatement _stmt) {
    // Each index is looked up by column name on every call, and -1 means the query did not select
    // that column.
    final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndex(_stmt, "commentId");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceType");
    final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceId");
    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
    final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndex(_stmt, "rootId");
    final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndex(_stmt, "dataType");
    final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndex(_stmt, "dataTypes");
    final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndex(_stmt, "data");
    final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndex(_stmt, "attachments");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "childrenNumber");
    final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "reactions");
    final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(_stmt, "reactionCount");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndex(_stmt, "syncState");
    final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "segmentNumber");
    final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(_stmt, "mentionees");
    final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndex(_stmt, "pii");
    final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndex(_stmt, "links");
    final int _cursorIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "approvalStatus");
    final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "myReactions");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final String _tmpCommentId;
    // A missing column and a SQL NULL both give null, so a null commentId does not show which of
    // the two cases happened.
    if (_cursorIndexOfCommentId == -1) {
      _tmpCommentId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfCommentId)) {
        _tmpCommentId = null;
      } else {
        _tmpCommentId = _stmt.getText(_cursorIndexOfCommentId);
      }
    }
    final String _tmpPath;
    if (_cursorIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_cursorIndexOfPath);
      }
    }
    final String _tmpReferenceType;
    if (_cursorIndexOfReferenceType == -1) {
      _tmpReferenceType = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = _stmt.getText(_cursorIndexOfReferenceType);
      }
    }
    final String _tmpReferenceId;
    if (_cursorIndexOfReferenceId == -1) {
      _tmpReferenceId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = _stmt.getText(_cursorIndexOfReferenceId);
      }
    }
    final String _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
      }
    }
    final String _tmpParentId;
    if (_cursorIndexOfParentId == -1) {
      _tmpParentId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
      }
    }
    final String _tmpRootId;
    if (_cursorIndexOfRootId == -1) {
      _tmpRootId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfRootId)) {
        _tmpRootId = null;
      } else {
        _tmpRootId = _stmt.getText(_cursorIndexOfRootId);
      }
    }
    final String _tmpDataType;
    if (_cursorIndexOfDataType == -1) {
      _tmpDataType = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfDataType)) {
        _tmpDataType = null;
      } else {
        _tmpDataType = _stmt.getText(_cursorIndexOfDataType);
      }
    }
    // Unlike plain text columns, a present column is always passed through its converter, even
    // when it holds SQL NULL, so the converter decides what null becomes.
    final List<String> _tmpDataTypes;
    if (_cursorIndexOfDataTypes == -1) {
      _tmpDataTypes = null;
    } else {
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfDataTypes)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfDataTypes);
      }
      _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
    }
    final JsonObject _tmpData;
    if (_cursorIndexOfData == -1) {
      _tmpData = null;
    } else {
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfData)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfData);
      }
      // The data and metadata columns share the JsonObject converter, and each gets its own
      // temporary string.
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
    }
    final JsonArray _tmpAttachments;
    if (_cursorIndexOfAttachments == -1) {
      _tmpAttachments = null;
    } else {
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfAttachments)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfAttachments);
      }
      // The JsonArray converter is used for attachments, pii and links alike.
      _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
    }
    final JsonObject _tmpMetadata;
    if (_cursorIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _tmp_3;
      if (_stmt.isNull(_cursorIndexOfMetadata)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_cursorIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
    }
    // A missing integer column defaults to 0. A present one is read as long and narrowed to int,
    // so a stored 2147483648 becomes -2147483648, and SQLite reads NULL as 0.
    final int _tmpChildrenNumber;
    if (_cursorIndexOfChildrenNumber == -1) {
      _tmpChildrenNumber = 0;
    } else {
      _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
    }
    final int _tmpFlagCount;
    if (_cursorIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
    }
    final AmityReactionMap _tmpReactions;
    if (_cursorIndexOfReactions == -1) {
      _tmpReactions = null;
    } else {
      final String _tmp_4;
      if (_stmt.isNull(_cursorIndexOfReactions)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_cursorIndexOfReactions);
      }
      // Reactions arrive as text and come back as an AmityReactionMap through the reaction map
      // converter.
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
    }
    final int _tmpReactionCount;
    if (_cursorIndexOfReactionCount == -1) {
      _tmpReactionCount = 0;
    } else {
      _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
    }
    // isDeleted is stored as an integer, and any non-zero value counts as true, so 1 or 5 give
    // true and 0 or NULL give false. A missing column gives false.
    final boolean _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_5;
      _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_5 != 0;
    }
    final DateTime _tmpEditedAt;
    if (_cursorIndexOfEditedAt == -1) {
      _tmpEditedAt = null;
    } else {
      final String _tmp_6;
      if (_stmt.isNull(_cursorIndexOfEditedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_cursorIndexOfEditedAt);
      }
      // editedAt uses the same text to DateTime converter as createdAt, updatedAt and expiresAt
      // below.
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    }
    final String _tmpSyncState;
    if (_cursorIndexOfSyncState == -1) {
      _tmpSyncState = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfSyncState)) {
        _tmpSyncState = null;
      } else {
        _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
      }
    }
    final int _tmpSegmentNumber;
    if (_cursorIndexOfSegmentNumber == -1) {
      _tmpSegmentNumber = 0;
    } else {
      _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
    }
    final List<EkoMentioneesDto> _tmpMentionees;
    if (_cursorIndexOfMentionees == -1) {
      _tmpMentionees = null;
    } else {
      final String _tmp_7;
      if (_stmt.isNull(_cursorIndexOfMentionees)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_cursorIndexOfMentionees);
      }
      // Mentionees are kept as JSON text and turned back into a list of EkoMentioneesDto.
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
    }
    final String _tmpTargetType;
    if (_cursorIndexOfTargetType == -1) {
      _tmpTargetType = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
      }
    }
    final String _tmpTargetId;
    if (_cursorIndexOfTargetId == -1) {
      _tmpTargetId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
      }
    }
    final JsonArray _tmpPii;
    if (_cursorIndexOfPii == -1) {
      _tmpPii = null;
    } else {
      final String _tmp_8;
      if (_stmt.isNull(_cursorIndexOfPii)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_cursorIndexOfPii);
      }
      _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
    }
    final JsonArray _tmpLinks;
    if (_cursorIndexOfLinks == -1) {
      _tmpLinks = null;
    } else {
      final String _tmp_9;
      if (_stmt.isNull(_cursorIndexOfLinks)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_cursorIndexOfLinks);
      }
      _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
    }
    final String _tmpApprovalStatus;
    if (_cursorIndexOfApprovalStatus == -1) {
      _tmpApprovalStatus = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfApprovalStatus)) {
        _tmpApprovalStatus = null;
      } else {
        _tmpApprovalStatus = _stmt.getText(_cursorIndexOfApprovalStatus);
      }
    }
    // The 26 values are passed by position and must stay in the order of CommentEntity's
    // constructor parameters; two swapped String arguments would still compile.
    final CommentEntity _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
    // myReactions and the three timestamps are set through setters after construction and only
    // when their column is present, so a query without them keeps the entity's own values for
    // those fields.
    if (_cursorIndexOfMyReactions != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_cursorIndexOfMyReactions)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
      }
      final List<String> _tmpMyReactions;
      _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
      _result.setMyReactions(_tmpMyReactions);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      // A present but NULL createdAt column still goes through the converter, and whatever it
      // returns is passed to the setter.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_13;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    // The entity has every selected column applied, and fields whose columns were not selected
    // keep their defaults.
    return _result;
  }
}
