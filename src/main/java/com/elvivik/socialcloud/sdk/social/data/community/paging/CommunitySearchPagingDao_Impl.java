/*
 * Serves community search results from a Room database as paged lists. `queryPagingData` turns a
 * prebuilt `SimpleSQLiteQuery` into a `LimitOffsetPagingSource`. That source invalidates on writes
 * to the "community" or "amity_paging_id" tables, and for each page its `convertRows` runs the
 * query on a read connection and maps every row through the private row converter. The
 * SQL-building overloads and `getCommunityPagingSource` do no work here: each forwards its
 * arguments, with this instance as receiver, to the matching
 * `CommunitySearchPagingDao.DefaultImpls` method. The row converter finds columns by name, fills
 * only those present in the result, turns integer flags into Booleans and decodes text columns
 * through the four converter fields.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging;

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

import co.amity.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption;
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunitySearchPagingDao_Impl implements CommunitySearchPagingDao {
  // Database used two ways: the paging source watches its invalidation tracker for table changes,
  // and `convertRows` borrows connections from it to run each page query.
  private final RoomDatabase __db;

  // Decodes the stored "tags" text into the entity's tag type; the row converter uses it once per
  // row.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Parses the "metadata" text column into a Gson `JsonObject` for each row read.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // One shared instance decodes all four timestamp columns (`editedAt`, `createdAt`, `updatedAt`,
  // `expiresAt`) from text into Joda `DateTime` values.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Decodes the "categoryIds" text column into the entity's category list type.
  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  // The database must be the one holding the "community" and "amity_paging_id" tables, since the
  // paging source registers on both by name.
  public CommunitySearchPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, CommunityEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and its bound arguments out of the caller's query, so the paging source
    // does not depend on that object afterwards.
    final RoomSQLiteQuery _roomSQLiteQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    // Splits the copied query into its SQL string and a binding function that replays the stored
    // arguments onto any statement.
    final RoomRawQuery _rawQuery = _roomSQLiteQuery.toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Wraps the original binding in a fresh `RoomRawQuery`, so each statement the paging source
    // prepares gets the same arguments bound again before it runs.
    final RoomRawQuery _query = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Both table names are observed: any write to "community" or "amity_paging_id" invalidates
    // this source, and the paging library then asks for a new one, which reloads the list.
    return new LimitOffsetPagingSource<CommunityEntity>(_query, __db, "community", "amity_paging_id") {
      // Called by `LimitOffsetPagingSource` for each page, with a query copy already limited to
      // that page's rows; the list it returns becomes the page data.
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _queryCopy,
          final int limit, @NonNull final Continuation<? super List<? extends CommunityEntity>> $completion) {
        // Runs the block on a read-only connection without opening a transaction, suspending the
        // caller until the rows are read.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // Prepares the page SQL on the borrowed connection; the statement belongs to this block
          // and must be closed before it ends.
          final SQLiteStatement _stmt = _connection.prepare(_queryCopy.getSql());
          // Arguments must be bound before the first `step()`, or the placeholders would run
          // unbound.
          _queryCopy.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement whether the loop finishes or the row converter
          // throws, so the connection goes back to the pool without an open statement.
          try {
            final List<CommunityEntity> _result = new ArrayList<CommunityEntity>();
            // Each `step()` moves to the next row and returns false once rows run out; a page with
            // no matching rows yields an empty list rather than null.
            while (_stmt.step()) {
              final CommunityEntity _item;
              // Every row gets its own new entity, and column positions are found again for each
              // one.
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommunityEntity(_stmt);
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

  // Overload for sorting on several columns: passes the list of Sorting values, the order and the
  // extra filter unchanged to the interface default.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return CommunitySearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Single sort-column overload; it differs from the list version only in passing one column name,
  // and the SQL is built wholly by the interface default.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return CommunitySearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds the query-stream SQL from a dynamic key creator and one sort column; no SQL is
  // assembled here.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return CommunitySearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same as the overload above but with a list of Sorting values, forwarded unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CommunitySearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Every search criterion, including null `isDeleted` and the tag list, goes unchanged to the
  // interface default, which returns the paging source.
  @Override
  public PagingSource<Integer, CommunityEntity> getCommunityPagingSource(final String keyword,
      final String categoryId, final AmityCommunityFilter filter,
      final AmityCommunitySortOption sortOption, final Boolean isDeleted,
      final boolean includeDiscoverablePrivateCommunity, final List<String> tags) {
    return CommunitySearchPagingDao.DefaultImpls.getCommunityPagingSource(this, keyword, categoryId, filter,
        sortOption, isDeleted, includeDiscoverablePrivateCommunity, tags);
  }

  // Empty because the converters are created directly as fields of this class rather than supplied
  // to Room from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of a positioned statement to a `CommunityEntity`. Columns are found by
  // name because the raw query may select any subset, and each index is -1 when a column is
  // absent. For example, a query selecting only "communityId" and "displayName" yields an entity
  // with just those two setters called, while all other fields keep the values that `new
  // CommunityEntity()` gives them.
  private CommunityEntity __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommunityEntity(
      @NonNull final SQLiteStatement _stmt) {
    // Twenty-eight name lookups run for each row; none of them depends on the row's values.
    final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndex(_stmt, "communityId");
    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarFileId");
    final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndex(_stmt, "isOfficial");
    final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "isPublic");
    final int _columnIndexOfIsOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndex(_stmt, "onlyAdminCanPost");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "postsCount");
    final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndex(_stmt, "membersCount");
    final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndex(_stmt, "isJoined");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfIsNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndex(_stmt, "needApprovalOnPostCreation");
    final int _columnIndexOfIsNeedApprovalOnCommentCreation = SQLiteStatementUtil.getColumnIndex(_stmt, "needApprovalOnCommentCreation");
    final int _columnIndexOfIsAllowCommentInStory = SQLiteStatementUtil.getColumnIndex(_stmt, "allowCommentInStory");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndex(_stmt, "isDiscoverable");
    final int _columnIndexOfIsRequiresJoinApproval = SQLiteStatementUtil.getColumnIndex(_stmt, "requiresJoinApproval");
    final int _columnIndexOfCommunityType = SQLiteStatementUtil.getColumnIndex(_stmt, "communityType");
    final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndex(_stmt, "categoryIds");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final CommunityEntity _entity = new CommunityEntity();
    // Pattern for text columns: set the field only if the column exists, and turn SQL NULL into a
    // Java null rather than reading text.
    if (_columnIndexOfCommunityId != -1) {
      final String _tmpCommunityId;
      if (_stmt.isNull(_columnIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
      }
      _entity.setCommunityId(_tmpCommunityId);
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
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_stmt.isNull(_columnIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (_stmt.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_columnIndexOfDescription != -1) {
      final String _tmpDescription;
      if (_stmt.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_columnIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    // Pattern for Boolean flags: SQLite stores them as integers, so NULL maps to null, 0 to false
    // and any other value to true. For example, a stored 1 gives true and a stored 0 gives false.
    if (_columnIndexOfIsOfficial != -1) {
      final Boolean _tmpIsOfficial;
      final Integer _tmp;
      if (_stmt.isNull(_columnIndexOfIsOfficial)) {
        _tmp = null;
      } else {
        // The long is narrowed to int before the zero test decides the flag.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
      }
      if (_tmp == null) {
        _tmpIsOfficial = null;
      } else {
        _tmpIsOfficial = _tmp != 0;
      }
      _entity.setOfficial(_tmpIsOfficial);
    }
    if (_columnIndexOfIsPublic != -1) {
      final Boolean _tmpIsPublic;
      final Integer _tmp_1;
      if (_stmt.isNull(_columnIndexOfIsPublic)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
      }
      if (_tmp_1 == null) {
        _tmpIsPublic = null;
      } else {
        _tmpIsPublic = _tmp_1 != 0;
      }
      _entity.setPublic(_tmpIsPublic);
    }
    // The index variable is named `IsOnlyAdminCanPost`, but it looks up the "onlyAdminCanPost"
    // column and feeds `setOnlyAdminCanPost`.
    if (_columnIndexOfIsOnlyAdminCanPost != -1) {
      final Boolean _tmpOnlyAdminCanPost;
      final Integer _tmp_2;
      if (_stmt.isNull(_columnIndexOfIsOnlyAdminCanPost)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsOnlyAdminCanPost));
      }
      if (_tmp_2 == null) {
        _tmpOnlyAdminCanPost = null;
      } else {
        _tmpOnlyAdminCanPost = _tmp_2 != 0;
      }
      _entity.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
    }
    // The tags text is passed to the converter even when it is null; what that yields depends on
    // the converter, and the result goes straight to `setTags`.
    if (_columnIndexOfTags != -1) {
      final String _tmpTags;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = _stmt.getText(_columnIndexOfTags);
      }
      _entity.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmpTags));
    }
    // A NULL metadata column still goes through `stringToJsonObject`, so the stored value comes
    // from the converter rather than a direct null.
    if (_columnIndexOfMetadata != -1) {
      final String _tmpMetadata;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmpMetadata = null;
      } else {
        _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpTypeConvertedMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
      _entity.setMetadata(_tmpTypeConvertedMetadata);
    }
    // Counts are read as long and narrowed to int, so stored counts must fit in 32 bits to come
    // back unchanged; NULL stays null, so the setter takes an `Integer`.
    if (_columnIndexOfPostsCount != -1) {
      final Integer _tmpPostsCount;
      if (_stmt.isNull(_columnIndexOfPostsCount)) {
        _tmpPostsCount = null;
      } else {
        _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
      }
      _entity.setPostsCount(_tmpPostsCount);
    }
    // Same narrowing as `postsCount`: a NULL column yields a null `Integer`, never zero.
    if (_columnIndexOfMembersCount != -1) {
      final Integer _tmpMembersCount;
      if (_stmt.isNull(_columnIndexOfMembersCount)) {
        _tmpMembersCount = null;
      } else {
        _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
      }
      _entity.setMembersCount(_tmpMembersCount);
    }
    if (_columnIndexOfIsJoined != -1) {
      final Boolean _tmpIsJoined;
      final Integer _tmp_3;
      if (_stmt.isNull(_columnIndexOfIsJoined)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
      }
      if (_tmp_3 == null) {
        _tmpIsJoined = null;
      } else {
        _tmpIsJoined = _tmp_3 != 0;
      }
      _entity.setJoined(_tmpIsJoined);
    }
    // A soft-delete flag stored like the other Booleans; a NULL here stays null and does not count
    // as false.
    if (_columnIndexOfIsDeleted != -1) {
      final Boolean _tmpIsDeleted;
      final Integer _tmp_4;
      if (_stmt.isNull(_columnIndexOfIsDeleted)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      }
      if (_tmp_4 == null) {
        _tmpIsDeleted = null;
      } else {
        _tmpIsDeleted = _tmp_4 != 0;
      }
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfIsNeedApprovalOnPostCreation != -1) {
      final Boolean _tmpIsNeedApprovalOnPostCreation;
      final Integer _tmp_5;
      if (_stmt.isNull(_columnIndexOfIsNeedApprovalOnPostCreation)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsNeedApprovalOnPostCreation));
      }
      if (_tmp_5 == null) {
        _tmpIsNeedApprovalOnPostCreation = null;
      } else {
        _tmpIsNeedApprovalOnPostCreation = _tmp_5 != 0;
      }
      _entity.setNeedApprovalOnPostCreation(_tmpIsNeedApprovalOnPostCreation);
    }
    if (_columnIndexOfIsNeedApprovalOnCommentCreation != -1) {
      final Boolean _tmpIsNeedApprovalOnCommentCreation;
      final Integer _tmp_6;
      if (_stmt.isNull(_columnIndexOfIsNeedApprovalOnCommentCreation)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsNeedApprovalOnCommentCreation));
      }
      if (_tmp_6 == null) {
        _tmpIsNeedApprovalOnCommentCreation = null;
      } else {
        _tmpIsNeedApprovalOnCommentCreation = _tmp_6 != 0;
      }
      _entity.setNeedApprovalOnCommentCreation(_tmpIsNeedApprovalOnCommentCreation);
    }
    if (_columnIndexOfIsAllowCommentInStory != -1) {
      final Boolean _tmpAllowCommentInStory;
      final Integer _tmp_7;
      if (_stmt.isNull(_columnIndexOfIsAllowCommentInStory)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsAllowCommentInStory));
      }
      if (_tmp_7 == null) {
        _tmpAllowCommentInStory = null;
      } else {
        _tmpAllowCommentInStory = _tmp_7 != 0;
      }
      _entity.setAllowCommentInStory(_tmpAllowCommentInStory);
    }
    // Timestamps are stored as text and parsed by the shared `DateTime` converter; the same steps
    // repeat for `createdAt`, `updatedAt` and `expiresAt` below.
    if (_columnIndexOfEditedAt != -1) {
      final String _tmpEditedAt;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmpEditedAt = null;
      } else {
        _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt);
      }
      final DateTime _tmpTypeConvertedEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
      _entity.setEditedAt(_tmpTypeConvertedEditedAt);
    }
    if (_columnIndexOfIsDiscoverable != -1) {
      final Boolean _tmpIsDiscoverable;
      final Integer _tmp_8;
      if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
      }
      if (_tmp_8 == null) {
        _tmpIsDiscoverable = null;
      } else {
        _tmpIsDiscoverable = _tmp_8 != 0;
      }
      _entity.setDiscoverable(_tmpIsDiscoverable);
    }
    // "requiresJoinApproval" follows the same integer-to-Boolean rule, so only an exact 0 means
    // false.
    if (_columnIndexOfIsRequiresJoinApproval != -1) {
      final Boolean _tmpIsRequiresJoinApproval;
      final Integer _tmp_9;
      if (_stmt.isNull(_columnIndexOfIsRequiresJoinApproval)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsRequiresJoinApproval));
      }
      if (_tmp_9 == null) {
        _tmpIsRequiresJoinApproval = null;
      } else {
        _tmpIsRequiresJoinApproval = _tmp_9 != 0;
      }
      _entity.setRequiresJoinApproval(_tmpIsRequiresJoinApproval);
    }
    // The community type is kept as raw text here; no conversion to an enum or other type takes
    // place in this mapper.
    if (_columnIndexOfCommunityType != -1) {
      final String _tmpCommunityType;
      if (_stmt.isNull(_columnIndexOfCommunityType)) {
        _tmpCommunityType = null;
      } else {
        _tmpCommunityType = _stmt.getText(_columnIndexOfCommunityType);
      }
      _entity.setCommunityType(_tmpCommunityType);
    }
    // The category ids column holds one encoded string; the categories converter turns it into the
    // entity's list form.
    if (_columnIndexOfCategoryIds != -1) {
      final String _tmpCategoryIds;
      if (_stmt.isNull(_columnIndexOfCategoryIds)) {
        _tmpCategoryIds = null;
      } else {
        _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds);
      }
      _entity.setCategoryIds(__ekoCategoriesTypeConverter.stringToEkoCategories(_tmpCategoryIds));
    }
    // The creation time goes through the same text-to-`DateTime` step as `editedAt`, using the
    // shared converter instance.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpTypeConvertedCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
      _entity.setCreatedAt(_tmpTypeConvertedCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAt;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpTypeConvertedUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
      _entity.setUpdatedAt(_tmpTypeConvertedUpdatedAt);
    }
    // Last mapped column; missing or NULL expiry text is still handed to the converter.
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmpExpiresAt;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmpExpiresAt = null;
      } else {
        _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpTypeConvertedExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
      _entity.setExpiresAt(_tmpTypeConvertedExpiresAt);
    }
    // Returned partly filled when the query selected only some columns; callers should not assume
    // every field was read from the row.
    return _entity;
  }
}
