/*
 * StubServer: a small in-memory stand-in for the app's backend, for tests and local runs.
 * It answers every call of org.app.mydukan.api.RestApiMethods over HTTP on 127.0.0.1, starting from the seed
 * data in stubs/seed.json (read from the working directory), and works out each answer from the request and
 * the stored state. Login hands out a token; every other call needs it in the Authorization header.
 * Tests start it in-process with StubServer.start(port); main() runs it alone on port 8089.
 * This file holds the routing table and the HTTP plumbing; Social, Catalogue and Trade hold the handlers.
 */
package server;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Part.Call;
import server.Part.Fail;
import server.Part.Reply;

public class StubServer {

    private final HttpServer http;
    private final State st;
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port, State.load(Path.of("stubs", "seed.json")));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The push token last stored for a user, or null; the app has no call that reads it back. */
    public String pushTokenOf(String userId) {
        for (State.User user : st.users) if (user.id.equals(userId)) return user.fcmToken;
        return null;
    }

    public static void main(String[] args) throws Exception {
        start(8089);
        System.out.println("Stub server on http://127.0.0.1:8089/");
        Thread.currentThread().join();
    }

    private StubServer(int port, State st) throws IOException {
        this.st = st;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        Social s = new Social(st, tokens);
        Catalogue k = new Catalogue(st);
        Trade t = new Trade(st);
        open("POST", "login", s::login);
        on("POST", "users/token", s::pushToken);
        on("POST", "feeds", s::feed);
        on("POST", "posts/{id}/like", s::like);
        on("POST", "posts/{id}/report", s::report);
        on("DELETE", "posts/{id}", s::deletePost);
        on("POST", "follows", s::follow);
        on("DELETE", "follows/{userId}", s::unfollow);
        on("POST", "feedback", c -> s.feedback(c, false));
        on("POST", "feedback/revoke", c -> s.feedback(c, true));
        on("GET", "posts/{id}/likes", s::likes);
        on("GET", "posts/{id}/comments", s::comments);
        on("POST", "comments", s::addComment);
        on("DELETE", "comments/{id}", s::deleteComment);
        on("GET", "network/users", s::allUsers);
        on("POST", "network/requests", s::sendRequest);
        on("GET", "network/requests", s::requests);
        on("POST", "network/requests/accept", s::accept);
        on("GET", "network/followers", s::followers);
        on("GET", "network/following", s::following);
        on("GET", "users/children", s::children);
        on("GET", "locations/{id}/categories", k::activeCategories);
        on("GET", "categories/{id}/brands", k::categoryBrands);
        on("GET", "brands", k::allBrands);
        on("GET", "users/{userId}/profile", k::profile);
        on("PUT", "profile", k::updateProfile);
        on("GET", "service-categories/{id}/roles", k::roles);
        on("GET", "profile/company", c -> k.business(c).company);
        on("GET", "profile/retailer", c -> k.business(c).retailer);
        on("GET", "profile/supplier", c -> k.business(c).supplier);
        on("GET", "profile/service-center", c -> k.business(c).serviceCenter);
        on("GET", "stock/categories", k::stockCategories);
        on("GET", "stock/categories/{id}/summary", k::stockSummary);
        on("GET", "stock/by-date", k::stockByDate);
        on("GET", "stock/categories/{id}/brands", k::stockBrands);
        on("GET", "stock/brands/{id}/series", k::seriesStock);
        on("GET", "stock/brands/{id}/products", k::productsBySeries);
        on("POST", "stock", k::updateStock);
        on("POST", "stock/delete", k::deleteStock);
        on("GET", "imeis/{number}", k::imeiHistory);
        on("POST", "users/{userId}/imeis/delete", k::deleteImeis);
        on("GET", "schemes/{id}/price-drops", k::priceDrops);
        on("POST", "price-drops/imeis", k::saveDropImeis);
        on("POST", "price-drops/claims", k::claim);
        on("GET", "purchase/products", k::purchaseSearch);
        on("GET", "xchange/products", k::xchangeSearch);
        on("POST", "xchange/orders", t::createOrder);
        on("GET", "xchange/orders/active", t::activeOrder);
        on("POST", "xchange/quotes/action", t::quoteAction);
        on("GET", "xchange/orders/{id}", t::orderDetails);
        on("GET", "invoice-settings", t::invoiceSettings);
        on("POST", "invoice-settings", t::saveInvoiceSettings);
        on("GET", "marketplace/services", t::services);
        on("GET", "marketplace/my-services", t::myServices);
    }

    interface Handler {
        Object run(Call c) throws Exception;
    }

    record Route(String method, Pattern pattern, List<String> names, Handler handler, boolean needsToken) {
    }

    private void open(String method, String template, Handler handler) {
        add(method, template, handler, false);
    }

    private void on(String method, String template, Handler handler) {
        add(method, template, handler, true);
    }

    private void add(String method, String template, Handler handler, boolean needsToken) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        while (m.find()) names.add(m.group(1));
        Pattern pattern = Pattern.compile(template.replaceAll("\\{\\w+}", "([^/]+)"));
        routes.add(new Route(method, pattern, names, handler, needsToken));
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Call c = new Call();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    c.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            c.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    route = r;
                    for (int i = 0; i < r.names.size(); i++) c.path.put(r.names.get(i), decode(m.group(i + 1)));
                    break;
                }
            }
            if (route == null) throw new Fail(404, "No such call");
            synchronized (this) {
                if (route.needsToken) {
                    String token = ex.getRequestHeaders().getFirst("Authorization");
                    c.me = token == null ? null : tokens.get(token);
                    if (c.me == null) throw new Fail(401, "Login required");
                }
                out = route.handler.run(c);
            }
            if (out instanceof Reply reply) {
                code = reply.code();
                out = reply.body();
            }
            if (out == null) throw new Fail(404, "Not found");
        } catch (Fail f) {
            code = f.code;
            out = Part.message(f.code, f.getMessage());
        } catch (JsonParseException e) {
            code = 400;
            out = Part.message(400, "Malformed body");
        } catch (Exception e) {
            code = 500;
            out = Part.message(500, String.valueOf(e));
        }
        byte[] bytes = Part.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
