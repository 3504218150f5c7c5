/*
 * RecyclerView adapter that shows each ChildEntryModel's child user name in a simple_list_item_1
 * row. A tap on a row passes the bound model to an optional OnItemClickListener. The adapter keeps
 * its own copy of the list, which updateChildUserList replaces as a whole before redrawing every
 * row.
 */
package org.app.mydukan.growbiz.subuser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.models.business.ChildEntryModel;

/**
 * One row per child account, showing its name; a tap goes to the OnItemClickListener.
 */
public class ParentsChildUsersAdapter extends RecyclerView.Adapter<ParentsChildUsersAdapter.ViewHolder> {
    private final Context context;
    private List<ChildEntryModel> childUsers;
    private OnItemClickListener onItemClickListener;

    public ParentsChildUsersAdapter(Context context, List<ChildEntryModel> childUsers) {
        this.context = context;
        // Copying means later changes to the caller's list do not show until updateChildUserList
        // is called; a null list makes the ArrayList constructor throw.
        this.childUsers = new ArrayList<>(childUsers);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateChildUserList(List<ChildEntryModel> childUsers) {
        this.childUsers = new ArrayList<>(childUsers);
        // Every row is rebound, since the new list may differ anywhere; no per-item change is
        // computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ChildEntryModel childEntryModel = childUsers.get(position);
        holder.name.setText(childEntryModel.getChildUserName());
        // The listener field is read at tap time, so a listener set after binding still gets taps,
        // and with none set a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(childEntryModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return childUsers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView inside android.R.layout.simple_list_item_1, the layout
            // inflated in onCreateViewHolder.
            name = itemView.findViewById(android.R.id.text1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ChildEntryModel childEntryModel);
    }
}
