/*
 * Holds the four editable profile fields, name, mobile number, business name and address, as plain
 * strings read and written through getters and setters.
 */
package org.app.mydukan.profile.model;

public class UpdateUserProfileModel {

    private String name;

    private String mobileNumber;

    private String businessName;

    private String address;

    /**
     * All four fields stay null until their setters are called.
     */
    public UpdateUserProfileModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
