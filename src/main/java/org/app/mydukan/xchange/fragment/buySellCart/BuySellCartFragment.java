package org.app.mydukan.xchange.fragment.buySellCart;

import androidx.fragment.app.Fragment;

import org.app.mydukan.models.xChange.CreateOrderWrapper;

public class BuySellCartFragment extends Fragment {

    public void createOrderSuccess(CreateOrderWrapper createOrderWrapper) {
    }

    public void createOrderFailure(String message) {
    }
}
