/*
 * Checks MainActivity's tab shell. Each radio button sets the title and puts its tab activity's
 * window into the container, and the web tabs load their pages with JavaScript enabled. Back from
 * any tab returns to the line list, the options menu opens About or exits, and resume and pause
 * reach the StatService stub. Tabs are read through MainActivity's LocalActivityManager, and each
 * test starts from AppStart.main, so the splash path runs first.
 */
package com.selderio.yjbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	private MainActivity main;

	@Before
	public void setUp() {
		main = AppStart.main();
	}

	@Test
	public void eachTabPutsItsActivityIntoTheContainer() {
		assertTab(R.id.btnModule1, "线路", XianActivity.class);
		assertTab(R.id.btnModule2, "在线", OnlineActivity.class);
		assertTab(R.id.btnModule3, "公交公司", GuanActivity.class);
		assertTab(R.id.btnModule4, "赞助", SponsorActivity.class);
		// Returning to the first tab last checks that switching back replaces the container's
		// child again.
		assertTab(R.id.btnModule1, "线路", XianActivity.class);
	}

	@Test
	public void onlineTabBrowsesInsideItsViewThenBackReturnsToTheLineList() {
		Activity online = assertTab(R.id.btnModule2, "在线", OnlineActivity.class);
		WebView webView = (WebView) online.findViewById(R.id.webViewOnline);
		assertWebTab(webView, AppCommon.WEBSITE_URL);

		String link = AppCommon.WEBSITE_URL + "line/2";
		// The tab's WebViewClient must return true and load the link into this same view.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());
		// Two history entries are pushed so that the view has one page to go back to.
		ShadowWebView history = shadowOf(webView);
		history.pushEntryToHistory(AppCommon.WEBSITE_URL);
		history.pushEntryToHistory(link);

		// With history present, the tab consumes back and goes to the previous page instead of
		// leaving.
		assertTrue(online.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(AppCommon.WEBSITE_URL, webView.getOriginalUrl());

		assertBackKeyReturnsToTheLineList(online);
	}

	@Test
	public void companyTabOpensItsSiteThenBackReturnsToTheLineList() {
		Activity guan = assertTab(R.id.btnModule3, "公交公司", GuanActivity.class);
		WebView webView = (WebView) guan.findViewById(R.id.webViewGuan);
		assertWebTab(webView, "http://www.citybus.example/");

		assertBackKeyReturnsToTheLineList(guan);
	}

	@Test
	public void sponsorTabShowsTheBannerThenBackReturnsToTheLineList() {
		Activity sponsor = assertTab(R.id.btnModule4, "赞助", SponsorActivity.class);
		assertNotNull(((ImageView) sponsor.findViewById(R.id.imageView1)).getDrawable());

		assertBackReturnsToTheLineList(sponsor);
	}

	@Test
	public void menuOpensTheAboutPageWhichClosesAndExits() {
		// Menu item 2 opens About and item 3 exits, as the assertions below require.
		shadowOf(main).clickMenuItem(2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.textView_about)).getText().length() > 0);
		about.findViewById(R.id.btn_activity_about_exit).performClick();
		assertTrue(about.isFinishing());
		// Closing About finishes only that activity.
		assertFalse(main.isFinishing());

		shadowOf(main).clickMenuItem(3);
		assertTrue(main.isFinishing());
	}

	@Test
	public void resumeAndPauseReachTheStatistics() {
		// setUp's MainActivity has already logged its resume, so the log is cleared to count only
		// the activity built next.
		ShadowLog.clear();
		// This is built without the splash intent; setup resumes it and pause() pauses it, giving
		// exactly one log line each.
		main = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
		assertEquals(2, ShadowLog.getLogsForTag("StatService").size());
		assertEquals("onResume MainActivity", ShadowLog.getLogsForTag("StatService").get(0).msg);
		assertEquals("onPause MainActivity", ShadowLog.getLogsForTag("StatService").get(1).msg);
	}

	private Activity assertTab(int button, String title, Class<? extends Activity> activity) {
		main.findViewById(button).performClick();
		assertTrue(((RadioButton) main.findViewById(button)).isChecked());
		assertEquals(title, ((TextView) main.findViewById(R.id.title)).getText().toString());
		// The current child must be the tab's class, and its decor view must be the container's
		// first child, which proves the tab's window is what shows.
		Activity current = main.getLocalActivityManager().getCurrentActivity();
		assertEquals(activity, current.getClass());
		assertEquals(current.getWindow().getDecorView(), ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0));
		return current;
	}

	private static void assertWebTab(WebView webView, String url) {
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}

	private void assertBackReturnsToTheLineList(Activity tab) {
		// The parent is set explicitly so that back handling passed up from the tab reaches
		// MainActivity.
		shadowOf(tab).setParent(main);
		main.onBackPressed();
		assertLineListShown();
	}

	/** The back key as the tab's own window hands it on, with no page left to go back to. */
	private void assertBackKeyReturnsToTheLineList(Activity tab) {
		shadowOf(tab).setParent(main);
		// A down and an up are both sent, as a real key press does.
		tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertLineListShown();
	}

	private void assertLineListShown() {
		assertTrue(((RadioButton) main.findViewById(R.id.btnModule1)).isChecked());
		Activity current = main.getLocalActivityManager().getCurrentActivity();
		assertEquals(XianActivity.class, current.getClass());
		assertEquals(current.getWindow().getDecorView(), ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0));
	}
}
