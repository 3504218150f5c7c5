// Part of the stub server, an in-memory stand-in for the app's backend (see StubServer.java).
package server;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.app.mydukan.models.ProfileExtension.RolesListModel;
import org.app.mydukan.models.business.Brands;
import org.app.mydukan.models.business.Categories;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.models.business.ImeisHistoryResponse;
import org.app.mydukan.models.business.InvoiceProductsBrandsSearchModel;
import org.app.mydukan.models.business.PriceDropClaimHistory;
import org.app.mydukan.models.business.PriceDropsYearWiseResponse;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.business.ProductPriceDrop;
import org.app.mydukan.models.business.RetailerBusinessProfileResponse;
import org.app.mydukan.models.business.Series;
import org.app.mydukan.models.business.YearlyPriceDrops;
import org.app.mydukan.models.request.DeleteStockRequest;
import org.app.mydukan.models.response.BrandsResponse;
import org.app.mydukan.models.response.CategoriesResponse;
import org.app.mydukan.models.response.DeleteStockResponse;
import org.app.mydukan.profile.model.UpdateUserProfileModel;

/** Catalogue, profiles, stock and IMEIs, price drops, and the product searches. */
class Catalogue extends Part {

    Catalogue(State st) {
        super(st);
    }

    // ---- catalogue and profile ------------------------------------------------------------------------------

    Categories category(String id) {
        return find(st.categories, x -> x.getCategoryId().equals(id), 404, "Category " + id);
    }

    List<Categories> activeIn(String locationId) {
        State.Location l = find(st.locations, x -> x.locationId.equals(locationId), 404, "Location " + locationId);
        return st.categories.stream().filter(x -> l.activeCategoryIds.contains(x.getCategoryId())).collect(Collectors.toList());
    }

    List<Categories> myCategories(String me) {
        return activeIn(user(me).profile.getLocationId());
    }

    Object activeCategories(Call c) {
        CategoriesResponse r = new CategoriesResponse();
        r.setCategories(activeIn(c.p("id")));
        return r;
    }

    Object categoryBrands(Call c) {
        BrandsResponse r = new BrandsResponse();
        r.setBrands(brandCounts(c.me, category(c.p("id")), "SELL_IN", null, null, false));
        return r;
    }

    /** pageNo counts from 1. */
    Object allBrands(Call c) {
        int pageNo = c.qi("pageNo"), size = c.qi("noOfRecords");
        if (pageNo < 1 || size < 1) throw new Fail(400, "pageNo and noOfRecords start at 1");
        List<Brands> all = brandCounts(c.me, null, "SELL_IN", null, null, false);
        InvoiceProductsBrandsSearchModel m = new InvoiceProductsBrandsSearchModel();
        m.setBrands(page(all, (pageNo - 1) * size, size));
        m.setTotalCount(all.size());
        return m;
    }

    Object profile(Call c) {
        return base(200, "OK", user(c.p("userId")).profile);
    }

    Object updateProfile(Call c) {
        UpdateUserProfileModel req = c.body(UpdateUserProfileModel.class);
        RetailerBusinessProfileResponse p = user(c.me).profile;
        if (req.getName() != null) p.setName(req.getName());
        if (req.getMobileNumber() != null) p.setMobileNumber(req.getMobileNumber());
        if (req.getBusinessName() != null) p.setBusinessName(req.getBusinessName());
        if (req.getAddress() != null) p.setAddress(req.getAddress());
        return base(200, "Profile updated", p);
    }

    State.ServiceCategory serviceCategory(String id) {
        return find(st.serviceCategories, x -> x.serviceCategoryId.equals(id), 404, "Service category " + id);
    }

    /** My roles in a service category: one per business profile I hold there. */
    Object roles(Call c) {
        String sc = serviceCategory(c.p("id")).serviceCategoryId;
        State.Business b = user(c.me).business.get(sc);
        List<String> roles = new ArrayList<>();
        if (b != null) {
            if (b.company != null) roles.add("COMPANY");
            if (b.retailer != null) roles.add("RETAILER");
            if (b.supplier != null) roles.add("SUPPLIER");
            if (b.serviceCenter != null) roles.add("SERVICE_CENTER");
        }
        RolesListModel m = new RolesListModel();
        m.setServiceCategoryId(sc);
        m.setRoles(roles);
        return m;
    }

