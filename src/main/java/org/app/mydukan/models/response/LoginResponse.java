/*
 * Pairs a token string with a Network_User. Both are plain references that stay null until their
 * setters run.
 */
package org.app.mydukan.models.response;

import org.app.mydukan.models.CreatePostModel.Network_User;

public class LoginResponse {

    private String token;

    private Network_User user;

    public LoginResponse() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Network_User getUser() {
        return user;
    }

    public void setUser(Network_User user) {
        this.user = user;
    }
}
