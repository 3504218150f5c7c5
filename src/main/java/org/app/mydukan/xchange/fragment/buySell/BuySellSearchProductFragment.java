package org.app.mydukan.xchange.fragment.buySell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.xChange.models.SearchProductResponse;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.xchange.BuySellActivity;

/**
 * Searches products to buy or to sell; a tapped product goes to the cart.
 */
public class BuySellSearchProductFragment extends Fragment {

    public EditText queryEt;
    public Switch sellSwitch;
    public Button searchBtn;
    public LinearLayout productsLayout;
    private BuySellActivityPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new BuySellActivityPresenter(getLifecycle(), this);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        queryEt = new EditText(getContext());
        queryEt.setHint("Search product");
        sellSwitch = new Switch(getContext());
        sellSwitch.setText("Sell");
        searchBtn = new Button(getContext());
        searchBtn.setText("Search");
        searchBtn.setOnClickListener(v -> presenter.searchProductApi(queryEt.getText().toString(), sellSwitch.isChecked()));
        productsLayout = new LinearLayout(getContext());
        productsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(queryEt);
        root.addView(sellSwitch);
        root.addView(searchBtn);
        root.addView(productsLayout);
        return root;
    }

    public void onSearchProductSuccess(SearchProductResponse response) {
        productsLayout.removeAllViews();
        if (response == null || response.getProducts() == null) return;
        boolean sell = sellSwitch.isChecked();
        for (Product product : response.getProducts()) {
            Button row = new Button(getContext());
            row.setText(product.getPrimaryName());
            row.setOnClickListener(v -> ((BuySellActivity) requireActivity()).onProductPicked(product, sell));
            productsLayout.addView(row);
        }
    }

    public void onSearchProductFailure(String message) {
        MyDukanAlerts.showToast(getContext(), message);
    }
}
