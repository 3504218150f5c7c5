/*
 * The fields for creating an xChange order: a product id string, an order type string, an int
 * quantity and a boxed price. Unlike Order, it has no status or quotes. An unset price stays null,
 * while an unset quantity reads 0.
 */
package org.app.mydukan.models.xChange.models;

public class CreateOrder {

    private String productId;

    private String orderType;

    private int quantity;

    private Double price;

    public CreateOrder() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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
}
