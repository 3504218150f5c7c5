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

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
