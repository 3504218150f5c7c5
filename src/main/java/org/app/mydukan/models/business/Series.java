/*
 * Pairs a series name with its product list. The setter keeps the list reference it is given, and
 * the getter returns null until a list is set, so callers check before iterating.
 */
package org.app.mydukan.models.business;

import java.util.List;

public class Series {

    private String seriesName;

    private List<Product> products;

    public Series() {
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
