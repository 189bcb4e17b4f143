/*
 * Serves paged reads of post rows from the local Room database: a caller's raw SQL query becomes a
 * limit/offset PagingSource, and each page's rows are mapped into PostEntity objects by column
 * name. The SQL-building and search methods pass their arguments unchanged to the interface's
 * default implementations, with this instance as the receiver. The converter fields are created
 * once per DAO and reused for every row to turn stored text into JSON objects, reaction maps,
 * date-times, string lists, mentionees and product tags. The paging source watches the "post" and
 * "amity_paging_id" tables, so writes to either make it invalid and the pager reloads.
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
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation", "removal", "all"})
public final class AmitySemanticSearchPostPagingDao_Impl implements AmitySemanticSearchPostPagingDao {
  // Database used both to build the paging source and to open the connection each page query runs
  // on.
  private final RoomDatabase __db;

  // Reused for two columns, metadata and data, which both hold JSON object text.
  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter ekoReactionMapConverter = new EkoReactionMapConverter();

  // One instance decodes all four timestamp columns: editedAt, createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  // Shared by the childPostIds, hashtags and tags columns, each stored as a single text value and
  // decoded into a List<String>.
  private final StringListConverter stringListConverter = new StringListConverter();

  private final MentioneesConverter mentioneesConverter = new MentioneesConverter();

  // Decodes both the pii and links columns through its stringToJsonObject method.
  private final JsonArrayTypeConverter jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final ProductTagTypeConverter productTagTypeConverter = new ProductTagTypeConverter();

  public AmitySemanticSearchPostPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  @NonNull
  public PagingSource<Integer, PostEntity> queryPagingData(@NonNull final SimpleSQLiteQuery query) {
    // Copying the caller's query yields a RoomRawQuery, which exposes the SQL text and a binding
    // function that can be replayed.
    final RoomRawQuery _rawStatement = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawStatement.getSql();
    // The query is rebuilt with a binding function that replays the original arguments on whatever
    // statement it is given. The paging source prepares a new statement for each page load, so the
    // arguments must be bound again every time.
    final RoomRawQuery _statement = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(SQLiteStatement _stmt) {
        _rawStatement.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Because the paging source observes these two table names, an insert, update or delete on
    // either one invalidates this source and the pager creates a new one.
    return new LimitOffsetPagingSource<PostEntity>(_statement, __db, "post","amity_paging_id") {
      @NonNull
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _limitOffsetQuery,
          final int limit, @NonNull final Continuation<? super List<? extends PostEntity>> $completion) {
        // Runs on a read-only connection with no transaction, suspending through $completion until
        // the whole page has been mapped.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          // The page query carries its own bound arguments, including the limit and offset the
          // paging source added. They must be bound before the first step.
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final ArrayList<PostEntity> _result = new ArrayList<PostEntity>();
            // Each step() moves to the next row. A page past the end of the data never enters the
            // loop and returns an empty list, not null.
            while (_stmt.step()) {
              final PostEntity _item;
              _item = __convertToPostEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is closed in finally, so it is released even when a converter throws
            // partway through a row.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Overload that takes a list of sort columns. It passes all arguments unchanged to the interface
  // default, with this DAO as the receiver.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Single-sort-column overload of the method above, delegated the same way.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Stream-query SQL with a single sort column, built by the interface default implementation.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // List-of-sortings variant of the stream-query SQL, delegated the same way.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Search paging has no SQL here. All six filter arguments go to the interface default
  // implementation as given.
  @Override
  public PagingSource<Integer, PostEntity> getSearchPostPagingSource(final String query, final String targetType,
      final String targetId, final boolean matchingOnlyParentPosts,
      final List<? extends AmityPost.DataType> postTypes, final boolean includeMixedStructure) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.getSearchPostPagingSource(this, query, targetType,
        targetId, matchingOnlyParentPosts, postTypes, includeMixedStructure);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name rather than position, so the raw query may select them in any
  // order or select only some of them. A column missing from the result gives an index of -1, its
  // block is skipped, and that PostEntity property keeps whatever value the no-argument
  // constructor gave it.
  @NonNull
  private PostEntity __convertToPostEntity(@NonNull final SQLiteStatement _stmt) {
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
    final int _columnIndexOfPostEntityDataType = SQLiteStatementUtil.getColumnIndex(_stmt, "postDataType");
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
    final PostEntity _entity = new PostEntity();
    // Text columns follow one pattern: SQL NULL becomes Java null, otherwise getText is used. For
    // example, a NULL postId leads to setPostId(null).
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
      // The value is passed to the converter even when it is null, so the converter decides what a
      // null metadata cell becomes.
      _entity.setMetadata(jsonObjectTypeConverter.stringToJsonObject(_tmp));
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Count columns are read with getLong and cast to int without an isNull check. The same
      // applies to reactionCount, commentCount, localCommentCount, pendingAuthoredCommentCount,
      // flagCount, impression and reach further down.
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
      // Reactions are stored as text and decoded into a map from reaction name to count.
      _entity.setReactions(ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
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
      _entity.setEditedAt(dateTimeTypeConverter.stringToDateTime(_tmp_2));
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      // The flag is stored as an integer, and any non-zero value counts as true. For example, 1
      // sets deleted to true and 0 sets it to false.
      _tmpIsDeleted = (int) (_stmt.getLong(_columnIndexOfIsDeleted)) != 0;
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
    // The result column is named postDataType, while the local variable keeps the entity-style
    // name; both refer to the same column.
    if (_columnIndexOfPostEntityDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_columnIndexOfPostEntityDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _stmt.getText(_columnIndexOfPostEntityDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_columnIndexOfData != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfData);
      }
      _entity.setData(jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      final List<String> _tmpChildPostIds;
      // The raw text, which may be null, is decoded into the child post id list.
      _tmpChildPostIds = stringListConverter.stringToStringList(_tmp_4);
      _entity.setChildPostIds(_tmpChildPostIds);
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
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfMentionees);
      }
      // Mentionee JSON text is decoded by its own converter, not by the generic JSON converters.
      _entity.setMentionees(mentioneesConverter.jsonToMentionees(_tmp_5));
    }
    if (_columnIndexOfImpression != -1) {
      final int _tmpImpression;
      _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
      _entity.setImpression(_tmpImpression);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_columnIndexOfHashtags != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfHashtags);
      }
      final List<String> _tmpHashtags;
      _tmpHashtags = stringListConverter.stringToStringList(_tmp_6);
      _entity.setHashtags(_tmpHashtags);
    }
    if (_columnIndexOfTags != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfTags);
      }
      final List<String> _tmpTags;
      _tmpTags = stringListConverter.stringToStringList(_tmp_7);
      _entity.setTags(_tmpTags);
    }
    if (_columnIndexOfPii != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_columnIndexOfPii);
      }
      // pii and links use the JSON array converter even though its method is named
      // stringToJsonObject.
      _entity.setPii(jsonArrayTypeConverter.stringToJsonObject(_tmp_8));
    }
    if (_columnIndexOfLinks != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfLinks)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfLinks);
      }
      _entity.setLinks(jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
    }
    if (_columnIndexOfProductTags != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfProductTags)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfProductTags);
      }
      // Product tag JSON text is turned into the entity's product tag collection.
      _entity.setProductTags(productTagTypeConverter.jsonToProductTags(_tmp_10));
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
      final String _tmp_11;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      // createdAt, updatedAt and expiresAt all go through the same date-time converter as
      // editedAt.
      _entity.setCreatedAt(dateTimeTypeConverter.stringToDateTime(_tmp_11));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _entity.setUpdatedAt(dateTimeTypeConverter.stringToDateTime(_tmp_12));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_13;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _entity.setExpiresAt(dateTimeTypeConverter.stringToDateTime(_tmp_13));
    }
    return _entity;
  }
}
