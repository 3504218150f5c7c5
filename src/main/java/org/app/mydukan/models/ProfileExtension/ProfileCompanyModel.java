/*
 * A company profile's name and address, with getters only, so both stay null unless the fields are
 * written directly.
 */
package org.app.mydukan.models.ProfileExtension;

public class ProfileCompanyModel {

    private String companyName;

    private String address;

    public ProfileCompanyModel() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }
}
