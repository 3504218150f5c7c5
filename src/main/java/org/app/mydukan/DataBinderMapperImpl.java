// Hand-written stand-in for the app's binder mapper that data binding generates.
package org.app.mydukan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.app.mydukan.databinding.ActivityFollowUserBindingImpl;
import org.app.mydukan.databinding.ActivityParentChildUsersBindingImpl;
import org.app.mydukan.databinding.LayoutToolbarBindingImpl;
import org.app.mydukan.inbox.databinding.InvoiceListItemBindingImpl;
import org.app.mydukan.inbox.databinding.InvoicePaymentLayoutBindingImpl;
import org.app.mydukan.inbox.databinding.InvoiceViewUpdateLayoutBindingImpl;

/**
 * Maps each binding layout to its binding class. The layout's root carries the tag
 * "layout/<layout>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each case checks the root's tag before building the binding, so a view inflated from another
   * layout fails with an IllegalArgumentException instead of being bound. Any unlisted id gives
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_follow_user:
        checkTag(view, "activity_follow_user");
        return new ActivityFollowUserBindingImpl(component, view);
      case R.layout.activity_parent_child_users:
        checkTag(view, "activity_parent_child_users");
        return new ActivityParentChildUsersBindingImpl(component, view);
      case R.layout.layout_toolbar:
        checkTag(view, "layout_toolbar");
        return new LayoutToolbarBindingImpl(component, view);
      case R.layout.invoice_list_item:
        checkTag(view, "invoice_list_item");
        return new InvoiceListItemBindingImpl(component, view);
      case R.layout.invoice_payment_layout:
        checkTag(view, "invoice_payment_layout");
        return new InvoicePaymentLayoutBindingImpl(component, view);
      case R.layout.invoice_view_update_layout:
        checkTag(view, "invoice_view_update_layout");
        return new InvoiceViewUpdateLayoutBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding layout has a <merge> root, so none is bound from several views.
    return null;
  }

  /**
   * Maps a root tag back to its layout id, the reverse of the checks in getDataBinder. A tag that
   * is null, lacks the "layout/" prefix or the "_0" suffix, or names an unlisted layout gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Cuts off the prefix and suffix, so "layout/invoice_list_item_0" leaves "invoice_list_item".
    // Since "/" and "_" differ, a tag passing the checks has at least nine characters and the
    // bounds never cross; "layout/_0" leaves "" and returns 0.
    switch (tag.substring("layout/".length(), tag.length() - 2)) {
      case "activity_follow_user":
        return R.layout.activity_follow_user;
      case "activity_parent_child_users":
        return R.layout.activity_parent_child_users;
      case "layout_toolbar":
        return R.layout.layout_toolbar;
      case "invoice_list_item":
        return R.layout.invoice_list_item;
      case "invoice_payment_layout":
        return R.layout.invoice_payment_layout;
      case "invoice_view_update_layout":
        return R.layout.invoice_view_update_layout;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds only _all, so that is the one id with a name; every other id gives null.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * equals is called on the expected string, so a null tag or one that isn't a String fails too,
   * and the message shows what was found.
   */
  private static void checkTag(View view, String layout) {
    Object tag = view.getTag();
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
  }
}
