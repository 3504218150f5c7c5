/*
 * Lets the user type a scheme and fetch either all of its price drops or only those for products
 * in their stock, through AllPriceDropPresenter, which answers through the four view callbacks.
 * Both success callbacks hand the yearly groups to show, which flattens them into one list. The
 * drops field and the adapter rows are filled in the same order, so a tapped row's position picks
 * the matching ProductPriceDrop. That drop is sent as Gson JSON in the "priceDrop" extra to
 * AddEditImeisActivity.
 */
package org.app.mydukan.growbiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.business.ProductPriceDrop;
import org.app.mydukan.models.business.YearlyPriceDrops;
import org.app.mydukan.presenter.growbiz.AllPriceDropPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The price drops of a scheme year by year, all or only those in my stock; a tapped drop opens its IMEIs.
 */
public class PriceDropsActivity extends BaseActivity implements AllPriceDropPresenter.AllPriceDropsView {

    private AllPriceDropPresenter allPriceDropPresenter;

    private EditText schemeField;
    private TextView title;
    private ListView dropsList;

    private final List<ProductPriceDrop> drops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout, but no request goes out until a button is
        // tapped, so every view field is set by the time a callback arrives.
        allPriceDropPresenter = new AllPriceDropPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        setContentView(R.layout.activity_price_drops);
        schemeField = findViewById(R.id.schemeField);
        title = findViewById(R.id.title);
        dropsList = findViewById(R.id.dropsList);
        findViewById(R.id.allDrops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scheme text is sent as typed, untrimmed and possibly empty; this call passes
                // false, while the my-drops button passes true.
                allPriceDropPresenter.getAllPriceDrops(schemeField.getText().toString(), false);
            }
        });
        findViewById(R.id.myDrops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allPriceDropPresenter.getMyPriceDrops(schemeField.getText().toString(), true);
            }
        });
        dropsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes drops, which show fills row by row in the same order as the
                // adapter, so the serialised drop is the one whose row was tapped.
                startActivity(new Intent(PriceDropsActivity.this, AddEditImeisActivity.class)
                        .putExtra("priceDrop", new Gson().toJson(drops.get(position))));
            }
        });
    }

    private void show(String heading, List<YearlyPriceDrops> years) {
        // The list is replaced, not appended to, on each response so it stays aligned with the new
        // adapter; a null years list gives no rows and a count of 0 in the title.
        drops.clear();
        List<String> rows = new ArrayList<>();
        if (years != null) for (YearlyPriceDrops year : years) {
            // Years with no drop list add nothing; for example, two years holding 2 and 0 drops
            // give 2 rows and the title "All price drops: 2".
            if (year.getPriceDrops() == null) continue;
            for (ProductPriceDrop drop : year.getPriceDrops()) {
                drops.add(drop);
                // The minus sign is literal text before the amount, so year Y, product P, amount
                // 500 and date D read "Y: P -500 from D".
                rows.add(year.getYear() + ": " + drop.getProductName() + " -" + drop.getDropAmount() + " from " + drop.getEffectiveDate());
            }
        }
        title.setText(heading + ": " + drops.size());
        dropsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onAllPriceDropGetSuccess(List<YearlyPriceDrops> mPriceDrops) {
        show("All price drops", mPriceDrops);
    }

    @Override
    public void onAllPriceDropGetFailure(String s) {
        // A failure only shows a toast; the rows and title from the previous answer stay.
        MyDukanAlerts.showToast(this, s);
    }

    @Override
    public void onMyPriceDropGetSuccess(List<YearlyPriceDrops> mPriceDrops) {
        show("Price drops in my stock", mPriceDrops);
    }

    @Override
    public void onMyPriceDropGetFailure(String s) {
        MyDukanAlerts.showToast(this, s);
    }
}
