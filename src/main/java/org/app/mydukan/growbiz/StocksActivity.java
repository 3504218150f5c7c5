/*
 * Drives a three-level stock browser through one BrandsPresenter. Categories load at start; a
 * tapped category requests its stock summary and its brands; a tapped brand requests its series
 * stock; a tapped product opens AddEditImeisActivity with its id, name and IMEIs as JSON. The
 * categories, brands and products lists back the three ListViews and are refilled in the same
 * order as their rows, so click positions map back to model objects. selectedCategory and
 * selectedBrand hold the last taps and scope the 30-day query and the products-by-series request.
 */
package org.app.mydukan.growbiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.business.Brands;
import org.app.mydukan.models.business.Categories;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.business.Series;
import org.app.mydukan.models.business.StocksHistoryResponse;
import org.app.mydukan.presenter.growbiz.BrandsPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Stock: the categories; a tapped category shows its stock summary and brands; stock older than 30 days;
 * a tapped brand lists its SELL_IN series stock, or its products by series; a tapped product opens its IMEIs.
 */
public class StocksActivity extends BaseActivity implements BrandsPresenter.BrandsView {

    private BrandsPresenter brandsPresenter;

    private ListView categoriesList;
    private TextView summary;
    private TextView brandsTitle;
    private ListView brandsList;
    private TextView productsTitle;
    private ListView productsList;

    private final List<Categories> categories = new ArrayList<>();
    private final List<Brands> brands = new ArrayList<>();
    private final List<Product> products = new ArrayList<>();
    private Categories selectedCategory;
    private Brands selectedBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any listener can fire, and getCategories is called only at
        // the end of onCreate, after every listener is attached.
        brandsPresenter = new BrandsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        setContentView(R.layout.activity_stocks);
        categoriesList = findViewById(R.id.categoriesList);
        summary = findViewById(R.id.summary);
        brandsTitle = findViewById(R.id.brandsTitle);
        brandsList = findViewById(R.id.brandsList);
        productsTitle = findViewById(R.id.productsTitle);
        productsList = findViewById(R.id.productsList);

        categoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Two requests go out for the same category id, and their answers arrive
                // separately in onGetStocksSummarySuccess and onGetBrandsSuccess, in whatever
                // order the presenter delivers them.
                selectedCategory = categories.get(position);
                brandsTitle.setText("Brands of " + selectedCategory.getCategoryName());
                brandsPresenter.getStocksByCategoryId(selectedCategory.getCategoryId());
                brandsPresenter.getAllBrandsByCategoryId(selectedCategory.getCategoryId());
            }
        });
        findViewById(R.id.olderThan30Days).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In stock since 31 days ago or earlier, in the chosen category (or all)
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The end of the range is today minus 31 days, formatted yyyy-MM-dd in Locale.US
                // so the digits are ASCII; on day 40 of a year the end is day 9, and Calendar.add
                // rolls back into the previous year when needed.
                Calendar to = Calendar.getInstance();
                to.add(Calendar.DAY_OF_YEAR, -31);
                // With no category tapped yet, an empty id is passed instead of null.
                String collection = selectedCategory == null ? "" : selectedCategory.getCategoryId();
                brandsTitle.setText("Brands with stock older than 30 days");
                brandsPresenter.getStocksGreaterThan30Days(collection, "SELL_IN", "1970-01-01", format.format(to.getTime()));
            }
        });
        brandsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // brands matches brandsList row by row because onGetBrandsSuccess fills both in
                // one loop; the brand is kept for the products-by-series button.
                selectedBrand = brands.get(position);
                productsTitle.setText("SELL_IN stock of " + selectedBrand.getBrandName());
                // The title changes before the response arrives, so a failed request leaves the
                // new title over the old rows.
                brandsPresenter.getStocks(selectedBrand.getBrandId());
            }
        });
        findViewById(R.id.productsBySeries).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The products-by-series request needs a brand id, so until a brand row has been
                // tapped only a toast appears.
                if (selectedBrand == null) {
                    MyDukanAlerts.showToast(StocksActivity.this, "Choose a brand");
                    return;
                }
                productsTitle.setText("Products of " + selectedBrand.getBrandName());
                brandsPresenter.getAllProductsByBrands(selectedBrand.getBrandId());
            }
        });
        productsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // products holds exactly the products whose rows were added in onGetStockSuccess,
                // in the same order, so the position is valid for the current rows.
                Product product = products.get(position);
                startActivity(new Intent(StocksActivity.this, AddEditImeisActivity.class)
                        .putExtra("productId", product.getProductId())
                        .putExtra("productName", product.getPrimaryName())
                        .putExtra("imeis", new Gson().toJson(product.getImeis())));
            }
        });

        // Categories are requested last, so their rows can be tapped as soon as they appear.
        brandsPresenter.getCategories();
    }

    private void show(ListView list, List<String> items) {
        // Each update installs a new ArrayAdapter, which replaces all rows rather than editing the
        // old ones.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onGetCategoriesSuccess(List<Categories> mCategoriesList) {
        // Cleared before refilling so the position-to-category mapping matches the new rows.
        categories.clear();
        categories.addAll(mCategoriesList);
        List<String> names = new ArrayList<>();
        for (Categories category : categories) names.add(category.getCategoryName());
        show(categoriesList, names);
    }

    @Override
    public void onGetCategoriesFailure(String s) {
        MyDukanAlerts.showToast(this, s);
    }

    @Override
    public void onGetStocksSummarySuccess(StocksHistoryResponse<List<Brands>> mData) {
        StringBuilder text = new StringBuilder("Stock:");
        // Each brand adds its name and count followed by a semicolon; brands A with 3 and B with 5
        // give "Stock: A 3; B 5;".
        for (Brands brand : mData.getData()) text.append(" ").append(brand.getBrandName()).append(" ").append(brand.getStockCount()).append(";");
        summary.setText(text.toString());
    }

    @Override
    public void onGetStocksSummaryFailure(String s) {
        // Cleared on failure so the summary of a previously chosen category is not left showing
        // under the new selection.
        summary.setText("");
        MyDukanAlerts.showToast(this, s);
    }

    @Override
    public void onGetBrandsSuccess(List<Brands> mData) {
        brands.clear();
        brands.addAll(mData);
        List<String> rows = new ArrayList<>();
        // A brand named B with a stock count of 7 shows as "B (7)".
        for (Brands brand : brands) rows.add(brand.getBrandName() + " (" + brand.getStockCount() + ")");
        show(brandsList, rows);
    }

    @Override
    public void onGetBrandsFailure(String s) {
        MyDukanAlerts.showToast(this, s);
    }

    @Override
    public void onGetStockSuccess(List<Series> mSeries) {
        // Cleared so products stays index-aligned with the rows rebuilt below.
        products.clear();
        List<String> rows = new ArrayList<>();
        for (Series series : mSeries) {
            if (series.getProducts() == null) continue;
            for (Product product : series.getProducts()) {
                products.add(product);
                // Series without a product list are skipped, and a null stock shows as 0; series S
                // with P1 at stock 4 and P2 at null gives "S: P1 (4)" and "S: P2 (0)".
                rows.add(series.getSeriesName() + ": " + product.getPrimaryName() + " (" + (product.getStock() == null ? 0 : product.getStock().intValue()) + ")");
            }
        }
        show(productsList, rows);
    }

    @Override
    public void onGetStocksFailure(String s) {
        // A failure only shows a toast; products and their rows keep the previous answer, so taps
        // still open those products.
        MyDukanAlerts.showToast(this, s);
    }
}
