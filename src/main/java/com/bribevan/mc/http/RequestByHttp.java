/*
 * Static HTTP helpers that build full URLs, read a Last-Modified header, pick a parser by the
 * URL's extension, create Apache clients with timeouts and a fixed user agent, and check a remote
 * version file against the app's version code. The version checks fetch the file, hand the stream
 * to the parser from getParseService and compare its version value with the given code, printing
 * failures rather than throwing them.
 */
package com.bribevan.mc.http;

import android.annotation.SuppressLint;

import com.bribevan.mc.xmlparser.IParseService;
import com.bribevan.mc.xmlparser.ParseHtmlService;
import com.bribevan.mc.xmlparser.ParseJsonService;
import com.bribevan.mc.xmlparser.ParseXmlService;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.ApacheHttpClientInstrumentation;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;

@Instrumented
public class RequestByHttp {

	/**
	 * Default timeouts in milliseconds for getHttpClient(); they are public and mutable, so
	 * changing them affects every later default client.
	 */
	public static int CONNECTION_TIMEOUT = 10000;
	public static int SO_TIMEOUT = 10000;

	/**
	 *  get full url address
	 * @param url
	 * @param preffix
	 * @param suffix
	 * @return
	 */
	public static String getFullUrl(String url,String preffix,String suffix){
		String urlResult = "";
		
		if (preffix == null) {
			preffix = "";
		}
		
		if (suffix == null) {
			suffix = "";
		}
		
		// A null or blank url gives an empty string, and a url starting with http, https included,
		// is returned unchanged and untrimmed. Otherwise the prefix and suffix wrap it, with null
		// parts taken as empty: url a/b, prefix p/ and suffix .x give p/a/b.x.
		if ((url != null) && (url.trim().length() > 0)) {
			if (url.startsWith("http")) {
				urlResult = url;
			} else {
				urlResult = preffix + url + suffix;
			}
		}
		
		return urlResult;
	}

	/**
	 * Get the Last-Modified header of the url
	 * @param requestUrl
	 * @return
	 */
	public static String getRequestHeader(String requestUrl) {
		String lastModified = "";
		HttpGet httpRequest = new HttpGet(requestUrl);
		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = ApacheHttpClientInstrumentation.execute(httpClient, httpRequest);
			// getLastHeader returns null when the header is absent; the NullPointerException is
			// caught and an empty string is returned, as for any request failure.
			lastModified = httpResponse.getLastHeader("Last-Modified").getValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("\u6700\u540e\u66f4\u65b0\u65f6\u95f4=======================================" + lastModified);
		return lastModified;
	}

	@SuppressLint("DefaultLocale")
	public static IParseService getParseService(String url){
		// The query string is cut off and the rest lowercased before matching, so a/v.JSON?x=1
		// becomes a/v.json and gets the JSON parser; endings that match nothing fall back to XML.
		String ext = url.split("\\?")[0].toLowerCase();
		IParseService parseService;
		if(ext.endsWith("xml")){
			parseService =new ParseXmlService();
			
		}else if(ext.endsWith("json")){
			parseService =new ParseJsonService();
			
		}else if(ext.endsWith("html")){
			parseService =new ParseHtmlService();
			
		}else{
			parseService =new ParseXmlService();
		}
		return parseService;
	}
	/**
	 * Get {@link HttpClient} with the default timeouts
	 * 
	 * @return {@link HttpClient}
	 */
	public static HttpClient getHttpClient() {
		return getHttpClient(CONNECTION_TIMEOUT, SO_TIMEOUT);
	}

