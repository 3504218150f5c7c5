package org.app.mydukan.xchange.fragment.buySellCart;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.app.mydukan.models.business.Product;
import org.app.mydukan.models.xChange.CreateOrderWrapper;
import org.app.mydukan.models.xChange.models.CreateOrder;
import org.app.mydukan.models.xChange.models.order.Order;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Quantity and price for the picked product; Place order creates the xChange order and shows it.
 */
public class BuySellCartFragment extends Fragment {

    public TextView productTv;
    public EditText quantityEt;
    public EditText priceEt;
    public Button placeOrderBtn;
    public TextView orderTv;
    private BuySellCartPresenter presenter;
    private Product product;
    private boolean sell;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new BuySellCartPresenter(getLifecycle(), this);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        productTv = new TextView(getContext());
        productTv.setText("Pick a product");
        quantityEt = new EditText(getContext());
        quantityEt.setHint("Quantity");
        quantityEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        priceEt = new EditText(getContext());
        priceEt.setHint("Price");
        priceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        placeOrderBtn = new Button(getContext());
        placeOrderBtn.setText("Place order");
        placeOrderBtn.setOnClickListener(v -> placeOrder());
        orderTv = new TextView(getContext());
        root.addView(productTv);
        root.addView(quantityEt);
        root.addView(priceEt);
        root.addView(placeOrderBtn);
        root.addView(orderTv);
        return root;
    }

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
            createOrder.setQuantity(Integer.parseInt(quantityEt.getText().toString()));
            createOrder.setPrice(Double.parseDouble(priceEt.getText().toString()));
        } catch (NumberFormatException e) {
            MyDukanAlerts.showToast(getContext(), "Enter quantity and price");
            return;
        }
        presenter.createOrder(createOrder);
    }

    public void createOrderSuccess(CreateOrderWrapper createOrderWrapper) {
        Order order = createOrderWrapper.getOrder();
        orderTv.setText("Order " + order.getOrderId() + ": " + order.getOrderType() + " " + order.getQuantity()
                + " x " + order.getProductName() + " at " + order.getPrice() + ", " + order.getStatus());
    }

    public void createOrderFailure(String message) {
        MyDukanAlerts.showToast(getContext(), message);
    }
}
