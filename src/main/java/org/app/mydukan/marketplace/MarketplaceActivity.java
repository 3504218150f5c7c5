/*
 * Shows the activity_marketplace layout and, on every creation, adds a new
 * MarketplaceServicesFragment into its servicesContainer, committed synchronously with commitNow
 * so the fragment is attached before onCreate returns.
 */
package org.app.mydukan.marketplace;

import android.os.Bundle;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;

/**
 * Hosts the marketplace services fragment.
 */
public class MarketplaceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketplace);
        getSupportFragmentManager().beginTransaction().add(R.id.servicesContainer, new MarketplaceServicesFragment()).commitNow();
    }
}
