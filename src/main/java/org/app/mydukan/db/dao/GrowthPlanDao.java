/*
 * Room access to the GrowthPlan table: inserts that either abort or replace on a clashing plan_id,
 * an update, a full read and a lookup by id.
 */
package org.app.mydukan.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.app.mydukan.db.entity.GrowthPlan;
import org.app.mydukan.models.business.Product;

@Dao
public interface GrowthPlanDao {

    /**
     * Uses Room's default ABORT strategy, so a plan_id that is already stored makes the whole call
     * throw instead of overwriting.
     */
    @Insert
    void insertAll(GrowthPlan... growthPlans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOnlySingleRecord(GrowthPlan growthPlan);

    @Delete
    void delete(Product product);

    @Update
    void updateGowthPlan(GrowthPlan growthPlan);

    @Query("SELECT * FROM GrowthPlan")
    List<GrowthPlan> getAll();

    /**
     * Returns null when no row has that plan_id.
     */
    @Query("SELECT * FROM GrowthPlan WHERE plan_id = :pid LIMIT 1")
    GrowthPlan getPlanById(int pid);
}
