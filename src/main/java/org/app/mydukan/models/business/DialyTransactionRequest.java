package org.app.mydukan.models.business;

import java.util.List;

/**
 * A stock update (type SELL_IN or SELL_OUT) or a save of IMEIs against a price drop
 * (priceDropId). The reply carries the IMEIs kept, the numbers already present in
 * existingImeiIdList, and a message.
 */
public class DialyTransactionRequest {

    private String type;

    private String productId;

    private String priceDropId;

    private List<Imei> imeis;

    private String[] existingImeiIdList;

    private String message;

    public DialyTransactionRequest() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPriceDropId() {
        return priceDropId;
    }

    public void setPriceDropId(String priceDropId) {
        this.priceDropId = priceDropId;
    }

    public List<Imei> getImeis() {
        return imeis;
    }

    public void setImeis(List<Imei> imeis) {
        this.imeis = imeis;
    }

    public String[] getExistingImeiIdList() {
        return existingImeiIdList;
    }

    public void setExistingImeiIdList(String[] existingImeiIdList) {
        this.existingImeiIdList = existingImeiIdList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
