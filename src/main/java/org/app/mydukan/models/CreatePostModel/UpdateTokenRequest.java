/*
 * Pairs a gcmToken with a userId; userId has only a setter, so this class can write it but never
 * read it back.
 */
package org.app.mydukan.models.CreatePostModel;

public class UpdateTokenRequest {

    private String gcmToken;

    private String userId;

    public UpdateTokenRequest() {
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
