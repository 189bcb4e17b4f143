/*
 * Stores and reads comment rows in the Room database: writes turn a CommentEntity's thirty fields
 * into statement bindings, and reads step a statement and rebuild CommentEntity objects from its
 * columns. Writes run inside a write transaction through DBUtil.performBlocking or
 * RxRoom.createCompletable. Reads run once on a read-only connection, return Flowables that
 * re-query when a listed table changes, or return paging factories built on LimitOffsetDataSource.
 * Lists, JSON, reaction maps, mentionees and timestamps travel as text through the shared
 * converter fields. Optional Boolean filters are bound twice to drive CASE expressions, and a NULL
 * binding switches the filter or sort off.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * The class keeps the database handle and three statement adapters, all built once in the
 * constructor. Each query method obtains a connection from __db on every call and prepares its
 * statement there. The only per-call state that outlives a call is the bound RoomSQLiteQuery
 * captured by each paging factory. Warnings are suppressed for the whole class because the
 * unchecked casts and deprecated paging types appear throughout its methods.
 */
@SuppressWarnings({"unchecked", "deprecation", "JavaExistingMethodCanBeUsed"})
public final class EkoCommentDao_Impl extends EkoCommentDao {
  /**
   * Each converter turns a text column into a richer type. One instance per DAO is reused across
   * all rows and pages.
   *
   * Converter instances are created once per DAO and shared by both queries for every row they
   * read.
   */
  // The converters are held per DAO instance and shared by the insert and update binders, so both
  // store a given field in one format.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the data and metadata columns into JsonObject and back. The insert binder, the update
  // binder and every row reader call this one instance, so text written by jsonObjectToString is
  // always parsed by stringToJsonObject on the same converter. If its output format changes, rows
  // already stored in the older format are still read through the new parse method.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Serves the three JsonArray columns: attachments, pii and links. Its methods keep the names
  // jsonObjectToString and stringToJsonObject, but here they take and return JsonArray values. A
  // null array from the entity becomes whatever the converter returns, and a null result is stored
  // as SQL NULL by the binders below.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Converts the reactions column. On write, stringIntMapToString flattens the entity's reaction
  // map to text. On read, stringToStringIntMap rebuilds an AmityReactionMap. What a NULL column
  // turns into is decided inside the converter, since each reader passes NULL text straight
  // through to it.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Formats every timestamp: editedAt, createdAt, updatedAt and expiresAt on both write and read.
  // It also formats the query parameters now, offsetCommentTime and createdAt. Because stored
  // values and parameters pass through the same dateTimeToString, comparisons such as updatedAt >
  // ? compare two strings in one format. The result of such a comparison follows that string
  // format, since SQLite compares the text, not a time value.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Carries the mentionees column as JSON text, through mentioneesToJson on write and
  // jsonToMentionees on read, producing a List of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Source of every connection used here and of the change tracking that the Flowables and paging
  // sources subscribe to. Any write made through this handle to comment, comment_flag or
  // amity_paging_id can make those readers re-query.
  private final RoomDatabase __db;

  // Writes one CommentEntity per row with INSERT OR REPLACE. Both insertImpl overloads share it,
  // so a single entity and a list go through the same column layout.
  private final EntityInsertAdapter<CommentEntity> __insertAdapterOfCommentEntity;

  // Deletes by commentId alone. The other fields of the entity passed in are never read.
  private final EntityDeleteOrUpdateAdapter<CommentEntity> __deleteAdapterOfCommentEntity;

  // Rewrites every column of the row whose commentId matches the entity. It needs thirty-one
  // bindings: thirty values and the key again for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<CommentEntity> __updateAdapterOfCommentEntity;

