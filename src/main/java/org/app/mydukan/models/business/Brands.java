/*
 * One brand with its id, name and stockCount, as get/set pairs.
 */
package org.app.mydukan.models.business;

public class Brands {

    private String brandId;

    private String brandName;

    /**
     * A primitive int, so a count that was never set reads as 0, not null.
     */
    private int stockCount;

    public Brands() {
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
