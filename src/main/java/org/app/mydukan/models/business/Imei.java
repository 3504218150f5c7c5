/*
 * One IMEI record: its number, the product and daily transaction it belongs to, the transaction
 * date and type, whether it is claimed, and the linked price drop, as get/set pairs.
 */
package org.app.mydukan.models.business;

public class Imei {

    private String dailyTxnImeiId;

    private String imeiNumber;

    private String productId;

    private String productName;

    /**
     * Kept as a String; this class neither parses nor checks its date format.
     */
    private String transactionDate;

    /**
     * A free String; nothing here limits which types can be set.
     */
    private String type;

    /**
     * Defaults to false, so a record built without setClaimed counts as unclaimed.
     */
    private boolean claimed;

    /**
     * Null until set; the class does not check it against any ProductPriceDrop.
     */
    private String priceDropId;

    public Imei() {
    }

    public String getDailyTxnImeiId() {
        return dailyTxnImeiId;
    }

    public void setDailyTxnImeiId(String dailyTxnImeiId) {
        this.dailyTxnImeiId = dailyTxnImeiId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public String getPriceDropId() {
        return priceDropId;
    }

    public void setPriceDropId(String priceDropId) {
        this.priceDropId = priceDropId;
    }
}
