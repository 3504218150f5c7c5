/*
 * Links a user to the followingUser they follow, with an id, an approval flag and a flag for
 * blocking that user's posts.
 */
package org.app.mydukan.models.CreatePostModel;

public class FollowUserRequest {

    /**
     * A String id, unlike the long ids of posts and comments.
     */
    private String id;

    private Network_User user;

    private Network_User followingUser;

    /**
     * approved and blockPostsOfFollowUser have setters only, so they can be set but not read back
     * through this class.
     */
    private boolean approved;

    private boolean blockPostsOfFollowUser;

    public FollowUserRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Network_User getUser() {
        return user;
    }

    public void setUser(Network_User user) {
        this.user = user;
    }

    public Network_User getFollowingUser() {
        return followingUser;
    }

    public void setFollowingUser(Network_User followingUser) {
        this.followingUser = followingUser;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setBlockPostsOfFollowUser(boolean blockPostsOfFollowUser) {
        this.blockPostsOfFollowUser = blockPostsOfFollowUser;
    }
}
