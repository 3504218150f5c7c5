/*
 * Drives the profile screen from one user-details request. On success its fields are shown, a
 * roles request is sent for the service category, and the user type picks one of four
 * business-profile requests, each keyed by that same service category id. Save sends the four
 * edited fields through the update presenter and, on success, refills them from the returned
 * profile. Seven presenters share one API client and this activity's lifecycle, with the activity
 * as the view for all of them. Every failure ends in a toast with the throwable's message.
 */
package org.app.mydukan.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.ProfileExtension.ProfileCompanyModel;
import org.app.mydukan.models.ProfileExtension.ProfileRetailerModel;
import org.app.mydukan.models.ProfileExtension.RolesListModel;
import org.app.mydukan.models.ProfileExtension.ServiceCenterProfileModel;
import org.app.mydukan.models.ProfileExtension.SupplierProfileModel;
import org.app.mydukan.models.business.RetailerBusinessProfileResponse;
import org.app.mydukan.presenter.basic_apis.ProfileCompanyPresenter;
import org.app.mydukan.presenter.basic_apis.ProfileRetailerPresenter;
import org.app.mydukan.presenter.basic_apis.ProfileServiceCenterPresenter;
import org.app.mydukan.presenter.basic_apis.ProfileSupplierPresenter;
import org.app.mydukan.presenter.basic_apis.ProfileUserDetailsPresenter;
import org.app.mydukan.presenter.basic_apis.UserRolesPresenter;
import org.app.mydukan.profile.model.UpdateUserProfileModel;
import org.app.mydukan.profile.view_model.UpdateUserProfilePresenter;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The stored user's profile in editable fields with Save; the roles of the user's service category and the
 * business profile of the user's kind.
 */
