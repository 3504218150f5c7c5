package org.app.mydukan.growbiz.subuser;

import android.os.Bundle;
import android.widget.TextView;

import org.app.mydukan.activites.BaseActivity;

/**
 * Opened from the child accounts list with the "childUserId" extra; shows that child account.
 */
public class MyApprovalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView childUser = new TextView(this);
        childUser.setText("Child account: " + getIntent().getStringExtra("childUserId"));
        setContentView(childUser);
    }
}
