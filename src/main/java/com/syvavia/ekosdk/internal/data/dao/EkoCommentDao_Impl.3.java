package com.syvavia.ekosdk.internal.data.dao;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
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
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room-backed implementation of EkoCommentDao. Each instance holds its own converter objects, and
 * every query below reads rows through them.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

  /**
   * Emits the comments whose commentId is in ids. A null isDeleted means "any deleted state".
   * isSortByCreatedACS picks ascending (true) or descending (false) createdAt order; null leaves
   * the order unspecified.
   */
  @Override
  Flowable<List<CommentEntity>> getAllByIdsImpl(final List<String> ids, final Boolean isDeleted,
      final Boolean isSortByCreatedACS) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT comment.* from comment where comment.commentId in (");
    // A null list still takes one placeholder, bound to NULL below. "commentId in (NULL)" matches
    // no row, so a null ids gives an empty list. For 3 ids this writes "?,?,?", and the later
    // parameters then sit at positions 4 to 7.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // Both isDeleted placeholders get the same value. When it is NULL, the CASE yields the column
    // itself and "isDeleted = isDeleted" holds for every non-NULL value, so the filter is skipped.
    _sb.append(")  and comment.isDeleted = (case when ");
    _sb.append("?");
    _sb.append(" is null then isDeleted else ");
    _sb.append("?");
    // Only one of the two CASE keys is non-constant. With 1 the first key sorts ascending and the
    // second is always NULL. With 0 the reverse holds. With NULL both keys are NULL, so SQLite
    // returns rows in no defined order. Sorting uses the stored createdAt value as written by
    // DateTimeTypeConverter.
    _sb.append(" end) order by case when ");
    _sb.append("?");
    _sb.append(" = 1 then comment.createdAt end asc, case when ");
    _sb.append("?");
    _sb.append(" = 0 then comment.createdAt end desc");
    final String _sql = _sb.toString();
    // The query re-runs and emits a new list whenever the "comment" table is invalidated. Each run
    // prepares its own statement, so the lambda holds no state between emissions.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, connection -> {
      final SQLiteStatement _statement = connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, not 0.
        int _argIndex = 1;
        if (ids == null) {
          _statement.bindNull(_argIndex);
        } else {
          for (String _item : ids) {
            if (_item == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindText(_argIndex, _item);
            }
            _argIndex ++;
          }
        }
        // The index is recomputed from _inputSize rather than carried over from the loop. This
        // keeps the null-ids case right: the loop never runs there, but one slot was still used.
        // Binding must follow the placeholder order in _sql exactly.
        _argIndex = 1 + _inputSize;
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
        // The same isDeleted value is bound a second time because the SQL text refers to it twice.
        _argIndex = 2 + _inputSize;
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
        _argIndex = 3 + _inputSize;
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
        // The sort flag is bound twice, once for each CASE key, with the same 1/0/NULL mapping.
        _argIndex = 4 + _inputSize;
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
        // Columns are looked up by name, so the order of columns in "comment.*" does not matter. A
        // missing column throws before any row is read.
        final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "commentId");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "path");
        final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "referenceType");
        final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "referenceId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "userId");
        final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "parentId");
        final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "rootId");
        final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dataType");
        final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dataTypes");
        final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "data");
        final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "attachments");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "metadata");
        final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "childrenNumber");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "flagCount");
        final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "reactions");
        final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "reactionCount");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "isDeleted");
        final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "editedAt");
        final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "syncState");
        final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "segmentNumber");
        final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "mentionees");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "targetType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "targetId");
        final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "pii");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "links");
        final int _cursorIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "approvalStatus");
        final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "myReactions");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "expiresAt");
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        // Each step reads one row. With no matching rows the result is an empty list, never null.
        while (_statement.step()) {
          final CommentEntity _item_1;
          final String _tmpCommentId;
          if (_statement.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _statement.getText(_cursorIndexOfCommentId);
          }
          final String _tmpPath;
          if (_statement.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _statement.getText(_cursorIndexOfPath);
          }
          final String _tmpReferenceType;
          if (_statement.isNull(_cursorIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _statement.getText(_cursorIndexOfReferenceType);
          }
          final String _tmpReferenceId;
          if (_statement.isNull(_cursorIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _statement.getText(_cursorIndexOfReferenceId);
          }
          final String _tmpUserId;
          if (_statement.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _statement.getText(_cursorIndexOfUserId);
          }
          final String _tmpParentId;
          if (_statement.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _statement.getText(_cursorIndexOfParentId);
          }
          final String _tmpRootId;
          if (_statement.isNull(_cursorIndexOfRootId)) {
            _tmpRootId = null;
          } else {
            _tmpRootId = _statement.getText(_cursorIndexOfRootId);
          }
          final String _tmpDataType;
          if (_statement.isNull(_cursorIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _statement.getText(_cursorIndexOfDataType);
          }
          final List<String> _tmpDataTypes;
          final String _tmp_4;
          if (_statement.isNull(_cursorIndexOfDataTypes)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _statement.getText(_cursorIndexOfDataTypes);
          }
          // Converters receive null for NULL columns. The converter decides what an absent value
          // becomes.
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_4);
          final JsonObject _tmpData;
          final String _tmp_5;
          if (_statement.isNull(_cursorIndexOfData)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _statement.getText(_cursorIndexOfData);
          }
          _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
          final JsonArray _tmpAttachments;
          final String _tmp_6;
          if (_statement.isNull(_cursorIndexOfAttachments)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _statement.getText(_cursorIndexOfAttachments);
          }
          _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_6);
          final JsonObject _tmpMetadata;
          final String _tmp_7;
          if (_statement.isNull(_cursorIndexOfMetadata)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _statement.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
          final int _tmpChildrenNumber;
          // Numeric columns are read without a NULL check, so a NULL here reads as 0. The cast to
          // int drops the high bits of any value outside the int range.
          _tmpChildrenNumber = (int)(_statement.getLong(_cursorIndexOfChildrenNumber));
          final int _tmpFlagCount;
          _tmpFlagCount = (int)(_statement.getLong(_cursorIndexOfFlagCount));
          final AmityReactionMap _tmpReactions;
          final String _tmp_8;
          if (_statement.isNull(_cursorIndexOfReactions)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _statement.getText(_cursorIndexOfReactions);
          }
          _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
          final int _tmpReactionCount;
          _tmpReactionCount = (int)(_statement.getLong(_cursorIndexOfReactionCount));
          final boolean _tmpIsDeleted;
          final int _tmp_9;
          _tmp_9 = (int)(_statement.getLong(_cursorIndexOfIsDeleted));
          // Any non-zero stored value counts as deleted, not only 1.
          _tmpIsDeleted = _tmp_9 != 0;
          final DateTime _tmpEditedAt;
          final String _tmp_10;
          if (_statement.isNull(_cursorIndexOfEditedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _statement.getText(_cursorIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          final String _tmpSyncState;
          if (_statement.isNull(_cursorIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _statement.getText(_cursorIndexOfSyncState);
          }
          final int _tmpSegmentNumber;
          _tmpSegmentNumber = (int)(_statement.getLong(_cursorIndexOfSegmentNumber));
          final List<EkoMentioneesDto> _tmpMentionees;
          final String _tmp_11;
          if (_statement.isNull(_cursorIndexOfMentionees)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _statement.getText(_cursorIndexOfMentionees);
          }
          _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
          final String _tmpTargetType;
          if (_statement.isNull(_cursorIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _statement.getText(_cursorIndexOfTargetType);
          }
          final String _tmpTargetId;
          if (_statement.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _statement.getText(_cursorIndexOfTargetId);
          }
          final JsonArray _tmpPii;
          final String _tmp_12;
          if (_statement.isNull(_cursorIndexOfPii)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _statement.getText(_cursorIndexOfPii);
          }
          _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
          final JsonArray _tmpLinks;
          final String _tmp_13;
          if (_statement.isNull(_cursorIndexOfLinks)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _statement.getText(_cursorIndexOfLinks);
          }
          _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
          final String _tmpApprovalStatus;
          if (_statement.isNull(_cursorIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null;
          } else {
            _tmpApprovalStatus = _statement.getText(_cursorIndexOfApprovalStatus);
          }
          // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters. They
          // are assigned through setters after construction, so the entity is incomplete until
          // those calls finish.
          _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final List<String> _tmpMyReactions;
          final String _tmp_14;
          if (_statement.isNull(_cursorIndexOfMyReactions)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _statement.getText(_cursorIndexOfMyReactions);
          }
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
          _item_1.setMyReactions(_tmpMyReactions);
          final DateTime _tmpCreatedAt;
          final String _tmp_15;
          if (_statement.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _statement.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_16;
          if (_statement.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _statement.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_17;
          if (_statement.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _statement.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding, column lookup or a
        // converter throws.
        _statement.close();
      }
    });
  }
}
