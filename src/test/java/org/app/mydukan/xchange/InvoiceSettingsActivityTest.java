/*
 * Robolectric tests of InvoiceSettingsActivity, run against the server that
 * TestSupport.startServer starts before each test. One test loads user1's stored settings, edits
 * the prefix, next number and terms, saves them, and checks that a second activity shows the saved
 * values. The other logs in as user2 and expects a failure toast, with the fields left empty.
 */
package org.app.mydukan.xchange;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.profile.InvoiceSettingsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceSettingsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Casting to TextView also covers the EditText fields, since EditText extends TextView.
     */
    private static String text(InvoiceSettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsLoadChangeSaveAndLoadAgain() {
        TestSupport.login("user1", "pass1");
        InvoiceSettingsActivity activity = Robolectric.buildActivity(InvoiceSettingsActivity.class,
                TestSupport.fromHome(R.id.invoiceSettings)).setup().get();
        // The fields are read only after storedTv is non-empty, which this test treats as the sign
        // that loading has finished.
        TestSupport.await(() -> !text(activity, R.id.storedTv).isEmpty());
        assertEquals("ASHA-", text(activity, R.id.prefixEt));
        assertEquals("101", text(activity, R.id.nextNumberEt));
        // The summary is expected as "SALE: " + prefix + next number + ", " + terms, so "ASHA-"
        // and "101" give "ASHA-101".
        assertEquals("SALE: ASHA-101, Goods once sold are not returned.", text(activity, R.id.storedTv));

        ((EditText) activity.findViewById(R.id.prefixEt)).setText("AM/");
        ((EditText) activity.findViewById(R.id.nextNumberEt)).setText("250");
        ((EditText) activity.findViewById(R.id.termsEt)).setText("No returns after 7 days.");
        activity.findViewById(R.id.saveBtn).performClick();
        // storedTv is already non-empty from the first load, so an emptiness check would pass at
        // once; waiting for the new prefix waits for the save instead.
        TestSupport.await(() -> text(activity, R.id.storedTv).startsWith("SALE: AM/"));
        assertEquals("SALE: AM/250, No returns after 7 days.", text(activity, R.id.storedTv));

        // Built without the fromHome intent, so the values checked below must come from the
        // earlier save.
        InvoiceSettingsActivity again = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        TestSupport.await(() -> !text(again, R.id.storedTv).isEmpty());
        assertEquals("AM/", text(again, R.id.prefixEt));
        assertEquals("250", text(again, R.id.nextNumberEt));
        assertEquals("No returns after 7 days.", text(again, R.id.termsEt));
    }

    @Test
    public void noSettingsOnTheServerShowsTheFailure() {
        TestSupport.login("user2", "pass2");
        InvoiceSettingsActivity activity = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        // Waiting for any toast text to exist waits for the failure message.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not fetch invoice settings. Please try again", ShadowToast.getTextOfLatestToast());
        // A failed load leaves the prefix field empty.
        assertEquals("", text(activity, R.id.prefixEt));
    }
}
