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
 * Room DAO implementation that reads comments joined with their flag rows. Stored text columns are
 * turned back into lists, JSON, reaction maps and DateTime values through the converter fields
 * below.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

  @Override
  DataSource.Factory<Integer, CommentEntity> getAllImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // Placeholders bind by position: 1 is referenceType, 2 and 3 are both isDeleted, 4 is
    // referenceId, and 5 and 6 are both the sort flag. A null isDeleted makes the filter compare
    // the column with itself, so deleted and non-deleted rows both pass. A sort flag of 1 sorts by
    // createdAt ascending and 0 sorts descending. A null sort flag makes both CASE terms null, so
    // no ordering is imposed. The inner join drops any comment that has no comment_flag row. The
    // flag columns are aliased so they do not clash with comment's own commentId.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ?  and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The count of 6 must equal the number of '?' in the SQL. It must change whenever a
    // placeholder is added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    _argIndex = 2;
    // SQLite has no boolean type, so true and false are bound as 1 and 0. Null stays null so that
    // the CASE expression can detect it.
    final Integer _tmp;
    if (isDeleted == null) {
      _tmp = null;
    } else {
      _tmp = isDeleted ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // isDeleted is bound a second time because the SQL reads it in two places: once for the null
    // test and once for the compared value.
    _argIndex = 3;
    final Integer _tmp_1;
    if (isDeleted == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isDeleted ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    _argIndex = 5;
    final Integer _tmp_2;
    if (isSortByCreatedACS == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isSortByCreatedACS ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // The sort flag is bound twice because each CASE term reads its own placeholder.
    _argIndex = 6;
    final Integer _tmp_3;
    if (isSortByCreatedACS == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isSortByCreatedACS ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // All arguments are bound once, when this method is called. Every data source the factory
    // creates reuses this one statement, so later reloads run with the same filter and order.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // Listing both tables means a write to either comment or comment_flag invalidates the data
        // source and triggers a reload.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          protected List<CommentEntity> convertRows(final SQLiteStatement stmt) {
            // Columns are looked up by name rather than by position. getColumnIndexOrThrow fails
            // fast if the result set lacks an expected column.
            final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "commentId");
            final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "path");
            final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "referenceType");
            final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "referenceId");
            final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "parentId");
            final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rootId");
            final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dataType");
            final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dataTypes");
            final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "data");
            final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "attachments");
            final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "metadata");
            final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "childrenNumber");
            final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "flagCount");
            final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "reactions");
            final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "reactionCount");
            final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isDeleted");
            final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "editedAt");
            final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "syncState");
            final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "segmentNumber");
            final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mentionees");
            final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "targetType");
            final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "targetId");
            final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pii");
            final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "links");
            final int _cursorIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "approvalStatus");
            final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "myReactions");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
            final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
            final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "expiresAt");
            // One entity is built per row in cursor order, so the list keeps the SQL ordering.
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            while (stmt.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              if (stmt.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = stmt.getText(_cursorIndexOfCommentId);
              }
              final String _tmpPath;
              if (stmt.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = stmt.getText(_cursorIndexOfPath);
              }
              final String _tmpReferenceType;
              if (stmt.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = stmt.getText(_cursorIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (stmt.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = stmt.getText(_cursorIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (stmt.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = stmt.getText(_cursorIndexOfUserId);
              }
              final String _tmpParentId;
              if (stmt.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = stmt.getText(_cursorIndexOfParentId);
              }
              final String _tmpRootId;
              if (stmt.isNull(_cursorIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = stmt.getText(_cursorIndexOfRootId);
              }
              final String _tmpDataType;
              if (stmt.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = stmt.getText(_cursorIndexOfDataType);
              }
              final List<String> _tmpDataTypes;
              final String _tmp;
              if (stmt.isNull(_cursorIndexOfDataTypes)) {
                _tmp = null;
              } else {
                _tmp = stmt.getText(_cursorIndexOfDataTypes);
              }
              // Each converter receives null when the column is SQL NULL. Its own null handling
              // decides what the entity field becomes.
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
              final JsonObject _tmpData;
              final String _tmp_1;
              if (stmt.isNull(_cursorIndexOfData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = stmt.getText(_cursorIndexOfData);
              }
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
              final JsonArray _tmpAttachments;
              final String _tmp_2;
              if (stmt.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = stmt.getText(_cursorIndexOfAttachments);
              }
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
              final JsonObject _tmpMetadata;
              final String _tmp_3;
              if (stmt.isNull(_cursorIndexOfMetadata)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = stmt.getText(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
              final int _tmpChildrenNumber;
              // Integer columns are read without a null check. In SQLite a NULL read as a long
              // yields 0. The int cast drops the high bits of values outside the int range.
              _tmpChildrenNumber = (int)(stmt.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int)(stmt.getLong(_cursorIndexOfFlagCount));
              final AmityReactionMap _tmpReactions;
              final String _tmp_4;
              if (stmt.isNull(_cursorIndexOfReactions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = stmt.getText(_cursorIndexOfReactions);
              }
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
              final int _tmpReactionCount;
              _tmpReactionCount = (int)(stmt.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_5;
              _tmp_5 = (int)(stmt.getLong(_cursorIndexOfIsDeleted));
              // Any non-zero stored value counts as deleted. For example, a stored 2 reads as
              // true.
              _tmpIsDeleted = _tmp_5 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_6;
              if (stmt.isNull(_cursorIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = stmt.getText(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              final String _tmpSyncState;
              if (stmt.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = stmt.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int)(stmt.getLong(_cursorIndexOfSegmentNumber));
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmp_7;
              if (stmt.isNull(_cursorIndexOfMentionees)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = stmt.getText(_cursorIndexOfMentionees);
              }
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
              final String _tmpTargetType;
              if (stmt.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = stmt.getText(_cursorIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (stmt.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = stmt.getText(_cursorIndexOfTargetId);
              }
              final JsonArray _tmpPii;
              final String _tmp_8;
              if (stmt.isNull(_cursorIndexOfPii)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = stmt.getText(_cursorIndexOfPii);
              }
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
              final JsonArray _tmpLinks;
              final String _tmp_9;
              if (stmt.isNull(_cursorIndexOfLinks)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = stmt.getText(_cursorIndexOfLinks);
              }
              _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
              final String _tmpApprovalStatus;
              if (stmt.isNull(_cursorIndexOfApprovalStatus)) {
                _tmpApprovalStatus = null;
              } else {
                _tmpApprovalStatus = stmt.getText(_cursorIndexOfApprovalStatus);
              }
              // The constructor takes 26 values, passed in its declared order. Swapping two
              // same-typed arguments, such as two of the String ids, would compile and silently
              // misassign fields.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters.
              // They are assigned through setters after the entity exists.
              final List<String> _tmpMyReactions;
              final String _tmp_10;
              if (stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = stmt.getText(_cursorIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_11;
              if (stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = stmt.getText(_cursorIndexOfCreatedAt);
              }
              // A NULL createdAt column reaches the converter as null. The resulting DateTime is
              // whatever the converter returns for null input.
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_12;
              if (stmt.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = stmt.getText(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_13;
              if (stmt.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = stmt.getText(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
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
