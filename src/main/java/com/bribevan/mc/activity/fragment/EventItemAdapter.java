/*
 * Binds a list of EventBean objects to rows of a list view, one row per bean, and opens the
 * EventDetail screen when a row is tapped while the device is online. The constructor sets up the
 * shared ImageLoader and builds icon display options that cache in memory and on disc. getView
 * reuses an EventTag holder stored on each row view, then rebinds the title, type label, icon and
 * click target for the current position. The list is held by reference, so getCount and getItem
 * read it directly.
 */
package com.bribevan.mc.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.EventDetail;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.EventBean;
import com.bribevan.mc.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class EventItemAdapter extends BaseAdapter {
	private List<EventBean> eventList;
	private Activity activity;
	private MyApp myapp;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public EventItemAdapter(List<EventBean> eventList, Activity activity,
			MyApp myapp) {
		super();
		this.myapp = myapp;
		this.activity = activity;
		this.eventList = eventList;
		// Sets up the process-wide ImageLoader singleton with a default configuration before
		// getView calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
	}

	@Override
	public int getCount() {
		return this.eventList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.eventList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is the id, so an id names a different event once the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EventBean event = eventList.get(position);
		EventTag eventTag = null;
		// A recycled row keeps the views that were set up when it was inflated; the click
		// listener, title, type label and icon below are rebound.
		if (convertView != null) {
			eventTag = (EventTag) convertView.getTag();
		} else {
			eventTag = new EventTag();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.center_event_item, null);
			eventTag.eventType = (TextView) convertView
					.findViewById(R.id.tv_center_event_eventtype);
			eventTag.eventIcon = (ImageView) convertView
					.findViewById(R.id.iv_center_event_itemicon);
			eventTag.eventTitle = (TextView) convertView
					.findViewById(R.id.tv_center_event_eventtitle);
			eventTag.button = (ImageButton) convertView
					.findViewById(R.id.ib_center_event_itembutton);
			convertView.setTag(eventTag);
		}

			// The listener is replaced on every bind so that the captured event matches this
			// position; otherwise a recycled row would open the bean it was first built for.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Connectivity is checked at tap time; when offline a short toast appears and
					// no activity is started.
					boolean isConnected = Utils
							.checkInternetConnect(activity.getApplicationContext());
					if (!isConnected) {
						Toast.makeText(activity.getApplicationContext(), "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(activity,
								EventDetail.class);
						boolean isNeedLogin = event.isNeedLogin();
						intent.putExtra("needLogin", isNeedLogin);
						String url = event.getUrl();
						// The URL is passed as a one-element String array under "eventDetail",
						// together with the boolean "needLogin".
						String[] eventDetail = { url };
						intent.putExtra("eventDetail", eventDetail);
						activity.startActivity(intent);
						// Called right after startActivity so that the slide animations apply to
						// this transition.
						activity.overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
					}
				}
			});

		eventTag.eventTitle.setText(event.getTitle());
		// The label is shown only for type "event", compared case-insensitively; other types get an empty label.
		if ("event".equalsIgnoreCase(event.getType())) {
			eventTag.eventType.setText("活动");
		} else {
			eventTag.eventType.setText("");
		}
		imageLoader.displayImage(event.getIconUrl(), eventTag.eventIcon,options);

		return convertView;
	}

	/**
	 * Holder kept as the row view's tag, so the findViewById lookups run only when a row is first
	 * inflated.
	 */
	class EventTag {
		/** 活动类型 */
		public TextView eventType;
		/** 活动icon */
		public ImageView eventIcon;
		/** 活动标题 */
		public TextView eventTitle;
		/** 参加按钮 */
		public ImageButton button;
	}

}
