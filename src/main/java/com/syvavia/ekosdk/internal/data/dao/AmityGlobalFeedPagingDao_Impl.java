/*
 * Serves feed posts from a Room database as a Paging 3 source and turns each result row into a
 * PostEntity. queryPagingData wraps a caller-built SimpleSQLiteQuery in a RoomRawQuery and hands
 * it to a LimitOffsetPagingSource. That source loads windows of rows on a read-only connection and
 * passes each row to the private row mapper, which decodes the structured columns through the
 * converter fields. The query-building and global-feed methods forward to the interface's
 * DefaultImpls and pass this instance along. The only shared state is the database handle and the
 * converters, which every page load reuses.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.ProductTagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO for the feed. Every paging query built here reads rows through the same PostEntity
 * mapper, so that mapper must cover any column a caller's SELECT returns.
 */
@SuppressWarnings("unchecked")
public final class AmityGlobalFeedPagingDao_Impl implements AmityGlobalFeedPagingDao {
  /**
   * Database handle that the paging source uses to track table invalidation and that
   * performSuspending uses to get a connection for each page load.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every row; both the metadata and data columns decode through
   * this one instance.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * Parses the editedAt, createdAt, updatedAt and expiresAt text columns.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Shared by the childPostIds, hashtags and tags columns.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Decodes both the pii and links columns.
   */
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final ProductTagTypeConverter __productTagTypeConverter = new ProductTagTypeConverter();

