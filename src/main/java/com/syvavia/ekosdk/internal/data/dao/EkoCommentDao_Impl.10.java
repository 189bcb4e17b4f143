package com.syvavia.ekosdk.internal.data.dao;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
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
 * Room-generated implementation of {@link EkoCommentDao}. Reads comment rows
 * and converts their JSON, reaction, date and mentionee columns into comment
 * entities.
 */
@SuppressWarnings("unchecked")
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

  @Override
  List<CommentEntity> getByIdsNowImpl(final List<String> commentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // A null list still gets one placeholder, bound to NULL below, so the SQL stays valid;
    // "commentId IN (NULL)" is never true and returns no rows. An empty list appends no
    // placeholders and gives "IN ()", which SQLite accepts as a list that matches nothing.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    // The placeholder count must equal the number of values bound below. For three ids this writes
    // "?,?,?", and those are bound at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL string is built once, outside the block. The block runs synchronously and returns
    // only after every row has been read. The first flag marks the work read-only, and the second
    // says it does not need a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite bind indexes start at 1, not 0.
        int _argIndex = 1;
        if (commentIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Each id takes exactly one slot, in list order. A null entry binds NULL and matches
          // nothing. Duplicate ids still return each matching row only once, because IN tests
          // membership. Ids with no stored comment are simply absent, so the result can be shorter
          // than the input. Without ORDER BY, rows come back in no guaranteed order, not in input
          // order.
          for (String _item : commentIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // Column positions are looked up by name once, before the row loop, and reused for every
        // row. getColumnIndexOrThrow fails at once if a column is renamed or dropped from the
        // table, so a schema mismatch does not silently read the wrong column.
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
        // A query that matches nothing yields an empty list, never null.
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        while (_stmt.step()) {
          final CommentEntity _item_1;
          final String _tmpCommentId;
          // Text columns are checked with isNull first, so SQL NULL reaches the entity or
          // converter as Java null rather than as text.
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
          // The converters turn stored text back into objects. Each one receives null whenever the
          // column was NULL.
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
          // This converter has an object-style name but returns a JsonArray. The attachments, pii
          // and links columns all go through it.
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
          // Integer columns are read without an isNull check, so a NULL here arrives as 0. Stored
          // values must fit in an int, because the cast keeps only the low 32 bits; for example,
          // 4294967297 becomes 1.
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
          // Any nonzero stored value counts as deleted. For example, both 1 and 2 give true, and
          // only 0 gives false.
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
          // Arguments are matched to the constructor by position only. Many of them are Strings or
          // JsonArrays, so swapping two of the same type would still compile while filling the
          // wrong fields. This order must follow the CommentEntity constructor exactly.
          _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          // myReactions and the three timestamps are not constructor parameters. They are set
          // after the entity is built, so they must be applied to _item_1 after construction.
          final List<String> _tmpMyReactions;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfMyReactions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
          }
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
          _item_1.setMyReactions(_tmpMyReactions);
          final DateTime _tmpCreatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_12;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_13;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when a converter or column lookup
        // throws partway through the rows.
        _stmt.close();
      }
    });
  }

  @Override
  Flowable<CommentEntity> getByIdImpl(final String commentId) {
    // This is an implicit inner join, so a comment with no matching comment_flag row produces no
    // result at all. The flag columns are aliased with a flag_ prefix so that the name "commentId"
    // refers only to comment.commentId when columns are looked up by name below. LIMIT 1 keeps the
    // read to a single row.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = ? and comment.commentId = comment_flag.commentId LIMIT 1";
    // Both tables are listed so the query runs again whenever either comment or comment_flag
    // changes. Leaving one out would miss updates that come only through that table. The false
    // flag runs each read outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"comment","comment_flag"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and "comment.commentId = NULL" is never true, so the read finds no
        // row.
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        // These by-name lookups depend on the flag_ aliases in the SQL above. Without them the
        // join would return two columns named commentId.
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
        // At most one row is read here. When nothing matches, because the id is unknown or null,
        // or because the comment has no comment_flag row, the block returns null.
        if (_stmt.step()) {
          final CommentEntity _tmpResult;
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
          // Decoding here follows the list query field for field. A change to how a column is read
          // must be made in both methods, or the two reads will build different entities from the
          // same row.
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
          // The argument order must match the CommentEntity constructor, just as in the list
          // query.
          _tmpResult = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final List<String> _tmpMyReactions;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfMyReactions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
          }
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
          _tmpResult.setMyReactions(_tmpMyReactions);
          final DateTime _tmpCreatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _tmpResult.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_12;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _tmpResult.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_13;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _tmpResult.setExpiresAt(_tmpExpiresAt);
          _result = _tmpResult;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed each time the block runs, whether it returns normally or throws.
        _stmt.close();
      }
    });
  }
}
