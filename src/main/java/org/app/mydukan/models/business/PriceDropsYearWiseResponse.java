/*
 * The price drops grouped by year, held as a list of YearlyPriceDrops that is null until set and
 * kept as given, not copied.
 */
package org.app.mydukan.models.business;

import java.util.List;

public class PriceDropsYearWiseResponse {

    private List<YearlyPriceDrops> yearlyPriceDrops;

    public PriceDropsYearWiseResponse() {
    }

    public List<YearlyPriceDrops> getYearlyPriceDrops() {
        return yearlyPriceDrops;
    }

    public void setYearlyPriceDrops(List<YearlyPriceDrops> yearlyPriceDrops) {
        this.yearlyPriceDrops = yearlyPriceDrops;
    }
}
