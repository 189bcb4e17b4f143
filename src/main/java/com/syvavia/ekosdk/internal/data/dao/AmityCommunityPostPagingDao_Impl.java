/*
 * Reads rows of the post table into PostEntity objects and serves them to Android Paging one
 * limit/offset page at a time. A caller gets a SimpleSQLiteQuery from one of the generateSqlQuery
 * or generateQueryStreamSQL overloads and passes it to queryPagingData. Those overloads, like
 * getCommunityPostPagingSource, hand their arguments unchanged to the matching static helper on
 * AmityCommunityPostPagingDao.DefaultImpls, with this DAO as the first argument. The returned
 * paging source runs one statement per page and turns each row into a PostEntity through the
 * private row converter. One database handle and one instance of each column converter are shared
 * by every call on an instance.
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

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType;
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

/**
 * Holds its RoomDatabase and its converter instances for its whole lifetime. The converters are
 * plain fields built here, which matches getRequiredConverters reporting an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommunityPostPagingDao_Impl implements AmityCommunityPostPagingDao {
  // The same handle serves two purposes: convertRows prepares statements on it, and
  // LimitOffsetPagingSource uses it to watch the named tables for changes.
  private final RoomDatabase __db;

  // One instance decodes both the metadata and the data columns.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Decodes the four timestamp columns: editedAt, createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Decodes the childPostIds, hashtags and tags columns.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Decodes the pii and links columns.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final ProductTagTypeConverter __productTagTypeConverter = new ProductTagTypeConverter();

  public AmityCommunityPostPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // copyFrom copies the caller's SQL and arguments into Room's own query type. toRoomRawQuery
    // then splits the result into the SQL text and a function that binds those arguments to a
    // prepared statement.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // Builds a query with the same SQL whose binding step forwards to the copied query's function.
    // As a result, every statement the paging source prepares from it gets the caller's arguments
    // in their original positions.
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement statement) {
        _internalQuery.getBindingFunction().invoke(statement);
        return Unit.INSTANCE;
      }
    });
    // Changes to the "post" or "amity_paging_id" tables invalidate this source, and Paging then
    // asks for a new one. If the SQL reads other tables, writes to those tables will not refresh
    // the list.
    return new LimitOffsetPagingSource<PostEntity>(_rawQuery, __db, "post", "amity_paging_id") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends PostEntity>> $completion) {
        // The flags true and false request a read-only connection without a transaction. The block
        // runs on Room's connection while the calling coroutine is suspended through $completion.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // A new statement is prepared on each call and bound before the first step. SQLite
          // treats any unbound parameter as NULL, so skipping the bind would change which rows
          // match.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PostEntity> _result = new ArrayList<PostEntity>();
            // step returns false once it passes the last row. A page past the end of the data
            // therefore comes back as an empty list, not an error.
            while (_stmt.step()) {
              final PostEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Sorts by several Sorting entries. The overload that follows differs only in taking a single
  // column name as a String.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds its filter from a DynamicQueryStreamKeyCreator rather than a queryParameters map, and
  // takes no additionalFilter. This overload sorts by one column name.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same as the previous overload, but sorts by a list of Sorting entries.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Passes the community id, feed type, deletion flag, sort key, post types, tags and the two
  // boolean switches through unchanged, in this order. Its PagingSource is whatever the
  // DefaultImpls helper returns.
  @Override
  public PagingSource<Integer, PostEntity> getCommunityPostPagingSource(final String communityId,
      final AmityFeedType feedType, final Boolean isDeleted, final String sortBy,
      final List<? extends AmityPost.DataType> postTypes, final List<String> tags,
      final boolean matchingOnlyParentPosts, final boolean includeMixedStructure) {
    return AmityCommunityPostPagingDao.DefaultImpls.getCommunityPostPagingSource(this, communityId, feedType,
        isDeleted, sortBy, postTypes, tags, matchingOnlyParentPosts, includeMixedStructure);
  }

  // Returns an empty list because no converter has to be supplied from outside. Every converter
  // this class uses is created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one PostEntity from the row the statement is currently on. Columns are looked up by
  // name, so their order in the SELECT does not matter. When a lookup returns -1, that field's
  // setter is skipped and the entity keeps the value set by its no-argument constructor.
  @NonNull
  private PostEntity __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(
      @NonNull final SQLiteStatement _stmt) {
    // The 36 name lookups run again for every row, because this method is called once per row. A
    // 20-row page therefore performs 720 lookups. For a query selecting only postId and createdAt,
    // the other 34 lookups return -1 and their blocks are skipped.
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
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      // For text columns, isNull is checked first so that SQL NULL becomes Java null. Every
      // String-valued field below follows this same pattern.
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
      // When the column is NULL, the converter receives null; what it returns in that case is
      // decided by the converter.
      _entity.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp));
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Numeric columns have no isNull check. SQLite reads NULL as 0, so a NULL sharedCount
      // becomes 0. The cast to int keeps only the low 32 bits, so a stored 4294967297 becomes 1.
      // The counters and the impression and reach fields below behave the same way.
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
      // Reactions are stored as text and mapped to string keys with integer counts by the reaction
      // map converter.
      _entity.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      // reactionCount is read independently of the reactions column, so nothing here makes it
      // match the sum of the map's values.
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
      // Like the other counters, a value above the int range is truncated by the cast rather than
      // rejected.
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
      // A NULL editedAt reaches the date-time converter as null, as do the other three timestamps
      // further down.
      _entity.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      // Any nonzero integer counts as deleted: 1 and 2 both give true, while 0 gives false. A NULL
      // value also gives false, because it is read as 0.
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
      // Shares its converter instance with metadata. Both columns hold JSON object text.
      _entity.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      // hashtags and tags further down use the same list converter, so all three columns share one
      // text format.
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
      // pii and links are both decoded by the JSON array converter.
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
      // Product tags are decoded from JSON text by the product tag converter.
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
    // createdAt, updatedAt and expiresAt go through the same date-time converter as editedAt.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
      }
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
    // Fields whose columns were absent from the result set still hold their constructor defaults.
    // Callers cannot tell such a field from one whose stored value matched the default.
    return _entity;
  }
}
