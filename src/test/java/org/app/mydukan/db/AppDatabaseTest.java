/*
 * Exercises the Room database through its DAOs: growth plans, products, schemes and retailer
 * types. Each test first gets the instance from AppDatabase.getInstance, and setUp wipes every
 * table before the test runs. That wipe is what lets counts such as "2 plans" hold no matter what
 * earlier tests wrote. Every DAO call goes through onDb, which blocks until a worker thread
 * finishes the call and hands back its result or its own exception. The plan, product and scheme
 * helpers fill only the fields the assertions read, using fixed numbers so sums and sort orders
 * can be checked exactly.
 */
package org.app.mydukan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.app.mydukan.TestSupport;
import org.app.mydukan.db.entity.GrowthPlan;
import org.app.mydukan.models.business.Brand;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.business.RetailerType;
import org.app.mydukan.models.business.Scheme;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local store through AppDatabase.getInstance and its DAOs (Room refuses the main thread, so calls run on another). */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = AppDatabase.getInstance(TestSupport.context());
        // Clearing tables before each test, not after, means a test that fails halfway still
        // leaves the next one an empty database.
        onDb(() -> { db.clearAllTables(); return null; });
    }

    /**
     * Runs the work on a new single-thread executor and waits on get, so the test thread blocks
     * until the DAO call ends. ExecutionException is unwrapped to its cause, so a test can catch
     * SQLiteConstraintException itself rather than a wrapper.
     */
    private static <T> T onDb(Callable<T> work) throws Exception {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    private static GrowthPlan plan(int id, String brand) {
        GrowthPlan plan = new GrowthPlan();
        plan.setPlanid(id);
        plan.setBrandName(brand);
        return plan;
    }

    /**
     * Sellout is fixed at 1 per row, so a grouped sellout equals the number of rows merged: two P1
     * rows give 2.
     */
    private static Product product(int pId, String productId, String scheme, int sellin, double profit, double dop, long time) {
        Product product = new Product();
        product.pId = pId;
        product.setProductId(productId);
        product.setProductSchemeId(scheme);
        product.setSellinCount(sellin);
        product.setSelloutCount(1);
        product.setProfitAmount(profit);
        product.setPriceDop(dop);
        product.setCreationDate(new Date(time));
        return product;
    }

    /**
     * Sellin 10.0, sellout 5.0 and creation time 1000 ms are the same for every scheme, so
     * per-brand sellin sums are 10 times the scheme count.
     */
    private static Scheme scheme(int sId, String schemeId, String brandId, double profit) {
        Scheme scheme = new Scheme();
        scheme.sId = sId;
        scheme.setSchemeId(schemeId);
        scheme.setBrandId(brandId);
        scheme.setBrandName("Brand " + brandId);
        scheme.setTotalProfitAmount(profit);
        scheme.setTotalSellinAmount(10.0);
        scheme.setTotalSelloutAmount(5.0);
        scheme.setCreationDate(new Date(1000));
        return scheme;
    }

    @Test
    public void growthPlansInsertAbortOnDuplicateButReplaceSingle() throws Exception {
        onDb(() -> { db.growthPlanDao().insertAll(plan(1, "A"), plan(2, "B")); return null; });
        try {
            // Id 1 already exists, so insertAll must throw; fail runs only if no exception escapes
            // onDb.
            onDb(() -> { db.growthPlanDao().insertAll(plan(1, "again")); return null; });
            fail("a duplicate plan id must abort");
        } catch (SQLiteConstraintException expected) {
        }
        // Unlike insertAll, the single-record insert overwrites row 1 instead of aborting.
        onDb(() -> { db.growthPlanDao().insertOnlySingleRecord(plan(1, "replaced")); return null; });
        GrowthPlan updated = plan(2, "updated");
        onDb(() -> { db.growthPlanDao().updateGowthPlan(updated); return null; });
        assertEquals("replaced", onDb(() -> db.growthPlanDao().getPlanById(1)).getBrandName());
        assertEquals("updated", onDb(() -> db.growthPlanDao().getPlanById(2)).getBrandName());
        assertEquals(2, onDb(() -> db.growthPlanDao().getAll()).size());
        // An id with no row gives null rather than an exception.
        assertNull(onDb(() -> db.growthPlanDao().getPlanById(3)));
    }

    @Test
    public void productsOrderByDateSumPerProductAndUpdateInSqlOrder() throws Exception {
        onDb(() -> {
            // Creation times 3000, 1000 and 2000 ms for pIds 1, 2 and 3, so an ascending date
            // order gives 2, 3, 1.
            db.productDao().insertProducts(Arrays.asList(product(1, "P1", "S1", 2, 10, 100, 3000),
                    product(2, "P1", "S2", 3, 5, 50, 1000), product(3, "P2", "S1", 1, 1, 7, 2000)));
            return null;
        });
        List<Product> all = onDb(() -> db.productDao().getAll());
        assertEquals(Arrays.asList(2, 3, 1), Arrays.asList(all.get(0).pId, all.get(1).pId, all.get(2).pId));
        assertEquals(new Date(1000), all.get(0).getCreationDate());

        // P1's two rows merge into one: sellin 2+3=5, sellout 1+1=2, profit 10+5=15, DOP
        // 100+50=150. P2 stays a single row, giving 2 groups in no asserted order, hence the pick
        // by id.
        List<Product> grouped = onDb(() -> db.productDao().getProductsWithoutDuplicates());
        assertEquals(2, grouped.size());
        Product p1 = grouped.get(0).getProductId().equals("P1") ? grouped.get(0) : grouped.get(1);
        assertEquals(Integer.valueOf(5), p1.getSellinCount());
        assertEquals(Integer.valueOf(2), p1.getSelloutCount());
        assertEquals(15.0, p1.getProfitAmount(), 0);
        assertEquals(150.0, p1.getPriceDop(), 0);

        // Arguments are pId 3, then profit, profit total and DOP, as the assertion below reads
        // them back.
        onDb(() -> { db.productDao().updateProductEarnings(3, 11.0, 22.0, 33.0); return null; });
        Product p2 = onDb(() -> db.productDao().getSameProducts("P2")).get(0);
        assertEquals(Arrays.asList(11.0, 22.0, 33.0), Arrays.asList(p2.getProfitAmount(), p2.getProfitAmountTotal(), p2.getPriceDop()));
        // S1 is used by pIds 1 and 3.
        assertEquals(2, onDb(() -> db.productDao().getProductsBySchemeId("S1")).size());

        onDb(() -> { db.growthPlanDao().delete(p2); return null; });
        // pId 1 already exists, so the insert replaces it: the count stays 2, and P9 at 4000 ms
        // sorts after pId 2 at 1000 ms.
        onDb(() -> { db.productDao().insertProduct(product(1, "P9", "S1", 0, 0, 0, 4000)); return null; });
        all = onDb(() -> db.productDao().getAll());
        assertEquals(2, all.size());
        assertEquals("P9", all.get(1).getProductId());
        onDb(() -> { db.productDao().deleteAllProducts(); return null; });
        assertTrue(onDb(() -> db.productDao().getAll()).isEmpty());
    }

    @Test
    public void schemesSumEarningsPerBrandAndUpdateById() throws Exception {
        // B1 has schemes S1 and S2: earnings 4+6=10 and sellin 10+10=20. B2 has only S3.
        onDb(() -> { db.schemeDao().insertSchemes(Arrays.asList(scheme(1, "S1", "B1", 4), scheme(2, "S2", "B1", 6), scheme(3, "S3", "B2", 1))); return null; });
        onDb(() -> { db.schemeDao().updateSchemeEarnings("S3", 7.0, 8.0, 9.0); return null; });
        // Value comes first and scheme id second, the reverse of updateSchemeEarnings.
        onDb(() -> { db.schemeDao().updatePrevMonthSales(42.0, "S3"); return null; });
        Scheme s3 = onDb(() -> db.schemeDao().getSchemeById("S3"));
        assertEquals(Arrays.asList(7.0, 8.0, 9.0, 42.0), Arrays.asList(s3.getTotalProfitAmount(), s3.getTotalSellinAmount(), s3.getTotalSelloutAmount(), s3.getPrevMonthSales()));
        // The earnings updates leave the creation date unchanged.
        assertEquals(new Date(1000), s3.getCreationDate());

        List<Brand> brands = onDb(() -> db.schemeDao().getBrandwiseEarnings());
        assertEquals(2, brands.size());
        Brand b1 = brands.get(0).getProductBrandId().equals("B1") ? brands.get(0) : brands.get(1);
        assertEquals(10.0, b1.getTotalEarnings(), 0);
        assertEquals(20.0, b1.getTotalSellinAmount(), 0);

        onDb(() -> { db.schemeDao().delete(s3); return null; });
        assertEquals(2, onDb(() -> db.schemeDao().getAll()).size());
    }

    @Test
    public void retailerTypeWithoutRidGetsOneAndIsFoundByBrand() throws Exception {
        // No rid is set before insert, yet the stored row has one above zero, so the key is
        // generated on insert.
        RetailerType type = new RetailerType();
        type.setProductBrandId("B1");
        type.setName("Gold");
        onDb(() -> { db.retailerDao().insertOnlySingleRecord(type); return null; });
        RetailerType stored = onDb(() -> db.retailerDao().getRetailerType("B1"));
        assertTrue(stored.rid > 0);
        assertEquals("Gold", stored.getName());
        stored.setName("Silver");
        // Reinserting with the generated rid overwrites that row, so the lookup by brand B1
        // returns the new name.
        onDb(() -> { db.retailerDao().insertOnlySingleRecord(stored); return null; });
        assertEquals("Silver", onDb(() -> db.retailerDao().getRetailerType("B1")).getName());
    }
}