    /** My business profiles in the service category of the query. */
    State.Business business(Call c) {
        String sc = serviceCategory(c.q("serviceCategoryId")).serviceCategoryId;
        State.Business b = user(c.me).business.get(sc);
        if (b == null) throw new Fail(404, "No business profile in " + sc);
        return b;
    }

    // ---- stock, IMEIs and price drops -----------------------------------------------------------------------

    State.Brand brandOf(State.Product p) {
        String brandId = find(st.series, s -> s.seriesId.equals(p.seriesId), 500, "Series").brandId;
        return find(st.brands, b -> b.brandId.equals(brandId), 500, "Brand");
    }

    /** The latest transaction of each IMEI I hold a record of. */
    List<State.Txn> current(String me) {
        Map<String, State.Txn> last = new LinkedHashMap<>();
        for (State.Txn t : st.stock) {
            if (!t.userId.equals(me)) continue;
            State.Txn seen = last.get(t.imeiNumber);
            if (seen == null || t.date.compareTo(seen.date) >= 0) last.put(t.imeiNumber, t);
        }
        return new ArrayList<>(last.values());
    }

    /** How many of my IMEIs are now of the type (SELL_IN = in stock), for one product, within the dates. */
    int count(String me, String productId, String type, String from, String to) {
        return (int) current(me).stream().filter(t -> t.productId.equals(productId) && t.type.equals(type)
                && (blank(from) || t.date.compareTo(from) >= 0) && (blank(to) || t.date.compareTo(to) <= 0)).count();
    }

    /** Brands (of the category, or all) with my IMEI counts; only those with stock when onlyStocked. */
    List<Brands> brandCounts(String me, Categories category, String type, String from, String to, boolean onlyStocked) {
        List<Brands> out = new ArrayList<>();
        for (State.Brand b : st.brands) {
            if (category != null && !b.categoryId.equals(category.getCategoryId())) continue;
            int n = 0;
            for (State.Product p : st.products) if (brandOf(p) == b) n += count(me, p.productId, type, from, to);
            if (onlyStocked && n == 0) continue;
            Brands r = new Brands();
            r.setBrandId(b.brandId);
            r.setBrandName(b.brandName);
            r.setStockCount(n);
            out.add(r);
        }
        return out;
    }

    Object stockCategories(Call c) {
        return base(200, "OK", myCategories(c.me));
    }

    /** My stock counts per brand of the category, only brands with stock. */
    Object stockSummary(Call c) {
        return stocks(brandCounts(c.me, category(c.p("id")), "SELL_IN", null, null, true));
    }

    /** Every brand of the category with my stock count. */
    Object stockBrands(Call c) {
        return stocks(brandCounts(c.me, category(c.p("id")), "SELL_IN", null, null, false));
    }

    /** collection: a category id, or empty for all; dates yyyy-MM-dd, either may be empty. */
    Object stockByDate(Call c) {
        Categories category = blank(c.q("collection")) ? null : category(c.q("collection"));
        return stocks(brandCounts(c.me, category, c.q("type"), c.q("fromDate"), c.q("toDate"), true));
    }

    Product productView(State.Product p) {
        Product r = new Product();
        r.setProductId(p.productId);
        r.setPrimaryName(p.primaryName);
        return r;
    }

