package org.app.mydukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.app.mydukan.R;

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

  @NonNull
  public static ActivityParentChildUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentChildUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentChildUsersBinding>inflateInternal(inflater, R.layout.activity_parent_child_users, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParentChildUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentChildUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParentChildUsersBinding>inflateInternal(inflater, R.layout.activity_parent_child_users, null, false, component);
  }

  public static ActivityParentChildUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParentChildUsersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityParentChildUsersBinding)bind(component, view, R.layout.activity_parent_child_users);
  }
}
