/*
 * Test helpers that reproduce a real start: the host flag and update URL are set, SplashActivity
 * runs through its delay, and MainActivity is built from the intent the splash fired. The start
 * path runs the update check, so every test that builds MainActivity needs prepareHost first. The
 * default URL names a port where no update server answers. main also deletes the database, so each
 * start behaves like a fresh install.
 */
package com.selderio.yjbus;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.content.Intent;
import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a person does: the launcher, then the main screen it opens. */
public class AppStart {

	/** The update check asks this closed local port unless a test points it elsewhere. */
	static final String NO_UPDATE_SERVER = "http://localhost:1/version.xml";

	/** Host quirk (ANDROID-NOTES): LocalActivityManager needs this platform flag off under Robolectric. */
	static void prepareHost(String updateXmlUrl) {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		// The flags object is replaced through its static field by reflection, so
		// LocalActivityManager's code reads the flag set above.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		AppCommon.UPDATA_XML_URL = updateXmlUrl;
	}

	/** Launches SplashActivity and waits out the splash; returns the activity it started. */
	static Intent launch() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Advancing the main looper by exactly the splash delay runs the posted Runnable that
		// starts MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppCommon.SPLASH_DISPLAY_TIME));
		return shadowOf(splash).getNextStartedActivity();
	}

	/** A fresh install: no database yet, then the launcher, then MainActivity. */
	public static MainActivity main(String updateXmlUrl) {
		prepareHost(updateXmlUrl);
		// With the file gone, SplashActivity copies the shipped database again.
		new File(AppCommon.DATABASE_FILE_PATH).delete();
		return Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
	}

	static MainActivity main() {
		return main(NO_UPDATE_SERVER);
	}

	/** Runs the main looper until the condition holds, for results that a background thread posts. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of idling plus a 10 ms sleep, about five seconds in all. Idling runs
		// the Runnables that background threads posted to the main looper. On timeout it returns
		// without error, so callers must assert the condition themselves.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