  public AmityGlobalFeedPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's SQL and its bound arguments into Room's raw-query form, so later changes
    // to the SimpleSQLiteQuery cannot alter this source.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Wraps the same SQL with a binding function that delegates to the copied one, so each
    // statement prepared for a page gets the original arguments bound again.
    final RoomRawQuery _rawQuery = new RoomRawQuery(_internalQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement _stmt) {
        _internalQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Room's LimitOffsetPagingSource takes its trailing strings as table names to observe, so a
    // write to either "post" or "amity_paging_id" invalidates this source. It pages by applying
    // LIMIT/OFFSET to the query, and its Integer keys are row offsets.
    return new LimitOffsetPagingSource<PostEntity>(_rawQuery, __db, "post", "amity_paging_id") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery rawQuery, final int limit,
          @NonNull final Continuation<? super List<? extends PostEntity>> $completion) {
        // The flags ask for a read-only connection with no transaction. The block runs on that
        // connection, and the suspended result is returned through $completion.
        return DBUtil.performSuspending(__db, true, false, new Function1<SQLiteConnection, List<PostEntity>>() {
          @Override
          public List<PostEntity> invoke(final SQLiteConnection _connection) {
            final SQLiteStatement _stmt = _connection.prepare(rawQuery.getSql());
            // Arguments must be bound before the first step; an unbound placeholder would make
            // SQLite compare against NULL and match nothing.
            rawQuery.getBindingFunction().invoke(_stmt);
            // The try starts after prepare and bind, so a failure inside the mapper still reaches
            // the close below.
            try {
              final List<PostEntity> _result = new ArrayList<PostEntity>();
              // Each step() that returns true yields one row. A query that matches no rows returns
              // an empty list, not null.
              while (_stmt.step()) {
                final PostEntity _item;
                _item = __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Closing in finally releases the statement even when a converter throws partway
              // through a page.
              _stmt.close();
            }
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final Map<String, ?> queryParameters, final int nonce,
      @NonNull final co.amity.rxremotemediator.AmityPagingDao.Order order,
      @NonNull final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      @NonNull final String additionalFilter) {
    // Passes this so the interface's default query builder runs against this DAO; this overload
    // takes a list of sort columns.
    return AmityGlobalFeedPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final Map<String, ?> queryParameters, final int nonce,
      @NonNull final co.amity.rxremotemediator.AmityPagingDao.Order order,
      @NonNull final String sortColumn, @NonNull final String additionalFilter) {
    // Same forwarding as above for the single sort-column overload.
    return AmityGlobalFeedPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(@NonNull final String tableName,
      @NonNull final String primaryKeyColumnName, @NonNull final Map<String, ?> additionalPrimaryKeys,
      @NonNull final QueryStreamKeyCreator queryStreamKeyCreator, final int nonce,
      @NonNull final co.amity.rxremotemediator.AmityPagingDao.Order order) {
    // Forwards to the interface default for building the query-stream SQL, which takes its key
    // from queryStreamKeyCreator.
    return AmityGlobalFeedPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public PagingSource<Integer, PostEntity> queryGlobalFeedPost(
      @NonNull final List<? extends AmityPost.DataType> dataTypes,
      final boolean includeMixedStructure) {
    // Forwards to the interface default, which takes the post data types to include and the
    // mixed-structure flag.
    return AmityGlobalFeedPagingDao.DefaultImpls.queryGlobalFeedPost(this, dataTypes, includeMixedStructure);
  }

  /**
   * Empty because every converter this DAO uses is created in its own fields, so the database does
   * not need to supply any.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current row of _stmt onto a new PostEntity. Columns are looked up by name, and
   * getColumnIndex returns -1 for any column the query did not select. That column's setter is
   * then skipped and the entity keeps its constructor default, so a query that projects only some
   * columns still maps. The lookups repeat for every row because the method gets no cached
   * indexes.
   */
  @NonNull
  private PostEntity __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(
      @NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentPostId");
    final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "postedUserId");
    final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedUserId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedCount");
    final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "reactions");
    final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(_stmt, "reactionCount");
    final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "commentCount");
    final int _columnIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "localCommentCount");
    final int _columnIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "pendingAuthoredCommentCount");
    final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndex(_stmt, "structureType");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndex(_stmt, "postDataType");
    final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndex(_stmt, "data");
    final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndex(_stmt, "childPostIds");
    final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndex(_stmt, "feedType");
    final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(_stmt, "mentionees");
    final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndex(_stmt, "impression");
    final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndex(_stmt, "reach");
    final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndex(_stmt, "hashtags");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndex(_stmt, "pii");
    final int _columnIndexOfLinks = SQLiteStatementUtil.getColumnIndex(_stmt, "links");
    final int _columnIndexOfProductTags = SQLiteStatementUtil.getColumnIndex(_stmt, "productTags");
    final int _columnIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedProductId");
    final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndex(_stmt, "eventId");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final PostEntity _entity;
    _entity = new PostEntity();
    // Text columns follow one pattern: SQL NULL becomes a Java null, and anything else is read
    // with getText.
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_columnIndexOfPostId);
      }
      _entity.setPostId(_tmpPostId);
    }
    if (_columnIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_columnIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_columnIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_columnIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_stmt.isNull(_columnIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
      }
      _entity.setParentPostId(_tmpParentPostId);
    }
    if (_columnIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_stmt.isNull(_columnIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
      }
      _entity.setPostedUserId(_tmpPostedUserId);
    }
    if (_columnIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_stmt.isNull(_columnIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
      }
      _entity.setSharedUserId(_tmpSharedUserId);
    }
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      // The JSON text is passed to the converter even when it is null. Whatever the converter
      // returns for null becomes the entity's metadata.
      _entity.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Integer columns have no isNull check, so SQL NULL reads as 0. The long is narrowed with an
      // int cast, so a value above Integer.MAX_VALUE wraps; for example 2147483648 becomes
      // -2147483648.
      _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
      _entity.setSharedCount(_tmpSharedCount);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfReactions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfReactions);
      }
      // Reaction text is decoded into the entity's reaction map by the reaction converter.
      _entity.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      // Same long-to-int narrowing as sharedCount, and the same 0 for NULL.
      _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_columnIndexOfLocalCommentCount != -1) {
      final int _tmpLocalCommentCount;
      _tmpLocalCommentCount = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
      // Local and pending-authored comment counts are read separately from commentCount, and each
      // keeps its own column value.
      _entity.setLocalCommentCount(_tmpLocalCommentCount);
    }
    if (_columnIndexOfPendingAuthoredCommentCount != -1) {
      final int _tmpPendingAuthoredCommentCount;
      _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
      _entity.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_columnIndexOfStructureType != -1) {
      final String _tmpStructureType;
      if (_stmt.isNull(_columnIndexOfStructureType)) {
        _tmpStructureType = null;
      } else {
        _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
      }
      _entity.setStructureType(_tmpStructureType);
    }
    if (_columnIndexOfEditedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
      }
      // editedAt may be NULL, and the date converter receives that null unchanged.
      _entity.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      // Booleans are stored as integers, and any non-zero value means true. For example 1 or 2
      // gives true, while 0 or NULL (read as 0) gives false.
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_3 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_columnIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_columnIndexOfData != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfData);
      }
      // The data payload uses the same JSON-object converter as metadata.
      _entity.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      // Child post ids are stored as a single text value and split into a list by the string-list
      // converter.
      _entity.setChildPostIds(__stringListConverter.stringToStringList(_tmp_5));
    }
    if (_columnIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_stmt.isNull(_columnIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
      }
      _entity.setFeedType(_tmpFeedType);
    }
    if (_columnIndexOfMentionees != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
      }
      // Mentionees are decoded from JSON text by their own converter.
      _entity.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_6));
    }
    if (_columnIndexOfImpression != -1) {
      final int _tmpImpression;
      // Impression and reach follow the same narrowing as the other counters.
      _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
      _entity.setImpression(_tmpImpression);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_columnIndexOfHashtags != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
      }
      // Hashtags and tags both go through the shared string-list converter.
      _entity.setHashtags(__stringListConverter.stringToStringList(_tmp_7));
    }
    if (_columnIndexOfTags != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_columnIndexOfTags);
      }
      _entity.setTags(__stringListConverter.stringToStringList(_tmp_8));
    }
    if (_columnIndexOfPii != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfPii);
      }
      // pii is decoded by the JSON-array converter's stringToJsonObject, which links also uses.
      _entity.setPii(__jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
    }
    if (_columnIndexOfLinks != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfLinks)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfLinks);
      }
      _entity.setLinks(__jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
    }
    if (_columnIndexOfProductTags != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_columnIndexOfProductTags)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_columnIndexOfProductTags);
      }
      // Product tags have their own JSON converter; pinnedProductId below stays plain text.
      _entity.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_11));
    }
    if (_columnIndexOfPinnedProductId != -1) {
      final String _tmpPinnedProductId;
      if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
        _tmpPinnedProductId = null;
      } else {
        _tmpPinnedProductId = _stmt.getText(_columnIndexOfPinnedProductId);
      }
      _entity.setPinnedProductId(_tmpPinnedProductId);
    }
    if (_columnIndexOfEventId != -1) {
      final String _tmpEventId;
      if (_stmt.isNull(_columnIndexOfEventId)) {
        _tmpEventId = null;
      } else {
        _tmpEventId = _stmt.getText(_columnIndexOfEventId);
      }
      _entity.setEventId(_tmpEventId);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      // The three timestamp columns all go through the shared date converter, and a NULL in any of
      // them reaches it as null.
      _entity.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_12));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_13;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _entity.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_13));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_14;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _entity.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_14));
    }
    // Any field whose column was absent from the projection still holds what the PostEntity
    // constructor set.
    return _entity;
  }
}
