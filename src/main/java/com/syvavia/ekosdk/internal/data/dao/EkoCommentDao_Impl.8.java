package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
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
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO for comment rows. Each converter is created once here and reused for every row of every
 * query.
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
   * Emits comments for one reference that were created strictly after offsetCommentTime. It emits
   * again whenever the comment table changes.
   */
  @Override
  Flowable<List<CommentEntity>> observeCommentAfterImpl(final String referenceType,
      final String referenceId, final Boolean isSortByCreatedACS, final Boolean isDeleted,
      final DateTime offsetCommentTime) {
    // A null isDeleted makes the filter compare the column with itself, so deletion state then
    // filters nothing. A null isSortByCreatedACS makes both ORDER BY cases yield NULL, so row
    // order is then unspecified. The createdAt bound is compared as converter text, so the cut-off
    // is chronological only if that text sorts in time order.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The table list tells RxRoom which table to watch. The query is re-run after any write to
    // "comment".
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, (__connection) -> {
      // Placeholders are positional, numbered 1 to 7 from left to right. Each bind below must stay
      // at the index of its "?" in the SQL.
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _argIndex = 2;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        // Placeholders 3 and 4 both take isDeleted: one for the null test, one for the value used
        // when it is non-null. They must always get the same value.
        _argIndex = 3;
        final Integer _tmp;
        if (isDeleted == null) {
          _tmp = null;
        } else {
          _tmp = isDeleted ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 4;
        final Integer _tmp_1;
        if (isDeleted == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isDeleted ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        // If the converter returns null for offsetCommentTime, "createdAt > NULL" is never true,
        // and the query returns no rows.
        _argIndex = 5;
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Placeholders 6 and 7 both take the sort flag. A value of 1 selects the ascending branch
        // and 0 the descending one, so for example true orders oldest first.
        _argIndex = 6;
        final Integer _tmp_3;
        if (isSortByCreatedACS == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = isSortByCreatedACS ? 1 : 0;
        }
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 7;
        final Integer _tmp_4;
        if (isSortByCreatedACS == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = isSortByCreatedACS ? 1 : 0;
        }
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        // Columns are looked up by name because the query uses SELECT *. A column missing from the
        // table throws here, before any row is read.
        final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
        final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
        final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
        final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _cursorIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "approvalStatus");
        final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // An empty match yields an empty list, never null.
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        while (_stmt.step()) {
          final CommentEntity _item;
          final String _tmpCommentId;
          if (_stmt.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _stmt.getText(_cursorIndexOfCommentId);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpReferenceType;
          if (_stmt.isNull(_cursorIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_cursorIndexOfReferenceType);
          }
          final String _tmpReferenceId;
          if (_stmt.isNull(_cursorIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_cursorIndexOfReferenceId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
          }
          final String _tmpRootId;
          if (_stmt.isNull(_cursorIndexOfRootId)) {
            _tmpRootId = null;
          } else {
            _tmpRootId = _stmt.getText(_cursorIndexOfRootId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_cursorIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_cursorIndexOfDataType);
          }
          final List<String> _tmpDataTypes;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfDataTypes)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfDataTypes);
          }
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_5);
          final JsonObject _tmpData;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfData)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfData);
          }
          _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
          final JsonArray _tmpAttachments;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfAttachments)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfAttachments);
          }
          _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
          final JsonObject _tmpMetadata;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
          // Integer columns are read without a null check, so a NULL reads as 0. The cast to int
          // drops the high bits of values outside the int range.
          final int _tmpChildrenNumber;
          _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final AmityReactionMap _tmpReactions;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfReactions)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfReactions);
          }
          _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
          // Any non-zero stored value reads as deleted, not only 1.
          final boolean _tmpIsDeleted;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_10 != 0;
          final DateTime _tmpEditedAt;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfEditedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          final String _tmpSyncState;
          if (_stmt.isNull(_cursorIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
          }
          final int _tmpSegmentNumber;
          _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
          final List<EkoMentioneesDto> _tmpMentionees;
          final String _tmp_12;
          if (_stmt.isNull(_cursorIndexOfMentionees)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_cursorIndexOfMentionees);
          }
          _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
          final String _tmpTargetType;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
          }
          final String _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
          }
          final JsonArray _tmpPii;
          final String _tmp_13;
          if (_stmt.isNull(_cursorIndexOfPii)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_cursorIndexOfPii);
          }
          _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
          final JsonArray _tmpLinks;
          final String _tmp_14;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_cursorIndexOfLinks);
          }
          _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
          final String _tmpApprovalStatus;
          if (_stmt.isNull(_cursorIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null;
          } else {
            _tmpApprovalStatus = _stmt.getText(_cursorIndexOfApprovalStatus);
          }
          // Only the fields the CommentEntity constructor accepts are passed here. myReactions and
          // the three timestamps are applied through setters afterwards, so each must be read
          // after this line.
          _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final List<String> _tmpMyReactions;
          final String _tmp_15;
          if (_stmt.isNull(_cursorIndexOfMyReactions)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_cursorIndexOfMyReactions);
          }
          // A NULL column reaches the converter as null. The converter decides whether that
          // becomes null or an empty list.
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_15);
          _item.setMyReactions(_tmpMyReactions);
          final DateTime _tmpCreatedAt;
          final String _tmp_16;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          // createdAt is set from the stored text, the same text the offset filter compared
          // against.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
          _item.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_17;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_18;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

}
