package com.evdebex.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdebex.R;
import com.evdebex.utils.CM;

/**
 * Registers the sync account and requests syncs for AUTHORITY.
 */
public class SyncAdapterManager {

    /**
     * init replaces this with the stored "username", falling back to this literal when that is
     * empty.
     */
    public static String ACCOUNT = "SmarttownVisitor";
    public static final String AUTHORITY = "com.smarttownvisitorappdemo.provider";
    public static final String ACCOUNT_TYPE = "com.smarttownvisitorappdemo";
    /**
     * Stays null until init runs, so init must precede forceRefresh.
     */
    private static Account mAccount;

    /**
     * Create a new dummy account for the sync adapter
     *
     * @param context The application context
     */
    public static void init(Context context) {
        ACCOUNT = (String) CM.getSp(context, "username", context.getResources().getString(R.string.flavor_app_name));
        if (TextUtils.isEmpty(ACCOUNT)) {
            ACCOUNT = "SmarttownVisitor";
        }
        // Create account, if it's missing. (Either first run, or user has deleted account.)
        mAccount = new Account(ACCOUNT, ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // Returns false when the account already exists, as on every run after the first.
        if (accountManager.addAccountExplicitly(mAccount, null, null)) {
            // If you don't set android:syncable="true" in
            // in your <provider> element in the manifest,
            // then call context.setIsSyncable(account, AUTHORITY, 1)
            // here.

            System.out.println("Expilicitly Bind Account");
        } else {
            System.out.println("Auto Binded Account");
        }

        // Lets the system also start syncs for this account on its own, not only through
        // forceRefresh.
        ContentResolver.setSyncAutomatically(mAccount, AUTHORITY, true);
    }

    public static void forceRefresh(int status) {
        Bundle bundl = new Bundle();
        // Manual and expedited requests run ahead of queued syncs and ignore backoff and the
        // user's auto-sync setting.
        bundl.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        bundl.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);

        // Read by SyncAdapter.onPerformSync; SYNC_VISITOR_ADD starts the visitor upload.
        bundl.putInt("status", status);

        ContentResolver.requestSync(mAccount, AUTHORITY, bundl);
    }



}
