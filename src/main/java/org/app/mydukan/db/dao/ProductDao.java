/*
 * Room access to the Product table. It bulk-replaces or single-replaces rows, clears the table,
 * updates a product's earnings in place, and reads products either raw or merged per productId.
 */
package org.app.mydukan.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.app.mydukan.models.business.Product;

@Dao
public interface ProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(List<Product> products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProduct(Product product);

    @Delete
    void delete(Product product);

    @Query("DELETE FROM Product")
    void deleteAllProducts();

    /**
     * Changes only the three earnings columns of the row whose pId matches. If no row matches,
     * nothing changes.
     */
    @Query("UPDATE Product SET profitAmount =:profitAmount,profitAmountTotal=:profitAmountTotal, priceDop=:priceDop WHERE pId =:pId")
    void updateProductEarnings(int pId, Double profitAmount, Double profitAmountTotal, Double priceDop);

    @Query("SELECT * FROM Product ORDER BY creationDate ASC")
    List<Product> getAll();

    /**
     * Merges the rows that share a productId into one, summing the counts and amounts. For
     * example, two rows for product A with sellinCount 2 and 3 come back as one A with 5. Columns
     * that are not summed, such as pId and stock, come from one of the group's rows.
     */
    @Query("SELECT pId,schemeHistoryProductId,productId,primaryName,productSchemeId,productSchemeName,productBrandId,productBrandName,productRetailerTypeId,productRetailerName,dpTotal, dailyTransactionId, creationDate, stock, sum(sellinCount) as sellinCount, sum(selloutCount) as selloutCount, sum(profitAmount) as profitAmount , sum(profitAmountTotal) as profitAmountTotal, sum(priceDop) as priceDop, sum(priceMrp) as priceMrp, sum(mrpTotal) as mrpTotal  FROM Product group by productId ORDER BY creationDate ASC")
    List<Product> getProductsWithoutDuplicates();

    @Query("SELECT * FROM Product WHERE productSchemeId = :schemeId")
    List<Product> getProductsBySchemeId(String schemeId);

    /**
     * Returns every row for that productId, which can be more than one, unlike the grouped query
     * above.
     */
    @Query("SELECT * FROM Product WHERE productId = :productId")
    List<Product> getSameProducts(String productId);
}
