/*
 * Wraps a single Order, the same type that QuoteWrapper and OrderDetailsWrapper wrap.
 */
package org.app.mydukan.models.xChange;

import org.app.mydukan.models.xChange.models.order.Order;

public class CreateOrderWrapper {

    private Order order;

    public CreateOrderWrapper() {
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
