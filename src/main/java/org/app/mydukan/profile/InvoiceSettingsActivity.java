package org.app.mydukan.profile;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.models.InvoiceSettingResponse;
import org.app.mydukan.presenter.profile.InvoiceSettingsPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The "SALE" invoice settings: loaded into fields, Save sends them back and shows what the server stored.
 */
public class InvoiceSettingsActivity extends BaseActivity implements InvoiceSettingsPresenter.SetInvoiceSettingsListener {

    public EditText prefixEt;
    public EditText nextNumberEt;
    public EditText termsEt;
    public Button saveBtn;
    public TextView storedTv;
    private InvoiceSettingsPresenter invoiceSettingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invoiceSettingsPresenter = new InvoiceSettingsPresenter(getLifecycle(), this, this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        prefixEt = new EditText(this);
        prefixEt.setHint("Invoice prefix");
        nextNumberEt = new EditText(this);
        nextNumberEt.setHint("Next invoice number");
        nextNumberEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        termsEt = new EditText(this);
        termsEt.setHint("Terms and conditions");
        saveBtn = new Button(this);
        saveBtn.setText("Save");
        saveBtn.setOnClickListener(v -> save());
        storedTv = new TextView(this);
        root.addView(prefixEt);
        root.addView(nextNumberEt);
        root.addView(termsEt);
        root.addView(saveBtn);
        root.addView(storedTv);
        setContentView(root);
        invoiceSettingsPresenter.invoiceSettingsApiCall();
    }

    private void save() {
        InvoiceSettingResponse request = new InvoiceSettingResponse();
        request.setType("SALE");
        request.setInvoicePrefix(prefixEt.getText().toString());
        try {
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
        storedTv.setText(response.getType() + ": " + response.getInvoicePrefix() + response.getNextInvoiceNumber()
                + ", " + response.getTermsAndConditions());
    }

    @Override
    public void onInvoiceSettingsFailure(String msg) {
        MyDukanAlerts.showToast(this, msg);
    }
}
