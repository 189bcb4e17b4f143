package com.syvavia.ekosdk.internal.data.dao;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO implementation backing the abstract comment queries. Each query is exposed as a
 * Flowable that re-queries whenever the comment or amity_paging_id table changes.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  /**
   * Converter instances are created once per DAO and shared by both queries for every row they
   * read.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

  /**
   * Emits the newest approved top-level comment for a reference that is newer than now and not yet
   * recorded under the given paging hash and nonce. Pass isDeleted as null to ignore deletion
   * state.
   */
  @NonNull
  @Override
  Flowable<CommentEntity> getLatestParentCommentImpl(@Nullable final String referenceType,
      @Nullable final String referenceId, @Nullable final Boolean isDeleted, final int hash,
      final int nonce, @Nullable final DateTime now) {
    // Joins comment with amity_paging_id and returns at most one row: the approved top-level
    // comment (parentId is null) for one reference with the newest updatedAt. It must be strictly
    // newer than now and not already listed under this hash and nonce. The CASE clause makes
    // isDeleted optional: a NULL parameter compares the column with itself, which is true for any
    // non-NULL value, so deleted and live comments both pass.
    final String _sql = "SELECT * from comment, amity_paging_id where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId is null and comment.approvalStatus = 'approved' and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.updatedAt  desc limit 1";
    // Both tables are observed because the NOT IN subquery reads amity_paging_id. A change to
    // either table re-runs the query. false means the read does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"comment","amity_paging_id"}, _connection -> {
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            // A null referenceType or referenceId binds NULL. An equality test against NULL is
            // never true, so no row is returned.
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
            // The isDeleted placeholder appears twice in the CASE expression, so the same value is
            // bound at index 3 and again at index 4. For isDeleted = true both get 1 and the
            // clause becomes isDeleted = 1. For null both get NULL and the filter drops out.
            // Binding only one of them would break that match.
            final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
            if (_tmp == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex = 4;
            final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
            if (_tmp_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _tmp_1);
            }
            _argIndex = 5;
            // updatedAt is compared with a bound string, so the comparison is textual. It follows
            // time order only as far as the converter's string format sorts that way. If the
            // converter yields null, "updatedAt > NULL" is never true and the query returns no
            // row.
            final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
            if (_tmp_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _tmp_2);
            }
            _argIndex = 6;
            // hash and nonce pick out the amity_paging_id rows whose ids are excluded. Comments
            // already recorded under that pair are skipped, so the result is a comment not yet in
            // that list.
            _stmt.bindLong(_argIndex, hash);
            _argIndex = 7;
            _stmt.bindLong(_argIndex, nonce);
            // Column positions are resolved by name once, before stepping. A column missing from
            // the result set throws here rather than reading the wrong slot. With SELECT * over
            // both tables, these names must resolve to the comment table's columns.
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
            // Only the first row is read. LIMIT 1 together with the ORDER BY decides which comment
            // that is.
            if (_stmt.step()) {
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
              final String _tmp_3;
              if (_stmt.isNull(_cursorIndexOfDataTypes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_cursorIndexOfDataTypes);
              }
              final List<String> _tmpDataTypes;
              // A NULL column reaches the converter as a Java null, so each converter decides what
              // an absent list, object or map becomes.
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_3);
              final String _tmp_4;
              if (_stmt.isNull(_cursorIndexOfData)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getText(_cursorIndexOfData);
              }
              final JsonObject _tmpData;
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              final String _tmp_5;
              if (_stmt.isNull(_cursorIndexOfAttachments)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getText(_cursorIndexOfAttachments);
              }
              final JsonArray _tmpAttachments;
              // The same JsonArray converter handles attachments, pii and links. A change to its
              // parsing affects all three.
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_5);
              final String _tmp_6;
              if (_stmt.isNull(_cursorIndexOfMetadata)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getText(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
              final int _tmpChildrenNumber;
              // Integer columns are read with getLong and narrowed to int. A value outside the int
              // range wraps. There is no null check, so a NULL here reads as 0.
              _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
              final String _tmp_7;
              if (_stmt.isNull(_cursorIndexOfReactions)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _stmt.getText(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions;
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_7);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_8;
              // Any non-zero stored value counts as deleted: 1 gives true and 0 gives false.
              _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_8 != 0;
              final String _tmp_9;
              if (_stmt.isNull(_cursorIndexOfEditedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _stmt.getText(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt;
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
              final String _tmpSyncState;
              if (_stmt.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
              final String _tmp_10;
              if (_stmt.isNull(_cursorIndexOfMentionees)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _stmt.getText(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees;
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_10);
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
              final String _tmp_11;
              if (_stmt.isNull(_cursorIndexOfPii)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _stmt.getText(_cursorIndexOfPii);
              }
              final JsonArray _tmpPii;
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
              final String _tmp_12;
              if (_stmt.isNull(_cursorIndexOfLinks)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _stmt.getText(_cursorIndexOfLinks);
              }
              final JsonArray _tmpLinks;
              _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
              final String _tmpApprovalStatus;
              if (_stmt.isNull(_cursorIndexOfApprovalStatus)) {
                _tmpApprovalStatus = null;
              } else {
                _tmpApprovalStatus = _stmt.getText(_cursorIndexOfApprovalStatus);
              }
              // Arguments are positional and must follow the CommentEntity constructor's order
              // exactly. Several neighbours share a type, such as the String ids and the JsonArray
              // fields, so a swap would still compile.
              _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters.
              // They are set after construction, so _result must exist before these reads.
              final String _tmpMyReactions;
              if (_stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmpMyReactions = null;
              } else {
                _tmpMyReactions = _stmt.getText(_cursorIndexOfMyReactions);
              }
              // myReactions uses the same string-list converter as dataTypes, so both columns must
              // be stored in that converter's format.
              _result.setMyReactions(__stringListConverter.stringToStringList(_tmpMyReactions));
              final String _tmp_15;
              if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _stmt.getText(_cursorIndexOfCreatedAt);
              }
              // createdAt, updatedAt and expiresAt go through the same converter as the bound now
              // value. Values written in another format would not compare correctly in the
              // updatedAt filter.
              _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_15));
              final String _tmp_16;
              if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _stmt.getText(_cursorIndexOfUpdatedAt);
              }
              _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_16));
              final String _tmp_17;
              if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _stmt.getText(_cursorIndexOfExpiresAt);
              }
              _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_17));
            } else {
              // No matching row leaves the result null instead of raising an error.
              _result = null;
            }
            return _result;
          } finally {
            // The statement is closed on every path, including when a converter throws partway
            // through the row.
            _stmt.close();
          }
    });
  }

  /**
   * Emits the newest reply, by creation time, under parentId for a reference that is newer than
   * now and not yet recorded under the given paging hash and nonce. Pass isDeleted as null to
   * ignore deletion state.
   */
  @NonNull
  @Override
  Flowable<CommentEntity> getLatestChildCommentImpl(@Nullable final String referenceType,
      @Nullable final String referenceId, @Nullable final String parentId,
      @Nullable final Boolean isDeleted, final int hash, final int nonce,
      @Nullable final DateTime now) {
    // Same filters as the parent query, but it matches one parentId instead of parentId is null,
    // and it ranks by createdAt rather than updatedAt. The newest reply by creation time wins even
    // if an older reply was edited later. Both queries bind parameters in SQL order, so adding a
    // placeholder shifts every index after it.
    final String _sql = "SELECT * from comment, amity_paging_id where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId = ? and comment.approvalStatus = 'approved' and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.createdAt  desc limit 1";
    return RxRoom.createFlowable(__db, false, new String[]{"comment","amity_paging_id"}, _connection -> {
          final SQLiteStatement _stmt = _connection.prepare(_sql);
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
            _argIndex = 3;
            final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
            if (_tmp == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex = 4;
            final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
            if (_tmp_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _tmp_1);
            }
            _argIndex = 5;
            // A null parentId binds NULL, and "parentId = NULL" is never true. Top-level comments
            // therefore never match here; they are found only by the parent query.
            if (parentId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, parentId);
            }
            _argIndex = 6;
            // Placeholder order differs from the parent query: parentId takes index 5, which
            // pushes now to 6, hash to 7 and nonce to 8.
            final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
            if (_tmp_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _tmp_2);
            }
            _argIndex = 7;
            _stmt.bindLong(_argIndex, hash);
            _argIndex = 8;
            _stmt.bindLong(_argIndex, nonce);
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
            if (_stmt.step()) {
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
              final String _tmp_3;
              if (_stmt.isNull(_cursorIndexOfDataTypes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_cursorIndexOfDataTypes);
              }
              final List<String> _tmpDataTypes;
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_3);
              final String _tmp_4;
              if (_stmt.isNull(_cursorIndexOfData)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getText(_cursorIndexOfData);
              }
              final JsonObject _tmpData;
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              final String _tmp_5;
              if (_stmt.isNull(_cursorIndexOfAttachments)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getText(_cursorIndexOfAttachments);
              }
              final JsonArray _tmpAttachments;
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_5);
              final String _tmp_6;
              if (_stmt.isNull(_cursorIndexOfMetadata)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getText(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata;
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
              final String _tmp_7;
              if (_stmt.isNull(_cursorIndexOfReactions)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _stmt.getText(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions;
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_7);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_8;
              _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_8 != 0;
              final String _tmp_9;
              if (_stmt.isNull(_cursorIndexOfEditedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _stmt.getText(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt;
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
              final String _tmpSyncState;
              if (_stmt.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
              final String _tmp_10;
              if (_stmt.isNull(_cursorIndexOfMentionees)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _stmt.getText(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees;
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_10);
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
              final String _tmp_11;
              if (_stmt.isNull(_cursorIndexOfPii)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _stmt.getText(_cursorIndexOfPii);
              }
              final JsonArray _tmpPii;
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
              final String _tmp_12;
              if (_stmt.isNull(_cursorIndexOfLinks)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _stmt.getText(_cursorIndexOfLinks);
              }
              final JsonArray _tmpLinks;
              _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
              final String _tmpApprovalStatus;
              if (_stmt.isNull(_cursorIndexOfApprovalStatus)) {
                _tmpApprovalStatus = null;
              } else {
                _tmpApprovalStatus = _stmt.getText(_cursorIndexOfApprovalStatus);
              }
              _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final String _tmpMyReactions;
              if (_stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmpMyReactions = null;
              } else {
                _tmpMyReactions = _stmt.getText(_cursorIndexOfMyReactions);
              }
              _result.setMyReactions(__stringListConverter.stringToStringList(_tmpMyReactions));
              final String _tmp_15;
              if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _stmt.getText(_cursorIndexOfCreatedAt);
              }
              _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_15));
              final String _tmp_16;
              if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _stmt.getText(_cursorIndexOfUpdatedAt);
              }
              _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_16));
              final String _tmp_17;
              if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _stmt.getText(_cursorIndexOfExpiresAt);
              }
              _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_17));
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
