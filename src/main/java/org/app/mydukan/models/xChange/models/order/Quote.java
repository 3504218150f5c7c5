/*
 * One quote on an order, with a Long id, the quoting user's name, a boxed price and a status
 * string. The id is a boxed Long like QuoteActionRequest.quoteId, so it passes straight across and
 * may be null.
 */
package org.app.mydukan.models.xChange.models.order;

public class Quote {

    private Long quoteId;

    private String userName;

    private Double price;

    private String status;

    public Quote() {
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
