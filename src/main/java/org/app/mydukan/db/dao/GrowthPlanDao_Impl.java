/*
 * Maps `GrowthPlan` objects to rows of the `GrowthPlan` table and back, and deletes `Product` rows
 * by `pId`, using Room's adapters and queries on one `RoomDatabase`. The constructor builds four
 * adapters, each pairing a fixed SQL statement with a `bind` step that copies entity fields into
 * its `?` slots. Each write method wraps one adapter call in its own transaction, so a write
 * either completes or is rolled back as a whole. The read methods bind their arguments into a
 * pooled `RoomSQLiteQuery`, walk the cursor, rebuild entities column by column, and always close
 * the cursor and release the query.
 */
package org.app.mydukan.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.db.entity.GrowthPlan;
import org.app.mydukan.models.business.Product;

public final class GrowthPlanDao_Impl implements GrowthPlanDao {
  /**
   * Database shared by every adapter and query; all transactions and cursors in this class go
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that aborts on conflict; used by `insertAll`.
   */
  private final EntityInsertionAdapter<GrowthPlan> __insertionAdapterOfGrowthPlan;

  /**
   * Insert adapter that replaces on conflict; used by `insertOnlySingleRecord`.
   */
  private final EntityInsertionAdapter<GrowthPlan> __insertionAdapterOfGrowthPlan_1;

