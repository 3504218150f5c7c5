/*
 * Sends the IMEIs typed into one text field to AddEditImeisPresenter and mirrors each result in
 * the local imeis list. onCreate decodes the intent extras into imeis and productId, hides the
 * other mode's buttons and wires this mode's buttons, and every click builds its request from
 * typedImeis(). The presenter answers through the ImeisView callbacks. Most success callbacks call
 * typedImeis() again to decide what to add, mark or remove, then redraw with showImeis(), so the
 * field's text when the callback runs, not when the button was clicked, decides what changes.
 */
package org.app.mydukan.growbiz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.app.mydukan.R;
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

    /**
     * Built in onCreate before anything else uses it; every button click goes through it.
     */
    private AddEditImeisPresenter addEditImeisPresenter;

    private EditText imeiField;
    private TextView status;
    private ListView imeisList;

    /**
     * A non-null value selects price-drop mode. It stays null in stock mode, and onCreate and
     * typedImeis branch on that.
     */
    private ProductPriceDrop priceDrop;
    private String productId;
    /**
     * The listed IMEIs. Row positions in imeisList are indices into this list, so every change to
     * it is followed by showImeis() to keep taps pointing at the right entry.
     */
    private final List<Imei> imeis = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view, the activity's lifecycle and the shared
        // Retrofit service.
        addEditImeisPresenter = new AddEditImeisPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        String dropJson = getIntent().getStringExtra("priceDrop");
        if (dropJson != null) {
            priceDrop = new Gson().fromJson(dropJson, ProductPriceDrop.class);
            productId = priceDrop.getProductId();
            if (priceDrop.getImeis() != null) imeis.addAll(priceDrop.getImeis());
        } else {
            productId = getIntent().getStringExtra("productId");
            // The TypeToken carries the generic List<Imei> type that erasure would otherwise lose.
            // If the extra is absent, Gson returns null for a null string, and the next line skips
            // it.
            List<Imei> stockImeis = new Gson().fromJson(getIntent().getStringExtra("imeis"), new TypeToken<List<Imei>>() { }.getType());
            if (stockImeis != null) imeis.addAll(stockImeis);
        }

        setContentView(R.layout.activity_add_edit_imeis);
        TextView title = findViewById(R.id.title);
        imeiField = findViewById(R.id.imeiField);
        status = findViewById(R.id.status);
        imeisList = findViewById(R.id.imeisList);
        imeisList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the field's text rather than appending, so a tap leaves exactly that
                // one IMEI typed.
                imeiField.setText(imeis.get(position).getImeiNumber());
            }
        });
        // The layout has the buttons of both modes: a price drop's, then stock's
        if (priceDrop != null) {
            title.setText("Price drop " + priceDrop.getProductName() + " -" + priceDrop.getDropAmount());
            findViewById(R.id.updateStock).setVisibility(View.GONE);
            findViewById(R.id.deleteByRequest).setVisibility(View.GONE);
            findViewById(R.id.deleteByList).setVisibility(View.GONE);
            // Unlike claim and remove, this handler has no empty check, so an empty field sends a
            // request whose IMEI list is empty.
            findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialyTransactionRequest request = new DialyTransactionRequest();
                    request.setPriceDropId(priceDrop.getPriceDropId());
                    request.setProductId(productId);
                    request.setImeis(typedImeis());
                    addEditImeisPresenter.saveImeis(AddEditImeisActivity.this, priceDrop, request, 0);
                }
            });
            findViewById(R.id.claim).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Imei> typed = typedImeis();
                    // With nothing typed, no claim is sent.
                    if (typed.isEmpty()) return;
                    List<PriceDropClaimHistory> claims = new ArrayList<>();
                    for (Imei imei : typed) {
                        PriceDropClaimHistory history = new PriceDropClaimHistory();
                        history.setPriceDropId(priceDrop.getPriceDropId());
                        history.setImeiNumber(imei.getImeiNumber());
                        claims.add(history);
                    }
                    // The first typed IMEI goes as the last-clicked one, and the success callback
                    // shows its number. For example, typing "111, 222" sends two claim records,
                    // and the status shows 111.
                    addEditImeisPresenter.claimImeis(priceDrop, typed.get(0), claims, 0);
                }
            });
            findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Imei> typed = typedImeis();
                    if (!typed.isEmpty()) addEditImeisPresenter.deleteImeis(priceDrop, 0, typed);
                }
            });
        } else {
            title.setText("Stock IMEIs of " + getIntent().getStringExtra("productName"));
            findViewById(R.id.save).setVisibility(View.GONE);
            findViewById(R.id.claim).setVisibility(View.GONE);
            findViewById(R.id.remove).setVisibility(View.GONE);
            findViewById(R.id.updateStock).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialyTransactionRequest request = new DialyTransactionRequest();
                    // Stock mode records the typed IMEIs as a SELL_IN transaction for this
                    // product.
                    request.setType("SELL_IN");
                    request.setProductId(productId);
                    request.setImeis(typedImeis());
                    addEditImeisPresenter.saveImeis(request);
                }
            });
            findViewById(R.id.deleteByRequest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteStockRequest request = new DeleteStockRequest();
                    List<String> numbers = new ArrayList<>();
                    for (Imei imei : typedImeis()) numbers.add(imei.getImeiNumber());
                    request.setImeiNumbers(numbers);
                    // Unlike deleteByList, this is sent even when the field is empty, with an
                    // empty number list.
                    addEditImeisPresenter.deleteImeis(request);
                }
            });
            findViewById(R.id.deleteByList).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Imei> typed = typedImeis();
                    if (!typed.isEmpty()) addEditImeisPresenter.deleteImeis(typed);
                }
            });
        }
        showImeis();
    }

    // The typed numbers, as the listed IMEIs where known
    private List<Imei> typedImeis() {
        List<Imei> typed = new ArrayList<>();
        // Splits on runs of commas and whitespace, so "111, 222  333" gives 111, 222 and 333. A
        // leading separator, as in ", 111", yields an empty first element, which the next line
        // skips.
        for (String number : imeiField.getText().toString().split("[,\\s]+")) {
            if (number.isEmpty()) continue;
            Imei found = null;
            // The loop does not break, so if a number is listed twice the last match wins. A match
            // returns the listed object itself, which lets the callbacks mark or remove that exact
            // entry.
            for (Imei imei : imeis) if (number.equals(imei.getImeiNumber())) found = imei;
            // A number that is not listed becomes a new Imei carrying productId and, in price-drop
            // mode, the drop's id, so the request still identifies it.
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
        // A new adapter each time, built from the current imeis, so the rows and positions always
        // match the list.
        imeisList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSaveImeisSuccess(ProductPriceDrop mSelectedProductPriceDrop, List<Imei> mImeis, int mGroupPosition, String message) {
        // In price-drop mode the list grows by what the server returned. Nothing is de-duplicated,
        // and a null list adds nothing.
        if (mImeis != null) imeis.addAll(mImeis);
        showImeis();
        status.setText(message);
    }

    @Override
    public void onSaveImeisSuccess(String message) {
        // In stock mode, what the field holds now is added to the list.
        imeis.addAll(typedImeis());
        showImeis();
        status.setText(message);
    }

    @Override
    public void onSaveImeisFailure(String message) {
        status.setText(message);
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void onPriceDropClaimSuccess(ProductPriceDrop mSelectedProductPriceDrop, Imei mLastClickedImei, int mGroupPosition, String message) {
        // Only listed entries are the same objects as the rows, so only they show as claimed. A
        // typed number that is not listed is marked on a throwaway object and does not appear.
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
        // The listed IMEIs come back from typedImeis as the very objects in imeis, so remove finds
        // them. A number that was typed but never listed leaves the list as it is.
        for (Imei imei : typedImeis()) imeis.remove(imei);
        showImeis();
        status.setText(message);
    }

    @Override
    public void onRemoveImeisSuccess(String mImeiId) {
        // The message names every typed number, including any that were never in the list.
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
        // Only reports the duplicates. The list is not changed.
        status.setText("Duplicates: " + Arrays.toString(strings));
    }

    @Override
    public void onDeleteSuccess(String message) {
        // Drops the typed IMEIs from the list after a stock delete, in the same way as
        // onRemoveImeisSuccess.
        for (Imei imei : typedImeis()) imeis.remove(imei);
        showImeis();
        status.setText(message);
    }

    @Override
    public void onDeleteFailure(String s) {
        MyDukanAlerts.showToast(this, s);
    }
}
