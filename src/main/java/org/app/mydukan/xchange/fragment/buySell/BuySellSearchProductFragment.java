/*
 * Lets the user search products to buy or sell and lists the results as buttons. The search button
 * sends the query text and the sell switch to BuySellActivityPresenter. The presenter answers
 * through onSearchProductSuccess or onSearchProductFailure. Tapping a result hands the product and
 * the buy/sell choice to the host BuySellActivity.
 */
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

import org.app.mydukan.R;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.xChange.models.SearchProductResponse;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.xchange.BuySellActivity;

/**
 * Searches products to buy or to sell; a tapped product goes to the cart.
 */
public class BuySellSearchProductFragment extends Fragment {

    private Switch sellSwitch;
    private LinearLayout productsLayout;
    private BuySellActivityPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is bound to this fragment's lifecycle and is given the fragment to call
        // back.
        presenter = new BuySellActivityPresenter(getLifecycle(), this);
        View view = inflater.inflate(R.layout.fragment_buy_sell_search, container, false);
        final EditText queryEt = view.findViewById(R.id.queryEt);
        sellSwitch = view.findViewById(R.id.sellSwitch);
        productsLayout = view.findViewById(R.id.productsLayout);
        view.findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch state sent here decides whether the search is for buying or selling.
                presenter.searchProductApi(queryEt.getText().toString(), sellSwitch.isChecked());
            }
        });
        return view;
    }

    public void onSearchProductSuccess(SearchProductResponse response) {
        productsLayout.removeAllViews();
        // The rows were already removed, so a missing response or product list leaves the list
        // empty.
        if (response == null || response.getProducts() == null) return;
        // The switch is read when the results arrive. If it was toggled after searching, picked
        // products carry the new choice rather than the one sent with the query.
        final boolean sell = sellSwitch.isChecked();
        for (final Product product : response.getProducts()) {
            Button row = (Button) LayoutInflater.from(getContext()).inflate(R.layout.item_buy_sell_product, productsLayout, false);
            row.setText(product.getPrimaryName());
            // The cast assumes the host is BuySellActivity; any other host throws
            // ClassCastException on tap.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuySellActivity) requireActivity()).onProductPicked(product, sell);
                }
            });
            productsLayout.addView(row);
        }
    }

    public void onSearchProductFailure(String message) {
        MyDukanAlerts.showToast(getContext(), message);
    }
}
