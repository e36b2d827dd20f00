/*
 * Copies a stream into a file, creating its folders first, and tests whether a path exists;
 * SplashActivity combines the two to copy the shipped database only once.
 */
package com.selderio.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	public boolean isFileExist(String fileName) {
		return new File(fileName).exists();
	}

	/*
	 * 把输入流写入 path + fileName, 失败时返回null
	 */
	public File write2SDFromInput(String path, String fileName, InputStream input) {
		// The path and name are joined by plain concatenation, so path must end with a separator,
		// as SplashActivity's trailing "/" provides.
		File file = new File(path + fileName);
		OutputStream output = null;
		try {
			new File(path).mkdirs();
			output = new FileOutputStream(file);
			byte[] buffer = new byte[4 * 1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// On any read or write error the partial file is removed and null is returned, so
			// callers can tell a failure from success.
			file.delete();
			file = null;
		} finally {
			try {
				output.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return file;
	}
}
