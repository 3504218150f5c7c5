/*
 * Holds a flag for whether shortcuts are shown, plus the shortcut list. The flag is a boxed
 * Boolean, so using it directly in a condition throws NullPointerException when it was never set.
 */
package org.app.mydukan.models.marketplace.myService;

import java.util.List;

public class ShortcutResponse {

    private Boolean showShortcuts;

    private List<Shortcut> shortcuts;

    public ShortcutResponse() {
    }

    public Boolean getShowShortcuts() {
        return showShortcuts;
    }

    public void setShowShortcuts(Boolean showShortcuts) {
        this.showShortcuts = showShortcuts;
    }

    public List<Shortcut> getShortcuts() {
        return shortcuts;
    }

    public void setShortcuts(List<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
    }
}
