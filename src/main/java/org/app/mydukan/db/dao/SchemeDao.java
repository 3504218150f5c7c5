/*
 * Room access to the Scheme table. It replaces or clears schemes, updates a scheme's earnings and
 * previous-month sales in place, and sums the earnings per brand into Brand rows.
 */
package org.app.mydukan.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.app.mydukan.models.business.Brand;
import org.app.mydukan.models.business.Scheme;

@Dao
public interface SchemeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchemes(List<Scheme> schemes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScheme(Scheme scheme);

    @Delete
    void delete(Scheme model);

    @Query("DELETE FROM Scheme")
    void deleteAllSchemes();

    /**
     * Only the three totals of the matching schemeId change. An unknown id updates nothing.
     */
    @Query("UPDATE Scheme SET totalProfitAmount =:totalProfitAmount, totalSellinAmount =:totalSellinAmount,totalSelloutAmount =:totalSelloutAmount WHERE schemeId =:schemeId")
    void updateSchemeEarnings(String schemeId, Double totalProfitAmount, Double totalSellinAmount, Double totalSelloutAmount);

    @Query("UPDATE Scheme SET prevMonthSales = :prevMonthSales WHERE schemeId = :schemeId")
    void updatePrevMonthSales(Double prevMonthSales, String schemeId);

    @Query("SELECT * FROM Scheme")
    List<Scheme> getAll();

    /**
     * Produces one Brand per brandId. totalEarnings is the sum of totalProfitAmount, so schemes of
     * brand B earning 100 and 50 give one B with 150. SUM skips NULLs and gives NULL only when
     * every value in the group is NULL.
     */
    @Query("SELECT brandId as productBrandId, brandName as brandName, sum(totalProfitAmount) as totalEarnings, sum(totalSellinAmount) as totalSellinAmount, sum(totalSelloutAmount) as totalSelloutAmount FROM Scheme group by brandId")
    List<Brand> getBrandwiseEarnings();

    /**
     * Returns null when no scheme has that id.
     */
    @Query("SELECT * FROM SCHEME WHERE schemeId = :schemeId")
    Scheme getSchemeById(String schemeId);
}
