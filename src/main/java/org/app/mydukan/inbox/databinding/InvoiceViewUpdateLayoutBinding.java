package org.app.mydukan.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.app.mydukan.inbox.R;

/**
 * Binding for R.layout.invoice_view_update_layout. The layout has no views with ids, so there are no fields.
 */
public abstract class InvoiceViewUpdateLayoutBinding extends ViewDataBinding {
  protected InvoiceViewUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InvoiceViewUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceViewUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceViewUpdateLayoutBinding>inflateInternal(inflater, R.layout.invoice_view_update_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceViewUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceViewUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InvoiceViewUpdateLayoutBinding>inflateInternal(inflater, R.layout.invoice_view_update_layout, null, false, component);
  }

  public static InvoiceViewUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceViewUpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvoiceViewUpdateLayoutBinding)bind(component, view, R.layout.invoice_view_update_layout);
  }
}
