/*
 * Loads and saves the user's invoice settings through Retrofit callbacks and reports results to a
 * SetInvoiceSettingsListener. Both calls read the login token from shared preferences and get the
 * API instance from RetrofitInterface. They report through the same two listener methods, so a
 * callback alone does not tell a load from a save. Saving shows a progress dialog that each of its
 * outcomes hides. When offline, both methods show a network alert instead of calling the API.
 */
package org.app.mydukan.presenter.profile;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.InvoiceSettingResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.utils.ProgressDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceSettingsPresenter extends BasePresenter {
    Context context;
    SetInvoiceSettingsListener view;

    public interface SetInvoiceSettingsListener {
        void onInvoiceSettingsSuccess(InvoiceSettingResponse response);

        void onInvoiceSettingsFailure(String msg);
    }

    public InvoiceSettingsPresenter(Lifecycle lifecycle, Context context, SetInvoiceSettingsListener view) {
        super(lifecycle);
        this.context = context;
        this.view = view;
    }

    /**
     * Requests only the settings of the fixed type "SALE", and shows no progress dialog of its
     * own.
     */
    public void invoiceSettingsApiCall() {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");

            RetrofitInterface.getRestApiMethodsInstance(context).getInvoiceSettings(loginToken, "SALE")
                    .enqueue(new Callback<InvoiceSettingResponse>() {
                        @Override
                        public void onResponse(Call<InvoiceSettingResponse> call, Response<InvoiceSettingResponse> data) {
                            ProgressDialogUtil.hideDialog(context);
                            // Only status 200 counts as success. Any other code, including other
                            // 2xx values such as 201, is reported with a fixed message and the
                            // server's body is discarded.
                            if (data != null && data.code() == 200)
                                view.onInvoiceSettingsSuccess(data.body());
                            else
                                view.onInvoiceSettingsFailure("Could not fetch invoice settings. Please try again");
                        }

                        @Override
                        public void onFailure(Call<InvoiceSettingResponse> call, Throwable t) {
                            // Transport errors get the same fixed message, so the listener cannot
                            // tell a failed request from a non-200 reply.
                            view.onInvoiceSettingsFailure("Could not fetch invoice settings. Please try again");
                        }
                    });
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    /**
     * Sends the given settings object as the request body. On a 200 reply it passes back the body
     * the server returns, not the object that was sent.
     */
    public void saveInvoiceSettingsApiCall(InvoiceSettingResponse request) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");

            RetrofitInterface.getRestApiMethodsInstance(context).setInvoiceSettings(loginToken, request)
                    .enqueue(new Callback<InvoiceSettingResponse>() {
                        @Override
                        public void onResponse(Call<InvoiceSettingResponse> call, Response<InvoiceSettingResponse> data) {
                            ProgressDialogUtil.hideDialog(context);
                            if (data != null && data.code() == 200)
                                view.onInvoiceSettingsSuccess(data.body());
                            else
                                view.onInvoiceSettingsFailure("Could not apply invoice settings. Please try again");
                        }

                        @Override
                        public void onFailure(Call<InvoiceSettingResponse> call, Throwable t) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onInvoiceSettingsFailure("Could not apply invoice settings. Please try again");
                        }
                    });
        } else {
            // The dialog is hidden before the alert even though the show call above runs only when
            // online.
            ProgressDialogUtil.hideDialog(context);
            MyDukanAlerts.showNetworkAlert(context);
        }
    }
}
