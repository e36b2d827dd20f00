/*
 * Fetches a URL over HTTP either as one string (download) or into a file through FileUtils
 * (downFile, which opens its stream via getInputStreamFromUrl). Every call overwrites the shared
 * url field, so it only ever holds the last URL requested.
 */
package com.selderio.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader{  
	private URL url = null;  
	
     /**
      * Line terminators are dropped, so a body of "a\nb" comes back as "ab"; any failure returns
      * null rather than partial text.
      */
     public String download(String urlStr){  
		StringBuffer sb = new StringBuffer();  
		
		String line = null;  
		BufferedReader reader = null;  
		
		try {  
			url = new URL(urlStr); 
			
			HttpURLConnection urlConn = (HttpURLConnection)url.openConnection(); 
			reader = new BufferedReader(new InputStreamReader(  
					urlConn.getInputStream()));  
			
			while((line = reader.readLine()) != null){  
				sb.append(line);  
			}  
		} catch (Exception e) {  
			e.printStackTrace();  
			return null;  
		}finally{  
			try {  
				reader.close();  
			} catch (Exception e2) {  
				e2.printStackTrace();  
			}  
		}  
		return sb.toString();  
    }  

	/**
	 * Returns 1 if the file already exists and nothing is downloaded, 0 after a successful write,
	 * and -1 when the write yields null or anything throws.
	 */
	public int downFile(String urlStr, String path, String fileName) {
		InputStream inputStream = null;
		
		try {  
			FileUtils fileUtils = new FileUtils();  
				
			// No separator is added between path and fileName, so path must already end with one.
			if(fileUtils.isFileExist(path + fileName)){
				return 1;
			} 
			else{  
				inputStream = getInputStreamFromUrl(urlStr);  
				File resultFile = fileUtils.write2SDFromInput(path,fileName, inputStream);  
				if(resultFile == null){  
					return -1;  
				}  
			}  
		} catch (Exception e) {  
			e.printStackTrace();  
			return -1;  
		}finally{  
			try {  
				inputStream.close();  
			} catch (Exception e2) {  
				e2.printStackTrace();  
			}  
		}  
		return 0;  
    }  
    
    /**
     * The caller owns the returned stream and must close it, as downFile does in its finally
     * block.
     */
    public InputStream getInputStreamFromUrl(String urlStr) throws MalformedURLException, IOException {
        url = new URL(urlStr);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        InputStream inputStream = urlConn.getInputStream();

        return inputStream;
    }

}
