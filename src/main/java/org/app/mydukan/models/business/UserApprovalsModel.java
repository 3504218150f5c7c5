/*
 * Wraps the list of child entries for a parent account; ParentChildUsersPresenter hands it whole
 * to its view on success.
 */
package org.app.mydukan.models.business;

import java.util.List;

public class UserApprovalsModel {

    private List<ChildEntryModel> childEntryList;

    public UserApprovalsModel() {
    }

    public List<ChildEntryModel> getChildEntryList() {
        return childEntryList;
    }

    public void setChildEntryList(List<ChildEntryModel> childEntryList) {
        this.childEntryList = childEntryList;
    }
}
