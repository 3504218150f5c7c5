/*
 * Concrete binding for invoice_list_item. At construction it maps the view tree into a 12-slot
 * array, using sIncludes for the two included layouts and sViewsWithIds for the nine views with
 * ids, and hands those slots to the parent constructor. The layout declares no variables, so
 * binding work is only dirty-bit tracking and forwarding to the two child bindings. mDirtyFlags
 * keeps bit 0x1 for invoiceAmountLt, bit 0x2 for viewUpdateLt and bit 0x4 for a full invalidate.
 * onFieldChange sets the child bits, and executeBindings clears every bit and runs the children's
 * pending bindings. Every read and write of mDirtyFlags happens under synchronized(this).
 */
package org.app.mydukan.inbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import org.app.mydukan.inbox.BR;
import org.app.mydukan.inbox.R;

public class InvoiceListItemBindingImpl extends InvoiceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot layout: 0 is the root ConstraintLayout, 1 and 2 are the included layouts, and 3 to
        // 11 are the views with ids. setIncludes(0, ...) marks both includes as children of slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"invoice_payment_layout", "invoice_view_update_layout"},
                new int[]{1, 2},
                new int[]{R.layout.invoice_payment_layout, R.layout.invoice_view_update_layout});
        // Maps each view resource id to its slot in the bindings array; for example R.id.dateTv
        // goes to slot 6, which the constructor passes as dateTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeLabelTv, 3);
        sViewsWithIds.put(R.id.invoiceTypeTv, 4);
        sViewsWithIds.put(R.id.invoiceNumberTv, 5);
        sViewsWithIds.put(R.id.dateTv, 6);
        sViewsWithIds.put(R.id.dotSeparator, 7);
        sViewsWithIds.put(R.id.itemCountTv, 8);
        sViewsWithIds.put(R.id.modeLabelTv, 9);
        sViewsWithIds.put(R.id.paymentModesTv, 10);
        sViewsWithIds.put(R.id.invoiceProductsTv, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree with the 12-slot size and fills the array that the
     * private constructor unpacks.
     */
    public InvoiceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InvoiceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings handled by onFieldChange as
        // ids 0 and 1. The casts follow the slot table; for example slot 1 becomes invoiceAmountLt
        // and slot 3 becomes typeLabelTv.
        super(bindingComponent, root, 2
              , (com.google.android.material.textview.MaterialTextView) bindings[6]
              , (android.view.View) bindings[7]
              , (org.app.mydukan.inbox.databinding.InvoicePaymentLayoutBinding) bindings[1]
              , (com.google.android.material.textview.MaterialTextView) bindings[5]
              , (com.google.android.material.textview.MaterialTextView) bindings[11]
              , (com.google.android.material.textview.MaterialTextView) bindings[4]
              , (com.google.android.material.textview.MaterialTextView) bindings[8]
              , (com.google.android.material.textview.MaterialTextView) bindings[9]
              , (com.google.android.material.textview.MaterialTextView) bindings[10]
              , (com.google.android.material.textview.MaterialTextView) bindings[3]
              , (org.app.mydukan.inbox.databinding.InvoiceViewUpdateLayoutBinding) bindings[2]
                );
        // Registering each included binding as contained lets its invalidations reach
        // onFieldChange here.
        setContainedBinding(this.invoiceAmountLt);
        // initialize
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewUpdateLt);
        // Links the root view to this binding so later lookups by view can find it.
        setRootTag(root);
        // Marks everything dirty so the first frame runs a full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the child bits are dropped here because each
                // child is invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        invoiceAmountLt.invalidateAll();
        viewUpdateLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, counts as pending before the children
            // are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (invoiceAmountLt.hasPendingBindings()) {
            return true;
        }
        if (viewUpdateLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both children so any LiveData bound inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        invoiceAmountLt.setLifecycleOwner(lifecycleOwner);
        viewUpdateLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 stands for invoiceAmountLt and id 1 for viewUpdateLt; any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInvoiceAmountLt((org.app.mydukan.inbox.databinding.InvoicePaymentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewUpdateLt((org.app.mydukan.inbox.databinding.InvoiceViewUpdateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvoiceAmountLt(org.app.mydukan.inbox.databinding.InvoicePaymentLayoutBinding InvoiceAmountLt, int fieldId) {
        // Only BR._all, which means the whole child was invalidated, sets the bit; any other field
        // id returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUpdateLt(org.app.mydukan.inbox.databinding.InvoiceViewUpdateLayoutBinding ViewUpdateLt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so an invalidation that arrives
            // during execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(invoiceAmountLt);
        executeBindingsOn(viewUpdateLt);
    }
}
