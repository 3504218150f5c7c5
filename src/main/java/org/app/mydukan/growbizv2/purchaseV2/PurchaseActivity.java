/*
 * Sends the typed text to GrowbizV2Presenter's product search and lists the primary name of each
 * product returned, with a count in the title. The activity is passed as both of the presenter's
 * last two constructor arguments and, as SearchProductListener, receives onSearchProductSuccess or
 * onSearchProductFailure.
 */
package org.app.mydukan.growbizv2.purchaseV2;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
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

    private EditText searchField;
    private TextView title;
    private ListView productsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        growbizV2Presenter = new GrowbizV2Presenter(getLifecycle(), this, this);

        setContentView(R.layout.activity_purchase);
        searchField = findViewById(R.id.searchField);
        title = findViewById(R.id.title);
        productsList = findViewById(R.id.productsList);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, untrimmed and possibly empty.
                growbizV2Presenter.searchProductApi(searchField.getText().toString());
            }
        });
    }

    @Override
    public void onSearchProductSuccess(SearchProductResponse response) {
        List<String> rows = new ArrayList<>();
        // A null response or a null product list gives zero rows and "Products found: 0", which
        // also clears earlier results.
        if (response != null && response.getProducts() != null)
            for (Product product : response.getProducts()) rows.add(product.getPrimaryName());
        title.setText("Products found: " + rows.size());
        productsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSearchProductFailure(String message) {
        // A failure keeps the previous rows and shows the message after "Search failed: ".
        MyDukanAlerts.showToast(this, "Search failed: " + message);
    }
}
