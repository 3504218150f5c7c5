package org.app.mydukan.growbizv2.purchaseV2;

import org.app.mydukan.activites.BaseActivity;

public class PurchaseActivity extends BaseActivity {
}
