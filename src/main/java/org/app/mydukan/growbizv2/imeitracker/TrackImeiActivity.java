/*
 * Looks up an IMEI's transaction history through TrackImeiPresenter and lists it, and that history
 * drives the two follow-up buttons. Delete sends the first entry's IMEI number in a
 * DeleteStockRequest. Update builds a SELL_OUT DialyTransactionRequest from the last entry's IMEI
 * and product. Results return through the ImeisView callbacks, which only set the status text or
 * show a toast. A failed search empties the history, so both buttons then do nothing.
 */
package org.app.mydukan.growbizv2.imeitracker;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.models.request.DeleteStockRequest;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Tracks an IMEI: its history listed, then Delete it from stock or Update it (sold out of stock).
 * An unknown IMEI gets the presenter's dialog offering Purchase or Sales.
 */
public class TrackImeiActivity extends BaseActivity implements TrackImeiPresenter.ImeisView {

    private TrackImeiPresenter trackImeiPresenter;

    private EditText imeiField;
    private TextView status;
    private ListView historyList;

    private final List<Imei> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackImeiPresenter = new TrackImeiPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        setContentView(R.layout.activity_track_imei);
        imeiField = findViewById(R.id.imeiField);
        status = findViewById(R.id.status);
        historyList = findViewById(R.id.historyList);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so spaces left by typing or pasting are not part of the number looked
                // up.
                trackImeiPresenter.trackImei(imeiField.getText().toString().trim());
            }
        });
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no successful search there is no IMEI to act on, so the tap is ignored.
                if (history.isEmpty()) return;
                DeleteStockRequest request = new DeleteStockRequest();
                // Only the first history entry's number is sent, wrapped as a one-element list.
                request.setImeiNumbers(Collections.singletonList(history.get(0).getImeiNumber()));
                trackImeiPresenter.deleteImei(request);
            }
        });
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (history.isEmpty()) return;
                // The last entry supplies both the IMEI number and the product id for the sale.
                Imei last = history.get(history.size() - 1);
                // A fresh Imei carries only the number and product id, none of the other fields of
                // the history record.
                Imei imei = new Imei();
                imei.setImeiNumber(last.getImeiNumber());
                imei.setProductId(last.getProductId());
                DialyTransactionRequest request = new DialyTransactionRequest();
                request.setType("SELL_OUT");
                request.setProductId(last.getProductId());
                request.setImeis(Collections.singletonList(imei));
                trackImeiPresenter.updateStock(request);
            }
        });
    }

    private void showHistory(List<Imei> imeis) {
        history.clear();
        history.addAll(imeis);
        List<String> rows = new ArrayList<>();
        for (Imei imei : history) rows.add(imei.getTransactionDate() + " " + imei.getType() + " " + imei.getProductName());
        historyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSearchImeiSuccess(List<Imei> response) {
        // The status shows the number from the first entry, then the whole response becomes the
        // history.
        status.setText("IMEI " + response.get(0).getImeiNumber());
        showHistory(response);
    }

    @Override
    public void onSearchImeiFailure(String error) {
        status.setText("");
        // Emptying history on failure stops Delete and Update from acting on the IMEI of an
        // earlier search.
        showHistory(new ArrayList<>());
        MyDukanAlerts.showToast(this, error);
    }

    @Override
    public void onDeleteSuccess(String s) {
        // Success only updates the status; the history list is left as it was until the next
        // search.
        status.setText(s);
    }

    @Override
    public void onDeleteFailure(String failure) {
        MyDukanAlerts.showToast(this, failure);
    }

    @Override
    public void onUpdateStockSuccess(String message) {
        status.setText(message);
    }

    @Override
    public void onUpdateStockFailure(String failure) {
        MyDukanAlerts.showToast(this, failure);
    }
}
