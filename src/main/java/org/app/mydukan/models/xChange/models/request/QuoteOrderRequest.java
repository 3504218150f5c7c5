/*
 * Holds a list of xchange id strings; it can be set but has no getter.
 */
package org.app.mydukan.models.xChange.models.request;

import java.util.List;

public class QuoteOrderRequest {

    private List<String> xchanges;

    public QuoteOrderRequest() {
    }

    public void setXchanges(List<String> xchanges) {
        this.xchanges = xchanges;
    }
}
