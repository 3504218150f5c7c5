// Hand-written stand-in for the binding class that data binding generates for invoice_payment_layout.xml.
package org.app.mydukan.inbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.invoice_payment_layout. The layout has no views with ids, so there are no fields.
 */
public abstract class InvoicePaymentLayoutBinding extends ViewDataBinding {
  protected InvoicePaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