	/**
	 * Get {@link HttpClient} with the given timeouts
	 * 
	 * @param connectionTimeOut
	 *            connection timeout
	 * @param soTimeout
	 *            socket timeout
	 * @return {@link HttpClient}
	 */
	public static HttpClient getHttpClient(int connectionTimeOut, int soTimeout) {
		
		StringBuilder ua = new StringBuilder();

		ua.append("Android");
		// Each call builds a new DefaultHttpClient; nothing is shared between calls.
		HttpClient httpClient = new DefaultHttpClient();

		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectionTimeOut);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, soTimeout);
		httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, ua.toString());
		return httpClient;
	}

	/**
	 * Sets isUpdate to Y when the remote version exceeds versionCode, and forceUpdate to Y when
	 * minVersion does. Once parsing succeeds, the returned map is the parser's own rather than the
	 * one passed in, and it is null if the parser returns null.
	 */
	public static HashMap<String, String> isUpdate(HashMap<String, String> mHashMap,int versionCode, String versionUrl) {
		IParseService parseService = getParseService(versionUrl);
		if (mHashMap == null) {
			mHashMap = new HashMap<String, String>();
		}
		mHashMap.put("isUpdate", "N");
		
		HttpResponse httpResponse;
		InputStream inStream = null;
		HttpGet httpRequest = new HttpGet(versionUrl);
		
		try {
			
			// Shorter timeouts than the defaults: 5 seconds to connect and 3 seconds for socket
			// reads.
			HttpClient httpClient = getHttpClient(5000, 3000);
			httpResponse = ApacheHttpClientInstrumentation.execute(httpClient, httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = null;
				httpEntity = httpResponse.getEntity();
				inStream = httpEntity.getContent();
				if (inStream != null && !"".equals(inStream.toString())) {
					try {
						mHashMap = parseService.parseAppVersion(inStream);
						if ((mHashMap != null) && mHashMap.containsKey("version")) {
							// Dots are removed before the number is read, so version 2.1 becomes
							// 21 and beats a versionCode of 20; a non-numeric value throws, and
							// the exception is printed with the map left as parsed.
							int serviceCode = Integer.valueOf(mHashMap.get("version").replaceAll("\\.", ""));
							if (serviceCode > versionCode) {
								mHashMap.put("isUpdate", "Y");
							}
						}
						
						
						// force update
						if ((mHashMap != null) && mHashMap.containsKey("minVersion")) {
							int serviceMinCode = Integer.valueOf(mHashMap.get("minVersion").replaceAll("\\.", ""));
							if (serviceMinCode > versionCode) {
								// forceUpdate is only ever set to Y; when minVersion is not above
								// versionCode, the key stays absent unless the parser put it
								// there.
								mHashMap.put("forceUpdate", "Y");
							}
						}
				
					} catch (Exception e) {
						e.printStackTrace();
					
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{	
			try {
				inStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mHashMap;
	}
	
	
	/**
	 * Returns true only when the remote version, read as a plain integer, exceeds versionCode;
	 * every failure path returns false.
	 */
	public static boolean isUpdate0(HashMap<String, String> mHashMap, int versionCode, String versionUrl) {
		   HttpURLConnection urlconn=null;
	       InputStream inputStream = null;
	       try {
	           URL url = new URL(versionUrl);
	           urlconn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
	           if (urlconn != null) {
	                   urlconn.connect();
	                   inputStream = new BufferedInputStream(urlconn.getInputStream());
	                   
                	   IParseService parseService = getParseService(versionUrl);
                    	try {
                        	HashMap<String, String> map = parseService.parseAppVersion(inputStream);
                        	if((map!=null)&&map.containsKey("version")){
                        		String S = map.get("version");
                        		// No dots are stripped here, so a version such as 1.2 throws
                        		// NumberFormatException, which is printed and ends in false.
                        		int S1 = Integer.valueOf(S).intValue();
                        		if (S1 > versionCode) {
                        			return true;
                        		}
                        	}
                        	return false;
                		} catch (Exception ex) {
                			ex.printStackTrace();
                		} 

	                   
	           }
	           return false;
	   } catch (Exception e) {
	           e.printStackTrace();
	   } finally {
	           try {
	                   if (inputStream != null) {
	                           inputStream.close();
	                   }
	                   if (urlconn != null) {
	                           urlconn.disconnect();
	                   }
	           } catch (Exception e) {
	                   e.printStackTrace();
	           }
	   }
	   return false;
	}
}
