/*
 * A price drop on one product: its id, the product id and name, the drop amount, the effective
 * date and the IMEIs attached to it.
 */
package org.app.mydukan.models.business;

import java.util.List;

public class ProductPriceDrop {

    private String priceDropId;

    private String productId;

    private String productName;

    /**
     * A boxed Double, so an absent amount is null, and unboxing it throws NullPointerException.
     */
    private Double dropAmount;

    /**
     * Kept as a String; this class neither parses it nor compares it with any date.
     */
    private String effectiveDate;

    private List<Imei> imeis;

    public ProductPriceDrop() {
    }

    public String getPriceDropId() {
        return priceDropId;
    }

    public void setPriceDropId(String priceDropId) {
        this.priceDropId = priceDropId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public List<Imei> getImeis() {
        return imeis;
    }

    /**
     * Stores the list it is given, not a copy, so later changes to that list are seen through
     * getImeis.
     */
    public void setImeis(List<Imei> imeis) {
        this.imeis = imeis;
    }
}
