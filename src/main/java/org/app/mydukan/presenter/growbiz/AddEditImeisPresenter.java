/*
 * Sends IMEI saves, stock updates, stock deletes, price drop claims and IMEI deletes through
 * RestApiMethods, and turns each reply into a callback on ImeisView. Every public method follows
 * the same pattern. It checks connectivity, shows the progress dialog and reads the stored login
 * token. It then subscribes on the io scheduler and observes on the main thread, and hides the
 * dialog before calling the view. Each subscription is added to mCompositeDisposable, which is
 * inherited from BasePresenter. When the device is offline, a method returns without a dialog, a
 * request or a callback, so the view hears nothing.
 */
package org.app.mydukan.presenter.growbiz;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.BaseModel;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.models.business.PriceDropClaimHistory;
import org.app.mydukan.models.business.ProductPriceDrop;
import org.app.mydukan.models.request.DeleteStockRequest;
import org.app.mydukan.models.response.DeleteStockResponse;
import org.app.mydukan.models.response.PriceDropResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.utils.ProgressDialogUtil;

/* Saves, claims and deletes IMEIs and reports the results to the view */
public class AddEditImeisPresenter extends BasePresenter {

    /**
     * Receives every success and failure callback from the observers below, always on the main
     * thread because of observeOn.
     */
    private ImeisView view; //Need to feed the action on this interface
    private RestApiMethods restApiMethods;
    /**
     * Used for the connectivity check, the progress dialog, toasts, and reading the login token
     * and user id from shared preferences.
     */
    private Context context;

    // Initialize the context, view and network instance
    public AddEditImeisPresenter(Context context, Lifecycle lifecycle, ImeisView view, RestApiMethods restApiMethods) {
        // The lifecycle is handed straight to BasePresenter; this class keeps no reference to it.
        super(lifecycle);
        this.view = view;
        this.restApiMethods = restApiMethods;
        this.context = context;
    }

