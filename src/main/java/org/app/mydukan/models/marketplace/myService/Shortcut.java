package org.app.mydukan.models.marketplace.myService;

public class Shortcut {

    private String shortcutId;

    private String title;

    public Shortcut() {
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
