/*
 * The feedback given on one post, found by postId; feedback is a free String with no checks, and
 * postId stays 0 until set.
 */
package org.app.mydukan.models.CreatePostModel;

public class PostFeedbackRequest {

    private long postId;

    private String feedback;

    public PostFeedbackRequest() {
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
