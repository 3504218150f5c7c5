/*
 * Loads stock, brand, series and category data through RestApiMethods and delivers it to
 * BrandsView. Each public method checks connectivity, shows the progress dialog and sends the
 * stored login token with its arguments. It runs the call on the io scheduler, then on the main
 * thread hides the dialog before making one success or one failure callback. Several requests
 * share callbacks. Both brand lookups end in onGetBrandsSuccess, and both series lookups end in
 * onGetStockSuccess, so the callback alone does not tell the view which request answered. When the
 * device is offline, each method returns without a dialog or a callback.
 */
package org.app.mydukan.presenter.growbiz;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.BaseModel;
import org.app.mydukan.models.business.Brands;
import org.app.mydukan.models.business.Categories;
import org.app.mydukan.models.business.Series;
import org.app.mydukan.models.business.StocksHistoryResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.ProgressDialogUtil;

/* Invoked the specific functions in the network interface
using rx retrofit to fetch brand information , categories
summary, all brands list , stock and all products list */
public class BrandsPresenter extends BasePresenter {

    /**
     * Target of every callback below, always called on the main thread because of observeOn.
     */
    private BrandsView view;
    private RestApiMethods restApiMethods;
    private Context context;

    /**
     * The lifecycle goes to BasePresenter. The context serves the connectivity check, the progress
     * dialog and the login token lookup.
     */
    public BrandsPresenter(Context context, Lifecycle lifecycle, BrandsView view, RestApiMethods restApiMethods) {
        super(lifecycle);
        this.view = view;
        this.restApiMethods = restApiMethods;
        this.context = context;
    }

    // getting stock by category ID invoking the specific API endpoint
    public void getStocksByCategoryId(String mCategoryId) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // The category id is forwarded as given; the token is read from shared preferences on
            // each call.
            mCompositeDisposable.add(restApiMethods.getStocksByCategoryId(SharedPrefUtils.getString(context, "loginToken", ""), mCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<StocksHistoryResponse<List<Brands>>>() {
                        @Override
                        public void onSuccess(StocksHistoryResponse<List<Brands>> mStocksHistoryResponse) {
                            ProgressDialogUtil.hideDialog(context);
                            // Unlike the other lookups, success here also needs a non-empty data
                            // list: an empty list is reported as failure. The whole response, not
                            // just its data, goes to the view.
                            if (mStocksHistoryResponse != null && mStocksHistoryResponse.getData() != null && mStocksHistoryResponse.getData().size() > 0) {
                                view.onGetStocksSummarySuccess(mStocksHistoryResponse);
                            } else {
                                view.onGetStocksSummaryFailure("Get stocks summary failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onGetStocksSummaryFailure("Get stocks summary failed");
                        }
                    })
            );
        }
    }

    // Getting the brands stock for the given dates
    public void getStocksGreaterThan30Days(String mCollection, String mType, String mFromDate, String mToDate) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // Collection, type and both dates are sent as given; this method applies no 30-day
            // window of its own, so the range is whatever the caller passes.
            mCompositeDisposable.add(restApiMethods.getStocksByDate(SharedPrefUtils.getString(context, "loginToken", ""), mCollection, mType, mFromDate, mToDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<StocksHistoryResponse<List<Brands>>>() {
                        @Override
                        public void onSuccess(StocksHistoryResponse<List<Brands>> mStocksHistoryResponse) {
                            ProgressDialogUtil.hideDialog(context);
                            // An empty brand list still counts as success here; only a null
                            // response or null data fails.
                            if (mStocksHistoryResponse != null && mStocksHistoryResponse.getData() != null) {
                                view.onGetBrandsSuccess(mStocksHistoryResponse.getData());
                            } else {
                                view.onGetBrandsFailure("Get all brands failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onGetBrandsFailure("Get all brands failed");
                        }
                    })
            );
        }
    }

