/*
 * Reads post rows from the Room database and turns them into PostEntity objects, either as paged
 * data or as a stream that re-emits when the data changes. queryPagingData wraps a caller-built
 * raw query in a LimitOffsetPagingSource, and getLiveRoomPostsImpl wraps one in an RxJava
 * Flowable. Both paths send every result row through __convertToPostEntity, which matches columns
 * by name and fills the entity with the help of the shared converter fields. The SQL builders and
 * getLiveRoomPosts pass this DAO to the interface's DefaultImpls, so the shared default code can
 * call back into this object.
 */
package com.elvivik.socialcloud.sdk.social.data.post.live;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.amity.rxremotemediator.AmityPagingDao;

import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.ProductTagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveRoomPostSinglePageDao_Impl implements LiveRoomPostSinglePageDao {
  // Database used by every read here: the paging source queries it and watches it for
  // invalidation, and the Flowable watches it for table changes.
  private final RoomDatabase __db;

  // Parses the metadata and data text columns into JsonObject values; one instance serves both
  // columns and every row.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the reactions text column into the map that setReactions receives.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Turns the editedAt, createdAt, updatedAt and expiresAt text columns into DateTime values.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Splits the childPostIds, hashtags and tags text columns into string lists.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the mentionees text column into the value setMentionees receives.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Parses the pii and links text columns into JsonArray values through its stringToJsonObject
  // method.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Turns the productTags text column into the value setProductTags receives.
  private final ProductTagTypeConverter __productTagTypeConverter = new ProductTagTypeConverter();

  public LiveRoomPostSinglePageDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
  }

  @NonNull
  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(
      @NonNull final SimpleSQLiteQuery sqlQuery) {
    // Copying into a RoomSQLiteQuery and then a RoomRawQuery keeps the caller's SQL text and its
    // bound arguments in the form the paging source accepts.
    final RoomRawQuery _rawStatement = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Re-wraps the same SQL with a binding function that only forwards to the original binder, so
    // each statement the paging source prepares gets the caller's arguments bound.
    final RoomRawQuery limitOffsetRawQuery = new RoomRawQuery(_rawStatement.getSql(), new Function1<SQLiteStatement, Unit>() {
            @Override
            public Unit invoke(@NonNull SQLiteStatement stmt) {
                _rawStatement.getBindingFunction().invoke(stmt);
                return Unit.INSTANCE;
            }
        });
    // The paging source adds its own limit and offset to the query for each page. It becomes
    // invalid whenever "post" or "amity_paging_id" is written, and the pager must then create a
    // fresh source by calling this method again.
    return new LimitOffsetPagingSource<PostEntity>(limitOffsetRawQuery, __db, "post", "amity_paging_id") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, final Continuation<? super List<? extends PostEntity>> $completion) {
        // Called for each page load. The flags ask for a read-only connection outside a
        // transaction, and the block runs as a suspending call whose list is returned through
        // $completion.
        return DBUtil.performSuspending(__db, true, false, new Function1<SQLiteConnection, List<PostEntity>>() {
              @Override
                public List<PostEntity> invoke(@NonNull final SQLiteConnection _connection) {
                  // Prepares limitOffsetQuery, the per-page query handed in by the paging source,
                  // not the caller's original, so only one page of rows is read.
                  final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
                  // Binds the caller's arguments and the page bounds before any row is stepped.
                  limitOffsetQuery.getBindingFunction().invoke(_stmt);
                  try {
                    final List<PostEntity> _result = new ArrayList<PostEntity>();
                    // Each successful step yields one row; an empty page leaves the loop at once
                    // and returns an empty list.
                    while (_stmt.step()) {
                      final PostEntity _item;
                      _item = __convertToPostEntity(_stmt);
                      _result.add(_item);
                    }
                    return _result;
                  } finally {
                    // Releases the prepared statement even when converting a row throws.
                    _stmt.close();
                  }
                }
              }, $completion);
      }
    };
  }

  @NonNull
  @Override
  public Flowable<List<PostEntity>> getLiveRoomPostsImpl(@NonNull final SimpleSQLiteQuery query) {
    // Same conversion as in queryPagingData, so the caller's arguments go with the SQL.
    final RoomRawQuery _rawStatement = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    // The SQL text is read once here; each re-run of the block below prepares a new statement from
    // it.
    final String _sql = _rawStatement.getSql();
    // Runs the block outside a transaction and emits its list on subscription. It runs again and
    // emits a new list each time "post" or "amity_paging_id" is invalidated.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, new Function1<SQLiteConnection, List<PostEntity>>() {
      @Override
      public List<PostEntity> invoke(@NonNull final SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Binding happens inside the try, so the statement is closed even if binding fails.
          _rawStatement.getBindingFunction().invoke(_stmt);
          final List<PostEntity> _result = new ArrayList<PostEntity>();
          while (_stmt.step()) {
            final PostEntity _item;
            _item = __convertToPostEntity(_stmt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Delegates to the interface's default code and passes this DAO, so the generated query can
    // depend on methods of this object. This overload takes a list of sort columns.
    return LiveRoomPostSinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    // Same delegation as the overload above, but for a single sort column given by name.
    return LiveRoomPostSinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order) {
    // Delegates stream-query building to the default code, with the key creator passed through
    // unchanged.
    return LiveRoomPostSinglePageDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public Flowable<List<PostEntity>> getLiveRoomPosts(final String targetType, final List<String> targetIds) {
    // Delegates to the default code with this DAO as receiver, so the shared code can reach this
    // object's query methods.
    return LiveRoomPostSinglePageDao.DefaultImpls.getLiveRoomPosts(this, targetType, targetIds);
  }

  // No converter has to be supplied from outside, because every converter this class uses is
  // created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the statement's current row into a new PostEntity. Each column is looked up by name, and
  // a missing column gives index -1. That field's block is then skipped and the entity keeps its
  // constructor default, so a query that selects only some columns still maps without error.
  private PostEntity __convertToPostEntity(final SQLiteStatement _stmt) {
    // Runs once for each row, because this method is called per stepped row; the column indices
    // are found again every time.
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _columnIndexOfMId = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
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
    final PostEntity _item = new PostEntity();
    final String _tmp;
    // Text columns follow one pattern: a SQL NULL becomes a null String, and otherwise the text is
    // read as is.
    if (_columnIndexOfPostId != -1) {
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfPostId);
      }
      _item.setPostId(_tmp);
    }
    final String _tmp_1;
    if (_columnIndexOfMId != -1) {
      if (_stmt.isNull(_columnIndexOfMId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfMId);
      }
      _item.setMid(_tmp_1);
    }
    final String _tmp_2;
    if (_columnIndexOfPath != -1) {
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfPath);
      }
      _item.setPath(_tmp_2);
    }
    final String _tmp_3;
    if (_columnIndexOfParentPostId != -1) {
      if (_stmt.isNull(_columnIndexOfParentPostId)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfParentPostId);
      }
      _item.setParentPostId(_tmp_3);
    }
    final String _tmp_4;
    if (_columnIndexOfPostedUserId != -1) {
      if (_stmt.isNull(_columnIndexOfPostedUserId)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfPostedUserId);
      }
      _item.setPostedUserId(_tmp_4);
    }
    final String _tmp_5;
    if (_columnIndexOfSharedUserId != -1) {
      if (_stmt.isNull(_columnIndexOfSharedUserId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfSharedUserId);
      }
      _item.setSharedUserId(_tmp_5);
    }
    final JsonObject _tmp_6;
    if (_columnIndexOfMetadata != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfMetadata);
      }
      // A NULL column reaches the converter as null, so the converter decides what metadata
      // becomes in that case.
      _tmp_6 = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
      _item.setMetadata(_tmp_6);
    }
    final int _tmp_8;
    if (_columnIndexOfSharedCount != -1) {
      // Count columns have no isNull check, and a NULL reads as 0 through SQLite's integer
      // conversion. The long is narrowed to int, so 2147483648 becomes -2147483648.
      _tmp_8 = (int) (_stmt.getLong(_columnIndexOfSharedCount));
      _item.setSharedCount(_tmp_8);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfReactions)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfReactions);
      }
      // The converted map goes straight to the setter with no local variable; a null column still
      // passes null to the converter.
      _item.setReactions(__ekoReactionMapConverter.stringToStringIntMap(_tmp_10));
    }
    final int _tmp_11;
    if (_columnIndexOfReactionCount != -1) {
      // Same long-to-int narrowing as sharedCount, with no check for NULL.
      _tmp_11 = (int) (_stmt.getLong(_columnIndexOfReactionCount));
      _item.setReactionCount(_tmp_11);
    }
    final int _tmp_12;
    if (_columnIndexOfCommentCount != -1) {
      _tmp_12 = (int) (_stmt.getLong(_columnIndexOfCommentCount));
      _item.setCommentCount(_tmp_12);
    }
    final int _tmp_13;
    if (_columnIndexOfLocalCommentCount != -1) {
      // Read the same way as commentCount: narrowed from long, and 0 when the column is NULL.
      _tmp_13 = (int) (_stmt.getLong(_columnIndexOfLocalCommentCount));
      _item.setLocalCommentCount(_tmp_13);
    }
    final int _tmp_14;
    if (_columnIndexOfPendingAuthoredCommentCount != -1) {
      // Same narrowing as the other counts.
      _tmp_14 = (int) (_stmt.getLong(_columnIndexOfPendingAuthoredCommentCount));
      _item.setPendingAuthoredCommentCount(_tmp_14);
    }
    final int _tmp_15;
    if (_columnIndexOfFlagCount != -1) {
      _tmp_15 = (int) (_stmt.getLong(_columnIndexOfFlagCount));
      _item.setFlagCount(_tmp_15);
    }
    final String _tmp_16;
    if (_columnIndexOfStructureType != -1) {
      if (_stmt.isNull(_columnIndexOfStructureType)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = _stmt.getText(_columnIndexOfStructureType);
      }
      // A NULL structureType gives a null String on the entity.
      _item.setStructureType(_tmp_16);
    }
    final DateTime _tmp_17;
    if (_columnIndexOfEditedAt != -1) {
      final String _tmp_18;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = _stmt.getText(_columnIndexOfEditedAt);
      }
      // A NULL editedAt gives whatever stringToDateTime returns for null.
      _tmp_17 = __dateTimeTypeConverter.stringToDateTime(_tmp_18);
      _item.setEditedAt(_tmp_17);
    }
    final boolean _tmp_19;
    if (_columnIndexOfIsDeleted != -1) {
      final int _tmp_20;
      // The flag is stored as an integer, and any nonzero value counts as deleted. For example 1
      // or 2 gives true, while 0 or NULL gives false.
      _tmp_20 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmp_19 = _tmp_20 != 0;
      _item.setDeleted(_tmp_19);
    }
    final String _tmp_21;
    if (_columnIndexOfTargetType != -1) {
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = _stmt.getText(_columnIndexOfTargetType);
      }
      _item.setTargetType(_tmp_21);
    }
    final String _tmp_22;
    if (_columnIndexOfTargetId != -1) {
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = _stmt.getText(_columnIndexOfTargetId);
      }
      _item.setTargetId(_tmp_22);
    }
    final String _tmp_23;
    if (_columnIndexOfPostDataType != -1) {
      if (_stmt.isNull(_columnIndexOfPostDataType)) {
        _tmp_23 = null;
      } else {
        _tmp_23 = _stmt.getText(_columnIndexOfPostDataType);
      }
      // A NULL column gives a null postDataType.
      _item.setPostDataType(_tmp_23);
    }
    final JsonObject _tmp_24;
    if (_columnIndexOfData != -1) {
      final String _tmp_25;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmp_25 = null;
      } else {
        _tmp_25 = _stmt.getText(_columnIndexOfData);
      }
      // Uses the same JsonObject converter as metadata.
      _tmp_24 = __jsonObjectTypeConverter.stringToJsonObject(_tmp_25);
      _item.setData(_tmp_24);
    }
    final List<String> _tmp_26;
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmp_27;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmp_27 = null;
      } else {
        _tmp_27 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      // Text is split by the shared string-list converter, the same one used for hashtags and
      // tags.
      _tmp_26 = __stringListConverter.stringToStringList(_tmp_27);
      _item.setChildPostIds(_tmp_26);
    }
    final String _tmp_28;
    if (_columnIndexOfFeedType != -1) {
      if (_stmt.isNull(_columnIndexOfFeedType)) {
        _tmp_28 = null;
      } else {
        _tmp_28 = _stmt.getText(_columnIndexOfFeedType);
      }
      _item.setFeedType(_tmp_28);
    }
    if (_columnIndexOfMentionees != -1) {
      final String _tmp_30;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmp_30 = null;
      } else {
        _tmp_30 = _stmt.getText(_columnIndexOfMentionees);
      }
      // Converted inline like reactions; a NULL column hands null to the converter.
      _item.setMentionees(__mentioneesConverter.jsonToMentionees(_tmp_30));
    }
    final int _tmp_31;
    if (_columnIndexOfImpression != -1) {
      // The impression and reach counts follow the same long-to-int narrowing as the other counts.
      _tmp_31 = (int) (_stmt.getLong(_columnIndexOfImpression));
      _item.setImpression(_tmp_31);
    }
    final int _tmp_32;
    if (_columnIndexOfReach != -1) {
      _tmp_32 = (int) (_stmt.getLong(_columnIndexOfReach));
      _item.setReach(_tmp_32);
    }
    final List<String> _tmp_33;
    if (_columnIndexOfHashtags != -1) {
      final String _tmp_34;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmp_34 = null;
      } else {
        _tmp_34 = _stmt.getText(_columnIndexOfHashtags);
      }
      // Uses the same converter as childPostIds.
      _tmp_33 = __stringListConverter.stringToStringList(_tmp_34);
      _item.setHashtags(_tmp_33);
    }
    final List<String> _tmp_35;
    if (_columnIndexOfTags != -1) {
      final String _tmp_36;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_36 = null;
      } else {
        _tmp_36 = _stmt.getText(_columnIndexOfTags);
      }
      _tmp_35 = __stringListConverter.stringToStringList(_tmp_36);
      _item.setTags(_tmp_35);
    }
    final JsonArray _tmp_37;
    if (_columnIndexOfPii != -1) {
      final String _tmp_38;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmp_38 = null;
      } else {
        _tmp_38 = _stmt.getText(_columnIndexOfPii);
      }
      // A NULL pii column hands null to the JsonArray converter.
      _tmp_37 = __jsonArrayTypeConverter.stringToJsonObject(_tmp_38);
      _item.setPii(_tmp_37);
    }
    final JsonArray _tmp_39;
    if (_columnIndexOfLinks != -1) {
      final String _tmp_40;
      if (_stmt.isNull(_columnIndexOfLinks)) {
        _tmp_40 = null;
      } else {
        _tmp_40 = _stmt.getText(_columnIndexOfLinks);
      }
      // The links column goes through the same JsonArray converter as pii.
      _tmp_39 = __jsonArrayTypeConverter.stringToJsonObject(_tmp_40);
      _item.setLinks(_tmp_39);
    }
    if (_columnIndexOfProductTags != -1) {
      final String _tmp_42;
      if (_stmt.isNull(_columnIndexOfProductTags)) {
        _tmp_42 = null;
      } else {
        _tmp_42 = _stmt.getText(_columnIndexOfProductTags);
      }
      // Converted inline and passed straight to the setter.
      _item.setProductTags(__productTagTypeConverter.jsonToProductTags(_tmp_42));
    }
    final String _tmp_43;
    if (_columnIndexOfPinnedProductId != -1) {
      if (_stmt.isNull(_columnIndexOfPinnedProductId)) {
        _tmp_43 = null;
      } else {
        _tmp_43 = _stmt.getText(_columnIndexOfPinnedProductId);
      }
      // A NULL pinnedProductId gives a null String on the entity.
      _item.setPinnedProductId(_tmp_43);
    }
    final String _tmp_44;
    if (_columnIndexOfEventId != -1) {
      if (_stmt.isNull(_columnIndexOfEventId)) {
        _tmp_44 = null;
      } else {
        _tmp_44 = _stmt.getText(_columnIndexOfEventId);
      }
      _item.setEventId(_tmp_44);
    }
    final DateTime _tmp_45;
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_46;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_46 = null;
      } else {
        _tmp_46 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      // The createdAt, updatedAt and expiresAt timestamps all go through the same DateTime
      // converter as editedAt.
      _tmp_45 = __dateTimeTypeConverter.stringToDateTime(_tmp_46);
      _item.setCreatedAt(_tmp_45);
    }
    final DateTime _tmp_47;
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_48;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_48 = null;
      } else {
        _tmp_48 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _tmp_47 = __dateTimeTypeConverter.stringToDateTime(_tmp_48);
      _item.setUpdatedAt(_tmp_47);
    }
    final DateTime _tmp_49;
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_50;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_50 = null;
      } else {
        _tmp_50 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _tmp_49 = __dateTimeTypeConverter.stringToDateTime(_tmp_50);
      _item.setExpiresAt(_tmp_49);
    }
    // Fields whose columns were absent from the query keep the values set by the PostEntity
    // constructor.
    return _item;
  }
}
