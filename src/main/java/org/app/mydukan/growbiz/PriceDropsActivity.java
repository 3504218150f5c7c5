package org.app.mydukan.growbiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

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

    EditText schemeField;
    Button allDrops;
    Button myDrops;
    TextView title;
    ListView dropsList;

    private final List<ProductPriceDrop> drops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allPriceDropPresenter = new AllPriceDropPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        schemeField = new EditText(this);
        schemeField.setHint("Scheme id");
        allDrops = new Button(this);
        allDrops.setText("All price drops");
        allDrops.setOnClickListener(v -> allPriceDropPresenter.getAllPriceDrops(schemeField.getText().toString(), false));
        myDrops = new Button(this);
        myDrops.setText("Price drops in my stock");
        myDrops.setOnClickListener(v -> allPriceDropPresenter.getMyPriceDrops(schemeField.getText().toString(), true));
        title = new TextView(this);
        dropsList = new ListView(this);
        dropsList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, AddEditImeisActivity.class).putExtra("priceDrop", new Gson().toJson(drops.get(position)))));

        root.addView(schemeField);
        root.addView(allDrops);
        root.addView(myDrops);
        root.addView(title);
        root.addView(dropsList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void show(String heading, List<YearlyPriceDrops> years) {
        drops.clear();
        List<String> rows = new ArrayList<>();
        if (years != null) for (YearlyPriceDrops year : years) {
            if (year.getPriceDrops() == null) continue;
            for (ProductPriceDrop drop : year.getPriceDrops()) {
                drops.add(drop);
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