    /**
     * Fetches all brands of a category and shares both brand callbacks and their failure text with
     * the date-based lookup above.
     */
    public void getAllBrandsByCategoryId(String mCategoryId) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            mCompositeDisposable.add(restApiMethods.getAllBrandsByCategoryId(SharedPrefUtils.getString(context, "loginToken", ""), mCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<StocksHistoryResponse<List<Brands>>>() {
                        @Override
                        public void onSuccess(StocksHistoryResponse<List<Brands>> mStocksHistoryResponse) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mStocksHistoryResponse != null && mStocksHistoryResponse.getData() != null) {
                                view.onGetBrandsSuccess(mStocksHistoryResponse.getData());
                            } else {
                                view.onGetBrandsFailure("Get all brands failed");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onGetBrandsFailure("Get all brands failed");
                        }
                    })
            );
        }
    }

    // Getting the SELL_IN stocks for the brand
    public void getStocks(String mBrandId) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // The transaction type is fixed to SELL_IN; callers choose only the brand.
            mCompositeDisposable.add(restApiMethods.getStocks(SharedPrefUtils.getString(context, "loginToken", ""), mBrandId, "SELL_IN")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<StocksHistoryResponse<List<Series>>>() {
                        @Override
                        public void onSuccess(StocksHistoryResponse<List<Series>> mSeriesList) {
                            ProgressDialogUtil.hideDialog(context);
                            // The series list is passed on even when empty; null data is reported
                            // as "Get Imeis failed".
                            if (mSeriesList != null && mSeriesList.getData() != null) {
                                view.onGetStockSuccess(mSeriesList.getData());
                            } else {
                                view.onGetStocksFailure("Get Imeis failed");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onGetStocksFailure("Get Imeis failed");
                        }
                    })
            );
        }
    }

    // Getting all products of the brand grouped by series
    public void getAllProductsByBrands(String mBrandId) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // Calls getAllProductsBySeries with the brand id. It reports through the same
            // onGetStockSuccess and onGetStocksFailure callbacks as getStocks, and only the
            // failure text differs.
            mCompositeDisposable.add(restApiMethods.getAllProductsBySeries(SharedPrefUtils.getString(context, "loginToken", ""), mBrandId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<StocksHistoryResponse<List<Series>>>() {
                        @Override
                        public void onSuccess(StocksHistoryResponse<List<Series>> mProductList) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mProductList != null && mProductList.getData() != null) {
                                view.onGetStockSuccess(mProductList.getData());
                            } else {
                                view.onGetStocksFailure("Get getAllProductsByBrands failed");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            view.onGetStocksFailure("Get getAllProductsByBrands failed");
                        }
                    })
            );
        }
    }

    // Getting the categories
    public void getCategories() {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // Only the token is sent. Categories come wrapped in BaseModel rather than
            // StocksHistoryResponse, so getData here is BaseModel's.
            mCompositeDisposable.add(restApiMethods.getCategories(SharedPrefUtils.getString(context, "loginToken", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseModel<List<Categories>>>() {
                        @Override
                        public void onSuccess(BaseModel<List<Categories>> mModel) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mModel != null && mModel.getData() != null) {
                                // An empty category list is still delivered as success.
                                view.onGetCategoriesSuccess(mModel.getData());
                            } else {
                                view.onGetCategoriesFailure("getCategories failed");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            // Network errors and null data share the same "getCategories failed"
                            // text.
                            view.onGetCategoriesFailure("getCategories failed");
                        }
                    })
            );
        }
    }

    /**
     * Callbacks the screen implements; each request calls exactly one of its success or failure
     * pair.
     */
    public interface BrandsView {

        /**
         * Receives the full response from getStocksByCategoryId, only when its data list is
         * non-empty.
         */
        void onGetStocksSummarySuccess(StocksHistoryResponse<List<Brands>> mData);

        void onGetStocksSummaryFailure(String s);

        /**
         * Called by both getStocks and getAllProductsByBrands with a series list.
         */
        void onGetStockSuccess(List<Series> mSeries);

        /**
         * Failure text is "Get Imeis failed" from getStocks or "Get getAllProductsByBrands failed"
         * from getAllProductsByBrands.
         */
        void onGetStocksFailure(String s);

        void onGetCategoriesSuccess(List<Categories> mCategoriesList);

        void onGetCategoriesFailure(String s);

        /**
         * Called by both getStocksGreaterThan30Days and getAllBrandsByCategoryId.
         */
        void onGetBrandsSuccess(List<Brands> mData);

        void onGetBrandsFailure(String s);
    }
}
