/*
 * A retailer's shop name and address; there are no setters, so both stay null unless written
 * directly.
 */
package org.app.mydukan.models.ProfileExtension;

public class ProfileRetailerModel {

    private String shopName;

    private String address;

    public ProfileRetailerModel() {
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }
}
