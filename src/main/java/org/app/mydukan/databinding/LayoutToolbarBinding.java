// Hand-written stand-in for the binding class that data binding generates for layout_toolbar.xml.
package org.app.mydukan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_toolbar. Each field is a view with an id in that layout.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

}
