/*
 * Shows a login form at start when no login token is stored, and otherwise a menu. Logging in
 * sends the typed name and password through the login presenter. On success the token, user id and
 * name are stored, the menu replaces the form, and a Firebase messaging token is fetched and
 * passed to the notification presenter. Each menu button starts a screen through an intent built
 * when the menu is shown.
 */
package org.app.mydukan.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import org.app.mydukan.R;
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
        // Built without REST methods; its only use here is updateFCMToken, once a messaging token
        // arrives.
        notificationPresenter = new NotificationPresenter(getLifecycle(), this);
        // A stored token equal to the default, meaning none was saved, shows the login form.
        if (SharedPrefUtils.getString(this, "loginToken", "").isEmpty()) showLogin();
        else showMenu();
    }

    private void showLogin() {
        setContentView(R.layout.activity_home_login);
        final EditText userName = findViewById(R.id.userName);
        final EditText password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field values are read at each tap, not when the form was shown, and sent as
                // a fresh map under the keys userName and password.
                HashMap<String, String> body = new HashMap<>();
                body.put("userName", userName.getText().toString());
                body.put("password", password.getText().toString());
                verifyUserLoginPresenter.verifyUserLogin(body);
            }
        });
    }

    private void showMenu() {
        setContentView(R.layout.activity_home_menu);
        // The four FollowUserActivity entries differ only in their "page" extra: follow,
        // followers, following and request.
        addScreen(R.id.findUsers, new Intent(this, FollowUserActivity.class).putExtra("page", "follow"));
        addScreen(R.id.followers, new Intent(this, FollowUserActivity.class).putExtra("page", "followers"));
        addScreen(R.id.following, new Intent(this, FollowUserActivity.class).putExtra("page", "following"));
        addScreen(R.id.followRequests, new Intent(this, FollowUserActivity.class).putExtra("page", "request"));
        addScreen(R.id.postFeed, new Intent(this, PostFeedsActivity.class));
        addScreen(R.id.childAccounts, new Intent(this, ParentsChildUserActivity.class));
        addScreen(R.id.categories, new Intent(this, CategoriesActivity.class));
        addScreen(R.id.profile, new Intent(this, ProfileActivity.class));
        addScreen(R.id.stock, new Intent(this, StocksActivity.class));
        addScreen(R.id.priceDrops, new Intent(this, PriceDropsActivity.class));
        addScreen(R.id.trackImei, new Intent(this, TrackImeiActivity.class));
        addScreen(R.id.purchase, new Intent(this, PurchaseActivity.class));
        addScreen(R.id.sales, new Intent(this, AddSalesActivityOld.class));
        addScreen(R.id.xChange, new Intent(this, BuySellActivity.class));
        addScreen(R.id.marketplace, new Intent(this, MarketplaceActivity.class));
        addScreen(R.id.invoiceSettings, new Intent(this, InvoiceSettingsActivity.class));
    }

    /**
     * The intent is created once per button and reused for every tap on it.
     */
    private void addScreen(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    @Override
    public void verifyUserLoginSuccess(LoginResponse verifyUserResponse) {
        // userId is what the feed and comment screens compare with each author to find the user's
        // own posts and comments; AccountName is stored alongside it.
        SharedPrefUtils.setString(this, "loginToken", verifyUserResponse.getToken());
        SharedPrefUtils.setString(this, "userId", verifyUserResponse.getUser().getId());
        SharedPrefUtils.setString(this, "AccountName", verifyUserResponse.getUser().getName());
        // The menu replaces the login layout in the same activity, so the buttons work before any
        // messaging token arrives.
        showMenu();
        // The token comes from the FCM backend; until it answers, the session works without it.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                notificationPresenter.updateFCMToken(token);
            }
        });
    }

    @Override
    public void verifyUserLoginFailure(Throwable error) {
        // A failed login leaves the form and its fields as they were, so the user can try again.
        MyDukanAlerts.showToast(this, "Login failed: " + error.getMessage());
    }
}
