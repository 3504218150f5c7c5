// Part of the stub server, an in-memory stand-in for the app's backend (see StubServer.java).
package server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.app.mydukan.models.CreatePostModel.CommentRequest;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.models.CreatePostModel.PostFeedbackRequest;
import org.app.mydukan.models.CreatePostModel.UpdateTokenRequest;
import org.app.mydukan.models.PostFeedBackModel;
import org.app.mydukan.models.business.ChildEntryModel;
import org.app.mydukan.models.business.UserApprovalsModel;
import org.app.mydukan.models.response.LoginResponse;

/** Session, push token, the post feed and the follow network. */
class Social extends Part {

    /** Likes and comments come this many at a time from the offset. */
    static final int LIST_PAGE = 10;

    private final Map<String, String> tokens;

    Social(State st, Map<String, String> tokens) {
        super(st);
        this.tokens = tokens;
    }

    // ---- session and push -----------------------------------------------------------------------------------

    Object login(Call c) {
        Map<String, String> body = c.body(new TypeToken<Map<String, String>>() { }.getType());
        State.User u = st.users.stream()
                .filter(x -> x.userName != null && x.userName.equals(body.get("userName"))
                        && Objects.equals(x.password, body.get("password")))
                .findFirst().orElseThrow(() -> new Fail(401, "Wrong user name or password"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        LoginResponse r = new LoginResponse();
        r.setToken(token);
        r.setUser(nu(u.id));
        return r;
    }

    Object pushToken(Call c) {
        UpdateTokenRequest req = c.body(UpdateTokenRequest.class);
        if (blank(req.getGcmToken())) throw new Fail(400, "gcmToken missing");
        user(c.me).fcmToken = req.getGcmToken();
        return message(200, "Token saved");
    }

    // ---- post feed ------------------------------------------------------------------------------------------

    State.Post post(String id, String me) {
        long postId = Long.parseLong(id);
        return find(st.posts, p -> p.id == postId && !p.reportedBy.contains(me), 404, "Post " + id);
    }

    CreatePostRequest view(State.Post p, String me) {
        CreatePostRequest r = new CreatePostRequest();
        r.setId(p.id);
        r.setDescription(p.description);
        r.setUser(nu(p.authorId));
        r.setLikeCount(p.likedBy.size());
        r.setLiked(p.likedBy.contains(me));
        r.setFollowing(st.follows.stream().anyMatch(f -> f.approved && f.from.equals(me) && f.to.equals(p.authorId)));
        r.setFeedback(p.feedback.get(me));
        r.setUsefulCount((int) p.feedback.values().stream().filter("USEFUL"::equals).count());
        r.setNotUsefulCount((int) p.feedback.values().stream().filter("NOT_USEFUL"::equals).count());
        return r;
    }

    /** The posts `me` sees, newest first. */
    List<CreatePostRequest> feedOf(String me) {
        return st.posts.stream()
                .filter(p -> !p.reportedBy.contains(me))
                .sorted(Comparator.comparing((State.Post p) -> p.createdAt).reversed())
                .map(p -> view(p, me)).collect(Collectors.toList());
    }

    /** pageNumber counts from 1. */
    Object feed(Call c) {
        int pageNumber = c.qi("pageNumber"), pageSize = c.qi("pageSize");
        if (pageNumber < 1 || pageSize < 1) throw new Fail(400, "pageNumber and pageSize start at 1");
        return page(feedOf(c.me), (pageNumber - 1) * pageSize, pageSize);
    }

    Object like(Call c) {
        State.Post p = post(c.p("id"), c.me);
        if (!p.likedBy.remove(c.me)) p.likedBy.add(c.me);
        return view(p, c.me);
    }

    Object report(Call c) {
        post(c.p("id"), c.me).reportedBy.add(c.me);
        return feedOf(c.me);
    }

    Object deletePost(Call c) {
        State.Post p = post(c.p("id"), c.me);
        if (!p.authorId.equals(c.me)) throw new Fail(403, "Only the author may delete a post");
        st.posts.remove(p);
        st.comments.removeIf(x -> x.postId == p.id);
        return feedOf(c.me);
    }

    Object feedback(Call c, boolean revoke) {
        PostFeedbackRequest req = c.body(PostFeedbackRequest.class);
        State.Post p = post(String.valueOf(req.getPostId()), c.me);
        if (revoke) {
            p.feedback.remove(c.me);
        } else {
            String value = req.getFeedback() == null ? "" : req.getFeedback().trim().toUpperCase();
            if (!value.equals("USEFUL") && !value.equals("NOT_USEFUL"))
                throw new Fail(400, "feedback must be USEFUL or NOT_USEFUL");
            p.feedback.put(c.me, value);
        }
        CreatePostRequest v = view(p, c.me);
        PostFeedBackModel m = new PostFeedBackModel();
        m.setUsefulCount(v.getUsefulCount());
        m.setNotUsefulCount(v.getNotUsefulCount());
        return m;
    }

    Object likes(Call c) {
        State.Post p = post(c.p("id"), c.me);
        List<FollowUserRequest> out = new ArrayList<>();
        for (String userId : page(p.likedBy, c.qi("offset"), LIST_PAGE)) {
            FollowUserRequest r = new FollowUserRequest();
            r.setId(userId);
            r.setUser(nu(userId));
            out.add(r);
        }
        return out;
    }

    List<CommentRequest> commentsOf(long postId, int offset) {
        List<CommentRequest> all = new ArrayList<>();
        for (State.Comment x : st.comments) {
            if (x.postId != postId) continue;
            CommentRequest r = new CommentRequest();
            r.setId(x.id);
            r.setPostId(x.postId);
            r.setComment(x.comment);
            r.setUser(nu(x.userId));
            all.add(r);
        }
        return page(all, offset, LIST_PAGE);
    }

    Object comments(Call c) {
        return commentsOf(post(c.p("id"), c.me).id, c.qi("offset"));
    }

    Object addComment(Call c) {
        CommentRequest req = c.body(CommentRequest.class);
        if (blank(req.getComment())) throw new Fail(400, "Empty comment");
        State.Post p = post(String.valueOf(req.getPostId()), c.me);
        State.Comment x = new State.Comment();
        x.id = st.next();
        x.postId = p.id;
        x.userId = c.me;
        x.comment = req.getComment().trim();
        st.comments.add(x);
        req.setId(x.id);
        req.setComment(x.comment);
        req.setUser(nu(c.me));
        return req;
    }

    Object deleteComment(Call c) {
        long id = Long.parseLong(c.p("id"));
        State.Comment x = find(st.comments, y -> y.id == id, 404, "Comment " + id);
        if (!x.userId.equals(c.me)) throw new Fail(403, "Only the writer may delete a comment");
        st.comments.remove(x);
        return commentsOf(x.postId, c.qi("offset"));
    }

    /** My followers, from position, size of them. */
    Object followers(Call c) {
        return page(follows(f -> f.approved && f.to.equals(c.me)), c.qi("position"), c.qi("size"));
    }

    /** The users I follow, from position, size of them. */
    Object following(Call c) {
        return page(follows(f -> f.approved && f.from.equals(c.me)), c.qi("position"), c.qi("size"));
    }

    // ---- network --------------------------------------------------------------------------------------------

    FollowUserRequest fr(State.Follow f) {
        FollowUserRequest r = new FollowUserRequest();
        r.setId(f.id);
        r.setUser(nu(f.from));
        r.setFollowingUser(nu(f.to));
        return r;
    }

    List<FollowUserRequest> follows(Predicate<State.Follow> test) {
        return st.follows.stream().filter(test).map(this::fr).collect(Collectors.toList());
    }

    State.Follow followOf(String from, String to) {
        return st.follows.stream().filter(f -> f.from.equals(from) && f.to.equals(to)).findFirst().orElse(null);
    }

    /** The user a follow body points at (followingUser.id), checked to exist and not to be me. */
    String target(Call c) {
        FollowUserRequest req = c.body(FollowUserRequest.class);
        if (req.getFollowingUser() == null || blank(req.getFollowingUser().getId()))
            throw new Fail(400, "followingUser.id missing");
        String to = user(req.getFollowingUser().getId()).id;
        if (to.equals(c.me)) throw new Fail(400, "Cannot follow oneself");
        return to;
    }

    /** Following a post's author takes effect at once. */
    Object follow(Call c) {
        String to = target(c);
        State.Follow f = followOf(c.me, to);
        if (f == null) st.follows.add(f = State.follow(st, c.me, to, true));
        f.approved = true;
        return fr(f);
    }

    Object unfollow(Call c) {
        State.Follow f = followOf(c.me, c.p("userId"));
        if (f == null || !f.approved) throw new Fail(404, "Not following " + c.p("userId"));
        st.follows.remove(f);
        return message(200, "Unfollowed");
    }

    Object allUsers(Call c) {
        return st.users.stream().filter(u -> !u.id.equals(c.me)).map(u -> nu(u.id)).collect(Collectors.toList());
    }

    /** A follow request waits until the other user accepts it. */
    Object sendRequest(Call c) {
        String to = target(c);
        State.Follow f = followOf(c.me, to);
        if (f == null) st.follows.add(f = State.follow(st, c.me, to, false));
        return fr(f);
    }

    Object requests(Call c) {
        return follows(f -> !f.approved && f.to.equals(c.me));
    }

    Object accept(Call c) {
        FollowUserRequest req = c.body(FollowUserRequest.class);
        String id = req.getId();
        State.Follow f = find(st.follows, x -> x.id.equals(id) && !x.approved && x.to.equals(c.me), 404, "Request " + id);
        f.approved = true;
        return fr(f);
    }

    Object children(Call c) {
        List<ChildEntryModel> list = new ArrayList<>();
        for (State.User u : st.users) {
            if (!c.me.equals(u.parentId)) continue;
            ChildEntryModel e = new ChildEntryModel();
            e.setChildUserId(u.id);
            e.setChildUserName(u.profile.getName());
            list.add(e);
        }
        UserApprovalsModel m = new UserApprovalsModel();
        m.setChildEntryList(list);
        return m;
    }
}
