package org.app.mydukan.xchange;

import static org.junit.Assert.assertEquals;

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

    @Test
    public void settingsLoadChangeSaveAndLoadAgain() {
        TestSupport.login("user1", "pass1");
        InvoiceSettingsActivity activity = Robolectric.buildActivity(InvoiceSettingsActivity.class,
                TestSupport.fromHome(R.id.invoiceSettings)).setup().get();
        TestSupport.await(() -> activity.storedTv.getText().length() > 0);
        assertEquals("ASHA-", activity.prefixEt.getText().toString());
        assertEquals("101", activity.nextNumberEt.getText().toString());
        assertEquals("SALE: ASHA-101, Goods once sold are not returned.", activity.storedTv.getText().toString());

        activity.prefixEt.setText("AM/");
        activity.nextNumberEt.setText("250");
        activity.termsEt.setText("No returns after 7 days.");
        activity.saveBtn.performClick();
        TestSupport.await(() -> activity.storedTv.getText().toString().startsWith("SALE: AM/"));
        assertEquals("SALE: AM/250, No returns after 7 days.", activity.storedTv.getText().toString());

        InvoiceSettingsActivity again = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        TestSupport.await(() -> again.storedTv.getText().length() > 0);
        assertEquals("AM/", again.prefixEt.getText().toString());
        assertEquals("250", again.nextNumberEt.getText().toString());
        assertEquals("No returns after 7 days.", again.termsEt.getText().toString());
    }

    @Test
    public void noSettingsOnTheServerShowsTheFailure() {
        TestSupport.login("user2", "pass2");
        InvoiceSettingsActivity activity = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not fetch invoice settings. Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.prefixEt.getText().toString());
    }
}
