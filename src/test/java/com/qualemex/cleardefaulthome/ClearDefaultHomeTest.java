/*
 * Tests, run under Robolectric, that register one home-screen activity with the shadowed package
 * manager, then launch ClearDefaultHome and check that it finishes. If the home intent resolves to
 * a launcher, the activity must open that package's app-details settings page; if it resolves to
 * the platform's ResolverActivity, it must start nothing and show a toast. setHome has to run
 * before setupActivity so the filter is in place.
 */
package com.qualemex.cleardefaulthome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClearDefaultHomeTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Adds the activity if needed, then attaches a MAIN filter with HOME and DEFAULT categories so
	 * that a home intent resolves to cn.
	 */
	void setHome(ComponentName cn) throws Exception {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
	}

	@Test
	public void opensDetailsOfDefaultLauncher() throws Exception {
		setHome(new ComponentName("org.example.launcher", "org.example.launcher.Home"));
		assertTrue(Robolectric.setupActivity(ClearDefaultHome.class).isFinishing());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
		// The data URI is "package:" followed by the resolved launcher's package name.
		assertEquals("package:org.example.launcher", started.getDataString());
	}

	@Test
	public void toastsWhenNoDefaultHome() throws Exception {
		// The test treats resolution to the "android" package's ResolverActivity as meaning that
		// no default home is set.
		setHome(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
		assertTrue(Robolectric.setupActivity(ClearDefaultHome.class).isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("No default home configured", ShadowToast.getTextOfLatestToast());
	}
}
