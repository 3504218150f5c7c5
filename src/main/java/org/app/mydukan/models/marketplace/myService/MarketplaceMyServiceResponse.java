/*
 * Pairs the user's marketplace services with a ShortcutResponse that says whether shortcuts show
 * and which ones. The two parts are set separately, and either may be null when it was not
 * supplied.
 */
package org.app.mydukan.models.marketplace.myService;

import java.util.List;

public class MarketplaceMyServiceResponse {

    private List<MarketPlaceMyServices> services;

    private ShortcutResponse shortcutResponse;

    public MarketplaceMyServiceResponse() {
    }

    public List<MarketPlaceMyServices> getServices() {
        return services;
    }

    public void setServices(List<MarketPlaceMyServices> services) {
        this.services = services;
    }

    public ShortcutResponse getShortcutResponse() {
        return shortcutResponse;
    }

    public void setShortcutResponse(ShortcutResponse shortcutResponse) {
        this.shortcutResponse = shortcutResponse;
    }
}
