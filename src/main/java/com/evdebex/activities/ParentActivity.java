package com.evdebex.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdebex.R;
import com.evdebex.change_language.LanguageManager;
import com.evdebex.utils.CM;
import com.evdebex.utils.KcsProgressDialog;

/**
 * Base activity that applies the saved language and owns the shared progress dialog.
 */
public class ParentActivity extends AppCompatActivity {
    public KcsProgressDialog kcsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses call super.onCreate before setContentView, so the locale set here is in place
        // when their layouts inflate.
        super.onCreate(savedInstanceState);
        // Init Language Manager
        LanguageManager localeManager = new LanguageManager(this);
        // Set Saved language
        localeManager.setLocal(this, localeManager.getLanguage());
    }

    /**
     * Shows the no-internet message and returns false when offline, so callers should stop on
     * false.
     */
    public boolean checkInternetOption() {
        boolean result;
        if (!CM.isInternetAvailable(this)) {
            CM.showMessageOK(this, "", getResources().getString(R.string.msg_internet_unavailable), null);
            result = false;
        } else
            result = true;

        return result;
    }

    /**
     * Posted to the UI thread so any thread can call it. It does nothing while the activity is
     * finishing.
     */
    public void showKcsDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                if (kcsDialog != null) {
                    kcsDialog = null;
                }
                if (kcsDialog == null) {
                    kcsDialog = new KcsProgressDialog(ParentActivity.this, "", false);
                }
                if (!kcsDialog.isShowing()) {
                    kcsDialog.show();
                }
            }
        });
    }

    public void dismissKcsDialog() {
        if (isFinishing())
            return;
        if (kcsDialog != null && kcsDialog.isShowing()) {
            kcsDialog.dismiss();
            // Clearing the field lets the next showKcsDialog build a new dialog.
            kcsDialog = null;
        }
    }
}
