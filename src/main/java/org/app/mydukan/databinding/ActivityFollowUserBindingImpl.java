// Hand-written stand-in for the binding implementation that data binding generates for activity_follow_user.xml.
package org.app.mydukan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.app.mydukan.R;

/**
 * Binds activity_follow_user, which has no variables or observables. The static tables tell
 * mapBindings where each view with an id goes, the constructor hands those views to the base-class
 * fields, and the dirty-flag methods only track whether a rebind is pending.
 */
public class ActivityFollowUserBindingImpl extends ActivityFollowUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots: 0 is the root and 1 to 6 are the views with ids. There are no
        // included layouts.
        sIncludes = null;
        // Each slot number must match the index the private constructor reads. For example, back
        // goes to slot 1 and is read as bindings[1], and fragSearch goes to slot 3 and is read as
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.fragSearch, 3);
        sViewsWithIds.put(R.id.searchFollow, 4);
        sViewsWithIds.put(R.id.userListRv, 5);
        sViewsWithIds.put(R.id.noDataImg, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityFollowUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: the root at 0 plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFollowUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because there are no observables or includes to watch.
        super(bindingComponent, root, 0
              , (android.view.View) bindings[1]
              , (android.view.View) bindings[3]
              , (android.widget.TextView) bindings[2]
              , (android.view.View) bindings[6]
              , (androidx.appcompat.widget.SearchView) bindings[4]
              , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                );
        // initialize
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind. mDirtyFlags already starts at -1, so a
        // binding is pending from construction either way.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields.
        return false;
    }

    /**
     * There is nothing to bind, so this only clears the flags under the lock, which makes
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
