/*
 * Downloads a URL to a file on a background thread, with params[0] as the URL and params[1] as the
 * target path. A GET runs through the instrumented Apache client; on status 200 the body is copied
 * to the file, the running byte count is published as progress, and size holds the reported
 * content length. Any failure stores a message for getErrorString, cancels the task and returns
 * false.
 */
package com.bribevan.mc.http;

import android.os.AsyncTask;

import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.ApacheHttpClientInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 文件下载类
 */
@Instrumented
public class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {

	protected int size = 0;
	protected String errorMessage;

	@Override
	protected Boolean doInBackground(String... params) {
		String url = params[0];
		String filename = params[1];

		try {
			InputStream is = requestInputStream(url);
			if (is == null) {
				this.errorMessage = "HTTP request failed";
				// cancel(true) makes AsyncTask deliver onCancelled instead of onPostExecute, so
				// subclasses see failures there and can read the reason through getErrorString.
				cancel(true);
				return false;
			}
			fileWrite(is, filename);
		} catch (ClientProtocolException e) {
			this.errorMessage = e.getMessage();
			cancel(true);
			return false;
		} catch (IOException e) {
			this.errorMessage = e.getMessage();
			cancel(true);
			return false;
		}

		return true;
	}

	/**
	 * 根据流和获得的文件名，写出文件
	 *
	 * @param is
	 * @param fileName
	 * @throws IOException
	 */
	private void fileWrite(InputStream is, String fileName) throws IOException {

		try {
			File file = createFile(fileName);

			FileOutputStream fos = new FileOutputStream(file);
			try {
				byte[] buf = new byte[1024];
				int ch = -1;
				int count = 0;
				while ((ch = is.read(buf)) != -1) {
					count += ch;

					fos.write(buf, 0, ch);
					// Progress is cumulative, not per chunk: reads of 1024, 1024 and 452 bytes
					// publish 1024, 2048 and 2500.
					publishProgress(count);
				}
			} finally {
				fos.close();
			}
		} finally {
			is.close();
		}
	}

	/**
	 * 请求对方特定url的内容，获得输入流
	 *
	 * @param url
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	private InputStream requestInputStream(String url)
			throws ClientProtocolException, IOException {

		InputStream inputstream = null;

		HttpGet httpRequest = new HttpGet(url);
		HttpClient httpClient = new DefaultHttpClient();

		HttpResponse httpResponse = ApacheHttpClientInstrumentation.execute(httpClient, httpRequest);
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity httpEntity = httpResponse.getEntity();
			// getContentLength is -1 when the server gives no length, so size can be -1 and has to
			// be checked before dividing by it.
			size = (int) httpEntity.getContentLength();// 获得文件大小
			inputstream = httpEntity.getContent();// 获得内容
		}
		return inputstream;

	}

	private File createFile(String fileName) throws IOException {
		// 生成文件名
		File file = new File(fileName);
		file.createNewFile();
		return file;
	}

	public String getErrorString()
	{
		return errorMessage;
	}



}
