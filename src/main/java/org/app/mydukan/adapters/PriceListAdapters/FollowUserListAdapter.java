/*
 * Lists users in a grid, filters them by name and picks each row's button from the page string.
 * shown() rebuilds the filtered list from the stored items on every getItemCount and bind, so
 * adapter positions index that filtered list. nameOf reads the name from either item type. A click
 * passes the bound item to the activity's follow or accept method.
 */
package org.app.mydukan.adapters.PriceListAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.CreatePriceList.FollowUserActivity;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.models.CreatePostModel.Network_User;

/**
 * A grid cell per user with the user's name. The "follow" page adds a Follow button and the
 * "request" page an Accept button; both call back the activity. The list is the activity's own,
 * so rows it removes go from here too.
 */
public class FollowUserListAdapter extends RecyclerView.Adapter<FollowUserListAdapter.ViewHolder> {
    private final FollowUserActivity activity;
    /**
     * Holds Network_User items from the first constructor and FollowUserRequest items from the
     * second; the page decides which casts below run.
     */
    private final List<?> users;
    /**
     * Fixed at construction: "follow" for the first constructor, and the caller's value for the
     * second.
     */
    private final String page;
    private String filterText = "";

    public FollowUserListAdapter(FollowUserActivity activity, List<Network_User> users) {
        this.activity = activity;
        this.users = users;
        this.page = "follow";
    }

    public FollowUserListAdapter(FollowUserActivity activity, List<FollowUserRequest> requests, String page) {
        this.activity = activity;
        this.users = requests;
        this.page = page;
    }

    /** Shows only the users whose name contains the text, ignoring case; an empty text shows all. */
    public void filter(String text) {
        // Stored lowercased so that shown() only has to lowercase each name; null counts as no
        // filter.
        filterText = text == null ? "" : text.toLowerCase();
        notifyDataSetChanged();
    }

    private List<Object> shown() {
        List<Object> shown = new ArrayList<>();
        for (Object item : users) {
            String name = nameOf(item);
            // A null name is dropped unless the filter is empty. With filter "ra", "Kiran" stays
            // because "kiran" contains "ra".
            if (filterText.isEmpty() || (name != null && name.toLowerCase().contains(filterText))) shown.add(item);
        }
        return shown;
    }

    private String nameOf(Object item) {
        if (item instanceof Network_User) return ((Network_User) item).getName();
        FollowUserRequest request = (FollowUserRequest) item;
        // On the "following" page the row names the followed user; on every other page it names
        // the request's user.
        Network_User user = "following".equalsIgnoreCase(page) ? request.getFollowingUser() : request.getUser();
        return user == null ? null : user.getName();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered list, which matches the count from getItemCount.
        final Object item = shown().get(position);
        holder.name.setText(nameOf(item));
        if ("follow".equalsIgnoreCase(page)) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText("Follow");
            // The listener is set on every bind, so a recycled holder acts on the item it now
            // shows.
            holder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast holds for the "follow" page of the first constructor, whose items
                    // are all Network_User.
                    activity.sendFollowUser((Network_User) item);
                }
            });
        } else if ("request".equalsIgnoreCase(page)) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText("Accept");
            holder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.accpectFollowRequest((FollowUserRequest) item);
                }
            });
        } else {
            // Any other page, such as "following", shows the name with no button.
            holder.action.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts after filtering, so a filter that matches nobody gives an empty grid.
        return shown().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final Button action;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.userNameTv);
            action = itemView.findViewById(R.id.userActionBtn);
        }
    }
}
