/*
 * A supplier's name and address, with getters only; both remain null unless the fields are written
 * directly.
 */
package org.app.mydukan.models.ProfileExtension;

public class SupplierProfileModel {

    private String supplierName;

    private String address;

    public SupplierProfileModel() {
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAddress() {
        return address;
    }
}
