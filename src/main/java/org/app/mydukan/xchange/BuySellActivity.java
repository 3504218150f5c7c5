/*
 * Hosts the xChange trading screen: a search fragment and a cart fragment, plus the user's active
 * order, its quotes and an order's details. The search fragment calls onProductPicked, which hands
 * the product to the cart. The two presenters report back through the listener methods here.
 * Fetching the active order rebuilds the quote rows, and each row can accept its quote. A
 * successful accept fetches the active order again, along with that order's details. The last
 * fetched order is kept in activeOrder, where the details button and the accept buttons read it.
 */
package org.app.mydukan.xchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.xChange.models.order.Order;
import org.app.mydukan.models.xChange.models.order.Quote;
import org.app.mydukan.models.xChange.models.order.QuoteWrapper;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.xchange.fragment.activeOrder.ActiveOrderPresenter;
import org.app.mydukan.xchange.fragment.bottomBuySellFragment.BuyOrSellBottomDialogPresenter;
import org.app.mydukan.xchange.fragment.buySell.BuySellSearchProductFragment;
import org.app.mydukan.xchange.fragment.buySellCart.BuySellCartFragment;

/**
 * xChange: the product search and the cart, then the active order with its quotes and the order's details.
 */
public class BuySellActivity extends BaseActivity implements BuyOrSellBottomDialogPresenter.ActiveOrderListener,
        ActiveOrderPresenter.ActiveOrderListener {

    /**
     * Action type handed to createAcceptApiCall when a quote row's accept button is tapped.
     */
    private static final int ACTION_ACCEPT = 1;

    private BuySellCartFragment cartFragment;
    private TextView activeOrderTv;
    private LinearLayout quotesLayout;
    private TextView detailsTv;
    private BuyOrSellBottomDialogPresenter buyOrSellBottomDialogPresenter;
    private ActiveOrderPresenter activeOrderPresenter;
    /**
     * The order from the last active-order response. It is null before the first response, or when
     * the user has no active order; while null, the details button does nothing.
     */
    private Order activeOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter gets this activity as its listener for results and failures.
        buyOrSellBottomDialogPresenter = new BuyOrSellBottomDialogPresenter(getLifecycle(), this, this);
        activeOrderPresenter = new ActiveOrderPresenter(getLifecycle(), this, this);
        setContentView(R.layout.activity_buy_sell);
        activeOrderTv = findViewById(R.id.activeOrderTv);
        quotesLayout = findViewById(R.id.quotesLayout);
        detailsTv = findViewById(R.id.detailsTv);
        findViewById(R.id.activeOrderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyOrSellBottomDialogPresenter.fetchActiveOrder();
            }
        });
        findViewById(R.id.detailsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is ignored until an active order has been loaded.
                if (activeOrder != null) activeOrderPresenter.fetchOrderDetailsByOrderId(activeOrder.getOrderId());
            }
        });
        cartFragment = new BuySellCartFragment();
        // commitNow runs the transaction at once instead of posting it. cartFragment is kept in a
        // field so onProductPicked can reach it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.searchContainer, new BuySellSearchProductFragment())
                .add(R.id.cartContainer, cartFragment)
                .commitNow();
    }

    /**
     * Called by the search fragment. The cart's views must already exist, since setProduct writes
     * to them.
     */
    public void onProductPicked(Product product, boolean sell) {
        cartFragment.setProduct(product, sell);
    }

    @Override
    public void fetchActiveOrderResponse(QuoteWrapper quoteWrapper) {
        activeOrder = quoteWrapper.getOrder();
        // Old quote rows are cleared first, so a response with no order or no quotes leaves the
        // list empty rather than stale.
        quotesLayout.removeAllViews();
        if (activeOrder == null) {
            activeOrderTv.setText("No active order");
            return;
        }
        activeOrderTv.setText(describe(activeOrder));
        // With no quotes list, the order line is shown without any quote rows.
        if (activeOrder.getQuotes() == null) return;
        for (final Quote quote : activeOrder.getQuotes()) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_buy_sell_quote, quotesLayout, false);
            TextView quoteTv = row.findViewById(R.id.quoteTv);
            quoteTv.setText(quote.getUserName() + " " + quote.getPrice() + " " + quote.getStatus());
            row.findViewById(R.id.acceptBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activeOrder is read when the button is tapped, not when the row was built.
                    // Each response rebuilds the rows, so the two match.
                    activeOrderPresenter.createAcceptApiCall(ACTION_ACCEPT, activeOrder.getItemId(),
                            activeOrder.getOrderId(), quote.getQuoteId(), 0, new ArrayList<>());
                }
            });
            quotesLayout.addView(row);
        }
    }

    @Override
    public void fetchActiveOrderFailure(String message) {
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void fetchAcceptResponse(int actionType, int tag, int orderId) {
        MyDukanAlerts.showToast(this, "Quote accepted");
        // After an accept, both views are refreshed: the active order, and the details of the
        // order id reported back.
        buyOrSellBottomDialogPresenter.fetchActiveOrder();
        activeOrderPresenter.fetchOrderDetailsByOrderId(orderId);
    }

    @Override
    public void fetchAcceptFailure(String message) {
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void fetchOrderDetails(Order details) {
        // The details are the order line followed by one line per quote; for example, an order
        // with two quotes gives three lines.
        StringBuilder text = new StringBuilder(describe(details));
        if (details.getQuotes() != null) {
            for (Quote quote : details.getQuotes()) {
                text.append("\n").append(quote.getUserName()).append(" ").append(quote.getPrice()).append(" ").append(quote.getStatus());
            }
        }
        detailsTv.setText(text);
    }

    /**
     * Builds one line such as "Order 7: <type> 2 x <product> at <price>, <status>" for an order
     * with id 7 and quantity 2.
     */
    private String describe(Order order) {
        return "Order " + order.getOrderId() + ": " + order.getOrderType() + " " + order.getQuantity() + " x "
                + order.getProductName() + " at " + order.getPrice() + ", " + order.getStatus();
    }
}
