/*
 * Shows a two-column grid of users in one of four modes chosen by the "page" intent extra: all
 * users to follow (with search), followers, followed users, or pending follow requests. onCreate
 * starts one network load. Its callback fills the userList field and builds the adapter through
 * setAdapter or setFollowAdapter, switching between the grid and the no-data image. In followers
 * and following modes, a scroll listener attached in setAdapter requests further pages at offset
 * userList.size(), appends them to userList and refreshes through updateAdapter. The isLoading and
 * isLastPage flags stop repeat requests. Follow, accept and back actions are separate entry points
 * that send their own requests or close the screen.
 */
package org.app.mydukan.activites.CreatePriceList;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.adapters.PriceListAdapters.FollowUserListAdapter;
import org.app.mydukan.api.ApiCallback;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.databinding.ActivityFollowUserBinding;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.models.CreatePostModel.Network_User;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter, list, mode string and paging flags below are shared by the load callbacks, the
 * scroll listener and the accept action.
 */
public class FollowUserActivity extends BaseActivity {
    private ActivityFollowUserBinding dataBinding;
    private FollowUserListAdapter followUserListAdapter;
    /**
     * Set once a page comes back with a size other than the page size. Nothing clears it, so
     * paging stops for the rest of this activity's life.
     */
    private boolean isLastPage;
    /**
     * True while a paginated request is in flight, so onScrolled does not start a second request
     * for the same offset.
     */
    private boolean isLoading;
    private GridLayoutManager gridLayoutManager;
    /**
     * Mode string from the intent, compared case-insensitively in onCreate and again in onScrolled
     * to choose which endpoint to page.
     */
    private String page = "";
    /**
     * Rows for the followers, following and request modes. Each first-page response replaces it,
     * and later pages extend it in place. Follow mode uses its own local list and leaves this one
     * empty.
     */
    private List<FollowUserRequest> userList = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_user);
        page = getIntent().getStringExtra("page");
        // Created before any load starts because setAdapter and setFollowAdapter both attach this
        // manager, and onScrolled reads its positions.
        gridLayoutManager = new GridLayoutManager(this, 2);
        // The "page" extra must be present. A value other than the four handled here starts no
        // load and leaves the heading and search at their layout defaults.
        if (page.equalsIgnoreCase("follow")) {
            getUserList();
            dataBinding.heading.setVisibility(View.GONE);
            dataBinding.fragSearch.setVisibility(View.VISIBLE);
        } else if (page.equalsIgnoreCase("followers")) {
            getFollowers();
            dataBinding.heading.setVisibility(View.VISIBLE);
            dataBinding.fragSearch.setVisibility(View.GONE);
            dataBinding.heading.setText("Followers");
        } else if (page.equalsIgnoreCase("following")) {
            getFollowing();
            dataBinding.heading.setVisibility(View.VISIBLE);
            dataBinding.fragSearch.setVisibility(View.GONE);
            dataBinding.heading.setText("Following Users");
        } else if (page.equalsIgnoreCase("request")) {
            getFollowRequestUsers();
            dataBinding.heading.setVisibility(View.VISIBLE);
            dataBinding.fragSearch.setVisibility(View.GONE);
            dataBinding.heading.setText("User Requests");
        }
        // The back arrow closes the screen with the same reverse slide that onBackPressed uses.
        dataBinding.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_enter, R.anim.right_out);
            }
        });
        dataBinding.searchFollow.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false leaves submit handling to the SearchView. Filtering happens only as
            // the text changes.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                // followUserListAdapter is assigned only after a load returns at least one entry;
                // until then there is nothing to filter.
                if (followUserListAdapter != null) followUserListAdapter.filter(newText);
                return false;
            }
        });
    }

    /**
     * Replaces the default back handling so the exit uses the left-enter/right-out animation pair.
     */
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_enter, R.anim.right_out);
    }

    /**
     * Loads pending follow requests in one unpaged call. When offline, nothing happens: no
     * progress indicator is shown and the view does not change.
     */
    private void getFollowRequestUsers() {
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            showProgress();
            RetrofitInterface.getRestApiMethods(FollowUserActivity.this).getFollowRequest(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, "")).enqueue(new ApiCallback<List<FollowUserRequest>>(this) {
                @Override
                public void onApiResponse(Response<List<FollowUserRequest>> response, boolean isSuccess, String error) {
                    // The field is replaced before isSuccess is checked. On success, an empty list
                    // shows the no-data image instead of the grid.
                    userList = response.body();
                    if (isSuccess) {
                        dismissProgress();
                        if (userList.size() > 0) {
                            dataBinding.userListRv.setVisibility(View.VISIBLE);
                            dataBinding.noDataImg.setVisibility(View.GONE);
                            // The "request" label goes to the adapter. The scroll listener
                            // attached by setAdapter ignores this mode, so no further pages are
                            // fetched.
                            setAdapter(userList, "request");
                        } else {
                            dataBinding.userListRv.setVisibility(View.GONE);
                            dataBinding.noDataImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dismissProgress();
                    }
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Loads the first page of followers, starting at offset 0 with FOLLOWERS_HASTAG_SIZE entries.
     * Later pages come from getFollowers(int).
     */
    private void getFollowers() {
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            showProgress();
            Call<List<FollowUserRequest>> followerUsers = RetrofitInterface.getRestApiMethods(FollowUserActivity.this).getFollowersUserWithPagination(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, ""), 0, Utils.FOLLOWERS_HASTAG_SIZE);
            followerUsers.enqueue(new ApiCallback<List<FollowUserRequest>>(this) {
                @Override
                public void onApiResponse(Response<List<FollowUserRequest>> response, boolean isSuccess, String error) {
                    userList = response.body();
                    if (isSuccess) {
                        dismissProgress();
                        if (userList.size() > 0) {
                            dataBinding.userListRv.setVisibility(View.VISIBLE);
                            dataBinding.noDataImg.setVisibility(View.GONE);
                            setAdapter(userList, "followers");
                        } else {
                            dataBinding.userListRv.setVisibility(View.GONE);
                            dataBinding.noDataImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dismissProgress();
                    }
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Fetches the followers page starting at position and appends it. isLoading is raised first
     * and lowered on response, on failure, or at once when offline, so onScrolled can try again on
     * a later scroll.
     */
    private void getFollowers(int position) {
        isLoading = true;
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            Call<List<FollowUserRequest>> followerUsers = RetrofitInterface.getRestApiMethods(FollowUserActivity.this).getFollowersUserWithPagination(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, ""), position, Utils.FOLLOWERS_HASTAG_SIZE);
            followerUsers.enqueue(new ApiCallback<List<FollowUserRequest>>(this) {
                @Override
                public void onApiResponse(Response<List<FollowUserRequest>> response, boolean isSuccess, String error) {
                    isLoading = false;
                    List<FollowUserRequest> list = response.body();
                    if (isSuccess && list != null) {
                        // Any page size other than the constant compared here marks the last page.
                        // For example, a page shorter than that size stops further requests.
                        if (list.size() != Utils.FOLLOWING_HASTAG_SIZE) {
                            isLastPage = true;
                        }
                        if (list.size() > 0) {
                            // New rows are appended to the shared userList, which updateAdapter
                            // then filters and announces to the adapter.
                            for (FollowUserRequest user : list) {
                                userList.add(user);
                            }
                            dataBinding.userListRv.setVisibility(View.VISIBLE);
                            dataBinding.noDataImg.setVisibility(View.GONE);
                            updateAdapter(userList, "followers");
                        }
                    }
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    isLoading = false;
                }
            });
            // Returning here keeps isLoading raised until the callback lowers it.
            return;
        }
        isLoading = false;
    }

    /**
     * Loads the first page of followed users, starting at offset 0 with FOLLOWING_HASTAG_SIZE
     * entries. Later pages come from getFollowing(int).
     */
    private void getFollowing() {
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            showProgress();
            Call<List<FollowUserRequest>> followingUsers = RetrofitInterface.getRestApiMethods(FollowUserActivity.this).getFollowingUserWithPagination(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, ""), 0, Utils.FOLLOWING_HASTAG_SIZE);
            followingUsers.enqueue(new ApiCallback<List<FollowUserRequest>>(this) {
                @Override
                public void onApiResponse(Response<List<FollowUserRequest>> response, boolean isSuccess, String error) {
                    userList = response.body();
                    if (isSuccess) {
                        dismissProgress();
                        if (userList.size() > 0) {
                            dataBinding.userListRv.setVisibility(View.VISIBLE);
                            dataBinding.noDataImg.setVisibility(View.GONE);
                            setAdapter(userList, "following");
                        } else {
                            dataBinding.userListRv.setVisibility(View.GONE);
                            dataBinding.noDataImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dismissProgress();
                    }
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Uses the same append flow as getFollowers(int), but against the following endpoint, and it
     * also lowers isLoading on every outcome.
     */
    private void getFollowing(int position) {
        isLoading = true;
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            Call<List<FollowUserRequest>> followingUsers = RetrofitInterface.getRestApiMethods(FollowUserActivity.this).getFollowingUserWithPagination(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, ""), position, Utils.FOLLOWING_HASTAG_SIZE);
            followingUsers.enqueue(new ApiCallback<List<FollowUserRequest>>(this) {
                @Override
                public void onApiResponse(Response<List<FollowUserRequest>> response, boolean isSuccess, String error) {
                    isLoading = false;
                    List<FollowUserRequest> list = response.body();
                    if (isSuccess && list != null) {
                        if (list.size() != Utils.FOLLOWING_HASTAG_SIZE) {
                            isLastPage = true;
                        }
                        if (list.size() > 0) {
                            for (FollowUserRequest user : list) {
                                userList.add(user);
                            }
                            dataBinding.userListRv.setVisibility(View.VISIBLE);
                            dataBinding.noDataImg.setVisibility(View.GONE);
                            updateAdapter(userList, "followers");
                        }
                    }
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    isLoading = false;
                }
            });
            return;
        }
        isLoading = false;
    }

    /**
     * Loads every user for the follow-mode grid in one call. The result is typed Network_User, not
     * FollowUserRequest.
     */
    private void getUserList() {
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            showProgress();
            RetrofitInterface.getRestApiMethods(FollowUserActivity.this).getAllUsers(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, "")).enqueue(new ApiCallback<List<Network_User>>(this) {
                public void onApiResponse(Response<List<Network_User>> response, boolean isSuccess, String error) {
                    // This local list shadows the field, so userList stays empty in follow mode,
                    // and the accept action and paging never see these users.
                    List<Network_User> userList = response.body();
                    if (isSuccess) {
                        dismissProgress();
                        if (userList.size() > 0) {
                            dataBinding.userListRv.setVisibility(View.VISIBLE);
                            dataBinding.noDataImg.setVisibility(View.GONE);
                            // setFollowAdapter adds no scroll listener, so follow mode never
                            // requests more pages.
                            setFollowAdapter(userList, page);
                        } else {
                            dataBinding.userListRv.setVisibility(View.GONE);
                            dataBinding.noDataImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dismissProgress();
                    }
                }

                public void onApiFailure(boolean isSuccess, String error) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Sends a follow request built by getFollowRequest for the given user. The response body is
     * not read: success and failure both just clear the progress indicator, and the list does not
     * change.
     */
    public void sendFollowUser(Network_User user) {
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            showProgress();
            RetrofitInterface.getRestApiMethods(FollowUserActivity.this).sendFollowRequest(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, ""), getFollowRequest(user)).enqueue(new ApiCallback<FollowUserRequest>(this) {
                @Override
                public void onApiResponse(Response<FollowUserRequest> response, boolean isSuccess, String error) {
                    if (isSuccess) {
                        dismissProgress();
                    } else {
                        dismissProgress();
                    }
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Builds the request body from the target user, with the approved and block-posts flags both
     * true. The sender is assembled from the stored "AccountName" and "userId" preferences, which
     * fall back to empty strings.
     */
    private FollowUserRequest getFollowRequest(Network_User network_user) {
        FollowUserRequest followUserRequest = new FollowUserRequest();
        followUserRequest.setFollowingUser(network_user);
        followUserRequest.setApproved(true);
        followUserRequest.setBlockPostsOfFollowUser(true);
        Network_User user = new Network_User();
        user.setName(SharedPrefUtils.getString(FollowUserActivity.this, "AccountName", ""));
        user.setId(SharedPrefUtils.getString(FollowUserActivity.this, "userId", ""));
        followUserRequest.setUser(user);
        return followUserRequest;
    }

    /**
     * Uses the two-argument adapter constructor with no mode label and attaches no scroll
     * listener. The page parameter is not used.
     */
    private void setFollowAdapter(List<Network_User> userList, String page) {
        followUserListAdapter = new FollowUserListAdapter(FollowUserActivity.this, userList);
        dataBinding.userListRv.setLayoutManager(gridLayoutManager);
        dataBinding.userListRv.setAdapter(followUserListAdapter);
        followUserListAdapter.notifyDataSetChanged();
    }

    /**
     * Filters the list in place, creates the mode-labelled adapter and attaches the paging
     * listener. Every caller passes the userList field, so the removals change the field as well.
     */
    private void setAdapter(List<FollowUserRequest> userList, String page) {
        // Entries with id "1" are not shown in the list
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getId().equalsIgnoreCase("1")) {
                // Decrementing i stops the next element from being skipped after the shift. For
                // [a, "1", b], removing index 1 sets i to 0, the loop steps to 1, and b is
                // checked.
                userList.remove(i--);
            }
        }
        followUserListAdapter = new FollowUserListAdapter(FollowUserActivity.this, userList, page);
        dataBinding.userListRv.setLayoutManager(gridLayoutManager);
        dataBinding.userListRv.setAdapter(followUserListAdapter);
        // The listener only requests pages in followers and following modes. In request mode it
        // runs but starts nothing.
        dataBinding.userListRv.addOnScrollListener(recyclerViewOnScrollListener);
        followUserListAdapter.notifyDataSetChanged();
    }

    /**
     * Re-runs the id "1" filter over the whole list, including rows already filtered, then
     * refreshes the existing adapter. It must run after setAdapter has created that adapter. The
     * page argument is not used.
     */
    private void updateAdapter(List<FollowUserRequest> userList, String page) {
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getId().equalsIgnoreCase("1")) {
                userList.remove(i--);
            }
        }
        followUserListAdapter.notifyDataSetChanged();
    }

    /**
     * Accepts a pending request. On success it removes the entry whose id matches the accepted one
     * from userList, refreshes the grid, and switches to the no-data image when the list becomes
     * empty.
     */
    public void accpectFollowRequest(FollowUserRequest followUserRequest) {
        if (CheckNetworkConnection.isOnline(FollowUserActivity.this)) {
            showProgress();
            RetrofitInterface.getRestApiMethods(FollowUserActivity.this).acceptFollowRequest(SharedPrefUtils.getString(FollowUserActivity.this, Utils.AUTH, ""), followUserRequest).enqueue(new ApiCallback<FollowUserRequest>(this) {
                @Override
                public void onApiResponse(Response<FollowUserRequest> response, boolean isSuccess, String error) {
                    FollowUserRequest request = response.body();
                    if (isSuccess) {
                        dismissProgress();
                        for (int i = 0; i < userList.size(); i++) {
                            if (userList.get(i).getId() == followUserRequest.getId()) {
                                userList.remove(i);
                                followUserListAdapter.notifyDataSetChanged();
                                if (userList.size() > 0) {
                                    dataBinding.userListRv.setVisibility(View.VISIBLE);
                                    dataBinding.noDataImg.setVisibility(View.GONE);
                                } else {
                                    dataBinding.userListRv.setVisibility(View.GONE);
                                    dataBinding.noDataImg.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // dismissProgress has already run above, so the later call only covers the
                        // unsuccessful path.
                        return;
                    }
                    dismissProgress();
                }

                @Override
                public void onApiFailure(boolean isSuccess, String error) {
                    dismissProgress();
                }
            });
        }
    }

    // Loads the next page once the end of the list is reached
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Requests the next page when the last loaded item is on screen, no load is pending, the
        // last page has not been seen, and at least a full page of items is loaded. For example, 6
        // children visible from position 14 with 20 items gives 6 + 14 >= 20, so a request goes
        // out at offset userList.size().
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // laid out, and the >= 0 check below excludes that case.
            int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            if (!isLoading && !isLastPage && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= Utils.FOLLOWING_HASTAG_SIZE) {
                if (page.equalsIgnoreCase("followers")) {
                    getFollowers(userList.size());
                } else if (page.equalsIgnoreCase("following")) {
                    getFollowing(userList.size());
                }
            }
        }
    };
}
