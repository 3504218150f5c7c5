/*
 * Room access to RetailerType: a replacing insert and a lookup by productBrandId.
 */
package org.app.mydukan.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.app.mydukan.models.business.RetailerType;

@Dao
public interface RetailerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOnlySingleRecord(RetailerType retailerType);

    /**
     * Returns null when no row matches. If several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM RetailerType WHERE productBrandId = :productBId")
    RetailerType getRetailerType(String productBId);
}
