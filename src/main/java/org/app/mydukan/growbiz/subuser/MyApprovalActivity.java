package org.app.mydukan.growbiz.subuser;

import android.os.Bundle;
import android.widget.TextView;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;

/**
 * Opened from the child accounts list with the "childUserId" extra; shows that child account.
 */
public class MyApprovalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_approval);
        TextView childUser = findViewById(R.id.childUserTv);
        childUser.setText("Child account: " + getIntent().getStringExtra("childUserId"));
    }
}
