/*
 * Shows the child accounts fetched through ParentChildUsersPresenter, which reports back via the
 * onGetChildUsersSuccess and onGetChildUsersFailed callbacks this activity implements. On success
 * the entries go to ParentsChildUsersAdapter. After that, each edit of the search field narrows
 * the list by name, and tapping a row opens MyApprovalActivity for that child. childRecordsList
 * keeps the full server list, while filterChildRecordList is refilled on every search, so clearing
 * the search restores the full list without another request.
 */
package org.app.mydukan.growbiz.subuser;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.databinding.ActivityParentChildUsersBinding;
import org.app.mydukan.models.business.ChildEntryModel;
import org.app.mydukan.models.business.UserApprovalsModel;
import org.app.mydukan.presenter.growbiz.ParentChildUsersPresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.utils.ProgressDialogUtil;
import org.app.mydukan.utils.SetRecylerViewDivider;

public class ParentsChildUserActivity extends BaseActivity implements View.OnClickListener,
        ParentChildUsersPresenter.ParentChildsApprovals, ParentsChildUsersAdapter.OnItemClickListener, TextWatcher {

    private ActivityParentChildUsersBinding dataBinding;
    private ParentChildUsersPresenter parentChildUsersPresenter;
    private ParentsChildUsersAdapter parentsChildUsersAdapter;
    private List<ChildEntryModel> childRecordsList, filterChildRecordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity twice, once as the context and once as the callback
        // target, along with the lifecycle and the REST client.
        parentChildUsersPresenter = new ParentChildUsersPresenter(this, getLifecycle(), this,
                RetrofitInterface.getRestApiMethods(this));
        // Both lists start empty, so a search typed before any data arrives finds no matches
        // instead of iterating a null list.
        childRecordsList = new ArrayList<>();
        filterChildRecordList = new ArrayList<>();
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_parent_child_users);
        bindViews();
    }

    private void bindViews() {
        if (dataBinding != null) {
            dataBinding.toolBarView.toolbarTitle.setText(getString(R.string.child_accounts));
            dataBinding.toolBarView.toolbarBack.setOnClickListener(this);
            dataBinding.searchChildEd.addTextChangedListener(this);
            // The progress dialog is shown only when a request is actually sent, and both
            // presenter callbacks hide it. When offline, the empty state appears at once and
            // nothing is retried.
            if (CheckNetworkConnection.isOnline(this)) {
                ProgressDialogUtil.showDialog(this);
                parentChildUsersPresenter.getParentChildsApiCall();
            } else {
                MyDukanAlerts.showToast(this, getString(R.string.please_check_internet_cobnnection));
                setNoDataFoundView();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onGetChildUsersSuccess(UserApprovalsModel userApprovalsModel) {
        ProgressDialogUtil.hideDialog(this);
        setAdapter(userApprovalsModel);
    }

    @Override
    public void onGetChildUsersFailed(String message) {
        // On failure only the dialog is hidden; view visibility is left unchanged rather than
        // switched to the empty state.
        ProgressDialogUtil.hideDialog(this);
    }

    /**
     * A null model, a null list or an empty list all lead to the no-data view. Only a non-empty
     * list creates the adapter, attaches the divider and reveals the list and search field.
     * childRecordsList then refers to the model's list itself.
     */
    private void setAdapter(UserApprovalsModel userApprovalsModel) {
        if (userApprovalsModel != null) {
            if (userApprovalsModel.getChildEntryList() != null) {
                if (userApprovalsModel.getChildEntryList().size() > 0) {
                    childRecordsList = userApprovalsModel.getChildEntryList();
                    parentsChildUsersAdapter = new ParentsChildUsersAdapter(this, childRecordsList);
                    dataBinding.childUsersRv.setAdapter(parentsChildUsersAdapter);
                    parentsChildUsersAdapter.setOnItemClickListener(this);
                    SetRecylerViewDivider.setDivider(this, dataBinding.childUsersRv);
                    showDataViews();
                } else
                    setNoDataFoundView();
            } else
                setNoDataFoundView();
        } else
            setNoDataFoundView();
    }

    private void showDataViews() {
        dataBinding.noDataFoundTv.setVisibility(View.GONE);
        dataBinding.childUsersRv.setVisibility(View.VISIBLE);
        dataBinding.searchChildEd.setVisibility(View.VISIBLE);
    }

    /**
     * The search field is hidden along with the list, so no search can start when there is nothing
     * to filter.
     */
    private void setNoDataFoundView() {
        dataBinding.noDataFoundTv.setVisibility(View.VISIBLE);
        dataBinding.childUsersRv.setVisibility(View.GONE);
        dataBinding.searchChildEd.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(ChildEntryModel childEntryModel) {
        // Rows without a child user id are ignored. The id travels to the next screen under the
        // extra key "childUserId".
        if (childEntryModel != null) {
            if (childEntryModel.getChildUserId() != null) {
                Intent intent = new Intent(this, MyApprovalActivity.class);
                intent.putExtra("childUserId", childEntryModel.getChildUserId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field hands the full list back to the adapter and makes the list visible
        // again.
        if (s.length() > 0) {
            filterList(s.toString());
        } else {
            parentsChildUsersAdapter.updateChildUserList(childRecordsList);
            showDataViews();
        }
    }

    private void filterList(String textToMatch) {
        filterChildRecordList.clear();
        for (ChildEntryModel childEntryModel : childRecordsList) {
            // The match is a case-insensitive substring test on the child user name: typing "ra"
            // keeps "Ravi" and "Karan" but drops "Sunil".
            if (childEntryModel.getChildUserName().toLowerCase().contains(textToMatch.toLowerCase()))
                filterChildRecordList.add(childEntryModel);
        }
        // With no match, only the list is hidden and the message shown; the search field stays
        // visible so the user can change the text.
        if (filterChildRecordList.size() > 0) {
            parentsChildUsersAdapter.updateChildUserList(filterChildRecordList);
            showDataViews();
        } else {
            dataBinding.childUsersRv.setVisibility(View.GONE);
            dataBinding.noDataFoundTv.setVisibility(View.VISIBLE);
        }
    }
}
