/*
 * Holds a list of marketplace services, reusing the MarketPlaceMyServices item type that
 * MarketplaceMyServiceResponse also uses; the list is null until set.
 */
package org.app.mydukan.models.marketplace;

import java.util.List;

import org.app.mydukan.models.marketplace.myService.MarketPlaceMyServices;

public class MarketplaceServicesResponse {

    private List<MarketPlaceMyServices> services;

    public MarketplaceServicesResponse() {
    }

    public List<MarketPlaceMyServices> getServices() {
        return services;
    }

    public void setServices(List<MarketPlaceMyServices> services) {
        this.services = services;
    }
}
