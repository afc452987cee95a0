/*
 * Lists the saved news titles and lets the user open an entry or delete it after confirmation.
 * Each row is a map whose "title" is shown through a SimpleAdapter and whose "newurl" is used both
 * to open AbsContentActivity and to delete the database record. onCreate builds the list from
 * getFavoriteNewsList, but onResume always follows it and rebuilds the list from the
 * getAllNewSTitles cursor, installing a new adapter and long-click listener. An empty list shows a
 * placeholder background on R.id.test.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.xmlparser.Item;

import java.util.ArrayList;
import java.util.HashMap;

public class MynewsActivity extends ListActivity {
	/**
	 * The adapter wraps this same list object, so a remove followed by notifyDataSetChanged
	 * updates the screen.
	 */
	private ArrayList<HashMap<String, String>> list;
	/**
	 * Index of the long-pressed row, read later by the confirm callback.
	 */
	private int nowSellect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mynews);
		list = new ArrayList<HashMap<String, String>>();
		DBManager_History db = new DBManager_History(this);
		ArrayList<Item> newsList = db.getFavoriteNewsList();
		for (Item item : newsList) {
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("title", item.getTitle());
			map1.put("newurl", item.getUrl());
			list.add(map1);
		}
		// Only the "title" key is bound, to R.id.title; "newurl" is carried along for clicks and
		// deletion.
		SimpleAdapter sa = new SimpleAdapter(this, list, R.layout.faviernews_item,
				new String[] { "title" }, new int[] { R.id.title });
		setListAdapter(sa);
		this.getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				nowSellect = arg2;
				Dialog alertDialog = new AlertDialog.Builder(
						MynewsActivity.this)
						.setTitle("确定删除？")
						.setMessage("您确定删除该条新闻吗？")
						.setIcon(R.drawable.ic_launcher)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										DBManager_History dba = new DBManager_History(
												MynewsActivity.this);
										dba.open();
										// The URL is read before list.remove, which would shift
										// later rows into this index.
										dba.deleteTitle(list.get(
												nowSellect).get("newurl"));
										list.remove(nowSellect);
										dba.close();
										((BaseAdapter) getListAdapter())
												.notifyDataSetChanged();
										if (list.size() == 0) {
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
				return false; //返回false，会继续触发单击的事件。如果返回true，则不触发单击事件
			}
		});
		if (list.size() == 0) {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundResource(R.drawable.xq_wu);
		} else {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundDrawable(null);
		}
	}

	/**
	 * Opens the tapped entry by passing its stored URL as "zwUrl".
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent();
		intent.putExtra("zwUrl", list.get(position).get("newurl"));
		intent.setClass(MynewsActivity.this, AbsContentActivity.class);
		startActivity(intent); // 跳转
	}

	/**
	 * Runs after onCreate and on every return to the activity, replacing the list, adapter and
	 * listener set up earlier.
	 */
	protected void onResume() {
		super.onResume();
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		list = new ArrayList<HashMap<String, String>>();
		DBManager_History db = new DBManager_History(this);
		db.open();
		// Column 0 holds the URL and column 1 the title.
		Cursor c = db.getAllNewSTitles();
		if (c != null && c.moveToFirst()) {
			do {
				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("title", c.getString(1));
				map1.put("newurl", c.getString(0));
				list.add(map1);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		SimpleAdapter sa = new SimpleAdapter(this, list, R.layout.faviernews_item,
				new String[] { "title" }, new int[] { R.id.title });
		// The new adapter wraps the new list, which is the same object the delete handler below
		// removes from.
		setListAdapter(sa);
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				nowSellect = arg2;
				Dialog alertDialog = new AlertDialog.Builder(
						MynewsActivity.this)
						.setTitle("确定删除？")
						.setMessage("您确定删除该条新闻吗？")
						.setIcon(R.drawable.ic_launcher)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										DBManager_History dba = new DBManager_History(
												MynewsActivity.this);
										dba.open();
										dba.deleteTitle(list.get(
												nowSellect).get("newurl"));
										list.remove(nowSellect);
										dba.close();
										((BaseAdapter) getListAdapter())
												.notifyDataSetChanged();
										if (list.size() == 0) {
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
				// Unlike the listener in onCreate, this one returns true, so a long press does not
				// also fire onListItemClick.
				return true; //返回false，会继续触发单击的事件。如果返回true，则不触发单击事件
			}
		});
		// Shows the placeholder when nothing is saved and clears it otherwise.
		if (list.size() == 0) {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundResource(R.drawable.xq_wu);
		} else {
			((LinearLayout) findViewById(R.id.test))
					.setBackgroundDrawable(null);
		}
	}
}
