/*
 * Backs a paging DAO for post search results. queryPagingData turns any caller-supplied SQL query
 * into a PagingSource of PostEntity rows, and the private row mapper turns each result row into a
 * PostEntity, passing text columns through the converter fields. The query-building methods and
 * the hashtag search hold no logic here: each forwards to the interface's DefaultImpls helpers
 * with this instance as the receiver. Page windowing and reload on data change come from
 * LimitOffsetPagingSource, which reads each page through the database handle given to the
 * constructor.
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
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings(value = "all")
public final class AmitySearchPostPagingDao_Impl implements AmitySearchPostPagingDao {
  /**
   * One database handle serves two uses: the paging source uses it to track table changes, and
   * convertRows uses it to read each page.
   */
  private final RoomDatabase __db;

  /**
   * Each converter instance is built once per DAO and reused for every row. This one parses the
   * metadata and data columns.
   */
  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Turns the reactions text column back into a map.
   */
  private final EkoReactionMapConverter ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * Parses the text timestamps editedAt, createdAt, updatedAt and expiresAt.
   */
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Splits the childPostIds, hashtags and tags text columns back into lists.
   */
  private final StringListConverter stringListConverter = new StringListConverter();

  /**
   * Parses the mentionees text column.
   */
  private final MentioneesConverter mentioneesConverter = new MentioneesConverter();

  /**
   * Parses the pii and links columns through its stringToJsonObject method.
   */
  private final JsonArrayTypeConverter jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Parses the productTags text column.
   */
  private final ProductTagTypeConverter productTagTypeConverter = new ProductTagTypeConverter();

  public AmitySearchPostPagingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public PagingSource<Integer, PostEntity> queryPagingData(@NonNull final SimpleSQLiteQuery query) {
    // Converts the caller's SimpleSQLiteQuery into Room's raw-query form, which exposes the SQL
    // text and a binding function for its arguments.
    final RoomSQLiteQuery _roomSQLiteQuery = RoomSQLiteQuery.copyFrom(query);
    final RoomRawQuery rawQuery = _roomSQLiteQuery.toRoomRawQuery();
    final String _sql = rawQuery.getSql();
    // Builds a query with the same SQL whose binder only replays the original binding function on
    // whatever statement it receives.
    final RoomRawQuery limitOffsetQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        // Delegating instead of holding bound values means the same arguments are applied each
        // time the paging source prepares a statement from this query, such as its count query and
        // every page query.
        rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // The table names given here are the ones whose changes invalidate this source, so any write
    // to post or amity_paging_id makes the pager reload. Changes to other tables the caller's SQL
    // reads do not trigger a reload.
    return new LimitOffsetPagingSource<PostEntity>(limitOffsetQuery, __db, "post", "amity_paging_id") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _limitOffsetQuery,
          final int count, @NonNull final Continuation<? super List<? extends PostEntity>> $completion) {
        // Runs the block on the database's suspending path; the two flags mark the access as
        // read-only and not wrapped in a transaction.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          // Arguments must be bound before the first step. The page query's binder replays the
          // caller's original arguments.
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            ArrayList<PostEntity> _result = new ArrayList<PostEntity>();
            // Each step advances one row. An empty page ends the loop at once and yields an empty
            // list.
            while (_stmt.step()) {
              PostEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
              _result.add(_item);
            }
            // Rows keep the order the SQL produced, so any ORDER BY in the caller's query decides
            // the order within and across pages.
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even if a converter throws
            // partway through a page. In that case the partial list is dropped and the exception
            // propagates.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Kotlin compiles interface default bodies into DefaultImpls static methods, so the call
    // passes this DAO explicitly as the receiver. This overload takes a list of sort columns.
    return AmitySearchPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    // Takes a single sort column and otherwise forwards exactly as the list overload does.
    return AmitySearchPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order) {
    // The stream SQL also comes from the default helper. The key creator, nonce and order are
    // passed through unchanged.
    return AmitySearchPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public PagingSource<Integer, PostEntity> searchPostsByHashtag(final List<String> hashtags,
      final List<? extends AmityPost.DataType> dataTypes, final boolean includeMixedStructure) {
    // This class adds no query logic to hashtag search. The PagingSource returned is whatever the
    // default helper builds from the given hashtags, data types and mixed-structure flag.
    return AmitySearchPostPagingDao.DefaultImpls.searchPostsByHashtag(this, hashtags, dataTypes,
        includeMixedStructure);
  }

  @NonNull
  private PostEntity __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(
      @NonNull final SQLiteStatement _stmt) {
    final PostEntity _entity;
    // These name lookups run again for every row, because convertRows calls this mapper once per
    // row.
    final int _cursorIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _cursorIndexOfParentPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentPostId");
    final int _cursorIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "postedUserId");
    final int _cursorIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedUserId");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _cursorIndexOfSharedCount = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedCount");
    final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "reactions");
    final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(_stmt, "reactionCount");
    final int _cursorIndexOfCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "commentCount");
    final int _cursorIndexOfLocalCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "localCommentCount");
    final int _cursorIndexOfPendingAuthoredCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "pendingAuthoredCommentCount");
    final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _cursorIndexOfStructureType = SQLiteStatementUtil.getColumnIndex(_stmt, "structureType");
    final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _cursorIndexOfPostDataType = SQLiteStatementUtil.getColumnIndex(_stmt, "postDataType");
    final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndex(_stmt, "data");
    final int _cursorIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndex(_stmt, "childPostIds");
    final int _cursorIndexOfFeedType = SQLiteStatementUtil.getColumnIndex(_stmt, "feedType");
    final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(_stmt, "mentionees");
    final int _cursorIndexOfImpression = SQLiteStatementUtil.getColumnIndex(_stmt, "impression");
    final int _cursorIndexOfReach = SQLiteStatementUtil.getColumnIndex(_stmt, "reach");
    final int _cursorIndexOfHashtags = SQLiteStatementUtil.getColumnIndex(_stmt, "hashtags");
    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndex(_stmt, "pii");
    final int _cursorIndexOfLinks = SQLiteStatementUtil.getColumnIndex(_stmt, "links");
    final int _cursorIndexOfProductTags = SQLiteStatementUtil.getColumnIndex(_stmt, "productTags");
    final int _cursorIndexOfPinnedProductId = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedProductId");
    final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndex(_stmt, "eventId");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    _entity = new PostEntity();
    // Text columns test isNull first so that SQL NULL reaches the setter as a Java null.
    if (_cursorIndexOfPostId != -1) {
      final String _tmpPostId;
      if (_stmt.isNull(_cursorIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_cursorIndexOfPostId);
      }
      _entity.setPostId(_tmpPostId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_cursorIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_cursorIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_cursorIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_stmt.isNull(_cursorIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _stmt.getText(_cursorIndexOfParentPostId);
      }
      _entity.setParentPostId(_tmpParentPostId);
    }
    if (_cursorIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_stmt.isNull(_cursorIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _stmt.getText(_cursorIndexOfPostedUserId);
      }
      _entity.setPostedUserId(_tmpPostedUserId);
    }
    if (_cursorIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_stmt.isNull(_cursorIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _stmt.getText(_cursorIndexOfSharedUserId);
      }
      _entity.setSharedUserId(_tmpSharedUserId);
    }
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfMetadata);
      }
      // The raw text, null included, goes straight to the converter. What a null or malformed
      // string produces is decided by the converter.
      _entity.setMetadata(this.jsonObjectTypeConverter.stringToJsonObject(_tmp));
    }
    if (_cursorIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Integer columns skip the NULL check because SQLite reads NULL as 0 through getLong. The
      // cast to int keeps only the low 32 bits, so a stored 4294967301, which is 2^32 + 5, becomes
      // 5.
      _tmpSharedCount = (int) (_stmt.getLong(_cursorIndexOfSharedCount));
      _entity.setSharedCount(_tmpSharedCount);
    }
    if (_cursorIndexOfReactions != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfReactions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfReactions);
      }
      // The reactions text is rebuilt into a map by the reaction converter, not stored as plain
      // text on the entity.
      _entity.setReactions(this.ekoReactionMapConverter.stringToStringIntMap(_tmp_1));
    }
    if (_cursorIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_cursorIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_cursorIndexOfCommentCount));
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_cursorIndexOfLocalCommentCount != -1) {
      final long _tmpLocalCommentCount;
      _tmpLocalCommentCount = _stmt.getLong(_cursorIndexOfLocalCommentCount);
      // This value is read as a long and narrowed at the setter call, which gives the same result
      // as the other counters.
      _entity.setLocalCommentCount((int) _tmpLocalCommentCount);
    }
    if (_cursorIndexOfPendingAuthoredCommentCount != -1) {
      final int _tmpPendingAuthoredCommentCount;
      _tmpPendingAuthoredCommentCount = (int) (_stmt.getLong(_cursorIndexOfPendingAuthoredCommentCount));
      _entity.setPendingAuthoredCommentCount(_tmpPendingAuthoredCommentCount);
    }
    if (_cursorIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_cursorIndexOfStructureType != -1) {
      final String _tmpStructureType;
      if (_stmt.isNull(_cursorIndexOfStructureType)) {
        _tmpStructureType = null;
      } else {
        _tmpStructureType = _stmt.getText(_cursorIndexOfStructureType);
      }
      _entity.setStructureType(_tmpStructureType);
    }
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfEditedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfEditedAt);
      }
      // editedAt is stored as text and parsed by the shared date-time converter.
      _entity.setEditedAt(this.dateTimeTypeConverter.stringToDateTime(_tmp_2));
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
      // Booleans are stored as integers. Any nonzero value, for example 2, reads as true, and 0 or
      // NULL reads as false.
      _tmpIsDeleted = _tmp_3 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_cursorIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_cursorIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_cursorIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_cursorIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _stmt.getText(_cursorIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_cursorIndexOfData != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_cursorIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_cursorIndexOfData);
      }
      _entity.setData(this.jsonObjectTypeConverter.stringToJsonObject(_tmp_4));
    }
    if (_cursorIndexOfChildPostIds != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_cursorIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_cursorIndexOfChildPostIds);
      }
      List<String> _tmpChildPostIds;
      // childPostIds, hashtags and tags are each stored as one text value and split back into a
      // list by the shared string-list converter.
      _tmpChildPostIds = this.stringListConverter.stringToStringList(_tmp_5);
      _entity.setChildPostIds(_tmpChildPostIds);
    }
    if (_cursorIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_stmt.isNull(_cursorIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _stmt.getText(_cursorIndexOfFeedType);
      }
      _entity.setFeedType(_tmpFeedType);
    }
    if (_cursorIndexOfMentionees != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_cursorIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_cursorIndexOfMentionees);
      }
      // Mentionees are stored as text and parsed by their own converter.
      _entity.setMentionees(this.mentioneesConverter.jsonToMentionees(_tmp_6));
    }
    if (_cursorIndexOfImpression != -1) {
      final int _tmpImpression;
      _tmpImpression = (int) (_stmt.getLong(_cursorIndexOfImpression));
      _entity.setImpression(_tmpImpression);
    }
    if (_cursorIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_cursorIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_cursorIndexOfHashtags != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_cursorIndexOfHashtags)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_cursorIndexOfHashtags);
      }
      List<String> _tmpHashtags;
      _tmpHashtags = this.stringListConverter.stringToStringList(_tmp_7);
      _entity.setHashtags(_tmpHashtags);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_cursorIndexOfTags)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_cursorIndexOfTags);
      }
      List<String> _tmpTags;
      _tmpTags = this.stringListConverter.stringToStringList(_tmp_8);
      _entity.setTags(_tmpTags);
    }
    if (_cursorIndexOfPii != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_cursorIndexOfPii)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_cursorIndexOfPii);
      }
      // pii and links go through the array converter, whereas metadata and data go through the
      // object converter.
      _entity.setPii(this.jsonArrayTypeConverter.stringToJsonObject(_tmp_9));
    }
    if (_cursorIndexOfLinks != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_cursorIndexOfLinks)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_cursorIndexOfLinks);
      }
      _entity.setLinks(this.jsonArrayTypeConverter.stringToJsonObject(_tmp_10));
    }
    if (_cursorIndexOfProductTags != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_cursorIndexOfProductTags)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_cursorIndexOfProductTags);
      }
      // Product tags are stored as text and parsed by their own converter.
      _entity.setProductTags(this.productTagTypeConverter.jsonToProductTags(_tmp_11));
    }
    if (_cursorIndexOfPinnedProductId != -1) {
      final String _tmpPinnedProductId;
      if (_stmt.isNull(_cursorIndexOfPinnedProductId)) {
        _tmpPinnedProductId = null;
      } else {
        _tmpPinnedProductId = _stmt.getText(_cursorIndexOfPinnedProductId);
      }
      _entity.setPinnedProductId(_tmpPinnedProductId);
    }
    if (_cursorIndexOfEventId != -1) {
      final String _tmpEventId;
      if (_stmt.isNull(_cursorIndexOfEventId)) {
        _tmpEventId = null;
      } else {
        _tmpEventId = _stmt.getText(_cursorIndexOfEventId);
      }
      _entity.setEventId(_tmpEventId);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      // The remaining three timestamp columns, like editedAt, are stored as text and parsed by the
      // same date-time converter.
      _entity.setCreatedAt(this.dateTimeTypeConverter.stringToDateTime(_tmp_12));
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_13;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      _entity.setUpdatedAt(this.dateTimeTypeConverter.stringToDateTime(_tmp_13));
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_14;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      _entity.setExpiresAt(this.dateTimeTypeConverter.stringToDateTime(_tmp_14));
    }
    // The returned entity is a fresh object for each row, and convertRows appends it to the page
    // list in row order.
    return _entity;
  }
}