  /**
   * Deletes `Product` rows, not `GrowthPlan` rows, keyed only by `pId`.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  /**
   * Update adapter that rewrites every column of the row whose `plan_id` matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<GrowthPlan> __updateAdapterOfGrowthPlan;

  public GrowthPlanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrowthPlan = new EntityInsertionAdapter<GrowthPlan>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails the statement and throws, so the caller's
        // transaction is rolled back.
        return "INSERT OR ABORT INTO `GrowthPlan` (`plan_id`,`brand_id`,`brand_name`,`retailer_type_id`,`retailer_name`,`total_profit_amount`,`total_sellin_amount`,`total_sellout_amount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrowthPlan value) {
        // Slot numbers follow the column order in `createQuery`: slot 1 is `plan_id` and slot 8 is
        // `total_sellout_amount`, so reordering either side breaks the mapping.
        stmt.bindLong(1, value.getPlanid());
        if (value.getBrandId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getRetailerTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRetailerTypeId());
        }
        if (value.getRetailerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRetailerName());
        }
        // The amounts are boxed `Double`s; the null check binds SQL NULL instead of unboxing null
        // into `bindDouble`, which would throw.
        if (value.getTotalProfitAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getTotalProfitAmount());
        }
        if (value.getTotalSellinAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalSellinAmount());
        }
        if (value.getTotalSelloutAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalSelloutAmount());
        }
      }
    };
    this.__insertionAdapterOfGrowthPlan_1 = new EntityInsertionAdapter<GrowthPlan>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is removed and the new row is
        // written in its place, so nothing is thrown for a repeated plan.
        return "INSERT OR REPLACE INTO `GrowthPlan` (`plan_id`,`brand_id`,`brand_name`,`retailer_type_id`,`retailer_name`,`total_profit_amount`,`total_sellin_amount`,`total_sellout_amount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrowthPlan value) {
        stmt.bindLong(1, value.getPlanid());
        if (value.getBrandId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getRetailerTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRetailerTypeId());
        }
        if (value.getRetailerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRetailerName());
        }
        if (value.getTotalProfitAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getTotalProfitAmount());
        }
        if (value.getTotalSellinAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalSellinAmount());
        }
        if (value.getTotalSelloutAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalSelloutAmount());
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Only `pId` takes part in the match; every other field of the passed `Product` is
        // ignored.
        return "DELETE FROM `Product` WHERE `pId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // If no row has this `pId`, the delete affects nothing and raises no error.
        stmt.bindLong(1, value.pId);
      }
    };
    this.__updateAdapterOfGrowthPlan = new EntityDeletionOrUpdateAdapter<GrowthPlan>(__db) {
      @Override
      public String createQuery() {
        // Slots 1–8 carry the new values and slot 9 selects the row. Both come from `getPlanid()`,
        // so an update never moves a row to a different `plan_id`.
        return "UPDATE OR ABORT `GrowthPlan` SET `plan_id` = ?,`brand_id` = ?,`brand_name` = ?,`retailer_type_id` = ?,`retailer_name` = ?,`total_profit_amount` = ?,`total_sellin_amount` = ?,`total_sellout_amount` = ? WHERE `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrowthPlan value) {
        stmt.bindLong(1, value.getPlanid());
        if (value.getBrandId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getRetailerTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRetailerTypeId());
        }
        if (value.getRetailerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRetailerName());
        }
        if (value.getTotalProfitAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getTotalProfitAmount());
        }
        if (value.getTotalSellinAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalSellinAmount());
        }
        if (value.getTotalSelloutAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalSelloutAmount());
        }
        // Slot 9 fills the WHERE clause with the same id bound in slot 1.
        stmt.bindLong(9, value.getPlanid());
      }
    };
  }

  @Override
  public void insertAll(final GrowthPlan... growthPlans) {
    // Room check that the call is not made from inside a suspending transaction, where this
    // blocking form cannot be used.
    __db.assertNotSuspendingTransaction();
    // All plans passed in are written in one transaction. If any insert aborts, the exception
    // skips `setTransactionSuccessful`, and `endTransaction` rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrowthPlan.insert(growthPlans);
      // Only reached when every insert succeeded; without this call, `endTransaction` would
      // discard the writes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final GrowthPlan growthPlan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the REPLACE adapter, so an existing plan with the same key is overwritten
      // instead of failing.
      __insertionAdapterOfGrowthPlan_1.insert(growthPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by `handle` is dropped, so a missing product is
      // indistinguishable from a deleted one.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGowthPlan(final GrowthPlan growthPlan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row matches the plan's id, the update changes nothing and the method still returns
      // normally.
      __updateAdapterOfGrowthPlan.handle(growthPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GrowthPlan> getAll() {
    // Unordered query; rows come back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM GrowthPlan";
    // Takes a query object from Room's pool with zero argument slots; it must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the table's column order; a
      // missing column throws here, before any row is read.
      final int _cursorIndexOfPlanid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer_type_id");
      final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer_name");
      final int _cursorIndexOfTotalProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit_amount");
      final int _cursorIndexOfTotalSellinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellin_amount");
      final int _cursorIndexOfTotalSelloutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_amount");
      // The list is pre-sized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<GrowthPlan> _result = new ArrayList<GrowthPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GrowthPlan _item;
        _item = new GrowthPlan();
        final int _tmpPlanid;
        // `plan_id` is read as a plain int with no null check, unlike the other columns.
        _tmpPlanid = _cursor.getInt(_cursorIndexOfPlanid);
        _item.setPlanid(_tmpPlanid);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpRetailerTypeId;
        if (_cursor.isNull(_cursorIndexOfRetailerTypeId)) {
          _tmpRetailerTypeId = null;
        } else {
          _tmpRetailerTypeId = _cursor.getString(_cursorIndexOfRetailerTypeId);
        }
        _item.setRetailerTypeId(_tmpRetailerTypeId);
        final String _tmpRetailerName;
        if (_cursor.isNull(_cursorIndexOfRetailerName)) {
          _tmpRetailerName = null;
        } else {
          _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
        }
        _item.setRetailerName(_tmpRetailerName);
        // Amount columns keep SQL NULL as a null `Double` rather than 0.0, so a missing amount
        // stays distinguishable from zero.
        final Double _tmpTotalProfitAmount;
        if (_cursor.isNull(_cursorIndexOfTotalProfitAmount)) {
          _tmpTotalProfitAmount = null;
        } else {
          _tmpTotalProfitAmount = _cursor.getDouble(_cursorIndexOfTotalProfitAmount);
        }
        _item.setTotalProfitAmount(_tmpTotalProfitAmount);
        final Double _tmpTotalSellinAmount;
        if (_cursor.isNull(_cursorIndexOfTotalSellinAmount)) {
          _tmpTotalSellinAmount = null;
        } else {
          _tmpTotalSellinAmount = _cursor.getDouble(_cursorIndexOfTotalSellinAmount);
        }
        _item.setTotalSellinAmount(_tmpTotalSellinAmount);
        final Double _tmpTotalSelloutAmount;
        if (_cursor.isNull(_cursorIndexOfTotalSelloutAmount)) {
          _tmpTotalSelloutAmount = null;
        } else {
          _tmpTotalSelloutAmount = _cursor.getDouble(_cursorIndexOfTotalSelloutAmount);
        }
        _item.setTotalSelloutAmount(_tmpTotalSelloutAmount);
        _result.add(_item);
      }
      // Returned from inside the try; the finally block still closes the cursor and releases the
      // query before the caller gets the list.
      return _result;
    } finally {
      // Closing the cursor first and then returning the query to the pool also happens if mapping
      // throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GrowthPlan getPlanById(final int pid) {
    // LIMIT 1 means at most one row is ever read, even if several rows share the id.
    final String _sql = "SELECT * FROM GrowthPlan WHERE plan_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; for example, pid 7 binds as 7L.
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer_type_id");
      final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer_name");
      final int _cursorIndexOfTotalProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit_amount");
      final int _cursorIndexOfTotalSellinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellin_amount");
      final int _cursorIndexOfTotalSelloutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_amount");
      final GrowthPlan _result;
      // `moveToFirst` is false only when no row matched; that case yields null instead of an empty
      // `GrowthPlan`.
      if(_cursor.moveToFirst()) {
        _result = new GrowthPlan();
        final int _tmpPlanid;
        _tmpPlanid = _cursor.getInt(_cursorIndexOfPlanid);
        _result.setPlanid(_tmpPlanid);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _result.setBrandId(_tmpBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpRetailerTypeId;
        if (_cursor.isNull(_cursorIndexOfRetailerTypeId)) {
          _tmpRetailerTypeId = null;
        } else {
          _tmpRetailerTypeId = _cursor.getString(_cursorIndexOfRetailerTypeId);
        }
        _result.setRetailerTypeId(_tmpRetailerTypeId);
        final String _tmpRetailerName;
        if (_cursor.isNull(_cursorIndexOfRetailerName)) {
          _tmpRetailerName = null;
        } else {
          _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
        }
        _result.setRetailerName(_tmpRetailerName);
        final Double _tmpTotalProfitAmount;
        if (_cursor.isNull(_cursorIndexOfTotalProfitAmount)) {
          _tmpTotalProfitAmount = null;
        } else {
          _tmpTotalProfitAmount = _cursor.getDouble(_cursorIndexOfTotalProfitAmount);
        }
        _result.setTotalProfitAmount(_tmpTotalProfitAmount);
        final Double _tmpTotalSellinAmount;
        if (_cursor.isNull(_cursorIndexOfTotalSellinAmount)) {
          _tmpTotalSellinAmount = null;
        } else {
          _tmpTotalSellinAmount = _cursor.getDouble(_cursorIndexOfTotalSellinAmount);
        }
        _result.setTotalSellinAmount(_tmpTotalSellinAmount);
        final Double _tmpTotalSelloutAmount;
        if (_cursor.isNull(_cursorIndexOfTotalSelloutAmount)) {
          _tmpTotalSelloutAmount = null;
        } else {
          _tmpTotalSelloutAmount = _cursor.getDouble(_cursorIndexOfTotalSelloutAmount);
        }
        _result.setTotalSelloutAmount(_tmpTotalSelloutAmount);
      } else {
        // Callers must handle null for an unknown id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