    // Saving the Imeis of the selected price drop
    public void saveImeis(Activity mActivity, final ProductPriceDrop mSelectedProductPriceDrop, DialyTransactionRequest mDialyTransactionRequest, final int mGroupPosition) {
        // Offline calls return silently: no dialog is shown and neither onSaveImeisSuccess nor
        // onSaveImeisFailure fires.
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // The token is read from shared preferences on each call rather than at construction,
            // so a token stored later is still used.
            mCompositeDisposable.add(restApiMethods.savePriceDropImies(SharedPrefUtils.getString(context, "loginToken", ""), mDialyTransactionRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<DialyTransactionRequest>() {
                        @Override
                        public void onSuccess(DialyTransactionRequest mDialyTransactionRequest) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mDialyTransactionRequest != null) {
                                // A non-empty existing-IMEI id list means some numbers were
                                // already stored. For ids {"111", "222"}, the alert reads
                                // "Duplicate IMEI number entered [111, 222] Please check!".
                                if (mDialyTransactionRequest.getExistingImeiIdList() != null && mDialyTransactionRequest.getExistingImeiIdList().length > 0) {
                                    MyDukanAlerts.showAlert(mActivity, "Duplicate IMEI number entered " + Arrays.toString(mDialyTransactionRequest.getExistingImeiIdList()) + " Please check!", "OK");
                                    // Success is still reported with an empty message, so the view
                                    // can update the group at mGroupPosition with whatever IMEIs
                                    // the server returned.
                                    view.onSaveImeisSuccess(mSelectedProductPriceDrop, mDialyTransactionRequest.getImeis(), mGroupPosition, "");
                                } else {
                                    view.onSaveImeisSuccess(mSelectedProductPriceDrop, mDialyTransactionRequest.getImeis(), mGroupPosition, "Saved Successfully");
                                }
                            } else {
                                // A null reply is reported with the same text as a network error.
                                view.onSaveImeisFailure("Save Imei's failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is hidden before the view is called, on the error path as
                            // well as the success path.
                            ProgressDialogUtil.hideDialog(context);
                            view.onSaveImeisFailure("Save Imei's failed");
                        }
                    })
            );
        }
    }

    // Updating the stock Imeis
    public void saveImeis(DialyTransactionRequest mDialyTransactionRequest) {
        // This overload posts to updateStocks instead of savePriceDropImies and needs no activity
        // or group position.
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            mCompositeDisposable.add(restApiMethods.updateStocks(SharedPrefUtils.getString(context, "loginToken", ""), mDialyTransactionRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<DialyTransactionRequest>() {
                        @Override
                        public void onSuccess(DialyTransactionRequest mDialyTransactionRequest) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mDialyTransactionRequest != null) {
                                // Here, duplicates lead to two callbacks in order. First comes a
                                // failure with the formatted list, e.g. "Duplicate IMEI number
                                // entered [111] Please check!", and then
                                // onSaveImeisSuccessWithDuplicates with the raw id array.
                                if (mDialyTransactionRequest.getExistingImeiIdList() != null && mDialyTransactionRequest.getExistingImeiIdList().length > 0) {
                                    view.onSaveImeisFailure("Duplicate IMEI number entered " + Arrays.toString(mDialyTransactionRequest.getExistingImeiIdList()) + " Please check!");
                                    view.onSaveImeisSuccessWithDuplicates(mDialyTransactionRequest.getExistingImeiIdList());
                                } else {
                                    // Without duplicates, the server's own message is forwarded,
                                    // unlike the fixed "Saved Successfully" text in the price drop
                                    // overload.
                                    view.onSaveImeisSuccess(mDialyTransactionRequest.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onSaveImeisFailure("Save Imei's failed");
                        }
                    })
            );
        }
    }

    // Deleting the stocks given in the request
    public void deleteImeis(DeleteStockRequest mDeleteStockRequest) {
        // Deletes stock entries described by a DeleteStockRequest, unlike the two IMEI-list
        // overloads below, which call deleteImeis on the API.
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            mCompositeDisposable.add(restApiMethods.deleteStocks(SharedPrefUtils.getString(context, "loginToken", ""), mDeleteStockRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<DeleteStockResponse>() {
                        @Override
                        public void onSuccess(DeleteStockResponse mDeleteStockResponse) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mDeleteStockResponse != null) {
                                // The server's message is passed through unchanged; only the error
                                // path uses fixed text.
                                view.onDeleteSuccess(mDeleteStockResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onDeleteFailure("Deleting Imei's failed");
                        }
                    })
            );
        }
    }

    // Claiming the price drops in the given claim history list
    public void claimImeis(final ProductPriceDrop mSelectedProductPriceDrop, final Imei mLastClickedImei, List<PriceDropClaimHistory> mPriceDropClaimHistory, final int mGroupPosition) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // The whole claim history list goes out in one request. The selected price drop, last
            // clicked IMEI and group position are only carried through to the callback.
            mCompositeDisposable.add(restApiMethods.claimPriceDropImeis(SharedPrefUtils.getString(context, "loginToken", ""), mPriceDropClaimHistory)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<PriceDropResponse>() {
                        @Override
                        public void onSuccess(PriceDropResponse mPriceDropResponse) {
                            ProgressDialogUtil.hideDialog(context);
                            // Any non-null response counts as success; its content is not
                            // inspected, and the message passed on is always "Claimed
                            // Successfully".
                            if (mPriceDropResponse != null) {
                                view.onPriceDropClaimSuccess(mSelectedProductPriceDrop, mLastClickedImei, mGroupPosition, "Claimed Successfully");
                            } else {
                                view.onPriceDropClaimFailure("Claim Imei's failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onPriceDropClaimFailure("Claim Imei's failed");
                        }
                    })
            );
        }
    }

    // Deleting the imeis of the selected price drop
    public void deleteImeis(final ProductPriceDrop mSelectedProductPriceDrop, final int mGroupPosition, final List<Imei> mLastClickedImeiList) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // Besides the token, the stored user id is read from shared preferences and sent along
            // with the IMEI list.
            mCompositeDisposable.add(restApiMethods.deleteImeis(SharedPrefUtils.getString(context, "loginToken", ""),
                    SharedPrefUtils.getString(context, "userId", ""), mLastClickedImeiList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel mBaseModel) {
                            ProgressDialogUtil.hideDialog(context);
                            // A status of 400 with a message is reported as a removal failure
                            // carrying the server's text; any other non-null reply is a success.
                            if (mBaseModel.getStatus() == 400 && mBaseModel.getMessage() != null) {
                                view.onRemoveImeisFailure(mBaseModel.getMessage());
                            } else if (mBaseModel != null) {
                                // Only the first IMEI of the list reaches the view, so the list
                                // must hold at least one element for get(0).
                                view.onRemoveImeisSuccess(mSelectedProductPriceDrop, mLastClickedImeiList.get(0), mGroupPosition, "Deleted Successfully");
                            } else {
                                view.onRemoveImeisFailure("Deleting Imei's failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onRemoveImeisFailure("Deleting Imei's failed");
                        }
                    })
            );
        }
    }

    // Deleting the given imeis and reporting the id of the first one
    public void deleteImeis(final List<Imei> mLastClickedImeiList) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // Same request as the overload above, but it reports only an id and has no price drop
            // or group position to carry through.
            mCompositeDisposable.add(restApiMethods.deleteImeis(SharedPrefUtils.getString(context, "loginToken", ""),
                    SharedPrefUtils.getString(context, "userId", ""), mLastClickedImeiList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel mBaseModel) {
                            ProgressDialogUtil.hideDialog(context);
                            // A 400 with a message is only shown as a toast, so in that case the
                            // view gets no callback, unlike the overload above.
                            if (mBaseModel.getStatus() == 400 && mBaseModel.getMessage() != null) {
                                MyDukanAlerts.showToast(context, mBaseModel.getMessage());
                            } else if (mBaseModel != null) {
                                // Success reports the daily transaction IMEI id of the first list
                                // entry, so the list must not be empty.
                                view.onRemoveImeisSuccess(mLastClickedImeiList.get(0).getDailyTxnImeiId());
                            } else {
                                view.onRemoveImeisFailure("Deleting Imei's failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onRemoveImeisFailure("Deleting Imei's failed");
                        }
                    })
            );
        }
    }

    /**
     * Callbacks implemented by the screen; the presenter calls each one on the main thread after
     * hiding the progress dialog.
     */
    public interface ImeisView {

        /**
         * Called by the price drop save; the message is empty when duplicates were found and
         * "Saved Successfully" otherwise.
         */
        void onSaveImeisSuccess(ProductPriceDrop mSelectedProductPriceDrop, List<Imei> mImeis, int mGroupPosition, String message);

        /**
         * Called by the stock update save with the server's message when no duplicates came back.
         */
        void onSaveImeisSuccess(String message);

        void onSaveImeisFailure(String message);

        /**
         * Receives the IMEI and group position that were passed to claimImeis, unchanged.
         */
        void onPriceDropClaimSuccess(ProductPriceDrop mSelectedProductPriceDrop, Imei mLastClickedImei, int mGroupPosition, String message);

        void onPriceDropClaimFailure(String message);

        void onRemoveImeisSuccess(ProductPriceDrop mSelectedProductPriceDrop, Imei mLastClickedImei, int mGroupPosition,
                                  String message);

        /**
         * Receives the daily transaction IMEI id from the list-only delete.
         */
        void onRemoveImeisSuccess(String mImeiId);

        void onRemoveImeisFailure(String message);

        /**
         * Receives the raw duplicate id array, right after onSaveImeisFailure has received the
         * same ids as formatted text.
         */
        void onSaveImeisSuccessWithDuplicates(String[] strings);

        void onDeleteSuccess(String message);

        void onDeleteFailure(String s);
    }

}
