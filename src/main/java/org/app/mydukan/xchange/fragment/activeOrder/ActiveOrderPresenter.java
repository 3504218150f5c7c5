/*
 * Sends quote actions and order-detail lookups for an active order to the server and reports the
 * results to a listener. Both public methods check connectivity first and show a network alert
 * when offline. Otherwise they enqueue an asynchronous Retrofit call authorised by the stored
 * login token. Both calls report failures through fetchAcceptFailure, so the listener cannot tell
 * from the callback which request failed.
 */
package org.app.mydukan.xchange.fragment.activeOrder;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.xChange.models.order.Order;
import org.app.mydukan.models.xChange.models.request.QuoteActionRequest;
import org.app.mydukan.models.xChange.order.OrderDetailsWrapper;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveOrderPresenter extends BasePresenter {
    ActiveOrderListener activeOrderListener;
    Context context;

    public ActiveOrderPresenter(Lifecycle lifecycle, Context context, ActiveOrderListener activeOrderListener) {
        super(lifecycle);
        this.context = context;
        this.activeOrderListener = activeOrderListener;
    }


    /**
     * Builds a QuoteActionRequest from the arguments, storing tag as the item id. This happens
     * before the connectivity check, so the object is created even when no call is made.
     */
    public void createAcceptApiCall(int actionType, int tag, int orderId, Long quoteId, int messageCode, List<String> imeis) {
        QuoteActionRequest quoteActionRequest = new QuoteActionRequest();
        quoteActionRequest.setActionType(actionType);
        quoteActionRequest.setItemId(tag);
        quoteActionRequest.setOrderId(orderId);
        quoteActionRequest.setQuoteId(quoteId);
        quoteActionRequest.setMessageCode(messageCode);
        quoteActionRequest.setImeis(imeis);
        if (CheckNetworkConnection.isOnline(context)) {

            RetrofitInterface.getRestApiMethodsInstance(context).createAcceptQuote(SharedPrefUtils.getString(context, "loginToken", ""), quoteActionRequest).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Only 200 and 202 count as success, and only with a non-null body. For
                    // example, a 202 with an empty body produces no listener call, while a 201
                    // goes to the failure path. On success the listener receives the same
                    // actionType, tag and orderId that were passed in, not data from the body.
                    if (response.code() == 200 || response.code() == 202) {
                        if (response.body() != null) {
                            activeOrderListener.fetchAcceptResponse(actionType, tag, orderId);
                        }
                    } else if ((response.code() == 400)) {
                        activeOrderListener.fetchAcceptFailure(response.message());
                    } else {
                        activeOrderListener.fetchAcceptFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Transport or conversion errors pass the throwable's message, which may be
                    // null.
                    activeOrderListener.fetchAcceptFailure(t.getMessage());
                }
            });
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    public void fetchOrderDetailsByOrderId(int orderId) {
        if (CheckNetworkConnection.isOnline(context)) {

            RetrofitInterface.getRestApiMethodsInstance(context).fetchOrderDetailsByOrderId(SharedPrefUtils.getString(context, "loginToken", ""), orderId).enqueue(new Callback<OrderDetailsWrapper>() {
                @Override
                public void onResponse(Call<OrderDetailsWrapper> call, Response<OrderDetailsWrapper> response) {
                    // Unlike the quote action, a 201 is also accepted here. The order is read from
                    // the body's wrapper and passed to fetchOrderDetails.
                    if (response.code() == 200 || response.code() == 201 || response.code() == 202) {
                        activeOrderListener.fetchOrderDetails(response.body().getOrder());
                    } else {
                        activeOrderListener.fetchAcceptFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<OrderDetailsWrapper> call, Throwable t) {
                    activeOrderListener.fetchAcceptFailure(t.getMessage());
                }
            });
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    public interface ActiveOrderListener {
        void fetchAcceptResponse(int actionType, int tag, int orderId);

        void fetchAcceptFailure(String message);

        void fetchOrderDetails(Order details);
    }
}
