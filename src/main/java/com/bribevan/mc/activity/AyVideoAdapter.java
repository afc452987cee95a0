/*
 * Supplies the rows of a list of Item entries, each showing a title, a publish time, a 16:9
 * picture and a share button. Rows are recycled: the child views are looked up once, kept in a
 * ViewHolder1 stored as the row's tag, and every getView call rebinds them to the item at that
 * position. A share click builds title, text, link and image with fallbacks for blank fields,
 * loads them into the shared social service and then shows a CustomShareBoard at the bottom of the
 * activity window. MyApp.nightMode is read on each bind to choose colors and the placeholder
 * picture.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class AyVideoAdapter extends BaseAdapter {
	private List<Item> list;
	private Activity mContext;
	private LayoutInflater inflater;
	
	/**
	 * Static, so every adapter instance shares one share service; each share click overwrites its
	 * content before the board opens.
	 */
	protected static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	protected CustomShareBoard shareBoard = null;
	private int defaultPicId;

	/**
	 * The list is kept by reference, so getCount and getView always read its current contents;
	 * callers that change it must notify the adapter.
	 */
	public AyVideoAdapter(Activity context, List<Item> list) {
		this.list = list;
		this.mContext=context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Item getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1=null;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// views are cached in a holder; otherwise the cached holder is reused and no lookups are
		// repeated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_pic_list_video_item1,
					null);
			holder1=new ViewHolder1();
			holder1.title=(TextView)convertView.findViewById(R.id.title);
			holder1.newsPic=(ImageView)convertView.findViewById(R.id.newsPic);
			holder1.showTime=(TextView)convertView.findViewById(R.id.timeShow);
			holder1.share=(TextView)convertView.findViewById(R.id.share);
			holder1.divider=convertView.findViewById(R.id.divider);
			holder1.rl_list_video_layout = (RelativeLayout)convertView.findViewById(R.id.rl_list_video);
			convertView.setTag(holder1);
		}else{
			holder1=(ViewHolder1) convertView.getTag();
		}
		final Item news = list.get(position);
		
		holder1.title.setText(news.getTitle());
		holder1.showTime.setText(Utils.IsToday(news.getPubtime()));
		// The video box takes the full screen width with a 16:9 height, using integer division: a
		// width of 1080 gives 1080 * 9 / 16 = 607.
		RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) holder1.rl_list_video_layout.getLayoutParams();
		videoParams.width = MyApp.screenWith;
		videoParams.height = MyApp.screenWith * 9 / 16;
		holder1.rl_list_video_layout.setLayoutParams(videoParams);
		// Picked on every bind, so a change of night mode shows up as soon as rows are rebound.
		defaultPicId = MyApp.nightMode?R.drawable.default_pic_0_night:R.drawable.default_pic_0;
		ImageOptions imageOptions = new ImageOptions.Builder()
		.setIgnoreGif(false)
		.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
		.setFailureDrawableId(defaultPicId)//加载失败后默认显示图片
		.setLoadingDrawableId(defaultPicId)//加载中默认显示图片
		.build();
		x.image().bind(holder1.newsPic, news.getImg(), imageOptions);
		// A new listener is set on every bind because recycled rows must share the item now at
		// this position, not the one they first showed.
		holder1.share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/********share content********/
				String image = null;
				// A blank or whitespace-only image falls back to a fixed default picture link.
				if (news.getImg() != null && news.getImg().trim().length() > 0) {
					image = news.getImg();
				}
				if (image == null) {
					image = "http://m.portal.example/huodong/201412/QRC.jpg";
				}
				String title = news.getTitle();
				String content = news.getContent();
				// Blank content falls back to the share description, and then to the title. For
				// example, empty content with a blank description shares the title twice, once as
				// the title and once as the text.
				if (content == null || content.trim().length() == 0) {
					if (news.getShareDes() != null
							&& news.getShareDes().trim().length() > 0) {
						content = news.getShareDes();
					} else {
						content = title;
					}
				}
				String url = news.getWapurl();
				if (url == null || url.trim().length() == 0) {
					url = "http://m.portal.example";
				}
				// Content is set before the platforms are configured, and both happen before the
				// board is shown, so the board always works with this item's data.
				SocializeConfigUtil.setShareContent3(mController, mContext, title,
						content, url, image);
				SocializeConfigUtil.configPlatforms(mController, mContext);
				postShare(url);
				/********share content********/
			}
		});
		// Both branches set every color, so a recycled row drawn in the other mode doesn't keep
		// its old colors.
		if(MyApp.nightMode){
			convertView.setBackgroundColor(Color.parseColor("#323232"));
			holder1.title.setTextColor(Color.parseColor("#b4b4b4"));
			holder1.showTime.setTextColor(Color.parseColor("#b4b4b4"));
			holder1.divider.setBackgroundColor(Color.parseColor("#202020"));
			holder1.share.setBackgroundColor(Color.parseColor("#323232"));
		}else{
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			holder1.title.setTextColor(Color.parseColor("#202020"));
			holder1.showTime.setTextColor(Color.parseColor("#202020"));
			holder1.divider.setBackgroundColor(Color.parseColor("#d7d7d7"));
			holder1.share.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		return convertView;
	}
	
	/**
	 * The share board is anchored to the activity's decor view at the bottom; it receives the
	 * item's link, or the fallback link.
	 */
	private void postShare(String content) {
		shareBoard = new CustomShareBoard(mContext,content);
		shareBoard.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM,
				0, 0);
	}

	class ViewHolder1{
		private TextView title;
		private ImageView newsPic;
		private TextView showTime;
		private TextView share;
		private View divider;
		private RelativeLayout rl_list_video_layout;
	}


}
