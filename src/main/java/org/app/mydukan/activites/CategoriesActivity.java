/*
 * Shows a location's active categories, the brands of a tapped category, and a list of all brands
 * that grows five at a time. Each of the three presenters is built on REST methods from
 * RetrofitInterface with this activity as its view, and the matching success or failure callback
 * handles its reply. The categories list is kept in row order so a tapped position indexes it. The
 * all-brands list and the next page number carry over between taps of the next-page button, which
 * is the only thing that loads all brands, starting at page one.
 */
package org.app.mydukan.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.business.Brands;
import org.app.mydukan.models.business.Categories;
import org.app.mydukan.models.business.InvoiceProductsBrandsSearchModel;
import org.app.mydukan.models.response.BrandsResponse;
import org.app.mydukan.models.response.CategoriesResponse;
import org.app.mydukan.presenter.basic_apis.AllBrandsPresenter;
import org.app.mydukan.presenter.basic_apis.AllCategoriesPresenter;
import org.app.mydukan.presenter.basic_apis.CategoryBrandsPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The active categories of a location; a tapped category lists its brands. Below, all brands page by page.
 */
public class CategoriesActivity extends BaseActivity implements AllCategoriesPresenter.AllActiveCategoriesView,
        CategoryBrandsPresenter.CategoryBrandsView, AllBrandsPresenter.InvoiceBrandsView {

    private static final int PAGE_SIZE = 5;

    private AllCategoriesPresenter allCategoriesPresenter;
    private CategoryBrandsPresenter categoryBrandsPresenter;
    private AllBrandsPresenter allBrandsPresenter;

    private EditText locationField;
    private Button loadCategories;
    private ListView categoriesList;
    private TextView brandsTitle;
    private ListView brandsList;
    private Button nextBrandsPage;
    private TextView allBrandsTitle;
    private ListView allBrandsList;

    /**
     * Holds the categories behind the rows in the same order and is replaced on every categories
     * reply, so the tapped row's position picks its category.
     */
    private final List<Categories> categories = new ArrayList<>();
    /**
     * Grows with each page and is handed to the adapter as is, so every reply shows all brands
     * loaded so far.
     */
    private final List<String> allBrands = new ArrayList<>();
    /**
     * Rises on every successful all-brands reply, empty or not; a failure leaves it alone, so the
     * next tap asks for the same page again.
     */
    private int nextPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allCategoriesPresenter = new AllCategoriesPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        categoryBrandsPresenter = new CategoryBrandsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        allBrandsPresenter = new AllBrandsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        setContentView(R.layout.activity_categories);
        locationField = findViewById(R.id.locationField);
        loadCategories = findViewById(R.id.loadCategories);
        categoriesList = findViewById(R.id.categoriesList);
        brandsTitle = findViewById(R.id.brandsTitle);
        brandsList = findViewById(R.id.brandsList);
        nextBrandsPage = findViewById(R.id.nextBrandsPage);
        allBrandsTitle = findViewById(R.id.allBrandsTitle);
        allBrandsList = findViewById(R.id.allBrandsList);
        loadCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location is sent exactly as typed, blank included.
                allCategoriesPresenter.getAllActiveCategories(locationField.getText().toString());
            }
        });
        categoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Categories category = categories.get(position);
                // The title changes at tap time, before the brands arrive.
                brandsTitle.setText("Brands of " + category.getCategoryName());
                categoryBrandsPresenter.getAllBrands(category.getCategoryId());
            }
        });
        nextBrandsPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for the page after the last one that arrived, five brands long.
                allBrandsPresenter.getAllBrands(nextPage, PAGE_SIZE);
            }
        });
    }

    /**
     * Each call makes a new adapter, which replaces the list's rows wholesale.
     */
    private void show(ListView list, List<String> items) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onAllActiveCategoriesSuccess(CategoriesResponse data) {
        categories.clear();
        // A null category list counts as empty: it clears the rows and brings up the toast.
        if (data.getCategories() != null) categories.addAll(data.getCategories());
        List<String> names = new ArrayList<>();
        for (Categories category : categories) names.add(category.getCategoryName());
        show(categoriesList, names);
        if (categories.isEmpty()) MyDukanAlerts.showToast(this, "No active categories");
    }

    @Override
    public void onAllActiveCategoriesFailure(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Categories failed: " + throwable.getMessage());
    }

    @Override
    public void onCategoryBrandsSuccess(BrandsResponse data) {
        List<String> names = new ArrayList<>();
        // A null brand list shows as an empty list.
        if (data.getBrands() != null) for (Brands brand : data.getBrands()) names.add(brand.getBrandName());
        show(brandsList, names);
    }

    @Override
    public void onCategoryBrandsFailure(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Brands failed: " + throwable.getMessage());
    }

    @Override
    public void onAllBrandsSuccess(InvoiceProductsBrandsSearchModel data) {
        if (data.getBrands() != null) for (Brands brand : data.getBrands()) allBrands.add(brand.getBrandName());
        nextPage++;
        show(allBrandsList, allBrands);
        // Paging ends on a null or empty page or once the total is reached. With a total of 12,
        // pages of five bring 5, then 10, then 12; the third reply disables the button and adds "
        // (end)".
        boolean end = data.getBrands() == null || data.getBrands().isEmpty() || allBrands.size() >= data.getTotalCount();
        nextBrandsPage.setEnabled(!end);
        allBrandsTitle.setText("All brands: " + allBrands.size() + " of " + data.getTotalCount() + (end ? " (end)" : ""));
    }

    @Override
    public void onAllBrandsFailure(Throwable throwable) {
        MyDukanAlerts.showToast(this, "All brands failed: " + throwable.getMessage());
    }
}
