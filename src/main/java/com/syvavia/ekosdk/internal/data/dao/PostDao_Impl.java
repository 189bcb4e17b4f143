/*
 * Stores and loads PostEntity objects in the SQLite `post` table of a Room database, through
 * blocking writes, one-shot blocking reads and RxJava Flowable and Completable streams.
 * Whole-entity writes go through three statement adapters built once in the constructor; targeted
 * changes such as counter updates, flag changes and deletes prepare their own SQL inside
 * DBUtil.performBlocking or RxRoom.createCompletable, which run it on a connection in a writable
 * transaction. Every read prepares a SELECT *, looks up each column's position by name, then
 * rebuilds each PostEntity field by field. JSON, list, map and date-time columns pass through
 * converter fields that are shared by the write and read paths. Flowable reads name the tables
 * they depend on, so Room re-runs them after writes to those tables. The `UPDATE ... set postId =
 * postId` methods trigger such a re-run without changing any stored value.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.ProductTagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Room data-access implementation for PostDao. It holds no per-call state beyond final fields set
 * at construction. Each public method either delegates to an adapter, runs a PostDao base-class
 * method inside a transaction, or prepares, binds, steps and closes its own statement. Any change
 * to the `post` table's columns must be mirrored in the insert query, both bind methods and every
 * row-reading loop below, because positions and names are hard-coded in each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl extends PostDao {
  // Database handle passed to every DBUtil and RxRoom call; those helpers obtain the connection,
  // open and commit or roll back transactions, and track which tables changed so that the
  // Flowables built here are re-queried.
  private final RoomDatabase __db;

  // Adapter behind both insertImpl overloads; its query text and bind method are fixed at
  // construction and reused for every insert, single or batch.
  private final EntityInsertAdapter<PostEntity> __insertAdapterOfPostEntity;

  // Adapter behind both delete overloads. It reads only the entity's postId, so every other field
  // of the passed entity is ignored when choosing the row to remove.
  private final EntityDeleteOrUpdateAdapter<PostEntity> __deleteAdapterOfPostEntity;

  // Adapter behind updateImpl. It rewrites all 36 columns of the row whose postId equals the
  // entity's postId, so any field left unset on the entity overwrites the stored value.
  private final EntityDeleteOrUpdateAdapter<PostEntity> __updateAdapterOfPostEntity;

  // Converts the metadata and data columns between their in-memory form and stored text. The same
  // instance serves bind and read, so a value written here is read back by the matching
  // string-to-object method.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Converts the reactions column between its map form and stored text, used by both bind methods
  // and every row reader.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Converts editedAt, createdAt, updatedAt and expiresAt, and also turns latestPostAccessTime
  // into text for the two latest-post queries. Because stored values and the bound comparison
  // value come from this one converter, the `updatedAt > ?` comparison compares strings of the
  // same format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Converts the childPostIds, hashtags and tags columns between string lists and stored text.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Converts the mentionees column to and from JSON text.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Converts the pii and links columns; the method names mention JSON objects but this instance is
  // the JSON-array converter, and both directions use it.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Converts the productTags column to and from JSON text.
  private final ProductTagTypeConverter __productTagTypeConverter = new ProductTagTypeConverter();


  // Builds the three adapters once per DAO instance. Each adapter is an anonymous subclass that
  // supplies its SQL text and a bind method writing one entity's values into the statement's
  // numbered parameters.
  public PostDao_Impl(@NonNull final RoomDatabase __db) {

    this.__db = __db;

    // Insert adapter: it pairs a 36-column INSERT with a bind method that fills parameters 1 to 36
    // in the same order the columns are listed.
    this.__insertAdapterOfPostEntity = new EntityInsertAdapter<PostEntity>() {
      
      // Supplies the SQL text the adapter prepares; OR REPLACE makes SQLite delete any existing
      // row that conflicts on a uniqueness constraint and insert the new one, so re-inserting a
      // post with a known key overwrites it instead of failing.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `post` (`postId`,`mid`,`path`,`parentPostId`,`postedUserId`,`sharedUserId`,`metadata`,`sharedCount`,`reactions`,`reactionCount`,`commentCount`,`localCommentCount`,`pendingAuthoredCommentCount`,`flagCount`,`structureType`,`editedAt`,`isDeleted`,`targetType`,`targetId`,`postDataType`,`data`,`childPostIds`,`feedType`,`mentionees`,`impression`,`reach`,`hashtags`,`tags`,`pii`,`links`,`productTags`,`pinnedProductId`,`eventId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to the insert statement. Parameter numbers match the column list position
      // by position: postId is 1, metadata 7, isDeleted 17, expiresAt 36. Adding or reordering a
      // column without renumbering every following bind would write values into the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PostEntity entity) {
        // Plain string columns bind SQL NULL when the getter returns null and the text otherwise;
        // this if/else pattern repeats for each of the 13 nullable text fields.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getParentPostId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getParentPostId());
        }
        if (entity.getPostedUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPostedUserId());
        }
        if (entity.getSharedUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSharedUserId());
        }
        // Converter-backed columns are converted first and the result is null-checked, so a
        // converter that returns null for a given value stores SQL NULL in that column.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // Counter fields are primitive ints and always bind as integers, so these eight columns
        // never receive NULL from this adapter.
        statement.bindLong(8, entity.getSharedCount());
        final String _tmp_1 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        // reactionCount, commentCount, localCommentCount, pendingAuthoredCommentCount and
        // flagCount follow at 10 to 14, matching their list positions between reactions and
        // structureType.
        statement.bindLong(10, entity.getReactionCount());
        statement.bindLong(11, entity.getCommentCount());
        statement.bindLong(12, entity.getLocalCommentCount());
        statement.bindLong(13, entity.getPendingAuthoredCommentCount());
        statement.bindLong(14, entity.getFlagCount());
        if (entity.getStructureType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getStructureType());
        }
        // editedAt goes through the date-time converter, the same one the readers use to parse it
        // back.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_2);
        }
        // The boolean is stored as integer 1 or 0; every reader below turns any non-zero value
        // back into true, so 1 round-trips to true and 0 to false.
        final int _tmp_3 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        if (entity.getTargetType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getTargetId());
        }
        if (entity.getPostDataType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPostDataType());
        }
        // data shares the JSON-object converter with metadata at position 7, so both columns hold
        // the same text format.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_4);
        }
        // childPostIds, hashtags (27) and tags (28) all go through the string-list converter.
        final String _tmp_5 = __stringListConverter.stringListToString(entity.getChildPostIds());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_5);
        }
        if (entity.getFeedType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getFeedType());
        }
        // Mentionees are stored as JSON text produced by the mentionees converter.
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_6);
        }
        // impression and reach bind as plain integers at positions 25 and 26.
        statement.bindLong(25, entity.getImpression());
        statement.bindLong(26, entity.getReach());
        final String _tmp_7 = __stringListConverter.stringListToString(entity.getHashtags());
        if (_tmp_7 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_7);
        }
        final String _tmp_8 = __stringListConverter.stringListToString(entity.getTags());
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_8);
        }
        // pii and links (30) are written by the JSON-array converter's method, and read back by
        // its stringToJsonObject method.
        final String _tmp_9 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_9);
        }
        final String _tmp_10 = __jsonArrayTypeConverter.jsonObjectToString(entity.getLinks());
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_10);
        }
        // Product tags are stored as JSON text from the product-tag converter.
        final String _tmp_11 = __productTagTypeConverter.productTagsToJson(entity.getProductTags());
        if (_tmp_11 == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, _tmp_11);
        }
        if (entity.getPinnedProductId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPinnedProductId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getEventId());
        }
        // The three trailing date columns, createdAt, updatedAt and expiresAt, fill positions 34
        // to 36; updatedAt's text form is what the latest-post queries compare and sort on.
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmp_12);
        }
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_13);
        }
        final String _tmp_14 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_14 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_14);
        }
      }
    };
    // Delete adapter: it removes the single row whose postId equals the entity's postId, and binds
    // nothing else.
    this.__deleteAdapterOfPostEntity = new EntityDeleteOrUpdateAdapter<PostEntity>() {
      
      @Override
      protected String createQuery() {
        return "DELETE FROM `post` WHERE `postId` = ?";
      }

      // Binds only the key. A null postId binds NULL, and because `postId = NULL` is never true in
      // SQL, such an entity deletes no row.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PostEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
      }
    };
    // Update adapter: it sets every column from the entity and selects the row by the entity's own
    // postId.
    this.__updateAdapterOfPostEntity = new EntityDeleteOrUpdateAdapter<PostEntity>() {
      
      // OR ABORT makes a constraint violation abort this statement with an error, instead of
      // replacing or ignoring, so a failing update surfaces as an exception from updateImpl.
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `post` SET `postId` = ?,`mid` = ?,`path` = ?,`parentPostId` = ?,`postedUserId` = ?,`sharedUserId` = ?,`metadata` = ?,`sharedCount` = ?,`reactions` = ?,`reactionCount` = ?,`commentCount` = ?,`localCommentCount` = ?,`pendingAuthoredCommentCount` = ?,`flagCount` = ?,`structureType` = ?,`editedAt` = ?,`isDeleted` = ?,`targetType` = ?,`targetId` = ?,`postDataType` = ?,`data` = ?,`childPostIds` = ?,`feedType` = ?,`mentionees` = ?,`impression` = ?,`reach` = ?,`hashtags` = ?,`tags` = ?,`pii` = ?,`links` = ?,`productTags` = ?,`pinnedProductId` = ?,`eventId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `postId` = ?";
      }

      // Binds 37 parameters: positions 1 to 36 mirror the insert adapter exactly, and position 37
      // is the WHERE key. Because position 1 also carries postId, the key column is rewritten with
      // the value it already has.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PostEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getParentPostId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getParentPostId());
        }
        if (entity.getPostedUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPostedUserId());
        }
        if (entity.getSharedUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSharedUserId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        statement.bindLong(8, entity.getSharedCount());
        final String _tmp_1 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        statement.bindLong(10, entity.getReactionCount());
        statement.bindLong(11, entity.getCommentCount());
        statement.bindLong(12, entity.getLocalCommentCount());
        statement.bindLong(13, entity.getPendingAuthoredCommentCount());
        statement.bindLong(14, entity.getFlagCount());
        if (entity.getStructureType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getStructureType());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_2);
        }
        final int _tmp_3 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        if (entity.getTargetType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getTargetId());
        }
        if (entity.getPostDataType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPostDataType());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.stringListToString(entity.getChildPostIds());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_5);
        }
        if (entity.getFeedType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getFeedType());
        }
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_6);
        }
        statement.bindLong(25, entity.getImpression());
        statement.bindLong(26, entity.getReach());
        final String _tmp_7 = __stringListConverter.stringListToString(entity.getHashtags());
        if (_tmp_7 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_7);
        }
        final String _tmp_8 = __stringListConverter.stringListToString(entity.getTags());
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_8);
        }
        final String _tmp_9 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_9);
        }
        final String _tmp_10 = __jsonArrayTypeConverter.jsonObjectToString(entity.getLinks());
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_10);
        }
        final String _tmp_11 = __productTagTypeConverter.productTagsToJson(entity.getProductTags());
        if (_tmp_11 == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, _tmp_11);
        }
        if (entity.getPinnedProductId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPinnedProductId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getEventId());
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_12 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmp_12);
        }
        final String _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_13);
        }
        final String _tmp_14 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_14 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_14);
        }
        // WHERE key: if no stored row has this postId, the UPDATE matches nothing and no row is
        // created, unlike the insert path.
        if (entity.getPostId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getPostId());
        }
      }
    };
  }

  // Writes one post through the insert adapter inside a writable transaction; an existing
  // conflicting row is replaced, as the adapter's OR REPLACE query dictates.
  @Override
  public void insertImpl(@NonNull final PostEntity ekoPost) {
    // The parameter is marked non-null, but a Java caller can still pass null; this check fails
    // fast before any connection is opened.
    if (ekoPost == null) {
      throw new java.lang.NullPointerException();
    }
    // The false and true arguments request a writable connection and a transaction, so the insert
    // commits only if the block returns normally.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPostEntity.insert(_connection, ekoPost);
      return null;
    });
  }

  // Inserts every post in the list within one transaction; the adapter binds and steps the
  // prepared statement once per element, so if any element fails the whole batch is rolled back
  // together.
  @Override
  public void insertImpl(@NonNull final List<? extends PostEntity> ekoPostList) {
    if (ekoPostList == null) {
      throw new java.lang.NullPointerException();
    }
    // An empty list still opens and commits a transaction but writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPostEntity.insert(_connection, ekoPostList);
      return null;
    });
  }

  // Deletes each listed post by postId in one transaction; a post whose postId matches no row is
  // skipped silently, and the count of removed rows that handleMultiple reports is not returned.
  @Override
  public void delete(@NonNull final List<? extends PostEntity> postList) {
    if (postList == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPostEntity.handleMultiple(_connection, postList);
      return null;
    });
  }

  // Deletes the single row whose postId equals this entity's postId; child posts that reference it
  // through parentPostId are left in place, unlike deleteById.
  @Override
  public void delete(@NonNull final PostEntity ekoPost) {
    if (ekoPost == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPostEntity.handle(_connection, ekoPost);
      return null;
    });
  }

  // Rewrites every column of the stored row whose postId matches, in its own transaction; nothing
  // happens if the row does not exist.
  @Override
  public void updateImpl(@NonNull final PostEntity ekoPost) {
    if (ekoPost == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPostEntity.handle(_connection, ekoPost);
      return null;
    });
  }

  // Runs PostDao's own insert logic for one post inside a writable transaction, so every statement
  // that base method issues commits or rolls back as one unit. The block returns Unit.INSTANCE
  // because the base method is called through a Kotlin-style block.
  @Override
  public void insert(final PostEntity ekoPost) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PostDao_Impl.super.insert(ekoPost);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-post insert: the base-class list insert runs entirely inside one
  // transaction.
  @Override
  public void insert(final List<? extends PostEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PostDao_Impl.super.insert(list);
      return Unit.INSTANCE;
    });
  }

  // Runs PostDao's base update logic inside one writable transaction, so its statements take
  // effect together.
  @Override
  public void update(final PostEntity ekoPost) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PostDao_Impl.super.update(ekoPost);
      return Unit.INSTANCE;
    });
  }

  // Reads every stored post whose postId appears in the list, once and on the calling thread. With
  // ids ["a","b","c"] the SQL becomes `... IN (?,?,?)` and the ids bind to parameters 1 to 3. The
  // query has no ORDER BY, so rows come back in whatever order SQLite returns them; ids with no
  // stored row are simply absent, and a repeated id still yields one row.
  @Override
  @NonNull
  public List<PostEntity> getByIdsNowImpl(@NonNull final List<String> postIds) {
    // The SQL is built with one placeholder per list element before the connection is used. An
    // empty list gives `IN ()`, which SQLite accepts and which matches no row, so the result is an
    // empty list. A list longer than SQLite's host-parameter limit makes the prepare fail.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from post where post.postId IN (");
    final int _inputSize = postIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The true and false arguments request a read-only connection without a transaction, which
    // fits a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are numbered from 1; the loop binds the ids in list order, binding
        // NULL for a null element, which matches no row.
        int _argIndex = 1;
        for (String _item : postIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Columns are located by name on the prepared statement, so the reader does not depend on
        // the table's column order. A missing column makes getColumnIndexOrThrow throw before any
        // row is read.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Rows accumulate into a fresh list. When nothing matches, the list is returned empty, not
        // null.
        final List<PostEntity> _result = new ArrayList<PostEntity>();
        // Each step advances to the next result row; the loop ends when step returns false, after
        // the last row.
        while (_stmt.step()) {
          final PostEntity _item_1;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          // The postId is read before the entity exists, then the entity is built with its
          // no-argument constructor and filled through setters. A NULL column becomes a null
          // field.
          _item_1 = new PostEntity();
          _item_1.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item_1.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item_1.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item_1.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          // For a NULL column the converter receives null, so how metadata looks on the entity for
          // such a row depends on that converter's handling of null.
          _item_1.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
          final int _tmpSharedCount;
          // Integers come back as long and are narrowed to int. A stored value beyond the int
          // range wraps: 3,000,000,000 would become -1,294,967,296.
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item_1.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          _item_1.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item_1.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item_1.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item_1.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item_1.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item_1.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item_1.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item_1.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          // Any non-zero value reads as deleted; 1 and 0 are what the write paths store.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item_1.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          _item_1.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item_1.setChildPostIds(__stringListConverter.stringToStringList(_tmp_5));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item_1.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item_1.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_6));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item_1.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item_1.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item_1.setHashtags(__stringListConverter.stringToStringList(_tmp_7));
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfTags);
          }
          _item_1.setTags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPii);
          }
          _item_1.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLinks);
          }
          _item_1.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item_1.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_11));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item_1.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item_1.setEventId(_tmpEventId);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item_1.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          _result.add(_item_1);
        }
        // The list is returned from inside the block, and performBlocking passes it back to the
        // caller.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a converter or column
        // lookup throws mid-row.
        _stmt.close();
      }
    });
  }

  // Reads at most one post by id, synchronously, returning null when no row has that postId.
  // Despite its name, postIds is a single id string.
  @Override
  @Nullable
  public PostEntity getByIdNowImpl(@NonNull final String postIds) {
    // `IN (?)` with one parameter is the same test as equality; LIMIT 1 stops after the first
    // match.
    final String _sql = "SELECT * from post where post.postId IN (?) LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and `IN (NULL)` never matches, so that call returns null.
        if (postIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postIds);
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // A single step decides the result: a row builds the entity, and no row leaves the result
        // null.
        if (_stmt.step()) {
          final PostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item = new PostEntity();
          _item.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          _item.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item.setChildPostIds(__stringListConverter.stringToStringList(_tmp_5));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_6));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item.setHashtags(__stringListConverter.stringToStringList(_tmp_7));
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfTags);
          }
          _item.setTags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPii);
          }
          _item.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLinks);
          }
          _item.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_11));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          _result = _item;
        } else {
          // No matching row leaves the result null, which the @Nullable return type allows.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the most recently updated post of one target that passes the deleted, feed-type and
  // data-type filters and is newer than latestPostAccessTime, skipping posts whose ids are
  // recorded in the paging-id table under the given hash and nonce. Room re-runs the query
  // whenever either table changes. Unlike getLatestParentPostImpl, it does not require a null
  // parentPostId.
  @Override
  @NonNull
  public Flowable<PostEntity> getLatestChildrenPostImpl(@NonNull final String targetId,
      @NonNull final String targetType, @NonNull final List<String> postTypes, final int hash,
      final int nonce, @NonNull final DateTime latestPostAccessTime,
      @Nullable final Boolean includeDeleted, @Nullable final String feedType) {
    // The SQL is assembled once per call because the postDataType list needs one placeholder per
    // element; every later re-run of the Flowable reuses this same text.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from post where post.targetType = ? and post.targetId = ? ");
    // `isDeleted = (case when ? is null then isDeleted else ? end)`: when includeDeleted is null
    // the column is compared with itself, which accepts every non-NULL value; otherwise only rows
    // equal to it pass. Going by the code, true selects only rows stored as 1, and false only rows
    // stored as 0.
    _stringBuilder.append(" and post.isDeleted = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then post.isDeleted else ");
    _stringBuilder.append("?");
    _stringBuilder.append(" end)");
    // The feedType filter works the same way. With no feedType given, rows whose feedType column
    // is NULL still fail, because NULL = NULL is not true in SQL.
    _stringBuilder.append(" and post.feedType = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then post.feedType else ");
    _stringBuilder.append("?");
    // Data types form an IN list; an empty postTypes list gives `in ()`, which matches no row, so
    // nothing can be emitted.
    _stringBuilder.append(" end) and post.postDataType in (");
    final int _inputSize = postTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // Strict greater-than on updatedAt: a post updated exactly at latestPostAccessTime is
    // excluded. The comparison and the later ORDER BY act on the stored text, so they follow time
    // order only as far as the date-time converter's strings sort in time order.
    _stringBuilder.append(" and post.updatedAt > ");
    _stringBuilder.append("?");
    // Excludes ids stored in the paging-id table for this exact hash and nonce pair; ids recorded
    // under a different hash or nonce do not exclude anything.
    _stringBuilder.append(" and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Sorting by updatedAt descending with limit 1 leaves only the newest qualifying post.
    _stringBuilder.append(") ) order by post.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // The false argument runs the query without a transaction, and the table list makes Room
    // re-query after any write to the post table or the paging-id table, including the no-op
    // updates in updatePost and notifyPostByTarget.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, (_connection) -> {
      // A new statement is prepared on each re-run and closed in finally, so no statement outlives
      // a single evaluation.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The SQL names targetType before targetId, so parameter 1 is targetType even though the
        // method signature lists targetId first.
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 3;
        // The nullable Boolean becomes null, 1 or 0, and is bound twice, to parameters 3 and 4,
        // because the CASE expression references it twice.
        final Integer _tmpIncludeDeleted;
        if (includeDeleted == null) {
          _tmpIncludeDeleted = null;
        } else {
          _tmpIncludeDeleted = includeDeleted ? 1 : 0;
        }
        if (_tmpIncludeDeleted == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmpIncludeDeleted);
        }
        _argIndex = 4;
        final Integer _tmpIncludeDeleted_1;
        if (includeDeleted == null) {
          _tmpIncludeDeleted_1 = null;
        } else {
          _tmpIncludeDeleted_1 = includeDeleted ? 1 : 0;
        }
        if (_tmpIncludeDeleted_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmpIncludeDeleted_1);
        }
        // feedType is likewise bound twice, to parameters 5 and 6, once for the null test and once
        // as the compared value.
        _argIndex = 5;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        _argIndex = 6;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        // Data types start at parameter 7, after the six fixed ones, and occupy as many slots as
        // postTypes has elements.
        _argIndex = 7;
        for (String _item : postTypes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // The later parameters are placed after the list. With three data types they occupy 7 to
        // 9, so latestPostAccessTime binds at 10, hash at 11 and nonce at 12.
        _argIndex = 7 + _inputSize;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(latestPostAccessTime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // hash and nonce are ints bound as integers, matching the paging-id table's hash and nonce
        // comparisons.
        _argIndex = 8 + _inputSize;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 9 + _inputSize;
        _stmt.bindLong(_argIndex, nonce);
        // Column positions are looked up again on every re-run, since each run prepares a fresh
        // statement.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // At most one row exists because of LIMIT 1, so a single step either builds the entity or
        // leaves the result null.
        if (_stmt.step()) {
          final PostEntity _item_1;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item_1 = new PostEntity();
          _item_1.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item_1.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item_1.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item_1.setSharedUserId(_tmpSharedUserId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          _item_1.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_1));
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item_1.setSharedCount(_tmpSharedCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfReactions);
          }
          _item_1.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_2));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item_1.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item_1.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item_1.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item_1.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item_1.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item_1.setStructureType(_tmpStructureType);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item_1.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item_1.setPostDataType(_tmpPostDataType);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfData);
          }
          _item_1.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item_1.setChildPostIds(__stringListConverter.stringToStringList(_tmp_6));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item_1.setFeedType(_tmpFeedType);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item_1.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_7));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item_1.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item_1.setReach(_tmpReach);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item_1.setHashtags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfTags);
          }
          _item_1.setTags(__stringListConverter.stringToStringList(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPii);
          }
          _item_1.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLinks);
          }
          _item_1.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_11));
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item_1.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_12));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item_1.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item_1.setEventId(_tmpEventId);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item_1.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_15));
          _result = _item_1;
        } else {
          // When no post qualifies, the block yields null instead of an entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the newest top-level post, one whose parentPostId is NULL, for a target, with the same
  // deleted, feed-type, newer-than-access-time and paging exclusions as getLatestChildrenPostImpl
  // but without a data-type filter. Room re-runs it on changes to the post table or the paging-id
  // table.
  @Override
  @NonNull
  public Flowable<PostEntity> getLatestParentPostImpl(@NonNull final String targetId,
      @NonNull final String targetType, final int hash, final int nonce,
      @NonNull final DateTime latestPostAccessTime, @Nullable final Boolean isDeleted,
      @Nullable final String feedType) {
    // The SQL is a single constant because there is no list parameter. It has nine placeholders:
    // targetType, targetId, isDeleted twice, feedType twice, the access time, hash and nonce.
    final String _sql = "SELECT * from post where post.targetType = ? and post.targetId = ?  and post.parentPostId is null and post.isDeleted = (case when ? is null then post.isDeleted else ? end) and post.feedType = (case when ? is null then post.feedType else ? end) and post.updatedAt > ? and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by post.updatedAt  desc limit 1";
    // Same re-query triggers as the children query: writes to either named table cause a fresh
    // evaluation.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 3;
        // As in the children query, isDeleted is bound twice, and a non-null value restricts
        // results to rows whose stored flag equals it, true giving 1 and false giving 0.
        final Integer _tmpIsDeleted;
        if (isDeleted == null) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = isDeleted ? 1 : 0;
        }
        if (_tmpIsDeleted == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmpIsDeleted);
        }
        _argIndex = 4;
        final Integer _tmpIsDeleted_1;
        if (isDeleted == null) {
          _tmpIsDeleted_1 = null;
        } else {
          _tmpIsDeleted_1 = isDeleted ? 1 : 0;
        }
        if (_tmpIsDeleted_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmpIsDeleted_1);
        }
        _argIndex = 5;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        _argIndex = 6;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        // With no list in this query, the access time has the fixed parameter 7 and hash and nonce
        // follow at 8 and 9.
        _argIndex = 7;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(latestPostAccessTime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 8;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // LIMIT 1 leaves at most one row; no row yields null.
        if (_stmt.step()) {
          final PostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item = new PostEntity();
          _item.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item.setSharedUserId(_tmpSharedUserId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_1));
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item.setSharedCount(_tmpSharedCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfReactions);
          }
          _item.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_2));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item.setStructureType(_tmpStructureType);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          final boolean _tmpIsDeleted_2;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted_2 = _tmp_4 != 0;
          _item.setDeleted(_tmpIsDeleted_2);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item.setPostDataType(_tmpPostDataType);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfData);
          }
          _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item.setChildPostIds(__stringListConverter.stringToStringList(_tmp_6));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item.setFeedType(_tmpFeedType);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_7));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item.setReach(_tmpReach);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item.setHashtags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfTags);
          }
          _item.setTags(__stringListConverter.stringToStringList(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPii);
          }
          _item.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLinks);
          }
          _item.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_11));
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_12));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_15));
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes one post by id. The query runs again after every write to the post table and yields
  // the current row, or null once no row has that id. postIds holds a single id.
  @Override
  @NonNull
  public Flowable<PostEntity> getPostImpl(@NonNull final String postIds) {
    // The same SELECT as getByIdNowImpl; `IN (?)` with one value acts as equality, and LIMIT 1
    // caps the result.
    final String _sql = "SELECT * from post where post.postId IN (?) LIMIT 1";
    // Only the post table is watched, so changes elsewhere never trigger a re-run. Any write to
    // post, even to an unrelated row, re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postIds);
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // A matching row builds the entity and no row leaves the result null, which the Flowable
        // then sees as the query result.
        if (_stmt.step()) {
          final PostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item = new PostEntity();
          _item.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          _item.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item.setChildPostIds(__stringListConverter.stringToStringList(_tmp_5));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_6));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item.setHashtags(__stringListConverter.stringToStringList(_tmp_7));
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfTags);
          }
          _item.setTags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPii);
          }
          _item.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLinks);
          }
          _item.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_11));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes a post by id as a list, which holds the row when it exists and is empty otherwise. An
  // empty list, unlike the null of getPostImpl, is an ordinary value, so deletion shows up as an
  // empty emission.
  @Override
  @NonNull
  public Flowable<List<PostEntity>> observePostImpl(@NonNull final String postId) {
    // Without LIMIT, every row with this postId is returned.
    final String _sql = "SELECT * from post where post.postId IN (?)";
    // As with getPostImpl, any write to the post table causes a re-query.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The list is rebuilt on each run, so each emission is a new list object.
        final List<PostEntity> _result = new ArrayList<PostEntity>();
        while (_stmt.step()) {
          final PostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item = new PostEntity();
          _item.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          _item.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item.setChildPostIds(__stringListConverter.stringToStringList(_tmp_5));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_6));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item.setHashtags(__stringListConverter.stringToStringList(_tmp_7));
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfTags);
          }
          _item.setTags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPii);
          }
          _item.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLinks);
          }
          _item.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_11));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item.setEventId(_tmpEventId);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the posts whose ids appear in the list and re-runs after every post-table write. The
  // result holds only ids that currently exist, in no guaranteed order.
  @Override
  @NonNull
  public Flowable<List<PostEntity>> getByPostIdsImpl(@NonNull final List<String> postIds) {
    // Placeholders are counted once here from the list's size at call time, while the ids
    // themselves are bound on each re-run from the same list. The list must therefore keep that
    // size and content for the Flowable's lifetime, or the binding loop will not line up with the
    // SQL.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from post where post.postId IN (");
    final int _inputSize = postIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each re-run prepares, binds all ids from 1 upward, reads, and closes in finally.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding walks the captured list in order; null elements bind NULL and match nothing.
        for (String _item : postIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localCommentCount");
        final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAuthoredCommentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "links");
        final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTags");
        final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedProductId");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Every re-run produces a new list; an empty list means none of the ids is currently
        // stored.
        final List<PostEntity> _result = new ArrayList<PostEntity>();
        while (_stmt.step()) {
          final PostEntity _item_1;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item_1 = new PostEntity();
          _item_1.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item_1.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item_1.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item_1.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          _item_1.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item_1.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          _item_1.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item_1.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item_1.setCommentCount(_tmpCommentCount);
          final int _tmpLocalCommentCount;
          _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
          _item_1.setLocalCommentCount(_tmpLocalCommentCount);
          final int _tmpPendingAuthoredCommentCount;
          _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
          _item_1.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item_1.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item_1.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _item_1.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item_1.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          _item_1.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          _item_1.setChildPostIds(__stringListConverter.stringToStringList(_tmp_5));
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item_1.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          _item_1.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_6));
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item_1.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item_1.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          _item_1.setHashtags(__stringListConverter.stringToStringList(_tmp_7));
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfTags);
          }
          _item_1.setTags(__stringListConverter.stringToStringList(_tmp_8));
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPii);
          }
          _item_1.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfLinks)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLinks);
          }
          _item_1.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfProductTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfProductTags);
          }
          _item_1.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_11));
          final String _tmpPinnedProductId;
          if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
            _tmpPinnedProductId = null;
          } else {
            _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
          }
          _item_1.setPinnedProductId(_tmpPinnedProductId);
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          _item_1.setEventId(_tmpEventId);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item_1.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row of the post table in one writable transaction, blocking the caller until it
  // commits; Flowables watching the table then re-query and see no posts.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from post";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no rows, so one step runs it to completion.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Completable that, when subscribed, deletes the post with this id and every post
  // whose parentPostId is this id, in one transaction. Only direct children are matched; a child's
  // own children stay unless they are deleted separately.
  @Override
  @NonNull
  public Completable deleteById(@NonNull final String id) {
    // Nothing runs at call time. The work happens on subscription, with a writable connection
    // (false) inside a transaction (true), and the Completable completes after commit or signals
    // the error.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // The id is bound to both placeholders: parameter 1 matches children by parentPostId,
      // parameter 2 matches the post itself.
      final String _sql = "DELETE from post where parentPostId = ? or postId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Stepping once executes the DELETE; the number of removed rows is not reported.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Adds one to the stored commentCount of the post with this id, blocking until committed. With
  // commentCount 4 the row ends at 5; if no row has the id, nothing changes.
  @Override
  public void incrementCommentCount(@NonNull final String id) {
    // The increment happens inside SQL, reading and writing the stored value in one statement, so
    // it does not depend on any in-memory copy of the entity.
    final String _sql = "UPDATE post set commentCount = commentCount + 1 where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Subtracts one from commentCount without going below zero: 3 becomes 2, and 0 stays 0 because
  // MAX(0 - 1, 0) is 0.
  @Override
  public void decrementCommentCount(@NonNull final String id) {
    // MAX with two arguments is SQLite's scalar maximum, so the subtraction is clamped in the same
    // statement.
    final String _sql = "UPDATE post set commentCount = MAX(commentCount - 1, 0)  where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Overwrites both local comment counters of one post with the given values in a single
  // statement; the server-side commentCount is left untouched.
  @Override
  public void updateLocalCommentCount(@NonNull final String id, final int localCommentCount,
      final int pendingAuthoredCommentCount) {
    // The values are bound first, to parameters 1 and 2, and the post id last, to 3, following
    // their order in the SQL.
    final String _sql = "UPDATE post set localCommentCount = ?, pendingAuthoredCommentCount = ? where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localCommentCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pendingAuthoredCommentCount);
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Rewrites postId with its own value for one post. No data changes, but the UPDATE touches the
  // post table, so Room's invalidation tracker notifies every Flowable watching it, which makes
  // observers of that post re-read it.
  @Override
  public void updatePost(@NonNull final String postId) {
    // When no row has this id, the UPDATE matches nothing, and whether observers are notified then
    // depends on Room's tracking of rows actually changed.
    final String _sql = "UPDATE post set postId = postId where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The same self-assignment, applied to every post of one target, so observers of that target's
  // posts re-query without any stored value changing.
  @Override
  public void notifyPostByTarget(@NonNull final String targetType, @NonNull final String targetId) {
    // Parameter 1 is targetType and parameter 2 is targetId, matching the SQL's order rather than
    // a particular caller's.
    final String _sql = "UPDATE post set postId = postId where targetType = ? and targetId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Completable that, on subscription, sets the isDeleted flag of the post and of every
  // direct child, meaning posts whose parentPostId equals postId, in one transaction.
  @Override
  @NonNull
  public Completable updateDeletedImpl(@NonNull final String postId, final boolean isDeleted) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // The flag is stored as 1 or 0, matching the convention of the adapters and readers; postId
      // is bound twice, once for the post itself and once for its children.
      final String _sql = "UPDATE post SET isDeleted = ? WHERE postId = ? or parentPostId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isDeleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _argIndex = 3;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Replaces the feedType of one post. This changes which posts pass the feedType filter of the
  // latest-post queries, and the write makes those Flowables re-run.
  @Override
  public void updateFeedTypeImpl(@NonNull final String postId, @NonNull final String feedType) {
    // Parameter 1 is the new feedType and parameter 2 selects the row; a non-existent postId
    // changes nothing.
    final String _sql = "UPDATE post SET feedType = ? WHERE postId = ? ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Completable that deletes the children of post id that are not in childPostIdsList.
  // Children A, B and C with list [A] leave only A. An empty list gives `not in ()`, which SQLite
  // treats as true, so every child is removed. A null element makes NOT IN never true, so no child
  // is removed.
  @Override
  @NonNull
  public Completable invalidateChildPosts(@NonNull final String id,
      @NonNull final List<String> childPostIdsList) {
    // The placeholder count is fixed here from the list size at call time, while binding happens
    // later, at subscription, from the same list; the list must not change size in between.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from post where parentPostId = ? and postId not in (");
    final int _inputSize = childPostIdsList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Runs on subscription with a writable connection inside a transaction; the parent row itself
    // is never matched because the filter is on parentPostId.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The parent id takes parameter 1, and the kept child ids follow from parameter 2 in list
        // order.
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        for (String _item : childPostIdsList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports no type converters that must be supplied from outside, because every converter used
  // here is created directly as a field of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
