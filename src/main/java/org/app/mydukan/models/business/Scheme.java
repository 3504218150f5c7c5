package org.app.mydukan.models.business;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class Scheme {

    @PrimaryKey
    public int sId;

    private String schemeId;

    private String schemeName;

    private String schemeImageUrl;

    private String brandId;

    private String brandName;

    private String retailerTypeId;

    private String retailerName;

    /**
     * The amounts are boxed Doubles, so an unset value is null. Unboxing one into arithmetic
     * without a check throws NullPointerException.
     */
    private Double totalProfitAmount;

    private Double totalSellinAmount;

    private Double totalSelloutAmount;

    /**
     * A primitive int, so an unset selection reads 0 and cannot be told apart from an explicit 0.
     */
    private int payOutSelection;

    private Double prevMonthSales;

    private String dailyTransactionId;

    /**
     * Room stores a java.util.Date only through a TypeConverter, unlike the string timestamps in
     * RetailerType.
     */
    private Date creationDate;

    public Scheme() {
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeImageUrl() {
        return schemeImageUrl;
    }

    public void setSchemeImageUrl(String schemeImageUrl) {
        this.schemeImageUrl = schemeImageUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getRetailerTypeId() {
        return retailerTypeId;
    }

    public void setRetailerTypeId(String retailerTypeId) {
        this.retailerTypeId = retailerTypeId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public Double getTotalProfitAmount() {
        return totalProfitAmount;
    }

    public void setTotalProfitAmount(Double totalProfitAmount) {
        this.totalProfitAmount = totalProfitAmount;
    }

    public Double getTotalSellinAmount() {
        return totalSellinAmount;
    }

    public void setTotalSellinAmount(Double totalSellinAmount) {
        this.totalSellinAmount = totalSellinAmount;
    }

    public Double getTotalSelloutAmount() {
        return totalSelloutAmount;
    }

    public void setTotalSelloutAmount(Double totalSelloutAmount) {
        this.totalSelloutAmount = totalSelloutAmount;
    }

    public int getPayOutSelection() {
        return payOutSelection;
    }

    public void setPayOutSelection(int payOutSelection) {
        this.payOutSelection = payOutSelection;
    }

    public Double getPrevMonthSales() {
        return prevMonthSales;
    }

    public void setPrevMonthSales(Double prevMonthSales) {
        this.prevMonthSales = prevMonthSales;
    }

    public String getDailyTransactionId() {
        return dailyTransactionId;
    }

    public void setDailyTransactionId(String dailyTransactionId) {
        this.dailyTransactionId = dailyTransactionId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }
}
