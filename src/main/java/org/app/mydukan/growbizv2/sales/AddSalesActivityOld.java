package org.app.mydukan.growbizv2.sales;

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

    EditText productField;
    EditText imeiField;
    Button addItem;
    ListView reviewList;
    Button sell;
    TextView status;

    private final List<Imei> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewItemFragmentPresenter = new ReviewItemFragmentPresenter(getLifecycle(), this, this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        productField = new EditText(this);
        productField.setHint("Product id");
        imeiField = new EditText(this);
        imeiField.setHint("IMEI numbers");
        addItem = new Button(this);
        addItem.setText("Add item");
        addItem.setOnClickListener(v -> {
            for (String number : imeiField.getText().toString().split("[,\\s]+")) {
                if (number.isEmpty()) continue;
                Imei imei = new Imei();
                imei.setImeiNumber(number);
                imei.setProductId(productField.getText().toString().trim());
                items.add(imei);
            }
            imeiField.setText("");
            showItems();
        });
        reviewList = new ListView(this);
        sell = new Button(this);
        sell.setText("Update stock");
        sell.setOnClickListener(v -> {
            if (items.isEmpty()) {
                MyDukanAlerts.showToast(this, "Add an item");
                return;
            }
            DialyTransactionRequest request = new DialyTransactionRequest();
            request.setType("SELL_OUT");
            request.setProductId(items.get(0).getProductId());
            request.setImeis(new ArrayList<>(items));
            reviewItemFragmentPresenter.updateStockApi(request);
        });
        status = new TextView(this);
        root.addView(productField);
        root.addView(imeiField);
        root.addView(addItem);
        root.addView(reviewList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(sell);
        root.addView(status);
        setContentView(root);
    }

    private void showItems() {
        List<String> rows = new ArrayList<>();
        for (Imei imei : items) rows.add(imei.getProductId() + ": " + imei.getImeiNumber());
        reviewList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onUpdateStockSucess(String message) {
        items.clear();
        showItems();
        status.setText(message);
    }

    @Override
    public void onUpdateStockFailure(String message) {
        MyDukanAlerts.showToast(this, message);
    }
}