  // Builds the three adapters. Their bind methods use the converter fields, which Java initialises
  // from their declarations before this constructor body runs, so no binder can see a null
  // converter.
  public EkoCommentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insert adapter. createQuery supplies the SQL and bind fills one statement from one
    // entity, in the column order of that SQL.
    this.__insertAdapterOfCommentEntity = new EntityInsertAdapter<CommentEntity>() {
      @Override
      protected String createQuery() {
        // The column list fixes the bind index of every field: commentId is 1, path is 2, and so
        // on up to expiresAt at 30. Adding or moving a column means changing this list, the number
        // of placeholders and the bind method together. With OR REPLACE, a row that conflicts on a
        // key is deleted and the new row inserted, so inserting an existing comment replaces it
        // whole.
        return "INSERT OR REPLACE INTO `comment` (`commentId`,`path`,`referenceType`,`referenceId`,`userId`,`parentId`,`rootId`,`dataType`,`dataTypes`,`data`,`attachments`,`metadata`,`childrenNumber`,`flagCount`,`reactions`,`reactionCount`,`isDeleted`,`editedAt`,`syncState`,`segmentNumber`,`mentionees`,`targetType`,`targetId`,`pii`,`links`,`approvalStatus`,`myReactions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity being written. Every reference-typed field goes through the
      // same choice: bindNull when the value, or its converted text, is null, and bindText
      // otherwise. Primitive fields are bound with bindLong and have no null branch.
      @Override
      protected void bind(final SQLiteStatement statement,
          final CommentEntity entity) {
        // A null commentId is stored as NULL rather than rejected here. Whether the table accepts
        // it depends on the column's constraints.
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
        // The dataTypes list is turned to text first. The null check runs on the converter's
        // result, not on the list, so a converter that turns a null list into text stores that
        // text instead of NULL.
        final String _tmp = __stringListConverter.stringListToString(entity.getDataTypes());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // data and, at slot 12, metadata share the JsonObject converter. The reader functions
        // parse them back with stringToJsonObject from the same instance.
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        // Attachments are a JsonArray. They are converted by the array converter, even though its
        // method is named jsonObjectToString.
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
        // childrenNumber and flagCount are ints, so they can never be null. They are widened to
        // long for binding, and the readers cast them back to int.
        statement.bindLong(13, entity.getChildrenNumber());
        statement.bindLong(14, entity.getFlagCount());
        // Reaction counts per key are stored as one text value. Slot 16 keeps the separate total
        // reactionCount as a number, and the two are written independently of each other.
        final String _tmp_4 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        statement.bindLong(16, entity.getReactionCount());
        // The boolean is stored as 1 or 0. The readers treat any nonzero value as true, and the
        // query filters compare this column against 1 or 0 bound from the caller's Boolean, so the
        // two encodings must stay in step.
        final int _tmp_5 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        // editedAt may be null for a comment that was never edited. The converter's null result
        // becomes SQL NULL.
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        // syncState is stored as plain text. initSyncStateOnStartup later rewrites the literal
        // 'syncing' to 'failed', so the strings used here must match those literals.
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSyncState());
        }
        // segmentNumber is a primitive int and is always written as a number.
        statement.bindLong(20, entity.getSegmentNumber());
        // Mentionees are stored as JSON text produced by the mentionees converter.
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
        // pii and, at slot 25, links use the JsonArray converter, like attachments.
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
        // approvalStatus is stored verbatim. The latest-comment queries match the exact literal
        // 'approved', so any other spelling or case is excluded there.
        if (entity.getApprovalStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getApprovalStatus());
        }
        // myReactions is a string list like dataTypes. It is written in the same pass even though
        // the readers restore it through a setter after construction.
        final String _tmp_10 = __stringListConverter.stringListToString(entity.getMyReactions());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_10);
        }
        // createdAt text is what every ORDER BY and range filter in this class sorts or compares,
        // so its format decides the order of comments.
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_11);
        }
        // updatedAt is the column that getLatestParentCommentImpl orders by and that both
        // latest-comment queries compare against now.
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_12);
        }
        // expiresAt fills the last slot, 30, matching the thirtieth placeholder in the SQL.
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_13);
        }
      }
    };
    // Anonymous delete adapter. Only the key is bound.
    this.__deleteAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
      @Override
      protected String createQuery() {
        // Removes at most the rows whose commentId equals the entity's id. If no such row exists,
        // the statement changes nothing and raises no error.
        return "DELETE FROM `comment` WHERE `commentId` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final CommentEntity entity) {
        // A null id is bound as NULL. Since commentId = NULL is never true in SQL, no row is
        // deleted.
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
      }
    };
    // Anonymous update adapter. It sets every column from the entity and matches the row by the
    // same entity's id.
    this.__updateAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint failure stops this statement and undoes its changes. The
        // statement also runs inside the transaction opened by updateImpl. The key appears twice:
        // once as the SET target at slot 1 and again in the WHERE clause at slot 31.
        return "UPDATE OR ABORT `comment` SET `commentId` = ?,`path` = ?,`referenceType` = ?,`referenceId` = ?,`userId` = ?,`parentId` = ?,`rootId` = ?,`dataType` = ?,`dataTypes` = ?,`data` = ?,`attachments` = ?,`metadata` = ?,`childrenNumber` = ?,`flagCount` = ?,`reactions` = ?,`reactionCount` = ?,`isDeleted` = ?,`editedAt` = ?,`syncState` = ?,`segmentNumber` = ?,`mentionees` = ?,`targetType` = ?,`targetId` = ?,`pii` = ?,`links` = ?,`approvalStatus` = ?,`myReactions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `commentId` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final CommentEntity entity) {
        // Slots 1 to 30 follow exactly the layout of the insert binder, so the two binders must
        // change together if a column is added.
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
        // List, JSON, reaction-map, mentionees and timestamp fields are converted in the same way
        // as on insert. An update writes the same text for a field that an insert of that entity
        // would have written.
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
        // isDeleted is encoded as 1 or 0 here too, so a soft delete made through softDeleteById
        // and one made through a full update store the same value.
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
        // Slot 31 binds the entity's id again to select the row. Setting commentId to its own
        // value leaves the key unchanged. If the id is null, the WHERE clause matches nothing and
        // no row is updated.
        if (entity.getCommentId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getCommentId());
        }
      }
    };
  }

  // Runs one insert in a write transaction. The arguments false and true mean the connection is
  // not read-only and a transaction wraps the block. The adapter prepares the statement, binds the
  // entity and executes it.
  @Override
  public void insertImpl(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommentEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts the whole list in one transaction. If any row fails, the rows already inserted by this
  // call are rolled back with it. An empty list runs the transaction with no inserts.
  @Override
  public void insertImpl(final List<? extends CommentEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommentEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes one entity by its commentId inside a write transaction. The count that handle returns
  // is discarded.
  @Override
  public void delete(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommentEntity.handle(_connection, object);
      return null;
    });
  }

  // handleMultiple applies the delete to each entity in turn, all within one transaction, so a
  // failure part way leaves none of this call's deletions in place.
  @Override
  public void delete(final List<? extends CommentEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommentEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Applies the UPDATE OR ABORT adapter to one entity inside a write transaction. The count of
  // affected rows is not passed back to the caller.
  @Override
  public void updateImpl(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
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

  // Like the single-entity overload, it wraps the inherited list logic in one write transaction,
  // so every statement it issues commits or rolls back as a unit.
  @Override
  public void insert(final List<? extends CommentEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the inherited update logic in one write transaction. Unit.INSTANCE is only the block's
  // return value and is discarded.
  @Override
  public void update(final CommentEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Builds a paging factory over the comments of one reference, joined with their comment_flag
  // rows. Every argument is bound now, once, into a RoomSQLiteQuery that each data source the
  // factory later creates reuses.
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // The comma join with comment.commentId = comment_flag.commentId acts as an inner join. A
    // comment with no comment_flag row never appears in the pages. The flag columns are aliased,
    // for example flag_commentId, so the result keeps exactly one column named commentId for the
    // lookups below.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ?  and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // Acquires a query with six bind slots, which is the number of question marks in the SQL. The
    // count must change if a placeholder is added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    // Slots 2 and 3 both receive isDeleted, because the CASE expression uses it twice. For
    // example, false binds 0 and 0, so only rows with isDeleted 0 pass. true binds 1 and 1, so
    // only deleted rows pass. null binds NULL twice and keeps every row whose isDeleted is not
    // NULL.
    _argIndex = 2;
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
    // referenceId fills slot 4 because, in the SQL, its condition comes after the isDeleted CASE.
    // Binding follows placeholder order, not the order of the method's parameters.
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    // Slots 5 and 6 drive the two ORDER BY keys. true binds 1, so the first key is createdAt
    // ascending and the second is NULL for all rows. false binds 0, so the first key is NULL and
    // the second sorts createdAt descending. null makes both keys NULL, and SQL then leaves the
    // row order unspecified.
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
    // Each create() call returns a fresh data source over the same bound statement. After an
    // invalidation, the pager asks this factory again and gets a new source with the same filters.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // LimitOffsetDataSource wraps the query to count its rows and to load pages with LIMIT and
        // OFFSET. false means no transaction per page, and true registers its table observer at
        // once. Listing both comment and comment_flag makes a change to either table invalidate
        // the source.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          // convertRows receives the rows of one page. Column positions are looked up by name at
          // the start of each call, so the mapping does not depend on where SELECT comment.* puts
          // the columns.
          @Override
          protected List<CommentEntity> convertRows(final SQLiteStatement stmt) {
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
            // One entity is added per stepped row, so the list holds exactly the rows of this
            // page, in the query's order.
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            // step returns false after the last row, which ends the loop. An empty page returns an
            // empty list, never null.
            while (stmt.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              // Each text column is tested with isNull before getText, so a NULL column becomes a
              // null field instead of being read as text.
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
              // The converter receives null text unchanged. What a NULL dataTypes column becomes,
              // a null or an empty list, is decided inside StringListConverter.
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
              final JsonObject _tmpData;
              final String _tmp_1;
              if (stmt.isNull(_cursorIndexOfData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = stmt.getText(_cursorIndexOfData);
              }
              // data and metadata go back through stringToJsonObject of the same converter that
              // wrote them.
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
              final JsonArray _tmpAttachments;
              final String _tmp_2;
              if (stmt.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = stmt.getText(_cursorIndexOfAttachments);
              }
              // attachments, pii and links are parsed into JsonArray values by the array
              // converter.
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
              // The stored long is narrowed to int. A value beyond the int range would keep only
              // its low 32 bits, so the Java field holds the same range the binder wrote.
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
              // Rebuilds the reaction map from its stored text. reactionCount, read next, is an
              // independent numeric column and is not derived from this map.
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
              final int _tmpReactionCount;
              _tmpReactionCount = (int)(stmt.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_5;
              // isDeleted is read as a number and mapped to boolean by testing for nonzero. The 1
              // written by the binder and by softDeleteById reads back as true, and 0 as false.
              _tmp_5 = (int)(stmt.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_5 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_6;
              if (stmt.isNull(_cursorIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = stmt.getText(_cursorIndexOfEditedAt);
              }
              // A NULL editedAt column passes null text to the converter, matching the null that
              // the binder turned into NULL on write.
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
              // Mentionees are parsed from JSON text into a List of EkoMentioneesDto.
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
              // pii and links follow the same array path as attachments.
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
              // The constructor takes the first 26 fields in column order. myReactions, createdAt,
              // updatedAt and expiresAt are not constructor parameters, so they are set on the new
              // object afterwards.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final List<String> _tmpMyReactions;
              final String _tmp_10;
              if (stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = stmt.getText(_cursorIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
              // myReactions is restored through its setter immediately after construction, before
              // the entity is added to the result.
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_11;
              if (stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = stmt.getText(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              // The three timestamps are set last, each parsed by the same DateTimeTypeConverter
              // that wrote them.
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
              // The entity is complete only at this point, after all four setters have run.
              _result.add(_item);
            }
            // Returns the rows of this page in the order the wrapped query produced them.
            return _result;
          }
        };
      }
    };
  }

  // Returns a Flowable of the comments whose ids are in the list, filtered by deletion state and
  // sorted. It re-runs whenever the comment table changes.
  @Override
  Flowable<List<CommentEntity>> getAllByIdsImpl(final List<String> ids, final Boolean isDeleted,
      final Boolean isSortByCreatedACS) {
    // The SQL is built at call time because the number of IN placeholders depends on the size of
    // the list.
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT comment.* from comment where comment.commentId in (");
    // A null list still gets one placeholder, which is bound to NULL. For example, three ids give
    // three placeholders.
    final int _inputSize = ids == null ? 1 : ids.size();
    // Appends _inputSize comma-separated question marks, for example ?,?,? for three ids. An empty
    // list produces IN (), which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // The remaining placeholders are appended as literal question marks in the same order as in
    // the fixed-text queries: isDeleted twice, then the sort flag twice.
    _sb.append(")  and comment.isDeleted = (case when ");
    _sb.append("?");
    _sb.append(" is null then isDeleted else ");
    _sb.append("?");
    _sb.append(" end) order by case when ");
    _sb.append("?");
    _sb.append(" = 1 then comment.createdAt end asc, case when ");
    _sb.append("?");
    _sb.append(" = 0 then comment.createdAt end desc");
    final String _sql = _sb.toString();
    // Only comment is observed. The query reads no other table, so this Flowable ignores
    // comment_flag changes.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, connection -> {
      final SQLiteStatement _statement = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Null list: slot 1 is bound to NULL. commentId IN (NULL) is never true, so the query
        // returns no rows.
        if (ids == null) {
          _statement.bindNull(_argIndex);
        } else {
          // Ids are bound in list order from slot 1. A null entry is bound as NULL and matches
          // nothing. A duplicate id still returns that row only once, because IN tests membership.
          for (String _item : ids) {
            if (_item == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindText(_argIndex, _item);
            }
            _argIndex ++;
          }
        }
        // The trailing slots are offset by the list size. With three ids, slots 1 to 3 hold the
        // ids, 4 and 5 hold isDeleted, and 6 and 7 hold the sort flag. With a null list,
        // _inputSize is 1, so they start at 2.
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
        // Positions are resolved by name on each re-run of the Flowable, after all slots are bound
        // and before the first step.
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
        // A new list is built on every emission, so later emissions never share or mutate an
        // earlier list.
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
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
          // Rows are rebuilt with the same 26-argument constructor, followed by the four setters.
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
        // The list is returned in the SQL's order. With a null sort flag, that order is
        // unspecified.
        return _result;
      } finally {
        // The statement is closed in finally on every run, including when binding or reading
        // throws. Each re-query prepares a new one.
        _statement.close();
      }
    });
  }

  // Paging factory over the replies to one parent within one reference, joined with comment_flag.
  // It has seven bind slots: referenceType, isDeleted twice, referenceId, parentId, and the sort
  // flag twice.
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(final String referenceType,
      final String referenceId, final String parentId, final Boolean isDeleted,
      final Boolean isSortByCreatedACS) {
    // comment.parentId = ? selects direct children of one comment. A null parentId binds NULL, and
    // since parentId = NULL is never true the pages are empty. The overload without parentId
    // serves top-level comments instead.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // Seven slots, one more than getAllImpl, to hold parentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    _argIndex = 2;
    // The ternary yields null, 1 or 0. A null Boolean reaches bindNull and disables the deletion
    // filter, as in getAllImpl.
    final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final Integer _tmp_2 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    _argIndex = 5;
    // parentId fills slot 5, after referenceId, following its position in the WHERE clause.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, parentId);
    }
    _argIndex = 6;
    // Slots 6 and 7 carry the sort flag. With true, createdAt sorts ascending. With false, it
    // sorts descending. With null, no order is imposed.
    final Integer _tmp_4 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 7;
    final Integer _tmp_5 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    // Every data source this factory creates reuses the single statement bound above, so the
    // parent and filters stay the same across invalidations.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // Invalidated by changes to comment or comment_flag, like getAllImpl's source.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          protected List<CommentEntity> convertRows(SQLiteStatement cursor) {
            final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "commentId");
            final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "referenceType");
            final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "referenceId");
            final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "rootId");
            final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dataType");
            final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dataTypes");
            final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "childrenNumber");
            final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "flagCount");
            final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "reactionCount");
            final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "editedAt");
            final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "syncState");
            final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "segmentNumber");
            final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "mentionees");
            final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "targetType");
            final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "targetId");
            final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pii");
            final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "links");
            final int _cursorIndexOfApprovalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "approvalStatus");
            final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "myReactions");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "expiresAt");
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            while(cursor.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              if (cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = cursor.getText(_cursorIndexOfCommentId);
              }
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getText(_cursorIndexOfPath);
              }
              final String _tmpReferenceType;
              if (cursor.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = cursor.getText(_cursorIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (cursor.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = cursor.getText(_cursorIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getText(_cursorIndexOfUserId);
              }
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getText(_cursorIndexOfParentId);
              }
              final String _tmpRootId;
              if (cursor.isNull(_cursorIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = cursor.getText(_cursorIndexOfRootId);
              }
              final String _tmpDataType;
              if (cursor.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = cursor.getText(_cursorIndexOfDataType);
              }
              final List<String> _tmpDataTypes;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfDataTypes)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getText(_cursorIndexOfDataTypes);
              }
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_1);
              final JsonObject _tmpData;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getText(_cursorIndexOfData);
              }
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
              final JsonArray _tmpAttachments;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getText(_cursorIndexOfAttachments);
              }
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_3);
              final JsonObject _tmpMetadata;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMetadata)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getText(_cursorIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = (int)(cursor.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int)(cursor.getLong(_cursorIndexOfFlagCount));
              final AmityReactionMap _tmpReactions;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getText(_cursorIndexOfReactions);
              }
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
              final int _tmpReactionCount;
              _tmpReactionCount = (int)(cursor.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_6;
              _tmp_6 = (int)(cursor.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_6 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEditedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getText(_cursorIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              final String _tmpSyncState;
              if (cursor.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = cursor.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int)(cursor.getLong(_cursorIndexOfSegmentNumber));
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfMentionees)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getText(_cursorIndexOfMentionees);
              }
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_8);
              final String _tmpTargetType;
              if (cursor.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = cursor.getText(_cursorIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = cursor.getText(_cursorIndexOfTargetId);
              }
              final JsonArray _tmpPii;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfPii)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getText(_cursorIndexOfPii);
              }
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
              final JsonArray _tmpLinks;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfLinks)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getText(_cursorIndexOfLinks);
              }
              _tmpLinks = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
              final String _tmpApprovalStatus;
              if (cursor.isNull(_cursorIndexOfApprovalStatus)) {
                _tmpApprovalStatus = null;
              } else {
                _tmpApprovalStatus = cursor.getText(_cursorIndexOfApprovalStatus);
              }
              // Same constructor and setter order as in every other reader. The parentId field
              // read at 1215 always equals the bound parentId, because of the WHERE clause.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final List<String> _tmpMyReactions;
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfMyReactions)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getText(_cursorIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_11);
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getText(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getText(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getText(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
              _item.setExpiresAt(_tmpExpiresAt);
              _result.add(_item);
            }
            // Returns one page of replies.
            return _result;
          }
        };
      }
    };
  }

  // Overload without parentId. It pages only top-level comments, those whose parentId is NULL,
  // joined with comment_flag.
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // parentId is null replaces the parentId placeholder, so this query has six slots, the same
    // layout as getAllImpl, differing only in that condition.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId is null and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // Six bind slots: referenceType, isDeleted twice, referenceId, and the sort flag twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    // Slots 2 and 3 repeat isDeleted for the CASE expression. For example, true binds 1 twice and
    // keeps only deleted top-level comments.
    _argIndex = 2;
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
    // Slots 5 and 6 hold the sort flag. A null flag leaves both ORDER BY keys NULL.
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
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // Table names are passed as separate arguments rather than as an array, which means the
        // same thing for a varargs parameter: changes to comment or comment_flag invalidate the
        // source.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, "comment",
            "comment_flag") {
          @Override
          protected List<CommentEntity> convertRows(final SQLiteStatement _stmt) {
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
              // Numeric columns are narrowed from long to int, matching the int fields of the
              // entity.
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
              // The entity is built from the 26 constructor fields. The four trailing fields are
              // set just after.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final List<String> _tmpMyReactions;
              final String _tmp_10;
              if (_stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_11;
              if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _stmt.getText(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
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
            // Returns the page in the order the wrapped query gave it.
            return _result;
          }
        };
      }
    };
  }

  // Returns a Flowable that re-runs this single-row query whenever comment or amity_paging_id
  // changes. Inserting a comment's id into amity_paging_id under the same hash and nonce therefore
  // drops that comment from the next emission, and the next-newest match is emitted instead.
  @NonNull
  @Override
  Flowable<CommentEntity> getLatestParentCommentImpl(@Nullable final String referenceType,
      @Nullable final String referenceId, @Nullable final Boolean isDeleted, final int hash,
      final int nonce, @Nullable final DateTime now) {
    // Reads comment and returns at most one row: the approved top-level
    // comment (parentId is null) for one reference with the newest updatedAt. It must be strictly
    // newer than now and not already listed under this hash and nonce. The CASE clause makes
    // isDeleted optional: a NULL parameter compares the column with itself, which is true for any
    // non-NULL value, so deleted and live comments both pass.
    final String _sql = "SELECT comment.* from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId is null and comment.approvalStatus = 'approved' and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.updatedAt  desc limit 1";
    // amity_paging_id is listed with comment because the NOT IN subquery reads it. Without it,
    // changes to the excluded id set would not trigger a re-query.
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
            // Slots 3 and 4 hold isDeleted for the CASE expression, after referenceType and
            // referenceId, matching the order of conditions in the SQL.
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
            // now is formatted by the same converter as the stored updatedAt. A null now binds
            // NULL, updatedAt > NULL is never true, no row matches and the block yields null.
            final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
            if (_tmp_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _tmp_2);
            }
            _argIndex = 6;
            // hash and nonce are bound as numbers into the subquery. The comparison is by value,
            // so they must match the values used when rows were written to amity_paging_id.
            _stmt.bindLong(_argIndex, hash);
            _argIndex = 7;
            _stmt.bindLong(_argIndex, nonce);
            // Column positions are resolved by name once, before stepping. A column missing from
            // the result set throws here rather than reading the wrong slot.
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
            // At most one entity results, because the SQL ends in limit 1.
            final CommentEntity _result;
            // A single step reads the only candidate row. If there is none, the else branch yields
            // null.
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
              // The entity is built from the first 26 columns. myReactions and the three
              // timestamps are applied through setters afterwards.
              _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
              final String _tmpMyReactions;
              if (_stmt.isNull(_cursorIndexOfMyReactions)) {
                _tmpMyReactions = null;
              } else {
                _tmpMyReactions = _stmt.getText(_cursorIndexOfMyReactions);
              }
              // The text is parsed inline by the list converter and set immediately after
              // construction.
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
              // No approved, newer, unlisted top-level comment exists, so the block returns null.
              _result = null;
            }
            return _result;
          } finally {
            // The statement is closed on every run, since the Flowable prepares a new one on each
            // re-query.
            _stmt.close();
          }
    });
  }

  // Returns a Flowable of at most one reply under a given parent. It re-runs on changes to comment
  // or to the amity_paging_id exclusions, in the same way as the parent version.
  @NonNull
  @Override
  Flowable<CommentEntity> getLatestChildCommentImpl(@Nullable final String referenceType,
      @Nullable final String referenceId, @Nullable final String parentId,
      @Nullable final Boolean isDeleted, final int hash, final int nonce,
      @Nullable final DateTime now) {
    // Same filters as the parent query, but with parentId = ? in place of parentId is null. It
    // keeps rows whose updatedAt is later than now, then picks the one with the newest createdAt
    // among them.
    final String _sql = "SELECT comment.* from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId = ? and comment.approvalStatus = 'approved' and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.createdAt  desc limit 1";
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
            // parentId takes slot 5, after the two isDeleted slots, following the SQL. A null
            // parentId matches no row, so the result is null.
            _argIndex = 5;
            if (parentId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, parentId);
            }
            _argIndex = 6;
            // now goes in slot 6. A null now binds NULL, matches nothing and yields null.
            final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
            if (_tmp_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _tmp_2);
            }
            _argIndex = 7;
            // hash is in slot 7 and nonce in slot 8, one slot later than in the parent query
            // because of the extra parentId.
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
            // limit 1 means a single step suffices. No row means a null result.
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
              // Built in the same column order as every other reader, followed by the four
              // setters.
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
              // No approved reply under this parent passes all filters, so the result is null.
              _result = null;
            }
            return _result;
          } finally {
            _stmt.close();
          }
    });
  }

