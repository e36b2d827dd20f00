/*
 * Shows a splash screen without a title bar and prepares the line database synchronously in
 * onCreate. After SPLASH_DISPLAY_TIME it starts MainActivity and finishes itself, so Back never
 * returns to the splash.
 */
package com.selderio.yjbus;

import java.io.File;
import java.io.InputStream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.selderio.utils.FileUtils;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		copyDatabase();

		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				SplashActivity.this.finish();
			}
		}, AppCommon.SPLASH_DISPLAY_TIME);
	}

	/*
	 * 删除旧版本的数据库, 第一次运行时从assets复制线路数据库
	 */
	private void copyDatabase() {
		for (String name : AppCommon.OLD_DATABASE_FILE_NAME) {
			// The current file name is skipped even when it appears among the old names, so the
			// live database is never deleted here.
			if (!name.equals(AppCommon.DATABASE_FILE_NAME)) {
				new File(AppCommon.SYSTEM_DATABASE_DIR, name).delete();
			}
		}

		FileUtils fileUtils = new FileUtils();
		// An existing database is kept as it is, so the asset is copied only on a first run or
		// after the file has been removed.
		if (fileUtils.isFileExist(AppCommon.DATABASE_FILE_PATH)) {
			return;
		}
		try {
			InputStream input = getAssets().open(AppCommon.DATABASE_FILE_NAME);
			fileUtils.write2SDFromInput(AppCommon.SYSTEM_DATABASE_DIR + "/", AppCommon.DATABASE_FILE_NAME, input);
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
