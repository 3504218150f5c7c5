/*
 * Adds a vertical divider line between the rows of a RecyclerView.
 */
package org.app.mydukan.utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class SetRecylerViewDivider {

    public static void setDivider(Context context, RecyclerView recyclerView) {
        // Each call adds another decoration, so calling it twice on one list draws the dividers
        // twice.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }
}
