package org.app.mydukan.models.business;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RetailerType {

    /**
     * Room assigns this key on insert while it is 0, so new rows leave it unset. It is local only
     * and separate from retailerTypeId.
     */
    @PrimaryKey(autoGenerate = true)
    public int rid;

    private String retailerTypeId;

    private String createdOn;

    private String lastUpdatedOn;

    private String name;

    private String productBrandId;

    private String productBrandName;

    /**
     * A primitive, so a row whose count was never set reads 0 rather than null.
     */
    private int schemeCount;

    public RetailerType() {
    }

    public String getRetailerTypeId() {
        return retailerTypeId;
    }

    public void setRetailerTypeId(String retailerTypeId) {
        this.retailerTypeId = retailerTypeId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getSchemeCount() {
        return schemeCount;
    }

    public void setSchemeCount(int schemeCount) {
        this.schemeCount = schemeCount;
    }
}
