/*
 * Keeps the running Application in a static field and holds app-wide constants such as the
 * database path and site URLs; getInstance returns null until onCreate has run.
 */
package com.selderio.yjbus;

import android.app.Application;

public class AppCommon extends Application{
	private static AppCommon instance;
	
	public static int SPLASH_DISPLAY_TIME = 1900;
	public static String SYSTEM_DIR = "data/data/com.selderio.yjbus";
	public static String SYSTEM_FILES_DIR = SYSTEM_DIR + "/files";
	public static String SYSTEM_DATABASE_DIR = SYSTEM_DIR + "/databases";
	public static String[] OLD_DATABASE_FILE_NAME = {"yjbus01.s3db", "yjbus02.s3db", "yjbus03.s3db"};
	public static String DATABASE_FILE_NAME = "yjbus01.s3db";
	/**
	 * Built once at class load from the fields above, giving
	 * "data/data/com.selderio.yjbus/databases/yjbus01.s3db"; reassigning SYSTEM_DIR later does not
	 * change it.
	 */
	public static String DATABASE_FILE_PATH = SYSTEM_DATABASE_DIR + "/" + DATABASE_FILE_NAME;
	public static String WEBSITE_URL = "http://transit.example/yjbus/";
	public static String UPDATA_XML_URL = "http://transit.example/yjbus/download/version.xml";
	public static String MAIN_HTML = "file:///android_asset/main/index.html";
	public static String SD_DATA_PATH = "/mnt/sdcard/Android/data/com.selderio.yjbus";
	
    public static AppCommon getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
