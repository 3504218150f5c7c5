/*
 * Saves a `RetailerType` into the `RetailerType` table and reads one back by its product brand id,
 * through Room on a shared `RoomDatabase`. The write uses an insert-or-replace adapter inside its
 * own transaction. The read binds the brand id into a pooled query, maps the first matching row
 * onto a new `RetailerType`, and always closes the cursor and releases the query.
 */
package org.app.mydukan.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.app.mydukan.models.business.RetailerType;

public final class RetailerDao_Impl implements RetailerDao {
  private final RoomDatabase __db;

  /**
   * Single adapter used for all writes; its statement replaces a conflicting row instead of
   * failing.
   */
  private final EntityInsertionAdapter<RetailerType> __insertionAdapterOfRetailerType;

  public RetailerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetailerType = new EntityInsertionAdapter<RetailerType>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores a `rid` of 0 as NULL. For example, a new object whose `rid` was
        // never set inserts NULL there instead of the key value 0.
        return "INSERT OR REPLACE INTO `RetailerType` (`rid`,`retailerTypeId`,`createdOn`,`lastUpdatedOn`,`name`,`productBrandId`,`productBrandName`,`schemeCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetailerType value) {
        // `rid` is read straight from the public field, not through a getter. Slots 1–8 follow the
        // column list above.
        stmt.bindLong(1, value.rid);
        if (value.getRetailerTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerTypeId());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedOn());
        }
        if (value.getLastUpdatedOn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastUpdatedOn());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProductBrandId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductBrandId());
        }
        if (value.getProductBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductBrandName());
        }
        // `schemeCount` is bound without a null check, so it is always written as a number.
        stmt.bindLong(8, value.getSchemeCount());
      }
    };
  }

  @Override
  public void insertOnlySingleRecord(final RetailerType retailerType) {
    __db.assertNotSuspendingTransaction();
    // A failed insert throws out of the try, skipping `setTransactionSuccessful`, so
    // `endTransaction` rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRetailerType.insert(retailerType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RetailerType getRetailerType(final String productBId) {
    // No LIMIT: several rows may match one brand id, but only the first one the cursor returns is
    // used, and the query fixes no order.
    final String _sql = "SELECT * FROM RetailerType WHERE productBrandId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null brand id binds SQL NULL, and `productBrandId = NULL` is never true in SQL, so this
    // case always returns null.
    if (productBId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productBId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerTypeId");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfLastUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedOn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProductBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandId");
      final int _cursorIndexOfProductBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandName");
      final int _cursorIndexOfSchemeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeCount");
      final RetailerType _result;
      // An empty result leaves `_result` null instead of returning a blank `RetailerType`.
      if(_cursor.moveToFirst()) {
        _result = new RetailerType();
        // `rid` is assigned directly to the field, mirroring how `bind` reads it.
        _result.rid = _cursor.getInt(_cursorIndexOfRid);
        final String _tmpRetailerTypeId;
        if (_cursor.isNull(_cursorIndexOfRetailerTypeId)) {
          _tmpRetailerTypeId = null;
        } else {
          _tmpRetailerTypeId = _cursor.getString(_cursorIndexOfRetailerTypeId);
        }
        _result.setRetailerTypeId(_tmpRetailerTypeId);
        final String _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreatedOn);
        final String _tmpLastUpdatedOn;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedOn)) {
          _tmpLastUpdatedOn = null;
        } else {
          _tmpLastUpdatedOn = _cursor.getString(_cursorIndexOfLastUpdatedOn);
        }
        _result.setLastUpdatedOn(_tmpLastUpdatedOn);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpProductBrandId;
        if (_cursor.isNull(_cursorIndexOfProductBrandId)) {
          _tmpProductBrandId = null;
        } else {
          _tmpProductBrandId = _cursor.getString(_cursorIndexOfProductBrandId);
        }
        _result.setProductBrandId(_tmpProductBrandId);
        final String _tmpProductBrandName;
        if (_cursor.isNull(_cursorIndexOfProductBrandName)) {
          _tmpProductBrandName = null;
        } else {
          _tmpProductBrandName = _cursor.getString(_cursorIndexOfProductBrandName);
        }
        _result.setProductBrandName(_tmpProductBrandName);
        final int _tmpSchemeCount;
        // Read with no null check; it pairs with `bind`, which always writes a number here.
        _tmpSchemeCount = _cursor.getInt(_cursorIndexOfSchemeCount);
        _result.setSchemeCount(_tmpSchemeCount);
      } else {
        // Callers must handle null when no retailer type exists for the brand.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a mapping exception, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