public class ProfileActivity extends BaseActivity implements ProfileUserDetailsPresenter.ProfileUserDetailsView,
        UpdateUserProfilePresenter.UpdateUserProfileDetailsView, UserRolesPresenter.UserRolesView,
        ProfileCompanyPresenter.ProfileCompanyView, ProfileRetailerPresenter.ProfileRetailerView,
        ProfileSupplierPresenter.ProfileSupplierView, ProfileServiceCenterPresenter.ProfileServiceCenterView {

    private ProfileUserDetailsPresenter profileUserDetailsPresenter;
    private UpdateUserProfilePresenter updateUserProfilePresenter;
    private UserRolesPresenter userRolesPresenter;
    private ProfileCompanyPresenter profileCompanyPresenter;
    private ProfileRetailerPresenter profileRetailerPresenter;
    private ProfileSupplierPresenter profileSupplierPresenter;
    private ProfileServiceCenterPresenter profileServiceCenterPresenter;

    /**
     * details, saved, roles and businessProfile only display callback results, while the four
     * EditTexts are filled from responses and also read on Save.
     */
    private TextView details;
    private EditText nameField;
    private EditText mobileField;
    private EditText businessNameField;
    private EditText addressField;
    private TextView saved;
    private TextView roles;
    private TextView businessProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RestApiMethods api = RetrofitInterface.getRestApiMethods(this);
        // Presenters are built before setContentView, but none makes a request until the
        // user-details call at the end of onCreate, after every view is found.
        profileUserDetailsPresenter = new ProfileUserDetailsPresenter(this, getLifecycle(), this, api);
        updateUserProfilePresenter = new UpdateUserProfilePresenter(this, getLifecycle(), this, api);
        userRolesPresenter = new UserRolesPresenter(this, getLifecycle(), this, api);
        profileCompanyPresenter = new ProfileCompanyPresenter(this, getLifecycle(), this, api);
        profileRetailerPresenter = new ProfileRetailerPresenter(this, getLifecycle(), this, api);
        profileSupplierPresenter = new ProfileSupplierPresenter(this, getLifecycle(), this, api);
        profileServiceCenterPresenter = new ProfileServiceCenterPresenter(this, getLifecycle(), this, api);

        setContentView(R.layout.activity_profile);
        details = findViewById(R.id.details);
        nameField = findViewById(R.id.nameField);
        mobileField = findViewById(R.id.mobileField);
        businessNameField = findViewById(R.id.businessNameField);
        addressField = findViewById(R.id.addressField);
        saved = findViewById(R.id.saved);
        roles = findViewById(R.id.roles);
        businessProfile = findViewById(R.id.businessProfile);
        // Save takes the four fields' text as it stands, with no checks, so an empty field goes
        // out as an empty string.
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateUserProfileModel model = new UpdateUserProfileModel();
                model.setName(nameField.getText().toString());
                model.setMobileNumber(mobileField.getText().toString());
                model.setBusinessName(businessNameField.getText().toString());
                model.setAddress(addressField.getText().toString());
                updateUserProfilePresenter.updateUserProfileDetails(model);
            }
        });

        // userId falls back to an empty string when none is stored, and the request is still sent.
        // Everything else on the screen follows from this call's success.
        profileUserDetailsPresenter.getUserProfileDetails(SharedPrefUtils.getString(this, "userId", ""));
    }

    /**
     * Shared by the load and save callbacks, so after a save the fields show what came back, not
     * what was typed.
     */
    private void showFields(RetailerBusinessProfileResponse data) {
        nameField.setText(data.getName());
        mobileField.setText(data.getMobileNumber());
        businessNameField.setText(data.getBusinessName());
        addressField.setText(data.getAddress());
    }

    @Override
    public void onUserProfileDetailsSuccess(RetailerBusinessProfileResponse data) {
        // A null result stops the chain: no roles or business-profile request is made, and details
        // keeps its earlier text.
        if (data == null) {
            MyDukanAlerts.showToast(this, "No profile details");
            return;
        }
        // Null parts print as "null"; for example, a profile with no location shows "location
        // null".
        details.setText("User " + data.getUserId() + ", location " + data.getLocationId() + ", service category "
                + data.getServiceCategoryId() + ", " + data.getUserType());
        showFields(data);
        String serviceCategoryId = data.getServiceCategoryId();
        // Roles are requested for every user type, even when serviceCategoryId is null. Roles and
        // business profile write to separate TextViews, so neither reply overwrites the other.
        userRolesPresenter.getUserRoles(serviceCategoryId);
        // A switch on a null String throws NullPointerException, so a missing user type becomes ""
        // and falls to default.
        String userType = data.getUserType() == null ? "" : data.getUserType();
        // Matching is exact and case-sensitive: "Retailer" goes to default. Each branch passes the
        // service category id, not the user id.
        switch (userType) {
            case "COMPANY":
                profileCompanyPresenter.getProfileCompany(serviceCategoryId);
                break;
            case "RETAILER":
                profileRetailerPresenter.getProfileRetailer(serviceCategoryId);
                break;
            case "SUPPLIER":
                profileSupplierPresenter.getProfileSupplier(serviceCategoryId);
                break;
            case "SERVICE_CENTER":
                profileServiceCenterPresenter.getProfileServiceCenter(serviceCategoryId);
                break;
            default:
                // Only this branch writes businessProfile directly; in the other four it changes
                // only when that presenter's callback runs.
                businessProfile.setText("No business profile");
        }
    }

    @Override
    public void onUserProfileDetailsFailed(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Profile failed: " + throwable.getMessage());
    }

    @Override
    public void onUserProfileUpdateSuccess(RetailerBusinessProfileResponse profileResponse) {
        // A null update result leaves the fields as typed and writes nothing to saved.
        if (profileResponse == null) {
            MyDukanAlerts.showToast(this, "Profile not saved");
            return;
        }
        showFields(profileResponse);
        // Shows the four returned values in field order; name "A", mobile "1", business "B" and
        // address "C" give "Saved: A, 1, B, C".
        saved.setText("Saved: " + profileResponse.getName() + ", " + profileResponse.getMobileNumber() + ", "
                + profileResponse.getBusinessName() + ", " + profileResponse.getAddress());
    }

    @Override
    public void onUserProfileUpdateFailed(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Save failed: " + throwable.getMessage());
    }

    @Override
    public void onRolesSuccess(RolesListModel data) {
        // The header uses the category id from the response, not the one that was sent.
        StringBuilder text = new StringBuilder("Roles of " + data.getServiceCategoryId() + ":");
        // A null role list leaves just the header. Roles ["ADMIN", "STAFF"] for category 7 give
        // "Roles of 7:" and then one role per line.
        if (data.getRoles() != null) for (String role : data.getRoles()) text.append("\n").append(role);
        roles.setText(text);
    }

    @Override
    public void onRolesFailed(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Roles failed: " + throwable.getMessage());
    }

    @Override
    public void onProfileCompanySuccess(ProfileCompanyModel data) {
        // Each business-profile callback replaces all of businessProfile's text with a labelled
        // name and address, so only the latest reply shows.
        businessProfile.setText("Company: " + data.getCompanyName() + ", " + data.getAddress());
    }

    @Override
    public void onProfileCompanyFailed(Throwable throwable) {
        // Failures only show a toast; businessProfile keeps its earlier text.
        MyDukanAlerts.showToast(this, "Company profile failed: " + throwable.getMessage());
    }

    @Override
    public void onProfileRetailerSuccess(ProfileRetailerModel data) {
        businessProfile.setText("Retailer: " + data.getShopName() + ", " + data.getAddress());
    }

    @Override
    public void onProfileRetailerFailed(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Retailer profile failed: " + throwable.getMessage());
    }

    @Override
    public void onProfileSupplierSuccess(SupplierProfileModel data) {
        businessProfile.setText("Supplier: " + data.getSupplierName() + ", " + data.getAddress());
    }

    @Override
    public void onProfileSupplierFailed(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Supplier profile failed: " + throwable.getMessage());
    }

    @Override
    public void onProfileServiceCenterSuccess(ServiceCenterProfileModel data) {
        businessProfile.setText("Service centre: " + data.getServiceCenterName() + ", " + data.getAddress());
    }

    @Override
    public void onProfileServiceCenterFailed(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Service centre profile failed: " + throwable.getMessage());
    }
}
