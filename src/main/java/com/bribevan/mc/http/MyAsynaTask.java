/*
 * Loads one image from a URL in the background and shows it in the ImageView given to the
 * constructor, sized to fit a 600 by 400 box. doInBackground decodes the response stream into a
 * Bitmap, logging any failure and returning null; onPostExecute leaves the view untouched on null,
 * and otherwise sets the bitmap and Gallery layout params.
 */
package com.bribevan.mc.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Gallery;
import android.widget.ImageView;

import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步下载获取Gallery中Imageview中的照片
 */
@Instrumented
public class MyAsynaTask extends AsyncTask<String, Integer, Bitmap> {
	private ImageView imageView;
	private int width = 600;
	private int height = 400;

	public MyAsynaTask(ImageView imageView) {
		this.imageView = imageView;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap bm = null;
		HttpURLConnection conn = null;
		InputStream is = null;

		try {

			URL url= new URL(params[0]);
			conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
			conn.setDoInput(true);
			conn.connect();

			is = conn.getInputStream();// 获得图片的数据流
			bm = BitmapFactory.decodeStream(is);

			is.close();
		} catch (Exception e) {
			Log.e("MyAsynaTask", "image load failed", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return bm;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int vlue = values[0];

		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(Bitmap bm) {
		// download failed
		if (bm == null) {
			return;
		}
		int w = bm.getWidth();
		int h = bm.getHeight();

		System.out.println(width + ":" + height + "---" + w + ":" + h);

		int wt = (int) (width);
		int ht = (int) (height);

		// The width is fitted first and then the height, keeping the aspect ratio with integer
		// division: 1000x2000 becomes 600x1200 and then 200x400, while a bitmap at most 600 wide
		// keeps the full 600x400 box.
		if (w > width) {
			wt = width;
			ht = (int) ((wt * h) / w);
		}
		if (ht > height) {
			ht = height;
			wt = (int) ((ht * w) / h);
		}
		imageView.setImageBitmap(bm);
		// These are Gallery.LayoutParams, so the ImageView's parent has to accept that type.
		imageView.setLayoutParams(new Gallery.LayoutParams(wt, ht));
		super.onPostExecute(bm);
	}

}
