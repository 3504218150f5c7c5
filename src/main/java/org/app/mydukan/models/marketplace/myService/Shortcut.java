/*
 * One shortcut holding only a title, which has a getter but no setter.
 */
package org.app.mydukan.models.marketplace.myService;

public class Shortcut {

    private String title;

    public Shortcut() {
    }

    public String getTitle() {
        return title;
    }
}
