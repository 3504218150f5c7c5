/*
 * Stores and reads `Scheme` rows for the `SchemeDao` interface on a Room database. It also
 * computes per-brand totals as `Brand` objects. The constructor builds one insert adapter, one
 * delete adapter and three reusable SQL statements, all tied to the same database. Each write
 * method opens its own transaction, commits only after the statement succeeds, and always ends the
 * transaction in `finally`, so a thrown error rolls the write back. Read methods bind arguments to
 * a pooled query, map cursor columns to objects by name, and close the cursor and release the
 * query whether or not mapping succeeds.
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
import java.util.List;

import org.app.mydukan.db.entity.TimestampConverter;
import org.app.mydukan.models.business.Brand;
import org.app.mydukan.models.business.Scheme;

/**
 * Maps the fifteen `Scheme` columns to objects in both directions: `bind` in the insert adapter
 * and the row mapping in `getAll`/`getSchemeById` must use the same column names, so a new entity
 * field needs an edit in the insert SQL, its `bind` index, and both read loops.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchemeDao_Impl implements SchemeDao {
    // Every adapter, shared statement and query in this class runs against this database, and
    // every transaction begins and ends on it.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for single and bulk inserts, so both paths use the
    // same INSERT OR REPLACE semantics.
    private final EntityInsertionAdapter<Scheme> __insertionAdapterOfScheme;

    // Deletes by `sId` alone; `delete` relies on it, and the other fields of the passed object are
    // never read.
    private final EntityDeletionOrUpdateAdapter<Scheme> __deletionAdapterOfScheme;

    // The five `SharedSQLiteStatement` fields each hold one SQL text whose compiled statement is
    // handed out by `acquire` and returned by `release`, so repeated calls reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchemes;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSchemeEarnings;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePrevMonthSales;

    // Only stores the database and builds the adapters and statements; no SQL runs until a DAO
    // method is called.
    public SchemeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScheme = new EntityInsertionAdapter<Scheme>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with a primary-key or unique constraint is
                // deleted and the new row is inserted in its place, so inserting the same scheme
                // twice leaves one row holding the second copy's values.
                return "INSERT OR REPLACE INTO `Scheme` (`sId`,`schemeId`,`schemeName`,`schemeImageUrl`,`brandId`,`brandName`,`retailerTypeId`,`retailerName`,`totalProfitAmount`,`totalSellinAmount`,`totalSelloutAmount`,`payOutSelection`,`prevMonthSales`,`dailyTransactionId`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Scheme value) {
                // Placeholder positions are 1-based and follow the column list above; `sId` goes
                // to slot 1 and `creationDate` to slot 15, so reordering the column list requires
                // renumbering every bind below.
                stmt.bindLong(1, value.sId);
                // Each nullable reference field is checked before binding because `bindString` and
                // `bindDouble` cannot take null; a null getter value becomes SQL NULL in its
                // column.
                if (value.getSchemeId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSchemeId());
                }
                if (value.getSchemeName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSchemeName());
                }
                if (value.getSchemeImageUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSchemeImageUrl());
                }
                if (value.getBrandId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBrandId());
                }
                if (value.getBrandName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBrandName());
                }
                if (value.getRetailerTypeId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRetailerTypeId());
                }
                if (value.getRetailerName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRetailerName());
                }
                if (value.getTotalProfitAmount() == null) {
                    stmt.bindNull(9);
                } else {
                    // The Double getters are auto-unboxed here; the null check just above keeps
                    // that unboxing from throwing.
                    stmt.bindDouble(9, value.getTotalProfitAmount());
                }
                if (value.getTotalSellinAmount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getTotalSellinAmount());
                }
                if (value.getTotalSelloutAmount() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getTotalSelloutAmount());
                }
                // No null check here, unlike the other numeric fields, since the value is bound
                // straight through `bindLong`.
                stmt.bindLong(12, value.getPayOutSelection());
                if (value.getPrevMonthSales() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getPrevMonthSales());
                }
                if (value.getDailyTransactionId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDailyTransactionId());
                }
                final String _tmp;
                // The creation date is stored as a string produced by `TimestampConverter`, and
                // read back through `fromTimestamp` in the read methods, so both directions must
                // stay paired.
                _tmp = TimestampConverter.dateToTimestamp(value.getCreationDate());
                // If the converter returns null, the column gets SQL NULL rather than a string.
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp);
                }
            }
        };
        this.__deletionAdapterOfScheme = new EntityDeletionOrUpdateAdapter<Scheme>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Scheme` WHERE `sId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Scheme value) {
                // Only the row key is bound, matching the single placeholder in the DELETE above.
                stmt.bindLong(1, value.sId);
            }
        };
        this.__preparedStmtOfDeleteAllSchemes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Scheme";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSchemeEarnings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is profit, sell-in, sell-out, then the scheme id, which
                // differs from the parameter order of `updateSchemeEarnings`; the binds in that
                // method follow this SQL, not the method signature.
                final String _query = "UPDATE Scheme SET totalProfitAmount =?, totalSellinAmount =?,totalSelloutAmount =? WHERE schemeId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePrevMonthSales = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The new value is placeholder 1 and the scheme id placeholder 2, matching the
                // parameter order of `updatePrevMonthSales`.
                final String _query = "UPDATE Scheme SET prevMonthSales = ? WHERE schemeId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertSchemes(List<Scheme> schemes) {
        // Stops this blocking call from running inside a suspending Room transaction, where it
        // would be on the wrong thread for that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list is inserted row by row inside the single transaction opened above. If any
            // row throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls back
            // every row of the batch. An empty list inserts nothing and commits.
            __insertionAdapterOfScheme.insert(schemes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertScheme(Scheme scheme) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same OR REPLACE behaviour as the bulk path, wrapped in its own one-row transaction.
            __insertionAdapterOfScheme.insert(scheme);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Scheme model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches on `sId` only; if no row has that key the statement affects nothing and the
            // transaction still commits.
            __deletionAdapterOfScheme.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllSchemes() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in `finally` after it
        // ends, so an exception still hands the statement back for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchemes.acquire();
        __db.beginTransaction();
        try {
            // Removes every row of the table in one statement; an already empty table just affects
            // zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSchemes.release(_stmt);
        }
    }

    // Overwrites the three earnings totals on every row whose `schemeId` matches. A null amount
    // writes SQL NULL rather than leaving the old value.
    @Override
    public void updateSchemeEarnings(String schemeId, Double totalProfitAmount,
            Double totalSellinAmount, Double totalSelloutAmount) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSchemeEarnings.acquire();
        // The index is reset to each placeholder number in turn (1, 2, 3, 4) because the SQL lists
        // the amounts before the WHERE key.
        int _argIndex = 1;
        if (totalProfitAmount == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, totalProfitAmount);
        }
        _argIndex = 2;
        if (totalSellinAmount == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, totalSellinAmount);
        }
        _argIndex = 3;
        if (totalSelloutAmount == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, totalSelloutAmount);
        }
        _argIndex = 4;
        // A null `schemeId` is bound as NULL, and in SQL `schemeId = NULL` is never true, so the
        // update then changes no rows.
        if (schemeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, schemeId);
        }
        // The binds above happen outside the transaction; only the execution is inside it, so a
        // failed execute rolls back while binding cannot leave a half-applied change.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSchemeEarnings.release(_stmt);
        }
    }

    @Override
    public void updatePrevMonthSales(Double prevMonthSales, String schemeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrevMonthSales.acquire();
        int _argIndex = 1;
        if (prevMonthSales == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, prevMonthSales);
        }
        _argIndex = 2;
        // As in the earnings update, a null id matches nothing, so no row changes.
        if (schemeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, schemeId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in `finally` returns the statement even when the update throws, so later
            // calls can reuse it.
            __preparedStmtOfUpdatePrevMonthSales.release(_stmt);
        }
    }

    // Loads every scheme row into a new list; an empty table yields an empty list, never null.
    @Override
    public List<Scheme> getAll() {
        final String _sql = "SELECT * FROM Scheme";
        // The 0 is the number of bind arguments; the query object comes from a shared pool and is
        // returned by `release` in the `finally` block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // used, so the cursor must be closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of silently reading the wrong data.
            final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
            final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeId");
            final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
            final int _cursorIndexOfSchemeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeImageUrl");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerTypeId");
            final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerName");
            final int _cursorIndexOfTotalProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProfitAmount");
            final int _cursorIndexOfTotalSellinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSellinAmount");
            final int _cursorIndexOfTotalSelloutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelloutAmount");
            final int _cursorIndexOfPayOutSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "payOutSelection");
            final int _cursorIndexOfPrevMonthSales = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMonthSales");
            final int _cursorIndexOfDailyTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTransactionId");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            // Sized from the row count so the list does not grow while filling.
            final List<Scheme> _result = new ArrayList<Scheme>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Scheme _item;
                _item = new Scheme();
                _item.sId = _cursor.getInt(_cursorIndexOfSId);
                _item.setSchemeId(_cursor.getString(_cursorIndexOfSchemeId));
                _item.setSchemeName(_cursor.getString(_cursorIndexOfSchemeName));
                _item.setSchemeImageUrl(_cursor.getString(_cursorIndexOfSchemeImageUrl));
                _item.setBrandId(_cursor.getString(_cursorIndexOfBrandId));
                _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                _item.setRetailerTypeId(_cursor.getString(_cursorIndexOfRetailerTypeId));
                _item.setRetailerName(_cursor.getString(_cursorIndexOfRetailerName));
                final Double _tmpTotalProfitAmount;
                // Nullable numeric columns are tested with `isNull` first, because `getDouble` on
                // a NULL column cannot tell NULL from 0.0; a NULL becomes a null Double on the
                // object.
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
                final int _tmpPayOutSelection;
                // Read without a null check, matching the insert side, which always binds a number
                // for this column.
                _tmpPayOutSelection = _cursor.getInt(_cursorIndexOfPayOutSelection);
                _item.setPayOutSelection(_tmpPayOutSelection);
                final Double _tmpPrevMonthSales;
                if (_cursor.isNull(_cursorIndexOfPrevMonthSales)) {
                    _tmpPrevMonthSales = null;
                } else {
                    _tmpPrevMonthSales = _cursor.getDouble(_cursorIndexOfPrevMonthSales);
                }
                _item.setPrevMonthSales(_tmpPrevMonthSales);
                _item.setDailyTransactionId(_cursor.getString(_cursorIndexOfDailyTransactionId));
                // Reverses the conversion used when binding `creationDate`, so the stored string
                // comes back as the entity's date.
                _item.setCreationDate(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreationDate)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the pooled query runs even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one `Brand` per distinct `brandId` in the table, with the three amount columns
    // summed across that brand's schemes.
    @Override
    public List<Brand> getBrandwiseEarnings() {
        // Example: two rows with brandId "b1" and profits 10.0 and 5.5 give one result row with
        // totalEarnings 15.5. Rows whose brandId is NULL form their own group. The aliases rename
        // columns to the names the mapping below looks up. `brandName` is not aggregated, so
        // SQLite takes its value from one of the group's rows.
        final String _sql = "SELECT brandId as productBrandId, brandName as brandName, sum(totalProfitAmount) as totalEarnings, sum(totalSellinAmount) as totalSellinAmount, sum(totalSelloutAmount) as totalSelloutAmount FROM Scheme group by brandId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These names are the aliases from the SELECT, not table columns; changing an alias
            // requires changing the matching lookup here.
            final int _cursorIndexOfProductBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "productBrandId");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfTotalEarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEarnings");
            final int _cursorIndexOfTotalSellinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSellinAmount");
            final int _cursorIndexOfTotalSelloutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelloutAmount");
            final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Brand _item;
                _item = new Brand();
                _item.setProductBrandId(_cursor.getString(_cursorIndexOfProductBrandId));
                _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                final Double _tmpTotalEarnings;
                // In SQLite, `sum()` over a group whose values are all NULL returns NULL, and that
                // case reaches the object as a null Double, not zero.
                if (_cursor.isNull(_cursorIndexOfTotalEarnings)) {
                    _tmpTotalEarnings = null;
                } else {
                    _tmpTotalEarnings = _cursor.getDouble(_cursorIndexOfTotalEarnings);
                }
                _item.setTotalEarnings(_tmpTotalEarnings);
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
            // No ORDER BY is used, so callers should not rely on any brand order in this list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first row whose `schemeId` matches, or null when none does.
    @Override
    public Scheme getSchemeById(String schemeId) {
        // The table name is written in capitals here; SQLite table names are case-insensitive, so
        // this reads the same `Scheme` table.
        final String _sql = "SELECT * FROM SCHEME WHERE schemeId = ?";
        // The pooled query is acquired with room for one argument, which is bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as NULL, and since `= NULL` never matches, the method then
        // returns null.
        if (schemeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schemeId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
            final int _cursorIndexOfSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeId");
            final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
            final int _cursorIndexOfSchemeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeImageUrl");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfRetailerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerTypeId");
            final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerName");
            final int _cursorIndexOfTotalProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProfitAmount");
            final int _cursorIndexOfTotalSellinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSellinAmount");
            final int _cursorIndexOfTotalSelloutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSelloutAmount");
            final int _cursorIndexOfPayOutSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "payOutSelection");
            final int _cursorIndexOfPrevMonthSales = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMonthSales");
            final int _cursorIndexOfDailyTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTransactionId");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final Scheme _result;
            // Only the first row is mapped. If several rows share the id, one is returned and the
            // rest are ignored, with no ORDER BY deciding which.
            if (_cursor.moveToFirst()) {
                _result = new Scheme();
                _result.sId = _cursor.getInt(_cursorIndexOfSId);
                _result.setSchemeId(_cursor.getString(_cursorIndexOfSchemeId));
                _result.setSchemeName(_cursor.getString(_cursorIndexOfSchemeName));
                _result.setSchemeImageUrl(_cursor.getString(_cursorIndexOfSchemeImageUrl));
                _result.setBrandId(_cursor.getString(_cursorIndexOfBrandId));
                _result.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                _result.setRetailerTypeId(_cursor.getString(_cursorIndexOfRetailerTypeId));
                _result.setRetailerName(_cursor.getString(_cursorIndexOfRetailerName));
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
                final int _tmpPayOutSelection;
                _tmpPayOutSelection = _cursor.getInt(_cursorIndexOfPayOutSelection);
                _result.setPayOutSelection(_tmpPayOutSelection);
                final Double _tmpPrevMonthSales;
                if (_cursor.isNull(_cursorIndexOfPrevMonthSales)) {
                    _tmpPrevMonthSales = null;
                } else {
                    _tmpPrevMonthSales = _cursor.getDouble(_cursorIndexOfPrevMonthSales);
                }
                _result.setPrevMonthSales(_tmpPrevMonthSales);
                _result.setDailyTransactionId(_cursor.getString(_cursorIndexOfDailyTransactionId));
                _result.setCreationDate(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreationDate)));
            } else {
                // No matching row leaves the result null rather than an empty `Scheme`, so callers
                // must check for null.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the found and not-found paths, and on any exception during
            // mapping.
            _cursor.close();
            _statement.release();
        }
    }
}
