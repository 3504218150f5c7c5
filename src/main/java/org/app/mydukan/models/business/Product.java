/*
 * Room maps the class to a table keyed by the int pId, while productId is a separate String id;
 * nothing here links the two. Counts are boxed Integers and amounts boxed Doubles, so any of them
 * can be null and unboxing a missing one throws NullPointerException. pId and
 * schemeHistoryProductId are public fields that Room reads directly, while the private fields are
 * reached through their get/set pairs. No getter or setter validates or derives anything, so each
 * value is exactly what was last set.
 */
package org.app.mydukan.models.business;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A product row of the local store. The same class carries the products of the catalogue,
 * stock and search responses.
 */
@Entity
public class Product {

    /**
     * No autoGenerate, so every row left at the default 0 has the same key, and inserts need a
     * distinct pId set first.
     */
    @PrimaryKey
    public int pId;

    /**
     * Public and without accessors; it is stored alongside productId, not in place of it.
     */
    public String schemeHistoryProductId;

    private String productId;

    private String primaryName;

    /**
     * sellinCount and selloutCount are boxed, so null, meaning not set, is distinct from a count
     * of 0.
     */
    private Integer sellinCount;

    private Integer selloutCount;

    private Double profitAmount;

    /**
     * profitAmountTotal, dpTotal and mrpTotal are stored as given; this class does not compute any
     * total from the other fields, so whoever sets them must keep them consistent.
     */
    private Double profitAmountTotal;

    private Double priceDop;

    private Double dpTotal;

    private Double priceMrp;

    private Double mrpTotal;

    private String productSchemeId;

    private String productSchemeName;

    private String productBrandId;

    private String productBrandName;

    private String productRetailerTypeId;

    private String productRetailerName;

    private String dailyTransactionId;

    /**
     * A Double, unlike the Integer counts, so it can hold fractional values.
     */
    private Double stock;

    /**
     * Room cannot store a Date by itself, so this column relies on a type converter registered
     * with the database.
     */
    private Date creationDate;

    // The IMEIs in stock of the product (stock responses only; not stored)
    @Ignore
    private List<Imei> imeis;

    public Product() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public void setPrimaryName(String primaryName) {
        this.primaryName = primaryName;
    }

    public Integer getSellinCount() {
        return sellinCount;
    }

    public void setSellinCount(Integer sellinCount) {
        this.sellinCount = sellinCount;
    }

    public Integer getSelloutCount() {
        return selloutCount;
    }

    public void setSelloutCount(Integer selloutCount) {
        this.selloutCount = selloutCount;
    }

    public Double getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(Double profitAmount) {
        this.profitAmount = profitAmount;
    }

    public Double getProfitAmountTotal() {
        return profitAmountTotal;
    }

    public void setProfitAmountTotal(Double profitAmountTotal) {
        this.profitAmountTotal = profitAmountTotal;
    }

    public Double getPriceDop() {
        return priceDop;
    }

    public void setPriceDop(Double priceDop) {
        this.priceDop = priceDop;
    }

    public Double getDpTotal() {
        return dpTotal;
    }

    public void setDpTotal(Double dpTotal) {
        this.dpTotal = dpTotal;
    }

    public Double getPriceMrp() {
        return priceMrp;
    }

    public void setPriceMrp(Double priceMrp) {
        this.priceMrp = priceMrp;
    }

    public Double getMrpTotal() {
        return mrpTotal;
    }

    public void setMrpTotal(Double mrpTotal) {
        this.mrpTotal = mrpTotal;
    }

    public String getProductSchemeId() {
        return productSchemeId;
    }

    public void setProductSchemeId(String productSchemeId) {
        this.productSchemeId = productSchemeId;
    }

    public String getProductSchemeName() {
        return productSchemeName;
    }

    public void setProductSchemeName(String productSchemeName) {
        this.productSchemeName = productSchemeName;
    }

    public String getProductBrandId() {
        return productBrandId;
    }

    public void setProductBrandId(String productBrandId) {
        this.productBrandId = productBrandId;
    }

    public String getProductBrandName() {
        return productBrandName;
    }

    public void setProductBrandName(String productBrandName) {
        this.productBrandName = productBrandName;
    }

    public String getProductRetailerTypeId() {
        return productRetailerTypeId;
    }

    public void setProductRetailerTypeId(String productRetailerTypeId) {
        this.productRetailerTypeId = productRetailerTypeId;
    }

    public String getProductRetailerName() {
        return productRetailerName;
    }

    public void setProductRetailerName(String productRetailerName) {
        this.productRetailerName = productRetailerName;
    }

    public String getDailyTransactionId() {
        return dailyTransactionId;
    }

    public void setDailyTransactionId(String dailyTransactionId) {
        this.dailyTransactionId = dailyTransactionId;
    }

    public Double getStock() {
        return stock;
    }

    public void setStock(Double stock) {
        this.stock = stock;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Because the field is ignored by Room, a Product loaded from the table has imeis null until
     * setImeis is called.
     */
    public List<Imei> getImeis() {
        return imeis;
    }

    public void setImeis(List<Imei> imeis) {
        this.imeis = imeis;
    }
}
