/*
 * Lets the user type a service type and fetch either all marketplace services of that type or the
 * user's own services, listing each as a one-line text row, and renders shortcut groups as rows of
 * cells. The fragment creates a MarketplaceServicesPresenter tied to its lifecycle and host
 * activity, and the two buttons hand it the current text. Results return through the
 * SetMarketplaceApiListener callbacks, each of which redraws its own container. The three
 * container fields are assigned in onCreateView, so a callback must not arrive before the view has
 * been created.
 */
package org.app.mydukan.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.marketplace.presenter.MarketplaceServicesPresenter;
import org.app.mydukan.models.marketplace.MarketplaceServicesResponse;
import org.app.mydukan.models.marketplace.myService.MarketPlaceMyServices;
import org.app.mydukan.models.marketplace.myService.Shortcut;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The services of a type, my services of a type, and my shortcuts in rows of three.
 */
public class MarketplaceServicesFragment extends Fragment implements MarketplaceServicesPresenter.SetMarketplaceApiListener {

    private LinearLayout servicesLayout;
    private LinearLayout myServicesLayout;
    private LinearLayout shortcutsLayout;
    private MarketplaceServicesPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created anew with each view, so it matches the fragment that is
        // currently shown.
        presenter = new MarketplaceServicesPresenter(getLifecycle(), requireActivity(), this);
        View view = inflater.inflate(R.layout.fragment_marketplace_services, container, false);
        final EditText typeEt = view.findViewById(R.id.typeEt);
        servicesLayout = view.findViewById(R.id.servicesLayout);
        myServicesLayout = view.findViewById(R.id.myServicesLayout);
        shortcutsLayout = view.findViewById(R.id.shortcutsLayout);
        view.findViewById(R.id.servicesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the button is clicked, so the latest text is sent; an empty
                // field sends an empty string.
                presenter.getMarketplaceServicesApiCall(typeEt.getText().toString());
            }
        });
        view.findViewById(R.id.myServicesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMyMarketplaceServicesApiCall(typeEt.getText().toString());
            }
        });
        return view;
    }

    /**
     * Clears the layout first, so a second fetch replaces the old rows instead of appending to
     * them; each service becomes one inflated TextView showing its name, and an empty list leaves
     * the layout empty.
     */
    private void showServices(LinearLayout layout, List<MarketPlaceMyServices> services) {
        layout.removeAllViews();
        for (MarketPlaceMyServices service : services) {
            // Inflates with attachToRoot false so the row gets the container's layout params, then
            // adds it explicitly below.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_marketplace_service, layout, false);
            row.setText(service.getServiceName());
            layout.addView(row);
        }
    }

    @Override
    public void onGetMarketplaceServicesApiSuccess(MarketplaceServicesResponse marketplaceServicesResponse) {
        // Clears before the null checks, so a null response or a null service list still removes
        // the previous rows.
        servicesLayout.removeAllViews();
        if (marketplaceServicesResponse != null && marketplaceServicesResponse.getServices() != null) {
            showServices(servicesLayout, marketplaceServicesResponse.getServices());
        }
    }

    @Override
    public void onGetMarketplaceServicesApiFailure(String s) {
        // Only a toast is shown; the services already listed stay on screen.
        MyDukanAlerts.showToast(getContext(), s);
    }

    @Override
    public void onGetMyMarketplaceServicesApiSuccess(List<MarketPlaceMyServices> services) {
        showServices(myServicesLayout, services);
    }

    @Override
    public void onGetMyMarketplaceServicesApiFailure() {
        // On failure the user's services are emptied, with no message shown.
        myServicesLayout.removeAllViews();
    }

    @Override
    public void onGetMyMarketplaceShortcutApiSuccess(List<List<Shortcut>> shortCuts) {
        shortcutsLayout.removeAllViews();
        // Made visible again because a failure hides the section.
        shortcutsLayout.setVisibility(View.VISIBLE);
        // Each inner list becomes one row layout with one cell per shortcut; for example, [[a, b,
        // c], [d]] gives two rows, of three cells and one cell.
        for (List<Shortcut> shortcuts : shortCuts) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_marketplace_shortcut_row, shortcutsLayout, false);
            for (Shortcut shortcut : shortcuts) {
                TextView cell = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_marketplace_shortcut, row, false);
                cell.setText(shortcut.getTitle());
                row.addView(cell);
            }
            shortcutsLayout.addView(row);
        }
    }

    @Override
    public void onGetMyMarketplaceShortcutApiFailure() {
        shortcutsLayout.removeAllViews();
        // GONE frees the section's space until the next successful load.
        shortcutsLayout.setVisibility(View.GONE);
    }
}
