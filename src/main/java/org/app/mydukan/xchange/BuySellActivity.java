package org.app.mydukan.xchange;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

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

    public static final int ACTION_ACCEPT = 1;

    public BuySellSearchProductFragment searchFragment;
    public BuySellCartFragment cartFragment;
    public Button activeOrderBtn;
    public TextView activeOrderTv;
    public LinearLayout quotesLayout;
    public Button detailsBtn;
    public TextView detailsTv;
    private BuyOrSellBottomDialogPresenter buyOrSellBottomDialogPresenter;
    private ActiveOrderPresenter activeOrderPresenter;
    public Order activeOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buyOrSellBottomDialogPresenter = new BuyOrSellBottomDialogPresenter(getLifecycle(), this, this);
        activeOrderPresenter = new ActiveOrderPresenter(getLifecycle(), this, this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout searchContainer = new FrameLayout(this);
        searchContainer.setId(View.generateViewId());
        FrameLayout cartContainer = new FrameLayout(this);
        cartContainer.setId(View.generateViewId());
        activeOrderBtn = new Button(this);
        activeOrderBtn.setText("Active order");
        activeOrderBtn.setOnClickListener(v -> buyOrSellBottomDialogPresenter.fetchActiveOrder());
        activeOrderTv = new TextView(this);
        quotesLayout = new LinearLayout(this);
        quotesLayout.setOrientation(LinearLayout.VERTICAL);
        detailsBtn = new Button(this);
        detailsBtn.setText("Order details");
        detailsBtn.setOnClickListener(v -> {
            if (activeOrder != null) activeOrderPresenter.fetchOrderDetailsByOrderId(activeOrder.getOrderId());
        });
        detailsTv = new TextView(this);
        root.addView(searchContainer);
        root.addView(cartContainer);
        root.addView(activeOrderBtn);
        root.addView(activeOrderTv);
        root.addView(quotesLayout);
        root.addView(detailsBtn);
        root.addView(detailsTv);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        searchFragment = new BuySellSearchProductFragment();
        cartFragment = new BuySellCartFragment();
        getSupportFragmentManager().beginTransaction()
                .add(searchContainer.getId(), searchFragment)
                .add(cartContainer.getId(), cartFragment)
                .commitNow();
    }

    public void onProductPicked(Product product, boolean sell) {
        cartFragment.setProduct(product, sell);
    }

    @Override
    public void fetchActiveOrderResponse(QuoteWrapper quoteWrapper) {
        activeOrder = quoteWrapper.getOrder();
        quotesLayout.removeAllViews();
        if (activeOrder == null) {
            activeOrderTv.setText("No active order");
            return;
        }
        activeOrderTv.setText(describe(activeOrder));
        if (activeOrder.getQuotes() == null) return;
        for (Quote quote : activeOrder.getQuotes()) {
            LinearLayout row = new LinearLayout(this);
            TextView quoteTv = new TextView(this);
            quoteTv.setText(quote.getUserName() + " " + quote.getPrice() + " " + quote.getStatus());
            Button acceptBtn = new Button(this);
            acceptBtn.setText("Accept");
            acceptBtn.setOnClickListener(v -> activeOrderPresenter.createAcceptApiCall(ACTION_ACCEPT,
                    activeOrder.getItemId(), activeOrder.getOrderId(), quote.getQuoteId(), 0, new ArrayList<>()));
            row.addView(quoteTv);
            row.addView(acceptBtn);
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
        activeOrderPresenter.fetchOrderDetailsByOrderId(orderId);
    }

    @Override
    public void fetchAcceptFailure(String message) {
        MyDukanAlerts.showToast(this, message);
    }

    @Override
    public void fetchOrderDetails(Order details) {
        StringBuilder text = new StringBuilder(describe(details));
        if (details.getQuotes() != null) {
            for (Quote quote : details.getQuotes()) {
                text.append("\n").append(quote.getUserName()).append(" ").append(quote.getPrice()).append(" ").append(quote.getStatus());
            }
        }
        detailsTv.setText(text);
    }

    private String describe(Order order) {
        return "Order " + order.getOrderId() + ": " + order.getOrderType() + " " + order.getQuantity() + " x "
                + order.getProductName() + " at " + order.getPrice() + ", " + order.getStatus();
    }
}
