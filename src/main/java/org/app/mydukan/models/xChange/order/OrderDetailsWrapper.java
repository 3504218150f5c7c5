/*
 * Wraps one Order, mirroring QuoteWrapper and CreateOrderWrapper in a different package.
 */
package org.app.mydukan.models.xChange.order;

import org.app.mydukan.models.xChange.models.order.Order;

public class OrderDetailsWrapper {

    private Order order;

    public OrderDetailsWrapper() {
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
