/*
 * Carries a list of IMEI number strings naming the stock to delete; the list is kept as given.
 */
package org.app.mydukan.models.request;

import java.util.List;

public class DeleteStockRequest {

    private List<String> imeiNumbers;

    public DeleteStockRequest() {
    }

    public List<String> getImeiNumbers() {
        return imeiNumbers;
    }

    public void setImeiNumbers(List<String> imeiNumbers) {
        this.imeiNumbers = imeiNumbers;
    }
}
