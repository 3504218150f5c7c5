package org.app.mydukan.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.app.mydukan.marketplace.presenter.MarketplaceServicesPresenter;
import org.app.mydukan.models.marketplace.MarketplaceServicesResponse;
import org.app.mydukan.models.marketplace.myService.MarketPlaceMyServices;
import org.app.mydukan.models.marketplace.myService.Shortcut;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The services of a type, my services of a type, and my shortcuts in rows of three.
 */
public class MarketplaceServicesFragment extends Fragment implements MarketplaceServicesPresenter.SetMarketplaceApiListener {

    public EditText typeEt;
    public Button servicesBtn;
    public Button myServicesBtn;
    public LinearLayout servicesLayout;
    public LinearLayout myServicesLayout;
    public LinearLayout shortcutsLayout;
    private MarketplaceServicesPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new MarketplaceServicesPresenter(getLifecycle(), requireActivity(), this);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        typeEt = new EditText(getContext());
        typeEt.setHint("Service type");
        servicesBtn = new Button(getContext());
        servicesBtn.setText("Services");
        servicesBtn.setOnClickListener(v -> presenter.getMarketplaceServicesApiCall(typeEt.getText().toString()));
        myServicesBtn = new Button(getContext());
        myServicesBtn.setText("My services");
        myServicesBtn.setOnClickListener(v -> presenter.getMyMarketplaceServicesApiCall(typeEt.getText().toString()));
        servicesLayout = new LinearLayout(getContext());
        servicesLayout.setOrientation(LinearLayout.VERTICAL);
        myServicesLayout = new LinearLayout(getContext());
        myServicesLayout.setOrientation(LinearLayout.VERTICAL);
        shortcutsLayout = new LinearLayout(getContext());
        shortcutsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(typeEt);
        root.addView(servicesBtn);
        root.addView(myServicesBtn);
        root.addView(servicesLayout);
        root.addView(myServicesLayout);
        root.addView(shortcutsLayout);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(root);
        return scrollView;
    }

    private void showServices(LinearLayout layout, List<MarketPlaceMyServices> services) {
        layout.removeAllViews();
        for (MarketPlaceMyServices service : services) {
            TextView row = new TextView(getContext());
            row.setText(service.getServiceName());
            layout.addView(row);
        }
    }

    @Override
    public void onGetMarketplaceServicesApiSuccess(MarketplaceServicesResponse marketplaceServicesResponse) {
        servicesLayout.removeAllViews();
        if (marketplaceServicesResponse != null && marketplaceServicesResponse.getServices() != null) {
            showServices(servicesLayout, marketplaceServicesResponse.getServices());
        }
    }

    @Override
    public void onGetMarketplaceServicesApiFailure(String s) {
        MyDukanAlerts.showToast(getContext(), s);
    }

    @Override
    public void onGetMyMarketplaceServicesApiSuccess(List<MarketPlaceMyServices> services) {
        showServices(myServicesLayout, services);
    }

    @Override
    public void onGetMyMarketplaceServicesApiFailure() {
        myServicesLayout.removeAllViews();
    }

    @Override
    public void onGetMyMarketplaceShortcutApiSuccess(List<List<Shortcut>> shortCuts) {
        shortcutsLayout.removeAllViews();
        shortcutsLayout.setVisibility(View.VISIBLE);
        for (List<Shortcut> shortcuts : shortCuts) {
            LinearLayout row = new LinearLayout(getContext());
            row.setWeightSum(3);
            for (Shortcut shortcut : shortcuts) {
                TextView cell = new TextView(getContext());
                cell.setText(shortcut.getTitle());
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            shortcutsLayout.addView(row);
        }
    }

    @Override
    public void onGetMyMarketplaceShortcutApiFailure() {
        shortcutsLayout.removeAllViews();
        shortcutsLayout.setVisibility(View.GONE);
    }
}