    /** The brand's series with their products, my stock of each and its IMEIs; only stocked ones when onlyStocked. */
    List<Series> seriesOf(String me, String brandId, String type, boolean onlyStocked) {
        find(st.brands, b -> b.brandId.equals(brandId), 404, "Brand " + brandId);
        List<Series> out = new ArrayList<>();
        for (State.Series s : st.series) {
            if (!s.brandId.equals(brandId)) continue;
            List<Product> products = new ArrayList<>();
            for (State.Product p : st.products) {
                if (!p.seriesId.equals(s.seriesId)) continue;
                int n = count(me, p.productId, type, null, null);
                if (onlyStocked && n == 0) continue;
                Product v = productView(p);
                v.setStock((double) n);
                v.setImeis(current(me).stream().filter(x -> x.productId.equals(p.productId) && x.type.equals(type))
                        .map(x -> imeiView(x.id, x.imeiNumber, x.productId, x.date, x.type)).collect(Collectors.toList()));
                products.add(v);
            }
            if (onlyStocked && products.isEmpty()) continue;
            Series r = new Series();
            r.setSeriesName(s.seriesName);
            r.setProducts(products);
            out.add(r);
        }
        return out;
    }

    /** The brand's series and products that I hold of the type (SELL_IN: in stock). */
    Object seriesStock(Call c) {
        return stocks(seriesOf(c.me, c.p("id"), c.q("type"), true));
    }

    /** All of the brand's series and products, with my stock of each. */
    Object productsBySeries(Call c) {
        return stocks(seriesOf(c.me, c.p("id"), "SELL_IN", false));
    }

    Imei imeiView(String id, String number, String productId, String date, String type) {
        Imei i = new Imei();
        i.setDailyTxnImeiId(id);
        i.setImeiNumber(number);
        i.setProductId(productId);
        i.setProductName(product(productId).primaryName);
        i.setTransactionDate(date);
        i.setType(type);
        return i;
    }

    static List<Imei> imeis(DialyTransactionRequest req) {
        if (req.getImeis() == null || req.getImeis().isEmpty()) throw new Fail(400, "No IMEIs");
        for (Imei i : req.getImeis()) if (blank(i.getImeiNumber())) throw new Fail(400, "IMEI number missing");
        return req.getImeis();
    }

    /** SELL_IN adds IMEIs to my stock, SELL_OUT sells them; IMEIs already in that state are reported back. */
    Object updateStock(Call c) {
        DialyTransactionRequest req = c.body(DialyTransactionRequest.class);
        String type = req.getType();
        if (!"SELL_IN".equals(type) && !"SELL_OUT".equals(type)) throw new Fail(400, "type must be SELL_IN or SELL_OUT");
        Map<String, State.Txn> now = new HashMap<>();
        for (State.Txn t : current(c.me)) now.put(t.imeiNumber, t);
        List<Imei> kept = new ArrayList<>();
        List<String> existing = new ArrayList<>();
        for (Imei i : imeis(req)) {
            String number = i.getImeiNumber().trim();
            State.Txn last = now.get(number);
            if (last != null && last.type.equals(type)) {
                existing.add(number);
                continue;
            }
            String productId = i.getProductId() != null ? i.getProductId() : req.getProductId() != null ? req.getProductId()
                    : last != null ? last.productId : null;
            if (productId == null) throw new Fail(400, "productId missing for " + number);
            State.Txn t = new State.Txn();
            t.id = "T" + st.next();
            t.userId = c.me;
            t.imeiNumber = number;
            t.productId = product(productId).productId;
            t.type = type;
            t.date = blank(i.getTransactionDate()) ? LocalDate.now().toString() : i.getTransactionDate();
            st.stock.add(t);
            now.put(number, t);
            kept.add(imeiView(t.id, number, t.productId, t.date, type));
        }
        req.setImeis(kept);
        req.setExistingImeiIdList(existing.toArray(new String[0]));
        req.setMessage(kept.size() + (type.equals("SELL_IN") ? " IMEI(s) added to stock" : " IMEI(s) sold"));
        return req;
    }

    Object deleteStock(Call c) {
        DeleteStockRequest req = c.body(DeleteStockRequest.class);
        if (req.getImeiNumbers() == null || req.getImeiNumbers().isEmpty()) throw new Fail(400, "No IMEIs");
        int deleted = 0;
        for (String number : req.getImeiNumbers())
            if (st.stock.removeIf(t -> t.userId.equals(c.me) && t.imeiNumber.equals(number))) deleted++;
        DeleteStockResponse r = new DeleteStockResponse();
        r.setMessage("Deleted " + deleted + " of " + req.getImeiNumbers().size() + " IMEI(s)");
        return r;
    }

