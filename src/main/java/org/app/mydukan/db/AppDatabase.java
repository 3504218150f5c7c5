/*
 * Holds the one Room database behind the four DAOs. getInstance builds it lazily under
 * double-checked locking and hands every caller the same object, from which the DAOs are taken.
 * Date columns in the listed entities pass through TimestampConverter.
 */
package org.app.mydukan.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import org.app.mydukan.db.dao.GrowthPlanDao;
import org.app.mydukan.db.dao.ProductDao;
import org.app.mydukan.db.dao.RetailerDao;
import org.app.mydukan.db.dao.SchemeDao;
import org.app.mydukan.db.entity.GrowthPlan;
import org.app.mydukan.db.entity.TimestampConverter;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.business.RetailerType;
import org.app.mydukan.models.business.Scheme;

/**
 * The local store. No annotation processor runs: AppDatabase_Impl is the committed implementation
 * and Room finds it by name. There is no migration from version 1, so an older file is recreated.
 */
@Database(entities = {GrowthPlan.class, Scheme.class, Product.class, RetailerType.class}, version = 2)
@TypeConverters(TimestampConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so that a thread passing the unsynchronized first check sees a fully built
    // instance, not a partly constructed one.
    private static volatile AppDatabase instance;

    public abstract GrowthPlanDao growthPlanDao();

    public abstract ProductDao productDao();

    public abstract SchemeDao schemeDao();

    public abstract RetailerDao retailerDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so that the process-wide instance does not
                    // keep the caller's activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
