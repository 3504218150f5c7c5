/*
 * Wraps a list of Categories, shaped like BrandsResponse. The list is returned as stored and is
 * null until set.
 */
package org.app.mydukan.models.response;

import java.util.List;

import org.app.mydukan.models.business.Categories;

public class CategoriesResponse {

    private List<Categories> categories;

    public CategoriesResponse() {
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }
}
