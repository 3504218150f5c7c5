/*
 * Runs a product search for the buy/sell flow and returns the results to the
 * BuySellSearchProductFragment that owns this presenter. The fragment supplies its own context for
 * the connectivity check, the login token lookup, the Retrofit instance and the offline alert.
 * searchProductApi therefore depends on the fragment being attached to a context when it is
 * called.
 */
package org.app.mydukan.xchange.fragment.buySell;

import androidx.lifecycle.Lifecycle;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.xChange.models.SearchProductResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuySellActivityPresenter extends BasePresenter {
    BuySellSearchProductFragment mView;

    public BuySellActivityPresenter(Lifecycle lifecycle, BuySellSearchProductFragment mView) {
        super(lifecycle);
        this.mView = mView;
    }

    public void searchProductApi(String query, boolean orderTypeSell) {
        if (CheckNetworkConnection.isOnline(mView.getContext())) {

            // The query and sell flag are forwarded together with the fixed arguments 0 and 10,
            // which the caller cannot change.
            RetrofitInterface.getRestApiMethodsInstance(mView.getContext()).searchProductSmartInventory(SharedPrefUtils.getString(mView.getContext(), "loginToken", ""), query, orderTypeSell, 0, 10).enqueue(new Callback<SearchProductResponse>() {
                @Override
                public void onResponse(Call<SearchProductResponse> call, Response<SearchProductResponse> response) {
                    // Any 200 forwards the body directly. Every other status sends the HTTP status
                    // message to onSearchProductFailure.
                    if (response.code() == 200) {
                        mView.onSearchProductSuccess(response.body());
                    } else {
                        mView.onSearchProductFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<SearchProductResponse> call, Throwable t) {
                    mView.onSearchProductFailure(t.getMessage());

                }
            });
        } else {
            MyDukanAlerts.showNetworkAlert(mView.getContext());
        }
    }
}
