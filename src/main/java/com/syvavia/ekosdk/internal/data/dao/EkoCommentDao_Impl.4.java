package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Comment DAO implementation. Builds a paged query of comments filtered by parent id and
 * sort order, and maps each result row to a comment entity.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  /**
   * Each converter turns a text column into a richer type. One instance per DAO is reused across
   * all rows and pages.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

  /**
   * Returns a paged source of comments under one parent for one reference. Null isDeleted returns
   * deleted and live comments alike. True isSortByCreatedACS sorts oldest first, false newest
   * first.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(final String referenceType,
      final String referenceId, final String parentId, final Boolean isDeleted,
      final Boolean isSortByCreatedACS) {
    // Inner join with comment_flag, so a comment with no matching flag row is left out. The flag
    // columns are aliased with a flag_ prefix so they don't clash with comment.commentId. A null
    // isDeleted makes the column compare with itself, which turns off that filter. The two sort
    // cases are exclusive: 1 sorts by createdAt ascending, 0 descending, and null leaves both
    // cases null, so no order is defined.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // Seven placeholders. isDeleted fills the 2nd and 3rd, and the sort flag fills the 6th and
    // 7th. Editing the SQL means keeping this count and every bind index below in step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    _argIndex = 2;
    // SQLite stores booleans as integers. True binds 1, false binds 0, and null stays null so the
    // "is null" case in the query can see it.
    final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // Same value as argument 2, bound again because the query reads it at both placeholders of the
    // case expression.
    final Integer _tmp_2 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    _argIndex = 5;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, parentId);
    }
    _argIndex = 6;
    final Integer _tmp_4 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 7;
    // Same value as argument 6. The ascending and descending cases each need their own copy.
    final Integer _tmp_5 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    // Each create() builds a new data source over the same bound statement. Paging calls it again
    // after an invalidation, so the bindings must stay fixed once this method returns.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // Listing both joined tables means a write to either comment or comment_flag invalidates
        // the source, so flag changes also refresh the list.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          protected List<CommentEntity> convertRows(SQLiteStatement cursor) {
            // Looked up by name, not position, because the row also carries the flag_ columns. A
            // missing column throws here, before any row is read.
            final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "commentId");
            final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "referenceType");
            final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "referenceId");
            final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "rootId");
            final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dataType");
            final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dataTypes");
            final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "childrenNumber");
            final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "flagCount");
            final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "reactionCount");
            final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "syncState");
            final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "segmentNumber");
            final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "mentionees");
            final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "targetType");
            final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "targetId");
            final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pii");
            final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "links");
            final int _cursorIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "approvalStatus");
            final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "myReactions");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            // Only the rows of the current page arrive here, because the data source applies the
            // limit and offset. An empty page returns an empty list.
            while(cursor.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              if (cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = cursor.getText(_cursorIndexOfCommentId);
              }
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getText(_cursorIndexOfPath);
              }
              final String _tmpReferenceType;
              if (cursor.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = cursor.getText(_cursorIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (cursor.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = cursor.getText(_cursorIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getText(_cursorIndexOfUserId);
              }
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getText(_cursorIndexOfParentId);
              }
              final String _tmpRootId;
              if (cursor.isNull(_cursorIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = cursor.getText(_cursorIndexOfRootId);
              }
              final String _tmpDataType;
              if (cursor.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = cursor.getText(_cursorIndexOfDataType);
              }
              final List<String> _tmpDataTypes;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfDataTypes)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getText(_cursorIndexOfDataTypes);
              }
              // The raw text, or null, goes to the converter unchanged. What it returns for null
              // is up to that converter.
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_1);
              final JsonObject _tmpData;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getText(_cursorIndexOfData);
              }
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
              final JsonArray _tmpAttachments;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getText(_cursorIndexOfAttachments);
              }
              // Attachments, pii and links share the JSON array converter. Its method name says
              // object, but it returns a JsonArray here.
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_3);
              final JsonObject _tmpMetadata;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getText(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              final int _tmpChildrenNumber;
              // Integer columns are read without a null check, so a NULL comes back as 0. The cast
              // to int keeps only the low 32 bits of larger values.
              _tmpChildrenNumber = (int)(cursor.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int)(cursor.getLong(_cursorIndexOfFlagCount));
              final AmityReactionMap _tmpReactions;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getText(_cursorIndexOfReactions);
              }
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
              final int _tmpReactionCount;
              _tmpReactionCount = (int)(cursor.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_6;
              // Any nonzero stored value counts as deleted. For example, 2 also reads as true.
              _tmp_6 = (int)(cursor.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_6 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getText(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              final String _tmpSyncState;
              if (cursor.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = cursor.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int)(cursor.getLong(_cursorIndexOfSegmentNumber));
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfMentionees)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getText(_cursorIndexOfMentionees);
              }
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_8);
              final String _tmpTargetType;
              if (cursor.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = cursor.getText(_cursorIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = cursor.getText(_cursorIndexOfTargetId);
              }
              final JsonArray _tmpPii;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfPii)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getText(_cursorIndexOfPii);
              }
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
              final JsonArray _tmpLinks;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfLinks)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getText(_cursorIndexOfLinks);
              }
              _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
              final String _tmpApprovalStatus;
              if (cursor.isNull(_cursorIndexOfApprovalStatus)) {
                _tmpApprovalStatus = null;
              } else {
                _tmpApprovalStatus = cursor.getText(_cursorIndexOfApprovalStatus);
              }
              // Argument order must match the CommentEntity constructor exactly. Several
              // neighbours are same-typed Strings or ints, so a swap would still compile.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final List<String> _tmpMyReactions;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMyReactions)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getText(_cursorIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_11);
              // myReactions, createdAt, updatedAt and expiresAt are not constructor arguments.
              // They are set after construction, so the entity is complete only after these
              // setters run.
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getText(_cursorIndexOfCreatedAt);
              }
              // Timestamps are stored as text and rebuilt through the DateTime converter. A NULL
              // column passes null through.
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getText(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getText(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
              _item.setExpiresAt(_tmpExpiresAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
