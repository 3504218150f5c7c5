/*
 * A brand search result: the list of Brands and a separate totalCount.
 */
package org.app.mydukan.models.business;

import java.util.List;

public class InvoiceProductsBrandsSearchModel {

    private List<Brands> brands;

    /**
     * Nothing ties this to brands.size(); it reads 0 until set.
     */
    private int totalCount;

    public InvoiceProductsBrandsSearchModel() {
    }

    public List<Brands> getBrands() {
        return brands;
    }

    public void setBrands(List<Brands> brands) {
        this.brands = brands;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
