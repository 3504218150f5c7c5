package org.app.mydukan.xchange.fragment.buySell;

import androidx.fragment.app.Fragment;

import org.app.mydukan.models.xChange.models.SearchProductResponse;

public class BuySellSearchProductFragment extends Fragment {

    public void onSearchProductSuccess(SearchProductResponse response) {
    }

    public void onSearchProductFailure(String message) {
    }
}
