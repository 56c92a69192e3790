/*
 * Shows an untitled dialog using the kcs_progress_dialog layout on a transparent window. The
 * constructor flag sets whether the dialog can be cancelled.
 */
package com.evdebex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.evdebex.R;

public class KcsProgressDialog extends Dialog {

	public KcsProgressDialog(Context context,String title, boolean terminateOnTouchOutside) {
		super(context);
		// This must come before setContentView, because requesting a window feature after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.kcs_progress_dialog);
		this.setCancelable(terminateOnTouchOutside);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

	}

}
