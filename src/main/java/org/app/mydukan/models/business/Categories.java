/*
 * A category's id and name, readable through getters only; both stay null unless the fields are
 * written directly.
 */
package org.app.mydukan.models.business;

public class Categories {

    private String categoryId;

    private String categoryName;

    public Categories() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
