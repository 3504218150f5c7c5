/*
 * A user as the post models reference it: a String id and a name, both null until set.
 */
package org.app.mydukan.models.CreatePostModel;

public class Network_User {

    private String id;

    private String name;

    public Network_User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
