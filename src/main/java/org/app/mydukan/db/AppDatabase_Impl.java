/*
 * Sets up and manages the app's Room database over four tables: GrowthPlan, Scheme, Product and
 * RetailerType. When Room calls createOpenHelper, it gets an SQLite helper whose callback creates,
 * drops, validates and opens those tables. The callback compares the identity hash stored in the
 * file with the expected hash and then picks the create, validate or open steps. onOpen stores the
 * connection in mDatabase and starts the invalidation tracker, which the DAOs rely on. Each DAO
 * accessor creates its DAO lazily over `this`, using double-checked locking on the instance
 * monitor.
 */
package org.app.mydukan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.app.mydukan.db.dao.GrowthPlanDao;
import org.app.mydukan.db.dao.GrowthPlanDao_Impl;
import org.app.mydukan.db.dao.ProductDao;
import org.app.mydukan.db.dao.ProductDao_Impl;
import org.app.mydukan.db.dao.RetailerDao;
import org.app.mydukan.db.dao.RetailerDao_Impl;
import org.app.mydukan.db.dao.SchemeDao;
import org.app.mydukan.db.dao.SchemeDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so that a thread reading it outside the synchronized block sees a
  // fully constructed DAO once another thread has assigned it.
  private volatile GrowthPlanDao _growthPlanDao;

  private volatile ProductDao _productDao;

  private volatile SchemeDao _schemeDao;

  private volatile RetailerDao _retailerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // GrowthPlan uses snake_case column names while the other tables use camelCase. The
        // validation maps below must repeat each name exactly, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GrowthPlan` (`plan_id` INTEGER NOT NULL, `brand_id` TEXT, `brand_name` TEXT, `retailer_type_id` TEXT, `retailer_name` TEXT, `total_profit_amount` REAL, `total_sellin_amount` REAL, `total_sellout_amount` REAL, PRIMARY KEY(`plan_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scheme` (`sId` INTEGER NOT NULL, `schemeId` TEXT, `schemeName` TEXT, `schemeImageUrl` TEXT, `brandId` TEXT, `brandName` TEXT, `retailerTypeId` TEXT, `retailerName` TEXT, `totalProfitAmount` REAL, `totalSellinAmount` REAL, `totalSelloutAmount` REAL, `payOutSelection` INTEGER NOT NULL, `prevMonthSales` REAL, `dailyTransactionId` TEXT, `creationDate` TEXT, PRIMARY KEY(`sId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`pId` INTEGER NOT NULL, `schemeHistoryProductId` TEXT, `productId` TEXT, `primaryName` TEXT, `sellinCount` INTEGER, `selloutCount` INTEGER, `profitAmount` REAL, `profitAmountTotal` REAL, `priceDop` REAL, `dpTotal` REAL, `priceMrp` REAL, `mrpTotal` REAL, `productSchemeId` TEXT, `productSchemeName` TEXT, `productBrandId` TEXT, `productBrandName` TEXT, `productRetailerTypeId` TEXT, `productRetailerName` TEXT, `dailyTransactionId` TEXT, `stock` REAL, `creationDate` TEXT, PRIMARY KEY(`pId`))");
        // Only RetailerType uses AUTOINCREMENT. SQLite therefore never reuses a rid after rows are
        // deleted, while the other tables use plain integer keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerType` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retailerTypeId` TEXT, `createdOn` TEXT, `lastUpdatedOn` TEXT, `name` TEXT, `productBrandId` TEXT, `productBrandName` TEXT, `schemeCount` INTEGER NOT NULL)");
        // The master table stores the identity hash in row 42. IF NOT EXISTS and INSERT OR REPLACE
        // let this run again without error or duplicate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b3b4f2c193348c70923d30c00333eee')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop list must name the same four tables as createAllTables. A table left out here
        // would survive a destructive migration with its old schema.
        _db.execSQL("DROP TABLE IF EXISTS `GrowthPlan`");
        _db.execSQL("DROP TABLE IF EXISTS `Scheme`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `RetailerType`");
        // mCallbacks is null when no callbacks were registered on the builder, so each loop is
        // guarded. The index loop avoids allocating an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after createAllTables on a newly created file, so registered callbacks see the
        // tables already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised and before user callbacks run,
        // so code in either of them can already use the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run. onPostMigrate has
        // nothing to restore because no FTS tables or views are declared.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch returns a failing result whose message holds both
        // shapes. Each Column takes the name, declared type, not-null flag, primary-key position
        // (0 for non-key columns), default value and origin. For example, plan_id with true and 1
        // is NOT NULL and is the first key column. The map capacity of 8 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsGrowthPlan = new HashMap<String, TableInfo.Column>(8);
        _columnsGrowthPlan.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("brand_id", new TableInfo.Column("brand_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("retailer_type_id", new TableInfo.Column("retailer_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("retailer_name", new TableInfo.Column("retailer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("total_profit_amount", new TableInfo.Column("total_profit_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("total_sellin_amount", new TableInfo.Column("total_sellin_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlan.put("total_sellout_amount", new TableInfo.Column("total_sellout_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty because the CREATE statement declares none.
        // Adding an index to the SQL without listing it here would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrowthPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrowthPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrowthPlan = new TableInfo("GrowthPlan", _columnsGrowthPlan, _foreignKeysGrowthPlan, _indicesGrowthPlan);
        final TableInfo _existingGrowthPlan = TableInfo.read(_db, "GrowthPlan");
        if (!_infoGrowthPlan.equals(_existingGrowthPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "GrowthPlan(org.app.mydukan.db.entity.GrowthPlan).\n"
                  + " Expected:\n" + _infoGrowthPlan + "\n"
                  + " Found:\n" + _existingGrowthPlan);
        }
        final HashMap<String, TableInfo.Column> _columnsScheme = new HashMap<String, TableInfo.Column>(15);
        _columnsScheme.put("sId", new TableInfo.Column("sId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("schemeId", new TableInfo.Column("schemeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("schemeName", new TableInfo.Column("schemeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("schemeImageUrl", new TableInfo.Column("schemeImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("retailerTypeId", new TableInfo.Column("retailerTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("retailerName", new TableInfo.Column("retailerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("totalProfitAmount", new TableInfo.Column("totalProfitAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("totalSellinAmount", new TableInfo.Column("totalSellinAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("totalSelloutAmount", new TableInfo.Column("totalSelloutAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("payOutSelection", new TableInfo.Column("payOutSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("prevMonthSales", new TableInfo.Column("prevMonthSales", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("dailyTransactionId", new TableInfo.Column("dailyTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheme.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheme = new TableInfo("Scheme", _columnsScheme, _foreignKeysScheme, _indicesScheme);
        final TableInfo _existingScheme = TableInfo.read(_db, "Scheme");
        if (!_infoScheme.equals(_existingScheme)) {
          return new RoomOpenHelper.ValidationResult(false, "Scheme(org.app.mydukan.models.business.Scheme).\n"
                  + " Expected:\n" + _infoScheme + "\n"
                  + " Found:\n" + _existingScheme);
        }
        // Product has 21 columns, as the capacity shows. Its dailyTransactionId and creationDate
        // columns share names with Scheme columns, but each table is checked separately.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(21);
        _columnsProduct.put("pId", new TableInfo.Column("pId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("schemeHistoryProductId", new TableInfo.Column("schemeHistoryProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("primaryName", new TableInfo.Column("primaryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sellinCount", new TableInfo.Column("sellinCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("selloutCount", new TableInfo.Column("selloutCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("profitAmount", new TableInfo.Column("profitAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("profitAmountTotal", new TableInfo.Column("profitAmountTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("priceDop", new TableInfo.Column("priceDop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("dpTotal", new TableInfo.Column("dpTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("priceMrp", new TableInfo.Column("priceMrp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("mrpTotal", new TableInfo.Column("mrpTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productSchemeId", new TableInfo.Column("productSchemeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productSchemeName", new TableInfo.Column("productSchemeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productBrandId", new TableInfo.Column("productBrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productBrandName", new TableInfo.Column("productBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productRetailerTypeId", new TableInfo.Column("productRetailerTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productRetailerName", new TableInfo.Column("productRetailerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("dailyTransactionId", new TableInfo.Column("dailyTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("stock", new TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(org.app.mydukan.models.business.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // rid is declared AUTOINCREMENT in SQL, but TableInfo compares only the type, nullability
        // and key position given here.
        final HashMap<String, TableInfo.Column> _columnsRetailerType = new HashMap<String, TableInfo.Column>(8);
        _columnsRetailerType.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("retailerTypeId", new TableInfo.Column("retailerTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("lastUpdatedOn", new TableInfo.Column("lastUpdatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("productBrandId", new TableInfo.Column("productBrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("productBrandName", new TableInfo.Column("productBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerType.put("schemeCount", new TableInfo.Column("schemeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetailerType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetailerType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetailerType = new TableInfo("RetailerType", _columnsRetailerType, _foreignKeysRetailerType, _indicesRetailerType);
        final TableInfo _existingRetailerType = TableInfo.read(_db, "RetailerType");
        if (!_infoRetailerType.equals(_existingRetailerType)) {
          return new RoomOpenHelper.ValidationResult(false, "RetailerType(org.app.mydukan.models.business.RetailerType).\n"
                  + " Expected:\n" + _infoRetailerType + "\n"
                  + " Found:\n" + _existingRetailerType);
        }
        // Reached only when all four tables match their expected shapes. Null is passed because no
        // mismatch message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b3b4f2c193348c70923d30c00333eee", "75a73b50026ec2ea35f07217016190b4");
    // The helper is built from the builder's context and name. A null name gives an in-memory
    // database, and the callback above drives creation and validation either way.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whatever SQLite helper implementation the
    // builder supplied opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text-search shadow tables or views. The listed
    // names are the tables whose writes notify observers, so a new table must be added here as
    // well.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GrowthPlan","Scheme","Product","RetailerType");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block until the
    // whole file is rewritten.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, if a delete
      // throws, none is. DELETE does not reset the AUTOINCREMENT counter, so new RetailerType rids
      // continue past the old maximum.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GrowthPlan`");
      _db.execSQL("DELETE FROM `Scheme`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `RetailerType`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete fails. The transaction is rolled
      // back unless setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file before VACUUM rebuilds
      // it. The returned cursor is closed straight away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The unsynchronized read serves the common case of a DAO that already exists. The second check
  // inside the lock stops two threads from each building a DAO, and every later call returns the
  // same instance.
  @Override
  public GrowthPlanDao growthPlanDao() {
    if (_growthPlanDao != null) {
      return _growthPlanDao;
    } else {
      synchronized(this) {
        if(_growthPlanDao == null) {
          _growthPlanDao = new GrowthPlanDao_Impl(this);
        }
        return _growthPlanDao;
      }
    }
  }

  // Uses the same double-checked pattern as growthPlanDao and locks the same monitor, so the first
  // creation of any DAO briefly blocks the first creation of the others.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Creates SchemeDao_Impl at most once per database instance and passes `this` so the DAO can
  // reach the connection and invalidation tracker.
  @Override
  public SchemeDao schemeDao() {
    if (_schemeDao != null) {
      return _schemeDao;
    } else {
      synchronized(this) {
        if(_schemeDao == null) {
          _schemeDao = new SchemeDao_Impl(this);
        }
        return _schemeDao;
      }
    }
  }

  // Follows the same lazy, locked creation as the other accessors. The returned DAO is shared by
  // all threads that use this database instance.
  @Override
  public RetailerDao retailerDao() {
    if (_retailerDao != null) {
      return _retailerDao;
    } else {
      synchronized(this) {
        if(_retailerDao == null) {
          _retailerDao = new RetailerDao_Impl(this);
        }
        return _retailerDao;
      }
    }
  }
}
