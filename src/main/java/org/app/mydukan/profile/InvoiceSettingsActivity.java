/*
 * Screen for invoice settings. It requests them on start, fills three fields from the response,
 * and on Save builds a request from those fields and hands it to the presenter. The listener has a
 * single success callback, which refills the fields and the summary from whatever response reaches
 * it.
 */
package org.app.mydukan.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.models.InvoiceSettingResponse;
import org.app.mydukan.presenter.profile.InvoiceSettingsPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The "SALE" invoice settings: loaded into fields, Save sends them back and shows what the server stored.
 */
public class InvoiceSettingsActivity extends BaseActivity implements InvoiceSettingsPresenter.SetInvoiceSettingsListener {

    private EditText prefixEt;
    private EditText nextNumberEt;
    private EditText termsEt;
    private Button saveBtn;
    private TextView storedTv;
    private InvoiceSettingsPresenter invoiceSettingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made before the layout, but its first request is made only at the end
        // of onCreate, after every field is found.
        invoiceSettingsPresenter = new InvoiceSettingsPresenter(getLifecycle(), this, this);
        setContentView(R.layout.activity_invoice_settings);
        prefixEt = findViewById(R.id.prefixEt);
        nextNumberEt = findViewById(R.id.nextNumberEt);
        termsEt = findViewById(R.id.termsEt);
        saveBtn = findViewById(R.id.saveBtn);
        storedTv = findViewById(R.id.storedTv);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        invoiceSettingsPresenter.invoiceSettingsApiCall();
    }

    private void save() {
        InvoiceSettingResponse request = new InvoiceSettingResponse();
        // The type is fixed to SALE; this screen edits no other invoice type.
        request.setType("SALE");
        request.setInvoicePrefix(prefixEt.getText().toString());
        try {
            // An empty or non-numeric entry such as "12a" throws NumberFormatException, so the
            // toast shows and nothing is sent. A signed entry such as "-5" parses and is sent.
            request.setNextInvoiceNumber(Integer.parseInt(nextNumberEt.getText().toString()));
        } catch (NumberFormatException e) {
            MyDukanAlerts.showToast(this, "Enter the next invoice number");
            return;
        }
        request.setTermsAndConditions(termsEt.getText().toString());
        invoiceSettingsPresenter.saveInvoiceSettingsApiCall(request);
    }

    @Override
    public void onInvoiceSettingsSuccess(InvoiceSettingResponse response) {
        prefixEt.setText(response.getInvoicePrefix());
        nextNumberEt.setText(String.valueOf(response.getNextInvoiceNumber()));
        termsEt.setText(response.getTermsAndConditions());
        // Joins prefix and number with no gap: type SALE, prefix "INV-" and number 42 show "SALE:
        // INV-42, " followed by the terms. A null prefix or null terms prints as "null".
        storedTv.setText(response.getType() + ": " + response.getInvoicePrefix() + response.getNextInvoiceNumber()
                + ", " + response.getTermsAndConditions());
    }

    @Override
    public void onInvoiceSettingsFailure(String msg) {
        MyDukanAlerts.showToast(this, msg);
    }
}
