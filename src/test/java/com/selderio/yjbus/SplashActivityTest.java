/*
 * Checks the first screen of a fresh start. The splash copies the database asset byte for byte and
 * removes an old database file. It waits exactly SPLASH_DISPLAY_TIME before starting MainActivity,
 * whose list then shows the shipped lines. With a database already present, that one is kept and
 * shown instead. Each test begins from prepareHost with no reachable update server and no database
 * file, and the printed rows make the console a walk-through of each screen.
 */
package com.selderio.yjbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: README's start command runs the launch test, which prints what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * This is the same path SplashActivity tests before deciding whether to copy.
	 */
	private final File database = new File(AppCommon.DATABASE_FILE_PATH);

	@Before
	public void setUp() {
		AppStart.prepareHost(AppStart.NO_UPDATE_SERVER);
		// Deleting the file makes each test a first run unless the test writes its own database.
		database.delete();
	}

	@Test
	public void launchCopiesTheShippedDatabaseThenOpensTheLineList() throws Exception {
		// The test requires this name to be among OLD_DATABASE_FILE_NAME and to differ from the
		// current name, because it asserts the file is gone afterwards.
		File old = new File(AppCommon.SYSTEM_DATABASE_DIR, "yjbus02.s3db");
		old.getParentFile().mkdirs();
		old.createNewFile();

		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ImageView welcome = (ImageView) splash.findViewById(R.id.welcome_image_view);
		System.out.println("splash: welcome_image_view, " + welcome.getDrawable().getIntrinsicWidth() + "x"
				+ welcome.getDrawable().getIntrinsicHeight());
		assertNotNull(welcome.getDrawable());
		// The copy is compared with the asset in the source tree, so it must be exact and
		// complete.
		assertArrayEquals(Files.readAllBytes(new File("src/main/assets", AppCommon.DATABASE_FILE_NAME).toPath()),
				Files.readAllBytes(database.toPath()));
		assertFalse(old.exists());

		// 100 ms before the delay ends nothing has started; the next 100 ms reach the delay, and
		// the splash starts MainActivity and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppCommon.SPLASH_DISPLAY_TIME - 100));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("main: " + ((TextView) main.findViewById(R.id.title)).getText());
		// The order is numeric, since in text order 11 would come before 2.
		assertEquals("1 2 11", shownLines(main));
	}

	@Test
	public void keepsADatabaseAlreadyThere() {
		database.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AppCommon.DATABASE_FILE_PATH, null);
		db.execSQL("create table xianlu (_id integer primary key, num integer, station_a text, station_b text)");
		db.execSQL("insert into xianlu (num, station_a, station_b) values (?, ?, ?)", new Object[] { 7, "北站", "南站" });
		db.close();

		// launch() is used instead of AppStart.main, which would delete this file.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, AppStart.launch()).setup().get();

		assertEquals("7", shownLines(main));
	}

	/** The nums the line list shows, printing each row. */
	static String shownLines(MainActivity main) {
		// The list lives in the current child activity of MainActivity, not in MainActivity's own
		// view tree.
		ListView list = (ListView) main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.listView1);
		// Layout creates row views only for rows that fit in 800 px, which is enough for the three
		// or one rows these tests expect.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		StringBuilder nums = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			String num = ((TextView) list.getChildAt(i).findViewById(R.id.textView_num)).getText().toString();
			System.out.println("  " + num + "  " + ((TextView) list.getChildAt(i).findViewById(R.id.textView_station_a)).getText()
					+ " - " + ((TextView) list.getChildAt(i).findViewById(R.id.textView_station_b)).getText());
			nums.append(i == 0 ? "" : " ").append(num);
		}
		return nums.toString();
	}
}
