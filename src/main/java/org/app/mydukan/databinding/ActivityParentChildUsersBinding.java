// Hand-written stand-in for the binding class that data binding generates for activity_parent_child_users.xml.
package org.app.mydukan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_parent_child_users. Each field is a view with an id in that
 * layout. toolBarView is an included layout, so it is exposed as its own binding.
 */
public abstract class ActivityParentChildUsersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childUsersRv;

  @NonNull
  public final TextView noDataFoundTv;

  @NonNull
  public final EditText searchChildEd;

  @NonNull
  public final LayoutToolbarBinding toolBarView;

  protected ActivityParentChildUsersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView childUsersRv, TextView noDataFoundTv,
      EditText searchChildEd, LayoutToolbarBinding toolBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childUsersRv = childUsersRv;
    this.noDataFoundTv = noDataFoundTv;
    this.searchChildEd = searchChildEd;
    this.toolBarView = toolBarView;
  }

}
