/*
 * Inflates the invoice list row through its generated data-binding class and checks that the row
 * attaches to the given parent, exposes each view and both included layouts, and leaves no binding
 * work pending.
 */
package org.app.mydukan.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.app.mydukan.TestSupport;
import org.app.mydukan.inbox.databinding.InvoiceListItemBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceListItemBindingTest {

    @Test
    public void inflateBindsEveryViewAndBothIncludes() {
        FrameLayout parent = new FrameLayout(TestSupport.context());
        // Passing true for attachToParent adds the root to the FrameLayout, which is what the next
        // assertion checks.
        InvoiceListItemBinding binding = InvoiceListItemBinding.inflate(LayoutInflater.from(TestSupport.context()), parent, true);
        assertSame(parent, binding.getRoot().getParent());
        assertEquals(R.id.invoiceNumberTv, binding.invoiceNumberTv.getId());
        assertEquals(R.id.paymentModesTv, binding.paymentModesTv.getId());
        assertNotNull(binding.dotSeparator);
        // Included layouts appear as nested binding objects, so their views are reached through
        // getRoot() and not directly.
        assertNotNull(binding.invoiceAmountLt.getRoot());
        assertNotNull(binding.viewUpdateLt.getRoot());
        // Flushing the bindings first means the next check shows that one call leaves nothing
        // queued.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