    /** Every transaction of the IMEI in my records, oldest first. */
    Object imeiHistory(Call c) {
        ImeisHistoryResponse<List<Imei>> r = new ImeisHistoryResponse<>();
        r.setData(st.stock.stream().filter(t -> t.userId.equals(c.me) && t.imeiNumber.equals(c.p("number")))
                .sorted(Comparator.comparing((State.Txn t) -> t.date))
                .map(t -> imeiView(t.id, t.imeiNumber, t.productId, t.date, t.type)).collect(Collectors.toList()));
        return r;
    }

    /**
     * Deletes stock IMEIs, or those of the price drop an IMEI names, each found by its dailyTxnImeiId (or, without one,
     * by its number).
     * An IMEI I don't hold answers 200 with BaseModel status 400 and a message, and nothing is deleted.
     */
    Object deleteImeis(Call c) {
        if (!c.p("userId").equals(c.me)) throw new Fail(403, "Not your IMEIs");
        List<Imei> list = c.body(new TypeToken<List<Imei>>() { }.getType());
        List<Object> doomed = new ArrayList<>();
        for (Imei i : list) {
            List<Object> hits = new ArrayList<>();
            String id = i.getDailyTxnImeiId();
            String drop = i.getPriceDropId();
            if (drop == null) {
                for (State.Txn t : st.stock)
                    if (t.userId.equals(c.me) && (id != null ? t.id.equals(id) : t.imeiNumber.equals(i.getImeiNumber()))) hits.add(t);
            } else {
                for (State.DropImei d : st.priceDropImeis)
                    if (d.userId.equals(c.me) && d.priceDropId.equals(drop) && (id != null ? d.id.equals(id) : d.imeiNumber.equals(i.getImeiNumber()))) hits.add(d);
            }
            if (hits.isEmpty()) return base(400, "IMEI " + (id != null ? id : i.getImeiNumber()) + " not found", null);
            doomed.addAll(hits);
        }
        st.stock.removeAll(doomed);
        st.priceDropImeis.removeAll(doomed);
        return base(200, "Deleted " + list.size() + " IMEI(s)", null);
    }

    State.PriceDrop priceDrop(String id) {
        for (State.Scheme s : st.schemes)
            for (State.PriceDrop d : s.priceDrops) if (d.priceDropId.equals(id)) return d;
        throw new Fail(404, "Price drop " + id + " not found");
    }

    /** The scheme's price drops by year, newest first, with the IMEIs I saved against each. */
    Object priceDrops(Call c) {
        State.Scheme s = find(st.schemes, x -> x.schemeId.equals(c.p("id")), 404, "Scheme " + c.p("id"));
        boolean myStock = Boolean.parseBoolean(c.q("myStock"));
        Map<String, List<ProductPriceDrop>> byYear = new LinkedHashMap<>();
        s.priceDrops.stream().sorted(Comparator.comparing((State.PriceDrop d) -> d.effectiveDate).reversed())
                .filter(d -> !myStock || count(c.me, d.productId, "SELL_IN", null, null) > 0)
                .forEach(d -> {
                    ProductPriceDrop v = new ProductPriceDrop();
                    v.setPriceDropId(d.priceDropId);
                    v.setProductId(d.productId);
                    v.setProductName(product(d.productId).primaryName);
                    v.setDropAmount(d.dropAmount);
                    v.setEffectiveDate(d.effectiveDate);
                    v.setImeis(st.priceDropImeis.stream().filter(x -> x.userId.equals(c.me) && x.priceDropId.equals(d.priceDropId))
                            .map(x -> dropImeiView(x, d)).collect(Collectors.toList()));
                    byYear.computeIfAbsent(d.effectiveDate.substring(0, 4), y -> new ArrayList<>()).add(v);
                });
        List<YearlyPriceDrops> years = new ArrayList<>();
        byYear.forEach((year, drops) -> {
            YearlyPriceDrops y = new YearlyPriceDrops();
            y.setYear(year);
            y.setPriceDrops(drops);
            years.add(y);
        });
        PriceDropsYearWiseResponse r = new PriceDropsYearWiseResponse();
        r.setYearlyPriceDrops(years);
        return r;
    }

