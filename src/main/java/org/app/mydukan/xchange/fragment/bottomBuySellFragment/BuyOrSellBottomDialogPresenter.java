/*
 * Loads the user's active order data for the buy-or-sell bottom dialog and hands it to a listener.
 * fetchActiveOrder checks connectivity and shows a network alert when offline. Otherwise it
 * enqueues a Retrofit call with the stored login token. The result reaches the view through the
 * nested ActiveOrderListener, which is a separate type from the one in the active order presenter
 * despite the shared name.
 */
package org.app.mydukan.xchange.fragment.bottomBuySellFragment;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.xChange.models.order.QuoteWrapper;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyOrSellBottomDialogPresenter extends BasePresenter {
    private ActiveOrderListener mView;
    private Context context;


    public BuyOrSellBottomDialogPresenter(Lifecycle lifecycle, ActiveOrderListener view, Context context) {
        super(lifecycle);
        this.mView = view;
        this.context = context;


    }

    public void fetchActiveOrder() {
        if (CheckNetworkConnection.isOnline(context)) {

            RetrofitInterface.getRestApiMethodsInstance(context).fetchActiveOrder(SharedPrefUtils.getString(context, "loginToken", "")).enqueue(new Callback<QuoteWrapper>() {
                @Override
                public void onResponse(Call<QuoteWrapper> call, Response<QuoteWrapper> response) {
                    // Only a 200 with a non-null body reaches fetchActiveOrderResponse, and a 200
                    // with no body produces no callback. Any other status passes the HTTP status
                    // message to the failure method.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            mView.fetchActiveOrderResponse(response.body());
                        }
                    } else {
                        mView.fetchActiveOrderFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<QuoteWrapper> call, Throwable t) {
                    mView.fetchActiveOrderFailure(t.getMessage());
                }
            });
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }


    public interface ActiveOrderListener {
        void fetchActiveOrderResponse(QuoteWrapper quoteWrapper);

        void fetchActiveOrderFailure(String message);
    }
}
