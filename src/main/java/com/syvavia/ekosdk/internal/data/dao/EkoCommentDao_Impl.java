package com.syvavia.ekosdk.internal.data.dao;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommentDao_Impl extends EkoCommentDao {
  // The converters are held per DAO instance and shared by the insert and update binders, so both
  // store a given field in one format.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final RoomDatabase __db;

  private final EntityInsertAdapter<CommentEntity> __insertAdapterOfCommentEntity;

  private final EntityDeleteOrUpdateAdapter<CommentEntity> __deleteAdapterOfCommentEntity;

  private final EntityDeleteOrUpdateAdapter<CommentEntity> __updateAdapterOfCommentEntity;

  // The adapters are built once here and reused for every call. Their SQL is fixed, and only the
  // bound values change.
  public EkoCommentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCommentEntity = new EntityInsertAdapter<CommentEntity>() {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique key is removed and the new one
        // written, so inserting an existing comment overwrites every column. The column list and
        // bind indices must stay in step: 30 columns map to indices 1 to 30, and moving a column
        // here without moving its bind stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `comment` (`commentId`,`path`,`referenceType`,`referenceId`,`userId`,`parentId`,`rootId`,`dataType`,`dataTypes`,`data`,`attachments`,`metadata`,`childrenNumber`,`flagCount`,`reactions`,`reactionCount`,`isDeleted`,`editedAt`,`syncState`,`segmentNumber`,`mentionees`,`targetType`,`targetId`,`pii`,`links`,`approvalStatus`,`myReactions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final CommentEntity entity) {
        // Nullable text fields bind SQL NULL when absent, and the id is handled the same way.
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPath());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getReferenceId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getParentId());
        }
        if (entity.getRootId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getRootId());
        }
        if (entity.getDataType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDataType());
        }
        // A converter that returns null stores SQL NULL rather than text. The same holds for every
        // converted column below.
        final String _tmp = __stringListConverter.stringListToString(entity.getDataTypes());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        // Attachments, pii and links all go through the array converter, while data and metadata
        // use the object converter. Swapping them changes the stored format.
        final String _tmp_2 = __jsonArrayTypeConverter.jsonObjectToString(entity.getAttachments());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        // This value, like flagCount, reactionCount and segmentNumber, is bound directly with no
        // null branch, so the column always gets a number.
        statement.bindLong(13, entity.getChildrenNumber());
        statement.bindLong(14, entity.getFlagCount());
        final String _tmp_4 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        statement.bindLong(16, entity.getReactionCount());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, so reads must
        // treat any value other than 0 as true.
        final int _tmp_5 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        // Timestamps are stored as text from the date converter. editedAt, createdAt, updatedAt
        // and expiresAt all use the same converter, so their formats match.
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSyncState());
        }
        statement.bindLong(20, entity.getSegmentNumber());
        final String _tmp_7 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_7);
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getTargetId());
        }
        final String _tmp_8 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_8 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_8);
        }
        final String _tmp_9 = __jsonArrayTypeConverter.jsonObjectToString(entity.getLinks());
        if (_tmp_9 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_9);
        }
        if (entity.getApprovalStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getApprovalStatus());
        }
        final String _tmp_10 = __stringListConverter.stringListToString(entity.getMyReactions());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_12);
        }
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_13);
        }
      }
    };
    this.__deleteAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `comment` WHERE `commentId` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final CommentEntity entity) {
        // As in SQL generally, a null commentId makes the WHERE test `= NULL`, which is never
        // true, so deleting such an entity removes no row.
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
      }
    };
    this.__updateAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
      @Override
      protected String createQuery() {
        // The 30 SET placeholders take indices 1 to 30 in the same order as the insert, and the
        // WHERE key is index 31. commentId is written twice: once as the new value at 1 and once
        // as the match key at 31, both from the same getter, so a row keeps its id.
        return "UPDATE OR ABORT `comment` SET `commentId` = ?,`path` = ?,`referenceType` = ?,`referenceId` = ?,`userId` = ?,`parentId` = ?,`rootId` = ?,`dataType` = ?,`dataTypes` = ?,`data` = ?,`attachments` = ?,`metadata` = ?,`childrenNumber` = ?,`flagCount` = ?,`reactions` = ?,`reactionCount` = ?,`isDeleted` = ?,`editedAt` = ?,`syncState` = ?,`segmentNumber` = ?,`mentionees` = ?,`targetType` = ?,`targetId` = ?,`pii` = ?,`links` = ?,`approvalStatus` = ?,`myReactions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `commentId` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final CommentEntity entity) {
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPath());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getReferenceId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getParentId());
        }
        if (entity.getRootId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getRootId());
        }
        if (entity.getDataType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDataType());
        }
        final String _tmp = __stringListConverter.stringListToString(entity.getDataTypes());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        final String _tmp_2 = __jsonArrayTypeConverter.jsonObjectToString(entity.getAttachments());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        statement.bindLong(13, entity.getChildrenNumber());
        statement.bindLong(14, entity.getFlagCount());
        final String _tmp_4 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        statement.bindLong(16, entity.getReactionCount());
        final int _tmp_5 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSyncState());
        }
        statement.bindLong(20, entity.getSegmentNumber());
        final String _tmp_7 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_7);
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getTargetId());
        }
        final String _tmp_8 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_8 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_8);
        }
        final String _tmp_9 = __jsonArrayTypeConverter.jsonObjectToString(entity.getLinks());
        if (_tmp_9 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_9);
        }
        if (entity.getApprovalStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getApprovalStatus());
        }
        final String _tmp_10 = __stringListConverter.stringListToString(entity.getMyReactions());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_12);
        }
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_13);
        }
        // This binds the WHERE key. A null commentId gives `commentId = NULL`, which matches no
        // row in SQL, so the update silently changes nothing.
        if (entity.getCommentId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getCommentId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final CommentEntity object) {
    // The flags are read-only false and in-transaction true, so this is a blocking write on the
    // calling thread and must not run on a thread that cannot block.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommentEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends CommentEntity> objects) {
    // The whole list is written in one transaction. Because of OR REPLACE, a commentId repeated
    // within the list leaves only the last copy.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommentEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommentEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends CommentEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each entity is deleted by its commentId alone, and the other fields are ignored. Ids that
      // are not in the table are skipped without error.
      __deleteAdapterOfCommentEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // OR ABORT makes a constraint violation throw and roll back the transaction. An entity whose
      // id has no row changes nothing and does not throw.
      __updateAdapterOfCommentEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the inherited logic inside one blocking write transaction.
  @Override
  public void insert(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-entity insert. If the inherited list logic throws, the writes made
  // inside this transaction are rolled back together.
  @Override
  public void insert(final List<? extends CommentEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // The inherited update runs in one write transaction, so its steps succeed or fail as a unit.
  @Override
  public void update(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }
}
