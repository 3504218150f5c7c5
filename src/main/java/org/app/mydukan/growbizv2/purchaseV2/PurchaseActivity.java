package org.app.mydukan.growbizv2.purchaseV2;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.growbizv2.purchase.GrowbizV2Presenter;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.growbizv2.purchase.SearchProductResponse;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Purchase: search a product by name and list what is found.
 */
public class PurchaseActivity extends BaseActivity implements GrowbizV2Presenter.SearchProductListener {

    private GrowbizV2Presenter growbizV2Presenter;

    EditText searchField;
    Button search;
    TextView title;
    ListView productsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        growbizV2Presenter = new GrowbizV2Presenter(getLifecycle(), this, this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchField = new EditText(this);
        searchField.setHint("Product name");
        search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(v -> growbizV2Presenter.searchProductApi(searchField.getText().toString()));
        title = new TextView(this);
        productsList = new ListView(this);
        root.addView(searchField);
        root.addView(search);
        root.addView(title);
        root.addView(productsList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void onSearchProductSuccess(SearchProductResponse response) {
        List<String> rows = new ArrayList<>();
        if (response != null && response.getProducts() != null)
            for (Product product : response.getProducts()) rows.add(product.getPrimaryName());
        title.setText("Products found: " + rows.size());
        productsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSearchProductFailure(String message) {
        MyDukanAlerts.showToast(this, "Search failed: " + message);
    }
}
