// Part of the stub server, an in-memory stand-in for the app's backend (see StubServer.java).
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.app.mydukan.models.InvoiceSettingResponse;
import org.app.mydukan.models.ProfileExtension.ProfileCompanyModel;
import org.app.mydukan.models.ProfileExtension.ProfileRetailerModel;
import org.app.mydukan.models.ProfileExtension.ServiceCenterProfileModel;
import org.app.mydukan.models.ProfileExtension.SupplierProfileModel;
import org.app.mydukan.models.business.Categories;
import org.app.mydukan.models.business.RetailerBusinessProfileResponse;
import org.app.mydukan.models.marketplace.myService.MarketPlaceMyServices;
import org.app.mydukan.models.marketplace.myService.Shortcut;

/**
 * The stub server's data: read from the seed file (stubs/seed.json) at start, then changed by the calls.
 * The same classes are the seed's shape and the stored state.
 */
class State {

    List<User> users = new ArrayList<>();
    Generated generatedNetwork;
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Follow> follows = new ArrayList<>();
    List<ServiceCategory> serviceCategories = new ArrayList<>();
    List<Categories> categories = new ArrayList<>();
    List<Location> locations = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Series> series = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Txn> stock = new ArrayList<>();
    List<Scheme> schemes = new ArrayList<>();
    List<DropImei> priceDropImeis = new ArrayList<>();
    List<XProduct> xchangeProducts = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    Marketplace marketplace = new Marketplace();
    long seq = 10000;

    static class User {
        String id, userName, password, parentId, fcmToken;
        RetailerBusinessProfileResponse profile;
        Map<String, Business> business = new HashMap<>();
        List<InvoiceSettingResponse> invoiceSettings = new ArrayList<>();
        boolean showShortcuts;
        List<String> myServiceIds = new ArrayList<>();
    }

    static class Business {
        ProfileCompanyModel company;
        ProfileRetailerModel retailer;
        SupplierProfileModel supplier;
        ServiceCenterProfileModel serviceCenter;
    }

    /** Makes `count` users (idPrefix1.., namePrefix1..) who follow `userId` and whom `userId` follows. */
    static class Generated {
        String userId, idPrefix, namePrefix;
        int count;
    }

    static class Post {
        long id;
        String authorId, description, createdAt;
        List<String> likedBy = new ArrayList<>();
        List<String> reportedBy = new ArrayList<>();
        Map<String, String> feedback = new LinkedHashMap<>();
    }

    static class Comment {
        long id, postId;
        String userId, comment;
    }

    static class Follow {
        String id, from, to;
        boolean approved;
    }

    static class ServiceCategory {
        String serviceCategoryId;
    }

    static class Location {
        String locationId;
        List<String> activeCategoryIds = new ArrayList<>();
    }

    static class Brand {
        String brandId, brandName, categoryId;
    }

    static class Series {
        String seriesId, seriesName, brandId;
    }

    static class Product {
        String productId, primaryName, seriesId;
    }

    /** One stock transaction of an IMEI (SELL_IN or SELL_OUT); the seed gives daysAgo instead of a date. */
    static class Txn {
        String id, userId, imeiNumber, productId, type, date;
        int daysAgo;
    }

    static class Scheme {
        String schemeId, schemeName, brandId;
        List<PriceDrop> priceDrops = new ArrayList<>();
    }

    static class PriceDrop {
        String priceDropId, productId, effectiveDate;
        double dropAmount;
    }

    /** An IMEI a user saved against a price drop. */
    static class DropImei {
        String id, userId, priceDropId, imeiNumber, date;
        int daysAgo;
        boolean claimed;
    }

    /** A product on the xChange, on the BUY or the SELL side. */
    static class XProduct {
        String productId, side;
    }

    static class Order {
        int orderId, itemId, quantity;
        String userId, productId, orderType, status;
        double price;
        List<Quote> quotes = new ArrayList<>();
    }

    static class Quote {
        long quoteId;
        String userId, status;
        double price;
    }

    static class Marketplace {
        List<MarketPlaceMyServices> services = new ArrayList<>();
        List<Shortcut> shortcuts = new ArrayList<>();
    }

    static State load(Path seed) throws IOException {
        State s = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), State.class);
        LocalDate today = LocalDate.now();
        for (User u : s.users) u.profile.setUserId(u.id);
        for (Txn t : s.stock) if (t.date == null) t.date = today.minusDays(t.daysAgo).toString();
        for (DropImei d : s.priceDropImeis) if (d.date == null) d.date = today.minusDays(d.daysAgo).toString();
        Generated g = s.generatedNetwork;
        if (g != null) {
            for (int i = 1; i <= g.count; i++) {
                User u = new User();
                u.id = g.idPrefix + i;
                u.profile = new RetailerBusinessProfileResponse();
                u.profile.setUserId(u.id);
                u.profile.setName(g.namePrefix + i);
                u.profile.setUserType("RETAILER");
                s.users.add(u);
                s.follows.add(follow(s, u.id, g.userId, true));
                s.follows.add(follow(s, g.userId, u.id, true));
            }
        }
        return s;
    }

    static Follow follow(State s, String from, String to, boolean approved) {
        Follow f = new Follow();
        f.id = String.valueOf(s.next());
        f.from = from;
        f.to = to;
        f.approved = approved;
        return f;
    }

    long next() {
        return ++seq;
    }
}
