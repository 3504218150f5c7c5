/*
 * Wraps a list of Brands. The getter returns the stored list itself, or null when none was set.
 */
package org.app.mydukan.models.response;

import java.util.List;

import org.app.mydukan.models.business.Brands;

public class BrandsResponse {

    private List<Brands> brands;

    public BrandsResponse() {
    }

    public List<Brands> getBrands() {
        return brands;
    }

    public void setBrands(List<Brands> brands) {
        this.brands = brands;
    }
}
