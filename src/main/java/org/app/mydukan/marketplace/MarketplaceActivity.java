package org.app.mydukan.marketplace;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.app.mydukan.activites.BaseActivity;

/**
 * Hosts the marketplace services fragment.
 */
public class MarketplaceActivity extends BaseActivity {

    public MarketplaceServicesFragment servicesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        servicesFragment = new MarketplaceServicesFragment();
        getSupportFragmentManager().beginTransaction().add(container.getId(), servicesFragment).commitNow();
    }
}
