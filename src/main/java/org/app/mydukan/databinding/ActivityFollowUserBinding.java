package org.app.mydukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.app.mydukan.R;

/**
 * Binding for R.layout.activity_follow_user. Each field is a view with an id in that layout.
 */
public abstract class ActivityFollowUserBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final View fragSearch;

  @NonNull
  public final TextView heading;

  @NonNull
  public final View noDataImg;

  @NonNull
  public final SearchView searchFollow;

  @NonNull
  public final RecyclerView userListRv;

  protected ActivityFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, View fragSearch, TextView heading, View noDataImg, SearchView searchFollow,
      RecyclerView userListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragSearch = fragSearch;
    this.heading = heading;
    this.noDataImg = noDataImg;
    this.searchFollow = searchFollow;
    this.userListRv = userListRv;
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowUserBinding>inflateInternal(inflater, R.layout.activity_follow_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowUserBinding>inflateInternal(inflater, R.layout.activity_follow_user, null, false, component);
  }

  public static ActivityFollowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFollowUserBinding)bind(component, view, R.layout.activity_follow_user);
  }
}
