/*
 * Identifies one child user by childUserId and childUserName, as get/set pairs with no checks;
 * both are null until set.
 */
package org.app.mydukan.models.business;

public class ChildEntryModel {

    private String childUserId;

    private String childUserName;

    public ChildEntryModel() {
    }

    public String getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(String childUserId) {
        this.childUserId = childUserId;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }
}
