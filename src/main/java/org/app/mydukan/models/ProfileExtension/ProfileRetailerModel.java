package org.app.mydukan.models.ProfileExtension;

public class ProfileRetailerModel {

    private String serviceCategoryId;

    private String shopName;

    private String address;

    public ProfileRetailerModel() {
    }

    public String getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
