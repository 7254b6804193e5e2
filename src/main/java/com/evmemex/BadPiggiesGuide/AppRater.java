/*
 * Shows a rate prompt whose positive button opens the store listing for this package, while the
 * negative button only dismisses it.
 */
package com.evmemex.BadPiggiesGuide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app; agreeing opens the app's page in the store.
 */
public class AppRater {
	public static void showRateDialogManual(final Context context) {
		new AlertDialog.Builder(context)
				.setTitle("Rate This App")
				.setMessage("If you enjoy this guide, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The market URI is built from the running package name, so it points at
						// whichever package is installed.
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNegativeButton("No, thanks", null)
				.show();
	}
}
