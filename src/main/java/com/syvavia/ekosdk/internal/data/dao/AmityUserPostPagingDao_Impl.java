/*
 * Turns raw SQL over the post table into pages of PostEntity objects for Android paging, and
 * forwards the SQL-building and user-post queries to the interface's DefaultImpls. queryPagingData
 * takes the caller's SimpleSQLiteQuery, rewraps its SQL and bindings as a RoomRawQuery, and hands
 * it to a LimitOffsetPagingSource that watches the "post" and "amity_paging_id" tables. Each page
 * runs on the database through DBUtil.performSuspending, and every result row is mapped by
 * convertPostEntity. The converter instances are created once per DAO and shared by every row
 * mapped through it, so they hold no per-query state here.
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

/**
 * Room DAO for the user-post feed: one hand-written paging query path plus forwarding overloads
 * that pass this instance to the interface's DefaultImpls.
 */
public final class AmityUserPostPagingDao_Impl implements AmityUserPostPagingDao {
  /**
   * Parses JSON text into objects for both the metadata and data columns.
   */
  private final JsonObjectTypeConverter jsonObjectTypeConverter;

  private final EkoReactionMapConverter ekoReactionMapConverter;

  private final DateTimeTypeConverter dateTimeTypeConverter;

  /**
   * Splits stored text into string lists; used for childPostIds, hashtags and tags alike.
   */
  private final StringListConverter stringListConverter;

  private final MentioneesConverter mentioneesConverter;

  /**
   * Used for both the pii and links columns.
   */
  private final JsonArrayTypeConverter jsonArrayTypeConverter;

  private final ProductTagTypeConverter productTagTypeConverter;

  /**
   * Database that both runs each page query and signals table changes to the paging source, which
   * then invalidates its pages.
   */
  private final RoomDatabase __db;

