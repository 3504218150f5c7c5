// Hand-written stand-in for the binding class that data binding generates for activity_follow_user.xml.
package org.app.mydukan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

}
