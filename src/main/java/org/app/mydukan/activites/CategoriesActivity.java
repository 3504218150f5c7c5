package org.app.mydukan.activites;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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

    public static final int PAGE_SIZE = 5;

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

    private final List<Categories> categories = new ArrayList<>();
    private final List<String> allBrands = new ArrayList<>();
    private int nextPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allCategoriesPresenter = new AllCategoriesPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        categoryBrandsPresenter = new CategoryBrandsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        allBrandsPresenter = new AllBrandsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        locationField = new EditText(this);
        locationField.setHint("Location id");
        loadCategories = new Button(this);
        loadCategories.setText("Load categories");
        loadCategories.setOnClickListener(v -> allCategoriesPresenter.getAllActiveCategories(locationField.getText().toString()));
        categoriesList = new ListView(this);
        categoriesList.setOnItemClickListener((parent, view, position, id) -> {
            Categories category = categories.get(position);
            brandsTitle.setText("Brands of " + category.getCategoryName());
            categoryBrandsPresenter.getAllBrands(category.getCategoryId());
        });
        brandsTitle = new TextView(this);
        brandsList = new ListView(this);
        nextBrandsPage = new Button(this);
        nextBrandsPage.setText("All brands: next page");
        nextBrandsPage.setOnClickListener(v -> allBrandsPresenter.getAllBrands(nextPage, PAGE_SIZE));
        allBrandsTitle = new TextView(this);
        allBrandsList = new ListView(this);

        root.addView(locationField);
        root.addView(loadCategories);
        root.addView(categoriesList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(brandsTitle);
        root.addView(brandsList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(nextBrandsPage);
        root.addView(allBrandsTitle);
        root.addView(allBrandsList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void show(ListView list, List<String> items) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onAllActiveCategoriesSuccess(CategoriesResponse data) {
        categories.clear();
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
        boolean end = data.getBrands() == null || data.getBrands().isEmpty() || allBrands.size() >= data.getTotalCount();
        nextBrandsPage.setEnabled(!end);
        allBrandsTitle.setText("All brands: " + allBrands.size() + " of " + data.getTotalCount() + (end ? " (end)" : ""));
    }

    @Override
    public void onAllBrandsFailure(Throwable throwable) {
        MyDukanAlerts.showToast(this, "All brands failed: " + throwable.getMessage());
    }
}
