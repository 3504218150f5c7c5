/*
 * Pairs a priceDropId with an imeiNumber as plain strings, both null until set, with no check that
 * they refer to each other.
 */
package org.app.mydukan.models.business;

public class PriceDropClaimHistory {

    private String priceDropId;

    private String imeiNumber;

    public PriceDropClaimHistory() {
    }

    public String getPriceDropId() {
        return priceDropId;
    }

    public void setPriceDropId(String priceDropId) {
        this.priceDropId = priceDropId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }
}
