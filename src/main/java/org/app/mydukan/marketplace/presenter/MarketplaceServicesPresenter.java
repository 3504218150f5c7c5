/*
 * Loads marketplace service data from the REST API and passes it to a listener.
 * getMarketplaceServicesApiCall hands the whole body to the listener on HTTP 200.
 * getMyMarketplaceServicesApiCall passes a 200 body to getMyMarketplaceServices, which splits it
 * into a services callback and a shortcuts callback grouped into rows. Both calls send the
 * "loginToken" value from SharedPrefUtils through Retrofit's enqueue, and when offline they show a
 * network alert instead of making a request. Non-200 codes and transport failures in either call
 * reach the listener through onGetMarketplaceServicesApiFailure with the same fixed message.
 */
package org.app.mydukan.marketplace.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.common.collect.Lists;

import java.util.List;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.marketplace.MarketplaceServicesResponse;
import org.app.mydukan.models.marketplace.myService.MarketPlaceMyServices;
import org.app.mydukan.models.marketplace.myService.MarketplaceMyServiceResponse;
import org.app.mydukan.models.marketplace.myService.Shortcut;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.utils.ProgressDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketplaceServicesPresenter extends BasePresenter {
    /**
     * Receives every result; it is called from Retrofit's callbacks, which on Android run on the
     * main thread.
     */
    private SetMarketplaceApiListener view;
    /**
     * Used for the connectivity check, the token lookup, the alert and the dialog.
     */
    private Context context;

    public MarketplaceServicesPresenter(Lifecycle lifecycle, Context baseContext, SetMarketplaceApiListener marketplaceServicesFragment) {
        super(lifecycle);
        this.view = marketplaceServicesFragment;
        this.context = baseContext;
    }

    /**
     * type is passed to the endpoint unchanged; the method returns at once and the result comes
     * later through the listener.
     */
    public void getMarketplaceServicesApiCall(String type) {
        if (CheckNetworkConnection.isOnline(context)) {
            RetrofitInterface.getRestApiMethodsInstance(context).getMarketplaceServicesList(SharedPrefUtils.getString(context, "loginToken", ""), type).enqueue(new Callback<MarketplaceServicesResponse>() {
                @Override
                public void onResponse(Call<MarketplaceServicesResponse> call, Response<MarketplaceServicesResponse> response) {
                    // Only exactly 200 counts as success, so 201 or 204 goes to the failure
                    // callback. A 200 body is forwarded even if it is null.
                    if (response.code() == 200) {
                        view.onGetMarketplaceServicesApiSuccess(response.body());
                    } else {
                        view.onGetMarketplaceServicesApiFailure("Could not fetch marketplace services. Please try again");
                    }
                }

                @Override
                public void onFailure(Call<MarketplaceServicesResponse> call, Throwable t) {
                    view.onGetMarketplaceServicesApiFailure("Could not fetch marketplace services. Please try again");
                }
            });
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    public void getMyMarketplaceServicesApiCall(String type) {
        if (CheckNetworkConnection.isOnline(context)) {
            RetrofitInterface.getRestApiMethodsInstance(context).getMyMarketplaceServicesList(SharedPrefUtils.getString(context, "loginToken", ""), type).enqueue(new Callback<MarketplaceMyServiceResponse>() {
                @Override
                public void onResponse(Call<MarketplaceMyServiceResponse> call, Response<MarketplaceMyServiceResponse> response) {
                    if (response.code() == 200) {
                        // The body may be null here; getMyMarketplaceServices then reports failure
                        // for both services and shortcuts.
                        getMyMarketplaceServices(response.body());
                    } else {
                        view.onGetMarketplaceServicesApiFailure("Could not fetch marketplace services. Please try again");
                    }
                }

                @Override
                public void onFailure(Call<MarketplaceMyServiceResponse> call, Throwable t) {
                    // Hides a progress dialog on transport failure; the 200 and non-200 paths of
                    // this call leave the dialog unchanged.
                    ProgressDialogUtil.hideDialog(context);
                    view.onGetMarketplaceServicesApiFailure("Could not fetch marketplace services. Please try again");
                }
            });
        } else {
            MyDukanAlerts.showNetworkAlert(context);
        }
    }

    /**
     * Two methods report the full catalogue, and four report the user's own services and their
     * shortcut rows.
     */
    public interface SetMarketplaceApiListener {
        void onGetMarketplaceServicesApiSuccess(MarketplaceServicesResponse marketplaceServicesResponse);

        void onGetMarketplaceServicesApiFailure(String s);

        void onGetMyMarketplaceServicesApiSuccess(List<MarketPlaceMyServices> services);

        void onGetMyMarketplaceServicesApiFailure();

        void onGetMyMarketplaceShortcutApiSuccess(List<List<Shortcut>> shortCuts);

        void onGetMyMarketplaceShortcutApiFailure();
    }


    /**
     * Public, so a caller holding a MarketplaceMyServiceResponse can feed it in directly without a
     * network call.
     */
    public void getMyMarketplaceServices(MarketplaceMyServiceResponse response) {

        if (response != null) {
            // Services and shortcuts are judged separately: a null services list still lets the
            // shortcuts be delivered.
            if (response.getServices() != null) {
                view.onGetMyMarketplaceServicesApiSuccess(response.getServices());
            } else {
                view.onGetMyMarketplaceServicesApiFailure();
            }

            // showShortcuts is a Boolean object; the null check comes before its value is read, so
            // a missing flag counts as false.
            if (response.getShortcutResponse() != null && response.getShortcutResponse().getShowShortcuts() != null && response.getShortcutResponse().getShowShortcuts()) {
                // An empty list fails just like a null one, so
                // onGetMyMarketplaceShortcutApiSuccess never receives zero rows.
                if (response.getShortcutResponse().getShortcuts() != null && response.getShortcutResponse().getShortcuts().size() > 0) {
                    // shortcuts are shown in rows of three
                    List<List<Shortcut>> shortcutList = Lists.partition(response.getShortcutResponse().getShortcuts(), 3);
                    // Lists.partition returns consecutive sublists with a shorter last one; for
                    // example 7 shortcuts become rows of 3, 3 and 1.
                    view.onGetMyMarketplaceShortcutApiSuccess(shortcutList);
                } else {
                    view.onGetMyMarketplaceShortcutApiFailure();
                }
            } else {
                view.onGetMyMarketplaceShortcutApiFailure();
            }
        } else {
            // With no body at all, both failure callbacks fire so each listener path still gets an
            // answer.
            view.onGetMyMarketplaceServicesApiFailure();
            view.onGetMyMarketplaceShortcutApiFailure();
        }

    }
}
