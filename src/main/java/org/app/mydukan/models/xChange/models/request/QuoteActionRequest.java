/*
 * Collects what is needed to act on a quote: an action type, the item, order and quote ids, a
 * message code and a list of IMEIs. itemId, messageCode and imeis have setters but no getters.
 * Ints never set stay 0, while an unset quoteId stays null.
 */
package org.app.mydukan.models.xChange.models.request;

import java.util.List;

public class QuoteActionRequest {

    private int actionType;

    private int itemId;

    private int orderId;

    private Long quoteId;

    private int messageCode;

    private List<String> imeis;

    public QuoteActionRequest() {
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setImeis(List<String> imeis) {
        this.imeis = imeis;
    }
}
