/*
 * One marketplace service with an id, a name and a type. It has getters but no setters, so built
 * through the constructor all three stay null.
 */
package org.app.mydukan.models.marketplace.myService;

public class MarketPlaceMyServices {

    private String serviceId;

    private String serviceName;

    private String type;

    public MarketPlaceMyServices() {
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getType() {
        return type;
    }
}
