package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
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
 * Room implementation of the comment DAO. It runs comment queries and maps the stored
 * columns back into comment entities.
 */
@SuppressWarnings({"unchecked", "deprecation", "JavaExistingMethodCanBeUsed"})
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final RoomDatabase __db;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Observes the comments under one parent of one reference that were created strictly after
  // offsetCommentTime. A comment whose createdAt equals the offset is left out, so passing the
  // createdAt of the last comment already received does not return it again. The list is rebuilt
  // and emitted again whenever the comment table changes.
  @Override
  Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(
      final String referenceType, final String referenceId, final String parentId,
      final Boolean isSortByCreatedACS, final Boolean isDeleted,
      final DateTime offsetCommentTime) {
    // In SQL, equality with a bound NULL is never true. A null referenceType, referenceId or
    // parentId therefore gives an empty list; it does not match rows where that column is NULL.
    // createdAt is compared as stored text against the converter's string for the offset. The
    // filter and the ordering follow real time order only where that string form sorts the same
    // way as the times it encodes.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.parentId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The lambda runs again each time the comment table is invalidated, so every emission is a new
    // list read through a new statement. The false argument means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind positions follow the order of the ? marks in the SQL, not the order of the method's
        // parameters. Changing the query text means renumbering every bind below.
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
        _argIndex = 3;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        // Placeholders 4 and 5 both take isDeleted: 4 is the null test inside the CASE and 5 is
        // the value compared. For example, isDeleted = true binds 1 and 1, which gives "isDeleted
        // = 1". isDeleted = null binds NULL and NULL, so the CASE returns the row's own isDeleted
        // and every row with a non-NULL isDeleted passes, deleted or not.
        _argIndex = 4;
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
        _argIndex = 5;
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
        // If the converter turns the offset into null, "createdAt > NULL" is never true and the
        // query returns no rows.
        _argIndex = 6;
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 7;
        // Placeholders 7 and 8 both take the sort flag. true binds 1 to both, so only the
        // ascending CASE yields createdAt. false binds 0, so only the descending one does. With
        // null, both CASE keys are NULL for every row, no order is imposed, and rows come back in
        // whatever order SQLite reads them.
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
        _argIndex = 8;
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
        // Column indexes are looked up by name once, before the first step. A column missing from
        // the comment table throws here, even when no row would match. Because the query is SELECT
        // *, every name below must exist in the table.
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
        // When no row matches, the result is an empty list, never null.
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        while(_stmt.step()) {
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
          // For each NULL text column the converter is handed null, and the converter decides what
          // the field holds in that case.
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
          final int _tmpChildrenNumber;
          // childrenNumber, flagCount, reactionCount, segmentNumber and isDeleted are read without
          // a null check. A NULL in these columns reads as 0, and a stored value outside int range
          // is truncated by the cast.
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
          final boolean _tmpIsDeleted;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          // Any nonzero stored value counts as deleted, not only 1.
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
          // The constructor takes these 26 values in exactly this order. Many neighbours share a
          // type, such as the String ids, so a swapped argument still compiles but fills the wrong
          // field. myReactions, createdAt, updatedAt and expiresAt are not constructor arguments
          // and are set through setters after construction.
          _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final List<String> _tmpMyReactions;
          final String _tmp_15;
          if (_stmt.isNull(_cursorIndexOfMyReactions)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_cursorIndexOfMyReactions);
          }
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_15);
          _item.setMyReactions(_tmpMyReactions);
          final DateTime _tmpCreatedAt;
          final String _tmp_16;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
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
        // Closing in finally releases the statement even when a converter throws partway through a
        // row, and the exception still reaches the Flowable.
        _stmt.close();
      }
    });
  }

  // Returns the creation time of one comment. It returns null when no comment has that id, when
  // the stored createdAt is NULL, or when commentId is null, since equality with NULL never
  // matches. The query runs on the calling thread as a read-only statement outside a transaction.
  @Override
  public DateTime getCommentCreatedTime(final String commentId) {
    final String _sql = "SELECT createdAt from comment where commentId = ?";
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        final DateTime _result;
        // Only the first matching row is read; any further rows with the same commentId are
        // ignored.
        if(_stmt.step()) {
          final String _tmp;
          // Only createdAt is selected, so it is always column 0.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = __dateTimeTypeConverter.stringToDateTime(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads one comment by id on the calling thread, read-only and outside a transaction. Returns
  // null when no row matches; a null id never matches.
  @Override
  CommentEntity getByIdNowImpl(final String id) {
    // LIMIT 1 stops after the first match, so the single step below reads at most one row.
    final String _sql = "SELECT * from comment where comment.commentId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // These indexes are looked up before stepping, so a missing column throws even when the id
        // has no row.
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
        final CommentEntity _result;
        if(_stmt.step()) {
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
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfDataTypes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfDataTypes);
          }
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
          final JsonObject _tmpData;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfData);
          }
          _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final JsonArray _tmpAttachments;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAttachments)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAttachments);
          }
          _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          final JsonObject _tmpMetadata;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          final int _tmpChildrenNumber;
          _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final AmityReactionMap _tmpReactions;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfReactions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfReactions);
          }
          _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
          final DateTime _tmpEditedAt;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfEditedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          final String _tmpSyncState;
          if (_stmt.isNull(_cursorIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
          }
          final int _tmpSegmentNumber;
          _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
          final List<EkoMentioneesDto> _tmpMentionees;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfMentionees)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfMentionees);
          }
          _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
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
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfPii);
          }
          _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          final JsonArray _tmpLinks;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfLinks);
          }
          _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
          final String _tmpApprovalStatus;
          if (_stmt.isNull(_cursorIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null;
          } else {
            _tmpApprovalStatus = _stmt.getText(_cursorIndexOfApprovalStatus);
          }
          // The arguments follow the same column-to-parameter order as the list query above. Both
          // places must change together whenever the entity's constructor changes.
          _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final List<String> _tmpMyReactions;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfMyReactions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
          }
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
          // As in the list query, these four fields are set after construction because the
          // constructor does not take them.
          _result.setMyReactions(_tmpMyReactions);
          final DateTime _tmpCreatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_12;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_13;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

}
