/*
 * Collects quantity and price for the product picked on the search side and places a buy or sell
 * order. BuySellActivity passes the pick in through setProduct. The Place order button builds a
 * CreateOrder from the product, the side and the two fields, then sends it to
 * BuySellCartPresenter. The result comes back through createOrderSuccess or createOrderFailure.
 */
package org.app.mydukan.xchange.fragment.buySellCart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.app.mydukan.R;
import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.xChange.CreateOrderWrapper;
import org.app.mydukan.models.xChange.models.CreateOrder;
import org.app.mydukan.models.xChange.models.order.Order;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Quantity and price for the picked product; Place order creates the xChange order and shows it.
 */
public class BuySellCartFragment extends Fragment {

    private TextView productTv;
    private EditText quantityEt;
    private EditText priceEt;
    private TextView orderTv;
    private BuySellCartPresenter presenter;
    /**
     * Null until setProduct is first called; placeOrder refuses to run without it.
     */
    private Product product;
    /**
     * True for a sell order, which is sent as order type "SELL"; otherwise the type is "BUY".
     */
    private boolean sell;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new BuySellCartPresenter(getLifecycle(), this);
        View view = inflater.inflate(R.layout.fragment_buy_sell_cart, container, false);
        productTv = view.findViewById(R.id.productTv);
        quantityEt = view.findViewById(R.id.quantityEt);
        priceEt = view.findViewById(R.id.priceEt);
        orderTv = view.findViewById(R.id.orderTv);
        view.findViewById(R.id.placeOrderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
        return view;
    }

    /**
     * Each call replaces the previous pick; the quantity and price fields keep what was typed.
     */
    public void setProduct(Product product, boolean sell) {
        this.product = product;
        this.sell = sell;
        productTv.setText((sell ? "SELL " : "BUY ") + product.getPrimaryName());
    }

    private void placeOrder() {
        if (product == null) {
            MyDukanAlerts.showToast(getContext(), "Pick a product");
            return;
        }
        CreateOrder createOrder = new CreateOrder();
        createOrder.setProductId(product.getProductId());
        createOrder.setOrderType(sell ? "SELL" : "BUY");
        try {
            // Integer.parseInt and Double.parseDouble both throw NumberFormatException on empty or
            // non-numeric text. For example, a quantity of "2.5" fails while a price of "2.5"
            // parses. Either failure stops the order before anything is sent.
            createOrder.setQuantity(Integer.parseInt(quantityEt.getText().toString()));
            createOrder.setPrice(Double.parseDouble(priceEt.getText().toString()));
        } catch (NumberFormatException e) {
            MyDukanAlerts.showToast(getContext(), "Enter quantity and price");
            return;
        }
        // Reached only with a product picked and both numbers parsed.
        presenter.createOrder(createOrder);
    }

    /**
     * Shows the created order in the same format BuySellActivity uses, e.g. "Order 7: BUY 2 x
     * <product> at <price>, <status>".
     */
    public void createOrderSuccess(CreateOrderWrapper createOrderWrapper) {
        Order order = createOrderWrapper.getOrder();
        orderTv.setText("Order " + order.getOrderId() + ": " + order.getOrderType() + " " + order.getQuantity()
                + " x " + order.getProductName() + " at " + order.getPrice() + ", " + order.getStatus());
    }

    public void createOrderFailure(String message) {
        MyDukanAlerts.showToast(getContext(), message);
    }
}
