// Hand-written stand-in for the binding implementation that data binding generates for activity_parent_child_users.xml.
package org.app.mydukan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.app.mydukan.BR;
import org.app.mydukan.R;

/**
 * Binds activity_parent_child_users with layout_toolbar as a child binding. Invalidation, the
 * pending check, the lifecycle owner and execution are all forwarded to toolBarView, so the parent
 * and the include stay in step.
 */
public class ActivityParentChildUsersBindingImpl extends ActivityParentChildUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: 0 is the root, 1 is the included toolbar, and 2 to 4 are the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives in the root's slot 0, gets binding slot 1 and is inflated from
        // layout_toolbar. The constructor reads it back as bindings[1].
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        // The ids start at slot 2 because slot 1 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchChildEd, 2);
        sViewsWithIds.put(R.id.childUsersRv, 3);
        sViewsWithIds.put(R.id.noDataFoundTv, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityParentChildUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the toolbar include and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityParentChildUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1
              , (androidx.recyclerview.widget.RecyclerView) bindings[3]
              , (android.widget.TextView) bindings[4]
              , (android.widget.EditText) bindings[2]
              , (org.app.mydukan.databinding.LayoutToolbarBinding) bindings[1]
                );
        // initialize
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's containing binding, so a rebind the toolbar requests is
        // routed through this one.
        setContainedBinding(this.toolBarView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, above 0x1 used for the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also re-runs the toolbar's bindings.
        toolBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if this binding's own flags or the toolbar's say so.
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings follow one lifecycle.
        toolBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is toolBarView.
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar. Any other id returns false.
                return onChangeToolBarView((org.app.mydukan.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarView(org.app.mydukan.databinding.LayoutToolbarBinding ToolBarView, int fieldId) {
        // Only a BR._all change from the toolbar sets bit 0x1 and returns true, which tells the
        // runtime to schedule a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then executeBindingsOn runs the toolbar's pending bindings
        // as part of this pass.
        executeBindingsOn(toolBarView);
    }
}
