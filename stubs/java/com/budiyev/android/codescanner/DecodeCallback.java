package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Stand-in for the code scanner library's result callback (com.budiyev.android.codescanner):
 * receives the decoded code.
 */
public interface DecodeCallback {
    void onDecoded(Result result);
}
