/*
 * Order record carrying ids, product name, type, quantity, price, status and its quotes. Every
 * field is set and read through plain accessors with no checks.
 */
package org.app.mydukan.models.xChange.models.order;

import java.util.List;

/**
 * An xChange order (orderType BUY or SELL) with the quotes made on it.
 */
public class Order {

    private int orderId;

    private int itemId;

    private String productName;

    /**
     * A free string; this class does not limit it to BUY or SELL, so any value passes through.
     */
    private String orderType;

    private int quantity;

    /**
     * Boxed, so it may be null, while quantity is a primitive that defaults to 0.
     */
    private Double price;

    private String status;

    /**
     * Null until set, so callers check before iterating.
     */
    private List<Quote> quotes;

    public Order() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public List<Quote> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<Quote> quotes) {
        this.quotes = quotes;
    }
}
