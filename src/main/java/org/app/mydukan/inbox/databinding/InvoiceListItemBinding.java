/*
 * Abstract binding for the invoice_list_item layout. It holds typed references to nine text and
 * separator views and to the bindings of two included layouts, and it offers static inflate and
 * bind factories. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.invoice_list_item, so the data binding runtime creates the concrete subclass. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(); the overloads that
 * take an explicit component are deprecated.
 */
package org.app.mydukan.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.app.mydukan.inbox.R;

public abstract class InvoiceListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final View dotSeparator;

  /**
   * Binding of the included invoice_payment_layout; its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final InvoicePaymentLayoutBinding invoiceAmountLt;

  @NonNull
  public final MaterialTextView invoiceNumberTv;

  @NonNull
  public final MaterialTextView invoiceProductsTv;

  @NonNull
  public final MaterialTextView invoiceTypeTv;

  @NonNull
  public final MaterialTextView itemCountTv;

  @NonNull
  public final MaterialTextView modeLabelTv;

  @NonNull
  public final MaterialTextView paymentModesTv;

  @NonNull
  public final MaterialTextView typeLabelTv;

  /**
   * Binding of the included invoice_view_update_layout.
   */
  @NonNull
  public final InvoiceViewUpdateLayoutBinding viewUpdateLt;

  /**
   * Only subclasses call this. They pass views already looked up from the layout, and the
   * constructor just stores them. _localFieldCount is forwarded to ViewDataBinding and sets how
   * many observed local fields the binding tracks.
   */
  protected InvoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dateTv, View dotSeparator, InvoicePaymentLayoutBinding invoiceAmountLt,
      MaterialTextView invoiceNumberTv, MaterialTextView invoiceProductsTv,
      MaterialTextView invoiceTypeTv, MaterialTextView itemCountTv, MaterialTextView modeLabelTv,
      MaterialTextView paymentModesTv, MaterialTextView typeLabelTv,
      InvoiceViewUpdateLayoutBinding viewUpdateLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.dotSeparator = dotSeparator;
    this.invoiceAmountLt = invoiceAmountLt;
    this.invoiceNumberTv = invoiceNumberTv;
    this.invoiceProductsTv = invoiceProductsTv;
    this.invoiceTypeTv = invoiceTypeTv;
    this.itemCountTv = itemCountTv;
    this.modeLabelTv = modeLabelTv;
    this.paymentModesTv = paymentModesTv;
    this.typeLabelTv = typeLabelTv;
    this.viewUpdateLt = viewUpdateLt;
  }

  /**
   * Inflates under an optional parent; as with LayoutInflater, attachToRoot true adds the new view
   * to root at once.
   */
  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceListItemBinding>inflateInternal(inflater, R.layout.invoice_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InvoiceListItemBinding>inflateInternal(inflater, R.layout.invoice_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from invoice_list_item instead of inflating a new one.
   */
  public static InvoiceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvoiceListItemBinding)bind(component, view, R.layout.invoice_list_item);
  }
}
