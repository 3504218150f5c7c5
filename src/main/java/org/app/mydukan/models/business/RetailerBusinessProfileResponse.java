/*
 * Holds the user's id, name, mobile number, business name, address, location id, service category
 * id and userType, as plain fields with no validation.
 */
package org.app.mydukan.models.business;

/**
 * The user's profile. userType is the kind of business profile the user has: COMPANY, RETAILER,
 * SUPPLIER or SERVICE_CENTER.
 */
public class RetailerBusinessProfileResponse {

    private String userId;

    private String name;

    /**
     * Kept as a String, so leading zeros and any plus sign are kept exactly as given.
     */
    private String mobileNumber;

    private String businessName;

    private String address;

    /**
     * locationId and serviceCategoryId have getters but no setters, so code can read them but only
     * direct field writes can fill them.
     */
    private String locationId;

    private String serviceCategoryId;

    /**
     * A free String; nothing here checks it against the four kinds named above, so any other value
     * passes through unchanged.
     */
    private String userType;

    public RetailerBusinessProfileResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getLocationId() {
        return locationId;
    }

    public String getServiceCategoryId() {
        return serviceCategoryId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
