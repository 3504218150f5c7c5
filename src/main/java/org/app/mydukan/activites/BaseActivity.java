package org.app.mydukan.activites;

import androidx.appcompat.app.AppCompatActivity;

import org.app.mydukan.utils.ProgressDialogUtil;

/**
 * Base of the app's screens: a progress dialog while a call runs.
 */
public class BaseActivity extends AppCompatActivity {

    public void showProgress() {
        ProgressDialogUtil.showDialog(this);
    }

    public void dismissProgress() {
        ProgressDialogUtil.hideDialog(this);
    }
}
