/*
 * One stored row of brand and retailer-type totals, keyed by planid. Room reads and writes it
 * through the no-arg constructor and the getters and setters, under the snake_case column names
 * given here.
 */
package org.app.mydukan.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GrowthPlan {

    @PrimaryKey
    @ColumnInfo(name = "plan_id")
    private int planid;

    @ColumnInfo(name = "brand_id")
    private String brandId;

    @ColumnInfo(name = "brand_name")
    private String brandName;

    @ColumnInfo(name = "retailer_type_id")
    private String retailerTypeId;

    @ColumnInfo(name = "retailer_name")
    private String retailerName;

    /**
     * The totals are boxed Doubles, so their columns accept NULL and an unset total reads back as
     * null, not 0.
     */
    @ColumnInfo(name = "total_profit_amount")
    private Double totalProfitAmount;

    @ColumnInfo(name = "total_sellin_amount")
    private Double totalSellinAmount;

    @ColumnInfo(name = "total_sellout_amount")
    private Double totalSelloutAmount;

    /**
     * The no-arg constructor Room uses before filling the fields through the setters.
     */
    public GrowthPlan() {
    }

    public int getPlanid() {
        return planid;
    }

    public void setPlanid(int planid) {
        this.planid = planid;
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
}
