package com.syvavia.ekosdk.internal.data.dao;
import androidx.room.RoomDatabase;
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

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO implementation that runs comment queries against the local database and maps
 * each result row into a comment entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommentDao_Impl extends EkoCommentDao {

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

// Returns at most five top-level comments on one reference, newest first. Only comments that are
// not deleted, are approved and have a matching comment_flag row are included. If nothing matches,
// the result is an empty list, never null.
@Override
  List<CommentEntity> getLatestCommentsImpl(final String referenceType, final String referenceId) {
    // This is an inner join on comment_flag, so a comment with no flag row is left out even if
    // every other condition holds. A null referenceType or referenceId is bound as NULL, and "=
    // NULL" never matches in SQL, so either null gives an empty list. The flag columns are aliased
    // with a flag_ prefix so they do not clash with comment.commentId when columns are looked up
    // by name.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.referenceId = ? and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null and comment.approvalStatus = 'approved' order by createdAt DESC LIMIT 5";
    // Blocks the calling thread until the work finishes. The first flag marks the work as
    // read-only and the second runs it outside a transaction.
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // SQLite placeholders are 1-based and are filled in the order they appear in the query
        // text.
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
        // Indices are looked up by name once, before stepping through rows. A renamed or missing
        // column throws here rather than partway through the list.
        final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "approvalStatus");
        final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Rows are added in the order the query returns them, so the newest-first sort is kept.
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        while (_stmt.step()) {
          final CommentEntity _item;
          final String _tmpCommentId;
          // Nullable text columns are checked before reading, so SQL NULL becomes a Java null
          // instead of a string.
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpRootId;
          if (_stmt.isNull(_columnIndexOfRootId)) {
            _tmpRootId = null;
          } else {
            _tmpRootId = _stmt.getText(_columnIndexOfRootId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final List<String> _tmpDataTypes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDataTypes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDataTypes);
          }
          // dataTypes is stored as text and expanded into a list. The converter receives null when
          // the column is NULL.
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
          final JsonObject _tmpData;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfData);
          }
          // data and metadata are stored as JSON object text. attachments, pii and links are
          // stored as JSON array text and go through the array converter.
          _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final JsonArray _tmpAttachments;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAttachments);
          }
          _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          final JsonObject _tmpMetadata;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          final int _tmpChildrenNumber;
          // Integer columns are read without a null check; SQLite returns 0 for a NULL integer.
          // The long is narrowed to int, so a value outside the int range wraps instead of
          // failing.
          _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          final AmityReactionMap _tmpReactions;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfReactions);
          }
          _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          // The flag is stored as an integer, and any nonzero value reads as true. In this query
          // the where clause only admits rows with isDeleted 0, so the value is always false here.
          _tmpIsDeleted = _tmp_5 != 0;
          final DateTime _tmpEditedAt;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
          }
          // A NULL editedAt reaches the converter as null, so the entity's edit time depends on
          // how the converter handles null.
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          final int _tmpSegmentNumber;
          _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
          final List<EkoMentioneesDto> _tmpMentionees;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
          }
          _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          final JsonArray _tmpPii;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfPii);
          }
          _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          final JsonArray _tmpLinks;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfLinks);
          }
          _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
          final String _tmpApprovalStatus;
          if (_stmt.isNull(_columnIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null;
          } else {
            _tmpApprovalStatus = _stmt.getText(_columnIndexOfApprovalStatus);
          }
          // Arguments must stay in the constructor's parameter order. Several neighbours share a
          // type (String, JsonArray, int), so a swap would still compile but fill the wrong
          // fields.
          _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          // myReactions and the three timestamps are not constructor parameters. They are applied
          // through setters after the entity is built.
          final String _tmpMyReactions;
          if (_stmt.isNull(_columnIndexOfMyReactions)) {
            _tmpMyReactions = null;
          } else {
            _tmpMyReactions = _stmt.getText(_columnIndexOfMyReactions);
          }
          // myReactions uses the same text-to-list converter as dataTypes.
          _item.setMyReactions(__stringListConverter.stringToStringList(_tmpMyReactions));
          final DateTime _tmp_10;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmp_10 = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item.setCreatedAt(_tmp_10);
          final DateTime _tmp_12;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmp_12 = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _item.setUpdatedAt(_tmp_12);
          final DateTime _tmp_14;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmp_14 = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _item.setExpiresAt(_tmp_14);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter or constructor throws
        // while mapping a row.
        _stmt.close();
      }
    });
  }

  // Returns at most five replies under one parent comment, in createdAt order. The order is
  // ascending when isSortByCreatedACS is true and descending otherwise. Unlike the top-level
  // query, deleted and unapproved replies are not filtered out. Rows still need a matching
  // comment_flag row.
  @Override
  List<CommentEntity> getLatestRepliesImpl(final String parentId, final String referenceType,
      final String referenceId, final boolean isSortByCreatedACS) {
    // The sort flag appears twice, once in each CASE. With the flag bound as 1, the first CASE
    // yields createdAt and sorts ascending. The second CASE yields NULL for every row, so it has
    // no effect. With 0 the roles swap and the sort is descending. Placeholder order is parentId,
    // referenceId, referenceType. This differs from the method's parameter order, so new bindings
    // must follow the query text.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.parentId = ? and comment.referenceId = ? and comment.referenceType = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc LIMIT 5";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // A null parentId is bound as NULL and matches no row. Top-level comments, whose parentId
        // is null, can never be returned by this query.
        int _argIndex = 1;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        // Slot 2 is referenceId, even though referenceType comes first in the method signature.
        _argIndex = 2;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 3;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        // Slots 4 and 5 must carry the same 1 or 0. If they differed, both CASE expressions could
        // yield NULL and the order of replies would be undefined, or both could yield createdAt.
        _argIndex = 4;
        final int _tmp = isSortByCreatedACS ? 1 : 0;
        _stmt.bindLong(_argIndex, (long) (_tmp));
        _argIndex = 5;
        final int _tmp_1 = isSortByCreatedACS ? 1 : 0;
        _stmt.bindLong(_argIndex, (long) (_tmp_1));
        final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "approvalStatus");
        final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // An empty list is returned when no rows match, never null.
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        while (_stmt.step()) {
          final CommentEntity _item;
          final String _tmpCommentId;
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpRootId;
          if (_stmt.isNull(_columnIndexOfRootId)) {
            _tmpRootId = null;
          } else {
            _tmpRootId = _stmt.getText(_columnIndexOfRootId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final List<String> _tmpDataTypes;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDataTypes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDataTypes);
          }
          // Temporary names are numbered after the two sort-flag values, so _tmp_2 onward hold
          // column text, unlike in the top-level query.
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_2);
          final JsonObject _tmpData;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfData);
          }
          _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          final JsonArray _tmpAttachments;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAttachments);
          }
          _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
          final JsonObject _tmpMetadata;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
          final int _tmpChildrenNumber;
          // NULL counts read as 0, and values beyond the int range wrap when narrowed.
          _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          final AmityReactionMap _tmpReactions;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfReactions);
          }
          _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_6);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          final boolean _tmpIsDeleted;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          // Replies are not filtered on isDeleted, so this can be true here.
          _tmpIsDeleted = _tmp_7 != 0;
          final DateTime _tmpEditedAt;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          final int _tmpSegmentNumber;
          _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
          final List<EkoMentioneesDto> _tmpMentionees;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMentionees);
          }
          _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_9);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          final JsonArray _tmpPii;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPii);
          }
          _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
          final JsonArray _tmpLinks;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLinks);
          }
          _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
          final String _tmpApprovalStatus;
          if (_stmt.isNull(_columnIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null;
          } else {
            _tmpApprovalStatus = _stmt.getText(_columnIndexOfApprovalStatus);
          }
          // Keep this argument order in step with the constructor and with the top-level query, so
          // both queries build identical entities from the same columns.
          _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final String _tmpMyReactions;
          if (_stmt.isNull(_columnIndexOfMyReactions)) {
            _tmpMyReactions = null;
          } else {
            _tmpMyReactions = _stmt.getText(_columnIndexOfMyReactions);
          }
          // Set after construction, as in the top-level query. A NULL myReactions reaches the
          // converter as null.
          _item.setMyReactions(__stringListConverter.stringToStringList(_tmpMyReactions));
          final DateTime _tmp_12;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmp_12 = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _item.setCreatedAt(_tmp_12);
          final DateTime _tmp_14;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmp_14 = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _item.setUpdatedAt(_tmp_14);
          final DateTime _tmp_16;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmp_16 = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
          _item.setExpiresAt(_tmp_16);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs whether mapping succeeds or throws, so the statement is never left open.
        _stmt.close();
      }
    });
  }
}
