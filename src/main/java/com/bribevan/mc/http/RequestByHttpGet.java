/*
 * Fetches server data over HTTP GET and turns it into strings, parsed item lists, raw streams or
 * downloaded video files. Query parameters are appended to the URL by requestUrlByParams, which
 * doGet2, doGetPushList and, through doGet2, doJSONGet rely on. The news and block fetchers read
 * the file cache, keyed by the request URL, before the network and write the body back there.
 * Failures are mostly reported in-band: "500" for a non-200 status, "501" for an exception, given
 * as the string result or as the code of a single placeholder item.
 */
package com.bribevan.mc.http;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.DesUtil;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Block;
import com.bribevan.mc.xmlparser.Comment;
import com.bribevan.mc.xmlparser.IParseService;
import com.bribevan.mc.xmlparser.Item;
import com.bribevan.mc.xmlparser.PushItem;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.ApacheHttpClientInstrumentation;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class RequestByHttpGet extends RequestByHttp {
	/* get请求方式 */

	/**
	 * 把参数拼接到请求地址上
	 * 
	 * @param url
	 * @param params
	 * @return 拼接后的地址
	 */
	public static String requestUrlByParams(String url,
			HashMap<String, String> params) {
		if (params != null) {
			for (String key : params.keySet()) {
				String value = params.get(key);
				try {
					// A null value makes encode throw, so it stays null and is appended as the
					// text "null".
					value = URLEncoder.encode(params.get(key), "utf-8");
				} catch (Exception e) {
					if (value != null) {
						value = value.replaceAll(" ", "");
					}
					e.printStackTrace();
				}
				// A "?" already in the URL means a query exists, so later pairs are joined with
				// "&".
				if (url.indexOf("?") > 0) {
					url += "&" + key + "=" + value;
				} else {
					url += "?" + key + "=" + value;
				}
			}
		}
		return url;
	}

	public static String doGet2(String url, HashMap<String, String> params) {
		url = requestUrlByParams(url, params);
		return doGet2(url);
	}

	// 获取数据
	public static String doGet2(String url) {
		// The body is a single line because "\r" and "\n" are stripped. A non-200 status or a
		// missing entity gives "500", and any exception gives "501". Callers compare against these
		// strings, so a real body equal to "500" cannot be told apart from an error.
		HttpGet httpGet = new HttpGet(url);
		String strResult = null;
		System.out.println("requestUrl：" + url);
		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = ApacheHttpClientInstrumentation
					.execute(httpClient, httpGet);

			HttpEntity httpEntity = httpResponse.getEntity();
			if (httpResponse.getStatusLine().getStatusCode() == 200
					&& httpEntity != null) {
				// The charset comes from the entity's Content-Type and falls back to UTF-8 when
				// none is declared.
				String encoding = EntityUtils.getContentCharSet(httpEntity) == null ? "UTF-8"
						: EntityUtils.getContentCharSet(httpEntity);
				strResult = EntityUtils.toString(httpResponse.getEntity(),
						encoding).replaceAll("\r", "").replace("\n", "");
			} else {
				strResult = "500";// 链接错误统一返回500
			}
		} catch (Exception e) {
			strResult = "501";
			e.printStackTrace();
		}
		return strResult;
	}

	public static List<Item> doGetTopicList(String requestUrl) {
		return doGetNewsList(requestUrl, false);
	}

	public static List<Item> doGetChannelList(String requestUrl) {
		return doGetNewsList(requestUrl);
	}

	public static List<Item> doGetNewsContent(String requestUrl) {
		return doGetNewsList(requestUrl);
	}

	public static List<Item> doGetNewsList(String requestUrl) {
		return doGetNewsList(requestUrl, true);
	}

	// 获取新闻列表
	public static List<Item> doGetNewsList(String requestUrl, boolean isCache) {
		List<Item> list = new ArrayList<Item>();
		Item resultItem = new Item();
		System.out.println("requestUrl：" + requestUrl);

		String fileName = requestUrl;
		File cxmFile = null;
		if (isCache) {// 使用缓存
			cxmFile = FileCacheUtil.getCacheFile(fileName);
		}

		StringBuilder resultBuilder = new StringBuilder();
		if (cxmFile == null) {
			try {
				HttpGet httpRequest = new HttpGet(requestUrl);
				HttpClient httpClient = getHttpClient(5000, 3000);
				HttpResponse httpResponse = ApacheHttpClientInstrumentation
						.execute(httpClient, httpRequest);
				int responseCode = httpResponse.getStatusLine().getStatusCode();
				if (responseCode == 200) {
					httpResponse.getAllHeaders();
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new InputStreamReader(
								httpResponse.getEntity().getContent(), "UTF-8"));
						String line;
						// readLine drops the line breaks, so the lines are joined with no
						// separator.
						while ((line = reader.readLine()) != null) {
							resultBuilder.append(line);
						}

						reader.close();
						// 只有完整读取时才写缓存
						if (resultBuilder.length() > 0) {
							FileCacheUtil.setFileCache(resultBuilder.toString(),
									fileName);
							// The file is looked up again after writing, so parsing goes through
							// the file path. If no file comes back, the in-memory text is parsed
							// instead.
							cxmFile = FileCacheUtil.getCacheFile(fileName);
						}
					} catch (Exception e) {
						System.out.println("converts failed.");
						// Clearing the partial text makes the error item the result instead of a
						// truncated parse.
						resultBuilder.setLength(0);
						resultItem.setCode("501");
					} finally {
						try {
							reader.close();
						} catch (Exception e) {
						}
					}
				} else {
					resultItem.setCode("500");// 链接错误统一返回500
				}
			} catch (Exception e) {
				resultItem.setCode("501");
				e.printStackTrace();
			}
		}

		if (cxmFile != null) {
			list = getParseService(cxmFile.getName()).parseAppNews(cxmFile);
		} else if (resultBuilder.length() > 0) {
			list = getParseService(requestUrl).parseAppNews(
					resultBuilder.toString(), requestUrl);
		} else {
			list.add(resultItem);
		}
		return list;
	}

	// 一般用于获取xml文件的InputStream
	public static InputStream doGetInputStream(String requestUrl) {
		InputStream inStream = null;
		HttpGet httpRequest = new HttpGet(requestUrl);
		System.out.println("requestUrl：" + requestUrl);
		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = ApacheHttpClientInstrumentation
					.execute(httpClient, httpRequest);
			System.out
					.println("httpResponse.getStatusLine().getStatusCode()=="
							+ httpResponse.getStatusLine().getStatusCode());
			// 200代表执行成功
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				inStream = httpEntity.getContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inStream;
	}


	/**
	 * Parses comments straight from the response stream and closes the stream afterward. On
	 * failure the list holds one Comment with code "500" or "501".
	 */
	public static List<Comment> doGet3(String requestUrl) {
		IParseService parseService = getParseService(requestUrl);
		InputStream inStream = null;
		List<Comment> list = new ArrayList<Comment>();
		HttpGet httpRequest = new HttpGet(requestUrl);
		System.out.println("requestUrl：" + requestUrl);
		Comment item = new Comment();
		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = ApacheHttpClientInstrumentation
					.execute(httpClient, httpRequest);
			System.out
					.println("httpResponse.getStatusLine().getStatusCode()=="
							+ httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == 200) {// 200代表执行成功
				HttpEntity httpEntity = httpResponse.getEntity();
				inStream = httpEntity.getContent();
			} else {
				item.setCode("500");// 链接错误统一返回500
			}
		} catch (Exception e) {
			item.setCode("501");
			e.printStackTrace();
		}
		if (inStream != null) {
			try {
				list = parseService.parseAppComment(inStream);
			} finally {
				try {
					inStream.close();
				} catch (Exception e) {
				}
			}
		} else {
			list.add(item);
		}
		return list;
	}

	/**
	 * Returns null on a non-200 status or on any exception, not an empty list. A caller must check
	 * for null.
	 */
	public static List<PushItem> doGetPushList(String requestUrl,
			HashMap<String, String> params) {

		String url1 = requestUrlByParams(requestUrl, params);

		HttpGet httpGet = new HttpGet(url1);
		List<PushItem> list = null;
		try {
			HttpClient httpClient = getHttpClient(5000, 3000);
			HttpResponse httpResponse = ApacheHttpClientInstrumentation
					.execute(httpClient, httpGet);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(
						httpResponse.getEntity(), "UTF-8");
				// Text before the first "-->" is cut off, that marker included, so only what
				// follows goes to the JSON parser. A marker at index 0 is left as is, because the
				// test is > 0.
				if (strResult.indexOf("-->") > 0) {
					strResult = strResult.substring(strResult.indexOf("-->")
							+ "-->".length());
				}
				list = ParseJSONService.ParsePushJsonResult(strResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * @Description:获取广告信息
	 * @param requestUrl
	 * @return List<AdItem>
	 */
	public static List<AdItem> doGetAd(String requestUrl) {
		// 获取应该服务
		IParseService parseService = getParseService(requestUrl);
		InputStream inStream = null;
		List<AdItem> ads = null;
		HttpGet httpRequest = new HttpGet(requestUrl);
		AdItem ad = new AdItem();
		try {
			HttpClient httpClient = getHttpClient(5000, 3000);
			HttpResponse httpResponse = ApacheHttpClientInstrumentation
					.execute(httpClient, httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {// 200代表执行成功
				HttpEntity httpEntity = httpResponse.getEntity();
				inStream = httpEntity.getContent();
				if (inStream != null && !"".equals(inStream.toString())) {
					ads = parseService.parseAppAd(inStream);
				}
			} else {
				ad.setCode("500");// 链接错误统一返回500
			}
		} catch (Exception e) {
			ad.setCode("501");
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
				}
			}

		}
		return ads;
	}

	/**
	 * @Description:获取广告信息
	 * @param requestUrl
	 * @return List<AdItem>
	 */
	public static List<AdItem> doGetAd2(String requestUrl) {
		// 获取应该服务
		IParseService parseService = getParseService(requestUrl);
		InputStream inStream = null;
		List<AdItem> ads = null;
		HttpGet httpRequest = new HttpGet(requestUrl);
		AdItem ad = new AdItem();
		try {
			HttpClient httpClient = getHttpClient(5000, 3000);
			HttpResponse httpResponse = ApacheHttpClientInstrumentation
					.execute(httpClient, httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {// 200代表执行成功
				HttpEntity httpEntity = httpResponse.getEntity();
				inStream = httpEntity.getContent();
				if (inStream != null && !"".equals(inStream.toString())) {
					ads = parseService.parseAd(inStream);
				}
			} else {
				ad.setCode("500");// 链接错误统一返回500
			}
		} catch (Exception e) {
			ad.setCode("501");
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
				}
			}

		}
		return ads;
	}

	public static String doJSONGet(String requestUrl,
			HashMap<String, String> params, MyApp myApp) {
		String strResult = null;
		// With a desKey, that key is removed from the caller's map and the remaining entries are
		// serialized to JSON and DES-encrypted. The result is put back as "para". The plain
		// parameters stay in the map, so the request URL carries both forms, and the caller's map
		// is changed.
		if (params.containsKey("desKey") && params.get("desKey") != null) {
			String desKey = params.get("desKey");
			params.remove("desKey");
			JSONObject json = new JSONObject(params);
			System.out.println("请求的JSON:" + json.toString());
			String encryptStr = DesUtil.encrypt(json.toString(), desKey);
			System.out.println("加密JSON:" + encryptStr);
			params.put("para", encryptStr);
			strResult = doGet2(requestUrl, params);
			if (strResult != null && !"".equals(strResult)
					&& !"500".equals(strResult) && !"501".equals(strResult)) {
				try {
					JSONObject json1 = new JSONObject(strResult);
					// A resultcode of "2" fetches a new key from MyApp.findkeyUrl into the shared
					// static MyApp.desKey for later calls. That field takes whatever doGet2
					// returns, including "500" or "501".
					if ("2".equals(json1.getString("resultcode"))) {
						MyApp.desKey = doGet2(MyApp.findkeyUrl);
					} else if ("ERROR.LOGIN.0001".equals(json1
							.getString("resultcode"))) {
						// This resultcode clears the stored login on the given app instance. A
						// reply with no resultcode makes getString throw, and the reply is
						// returned unchanged.
						myApp.loginInfo = null;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} else {
			strResult = doGet2(requestUrl, params);
		}

		return strResult;

	}

	/**
	 * Uses the same cache-then-network flow as doGetNewsList, but the blocks are parsed only from
	 * the cache file. A fetched body that is not written to the cache yields the error Block. A
	 * ParseException leaves the list empty.
	 */
	public static List<Block> doGetBlockList(String requestUrl, boolean isCache) {
		IParseService parseService = getParseService(requestUrl);
		List<Block> list = new ArrayList<Block>();
		Block item = new Block();
		System.out.println("requestUrl：" + requestUrl);
		String fileName = requestUrl;
		File cxmFile = null;
		if (isCache) {
			cxmFile = FileCacheUtil.getCacheFile(fileName);
		}

		if (cxmFile == null) {
			HttpGet httpRequest = new HttpGet(requestUrl);
			try {
				HttpClient httpClient = getHttpClient();
				HttpResponse httpResponse = ApacheHttpClientInstrumentation
						.execute(httpClient, httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					httpResponse.getAllHeaders();
					BufferedReader reader = null;
					StringBuilder sb = new StringBuilder();
					try {
						reader = new BufferedReader(new InputStreamReader(
								httpResponse.getEntity().getContent(), "UTF-8"));
						String line;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}
						reader.close();
						// 只有完整读取时才写缓存
						if (sb.length() > 0) {
							FileCacheUtil.setFileCache(sb.toString(), fileName);
							cxmFile = FileCacheUtil.getCacheFile(fileName);
						}
					} catch (Exception e) {
						System.out.println("converts failed.");
						item.setCode("501");
					} finally {
						try {
							reader.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					item.setCode("500");// 链接错误统一返回500
				}
			} catch (Exception e) {
				item.setCode("501");
				e.printStackTrace();
			}
		}
		if (cxmFile != null) {
			try {
				list = parseService.parseBlocks(cxmFile);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			list.add(item);
		}
		return list;
	}

	/**
	 * @Description:下载视频到缓存目录
	 * @param url
	 * @param isCache
	 * @return "0"表示成功或已缓存，"500"表示失败
	 */
	public static String doGetVideo(String url, boolean isCache) {
		InputStream is = null;
		FileOutputStream fos = null;
		int length = 0;
		int numread = 0;
		String resultCode = "";
		String fileName = url.substring(url.lastIndexOf("/"));
		if (isCache) {// 使用缓存
			File cxmFile = new File("/storage/sdcard0/chinanews/cache/video",
					fileName);
			if (cxmFile.exists()) {
				return "0";
			}

		}
		try {
			String mSavePath = FileUtil.getFilePath("cache/video");
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation
					.openConnection(u);
			conn.connect();

			length = conn.getContentLength();// 获取文件大小
			// A zero or unknown (-1) Content-Length skips the download, and the final check turns
			// it into "500".
			if (length <= 0) {
				resultCode = "501";
			} else {
				is = conn.getInputStream();
				File file = new File(mSavePath);
				// 判断文件目录是否存在
				if (!file.exists()) {
					file.mkdirs();
				}
				File ApkFile = new File(mSavePath,
						url.substring(url.lastIndexOf("/")));
				fos = new FileOutputStream(ApkFile);
				byte[] buf = new byte[1024];

				// Copies in 1 KB chunks until read returns -1 at end of stream.
				do {
					numread = is.read(buf);

					if (numread > 0) {
						fos.write(buf, 0, numread);
					}

				} while (numread > 0);
			}

		} catch (Exception e) {
			// Forcing length to -1 makes any exception, even one during the copy, end as "500".
			length = -1;
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// After a full copy, numread is -1, so a positive length gives "0". For example, length
		// 2048 with two 1024-byte reads followed by -1 returns "0", while length -1 returns "500".
		if (length <= 0) {
			resultCode = "500";
		} else if (numread <= 0) {
			resultCode = "0";
		}

		return resultCode;

	}

}
