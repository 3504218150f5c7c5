package org.app.mydukan.growbiz;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.models.business.PriceDropClaimHistory;
import org.app.mydukan.models.business.ProductPriceDrop;
import org.app.mydukan.models.request.DeleteStockRequest;
import org.app.mydukan.presenter.growbiz.AddEditImeisPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The IMEIs of a price drop (extra "priceDrop", the drop as JSON): save, claim, remove; or of a product's
 * stock (extras "productId", "productName", "imeis" as JSON): update, delete by request, delete by list.
 * The IMEIs acted on are typed into the field, separated by commas or spaces; a tapped row puts its IMEI there.
 */
public class AddEditImeisActivity extends BaseActivity implements AddEditImeisPresenter.ImeisView {

    private AddEditImeisPresenter addEditImeisPresenter;

    TextView title;
    EditText imeiField;
    Button save;
    Button claim;
    Button remove;
    Button updateStock;
    Button deleteByRequest;
    Button deleteByList;
    TextView status;
    ListView imeisList;

    private ProductPriceDrop priceDrop;
    private String productId;
    private final List<Imei> imeis = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addEditImeisPresenter = new AddEditImeisPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        String dropJson = getIntent().getStringExtra("priceDrop");
        if (dropJson != null) {
            priceDrop = new Gson().fromJson(dropJson, ProductPriceDrop.class);
            productId = priceDrop.getProductId();
            if (priceDrop.getImeis() != null) imeis.addAll(priceDrop.getImeis());
        } else {
            productId = getIntent().getStringExtra("productId");
            List<Imei> stockImeis = new Gson().fromJson(getIntent().getStringExtra("imeis"), new TypeToken<List<Imei>>() { }.getType());
            if (stockImeis != null) imeis.addAll(stockImeis);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        imeiField = new EditText(this);
        imeiField.setHint("IMEI numbers");
        status = new TextView(this);
        imeisList = new ListView(this);
        imeisList.setOnItemClickListener((parent, view, position, id) -> imeiField.setText(imeis.get(position).getImeiNumber()));
        root.addView(title);
        root.addView(imeiField);
        if (priceDrop != null) {
            title.setText("Price drop " + priceDrop.getProductName() + " -" + priceDrop.getDropAmount());
            save = addButton(root, "Save IMEIs");
            save.setOnClickListener(v -> {
                DialyTransactionRequest request = new DialyTransactionRequest();
                request.setPriceDropId(priceDrop.getPriceDropId());
                request.setProductId(productId);
                request.setImeis(typedImeis());
                addEditImeisPresenter.saveImeis(this, priceDrop, request, 0);
            });
            claim = addButton(root, "Claim");
            claim.setOnClickListener(v -> {
                List<Imei> typed = typedImeis();
                if (typed.isEmpty()) return;
                List<PriceDropClaimHistory> claims = new ArrayList<>();
                for (Imei imei : typed) {
                    PriceDropClaimHistory history = new PriceDropClaimHistory();
                    history.setPriceDropId(priceDrop.getPriceDropId());
                    history.setImeiNumber(imei.getImeiNumber());
                    claims.add(history);
                }
                addEditImeisPresenter.claimImeis(priceDrop, typed.get(0), claims, 0);
            });
            remove = addButton(root, "Remove");
            remove.setOnClickListener(v -> {
                List<Imei> typed = typedImeis();
                if (!typed.isEmpty()) addEditImeisPresenter.deleteImeis(priceDrop, 0, typed);
            });
        } else {
            title.setText("Stock IMEIs of " + getIntent().getStringExtra("productName"));
            updateStock = addButton(root, "Update stock");
            updateStock.setOnClickListener(v -> {
                DialyTransactionRequest request = new DialyTransactionRequest();
                request.setType("SELL_IN");
                request.setProductId(productId);
                request.setImeis(typedImeis());
                addEditImeisPresenter.saveImeis(request);
            });
            deleteByRequest = addButton(root, "Delete");
            deleteByRequest.setOnClickListener(v -> {
                DeleteStockRequest request = new DeleteStockRequest();
                List<String> numbers = new ArrayList<>();
                for (Imei imei : typedImeis()) numbers.add(imei.getImeiNumber());
                request.setImeiNumbers(numbers);
                addEditImeisPresenter.deleteImeis(request);
            });
            deleteByList = addButton(root, "Delete listed");
            deleteByList.setOnClickListener(v -> {
                List<Imei> typed = typedImeis();
                if (!typed.isEmpty()) addEditImeisPresenter.deleteImeis(typed);
            });
        }
        root.addView(status);
        root.addView(imeisList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showImeis();
    }

    private Button addButton(LinearLayout root, String label) {
        Button button = new Button(this);
        button.setText(label);
        root.addView(button);
        return button;
    }

    // The typed numbers, as the listed IMEIs where known
    private List<Imei> typedImeis() {
        List<Imei> typed = new ArrayList<>();
        for (String number : imeiField.getText().toString().split("[,\\s]+")) {
            if (number.isEmpty()) continue;
            Imei found = null;
            for (Imei imei : imeis) if (number.equals(imei.getImeiNumber())) found = imei;
            if (found == null) {
                found = new Imei();
                found.setImeiNumber(number);
                found.setProductId(productId);
                if (priceDrop != null) found.setPriceDropId(priceDrop.getPriceDropId());
            }
            typed.add(found);
        }
        return typed;
    }

    private void showImeis() {
        List<String> rows = new ArrayList<>();
        for (Imei imei : imeis) rows.add(imei.getImeiNumber() + (imei.isClaimed() ? " (claimed)" : ""));
        imeisList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSaveImeisSuccess(ProductPriceDrop mSelectedProductPriceDrop, List<Imei> mImeis, int mGroupPosition, String message) {
        if (mImeis != null) imeis.addAll(mImeis);
        showImeis();
        status.setText(message);
    }

    @Override
    public void onSaveImeisSuccess(String message) {
        status.setText(message);
    }

    @Override
    public void onSaveImeisFailure(String message) {
        status.setText(message);
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void onPriceDropClaimSuccess(ProductPriceDrop mSelectedProductPriceDrop, Imei mLastClickedImei, int mGroupPosition, String message) {
        for (Imei imei : typedImeis()) imei.setClaimed(true);
        showImeis();
        status.setText(message + ": " + mLastClickedImei.getImeiNumber());
    }

    @Override
    public void onPriceDropClaimFailure(String message) {
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void onRemoveImeisSuccess(ProductPriceDrop mSelectedProductPriceDrop, Imei mLastClickedImei, int mGroupPosition, String message) {
        for (Imei imei : typedImeis()) imeis.remove(imei);
        showImeis();
        status.setText(message);
    }

    @Override
    public void onRemoveImeisSuccess(String mImeiId) {
        List<String> numbers = new ArrayList<>();
        for (Imei imei : typedImeis()) {
            imeis.remove(imei);
            numbers.add(imei.getImeiNumber());
        }
        showImeis();
        status.setText("Deleted " + TextUtils.join(", ", numbers));
    }

    @Override
    public void onRemoveImeisFailure(String message) {
        status.setText(message);
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void onSaveImeisSuccessWithDuplicates(String[] strings) {
        status.setText("Duplicates: " + Arrays.toString(strings));
    }

    @Override
    public void onDeleteSuccess(String message) {
        for (Imei imei : typedImeis()) imeis.remove(imei);
        showImeis();
        status.setText(message);
    }

    @Override
    public void onDeleteFailure(String s) {
        MyDukanAlerts.showToast(this, s);
    }
}
