/*
 * Shows push notices as a list of titles and opens the one tapped. On each resume the list is
 * reread from the launching intent's "pushNoticeList" extra and a new adapter is bound; the
 * adapter and the click listener both read the shared noticeList field. A tapped entry that is
 * null or has an empty URL is dropped from the list. Any other entry opens AbsContentActivity when
 * its type is "zw" and ImgContentActivity otherwise, with the URL passed as "zwUrl". Once the list
 * is empty, all of the app's notifications are cancelled.
 */
package com.bribevan.mc.push;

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

public class PushNoticeActivity extends BaseActivity {
	private ListView listview;
	private MyAdapter adapter;
	/**
	 * Null until the first onResume, and null again if the extra is missing; getCount guards this
	 * by reporting zero rows.
	 */
	ArrayList<PushItem> noticeList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_notice_view);
		initView();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Runs in onResume rather than onCreate, so the list and adapter are rebuilt each time the
		// screen comes back to the front.
		setListData();
	}
	
	private void initView(){
		findViewById(R.id.leftButton).setVisibility(View.GONE);//取消左上角按钮
		TextView topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(getResources().getString(R.string.push_title_text));
		TextView rightBtn = (TextView) findViewById(R.id.rightButton);
		rightBtn.setVisibility(View.GONE);
		listview = (ListView) findViewById(R.id.push_notice_list);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parentView,View view,final int position,long id) {
				// The null test must come first: the || short-circuits, so getUrl is never called
				// on a null entry. A null URL does not equal "" and falls through to the else
				// branch.
				if(noticeList.get(position)==null || "".equals(noticeList.get(position).getUrl())){
					noticeList.remove(position);
					listview.invalidate();
					adapter.notifyDataSetChanged();
				}else{
					noticeList.get(position).getTitle();
					String zwUrl = noticeList.get(position).getUrl();
					String type = noticeList.get(position).getZwtype();
					
					Intent intent = new Intent();
					if("zw".equals(type)){
						intent.putExtra("zwUrl", zwUrl);
						intent.setClass(PushNoticeActivity.this, AbsContentActivity.class);
					}else{
						intent.putExtra("zwUrl", zwUrl);
						intent.setClass(PushNoticeActivity.this, ImgContentActivity.class);
					}
					
					startActivity(intent);
				}
				// Checked after either branch, but only the removal path shrinks the list, so this
				// fires when the last entry is dropped.
				if(noticeList.size()==0){
		        	//清空所有推送消息
					NotificationManager nm = (NotificationManager) PushNoticeActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
			        nm.cancelAll();
		        }
			}
		});
	}
	private void setListData(){
		noticeList = (ArrayList<PushItem>) getIntent().getSerializableExtra("pushNoticeList");
		adapter = new MyAdapter();
		listview.setAdapter(adapter);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // A repeat count of 0 acts only on the first press, not on auto-repeat of a held key; the
	    // event still goes on to the superclass afterwards.
	    if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        finish();
	    }
		return super.onKeyDown(keyCode, event);
	}
	
	private class MyAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return noticeList!=null ? noticeList.size():0;
		}
		@Override
		public Object getItem(int position) {
			return noticeList!=null ? noticeList.get(position):null;
		}
		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the click handler works from the position alone.
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on each call and convertView is not reused.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
    		LinearLayout aboutLayout = (LinearLayout)inflater.inflate(R.layout.push_notice_list_item,null); 
    		TextView tvLabel = (TextView)aboutLayout.findViewById(R.id.notice_text);
    		tvLabel.setText(noticeList.get(position).getTitle());
    		return aboutLayout;
		}
		
	}
}
