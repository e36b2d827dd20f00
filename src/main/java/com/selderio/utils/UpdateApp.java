/*
 * Compares the version number in a server's XML file with the installed versionCode and, once the
 * user agrees, downloads the named apk and opens the package installer. The network work runs on
 * plain threads, and each result is posted through a Handler made when the object is built. So
 * toasts, the dialog and startActivity run on the constructing thread, which must have a Looper.
 * checkVersion stores apkName, and downloadApk reads it later, so a download follows only a
 * successful check.
 */
package com.selderio.utils;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.selderio.yjbus.AppCommon;
import com.selderio.yjbus.R;

/*
 * 检查更新: 读取服务器上的version.xml, 如<update><version>2</version><name>yjbus.apk</name></update>
 */
public class UpdateApp {

	private Context context;
	private Handler handler = new Handler();
	private String apkName;

	public UpdateApp(Context context) {
		this.context = context;
	}

	public void startUpdate() {
		new Thread() {
			public void run() {
				final String xml = new HttpDownloader().download(AppCommon.UPDATA_XML_URL);
				handler.post(new Runnable() {
					public void run() {
						checkVersion(xml);
					}
				});
			}
		}.start();
	}

	private void checkVersion(String xml) {
		try {
			// Any failure here falls to the catch and its update_xml_error toast: unparsable or
			// null text, a missing version or name element (item(0) is then null), or a version
			// that is not a number.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
			int version = Integer.parseInt(doc.getElementsByTagName("version").item(0).getTextContent().trim());
			apkName = doc.getElementsByTagName("name").item(0).getTextContent().trim();
			// Equal numbers count as up to date: a served 2 against an installed 2 stops here, and
			// only a strictly larger number reaches the dialog.
			if (version <= context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
				Toast.makeText(context, R.string.update_noneed, Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, R.string.update_xml_error, Toast.LENGTH_SHORT).show();
			return;
		}

		// The negative button has a null listener, so Cancel only closes the dialog.
		new AlertDialog.Builder(context)
				.setTitle(R.string.update_title)
				.setMessage(R.string.update_message)
				.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadApk();
					}
				})
				.setNegativeButton(R.string.btn_cancel, null).show();
	}

	private void downloadApk() {
		// This is checked on the calling thread before any download thread starts, so with no
		// mounted storage nothing is fetched.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			Toast.makeText(context, R.string.update_nomounted, Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread() {
			public void run() {
				// apk与version.xml在同一目录下
				String url = AppCommon.UPDATA_XML_URL.substring(0, AppCommon.UPDATA_XML_URL.lastIndexOf('/') + 1) + apkName;
				final int result = new HttpDownloader().downFile(url, AppCommon.SD_DATA_PATH + "/", apkName);
				handler.post(new Runnable() {
					public void run() {
						// A result of -1 from downFile is treated as failure; any other value
						// counts as success, and the saved file goes to the installer.
						if (result == -1) {
							Toast.makeText(context, R.string.update_down_error, Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(new File(AppCommon.SD_DATA_PATH, apkName)),
								"application/vnd.android.package-archive");
						// NEW_TASK lets the installer start even when context is not an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
		}.start();
	}
}
