package org.app.mydukan.growbizv2.sales;

import org.app.mydukan.activites.BaseActivity;

public class AddSalesActivityOld extends BaseActivity {
}
