/*
 * A comment on a post, holding its own id, the postId of the post, the comment text and the
 * attached Network_User, as get/set pairs with no checks.
 */
package org.app.mydukan.models.CreatePostModel;

public class CommentRequest {

    /**
     * The long ids default to 0 until set.
     */
    private long id;

    private long postId;

    private String comment;

    private Network_User user;

    public CommentRequest() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Network_User getUser() {
        return user;
    }

    public void setUser(Network_User user) {
        this.user = user;
    }
}
