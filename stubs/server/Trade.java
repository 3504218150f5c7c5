// Part of the stub server, an in-memory stand-in for the app's backend (see StubServer.java).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.app.mydukan.models.InvoiceSettingResponse;
import org.app.mydukan.models.marketplace.MarketplaceServicesResponse;
import org.app.mydukan.models.marketplace.myService.MarketPlaceMyServices;
import org.app.mydukan.models.marketplace.myService.MarketplaceMyServiceResponse;
import org.app.mydukan.models.marketplace.myService.ShortcutResponse;
import org.app.mydukan.models.xChange.CreateOrderWrapper;
import org.app.mydukan.models.xChange.models.CreateOrder;
import org.app.mydukan.models.xChange.models.order.Order;
import org.app.mydukan.models.xChange.models.order.Quote;
import org.app.mydukan.models.xChange.models.order.QuoteWrapper;
import org.app.mydukan.models.xChange.models.request.QuoteActionRequest;
import org.app.mydukan.models.xChange.order.OrderDetailsWrapper;

/** xChange orders and quotes, invoice settings and the marketplace. */
class Trade extends Part {

    static final int ACCEPT = 1;

    Trade(State st) {
        super(st);
    }

    // ---- xChange --------------------------------------------------------------------------------------------

    Order orderView(State.Order o) {
        Order r = new Order();
        r.setOrderId(o.orderId);
        r.setItemId(o.itemId);
        r.setProductName(product(o.productId).primaryName);
        r.setOrderType(o.orderType);
        r.setQuantity(o.quantity);
        r.setPrice(o.price);
        r.setStatus(o.status);
        List<Quote> quotes = new ArrayList<>();
        for (State.Quote q : o.quotes) {
            Quote v = new Quote();
            v.setQuoteId(q.quoteId);
            v.setUserName(user(q.userId).profile.getName());
            v.setPrice(q.price);
            v.setStatus(q.status);
            quotes.add(v);
        }
        r.setQuotes(quotes);
        return r;
    }

    /** Answers 201 with the new order, which becomes my active order. */
    Object createOrder(Call c) {
        CreateOrder req = c.body(CreateOrder.class);
        if (!"BUY".equals(req.getOrderType()) && !"SELL".equals(req.getOrderType()))
            throw new Fail(400, "orderType must be BUY or SELL");
        if (req.getQuantity() < 1) throw new Fail(400, "quantity must be at least 1");
        State.Order o = new State.Order();
        o.orderId = (int) st.next();
        o.itemId = (int) st.next();
        o.userId = c.me;
        o.productId = product(req.getProductId()).productId;
        o.orderType = req.getOrderType();
        o.quantity = req.getQuantity();
        o.price = req.getPrice();
        o.status = "ACTIVE";
        st.orders.add(o);
        CreateOrderWrapper w = new CreateOrderWrapper();
        w.setOrder(orderView(o));
        return new Reply(201, w);
    }

    Object activeOrder(Call c) {
        State.Order last = null;
        for (State.Order o : st.orders) if (o.userId.equals(c.me) && o.status.equals("ACTIVE")) last = o;
        QuoteWrapper w = new QuoteWrapper();
        if (last != null) w.setOrder(orderView(last));
        return w;
    }

    /** actionType 1 accepts the quote: the order closes, and its other pending quotes are rejected. */
    Object quoteAction(Call c) {
        QuoteActionRequest req = c.body(QuoteActionRequest.class);
        State.Order o = find(st.orders, x -> x.orderId == req.getOrderId() && x.userId.equals(c.me), 400, "Order " + req.getOrderId());
        State.Quote q = find(o.quotes, x -> req.getQuoteId() != null && x.quoteId == req.getQuoteId()
                && x.status.equals("PENDING"), 400, "Pending quote " + req.getQuoteId());
        if (req.getActionType() != ACCEPT) throw new Fail(400, "actionType must be 1 (accept)");
        for (State.Quote other : o.quotes) if (other.status.equals("PENDING")) other.status = "REJECTED";
        q.status = "ACCEPTED";
        o.status = "CLOSED";
        QuoteWrapper w = new QuoteWrapper();
        w.setOrder(orderView(o));
        return w;
    }

    /** An order of mine. */
    Object orderDetails(Call c) {
        int id = Integer.parseInt(c.p("id"));
        State.Order o = find(st.orders, x -> x.orderId == id && x.userId.equals(c.me), 404, "Order " + id);
        OrderDetailsWrapper w = new OrderDetailsWrapper();
        w.setOrder(orderView(o));
        return w;
    }

    // ---- invoice settings and marketplace -------------------------------------------------------------------

    Object invoiceSettings(Call c) {
        return find(user(c.me).invoiceSettings, s -> s.getType().equals(c.q("type")), 404, "Invoice settings " + c.q("type"));
    }

    Object saveInvoiceSettings(Call c) {
        InvoiceSettingResponse req = c.body(InvoiceSettingResponse.class);
        if (blank(req.getType())) throw new Fail(400, "type missing");
        List<InvoiceSettingResponse> mine = user(c.me).invoiceSettings;
        mine.removeIf(s -> s.getType().equals(req.getType()));
        mine.add(req);
        return req;
    }

    List<MarketPlaceMyServices> servicesOf(String type, Predicate<MarketPlaceMyServices> test) {
        return st.marketplace.services.stream().filter(s -> s.getType().equalsIgnoreCase(String.valueOf(type)))
                .filter(test).collect(Collectors.toList());
    }

    Object services(Call c) {
        MarketplaceServicesResponse r = new MarketplaceServicesResponse();
        r.setServices(servicesOf(c.q("type"), s -> true));
        return r;
    }

    Object myServices(Call c) {
        State.User me = user(c.me);
        ShortcutResponse shortcuts = new ShortcutResponse();
        shortcuts.setShowShortcuts(me.showShortcuts);
        shortcuts.setShortcuts(st.marketplace.shortcuts);
        MarketplaceMyServiceResponse r = new MarketplaceMyServiceResponse();
        r.setServices(servicesOf(c.q("type"), s -> me.myServiceIds.contains(s.getServiceId())));
        r.setShortcutResponse(shortcuts);
        return r;
    }
}
