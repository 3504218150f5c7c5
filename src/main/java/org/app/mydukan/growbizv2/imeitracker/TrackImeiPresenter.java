/*
 * Runs three stock operations against the REST API for a screen that implements ImeisView:
 * searching IMEI history, deleting stock, and updating stock from a daily transaction request.
 * Each method first checks connectivity, shows the shared progress dialog and reads the token
 * stored under "loginToken". It then runs the call on the io scheduler and receives the result on
 * the main thread, where it hides the dialog and reports through ImeisView. Every subscription is
 * added to mCompositeDisposable from BasePresenter. The context both shows dialogs and starts
 * activities, and the AlertDialog built in trackImei needs an activity context to display.
 */
package org.app.mydukan.growbizv2.imeitracker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.growbizv2.purchaseV2.PurchaseActivity;
import org.app.mydukan.growbizv2.sales.AddSalesActivityOld;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.models.business.ImeisHistoryResponse;
import org.app.mydukan.models.request.DeleteStockRequest;
import org.app.mydukan.models.response.DeleteStockResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.utils.ProgressDialogUtil;

public class TrackImeiPresenter extends BasePresenter {
    /**
     * Only trackImei uses this injected client; the other two methods get their client from
     * RetrofitInterface on each call.
     */
    private RestApiMethods retrofitInterface;
    private Context context;
    private ImeisView view;

    public TrackImeiPresenter(Context context, Lifecycle lifecycle, ImeisView imeisView, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.view = imeisView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;
    }

    /**
     * When offline, a network alert is shown and the view receives no callback at all.
     */
    public void trackImei(String number) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            String token = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.searchImei(token, number)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ImeisHistoryResponse<List<Imei>>>() {
                        @Override
                        public void onSuccess(@NonNull ImeisHistoryResponse<List<Imei>> response) {
                            ProgressDialogUtil.hideDialog(context);
                            // A null response, null data or an empty list all count as not found.
                            // A list with at least one entry goes to the view unchanged.
                            if (response != null && response.getData() != null && response.getData().size() >0) {
                                view.onSearchImeiSuccess(response.getData());
                            } else {
                                // Create a dialog to ask the user if they want to purchase or sale the IMEI
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                // The not-found dialog and the failure callback both happen. The
                                // dialog offers Purchase, which opens PurchaseActivity, or Sales,
                                // which opens AddSalesActivityOld, and neither passes the searched
                                // number along. Meanwhile onSearchImeiFailure still receives "Get
                                // stocks failed".
                                builder.setMessage("IMEI not found. Would you like to add it?")
                                        .setPositiveButton("Purchase", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Open the purchase screen
                                                Intent intent = new Intent(context, PurchaseActivity.class);
                                                context.startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Sales", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Open the sale screen
                                                Intent intent = new Intent(context, AddSalesActivityOld.class);
                                                context.startActivity(intent);
                                            }
                                        })
                                        .show();
                                view.onSearchImeiFailure("Get stocks failed");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onSearchImeiFailure("Get stocks failed");
                        }
                    }));
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    public void deleteImei(DeleteStockRequest request) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            String token = SharedPrefUtils.getString(context, "loginToken", "");
            // This call uses getRestApiMethods instead of the client given to the constructor.
            mCompositeDisposable.add(RetrofitInterface.getRestApiMethods(context).deleteStocks(token, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<DeleteStockResponse>() {
                        @Override
                        public void onSuccess(@NonNull DeleteStockResponse response) {
                            ProgressDialogUtil.hideDialog(context);
                            // A null response hides the dialog but calls neither view method.
                            if (response != null) {
                                // The view receives the server's message text rather than a fixed
                                // string.
                                view.onDeleteSuccess(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onDeleteFailure("Deleting Imei failed");
                        }
                    }));
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    public void updateStock(DialyTransactionRequest request) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            String token = SharedPrefUtils.getString(context, "loginToken", "");
            // This call uses getRestApiMethodsInstance, a different factory method from the one
            // deleteImei calls.
            mCompositeDisposable.add(RetrofitInterface.getRestApiMethodsInstance(context).updateStocks(token, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<DialyTransactionRequest>() {
                        @Override
                        public void onSuccess(@NonNull DialyTransactionRequest response) {
                            ProgressDialogUtil.hideDialog(context);
                            // Any non-null response counts as success without its contents being
                            // inspected, and the view gets the fixed text "Updated Successfully".
                            if (response != null) {
                                view.onUpdateStockSuccess("Updated Successfully");
                            } else {
                                view.onUpdateStockFailure("Update failed");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onUpdateStockFailure("Update failed");
                        }
                    }));
        } else {
            // Unlike the other two methods, the offline path here also hides the progress dialog
            // before showing the alert.
            ProgressDialogUtil.hideDialog(context);
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    /**
     * Each pair of callbacks reports success or failure for one operation. Every callback runs on
     * the main thread because all three calls observe on AndroidSchedulers.mainThread().
     */
    public interface ImeisView {
        void onSearchImeiSuccess(List<Imei> response);

        void onSearchImeiFailure(String error);

        void onDeleteSuccess(String s);

        void onDeleteFailure(String failure);

        void onUpdateStockSuccess(String message);

        void onUpdateStockFailure(String failure);

    }

}
