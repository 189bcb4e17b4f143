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

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * This is the Room access layer for the comment table. Each column that is not a plain string or
 * number passes through one converter instance held by this DAO.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final RoomDatabase __db;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  @Override
  Flowable<List<CommentEntity>> getByCommentIdsImpl(final List<String> commentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // A null id list still gets a single placeholder, bound to NULL below.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    // An empty list appends no placeholders, and the loop below then binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query re-runs and emits a new list whenever the comment table changes. There is no ORDER
    // BY, so the rows do not follow the order of commentIds. Unknown ids are simply absent, and a
    // repeated id still yields one row.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      final List<CommentEntity> _result;
      try {
        int _argIndex = 1;
        if (commentIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : commentIds) {
            // A null entry binds NULL, which an IN list never matches, so it contributes no row.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex ++;
          }
        }
        // Column positions are looked up by name once per query instead of per row. A missing
        // column throws before any row is read.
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
        _result = new ArrayList<CommentEntity>();
        while (_stmt.step()) {
          final CommentEntity _item_1;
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
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfDataTypes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfDataTypes);
          }
          final List<String> _tmpDataTypes;
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfData);
          }
          final JsonObject _tmpData;
          _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAttachments)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAttachments);
          }
          final JsonArray _tmpAttachments;
          _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          final int _tmpChildrenNumber;
          // These integer columns are read as long and narrowed to int. A NULL here reads as 0 in
          // SQLite, and a value outside the int range wraps.
          _tmpChildrenNumber = (int)(_stmt.getLong(_cursorIndexOfChildrenNumber));
          final int _tmpFlagCount;
          _tmpFlagCount = (int)(_stmt.getLong(_cursorIndexOfFlagCount));
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfReactions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions;
          _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
          final int _tmpReactionCount;
          _tmpReactionCount = (int)(_stmt.getLong(_cursorIndexOfReactionCount));
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int)(_stmt.getLong(_cursorIndexOfIsDeleted));
          // Any non-zero stored value counts as deleted, not only 1.
          _tmpIsDeleted = _tmp_5 != 0;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfEditedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt;
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          final String _tmpSyncState;
          if (_stmt.isNull(_cursorIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
          }
          final int _tmpSegmentNumber;
          _tmpSegmentNumber = (int)(_stmt.getLong(_cursorIndexOfSegmentNumber));
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfMentionees)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees;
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
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfPii);
          }
          final JsonArray _tmpPii;
          _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfLinks);
          }
          final JsonArray _tmpLinks;
          _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
          final String _tmpApprovalStatus;
          if (_stmt.isNull(_cursorIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null;
          } else {
            _tmpApprovalStatus = _stmt.getText(_cursorIndexOfApprovalStatus);
          }
          // The entity must be constructed before the setters below run. myReactions, createdAt,
          // updatedAt and expiresAt are not constructor arguments, so they are filled in
          // afterwards.
          _item_1 = new CommentEntity(_tmpCommentId, _tmpPath, _tmpReferenceType, _tmpReferenceId, _tmpUserId, _tmpParentId, _tmpRootId, _tmpDataType, _tmpDataTypes, _tmpData, _tmpAttachments, _tmpMetadata, _tmpChildrenNumber, _tmpFlagCount, _tmpReactions, _tmpReactionCount, _tmpIsDeleted, _tmpEditedAt, _tmpSyncState, _tmpSegmentNumber, _tmpMentionees, _tmpTargetType, _tmpTargetId, _tmpPii, _tmpLinks, _tmpApprovalStatus);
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
      } finally {
        // The statement is closed even when a converter throws partway through a row. The
        // exception then propagates and the partial list is never returned.
        _stmt.close();
      }
      return _result;
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no converters supplied from outside, so the list is always empty.
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // The write runs inside a transaction and blocks the calling thread until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from comment";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE or UPDATE returns no rows, so a single step runs it to completion.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void decrementChildCount(final String parentId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Decrementing never goes below zero: a count of 3 becomes 2, and a count of 0 stays 0. A
      // null parentId binds NULL, and "commentId = NULL" is never true, so no row changes.
      final String _sql = "UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void initSyncStateOnStartup() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Every row left in 'syncing' becomes 'failed'. Rows in any other sync state are left as
      // they are.
      final String _sql = "UPDATE comment set syncState = 'failed' where syncState = 'syncing'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Completable softDeleteById(final String commentId) {
    // The update runs only when the Completable is subscribed, and it runs again on each
    // subscription.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // The row stays in the table and is still returned by getByCommentIdsImpl, with isDeleted
      // true. A null commentId matches no row.
      final String _sql = "UPDATE comment set isDeleted = 1 where commentId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable deleteById(final String commentId) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // Unlike softDeleteById, this removes the row entirely. A null commentId matches nothing.
      final String _sql = "DELETE from comment where commentId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable deleteByReferenceId(final String referenceId) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // Every comment with this referenceId is removed, replies included, because parentId plays
      // no part in the match. A null referenceId removes nothing.
      final String _sql = "DELETE from comment where referenceId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updateComment(final String commentId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Assigning commentId to itself leaves the data unchanged. It still counts as a write to the
      // comment table, so observers of that table, such as the Flowable in getByCommentIdsImpl,
      // query again. If no row has this id, nothing is written.
      final String _sql = "UPDATE comment set commentId = commentId where commentId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void markAllDeletedBeforeCreatedAt(final Boolean isReply,
      final DateTime createdAt) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The comparison is strict, so a row whose createdAt equals the bound value stays untouched.
      // isReply true targets only replies (parentId set), and false targets only top-level
      // comments. A null isReply or a null createdAt makes every comparison NULL, so no row is
      // marked.
      final String _sql = "UPDATE comment set isDeleted = 1 where createdAt < ? and ((? = 1 and parentId is not null) or (? = 0 and parentId is null))";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The same isReply flag is bound again to the second and third placeholders, because each
        // "?" is a separate positional parameter.
        _argIndex = 2;
        // A Boolean maps to 1 or 0 to match the "? = 1" and "? = 0" tests, and null stays null.
        final Integer _tmp_1;
        if (isReply == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isReply ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final Integer _tmp_2;
        if (isReply == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = isReply ? 1 : 0;
        }
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void markAllDeletedAfterCreatedAt(final Boolean isReply,
      final DateTime createdAt) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // This mirrors markAllDeletedBeforeCreatedAt but uses a strict ">". Rows at exactly
      // createdAt are kept, and a null isReply or createdAt matches nothing.
      final String _sql = "UPDATE comment set isDeleted = 1 where createdAt > ? and ((? = 1 and parentId is not null) or (? = 0 and parentId is null))";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Integer _tmp_1;
        if (isReply == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isReply ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final Integer _tmp_2;
        if (isReply == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = isReply ? 1 : 0;
        }
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }
}
