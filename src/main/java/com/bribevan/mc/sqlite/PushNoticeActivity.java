/*
 * Lists the push items passed in the launching Intent's "pushNoticeList" extra and opens the
 * matching content screen when one is tapped. onResume rebuilds the list and adapter from that
 * Intent each time. As a result, rows removed by tapping an empty-URL item reappear after the next
 * resume. When a tap leaves the list empty, all of the app's notifications are cancelled.
 */
package com.bribevan.mc.sqlite;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.activity.AbsContentActivity;
import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.xmlparser.PushItem;

import java.util.ArrayList;

public class PushNoticeActivity extends BaseActivity{
	
	
	private ListView listview;
	/**
	 * Null when the Intent has no list; the adapter then reports zero rows.
	 */
	ArrayList<PushItem> noticeList ;
	private MyAdapter adapter;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_notice_view);
		// Must run before onResume, because setListData uses listview.
		initView();
		
	}
	
	/**
     * 当列表再次显示的时候更新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新界面
        setListData();
    }
    
    private void initView(){
		View leftBtn = findViewById(R.id.leftButton);
		leftBtn.setVisibility(View.GONE);
		
		TextView textview = (TextView)findViewById(R.id.topTitle);
		textview.setText(getResources().getString(R.string.push_title_text));
		
		View rightBtn = findViewById(R.id.rightButton);
		rightBtn.setVisibility(View.GONE);
		
		listview = (ListView)findViewById(R.id.push_notice_list);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only an exact "" URL is removed. A null URL passes this check and is started
				// with a null zwUrl.
				if(noticeList.get(position)!=null && (!"".equals(noticeList.get(position).getUrl()))){
					String zwTitle = noticeList.get(position).getTitle();
					String zwUrl = noticeList.get(position).getUrl();
					String zwType = noticeList.get(position).getZwtype();
					Intent intent=new Intent();
					// Type "zw" opens AbsContentActivity; any other type opens ImgContentActivity,
					// both with the URL as "zwUrl".
					if ("zw".equals(zwType)) {
						intent.putExtra("zwUrl", zwUrl);
						intent.setClass(PushNoticeActivity.this, AbsContentActivity.class);
					}else{
					    intent.putExtra("zwUrl", zwUrl);
					    intent.setClass(PushNoticeActivity.this, ImgContentActivity.class);
					}
					startActivity(intent);
				}else{
					//remove from the list
					noticeList.remove(position);
					listview.invalidate();
					// Refreshes the rows after the removal so the list matches noticeList.
					adapter.notifyDataSetChanged();
				}
				// The list can reach zero only by removing empty-URL rows, so cancelAll runs just
				// after the last such row is removed.
				if(noticeList.size()==0){
					//关掉通知
					  NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					  nm.cancelAll();
				}
			}
		});
		
	}
    
    /**
     * 从启动的Intent中取推送列表并绑定到列表
     */
    private void setListData(){
    	// Reads the same Intent on every resume, so in-memory removals are lost. A new adapter is
    	// attached each time.
    	noticeList = (ArrayList<PushItem>) getIntent().getSerializableExtra("pushNoticeList");
		adapter = new MyAdapter();
		listview.setAdapter(adapter);
    }

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getRepeatCount() == 0) {
				// Finishes only on the first back event, ignoring key repeats. The super call
				// still runs either way.
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
private class MyAdapter extends BaseAdapter{

		
		@Override
		public int getCount() {
			return noticeList!=null?noticeList.size():0;
		}

		@Override
		public Object getItem(int position) {
			return noticeList!=null?noticeList.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the id passed to the click listener carries no meaning.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflates a fresh row on every call, ignoring convertView.
			LinearLayout itemLayout = (LinearLayout)inflater.inflate(R.layout.push_notice_list_item, null);
			TextView textview = (TextView)itemLayout.findViewById(R.id.notice_text);
			textview.setText(noticeList.get(position).getTitle());
			return itemLayout;
		}
		
	}
	
}
