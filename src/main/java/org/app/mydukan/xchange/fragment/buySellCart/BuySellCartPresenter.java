/*
 * Submits a cart as a new exchange order and reports the server's result back to
 * BuySellCartFragment. createOrder uses the fragment's context for the connectivity check, the
 * stored login token and the offline alert. It then enqueues the Retrofit create-order call.
 */
package org.app.mydukan.xchange.fragment.buySellCart;

import androidx.lifecycle.Lifecycle;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.xChange.CreateOrderWrapper;
import org.app.mydukan.models.xChange.models.CreateOrder;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuySellCartPresenter extends BasePresenter {
    
    BuySellCartFragment mView;


    public BuySellCartPresenter(Lifecycle lifecycle, BuySellCartFragment mView) {
        super(lifecycle);
        this.mView = mView;
    }

    public void createOrder(CreateOrder createOrder) {
        if (CheckNetworkConnection.isOnline(mView.getContext())) {
            RetrofitInterface.getRestApiMethodsInstance(mView.getContext()).createOrderXchange(SharedPrefUtils.getString(mView.getContext(),"loginToken",""),createOrder).enqueue(new Callback<CreateOrderWrapper>() {
                @Override
                public void onResponse(Call<CreateOrderWrapper> call, Response<CreateOrderWrapper> response) {
                    // Statuses 200 and 201 count as success and deliver the CreateOrderWrapper
                    // body. A success status with a null body produces no callback, so the
                    // fragment hears nothing in that case.
                    if(response.code() ==200 || response.code() == 201){
                        if(response.body() != null){
                            mView.createOrderSuccess(response.body());
                        }
                    }else {
                        mView.createOrderFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<CreateOrderWrapper> call, Throwable t) {
                    // Network or conversion errors pass the throwable message, which can be null,
                    // to the same failure method used for error statuses.
                    mView.createOrderFailure(t.getMessage());
                }
            });
        }else {
            MyDukanAlerts.showNetworkAlert(mView.getContext());
        }
    }
}