  /**
   * Converters are built directly here rather than supplied by the database, which is why
   * getRequiredConverters can return an empty list.
   */
  public AmityUserPostPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.jsonObjectTypeConverter = new JsonObjectTypeConverter();
    this.ekoReactionMapConverter = new EkoReactionMapConverter();
    this.dateTimeTypeConverter = new DateTimeTypeConverter();
    this.stringListConverter = new StringListConverter();
    this.mentioneesConverter = new MentioneesConverter();
    this.jsonArrayTypeConverter = new JsonArrayTypeConverter();
    this.productTagTypeConverter = new ProductTagTypeConverter();
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(@NonNull final SimpleSQLiteQuery query) {
    // RoomSQLiteQuery.copyFrom takes over the SQL and bound arguments of the caller's query, and
    // toRoomRawQuery re-expresses them as SQL text plus a function that binds those arguments onto
    // any prepared statement.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    // The binding function is captured once so the wrapper below can replay the same arguments
    // every time the paging source prepares a statement.
    final Function1<SQLiteStatement, Unit> _bindingFunction = _rawQuery.getBindingFunction();
    // Same SQL, with a binding function that only delegates and returns Unit; the paging source
    // derives its count and limit/offset statements from this query and rebinds through this
    // function on each load.
    final RoomRawQuery _internalRawQuery = new RoomRawQuery(_rawQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _bindingFunction.invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Keys are integer row offsets; the library loads a window with LIMIT/OFFSET, so with a load
    // size of 20 and key 40 it asks for rows 40 to 59. Writes to either "post" or
    // "amity_paging_id" invalidate the source so the pager reloads with a new one.
    return new LimitOffsetPagingSource<PostEntity>(_internalRawQuery, __db, "post", "amity_paging_id") {
      // Called by the paging source for each page with the query it has already built for that
      // window; itemCount is not needed because the row count comes from stepping the statement.
      @NonNull
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery internalQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends PostEntity>> $completion) {
        // Runs the block on a read-only connection and outside a transaction, suspending the
        // caller until the list is ready.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // Uses the SQL of the query passed in for this page, not _internalRawQuery, so the
          // page's limit and offset are part of what is prepared.
          final SQLiteStatement _stmt = _connection.prepare(internalQuery.getSql());
          // Binding must precede the first step, otherwise the statement runs with unbound
          // parameters.
          internalQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even if a converter throws while mapping a row.
          try {
            final List<PostEntity> _result = new ArrayList<PostEntity>();
            // Each step yields one row and one new PostEntity; a query that matches nothing
            // returns an empty list, which the paging source treats as an empty page.
            while (_stmt.step()) {
              final PostEntity _item;
              _item = convertPostEntity(_stmt);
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

  /**
   * Overload taking several sort columns; builds nothing itself and returns whatever DefaultImpls
   * produces for this DAO.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityUserPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  /**
   * Single sort-column variant of the query builder, likewise handed to DefaultImpls with this
   * instance.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityUserPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  /**
   * Builds the query-stream SQL, keyed through the DynamicQueryStreamKeyCreator, for a single sort
   * column by delegating to DefaultImpls.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityUserPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  /**
   * Same as the single-column stream builder but with an ordered list of Sorting entries.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.amity.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.amity.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityUserPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  /**
   * Forwards the user, deletion flag, sort, post-type and tag filters unchanged; includeDeleted is
   * a boxed Boolean, so a null value reaches DefaultImpls as null.
   */
  @Override
  public PagingSource<Integer, PostEntity> getUserPostPagingSource(final String userId, final Boolean includeDeleted,
      final String sortBy, final List<? extends AmityPost.DataType> postTypes, final List<String> tags,
      final boolean includeMixedStructure) {
    return AmityUserPostPagingDao.DefaultImpls.getUserPostPagingSource(this, userId, includeDeleted, sortBy,
        postTypes, tags, includeMixedStructure);
  }

  /**
   * No converters need to be registered on the database, since this DAO constructs its own in the
   * constructor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Column positions are looked up by name on every row; a position of -1 means the current SELECT
   * did not project that column, so its setter is skipped and the entity keeps whatever its
   * no-argument constructor set. This lets one mapper serve queries that select only part of the
   * post columns.
   */
  private PostEntity convertPostEntity(final SQLiteStatement _stmt) {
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
    final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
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
    final PostEntity _item;
    _item = new PostEntity();
    // Text columns follow one pattern: an SQL NULL becomes a Java null, anything else is read with
    // getText.
    if (_columnIndexOfPostId != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfPostId);
      }
      _item.setPostId(_tmp);
    }
    if (_columnIndexOfMid != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfMid)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfMid);
      }
      _item.setMid(_tmp_1);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfPath);
      }
      _item.setPath(_tmp_2);
    }
    if (_columnIndexOfParentPostId != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfParentPostId)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfParentPostId);
      }
      _item.setParentPostId(_tmp_3);
    }
    if (_columnIndexOfPostedUserId != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfPostedUserId)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfPostedUserId);
      }
      _item.setPostedUserId(_tmp_4);
    }
    if (_columnIndexOfSharedUserId != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfSharedUserId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfSharedUserId);
      }
      _item.setSharedUserId(_tmp_5);
    }
    if (_columnIndexOfMetadata != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfMetadata);
      }
      // The converter receives null when the column is NULL, so any handling of missing metadata
      // happens inside stringToJsonObject.
      _item.setMetadata(jsonObjectTypeConverter.stringToJsonObject(_tmp_6));
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmp_7;
      // Integer columns are read as 64-bit values and narrowed to int; SQLite returns 0 for NULL
      // here, so a NULL sharedCount becomes 0 rather than null. Narrowing keeps the low 32 bits,
      // so a stored 4294967297 would read as 1.
      _tmp_7 = (int) (_stmt.getLong(_columnIndexOfSharedCount));
      _item.setSharedCount(_tmp_7);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_columnIndexOfReactions)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_columnIndexOfReactions);
      }
      // Reaction text is handed to the reaction-map converter, producing the per-reaction count
      // map stored on the entity.
      _item.setReactions(ekoReactionMapConverter.stringToStringIntMap(_tmp_8));
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmp_9;
      // reactionCount is read separately from the reactions map; the two are not reconciled here.
      _tmp_9 = (int) (_stmt.getLong(_columnIndexOfReactionCount));
      _item.setReactionCount(_tmp_9);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmp_10;
      _tmp_10 = (int) (_stmt.getLong(_columnIndexOfCommentCount));
      _item.setCommentCount(_tmp_10);
    }
    if (_columnIndexOfLocalCommentCount != -1) {
      final int _tmp_11;
      _tmp_11 = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
      _item.setLocalCommentCount(_tmp_11);
    }
    // pendingAuthoredCommentCount, like the other counters, maps a NULL column to 0.
    if (_columnIndexOfPendingAuthoredCommentCount != -1) {
      final int _tmp_12;
      _tmp_12 = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
      _item.setPendingAuthoredCommentCount(_tmp_12);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmp_13;
      _tmp_13 = (int) (_stmt.getLong(_columnIndexOfFlagCount));
      _item.setFlagCount(_tmp_13);
    }
    if (_columnIndexOfStructureType != -1) {
      final String _tmp_14;
      if (_stmt.isNull(_columnIndexOfStructureType)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _stmt.getText(_columnIndexOfStructureType);
      }
      _item.setStructureType(_tmp_14);
    }
    if (_columnIndexOfEditedAt != -1) {
      final String _tmp_15;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _stmt.getText(_columnIndexOfEditedAt);
      }
      // editedAt is stored as text and parsed by the date-time converter; a NULL column passes
      // null into stringToDateTime.
      _item.setEditedAt(dateTimeTypeConverter.stringToDateTime(_tmp_15));
    }
    // The stored column is named isDeleted while the setter is setDeleted.
    if (_columnIndexOfDeleted != -1) {
      final boolean _tmp_16;
      final int _tmp_17;
      _tmp_17 = (int) (_stmt.getLong(_columnIndexOfDeleted));
      // Any nonzero value counts as deleted, so 1 or 2 give true and 0 or NULL give false.
      _tmp_16 = _tmp_17 != 0;
      _item.setDeleted(_tmp_16);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmp_18;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = _stmt.getText(_columnIndexOfTargetType);
      }
      _item.setTargetType(_tmp_18);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmp_19;
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _stmt.getText(_columnIndexOfTargetId);
      }
      _item.setTargetId(_tmp_19);
    }
    if (_columnIndexOfPostDataType != -1) {
      final String _tmp_20;
      if (_stmt.isNull(_columnIndexOfPostDataType)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = _stmt.getText(_columnIndexOfPostDataType);
      }
      _item.setPostDataType(_tmp_20);
    }
    if (_columnIndexOfData != -1) {
      final String _tmp_21;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = _stmt.getText(_columnIndexOfData);
      }
      // data shares the metadata path: raw JSON text through the same converter instance.
      _item.setData(jsonObjectTypeConverter.stringToJsonObject(_tmp_21));
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmp_22;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      // childPostIds, hashtags and tags all use one StringListConverter, so a change to its stored
      // format affects all three columns.
      _item.setChildPostIds(stringListConverter.stringToStringList(_tmp_22));
    }
    if (_columnIndexOfFeedType != -1) {
      final String _tmp_23;
      if (_stmt.isNull(_columnIndexOfFeedType)) {
        _tmp_23 = null;
      } else {
        _tmp_23 = _stmt.getText(_columnIndexOfFeedType);
      }
      _item.setFeedType(_tmp_23);
    }
    if (_columnIndexOfMentionees != -1) {
      final String _tmp_24;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmp_24 = null;
      } else {
        _tmp_24 = _stmt.getText(_columnIndexOfMentionees);
      }
      // Mentionees are stored as JSON text and decoded into the entity's mention list by the
      // dedicated converter.
      _item.setMentionees(mentioneesConverter.jsonToMentionees(_tmp_24));
    }
    // impression and reach are plain counters with the same long-to-int narrowing and NULL-to-0
    // behaviour as the comment counts.
    if (_columnIndexOfImpression != -1) {
      final int _tmp_25;
      _tmp_25 = (int) (_stmt.getLong(_columnIndexOfImpression));
      _item.setImpression(_tmp_25);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmp_26;
      _tmp_26 = (int) (_stmt.getLong(_columnIndexOfReach));
      _item.setReach(_tmp_26);
    }
    if (_columnIndexOfHashtags != -1) {
      final String _tmp_27;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmp_27 = null;
      } else {
        _tmp_27 = _stmt.getText(_columnIndexOfHashtags);
      }
      _item.setHashtags(stringListConverter.stringToStringList(_tmp_27));
    }
    if (_columnIndexOfTags != -1) {
      final String _tmp_28;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_28 = null;
      } else {
        _tmp_28 = _stmt.getText(_columnIndexOfTags);
      }
      _item.setTags(stringListConverter.stringToStringList(_tmp_28));
    }
    if (_columnIndexOfPii != -1) {
      final String _tmp_29;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmp_29 = null;
      } else {
        _tmp_29 = _stmt.getText(_columnIndexOfPii);
      }
      // pii and links go through the array converter, unlike metadata and data, which use the
      // object converter.
      _item.setPii(jsonArrayTypeConverter.stringToJsonObject(_tmp_29));
    }
    if (_columnIndexOfLinks != -1) {
      final String _tmp_30;
      if (_stmt.isNull(_columnIndexOfLinks)) {
        _tmp_30 = null;
      } else {
        _tmp_30 = _stmt.getText(_columnIndexOfLinks);
      }
      _item.setLinks(jsonArrayTypeConverter.stringToJsonObject(_tmp_30));
    }
    if (_columnIndexOfProductTags != -1) {
      final String _tmp_31;
      if (_stmt.isNull(_columnIndexOfProductTags)) {
        _tmp_31 = null;
      } else {
        _tmp_31 = _stmt.getText(_columnIndexOfProductTags);
      }
      // Product tags are decoded from JSON by their own converter, separate from the plain string
      // tags above.
      _item.setProductTags(productTagTypeConverter.jsonToProductTags(_tmp_31));
    }
    if (_columnIndexOfPinnedProductId != -1) {
      final String _tmp_32;
      if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
        _tmp_32 = null;
      } else {
        _tmp_32 = _stmt.getText(_columnIndexOfPinnedProductId);
      }
      _item.setPinnedProductId(_tmp_32);
    }
    if (_columnIndexOfEventId != -1) {
      final String _tmp_33;
      if (_stmt.isNull(_columnIndexOfEventId)) {
        _tmp_33 = null;
      } else {
        _tmp_33 = _stmt.getText(_columnIndexOfEventId);
      }
      _item.setEventId(_tmp_33);
    }
    // createdAt, updatedAt and expiresAt share the date-time converter used for editedAt, so all
    // four timestamps must be stored in the same text format.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_34;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_34 = null;
      } else {
        _tmp_34 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _item.setCreatedAt(dateTimeTypeConverter.stringToDateTime(_tmp_34));
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_35;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_35 = null;
      } else {
        _tmp_35 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _item.setUpdatedAt(dateTimeTypeConverter.stringToDateTime(_tmp_35));
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_36;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_36 = null;
      } else {
        _tmp_36 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _item.setExpiresAt(dateTimeTypeConverter.stringToDateTime(_tmp_36));
    }
    // The entity is returned with only the projected columns populated; the caller adds it to the
    // page list in row order.
    return _item;
  }
}