// Blocking read of up to five newest top-level comments for one reference. They must be live,
// approved and joined with a comment_flag row. It returns a plain list, not an observable.
@Override
  List<CommentEntity> getLatestCommentsImpl(final String referenceType, final String referenceId) {
    // isDeleted = 0 and 'approved' are fixed in the SQL, so there are no Boolean parameters. A
    // comment without a comment_flag row is excluded by the join. LIMIT 5 caps the list at five
    // entities.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.referenceId = ? and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null and comment.approvalStatus = 'approved' order by createdAt DESC LIMIT 5";
    // true and false mean a read-only connection without a transaction. The call blocks the
    // calling thread until the list is built.
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // Only two slots: referenceType first, then referenceId, in WHERE-clause order. A null
        // argument binds NULL and matches no rows.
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
        // The join's flag columns carry aliases, so the name commentId resolves to the comment
        // table's column.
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
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        // Up to five steps, given the LIMIT. Fewer matching rows give a shorter list, and none
        // gives an empty list.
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDataTypes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDataTypes);
          }
          _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
          final JsonObject _tmpData;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfData);
          }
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
          _tmpIsDeleted = _tmp_5 != 0;
          final DateTime _tmpEditedAt;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
          }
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
          // Each row becomes an entity through the 26-argument constructor, followed by the four
          // setters.
          _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final String _tmpMyReactions;
          if (_stmt.isNull(_columnIndexOfMyReactions)) {
            _tmpMyReactions = null;
          } else {
            _tmpMyReactions = _stmt.getText(_columnIndexOfMyReactions);
          }
          // myReactions is converted inline from its raw text and set at once.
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
        // The list is returned newest first, because of ORDER BY createdAt DESC.
        return _result;
      } finally {
        // Closed in finally, so the statement is released even if a converter throws while a row
        // is being read.
        _stmt.close();
      }
    });
  }

  // Blocking read of up to five replies under one parent in one reference, joined with
  // comment_flag and sorted by createdAt in the requested direction.
  @Override
  List<CommentEntity> getLatestRepliesImpl(final String parentId, final String referenceType,
      final String referenceId, final boolean isSortByCreatedACS) {
    // Unlike getLatestCommentsImpl, there is no isDeleted or approvalStatus condition, so deleted
    // and unapproved replies are included. The WHERE order is parentId, referenceId,
    // referenceType, and the binding below follows it.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.parentId = ? and comment.referenceId = ? and comment.referenceType = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc LIMIT 5";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // parentId takes slot 1, referenceId slot 2 and referenceType slot 3. This follows the
        // SQL, not the parameter list, where referenceType comes before referenceId.
        int _argIndex = 1;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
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
        _argIndex = 4;
        // The flag is a primitive boolean, so both slots always receive 0 or 1 and an ordering is
        // always applied. For example, true gives the five oldest replies, and false gives the
        // five newest.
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
        final List<CommentEntity> _result = new ArrayList<CommentEntity>();
        // At most five rows come back because of LIMIT 5, whichever direction was chosen.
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
          // Built from the same 26 columns as the other readers, followed by the setters.
          _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final String _tmpMyReactions;
          if (_stmt.isNull(_columnIndexOfMyReactions)) {
            _tmpMyReactions = null;
          } else {
            _tmpMyReactions = _stmt.getText(_columnIndexOfMyReactions);
          }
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
        // Returned in the requested createdAt order.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Flowable of the comments in one reference created after a given time, re-queried on
  // every change to the comment table.
  @Override
  Flowable<List<CommentEntity>> observeCommentAfterImpl(final String referenceType,
      final String referenceId, final Boolean isSortByCreatedACS, final Boolean isDeleted,
      final DateTime offsetCommentTime) {
    // It reads from comment alone with SELECT *, so no comment_flag row is needed. createdAt > ?
    // is strict: a comment stamped exactly at offsetCommentTime is excluded. Replies and top-level
    // comments are both included, because parentId is not filtered.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // Only comment is observed, matching the single table in the query.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, (__connection) -> {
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
        // Slots 3 and 4 hold isDeleted. With null, both are NULL and deletion is not filtered.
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
        _argIndex = 5;
        // The offset time is formatted like the stored createdAt. A null offset binds NULL,
        // createdAt > NULL is never true, and every emission is an empty list.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Slots 6 and 7 hold the sort flag. true sorts oldest first, false newest first, and null
        // imposes no order.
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
        // Each emission steps through all matching rows, because the query has no LIMIT.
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
          // The entity is built from the first 26 columns, and the setters follow.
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
        // Each re-query returns a new list reflecting the current table.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like observeCommentAfterImpl, but only for direct replies to one parent. It has eight slots
  // because of the extra parentId.
  @Override
  Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(
      final String referenceType, final String referenceId, final String parentId,
      final Boolean isSortByCreatedACS, final Boolean isDeleted,
      final DateTime offsetCommentTime) {
    // parentId = ? comes third in the WHERE clause, before the isDeleted CASE, which shifts the
    // later slots by one compared with the unfiltered version.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.parentId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, _connection -> {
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
        // parentId is in slot 3. A null parentId binds NULL, matches nothing, and every emission
        // is empty.
        _argIndex = 3;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        // Slots 4 and 5 hold isDeleted, one later than in observeCommentAfterImpl.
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
        _argIndex = 6;
        // The offset time is in slot 6, with the same strict-after comparison and the same empty
        // result when it is null.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Slots 7 and 8 hold the sort flag for the two ORDER BY keys.
        _argIndex = 7;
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
        // Reads every reply created after the offset. The list is empty when none match.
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
          // Same 26-argument construction as elsewhere, followed by the four setters.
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
        // Emits the list for this run of the query. Later table changes trigger a new run and a
        // new list.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of a single comment's createdAt, parsed to a DateTime. Returns null when the id
  // is unknown or the column is NULL.
  @Override
  public DateTime getCommentCreatedTime(final String commentId) {
    // Only one column is selected, so the value sits at index 0 and no name lookup is needed.
    final String _sql = "SELECT createdAt from comment where commentId = ?";
    // Runs on a read-only connection without a transaction and blocks the caller.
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
        // Only the first row is read. The SQL has no LIMIT, but the id filter is expected to match
        // at most one row.
        if(_stmt.step()) {
          final String _tmp;
          // Index 0 is the createdAt column. A NULL value passes null text to the converter.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = __dateTimeTypeConverter.stringToDateTime(_tmp);
        } else {
          // No row has this id, so the result is null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of one comment by id, without the comment_flag join, so a comment with no flag
  // row is still found.
  @Override
  CommentEntity getByIdNowImpl(final String id) {
    // LIMIT 1 together with the single step below yields at most one entity.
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
        // One step reads the only possible row. If there is none, the method returns null.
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
          // The entity is built from the 26 constructor fields, with the setters applied right
          // after.
          _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
          final List<String> _tmpMyReactions;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfMyReactions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfMyReactions);
          }
          _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_10);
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
          // An unknown id, or a null id that binds NULL, gives null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of the comments whose ids are in the list. It reads from comment only and has no
  // sort.
  @Override
  List<CommentEntity> getByIdsNowImpl(final List<String> commentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // A null list gets one placeholder bound to NULL and returns nothing. An empty list gets IN
    // (), which also matches nothing.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Read-only and outside a transaction, blocking the caller until all rows are read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Ids are bound in list order. A null entry binds NULL and never matches. A repeated id
          // still yields its row once.
          for (String _item : commentIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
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
        // The SQL has no ORDER BY, so the rows come back in an unspecified order, not necessarily
        // the order of the input ids.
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
          // Same construction as the other readers: 26 constructor fields followed by four
          // setters.
          _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii,_tmpLinks,_tmpApprovalStatus);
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
        // Returns an empty list when none of the ids exist.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Flowable of one comment by id, joined with its comment_flag row. It re-runs when
  // either table changes.
  @Override
  Flowable<CommentEntity> getByIdImpl(final String commentId) {
    // Because of the join, a comment without a comment_flag row yields no row, and the block
    // returns null. The flag columns are aliased so that commentId remains unambiguous.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = ? and comment.commentId = comment_flag.commentId LIMIT 1";
    // Both tables are observed, so a flag change re-emits the comment even when the comment row
    // itself is unchanged.
    return RxRoom.createFlowable(__db, false, new String[] {"comment","comment_flag"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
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
        // LIMIT 1 means one step is enough. If no joined row exists, the result is null.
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
          // The fully set entity is published to _result only after all four setters have run.
          _result = _tmpResult;
        } else {
          // No comment with this id and a flag row exists, so null is returned.
          _result = null;
        }
        return _result;
      } finally {
        // Closed on every run, whatever the outcome.
        _stmt.close();
      }
    });
  }

  // Returns a Flowable of the comments whose ids are in the list, re-queried on each change to
  // comment, with no ordering or deletion filter.
  @Override
  Flowable<List<CommentEntity>> getByCommentIdsImpl(final List<String> commentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // A null id list still gets a single placeholder, bound to NULL below.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only comment is observed, matching the single table in the SQL.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // _result is declared outside the try so that it can be returned after finally has closed
      // the statement.
      final List<CommentEntity> _result;
      try {
        int _argIndex = 1;
        // A null list binds the single placeholder to NULL, giving an empty list on every
        // emission.
        if (commentIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Binds each id to its slot in order. Null entries become NULL and never match.
          for (String _item : commentIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex ++;
          }
        }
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
        // A new list is created per run, so each emission is independent of the last.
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
        // The statement is closed here before the list is returned at the next step, so the
        // returned entities hold no reference to it.
        _stmt.close();
      }
      // Reached only when the try completed normally. An exception propagates after finally runs.
      return _result;
    });
  }

  // Returns an empty list: the converters here are created directly as fields, so none has to be
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes every row of the comment table in one write transaction.
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The SQL has no WHERE clause, so every comment row is removed, whatever its reference or
      // state.
      final String _sql = "DELETE from comment";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE, which returns no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Lowers the stored reply count of one comment by one, but never below zero.
  @Override
  public void decrementChildCount(final String parentId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // MAX(childrenNumber - 1, 0) clamps the result: 3 becomes 2, and 0 stays 0 instead of
      // becoming -1. A null parentId binds NULL and updates no row.
      final String _sql = "UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        // One step applies the UPDATE. A missing commentId simply affects no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Marks every comment left in the 'syncing' state as 'failed', in one write transaction.
  @Override
  public void initSyncStateOnStartup() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Rows stuck in 'syncing' from an earlier session become 'failed'. Rows in any other state,
      // including NULL, are left alone.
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

  // Returns a Completable that marks one comment as deleted without removing its row. The update
  // runs when the Completable is subscribed, in a write transaction.
  @Override
  public Completable softDeleteById(final String commentId) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // Sets isDeleted to 1, which the readers decode as true and which the CASE filters match
      // when true is passed. A null id binds NULL and changes nothing.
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

  // Returns a Completable that removes the row outright, in contrast to softDeleteById, which only
  // sets the flag.
  @Override
  public Completable deleteById(final String commentId) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // Deletes at most the rows with this id. A null id matches nothing.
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

  // Returns a Completable that removes every comment, of any parent or deletion state, that
  // belongs to one reference.
  @Override
  public Completable deleteByReferenceId(final String referenceId) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // Filters on referenceId alone, so comments under different reference types that share this
      // id are removed too. A null id matches nothing.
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

  // Issues an update for one comment that leaves every value unchanged.
  @Override
  public void updateComment(final String commentId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Setting commentId to itself changes no data, but it is still a write to the comment table.
      // Observers registered on that table, such as the Flowables and paging sources here, are
      // therefore triggered to re-query.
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

  // Soft-deletes every comment created before a given time, limited to replies or to top-level
  // comments depending on isReply.
  @Override
  public void markAllDeletedBeforeCreatedAt(final Boolean isReply,
      final DateTime createdAt) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With isReply true, slots 2 and 3 bind 1, so only rows with a parentId match. With false,
      // they bind 0, so only top-level rows match. With null, both comparisons are NULL and no row
      // changes. A null createdAt also changes nothing, because createdAt < NULL is never true.
      final String _sql = "UPDATE comment set isDeleted = 1 where createdAt < ? and ((? = 1 and parentId is not null) or (? = 0 and parentId is null))";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The cutoff is formatted by the same converter as the stored createdAt, so the comparison
        // is between two strings in one format.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // isReply is bound into both slots 2 and 3, once for each branch of the OR.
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
        // One step applies the update. Rows already marked deleted are set to 1 again, with no
        // other effect.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The same as markAllDeletedBeforeCreatedAt, but it soft-deletes comments created strictly after
  // the given time.
  @Override
  public void markAllDeletedAfterCreatedAt(final Boolean isReply,
      final DateTime createdAt) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The same isReply branches as the before-variant, with createdAt > ? in place of <. A
      // comment stamped exactly at the cutoff is left alone by both methods.
      final String _sql = "UPDATE comment set isDeleted = 1 where createdAt > ? and ((? = 1 and parentId is not null) or (? = 0 and parentId is null))";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null time binds NULL, so createdAt > NULL is never true and no row is marked.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // isReply fills both slots 2 and 3. A null value binds NULL twice and disables both
        // branches.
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
