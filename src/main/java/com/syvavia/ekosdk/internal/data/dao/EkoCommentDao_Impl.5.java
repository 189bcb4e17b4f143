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
 * Reads comment rows joined with their comment_flag row, turning each SQLite column back into the
 * CommentEntity field type through the converters held below.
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
   * Pages top-level comments (parentId is null) for one reference. A null isDeleted means no
   * deletion filter; a null sort flag leaves the order unspecified.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // The inner join drops any comment with no comment_flag row. The flag columns get flag_
    // aliases so that comment.commentId stays the only column named commentId, which the name
    // lookup in convertRows relies on.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId is null and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The 6 must equal the number of ? placeholders. The deletion flag and the sort flag each
    // appear twice in the SQL, so each is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // A null referenceType is bound as NULL, and "referenceType = NULL" never holds in SQL, so it
    // returns no rows.
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    // Placeholders 2 and 3 carry the same value. When it is NULL the CASE yields the row's own
    // isDeleted, so both deleted and live rows match. Rows whose isDeleted is NULL still drop out,
    // because NULL = NULL is not true.
    _argIndex = 2;
    final Integer _tmp;
    if (isDeleted == null) {
      _tmp = null;
    } else {
      // Booleans are stored as 1 or 0, so true binds 1 and false binds 0.
      _tmp = isDeleted ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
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
    // A null referenceId matches nothing, the same as a null referenceType.
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    // Placeholders 5 and 6 choose the direction. 1 sorts createdAt ascending and 0 sorts it
    // descending. NULL makes both CASE terms NULL for every row, so no ordering applies.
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
    // Every data source this factory creates reuses the same bound statement, so the arguments are
    // fixed once here.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // A change to either named table invalidates the data source, so a flag update reloads the
        // page as well as a comment update.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, "comment",
            "comment_flag") {
          @Override
          protected List<CommentEntity> convertRows(final SQLiteStatement _stmt) {
            // Columns are found by name, not position. A renamed or missing column throws here
            // instead of reading the wrong value.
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
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            // Each step reads one row. A page with no rows returns an empty list, not null.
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
              // Columns stored as serialized text pass through their converter. A NULL column
              // reaches the converter as null, and the converter decides what the field gets.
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
              // Attachments, pii and links are JSON arrays, so they use the array converter
              // despite its method name.
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
              final JsonObject _tmpMetadata;
              final String _tmp_3;
              if (_stmt.isNull(_cursorIndexOfMetadata)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
              // Integer columns are read without a null check. SQLite returns 0 for NULL, and the
              // int cast keeps only the low 32 bits of larger values.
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
              // Any nonzero stored value counts as deleted. For example, 2 reads as true.
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_5 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_6;
              if (_stmt.isNull(_cursorIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getText(_cursorIndexOfEditedAt);
              }
              // Date columns are stored as text and parsed back into DateTime by the converter.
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
              // The constructor takes only these fields. myReactions and the three timestamps are
              // applied afterwards through setters, so they must be read after this line.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final List<String> _tmpMyReactions;
              final String _tmp_10;
              if (_stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
              // myReactions is a string list stored as text, read with the same converter as
              // dataTypes.
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_11;
              if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _stmt.getText(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              // createdAt is also the sort key in the query, so this value reflects the order the
              // rows arrive in.
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_12;
              if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _stmt.getText(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_13;
              if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _stmt.getText(_cursorIndexOfExpiresAt);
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
