/*
 * A service center's name and address, with getters only; both remain null unless the fields are
 * written directly.
 */
package org.app.mydukan.models.ProfileExtension;

public class ServiceCenterProfileModel {

    private String serviceCenterName;

    private String address;

    public ServiceCenterProfileModel() {
    }

    public String getServiceCenterName() {
        return serviceCenterName;
    }

    public String getAddress() {
        return address;
    }
}