    Imei dropImeiView(State.DropImei x, State.PriceDrop d) {
        Imei i = imeiView(x.id, x.imeiNumber, d.productId, x.date, null);
        i.setClaimed(x.claimed);
        i.setPriceDropId(d.priceDropId);
        return i;
    }

    Object saveDropImeis(Call c) {
        DialyTransactionRequest req = c.body(DialyTransactionRequest.class);
        State.PriceDrop d = priceDrop(req.getPriceDropId());
        List<Imei> kept = new ArrayList<>();
        List<String> existing = new ArrayList<>();
        for (Imei i : imeis(req)) {
            String number = i.getImeiNumber().trim();
            if (st.priceDropImeis.stream().anyMatch(x -> x.userId.equals(c.me) && x.priceDropId.equals(d.priceDropId)
                    && x.imeiNumber.equals(number))) {
                existing.add(number);
                continue;
            }
            State.DropImei x = new State.DropImei();
            x.id = "PI" + st.next();
            x.userId = c.me;
            x.priceDropId = d.priceDropId;
            x.imeiNumber = number;
            x.date = blank(i.getTransactionDate()) ? LocalDate.now().toString() : i.getTransactionDate();
            st.priceDropImeis.add(x);
            kept.add(dropImeiView(x, d));
        }
        req.setProductId(d.productId);
        req.setImeis(kept);
        req.setExistingImeiIdList(existing.toArray(new String[0]));
        req.setMessage(kept.size() + " IMEI(s) saved");
        return req;
    }

    /** Claims IMEIs saved against price drops; any IMEI not saved there, or claimed already, fails the lot. */
    Object claim(Call c) {
        List<PriceDropClaimHistory> list = c.body(new TypeToken<List<PriceDropClaimHistory>>() { }.getType());
        if (list.isEmpty()) throw new Fail(400, "Nothing to claim");
        List<State.DropImei> hits = new ArrayList<>();
        for (PriceDropClaimHistory h : list) {
            hits.add(find(st.priceDropImeis, x -> x.userId.equals(c.me) && x.priceDropId.equals(h.getPriceDropId())
                    && x.imeiNumber.equals(h.getImeiNumber()) && !x.claimed, 400, "Unclaimed IMEI " + h.getImeiNumber()));
        }
        hits.forEach(x -> x.claimed = true);
        return message(200, "Claimed " + hits.size() + " IMEI(s)");
    }

    List<Product> productsMatching(String text, Predicate<State.Product> test) {
        String t = text == null ? "" : text.trim().toLowerCase();
        return st.products.stream().filter(p -> p.primaryName.toLowerCase().contains(t)).filter(test)
                .map(this::productView).collect(Collectors.toList());
    }

    Object purchaseSearch(Call c) {
        org.app.mydukan.models.growbizv2.purchase.SearchProductResponse r =
                new org.app.mydukan.models.growbizv2.purchase.SearchProductResponse();
        r.setProducts(productsMatching(c.q("searchText"), p -> true));
        return r;
    }

    /** sell=true searches the SELL side, false the BUY side; offset and limit page the matches. */
    Object xchangeSearch(Call c) {
        String side = Boolean.parseBoolean(c.q("sell")) ? "SELL" : "BUY";
        List<Product> all = productsMatching(c.q("query"), p -> st.xchangeProducts.stream()
                .anyMatch(x -> x.productId.equals(p.productId) && x.side.equals(side)));
        org.app.mydukan.models.xChange.models.SearchProductResponse r =
                new org.app.mydukan.models.xChange.models.SearchProductResponse();
        r.setProducts(page(all, c.qi("offset"), c.qi("limit")));
        return r;
    }
}
