/*
 * Holds one brand's id and name with its summed earnings, sell-in and sell-out amounts.
 */
package org.app.mydukan.models.business;

/**
 * Brand-wise earnings summed over the schemes; the result rows of SchemeDao.getBrandwiseEarnings.
 */
public class Brand {

    private String productBrandId;

    private String brandName;

    /**
     * The sums are boxed Doubles, so a missing sum is null rather than 0, and unboxing it into a
     * double throws NullPointerException.
     */
    private Double totalEarnings;

    private Double totalSellinAmount;

    private Double totalSelloutAmount;

    public Brand() {
    }

    public String getProductBrandId() {
        return productBrandId;
    }

    public void setProductBrandId(String productBrandId) {
        this.productBrandId = productBrandId;
    }

    /**
     * brandName and totalSelloutAmount have setters but no getters, so they can be filled but not
     * read through this class.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public Double getTotalSellinAmount() {
        return totalSellinAmount;
    }

    public void setTotalSellinAmount(Double totalSellinAmount) {
        this.totalSellinAmount = totalSellinAmount;
    }

    public void setTotalSelloutAmount(Double totalSelloutAmount) {
        this.totalSelloutAmount = totalSelloutAmount;
    }
}
