/*
 * Drives the whole update path from a fresh app start. A JDK HttpServer on a free localhost port
 * serves files from a folder, AppStart points the app at it, and each test waits for the toast or
 * dialog that the background threads post. One test follows a newer version through the download
 * to the installer intent. The other walks each failure branch in turn, on one server whose folder
 * it swaps for a temporary one.
 */
package com.selderio.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.selderio.yjbus.AppCommon;
import com.selderio.yjbus.AppStart;
import com.selderio.yjbus.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The update check of each start, against a local static file server of stubs/update-server or of a test's folder. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private HttpServer server;
	private Path served = Paths.get("stubs/update-server");
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which start() reads back from the server's
		// address.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// served is read on every request, so a test may reassign it after setUp; the leading
			// '/' is dropped so the path resolves inside that folder.
			File file = served.resolve(exchange.getRequestURI().getPath().substring(1)).toFile();
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// A missing file gives a 404 with length -1, which tells the server that no body
			// follows.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, file.isFile() ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Downloads land under the temporary folder, so each test starts with no apk on disk.
		AppCommon.SD_DATA_PATH = temp.getRoot() + "/sdcard";
		// downloadApk does nothing but toast unless the storage state reads as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
		start();
		assertEquals("发现新版本，是否下载更新？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		Intent install = pressOk();

		File apk = new File(AppCommon.SD_DATA_PATH, "yjbus.apk");
		assertArrayEquals(Files.readAllBytes(served.resolve("yjbus.apk")), Files.readAllBytes(apk.toPath()));
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void eachFailureIsToldInAToast() throws Exception {
		served = temp.newFolder("server").toPath();
		Path versionXml = served.resolve("version.xml");
		// Version 1 is not newer than the installed build, so only the no-update toast appears.
		Files.write(versionXml, "<update><version>1</version><name>yjbus.apk</name></update>".getBytes());
		start();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		// A non-numeric version makes Integer.parseInt throw, which lands in checkVersion's catch.
		Files.write(versionXml, "<update><version>x</version></update>".getBytes());
		start();
		assertEquals("无法获取版本信息", ShadowToast.getTextOfLatestToast());

		Files.delete(versionXml);
		start();
		assertEquals("无法获取版本信息", ShadowToast.getTextOfLatestToast());

		Files.write(versionXml, "<update><version>3</version><name>yjbus.apk</name></update>".getBytes());
		// Version 3 is newer, so the dialog appears; with storage removed, OK gives a toast and no
		// install intent, hence the null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		start();
		assertNull(pressOk());
		assertEquals("没有可用的存储卡", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Storage is back, but this folder holds no apk, so the server answers 404 and the
		// download toast reports the failure.
		start();
		assertNull(pressOk());
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

	/** Starts the app with the update check pointed at the local server, until it shows a dialog or a toast. */
	private void start() throws InterruptedException {
		// Earlier toasts and dialogs are cleared, since the wait below stops at the first one it
		// sees.
		ShadowToast.reset();
		ShadowAlertDialog.reset();
		main = AppStart.main("http://localhost:" + server.getAddress().getPort() + "/version.xml");
		// The wait gives up silently after about five seconds, so the assertions that follow are
		// what report a missing result.
		AppStart.idleUntil(() -> ShadowToast.shownToastCount() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	/** Presses OK on the update dialog, until a toast or the installer shows; returns the installer's intent. */
	private Intent pressOk() throws InterruptedException {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.idleUntil(() -> ShadowToast.shownToastCount() > 0 || shadowOf(main).peekNextStartedActivity() != null);
		// This is null when only a toast appeared, which the failure cases assert.
		return shadowOf(main).getNextStartedActivity();
	}
}
