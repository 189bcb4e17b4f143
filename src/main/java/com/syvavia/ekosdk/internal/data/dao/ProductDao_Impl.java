/*
 * Stores ProductEntity objects in the `product` table of a Room database and reads them back,
 * mapping each entity field to a column. Three statement adapters built in the constructor hold
 * the SQL and the binding logic for insert-or-replace, delete by productId and update by
 * productId; the write methods run them on a connection supplied by DBUtil.performBlocking inside
 * a write transaction. The read methods prepare their own SELECT, bind the id arguments, look up
 * column positions by name and rebuild entities row by row, converting three timestamp columns
 * from text through one shared DateTimeTypeConverter. The insert, insert-list and update overrides
 * wrap the superclass versions in a transaction, while observeProductImpl and deleteById return
 * lazy Rx types instead of running at once.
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

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.entity.ProductEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // Database every method runs against; each call borrows a connection from it through DBUtil or
  // RxRoom rather than keeping one open here.
  private final RoomDatabase __db;

  // Single converter instance shared by all three adapters and all three readers, so timestamps
  // are written and parsed with the same text format; replacing it changes both directions at
  // once.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Insert adapter using INSERT OR REPLACE, so inserting an entity whose productId already exists
  // replaces the old row in full instead of failing.
  private final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity;

  // Delete adapter that matches on productId alone; every other field of the passed entity is
  // ignored.
  private final EntityDeleteOrUpdateAdapter<ProductEntity> __deleteAdapterOfProductEntity;

  // Update adapter that rewrites all fourteen columns of the row found by the entity's productId.
  private final EntityDeleteOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  // Builds the three adapters once. They hold only SQL text and bind code; the statement itself is
  // prepared on whatever connection is handed to insert or handle at call time.
  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProductEntity = new EntityInsertAdapter<ProductEntity>() {
      @Override
      protected String createQuery() {
        // Placeholder n is bound to the nth listed column by bind below, so the column list and
        // the bind indexes must change together; for example price is the 5th column and is bound
        // at index 5.
        return "INSERT OR REPLACE INTO `product` (`productId`,`productName`,`productUrl`,`status`,`price`,`currency`,`thumbnailUrl`,`thumbnailMode`,`createdBy`,`updatedBy`,`isDeleted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field at its column's position, binding NULL for a null value so the column
      // stores SQL NULL rather than a default.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductId());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getProductName());
        }
        if (entity.getProductUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProductUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStatus());
        }
        // Price is a boxed Double; the null test must come before bindDouble, which unboxes it and
        // would throw on null.
        if (entity.getPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCurrency());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getThumbnailUrl());
        }
        if (entity.getThumbnailMode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getThumbnailMode());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCreatedBy());
        }
        if (entity.getUpdatedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdatedBy());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; readers turn any nonzero
        // value back into true.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // Timestamps are stored as text produced by the converter; when it returns null the column
        // gets NULL instead of a string.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfProductEntity = new EntityDeleteOrUpdateAdapter<ProductEntity>() {
      @Override
      protected String createQuery() {
        // Only the key is needed to delete. A null productId binds NULL, and `productId = NULL` is
        // never true in SQL, so no row is removed.
        return "DELETE FROM `product` WHERE `productId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductId());
        }
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeleteOrUpdateAdapter<ProductEntity>() {
      @Override
      protected String createQuery() {
        // Fifteen placeholders: indexes 1 to 14 are the SET values in the same order as the insert
        // statement, and index 15 is the WHERE key. OR ABORT makes a constraint violation abort
        // the statement with an error.
        return "UPDATE OR ABORT `product` SET `productId` = ?,`productName` = ?,`productUrl` = ?,`status` = ?,`price` = ?,`currency` = ?,`thumbnailUrl` = ?,`thumbnailMode` = ?,`createdBy` = ?,`updatedBy` = ?,`isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `productId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        // Indexes 1 to 14 repeat the insert adapter's binding exactly, so any column change must
        // be made in both adapters.
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductId());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getProductName());
        }
        if (entity.getProductUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProductUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStatus());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCurrency());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getThumbnailUrl());
        }
        if (entity.getThumbnailMode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getThumbnailMode());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCreatedBy());
        }
        if (entity.getUpdatedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdatedBy());
        }
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        // The WHERE key is the entity's own productId, the same value bound to SET at index 1, so
        // an update finds the row by its current id and can never change that id.
        if (entity.getProductId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getProductId());
        }
      }
    };
  }

  @Override
  public void insertImpl(@NonNull final ProductEntity entity) {
    // Arguments false and true request a writable connection and a transaction, so the insert
    // commits only if the block returns without throwing. The block returns null because no result
    // is needed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProductEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void insertImpl(@NonNull final List<? extends ProductEntity> entities) {
    // All entities in the list are inserted inside one transaction, so an exception on any of them
    // rolls back the ones already written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProductEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final ProductEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle runs the delete for one entity; a productId matching no row deletes nothing and
      // raises no error.
      __deleteAdapterOfProductEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final List<? extends ProductEntity> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete once per entity within the same transaction, so the whole
      // list is removed or, on an exception, none of it.
      __deleteAdapterOfProductEntity.handleMultiple(_connection, entities);
      return null;
    });
  }

  @Override
  public void updateImpl(@NonNull final ProductEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the UPDATE for one entity; if no row has its productId, nothing changes and no row is
      // created.
      __updateAdapterOfProductEntity.handle(_connection, entity);
      return null;
    });
  }

  // Reports an empty list of converter classes; the converter this class uses is constructed
  // directly in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final ProductEntity entity) {
    // Runs the superclass insert inside a write transaction, so whatever database work it does
    // commits together or rolls back together if it throws. Unit.INSTANCE is returned because the
    // block expects a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(@NonNull final List<? extends ProductEntity> entities) {
    // Same transaction wrapping as the single-entity insert, applied to the superclass insert for
    // a list.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(entities);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(@NonNull final ProductEntity entity) {
    // Same transaction wrapping, around the superclass update.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  @Nullable
  public ProductEntity getByIdNowImpl(@NonNull final String productId) {
    // LIMIT 1 stops after the first match, so one step below is enough.
    final String _sql = "SELECT * FROM product WHERE productId = ? LIMIT 1";
    // Arguments true and false request a read-only connection with no transaction, as a single
    // SELECT needs neither.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The finally block closes the statement whether the mapping returns or throws, so the
      // prepared statement is always released.
      try {
        int _argIndex = 1;
        if (productId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, productId);
        }
        // Column positions are found by name once, before stepping, because SELECT * order follows
        // the table definition; getColumnIndexOrThrow throws if any named column is missing from
        // the result.
        final int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
        final int _columnIndexOfProductUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productUrl");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
        final int _columnIndexOfThumbnailMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailMode");
        final int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
        final int _columnIndexOfUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedBy");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ProductEntity _result;
        // step returns false when no row matches, which makes the method return null instead of
        // throwing.
        if (_stmt.step()) {
          final String _tmpProductId;
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _stmt.getText(_columnIndexOfProductId);
          }
          final String _tmpProductName;
          if (_stmt.isNull(_columnIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _stmt.getText(_columnIndexOfProductName);
          }
          final String _tmpProductUrl;
          if (_stmt.isNull(_columnIndexOfProductUrl)) {
            _tmpProductUrl = null;
          } else {
            _tmpProductUrl = _stmt.getText(_columnIndexOfProductUrl);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          // A NULL price stays null rather than becoming 0.0, matching the boxed Double in the
          // entity.
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
          }
          final String _tmpThumbnailMode;
          if (_stmt.isNull(_columnIndexOfThumbnailMode)) {
            _tmpThumbnailMode = null;
          } else {
            _tmpThumbnailMode = _stmt.getText(_columnIndexOfThumbnailMode);
          }
          final String _tmpCreatedBy;
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy);
          }
          final String _tmpUpdatedBy;
          if (_stmt.isNull(_columnIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _stmt.getText(_columnIndexOfUpdatedBy);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          // The integer column is narrowed to int and tested against zero, so a stored 1 reads as
          // true and 0 as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          // The constructor takes the first eleven fields; the three timestamps are set afterwards
          // through setters once converted from text.
          _result = new ProductEntity(_tmpProductId,_tmpProductName,_tmpProductUrl,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpThumbnailUrl,_tmpThumbnailMode,_tmpCreatedBy,_tmpUpdatedBy,_tmpIsDeleted);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL column passes null into the converter, so the entity receives whatever the
          // converter returns for null.
          _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _result.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public Flowable<List<ProductEntity>> observeProductImpl(@NonNull final String productId) {
    // IN with one placeholder acts as equality here, so the emitted list holds every row whose
    // productId equals the argument, which is empty when none does.
    final String _sql = "SELECT * from product where product.productId IN (?)";
    // The query reruns each time the `product` table listed here is written to, and the Flowable
    // emits the fresh list; false means the query runs without a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"product"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (productId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, productId);
        }
        final int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
        final int _columnIndexOfProductUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productUrl");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
        final int _columnIndexOfThumbnailMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailMode");
        final int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
        final int _columnIndexOfUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedBy");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A new list is built on every run, so each emission is a separate list and an empty table
        // emits an empty list rather than nothing.
        final List<ProductEntity> _result = new ArrayList<ProductEntity>();
        while (_stmt.step()) {
          // Each row is mapped exactly as in getByIdNowImpl, including the NULL handling and the
          // timestamp setters after construction.
          final ProductEntity _item;
          final String _tmpProductId;
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _stmt.getText(_columnIndexOfProductId);
          }
          final String _tmpProductName;
          if (_stmt.isNull(_columnIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _stmt.getText(_columnIndexOfProductName);
          }
          final String _tmpProductUrl;
          if (_stmt.isNull(_columnIndexOfProductUrl)) {
            _tmpProductUrl = null;
          } else {
            _tmpProductUrl = _stmt.getText(_columnIndexOfProductUrl);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
          }
          final String _tmpThumbnailMode;
          if (_stmt.isNull(_columnIndexOfThumbnailMode)) {
            _tmpThumbnailMode = null;
          } else {
            _tmpThumbnailMode = _stmt.getText(_columnIndexOfThumbnailMode);
          }
          final String _tmpCreatedBy;
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy);
          }
          final String _tmpUpdatedBy;
          if (_stmt.isNull(_columnIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _stmt.getText(_columnIndexOfUpdatedBy);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          _item = new ProductEntity(_tmpProductId,_tmpProductName,_tmpProductUrl,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpThumbnailUrl,_tmpThumbnailMode,_tmpCreatedBy,_tmpUpdatedBy,_tmpIsDeleted);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public List<ProductEntity> getByIdsNowImpl(@NonNull final List<String> productId) {
    // The SQL is built on each call with one placeholder per id, before the lambda runs. For
    // example three ids give `IN (?,?,?)`, and an empty list appends no placeholders, which gives
    // `IN ()`, an empty list that SQLite accepts and that matches no row.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM product WHERE productId IN (");
    final int _inputSize = productId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The lambda runs on a read-only connection without a transaction, like getByIdNowImpl.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Ids are bound in list order from index 1, one per placeholder; the count matches because
        // both come from the same list's size.
        int _argIndex = 1;
        for (String _item : productId) {
          // A null id binds NULL, and that placeholder matches no row, since comparing to NULL is
          // never true.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
        final int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
        final int _columnIndexOfProductUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productUrl");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
        final int _columnIndexOfThumbnailMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailMode");
        final int _columnIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
        final int _columnIndexOfUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedBy");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<ProductEntity> _result = new ArrayList<ProductEntity>();
        // Each matching row appears once, however many times its id repeats in the input, and ids
        // with no row are simply absent. With no ORDER BY, the result order need not follow the
        // input order.
        while (_stmt.step()) {
          final ProductEntity _item_1;
          final String _tmpProductId;
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _stmt.getText(_columnIndexOfProductId);
          }
          final String _tmpProductName;
          if (_stmt.isNull(_columnIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _stmt.getText(_columnIndexOfProductName);
          }
          final String _tmpProductUrl;
          if (_stmt.isNull(_columnIndexOfProductUrl)) {
            _tmpProductUrl = null;
          } else {
            _tmpProductUrl = _stmt.getText(_columnIndexOfProductUrl);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpThumbnailUrl;
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
          }
          final String _tmpThumbnailMode;
          if (_stmt.isNull(_columnIndexOfThumbnailMode)) {
            _tmpThumbnailMode = null;
          } else {
            _tmpThumbnailMode = _stmt.getText(_columnIndexOfThumbnailMode);
          }
          final String _tmpCreatedBy;
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy);
          }
          final String _tmpUpdatedBy;
          if (_stmt.isNull(_columnIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _stmt.getText(_columnIndexOfUpdatedBy);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          _item_1 = new ProductEntity(_tmpProductId,_tmpProductName,_tmpProductUrl,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpThumbnailUrl,_tmpThumbnailMode,_tmpCreatedBy,_tmpUpdatedBy,_tmpIsDeleted);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _item_1.setExpiresAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
          // Each mapped row is appended as it is stepped, so the list grows to exactly the number
          // of matching rows.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // No WHERE clause, so every row in the table is removed.
    final String _sql = "DELETE FROM product";
    // Runs in a write transaction; the single step executes the delete, and the block returns null
    // as nothing is read back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  @Override
  public Completable deleteById(@NonNull final String id) {
    // Deletes the row or rows whose productId equals id; a null id binds NULL and so deletes
    // nothing.
    final String _sql = "DELETE from product where productId = ?";
    // Nothing runs until the Completable is subscribed; each subscription then deletes inside a
    // write transaction, and an exception is delivered as an error to the subscriber.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // One step executes the DELETE; its result is not inspected, so the Completable completes
        // normally even when no row matched.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }
}
