/*
 * Implements ProductDao over a Room database for the Product table. Writes go through an
 * insert-or-replace adapter, a delete-by-pId adapter and two reusable shared statements, while
 * reads turn query cursors into lists of freshly built Product objects. All five write methods
 * wrap their statement in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * failure rolls the change back. All four read methods close their cursor and release their pooled
 * query in a finally block. Values move between Product and the table through matching bind and
 * read code, with TimestampConverter turning creationDate into text and back.
 */
package org.app.mydukan.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.app.mydukan.db.entity.TimestampConverter;
import org.app.mydukan.models.business.Product;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database that runs every statement in this class; each write method opens and ends its
  // transaction on it, and the read methods query through it.
  private final RoomDatabase __db;

  // Holds the 21-column INSERT OR REPLACE and its binder; inserting a list runs that one statement
  // once per element.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Deletes by pId alone, so no other field of the Product passed in takes part in the match.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  // Reusable DELETE of the whole table, taken with acquire and returned with release around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  // Reusable UPDATE of three money columns for one pId, bound afresh on every call to
  // updateProductEarnings.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProductEarnings;

  // Builds the four write helpers once; each supplies its SQL through createQuery, which Room
  // calls when it needs to compile the statement.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions: bind must fill position 1 with pId
        // through position 21 with creationDate, so a new column needs an entry here and a bind at
        // the same position. REPLACE means an insert that collides on a key or unique constraint
        // removes the old row and writes this one, instead of failing.
        return "INSERT OR REPLACE INTO `Product` (`pId`,`schemeHistoryProductId`,`productId`,`primaryName`,`sellinCount`,`selloutCount`,`profitAmount`,`profitAmountTotal`,`priceDop`,`dpTotal`,`priceMrp`,`mrpTotal`,`productSchemeId`,`productSchemeName`,`productBrandId`,`productBrandName`,`productRetailerTypeId`,`productRetailerName`,`dailyTransactionId`,`stock`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // pId is a primitive field, so it is bound directly and never NULL. Each other column is
        // tested for null first, because the bind methods take primitives and unboxing a null
        // wrapper would throw.
        stmt.bindLong(1, value.pId);
        if (value.schemeHistoryProductId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.schemeHistoryProductId);
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPrimaryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrimaryName());
        }
        // The sell-in and sell-out counts are stored with bindLong as integers. The money, price
        // and stock values from position 7 onward are stored with bindDouble.
        if (value.getSellinCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSellinCount());
        }
        if (value.getSelloutCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSelloutCount());
        }
        if (value.getProfitAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getProfitAmount());
        }
        if (value.getProfitAmountTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getProfitAmountTotal());
        }
        if (value.getPriceDop() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPriceDop());
        }
        if (value.getDpTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDpTotal());
        }
        if (value.getPriceMrp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPriceMrp());
        }
        if (value.getMrpTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMrpTotal());
        }
        if (value.getProductSchemeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductSchemeId());
        }
        if (value.getProductSchemeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductSchemeName());
        }
        if (value.getProductBrandId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductBrandId());
        }
        if (value.getProductBrandName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductBrandName());
        }
        if (value.getProductRetailerTypeId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductRetailerTypeId());
        }
        if (value.getProductRetailerName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProductRetailerName());
        }
        if (value.getDailyTransactionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDailyTransactionId());
        }
        if (value.getStock() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getStock());
        }
        // creationDate is stored as text produced by TimestampConverter; when the converter
        // returns null, the column gets NULL.
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Only pId is bound, so a Product whose pId has no matching row deletes nothing and raises
        // no error.
        return "DELETE FROM `Product` WHERE `pId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.pId);
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM Product";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProductEarnings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The positions are 1 profitAmount, 2 profitAmountTotal, 3 priceDop and 4 pId, and
        // updateProductEarnings binds in that order. Every other column, dpTotal included, is left
        // as it was.
        final String _query = "UPDATE Product SET profitAmount =?,profitAmountTotal=?, priceDop=? WHERE pId =?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so the batch is all-or-nothing.
  @Override
  public void insertProducts(final List<Product> products) {
    // Room's guard that rejects this blocking call inside a suspending transaction; each public
    // method here begins with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the third of five inserts throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls back the two rows already written.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row form of insertProducts, with the same replace-on-conflict behaviour and rollback on
  // failure.
  @Override
  public void insertProduct(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose pId equals product.pId.
  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and this method discards it, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the Product table in one transaction.
  @Override
  public void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction. That way it is handed back even when the delete throws and can be
    // reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; an already empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  // Overwrites the three earnings columns of the row with this pId.
  @Override
  public void updateProductEarnings(final int pId, final Double profitAmount,
      final Double profitAmountTotal, final Double priceDop) {
    __db.assertNotSuspendingTransaction();
    // Binding touches only the statement, not the database, so it can happen before the
    // transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductEarnings.acquire();
    int _argIndex = 1;
    // A null argument writes NULL into its column rather than leaving the old value in place. For
    // example, passing null for priceDop clears that column.
    if (profitAmount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, profitAmount);
    }
    _argIndex = 2;
    if (profitAmountTotal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, profitAmountTotal);
    }
    _argIndex = 3;
    if (priceDop == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, priceDop);
    }
    _argIndex = 4;
    // pId goes last, into the WHERE placeholder. If no row has that pId, zero rows change and no
    // error is raised.
    _stmt.bindLong(_argIndex, pId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the same compiled UPDATE can be bound and run again by
      // the next call.
      __preparedStmtOfUpdateProductEarnings.release(_stmt);
    }
  }

  // Returns every row, ordered by the stored creationDate value; an empty table yields an empty
  // list, not null.
  @Override
  public List<Product> getAll() {
    final String _sql = "SELECT * FROM Product ORDER BY creationDate ASC";
    // The second argument is the number of bind arguments, zero here. The query object comes from
    // a shared pool and must be released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, so the entity and the table schema must agree.
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfSchemeHistoryProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeHistoryProductId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPrimaryName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryName");
      final int _cursorIndexOfSellinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellinCount");
      final int _cursorIndexOfSelloutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selloutCount");
      final int _cursorIndexOfProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmount");
      final int _cursorIndexOfProfitAmountTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmountTotal");
      final int _cursorIndexOfPriceDop = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDop");
      final int _cursorIndexOfDpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dpTotal");
      final int _cursorIndexOfPriceMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMrp");
      final int _cursorIndexOfMrpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mrpTotal");
      final int _cursorIndexOfProductSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeId");
      final int _cursorIndexOfProductSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeName");
      final int _cursorIndexOfProductBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandId");
      final int _cursorIndexOfProductBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandName");
      final int _cursorIndexOfProductRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerTypeId");
      final int _cursorIndexOfProductRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerName");
      final int _cursorIndexOfDailyTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTransactionId");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // The list is sized from the cursor's row count, so filling it does not trigger regrowth.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // pId and schemeHistoryProductId are assigned as fields and the rest through setters,
        // mirroring how bind reads them. pId has no null check, so it always arrives as a number.
        _item.pId = _cursor.getInt(_cursorIndexOfPId);
        _item.schemeHistoryProductId = _cursor.getString(_cursorIndexOfSchemeHistoryProductId);
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setPrimaryName(_cursor.getString(_cursorIndexOfPrimaryName));
        // isNull is checked before getInt because a NULL read as an int comes back as 0. The check
        // keeps a missing count distinct from a real count of 0, and the same pattern guards each
        // numeric column below.
        if (_cursor.isNull(_cursorIndexOfSellinCount)) {
          _item.setSellinCount(null);
        } else {
          _item.setSellinCount(_cursor.getInt(_cursorIndexOfSellinCount));
        }
        if (_cursor.isNull(_cursorIndexOfSelloutCount)) {
          _item.setSelloutCount(null);
        } else {
          _item.setSelloutCount(_cursor.getInt(_cursorIndexOfSelloutCount));
        }
        if (_cursor.isNull(_cursorIndexOfProfitAmount)) {
          _item.setProfitAmount(null);
        } else {
          _item.setProfitAmount(_cursor.getDouble(_cursorIndexOfProfitAmount));
        }
        if (_cursor.isNull(_cursorIndexOfProfitAmountTotal)) {
          _item.setProfitAmountTotal(null);
        } else {
          _item.setProfitAmountTotal(_cursor.getDouble(_cursorIndexOfProfitAmountTotal));
        }
        if (_cursor.isNull(_cursorIndexOfPriceDop)) {
          _item.setPriceDop(null);
        } else {
          _item.setPriceDop(_cursor.getDouble(_cursorIndexOfPriceDop));
        }
        if (_cursor.isNull(_cursorIndexOfDpTotal)) {
          _item.setDpTotal(null);
        } else {
          _item.setDpTotal(_cursor.getDouble(_cursorIndexOfDpTotal));
        }
        if (_cursor.isNull(_cursorIndexOfPriceMrp)) {
          _item.setPriceMrp(null);
        } else {
          _item.setPriceMrp(_cursor.getDouble(_cursorIndexOfPriceMrp));
        }
        if (_cursor.isNull(_cursorIndexOfMrpTotal)) {
          _item.setMrpTotal(null);
        } else {
          _item.setMrpTotal(_cursor.getDouble(_cursorIndexOfMrpTotal));
        }
        // The text columns need no check, since getString returns null for a NULL value.
        _item.setProductSchemeId(_cursor.getString(_cursorIndexOfProductSchemeId));
        _item.setProductSchemeName(_cursor.getString(_cursorIndexOfProductSchemeName));
        _item.setProductBrandId(_cursor.getString(_cursorIndexOfProductBrandId));
        _item.setProductBrandName(_cursor.getString(_cursorIndexOfProductBrandName));
        _item.setProductRetailerTypeId(_cursor.getString(_cursorIndexOfProductRetailerTypeId));
        _item.setProductRetailerName(_cursor.getString(_cursorIndexOfProductRetailerName));
        _item.setDailyTransactionId(_cursor.getString(_cursorIndexOfDailyTransactionId));
        final Double _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
        }
        _item.setStock(_tmpStock);
        final Date _tmpCreationDate;
        // The stored text is parsed back into a Date by TimestampConverter, which decides what a
        // NULL or unreadable value becomes.
        _tmpCreationDate = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setCreationDate(_tmpCreationDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or throws: the cursor is closed first, then the pooled
      // query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one Product per distinct productId, with the quantity and money columns totalled
  // across that product's rows.
  @Override
  public List<Product> getProductsWithoutDuplicates() {
    // GROUP BY collapses rows sharing a productId, and sum() totals seven columns from sellinCount
    // to mrpTotal. For the plain columns, including pId, dpTotal, stock and creationDate, SQLite
    // takes the values of one row in the group. For example, two rows for one productId with
    // sellinCount 3 and 5 give a single item with sellinCount 8. If both were NULL, sum yields
    // NULL. The aliases reuse the column names so the lookups below find them.
    final String _sql = "SELECT pId,schemeHistoryProductId,productId,primaryName,productSchemeId,productSchemeName,productBrandId,productBrandName,productRetailerTypeId,productRetailerName,dpTotal, dailyTransactionId, creationDate, stock, sum(sellinCount) as sellinCount, sum(selloutCount) as selloutCount, sum(profitAmount) as profitAmount , sum(profitAmountTotal) as profitAmountTotal, sum(priceDop) as priceDop, sum(priceMrp) as priceMrp, sum(mrpTotal) as mrpTotal  FROM Product group by productId ORDER BY creationDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookups follow the SELECT order, but because each index is fetched by name, the
      // mapping does not depend on that order.
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfSchemeHistoryProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeHistoryProductId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPrimaryName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryName");
      final int _cursorIndexOfProductSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeId");
      final int _cursorIndexOfProductSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeName");
      final int _cursorIndexOfProductBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandId");
      final int _cursorIndexOfProductBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandName");
      final int _cursorIndexOfProductRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerTypeId");
      final int _cursorIndexOfProductRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerName");
      final int _cursorIndexOfDpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dpTotal");
      final int _cursorIndexOfDailyTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTransactionId");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfSellinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellinCount");
      final int _cursorIndexOfSelloutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selloutCount");
      final int _cursorIndexOfProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmount");
      final int _cursorIndexOfProfitAmountTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmountTotal");
      final int _cursorIndexOfPriceDop = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDop");
      final int _cursorIndexOfPriceMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMrp");
      final int _cursorIndexOfMrpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mrpTotal");
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // pId and the descriptive fields come from one row of the group. Passing the result to
        // delete or updateProductEarnings therefore affects only that row, not the whole group.
        _item.pId = _cursor.getInt(_cursorIndexOfPId);
        _item.schemeHistoryProductId = _cursor.getString(_cursorIndexOfSchemeHistoryProductId);
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setPrimaryName(_cursor.getString(_cursorIndexOfPrimaryName));
        _item.setProductSchemeId(_cursor.getString(_cursorIndexOfProductSchemeId));
        _item.setProductSchemeName(_cursor.getString(_cursorIndexOfProductSchemeName));
        _item.setProductBrandId(_cursor.getString(_cursorIndexOfProductBrandId));
        _item.setProductBrandName(_cursor.getString(_cursorIndexOfProductBrandName));
        _item.setProductRetailerTypeId(_cursor.getString(_cursorIndexOfProductRetailerTypeId));
        _item.setProductRetailerName(_cursor.getString(_cursorIndexOfProductRetailerName));
        // dpTotal is not summed, so it holds a single row's value while priceDop and the other
        // totals below hold group sums.
        if (_cursor.isNull(_cursorIndexOfDpTotal)) {
          _item.setDpTotal(null);
        } else {
          _item.setDpTotal(_cursor.getDouble(_cursorIndexOfDpTotal));
        }
        _item.setDailyTransactionId(_cursor.getString(_cursorIndexOfDailyTransactionId));
        final Date _tmpCreationDate;
        _tmpCreationDate = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setCreationDate(_tmpCreationDate);
        // stock is likewise a single row's value, not a total.
        final Double _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
        }
        _item.setStock(_tmpStock);
        // Each summed value goes through a temporary so a NULL sum becomes null rather than 0; the
        // two counts are read as ints and the money totals as doubles.
        final Integer _tmpSellinCount;
        if (_cursor.isNull(_cursorIndexOfSellinCount)) {
          _tmpSellinCount = null;
        } else {
          _tmpSellinCount = _cursor.getInt(_cursorIndexOfSellinCount);
        }
        _item.setSellinCount(_tmpSellinCount);
        final Integer _tmpSelloutCount;
        if (_cursor.isNull(_cursorIndexOfSelloutCount)) {
          _tmpSelloutCount = null;
        } else {
          _tmpSelloutCount = _cursor.getInt(_cursorIndexOfSelloutCount);
        }
        _item.setSelloutCount(_tmpSelloutCount);
        final Double _tmpProfitAmount;
        if (_cursor.isNull(_cursorIndexOfProfitAmount)) {
          _tmpProfitAmount = null;
        } else {
          _tmpProfitAmount = _cursor.getDouble(_cursorIndexOfProfitAmount);
        }
        _item.setProfitAmount(_tmpProfitAmount);
        final Double _tmpProfitAmountTotal;
        if (_cursor.isNull(_cursorIndexOfProfitAmountTotal)) {
          _tmpProfitAmountTotal = null;
        } else {
          _tmpProfitAmountTotal = _cursor.getDouble(_cursorIndexOfProfitAmountTotal);
        }
        _item.setProfitAmountTotal(_tmpProfitAmountTotal);
        final Double _tmpPriceDop;
        if (_cursor.isNull(_cursorIndexOfPriceDop)) {
          _tmpPriceDop = null;
        } else {
          _tmpPriceDop = _cursor.getDouble(_cursorIndexOfPriceDop);
        }
        _item.setPriceDop(_tmpPriceDop);
        final Double _tmpPriceMrp;
        if (_cursor.isNull(_cursorIndexOfPriceMrp)) {
          _tmpPriceMrp = null;
        } else {
          _tmpPriceMrp = _cursor.getDouble(_cursorIndexOfPriceMrp);
        }
        _item.setPriceMrp(_tmpPriceMrp);
        final Double _tmpMrpTotal;
        if (_cursor.isNull(_cursorIndexOfMrpTotal)) {
          _tmpMrpTotal = null;
        } else {
          _tmpMrpTotal = _cursor.getDouble(_cursorIndexOfMrpTotal);
        }
        _item.setMrpTotal(_tmpMrpTotal);
        _result.add(_item);
      }
      // Rows appear in the order of the creationDate chosen for each group.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given productSchemeId, in no fixed order since the query has no
  // ORDER BY.
  @Override
  public List<Product> getProductsBySchemeId(final String schemeId) {
    final String _sql = "SELECT * FROM Product WHERE productSchemeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null schemeId binds NULL, and "productSchemeId = NULL" is never true in SQL. So null
    // returns an empty list, not the rows whose scheme id is NULL.
    if (schemeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemeId);
    }
    __db.assertNotSuspendingTransaction();
    // From here on the cursor is mapped exactly as in getAll, with the same null checks and the
    // same finally cleanup.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfSchemeHistoryProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeHistoryProductId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPrimaryName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryName");
      final int _cursorIndexOfSellinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellinCount");
      final int _cursorIndexOfSelloutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selloutCount");
      final int _cursorIndexOfProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmount");
      final int _cursorIndexOfProfitAmountTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmountTotal");
      final int _cursorIndexOfPriceDop = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDop");
      final int _cursorIndexOfDpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dpTotal");
      final int _cursorIndexOfPriceMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMrp");
      final int _cursorIndexOfMrpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mrpTotal");
      final int _cursorIndexOfProductSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeId");
      final int _cursorIndexOfProductSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeName");
      final int _cursorIndexOfProductBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandId");
      final int _cursorIndexOfProductBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandName");
      final int _cursorIndexOfProductRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerTypeId");
      final int _cursorIndexOfProductRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerName");
      final int _cursorIndexOfDailyTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTransactionId");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        _item.pId = _cursor.getInt(_cursorIndexOfPId);
        _item.schemeHistoryProductId = _cursor.getString(_cursorIndexOfSchemeHistoryProductId);
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setPrimaryName(_cursor.getString(_cursorIndexOfPrimaryName));
        if (_cursor.isNull(_cursorIndexOfSellinCount)) {
          _item.setSellinCount(null);
        } else {
          _item.setSellinCount(_cursor.getInt(_cursorIndexOfSellinCount));
        }
        if (_cursor.isNull(_cursorIndexOfSelloutCount)) {
          _item.setSelloutCount(null);
        } else {
          _item.setSelloutCount(_cursor.getInt(_cursorIndexOfSelloutCount));
        }
        if (_cursor.isNull(_cursorIndexOfProfitAmount)) {
          _item.setProfitAmount(null);
        } else {
          _item.setProfitAmount(_cursor.getDouble(_cursorIndexOfProfitAmount));
        }
        if (_cursor.isNull(_cursorIndexOfProfitAmountTotal)) {
          _item.setProfitAmountTotal(null);
        } else {
          _item.setProfitAmountTotal(_cursor.getDouble(_cursorIndexOfProfitAmountTotal));
        }
        if (_cursor.isNull(_cursorIndexOfPriceDop)) {
          _item.setPriceDop(null);
        } else {
          _item.setPriceDop(_cursor.getDouble(_cursorIndexOfPriceDop));
        }
        if (_cursor.isNull(_cursorIndexOfDpTotal)) {
          _item.setDpTotal(null);
        } else {
          _item.setDpTotal(_cursor.getDouble(_cursorIndexOfDpTotal));
        }
        if (_cursor.isNull(_cursorIndexOfPriceMrp)) {
          _item.setPriceMrp(null);
        } else {
          _item.setPriceMrp(_cursor.getDouble(_cursorIndexOfPriceMrp));
        }
        if (_cursor.isNull(_cursorIndexOfMrpTotal)) {
          _item.setMrpTotal(null);
        } else {
          _item.setMrpTotal(_cursor.getDouble(_cursorIndexOfMrpTotal));
        }
        _item.setProductSchemeId(_cursor.getString(_cursorIndexOfProductSchemeId));
        _item.setProductSchemeName(_cursor.getString(_cursorIndexOfProductSchemeName));
        _item.setProductBrandId(_cursor.getString(_cursorIndexOfProductBrandId));
        _item.setProductBrandName(_cursor.getString(_cursorIndexOfProductBrandName));
        _item.setProductRetailerTypeId(_cursor.getString(_cursorIndexOfProductRetailerTypeId));
        _item.setProductRetailerName(_cursor.getString(_cursorIndexOfProductRetailerName));
        _item.setDailyTransactionId(_cursor.getString(_cursorIndexOfDailyTransactionId));
        final Double _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
        }
        _item.setStock(_tmpStock);
        final Date _tmpCreationDate;
        _tmpCreationDate = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setCreationDate(_tmpCreationDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows sharing this productId, the same rows that getProductsWithoutDuplicates
  // merges into one item.
  @Override
  public List<Product> getSameProducts(final String productId) {
    final String _sql = "SELECT * FROM Product WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with getProductsBySchemeId, a null productId matches no rows and gives an empty list.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfSchemeHistoryProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeHistoryProductId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPrimaryName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryName");
      final int _cursorIndexOfSellinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellinCount");
      final int _cursorIndexOfSelloutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selloutCount");
      final int _cursorIndexOfProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmount");
      final int _cursorIndexOfProfitAmountTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmountTotal");
      final int _cursorIndexOfPriceDop = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDop");
      final int _cursorIndexOfDpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dpTotal");
      final int _cursorIndexOfPriceMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMrp");
      final int _cursorIndexOfMrpTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mrpTotal");
      final int _cursorIndexOfProductSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeId");
      final int _cursorIndexOfProductSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productSchemeName");
      final int _cursorIndexOfProductBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandId");
      final int _cursorIndexOfProductBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandName");
      final int _cursorIndexOfProductRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerTypeId");
      final int _cursorIndexOfProductRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "productRetailerName");
      final int _cursorIndexOfDailyTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTransactionId");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // Each matching row becomes its own Product with its own pId, so each can be updated or
      // deleted individually.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        _item.pId = _cursor.getInt(_cursorIndexOfPId);
        _item.schemeHistoryProductId = _cursor.getString(_cursorIndexOfSchemeHistoryProductId);
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setPrimaryName(_cursor.getString(_cursorIndexOfPrimaryName));
        if (_cursor.isNull(_cursorIndexOfSellinCount)) {
          _item.setSellinCount(null);
        } else {
          _item.setSellinCount(_cursor.getInt(_cursorIndexOfSellinCount));
        }
        if (_cursor.isNull(_cursorIndexOfSelloutCount)) {
          _item.setSelloutCount(null);
        } else {
          _item.setSelloutCount(_cursor.getInt(_cursorIndexOfSelloutCount));
        }
        if (_cursor.isNull(_cursorIndexOfProfitAmount)) {
          _item.setProfitAmount(null);
        } else {
          _item.setProfitAmount(_cursor.getDouble(_cursorIndexOfProfitAmount));
        }
        if (_cursor.isNull(_cursorIndexOfProfitAmountTotal)) {
          _item.setProfitAmountTotal(null);
        } else {
          _item.setProfitAmountTotal(_cursor.getDouble(_cursorIndexOfProfitAmountTotal));
        }
        if (_cursor.isNull(_cursorIndexOfPriceDop)) {
          _item.setPriceDop(null);
        } else {
          _item.setPriceDop(_cursor.getDouble(_cursorIndexOfPriceDop));
        }
        if (_cursor.isNull(_cursorIndexOfDpTotal)) {
          _item.setDpTotal(null);
        } else {
          _item.setDpTotal(_cursor.getDouble(_cursorIndexOfDpTotal));
        }
        if (_cursor.isNull(_cursorIndexOfPriceMrp)) {
          _item.setPriceMrp(null);
        } else {
          _item.setPriceMrp(_cursor.getDouble(_cursorIndexOfPriceMrp));
        }
        if (_cursor.isNull(_cursorIndexOfMrpTotal)) {
          _item.setMrpTotal(null);
        } else {
          _item.setMrpTotal(_cursor.getDouble(_cursorIndexOfMrpTotal));
        }
        _item.setProductSchemeId(_cursor.getString(_cursorIndexOfProductSchemeId));
        _item.setProductSchemeName(_cursor.getString(_cursorIndexOfProductSchemeName));
        _item.setProductBrandId(_cursor.getString(_cursorIndexOfProductBrandId));
        _item.setProductBrandName(_cursor.getString(_cursorIndexOfProductBrandName));
        _item.setProductRetailerTypeId(_cursor.getString(_cursorIndexOfProductRetailerTypeId));
        _item.setProductRetailerName(_cursor.getString(_cursorIndexOfProductRetailerName));
        _item.setDailyTransactionId(_cursor.getString(_cursorIndexOfDailyTransactionId));
        final Double _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
        }
        _item.setStock(_tmpStock);
        final Date _tmpCreationDate;
        _tmpCreationDate = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setCreationDate(_tmpCreationDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
