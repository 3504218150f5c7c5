/*
 * Holds a product search result list. It has the same shape as SearchProductResponse in the
 * purchase package, but it is a separate type.
 */
package org.app.mydukan.models.xChange.models;

import java.util.List;

import org.app.mydukan.models.business.Product;

public class SearchProductResponse {

    private List<Product> products;

    public SearchProductResponse() {
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
