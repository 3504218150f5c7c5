/*
 * Looks up products by search text through a Retrofit Call and reports the outcome to the
 * SearchProductListener given at construction. The request carries the token stored under
 * "loginToken". No progress dialog is shown here, so any loading indicator is up to the caller.
 * When offline, only a network alert appears and the listener is never called.
 */
package org.app.mydukan.growbizv2.purchase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.growbizv2.purchase.SearchProductResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrowbizV2Presenter extends BasePresenter {
    Context context;
    SearchProductListener searchProductListener;

    public GrowbizV2Presenter(Lifecycle lifecycle, Context context, SearchProductListener listener) {
        super(lifecycle);
        this.context = context;
        this.searchProductListener = listener;
    }


    public void searchProductApi(String searchText) {
        if (CheckNetworkConnection.isOnline(context)) {
            Call<SearchProductResponse> call = RetrofitInterface.getRestApiMethodsInstance(context)
                    .searchProduct(SharedPrefUtils.getString(context, "loginToken", ""), searchText);
            // The call is enqueued asynchronously, and Retrofit on Android delivers both callbacks
            // on the main thread.
            call.enqueue(new Callback<SearchProductResponse>() {
                @Override
                public void onResponse(@NonNull Call<SearchProductResponse> call, @NonNull Response<SearchProductResponse> response) {
                    // Only status 200 counts as success, and its body is passed on as is, possibly
                    // null. Any other status, even another 2xx such as 201, goes to failure with
                    // the HTTP reason phrase from response.message().
                    if (response.code() == 200)
                        searchProductListener.onSearchProductSuccess(response.body());
                    else searchProductListener.onSearchProductFailure(response.message());

                }

                @Override
                public void onFailure(@NonNull Call<SearchProductResponse> call, @NonNull Throwable t) {
                    // Transport failures pass on the throwable's message, which may be null.
                    searchProductListener.onSearchProductFailure(t.getMessage());

                }
            });
        } else
            MyDukanAlerts.showNetworkAlert(context);
    }



    public interface SearchProductListener {
        void onSearchProductSuccess(SearchProductResponse response);

        void onSearchProductFailure(String message);

    }
}
