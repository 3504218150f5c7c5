package org.app.mydukan.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import org.app.mydukan.activites.CreatePriceList.FollowUserActivity;
import org.app.mydukan.activites.post_feeds.PostFeedsActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.growbiz.PriceDropsActivity;
import org.app.mydukan.growbiz.StocksActivity;
import org.app.mydukan.growbiz.subuser.ParentsChildUserActivity;
import org.app.mydukan.growbizv2.imeitracker.TrackImeiActivity;
import org.app.mydukan.growbizv2.purchaseV2.PurchaseActivity;
import org.app.mydukan.growbizv2.sales.AddSalesActivityOld;
import org.app.mydukan.marketplace.MarketplaceActivity;
import org.app.mydukan.models.response.LoginResponse;
import org.app.mydukan.presenter.home.VerifyUserLoginPresenter;
import org.app.mydukan.presenter.notification.NotificationPresenter;
import org.app.mydukan.profile.InvoiceSettingsActivity;
import org.app.mydukan.profile.ProfileActivity;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.xchange.BuySellActivity;

/**
 * The launcher. Without a stored login token it shows the login form; with one, a button per screen.
 */
public class HomeActivity extends BaseActivity implements VerifyUserLoginPresenter.VerifyUserLoginView {

    private VerifyUserLoginPresenter verifyUserLoginPresenter;
    private NotificationPresenter notificationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyUserLoginPresenter = new VerifyUserLoginPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        notificationPresenter = new NotificationPresenter(getLifecycle(), this);
        if (SharedPrefUtils.getString(this, "loginToken", "").isEmpty()) showLogin();
        else showMenu();
    }

    private void showLogin() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText userName = new EditText(this);
        userName.setHint("User name");
        EditText password = new EditText(this);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(this);
        login.setText("Login");
        login.setOnClickListener(v -> {
            HashMap<String, String> body = new HashMap<>();
            body.put("userName", userName.getText().toString());
            body.put("password", password.getText().toString());
            verifyUserLoginPresenter.verifyUserLogin(body);
        });
        form.addView(userName);
        form.addView(password);
        form.addView(login);
        setContentView(form);
    }

    private void showMenu() {
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        addScreen(menu, "Find users", new Intent(this, FollowUserActivity.class).putExtra("page", "follow"));
        addScreen(menu, "Followers", new Intent(this, FollowUserActivity.class).putExtra("page", "followers"));
        addScreen(menu, "Following", new Intent(this, FollowUserActivity.class).putExtra("page", "following"));
        addScreen(menu, "Follow requests", new Intent(this, FollowUserActivity.class).putExtra("page", "request"));
        addScreen(menu, "Post feed", new Intent(this, PostFeedsActivity.class));
        addScreen(menu, "Child accounts", new Intent(this, ParentsChildUserActivity.class));
        addScreen(menu, "Categories", new Intent(this, CategoriesActivity.class));
        addScreen(menu, "Profile", new Intent(this, ProfileActivity.class));
        addScreen(menu, "Stock", new Intent(this, StocksActivity.class));
        addScreen(menu, "Price drops", new Intent(this, PriceDropsActivity.class));
        addScreen(menu, "Track IMEI", new Intent(this, TrackImeiActivity.class));
        addScreen(menu, "Purchase", new Intent(this, PurchaseActivity.class));
        addScreen(menu, "Sales", new Intent(this, AddSalesActivityOld.class));
        addScreen(menu, "xChange", new Intent(this, BuySellActivity.class));
        addScreen(menu, "Marketplace", new Intent(this, MarketplaceActivity.class));
        addScreen(menu, "Invoice settings", new Intent(this, InvoiceSettingsActivity.class));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(menu);
        setContentView(scrollView);
    }

    private void addScreen(LinearLayout menu, String label, Intent intent) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> startActivity(intent));
        menu.addView(button);
    }

    @Override
    public void verifyUserLoginSuccess(LoginResponse verifyUserResponse) {
        SharedPrefUtils.setString(this, "loginToken", verifyUserResponse.getToken());
        SharedPrefUtils.setString(this, "userId", verifyUserResponse.getUser().getId());
        SharedPrefUtils.setString(this, "AccountName", verifyUserResponse.getUser().getName());
        showMenu();
        // The token comes from the FCM backend; until it answers, the session works without it.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(notificationPresenter::updateFCMToken);
    }

    @Override
    public void verifyUserLoginFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Login failed: " + error.getMessage());
    }
}
