/*
 * Wraps one Order, the same shape as CreateOrderWrapper and OrderDetailsWrapper.
 */
package org.app.mydukan.models.xChange.models.order;

public class QuoteWrapper {

    private Order order;

    public QuoteWrapper() {
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
