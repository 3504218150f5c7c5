/*
 * Carries one feed post with its description, author and counters as get/set pairs; no method
 * keeps the counters and the viewer flags in step.
 */
package org.app.mydukan.models.CreatePostModel;

/**
 * A post of the feed as the viewing user sees it: liked, following (the author) and feedback
 * are the viewer's own state; feedback is null when the viewer gave none.
 */
public class CreatePostRequest {

    /**
     * Defaults to 0 until set.
     */
    private long id;

    private String description;

    /**
     * The post's author, the user that following refers to.
     */
    private Network_User user;

    /**
     * A total across users; setLiked does not change it, so toggling a like needs both setters
     * called.
     */
    private int likeCount;

    private boolean liked;

    private boolean following;

    /**
     * A free String; nothing here limits it to particular values.
     */
    private String feedback;

    /**
     * usefulCount and notUsefulCount are not adjusted by setFeedback, so recording feedback needs
     * the matching count updated separately.
     */
    private int usefulCount;

    private int notUsefulCount;

    public CreatePostRequest() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Network_User getUser() {
        return user;
    }

    public void setUser(Network_User user) {
        this.user = user;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public int getNotUsefulCount() {
        return notUsefulCount;
    }

    public void setNotUsefulCount(int notUsefulCount) {
        this.notUsefulCount = notUsefulCount;
    }
}
