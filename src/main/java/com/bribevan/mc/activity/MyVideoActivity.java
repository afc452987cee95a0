/*
 * Shows the saved video entries from the history database as an image list with titles, and lets
 * the user open or delete each one. Two parallel collections are filled from the same cursor in
 * the same order: imageUrls holds column 1 ("imageUrl|title", drawn by ItemAdapter), and
 * imageAllUrls holds column 0 (the content URL sent to AbsContentActivity and used for deletion).
 * A long press asks for confirmation, then deletes the record and removes the matching slot from
 * both collections so their indices stay aligned. onResume reloads both from the database, and an
 * empty list shows a placeholder background on R.id.test.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.sqlite.DBManager_History;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class MyVideoActivity extends Activity {

	private MyApp myApp;
	/**
	 * Row index of the last long press, kept in a field because the confirm button's callback runs
	 * after the long-click handler has returned.
	 */
	private int nowSellect;
	/**
	 * Sized to the cursor count, so deletions do not shrink it; the freed trailing slots become
	 * null instead.
	 */
	private String[] imageAllUrls;
	private ListView listView;
	/**
	 * Its size is what ItemAdapter.getCount reports, so it alone decides how many rows show.
	 */
	private ArrayList<String> imageUrls;
	private ItemAdapter adapter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytp);
		// The loader must be initialised before getView calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		myApp = (MyApp) getApplication();
		DBManager_History db = new DBManager_History(this);
		db.open();
		Cursor c = db.getAllVideosTitles();
		imageUrls = new ArrayList<String>();
		// Both collections use the same index i, so row n of the list maps to imageAllUrls[n].
		imageAllUrls = new String[c.getCount()];
		if (c != null && c.moveToFirst()) {
			int i = 0;
			do {
				imageUrls.add(c.getString(1));
				imageAllUrls[i] = c.getString(0);
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		// While an image loads, the row shows the stub drawable; results are cached in memory and
		// on disc.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.y_shoucang_tupian_bg).cacheInMemory()
				.cacheOnDisc().build();
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ItemAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("zwUrl", imageAllUrls[position]);
				intent.setClass(MyVideoActivity.this, AbsContentActivity.class);
				startActivity(intent); // 跳转
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				nowSellect = arg2;
				Dialog alertDialog = new AlertDialog.Builder(
						MyVideoActivity.this)
						.setTitle("确定删除？")
						.setMessage("您确定删除该条新闻吗？")
						.setIcon(R.drawable.ic_launcher)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										DBManager_History dba = new DBManager_History(
												MyVideoActivity.this);
										dba.open();
										// The record is deleted by its column-0 URL, so it must be
										// read before the array is shifted below.
										dba.deleteTitle(imageAllUrls[nowSellect]);
										imageUrls.remove(nowSellect);
										// Shifts later entries left so the array matches imageUrls
										// after its remove; e.g. [a,b,c] with nowSellect 0 becomes
										// [b,c,null].
										for (int iq = nowSellect; iq < imageAllUrls.length; iq++) {
											if (iq != imageAllUrls.length - 1)
												imageAllUrls[iq] = imageAllUrls[iq + 1];
											else
												imageAllUrls[iq] = null;
										}
										dba.close();
										((BaseAdapter) listView.getAdapter())
												.notifyDataSetChanged();
										// Shows the placeholder once the last row has been
										// deleted.
										if (imageUrls.size() == 0) {
											((LinearLayout) findViewById(R.id.test))
													.setBackgroundResource(R.drawable.xq_wu);
										}

									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.cancel();
										dialog.dismiss();
									}
								}).create();
				alertDialog.show();
				// Returning true consumes the long press, so the tap listener does not also open
				// the entry.
				return true;
			}
		});
		if (imageUrls.size() == 0) {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundResource(R.drawable.xq_wu);
		} else {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundDrawable(null);
		}
	}

	@Override
	protected void onStop() {
		// Stops pending image loads while the activity is not visible.
		imageLoader.stop();
		super.onStop();
	}

	private void startImageGalleryActivity(int position) {
	}

	protected void onResume() {
		super.onResume();
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Rebuilds both collections from scratch so that entries changed while the activity was
		// away show up; the adapter reads the fields directly, so notifying it is enough.
		DBManager_History db = new DBManager_History(this);
		db.open();
		Cursor c = db.getAllVideosTitles();
		imageUrls = new ArrayList<String>();
		imageAllUrls = new String[c.getCount()];
		if (c != null && c.moveToFirst()) {
			int i = 0;
			do {
				imageUrls.add(c.getString(1));
				imageAllUrls[i] = c.getString(0);
				i++;
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		if (imageUrls.size() == 0) {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundResource(R.drawable.xq_wu);
		} else {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundDrawable(null);
		}
	}

	/**
	 * Reads the outer imageUrls field on every call, so replacing that field and calling
	 * notifyDataSetChanged refreshes the rows.
	 */
	class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row data; callers use the outer arrays instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A view is inflated and sized only when none can be reused; recycled views bring
			// their cached holder back through the tag.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.list_pic_item, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.title);
				holder.image = (ImageView) convertView
						.findViewById(R.id.newsPic);
				holder.videoIconImage = (ImageView) convertView
						.findViewById(R.id.videoPic);
				ViewGroup.LayoutParams laParams = holder.image.getLayoutParams();
				laParams = resetListPicSize(laParams);
				holder.image.setAdjustViewBounds(true);
				holder.image.setLayoutParams(laParams);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// each entry holds "imageUrl|title"
			String abc = imageUrls.get(position).split("\\|")[1];
			holder.text.setText(abc);
			imageLoader.displayImage(
					imageUrls.get(position).split("\\|")[0], holder.image,
					options);
			// The video icon is shown on every row.
			holder.videoIconImage.setVisibility(View.VISIBLE);
			return convertView;
		}

		private class ViewHolder {
			public TextView text;
			public ImageView image;
			public ImageView videoIconImage;
		}
	}

	/**
	 * Scales the image width from 422 px on a 480 px-wide screen to the current width, with a 4:3
	 * height; e.g. screenWith 720 gives 720*422/480 = 633 wide and 633*3/4 = 474 high (integer
	 * division).
	 */
	public ViewGroup.LayoutParams resetListPicSize(ViewGroup.LayoutParams laParams) {
		Double d1, d2;
		d1 = 422.0;
		d2 = (double) MyApp.screenWith;
		Double d3 = d2 * d1 / 480.0;
		int picWidth = d3.intValue();
		laParams.width = picWidth;
		laParams.height = picWidth * 3 / 4;
		return laParams;
	}

	/**
	 * Reloads the list by calling onResume directly; goneOnScreen below only logs.
	 */
	public void visibleOnScreen() {
		Log.d("video", "invisibleOnScreen");
		onResume();
	}

	public void goneOnScreen() {
		Log.d("video", "goneOnScreen");
	}
}
