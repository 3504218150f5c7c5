// Part of the stub server, an in-memory stand-in for the app's backend (see StubServer.java).
package server;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.app.mydukan.models.CreatePostModel.Network_User;
import org.app.mydukan.models.business.BaseModel;
import org.app.mydukan.models.business.StocksHistoryResponse;

/** What the stub server's handler groups share: the state, the call being answered and small helpers. */
abstract class Part {

    static final Gson GSON = new Gson();

    final State st;

    Part(State st) {
        this.st = st;
    }

    /** One request: the caller (me), the path parameters, the query and the body. */
    static class Call {
        String me, body;
        final Map<String, String> path = new HashMap<>(), query = new HashMap<>();

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Query parameter " + name + " must be a number");
            }
        }

        <T> T body(Type type) {
            T value = GSON.fromJson(body, type);
            if (value == null) throw new Fail(400, "Body missing");
            return value;
        }
    }

    /** Ends a call with a non-2xx status; the status line carries the standard reason phrase. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer with another status than 200. */
    record Reply(int code, Object body) {
    }

    /** A status and a message: the body of an error, or of a call that hands back nothing else. */
    static Map<String, Object> message(int status, String text) {
        return Map.of("status", status, "message", text);
    }

    static <T> BaseModel<T> base(int status, String text, T data) {
        BaseModel<T> m = new BaseModel<>();
        m.setStatus(status);
        m.setMessage(text);
        m.setData(data);
        return m;
    }

    static <T> StocksHistoryResponse<T> stocks(T data) {
        StocksHistoryResponse<T> r = new StocksHistoryResponse<>();
        r.setData(data);
        return r;
    }

    static <T> List<T> page(List<T> all, int offset, int size) {
        if (offset < 0 || size < 0) throw new Fail(400, "Negative offset or size");
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + size, all.size())));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> T find(List<T> list, Predicate<T> test, int code, String what) {
        for (T t : list) if (test.test(t)) return t;
        throw new Fail(code, what + " not found");
    }

    State.User user(String id) {
        return find(st.users, u -> u.id.equals(id), 404, "User " + id);
    }

    Network_User nu(String userId) {
        Network_User n = new Network_User();
        n.setId(userId);
        n.setName(user(userId).profile.getName());
        return n;
    }

    State.Product product(String id) {
        return find(st.products, x -> x.productId.equals(id), 400, "Product " + id);
    }
}
