/*
 * Groups product price drops under a year kept as a string, not a number. The list is returned
 * exactly as stored and is null until set.
 */
package org.app.mydukan.models.business;

import java.util.List;

public class YearlyPriceDrops {

    private String year;

    private List<ProductPriceDrop> priceDrops;

    public YearlyPriceDrops() {
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<ProductPriceDrop> getPriceDrops() {
        return priceDrops;
    }

    public void setPriceDrops(List<ProductPriceDrop> priceDrops) {
        this.priceDrops = priceDrops;
    }
}
