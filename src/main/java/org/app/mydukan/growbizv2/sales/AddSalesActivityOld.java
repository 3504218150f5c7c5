/*
 * Collects IMEIs typed against a product id into items, shows them as review rows, and on Sell
 * sends them all in one SELL_OUT DialyTransactionRequest through ReviewItemFragmentPresenter.
 * items is the activity's only state. It grows with each Add tap and is emptied only after the
 * presenter reports success, so after a failed send the same list can be sent again.
 */
package org.app.mydukan.growbizv2.sales;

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
import org.app.mydukan.growbizv2.sales.presenter.ReviewItemFragmentPresenter;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Sales: items to sell (a product id and its IMEIs) are added to the review list, then sent as one
 * SELL_OUT stock update.
 */
public class AddSalesActivityOld extends BaseActivity implements ReviewItemFragmentPresenter.ReviewItemPresenterListener {

    private ReviewItemFragmentPresenter reviewItemFragmentPresenter;

    private EditText productField;
    private EditText imeiField;
    private ListView reviewList;
    private TextView status;

    private final List<Imei> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewItemFragmentPresenter = new ReviewItemFragmentPresenter(getLifecycle(), this, this);

        setContentView(R.layout.activity_add_sales_old);
        productField = findViewById(R.id.productField);
        imeiField = findViewById(R.id.imeiField);
        reviewList = findViewById(R.id.reviewList);
        status = findViewById(R.id.status);
        findViewById(R.id.addItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits on runs of commas and whitespace, so "111, 222  333" gives three numbers;
                // a leading separator or an empty field yields an empty token, which is skipped.
                for (String number : imeiField.getText().toString().split("[,\\s]+")) {
                    if (number.isEmpty()) continue;
                    Imei imei = new Imei();
                    imei.setImeiNumber(number);
                    // The product id is read for each Add tap, so items added on different taps
                    // can carry different product ids.
                    imei.setProductId(productField.getText().toString().trim());
                    items.add(imei);
                }
                // Clearing the field stops a second tap from adding the same numbers again.
                imeiField.setText("");
                showItems();
            }
        });
        findViewById(R.id.sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.isEmpty()) {
                    MyDukanAlerts.showToast(AddSalesActivityOld.this, "Add an item");
                    return;
                }
                DialyTransactionRequest request = new DialyTransactionRequest();
                request.setType("SELL_OUT");
                // The request's product id comes from the first item only, while each Imei in the
                // list still carries its own.
                request.setProductId(items.get(0).getProductId());
                // A copy is sent so that Add taps made while the request is pending do not change
                // the list being sent.
                request.setImeis(new ArrayList<>(items));
                reviewItemFragmentPresenter.updateStockApi(request);
            }
        });
    }

    private void showItems() {
        List<String> rows = new ArrayList<>();
        for (Imei imei : items) rows.add(imei.getProductId() + ": " + imei.getImeiNumber());
        reviewList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onUpdateStockSucess(String message) {
        // The review list is emptied only here, after the presenter reports success.
        items.clear();
        showItems();
        status.setText(message);
    }

    @Override
    public void onUpdateStockFailure(String message) {
        MyDukanAlerts.showToast(this, message);
    }
}
