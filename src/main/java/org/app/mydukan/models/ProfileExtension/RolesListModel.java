package org.app.mydukan.models.ProfileExtension;

import java.util.List;

/**
 * The roles held within one service category: serviceCategoryId with a list of role strings.
 */
public class RolesListModel {

    private String serviceCategoryId;

    private List<String> roles;

    public RolesListModel() {
    }

    public String getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public List<String> getRoles() {
        return roles;
    }

    /**
     * Keeps the list it is given rather than a copy, so later changes to that list show up here.
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
