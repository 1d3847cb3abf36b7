/*
 * Looks up which activity answers the home intent and, when a launcher is set as default, opens
 * that launcher's app-details screen in Settings so the user can clear its defaults; otherwise it
 * shows a short notice. Both branches call finish() right away, so this activity never shows a
 * screen of its own.
 */
package com.qualemex.cleardefaulthome;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public class ClearDefaultHome extends Activity {
	/**
	 * Set at the start of onCreate and used only there to resolve the home intent.
	 */
	PackageManager mPackageManager;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mPackageManager = getPackageManager();
		Intent home_intent = new Intent(Intent.ACTION_MAIN);
		home_intent.addCategory(Intent.CATEGORY_HOME);
		home_intent.addCategory(Intent.CATEGORY_DEFAULT);
		ComponentName cn = home_intent.resolveActivity(mPackageManager);
		Log.v("DefaultHome","Package:"+cn.getPackageName()+" Class:"+cn.getClassName());
		// Resolving to the chooser means no launcher is set as default
		if (cn.getClassName().equals("com.android.internal.app.ResolverActivity")){
			Toast.makeText(getApplicationContext(), "No default home configured", Toast.LENGTH_SHORT).show();
			finish();
		}
		else {
			Intent details_intent = new Intent (android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// The settings details screen takes the package to show from a "package:" URI.
			details_intent.setData(android.net.Uri.fromParts("package", cn.getPackageName(), null));
			// These flags start the Settings screen in its own task, apart from this activity,
			// which finishes just after.
			details_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
					Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(details_intent);
			// Built on the application context so the hint can still show after finish() ends this
			// activity.
			final Toast toast = Toast.makeText(getApplicationContext(), "Scroll Down and click \"Clear defaults\"", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.TOP, 0, 0);
			toast.show();     
			finish();
		}
	}
	}
